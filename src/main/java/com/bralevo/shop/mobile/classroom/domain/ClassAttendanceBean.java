/*
 * Holds one classroom note as plain fields. It is Serializable so an instance can travel as an
 * Intent extra, and that works only if every element in the HaiZiEntity and
 * AttendanceImgListEntity lists is serializable too. Getters return the stored lists themselves,
 * not copies, so a caller that edits them changes the bean.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 一条课堂评价（课堂笔记），已发布的或草稿箱里的。
 * 由列表接口的list项解析而来，经Intent在列表、详情和编辑页之间传递。
 */
public class ClassAttendanceBean implements Serializable {

    private String keTangBiJiId;
    /** 标题 */
    private String biaoTi;
    /** 评价内容 */
    private String biJiNeiRong;
    /** 更新时间 yyyy-MM-dd HH:mm:ss */
    private String gengXinShiJian;
    /** 学段、年级、学科编码 */
    private String xueDuan;
    private String nianJi;
    private String xueKe;
    /** 评价的孩子 */
    private List<HaiZiEntity> haiZiList;
    /** 评价的图片 */
    private List<AttendanceImgListEntity> imgList;

    public String getKeTangBiJiId() {
        return keTangBiJiId;
    }

    public void setKeTangBiJiId(String keTangBiJiId) {
        this.keTangBiJiId = keTangBiJiId;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    public String getBiJiNeiRong() {
        return biJiNeiRong;
    }

    public void setBiJiNeiRong(String biJiNeiRong) {
        this.biJiNeiRong = biJiNeiRong;
    }

    public String getGengXinShiJian() {
        return gengXinShiJian;
    }

    /**
     * The class neither parses nor validates the time; with the zero-padded format noted above,
     * comparing two values as text also orders them by time.
     */
    public void setGengXinShiJian(String gengXinShiJian) {
        this.gengXinShiJian = gengXinShiJian;
    }

    public String getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(String xueDuan) {
        this.xueDuan = xueDuan;
    }

    public String getNianJi() {
        return nianJi;
    }

    public void setNianJi(String nianJi) {
        this.nianJi = nianJi;
    }

    public String getXueKe() {
        return xueKe;
    }

    public void setXueKe(String xueKe) {
        this.xueKe = xueKe;
    }

    public List<HaiZiEntity> getHaiZiList() {
        return haiZiList;
    }

    /**
     * The given list is kept by reference, so later changes to it by the caller show through this
     * bean as well.
     */
    public void setHaiZiList(List<HaiZiEntity> haiZiList) {
        this.haiZiList = haiZiList;
    }

    public List<AttendanceImgListEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<AttendanceImgListEntity> imgList) {
        this.imgList = imgList;
    }
}
