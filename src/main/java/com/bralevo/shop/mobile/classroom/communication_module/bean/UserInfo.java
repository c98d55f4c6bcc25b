/*
 * Serializable user profile record that extends User with contact, education, resource-count and
 * membership fields, plus lists of HuiYuanInfo and NeiRong entries. Every method is a plain getter
 * or setter except toString. The overridden accessors read and write fields inherited from User
 * directly, so those fields must stay visible to this class. Nothing is validated or copied on the
 * way in or out: the list setters store the caller's list instance, and the getters hand that same
 * instance back.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfo extends User implements Serializable {
    /**
     * Package-private like most fields here, so classes in this package can read it without the
     * getter; jiaoLing below is the only private field.
     */
    String liaoTianHaoYouShenQingId;
    private String jiaoLing;

    String pengYouBiaoZhi;
    String diZhi;
    /**
     * The boxed Integer and Float fields stay null when unset, unlike the int counts below, which
     * default to 0, so callers that unbox them must check for null first.
     */
    Integer nianLing;
    Integer ziYuanZongShu;
    String xianJuZhuDi;
    String dianHua;

    /**
     * Primitive counters: an unset value reads as 0, so zero cannot be told apart from a value
     * that was never filled.
     */
    int ziYuanXiaZaiShu;
    /**
     * Kept as a String although the neighbouring counts are ints, so anything needing arithmetic
     * on it must parse it first.
     */
    String faBuZiYuanShu;
    int faBuZongShu;
    int huoQuZiYuanShu;
    /**
     * Held as an int, while pengYouBiaoZhi above is a String; each has its own accessors and
     * neither one sets the other.
     */
    int haoYouBiaoZhi;

    Float zhongBiaoLv;
    Integer zuiGaoXueLi;
    String biYeYuanXiao;
    String suoXueZhuanYe;
    /**
     * A String count like faBuZiYuanShu, with the same need to parse before use.
     */
    String zhongBiaoZiYuanShu;
    String superVip;
    List<HuiYuanInfo> huiYuanList;
    List<NeiRong> neiRongList;
    public String getLiaoTianHaoYouShenQingId() {
        return liaoTianHaoYouShenQingId;
    }

    public void setLiaoTianHaoYouShenQingId(String liaoTianHaoYouShenQingId) {
        this.liaoTianHaoYouShenQingId = liaoTianHaoYouShenQingId;
    }

    /**
     * Each override here only returns or assigns the inherited field, so reading through a User
     * reference or a UserInfo reference gives the same value.
     */
    @Override
    public String getTouXiangUrl() {
        return touXiangUrl;
    }

    @Override
    public void setTouXiangUrl(String touXiangUrl) {
        this.touXiangUrl = touXiangUrl;
    }

    public int getHaoYouBiaoZhi() {
        return haoYouBiaoZhi;
    }

    public void setHaoYouBiaoZhi(int haoYouBiaoZhi) {
        this.haoYouBiaoZhi = haoYouBiaoZhi;
    }

    /**
     * Returns the stored list itself, so changes made through it change this record.
     */
    public List<NeiRong> getNeiRongList() {
        return neiRongList;
    }

    public void setNeiRongList(List<NeiRong> neiRongList) {
        this.neiRongList = neiRongList;
    }

    /**
     * Builds one comma-separated key=value line from the inherited identity fields and part of
     * this class's own fields. Of the counts, only ziYuanZongShu is included; the lists, education
     * fields, superVip, jiaoLing and the other counts are left out. Every entry, including the
     * last, ends with a comma, and a null field prints as the text null, so a record with only
     * yongHuId "7" starts "yongHuId=7,touXiang=null,".
     */
    @Override
    public String toString() {
        return "yongHuId=" + yongHuId + "," +
                "touXiang=" + touXiang + "," +
                "xianShiMing=" + xianShiMing + "," +
                "pengYouBiaoZhi=" + pengYouBiaoZhi + "," +
                "diZhi=" + diZhi + "," +
                "nianLing=" + nianLing + "," +
                "xingBie=" + xingBie + "," +
                "xueDuan=" + xueDuan + "," +
                "nianJi=" + nianJi + "," +
                "xueKe=" + xueKe + "," +
                "xiaoQu=" + xiaoQu + "," +
                "ziYuanZongShu=" + ziYuanZongShu + "," +
                "niCheng=" + niCheng + "," +
                "yongHuMing=" + yongHuMing + "," +
                "xianJuZhuDi=" + xianJuZhuDi + "," +
                "dianHua=" + dianHua + ",";
    }

    public String getSuperVip() {
        return superVip;
    }

    public void setSuperVip(String superVip) {
        this.superVip = superVip;
    }

    @Override
    public String getYongHuId() {
        return yongHuId;
    }

    @Override
    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    @Override
    public String getTouXiang() {
        return touXiang;
    }

    @Override
    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }

    @Override
    public String getXianShiMing() {
        return xianShiMing;
    }

    @Override
    public void setXianShiMing(String xianShiMing) {
        this.xianShiMing = xianShiMing;
    }

    public String getPengYouBiaoZhi() {
        return pengYouBiaoZhi;
    }

    public void setPengYouBiaoZhi(String pengYouBiaoZhi) {
        this.pengYouBiaoZhi = pengYouBiaoZhi;
    }

    public String getDiZhi() {
        return diZhi;
    }

    public void setDiZhi(String diZhi) {
        this.diZhi = diZhi;
    }

    public Integer getNianLing() {
        return nianLing;
    }

    public void setNianLing(Integer nianLing) {
        this.nianLing = nianLing;
    }

    @Override
    public Integer getXingBie() {
        return xingBie;
    }

    @Override
    public void setXingBie(Integer xingBie) {
        this.xingBie = xingBie;
    }

    @Override
    public Integer getXueDuan() {
        return xueDuan;
    }

    @Override
    public void setXueDuan(Integer xueDuan) {
        this.xueDuan = xueDuan;
    }

    @Override
    public Integer getNianJi() {
        return nianJi;
    }

    @Override
    public void setNianJi(Integer nianJi) {
        this.nianJi = nianJi;
    }

    @Override
    public Integer getXueKe() {
        return xueKe;
    }

    @Override
    public void setXueKe(Integer xueKe) {
        this.xueKe = xueKe;
    }

    @Override
    public String getXiaoQu() {
        return xiaoQu;
    }

    @Override
    public void setXiaoQu(String xiaoQu) {
        this.xiaoQu = xiaoQu;
    }

    public Integer getZiYuanZongShu() {
        return ziYuanZongShu;
    }

    public void setZiYuanZongShu(Integer ziYuanZongShu) {
        this.ziYuanZongShu = ziYuanZongShu;
    }

    @Override
    public String getNiCheng() {
        return niCheng;
    }

    @Override
    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    @Override
    public String getYongHuMing() {
        return yongHuMing;
    }

    @Override
    public void setYongHuMing(String yongHuMing) {
        this.yongHuMing = yongHuMing;
    }

    public String getXianJuZhuDi() {
        return xianJuZhuDi;
    }

    public void setXianJuZhuDi(String xianJuZhuDi) {
        this.xianJuZhuDi = xianJuZhuDi;
    }

    public String getDianHua() {
        return dianHua;
    }

    public void setDianHua(String dianHua) {
        this.dianHua = dianHua;
    }

    /**
     * Like the NeiRong list, this stores and returns the caller's instance rather than a copy.
     */
    public List<HuiYuanInfo> getHuiYuanList() {
        return huiYuanList;
    }

    public void setHuiYuanList(List<HuiYuanInfo> huiYuanList) {
        this.huiYuanList = huiYuanList;
    }

    public Float getZhongBiaoLv() {
        return zhongBiaoLv;
    }

    public void setZhongBiaoLv(Float zhongBiaoLv) {
        this.zhongBiaoLv = zhongBiaoLv;
    }

    public Integer getZuiGaoXueLi() {
        return zuiGaoXueLi;
    }

    public void setZuiGaoXueLi(Integer zuiGaoXueLi) {
        this.zuiGaoXueLi = zuiGaoXueLi;
    }

    public String getBiYeYuanXiao() {
        return biYeYuanXiao;
    }

    public void setBiYeYuanXiao(String biYeYuanXiao) {
        this.biYeYuanXiao = biYeYuanXiao;
    }

    public String getSuoXueZhuanYe() {
        return suoXueZhuanYe;
    }

    public void setSuoXueZhuanYe(String suoXueZhuanYe) {
        this.suoXueZhuanYe = suoXueZhuanYe;
    }

    public String getFaBuZiYuanShu() {
        return faBuZiYuanShu;
    }

    public void setFaBuZiYuanShu(String faBuZiYuanShu) {
        this.faBuZiYuanShu = faBuZiYuanShu;
    }

    public String getZhongBiaoZiYuanShu() {
        return zhongBiaoZiYuanShu;
    }

    public void setZhongBiaoZiYuanShu(String zhongBiaoZiYuanShu) {
        this.zhongBiaoZiYuanShu = zhongBiaoZiYuanShu;
    }

    /**
     * Because jiaoLing is private, these two methods are the only way to reach it from outside
     * this class.
     */
    public String getJiaoLing() {
        return jiaoLing;
    }

    public void setJiaoLing(String jiaoLing) {
        this.jiaoLing = jiaoLing;
    }

    /**
     * Returns 0 until set, since the field is a primitive int.
     */
    public int getZiYuanXiaZaiShu() {
        return ziYuanXiaZaiShu;
    }

    public void setZiYuanXiaZaiShu(int ziYuanXiaZaiShu) {
        this.ziYuanXiaZaiShu = ziYuanXiaZaiShu;
    }

    public int getFaBuZongShu() {
        return faBuZongShu;
    }

    public void setFaBuZongShu(int faBuZongShu) {
        this.faBuZongShu = faBuZongShu;
    }

    public int getHuoQuZiYuanShu() {
        return huoQuZiYuanShu;
    }

    public void setHuoQuZiYuanShu(int huoQuZiYuanShu) {
        this.huoQuZiYuanShu = huoQuZiYuanShu;
    }
}
