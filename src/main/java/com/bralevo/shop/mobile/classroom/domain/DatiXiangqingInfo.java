/*
 * Holds one answered exercise as a serializable bean. The type code is matched against the four
 * static constants. Options, images, voice, recording length, answer text, selection flag and
 * scores are kept in fields that callers in the same package can also reach directly, since most
 * of them have no access modifier. toString joins the values into one debug line and skips any
 * list that is null.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * For this object to serialize, every element in xuanxiang and multList must itself be
 * serializable, because Java serializes list contents along with the list.
 */
public class DatiXiangqingInfo implements Serializable {
    String exerciseId;      //答题的Id
    /**
     * Meant to match danxuan, duoxuan, panduan or qita (0 to 3); setType does not check the range.
     */
    int type;  // 题目类型;
    //驳回作业重新答题传此参数(0:无自题 1:有自题)
    private String shiFouYouZiTi;
    //选项
    List<MulChooseEntity> xuanxiang;
    //图片
    List<String> imgs;
    //语音
    String voice;
    long recordSecond;

    //解答
    String jieda; //选择题是否对 判断是否对
    //是否选中
    boolean isChecked;

    double score;  //设置为-1 表示非选择题

    private List<RemMultTopicEntity> multList;  //为平铺题集合赋值


    double  shiTiDeFne;    //该题的分数



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<MulChooseEntity> getXuanxiang() {
        return xuanxiang;
    }

    public void setXuanxiang(List<MulChooseEntity> xuanxiang) {
        this.xuanxiang = xuanxiang;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    /**
     * These static accessors return only the constants declared below and need no instance.
     */
    public static int getDanxuan() {
        return danxuan;
    }

    public static int getDuoxuan() {
        return duoxuan;
    }

    public static int getPanduan() {
        return panduan;
    }

    public static int getQita() {
        return qita;
    }

    /**
     * Compile-time constants like these are copied into the classes that use them, so changing a
     * value means recompiling those classes.
     */
    public static final int danxuan = 0;
    public static final int duoxuan = 1;
    public static final int panduan = 2;
    public static final int qita = 3;

    public String getJieda() {
        return jieda;
    }

    public void setJieda(String jieda) {
        this.jieda = jieda;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }


    //是否有自题
    public String getShiFouYouZiTi() {
        return shiFouYouZiTi;
    }

    public void setShiFouYouZiTi(String shiFouYouZiTi) {
        this.shiFouYouZiTi = shiFouYouZiTi;
    }

    /**
     * A boxed Float, so it stays null until set, while the primitive score fields start at 0.
     */
    Float piGaiScore;   //批改分数

    public Float getPiGaiScore() {
        return piGaiScore;
    }

    public void setPiGaiScore(Float piGaiScore) {
        this.piGaiScore = piGaiScore;
    }

    public long getRecordSecond() {
        return recordSecond;
    }

    public void setRecordSecond(long recordSecond) {
        this.recordSecond = recordSecond;
    }

    public double getShiTiDeFne() {
        return shiTiDeFne;
    }

    public void setShiTiDeFne(double shiTiDeFne) {
        this.shiTiDeFne = shiTiDeFne;
    }


    public List<RemMultTopicEntity> getMultList() {
        return multList;
    }

    public void setMultList(List<RemMultTopicEntity> multList) {
        this.multList = multList;
    }

    @Override
    public String toString() {
        // For type 2 and imgs holding "a" and "b", the result begins "type = 2,imgs=[a,b,],", so
        // each entry is followed by a comma, the last one included.
        StringBuilder sb = new StringBuilder();
        sb.append("type = ").append(type).append(",");
        // A null list is left out entirely rather than printed as empty brackets.
        if (xuanxiang != null) {
            sb.append("xuanxiang=[");
            for (MulChooseEntity item : xuanxiang) {
                // The option label and its answer text are appended with nothing between them.
                sb.append(item.getXuanxian()).append(item.getDaanStr()).append(",");
            }
            sb.append("]").append(",");
        }
        if (imgs != null) {
            sb.append("imgs=[");
            for (String item : imgs) {
                sb.append(item).append(",");
            }
            sb.append("]").append(",");
        }
        sb.append("jieda = ").append(jieda).append(",");
        sb.append("voice = ").append(voice).append(",");
        sb.append("score = ").append(score);
        // A null piGaiScore is printed as the text null by StringBuilder.
        sb.append("piGaiScore = ").append(piGaiScore);
        return sb.toString();
    }
}
