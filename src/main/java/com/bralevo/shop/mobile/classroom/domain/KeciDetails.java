/*
 * Holds a response envelope with an int code, a message and a list of ListEntity records; each
 * record is a flat set of String, int and Integer fields with plain getters and setters. Both the
 * outer class and ListEntity implement Serializable, so a whole result can go through Java
 * serialization as long as every object reachable from it is serializable too. No method checks or
 * converts anything: each getter returns exactly what was set, and fields never set keep Java
 * defaults (null for String and Integer, 0 for int, false for boolean). The class gives no code
 * value any meaning; callers read code and message beside the list.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * $课程详情的bean
 */

public class KeciDetails implements Serializable {

    /**
     * Has no initialiser, so code reads 0 until setCode runs, and a 0 read back cannot be told
     * apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * getList returns this same list object, not a copy, so edits made through it change this
     * bean; it is null if setList was never called. Serializing the bean throws
     * NotSerializableException if the List implementation stored here, or any element in it, is
     * not serializable.
     */
    private List<ListEntity> list;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Static nested class, so an entity can be created without an outer KeciDetails instance.
     * Neither class declares a serialVersionUID, so the serialization runtime computes one from
     * the class shape; adding, removing or retyping a field changes it, and data written before
     * such a change may then fail to read back.
     */
    public static class ListEntity implements Serializable{
        private String shiJianChangDu;
        private String dianHua;
        private String nianYueRi;
        private String zhenShiXingMing;
        private String diDianNew;
        private String shiJian;
        private String touXiangUrl;
        /**
         * xingQiJi and the other int fields below default to 0 when never set, so 0 serves both as
         * a real value and as the unset value.
         */
        private int xingQiJi;
        private String keCiId;
        private int xueKe;
        private int nianJi;
        private int keCiZhuangTai;
        private String keCiZhuangTaiQuanXianBiaoZhi;
        private String dingDanId;
        private int xueDuan;
        private String laoShiId;
        private String diDian;
        private int dingDanLaiYuan;
        private int dingDanZhuangTai;
        private String dingDanBianHao;//订单编号
        private String weiDu;//纬度
        private String jingDu;//经度
        private int shangKeBiaoZhi;//上课标志
        private String yongHuId;//用户ID
        private String yongHuMing;//用户名称
        private String qingJiaShiYou;//请假事由
        /**
         * Unlike the int flags around it, this is an Integer, so it can be null when no value was
         * set; unboxing the getter result into an int throws NullPointerException in that case.
         */
        private Integer tiaoKeBiaoZhi;
        private String erpJiaoShiId;//erp教师ID
        private String yuanJiaoShiId;//原教师ID
        private String haiZiId;//孩子ID

        /**
         * Same nullable Integer rule as tiaoKeBiaoZhi: check for null before unboxing.
         */
        private Integer changingCourseState;

        public Integer getChangingCourseState() {
            return changingCourseState;
        }

        public void setChangingCourseState(Integer changingCourseState) {
            this.changingCourseState = changingCourseState;
        }

        public void setKeCiZhuangTaiQuanXianBiaoZhi(String keCiZhuangTaiQuanXianBiaoZhi) {
            this.keCiZhuangTaiQuanXianBiaoZhi = keCiZhuangTaiQuanXianBiaoZhi;
        }

        public Integer getTiaoKeBiaoZhi() {
            return tiaoKeBiaoZhi;
        }

        public void setTiaoKeBiaoZhi(Integer tiaoKeBiaoZhi) {
            this.tiaoKeBiaoZhi = tiaoKeBiaoZhi;
        }

        public String getErpJiaoShiId() {
            return erpJiaoShiId;
        }

        public void setErpJiaoShiId(String erpJiaoShiId) {
            this.erpJiaoShiId = erpJiaoShiId;
        }

        public String getDiDianNew() {
            return diDianNew;
        }

        public void setDiDianNew(String diDianNew) {
            this.diDianNew = diDianNew;
        }

        public String getYuanJiaoShiId() {
            return yuanJiaoShiId;
        }

        public void setYuanJiaoShiId(String yuanJiaoShiId) {
            this.yuanJiaoShiId = yuanJiaoShiId;
        }

        public String getHaiZiId() {
            return haiZiId;
        }

        public void setHaiZiId(String haiZiId) {
            this.haiZiId = haiZiId;
        }

        public String getKeCiZhuangTaiQuanXianBiaoZhi() {
            return keCiZhuangTaiQuanXianBiaoZhi;
        }

        /**
         * These three String fields are declared partway through the class but behave like the
         * others: null until set and returned exactly as stored.
         */
        private String keTangId;
        private String kuangKeYuanYin;
        private String shouKeLeiXingStr;

        public String getKeTangId() {
            return keTangId;
        }

        public void setKeTangId(String keTangId) {
            this.keTangId = keTangId;
        }

        public String getKuangKeYuanYin() {
            return kuangKeYuanYin;
        }

        public void setKuangKeYuanYin(String kuangKeYuanYin) {
            this.kuangKeYuanYin = kuangKeYuanYin;
        }

        public String getShouKeLeiXingStr() {
            return shouKeLeiXingStr;
        }

        public void setShouKeLeiXingStr(String shouKeLeiXingStr) {
            this.shouKeLeiXingStr = shouKeLeiXingStr;
        }

        public String getYongHuMing() {
            return yongHuMing;
        }

        public void setYongHuMing(String yongHuMing) {
            this.yongHuMing = yongHuMing;
        }

        public String getQingJiaShiYou() {
            return qingJiaShiYou;
        }

        public void setQingJiaShiYou(String qingJiaShiYou) {
            this.qingJiaShiYou = qingJiaShiYou;
        }

        /**
         * Read by isChecked() and written by both setChecked and setIsChecked; whichever setter
         * runs last decides the value. Defaults to false.
         */
        private boolean isChecked;

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isShowYuanYou() {
            return isShowYuanYou;
        }

        public void setShowYuanYou(boolean showYuanYou) {
            isShowYuanYou = showYuanYou;
        }

        /**
         * The field is declared after its own accessors, which Java allows. It starts false and
         * changes only through setShowYuanYou.
         */
        private boolean isShowYuanYou;//是否显示原因的字段


        public String getYongHuId() {
            return yongHuId;
        }

        public void setYongHuId(String yongHuId) {
            this.yongHuId = yongHuId;
        }

        public int getShangKeBiaoZhi() {
            return shangKeBiaoZhi;
        }

        public void setShangKeBiaoZhi(int shangKeBiaoZhi) {
            this.shangKeBiaoZhi = shangKeBiaoZhi;
        }

        public String getJingDu() {
            return jingDu;
        }

        public void setJingDu(String jingDu) {
            this.jingDu = jingDu;
        }

        public String getWeiDu() {
            return weiDu;
        }

        public void setWeiDu(String weiDu) {
            this.weiDu = weiDu;
        }

        public String getDingDanBianHao() {
            return dingDanBianHao;
        }

        public void setDingDanBianHao(String dingDanBianHao) {
            this.dingDanBianHao = dingDanBianHao;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * Writes the same isChecked field as setChecked above, so the two setters are
         * interchangeable.
         */
        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public void setShiJianChangDu(String shiJianChangDu) {
            this.shiJianChangDu = shiJianChangDu;
        }

        public void setXingQiJi(int xingQiJi) {
            this.xingQiJi = xingQiJi;
        }

        public void setDianHua(String dianHua) {
            this.dianHua = dianHua;
        }

        public void setXueDuan(int xueDuan) {
            this.xueDuan = xueDuan;
        }

        public void setZhenShiXingMing(String zhenShiXingMing) {
            this.zhenShiXingMing = zhenShiXingMing;
        }

        public void setNianYueRi(String nianYueRi) {
            this.nianYueRi = nianYueRi;
        }

        public void setNianJi(int nianJi) {
            this.nianJi = nianJi;
        }

        public void setShiJian(String shiJian) {
            this.shiJian = shiJian;
        }

        public void setLaoShiId(String laoShiId) {
            this.laoShiId = laoShiId;
        }

        public void setKeCiZhuangTai(int keCiZhuangTai) {
            this.keCiZhuangTai = keCiZhuangTai;
        }

        public void setXueKe(int xueKe) {
            this.xueKe = xueKe;
        }

        public void setDingDanLaiYuan(int dingDanLaiYuan) {
            this.dingDanLaiYuan = dingDanLaiYuan;
        }

        public void setTouXiangUrl(String touXiangUrl) {
            this.touXiangUrl = touXiangUrl;
        }

        public void setDiDian(String diDian) {
            this.diDian = diDian;
        }

        public void setDingDanZhuangTai(int dingDanZhuangTai) {
            this.dingDanZhuangTai = dingDanZhuangTai;
        }

        public void setDingDanId(String dingDanId) {
            this.dingDanId = dingDanId;
        }

        public void setKeCiId(String keCiId) {
            this.keCiId = keCiId;
        }

        public String getShiJianChangDu() {
            return shiJianChangDu;
        }

        public int getXingQiJi() {
            return xingQiJi;
        }

        public String getDianHua() {
            return dianHua;
        }

        public int getXueDuan() {
            return xueDuan;
        }

        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

        public String getNianYueRi() {
            return nianYueRi;
        }

        public int getNianJi() {
            return nianJi;
        }

        public String getShiJian() {
            return shiJian;
        }

        public String getLaoShiId() {
            return laoShiId;
        }

        public int getKeCiZhuangTai() {
            return keCiZhuangTai;
        }

        public int getXueKe() {
            return xueKe;
        }

        public int getDingDanLaiYuan() {
            return dingDanLaiYuan;
        }

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public String getDiDian() {
            return diDian;
        }

        public int getDingDanZhuangTai() {
            return dingDanZhuangTai;
        }

        public String getDingDanId() {
            return dingDanId;
        }

        public String getKeCiId() {
            return keCiId;
        }

    }
}
