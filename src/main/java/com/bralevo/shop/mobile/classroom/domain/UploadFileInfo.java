/*
 * Describes one upload: an id, the File and the name it is sent under. Static helpers build those
 * names from a question id, an optional sub-item position and an index. Images use img_ and .jpg,
 * and audio uses voice_ and .amr.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.File;

/**
 * 随作答或批阅上传的一个文件（图片或语音）：所属试题id、文件和上传时的字段名
 */
public class UploadFileInfo {
    private String id;
    private File file;
    private String fileName;

    /** 无子题的试题图片：试题id 和第几张 */
    public static String generateImageFileName(String shiTiId, int index) {
        // For example, ("42", 0) gives img_42_0.jpg; a null shiTiId becomes the text null.
        return "img_" + shiTiId + "_" + index + ".jpg";
    }

    /** 有子题的试题图片：试题id、小题位置和第几张 */
    public static String generateImageFileNameTwo(String shiTiId, int subPosition, int index) {
        // For example, ("42", 1, 2) gives img_42_1_2.jpg.
        return "img_" + shiTiId + "_" + subPosition + "_" + index + ".jpg";
    }

    /** 无子题的试题语音 */
    public static String generateVoiceFileName(String shiTiId, int index) {
        return "voice_" + shiTiId + "_" + index + ".amr";
    }

    /** 有子题的试题语音 */
    public static String generateVoiceFileNameTwo(String shiTiId, int subPosition, int index) {
        return "voice_" + shiTiId + "_" + subPosition + "_" + index + ".amr";
    }

    public void setId(String id) {
        this.id = id;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
