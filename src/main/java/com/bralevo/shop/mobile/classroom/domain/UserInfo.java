/*
 * Holds a user profile as a mutable bean that extends User. It overrides a set of User's getters
 * and setters so that they read and write fields declared here, and it adds further fields with
 * plain accessors. Values are filled through the setters, or directly by same-package code, and
 * read back through the getters. toString renders a subset of the fields as key=value text.
 * Because the class is Serializable, serializing an instance writes its fields, including the
 * elements of a non-null huiYuanList.
 */
package com.bralevo.shop.mobile.classroom.domain;

import com.bralevo.shop.mobile.classroom.communication_module.bean.User;

import java.io.Serializable;
import java.util.List;

/**
 * 用户个人信息
 */
public class UserInfo extends User implements Serializable {

    /**
     * Most fields have no access modifier, so any class in this package can read or write them
     * without the setters; jiaoLing alone is private.
     */
    String niCheng;
    String xianShiMing;
    String xiaoQu;
    String yongHuId;
    String touXiang;
    /**
     * The Integer and Float fields start as null rather than 0, so unboxing one into int or float
     * before its setter has run throws NullPointerException.
     */
    Integer zuiGaoXueLi;
    String suoXueZhuanYe;
    String biYeYuanXiao;
    Integer xueDuan;//学段
    Integer nianJi;//年级
    Integer xueKe;//学科
    Float zhongBiaoLv;
    Integer ziYuanZongShu;
    /**
     * zhongBiaoZiYuanShu and faBuZiYuanShu are kept as String, unlike the int counters below, so
     * they hold whatever text was set and no arithmetic is done on them here.
     */
    String zhongBiaoZiYuanShu;
    String faBuZiYuanShu;
    String pengYouBiaoZhi;
    String diZhi;
    Integer nianLing;
    Integer xingBie;
    String yongHuMing;
    String xianJuZhuDi;
    String dianHua;
    private String jiaoLing;
    /**
     * These three int counters default to 0, so an unset value cannot be told apart from a real
     * zero.
     */
    int ziYuanXiaZaiShu;
    int faBuZongShu;
    int huoQuZiYuanShu;

    /**
     * The accessors store and return this list reference as given, so callers share and can change
     * the same list; it stays null until set.
     */
    List<HuiYuanInfo> huiYuanList;


    /**
     * Builds sixteen key=value pairs, each followed by a comma, so the result always ends with a
     * trailing comma, and null fields print as "null". With only yongHuId set to "u1" it starts
     * "yongHuId=u1,touXiang=null," and ends "dianHua=null,". zuiGaoXueLi, suoXueZhuanYe,
     * biYeYuanXiao, zhongBiaoLv, zhongBiaoZiYuanShu, faBuZiYuanShu, jiaoLing, the three int
     * counters and huiYuanList are left out, and super.toString is not called.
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
                "ziYuanZongShu" + "=" + ziYuanZongShu + "," +
                "niCheng" + "=" + niCheng + "," +
                "yongHuMing" + "=" + yongHuMing + "," +
                "xianJuZhuDi" + "=" + xianJuZhuDi + "," +
                "dianHua" + "=" + dianHua + "," +
                "";

    }

    /**
     * 用户id
     */
    @Override
    public String getYongHuId() {
        // Because this override reads the field of this class, code holding a UserInfo through a
        // User reference gets this value from getYongHuId.
        return yongHuId;
    }

    @Override
    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    /**
     * 头像
     */
    @Override
    public String getTouXiang() {
        return touXiang;
    }

    @Override
    public void setTouXiang(String touXiang) {
        this.touXiang = touXiang;
    }

    /**
     * 显示名
     */
    @Override
    public String getXianShiMing() {
        return xianShiMing;
    }

    @Override
    public void setXianShiMing(String xianShiMing) {
        this.xianShiMing = xianShiMing;
    }


    /**
     * 请求添加好友的用户列表标志
     */
    public String getPengYouBiaoZhi() {
        return pengYouBiaoZhi;
    }

    public void setPengYouBiaoZhi(String pengYouBiaoZhi) {
        this.pengYouBiaoZhi = pengYouBiaoZhi;
    }

    /**
     * 获取地址
     */
    public String getDiZhi() {
        return diZhi;
    }

    public void setDiZhi(String diZhi) {
        this.diZhi = diZhi;
    }

    /**
     * 获取年龄
     */
    public Integer getNianLing() {
        return nianLing;
    }

    public void setNianLing(Integer nianLing) {
        this.nianLing = nianLing;
    }

    /**
     * 获取性别
     */
    @Override
    public Integer getXingBie() {
        // Returns null, not 0, until setXingBie is called, because the field is an Integer.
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

    public List<HuiYuanInfo> getHuiYuanList() {
        return huiYuanList;
    }

    public void setHuiYuanList(List<HuiYuanInfo> huiYuanList) {
        this.huiYuanList = huiYuanList;
    }

    /**
     * zhongBiaoLv is a Float and is neither range-checked nor rounded on set or get.
     */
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

    public String getJiaoLing() {
        return jiaoLing;
    }

    public void setJiaoLing(String jiaoLing) {
        this.jiaoLing = jiaoLing;
    }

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
