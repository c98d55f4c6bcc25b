/*
 * Carries one resource record as a mutable bean that extends MarketResours and adds many String,
 * boxed numeric, primitive and boolean fields. Getters and setters marked @Override replace
 * accessors that MarketResours declares, so code holding a MarketResours reference reads and
 * writes the fields declared here. The other accessors, and the public fields at the end, exist
 * only on MyResc. No method ties one field to another, so callers fill only what they need and the
 * rest stay null, 0 or false. Java serialization writes the MarketResours fields only if that
 * class is itself Serializable.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.ArrayList;

//资源模块使用个人的ZiYuan
public class MyResc extends MarketResours implements Serializable {
    /**
     * Separate from woDeZiYuanIdNew further down; the two are stored and read independently, and
     * nothing copies one into the other.
     */
    String woDeZiYuanId;

    public String getWoDeZiYuanId() {
        return woDeZiYuanId;
    }

    public void setWoDeZiYuanId(String woDeZiYuanId) {
        this.woDeZiYuanId = woDeZiYuanId;
    }

    public String getZiYuanTuPianUrl() {
        return ziYuanTuPianUrl;
    }

    public void setZiYuanTuPianUrl(String ziYuanTuPianUrl) {
        this.ziYuanTuPianUrl = ziYuanTuPianUrl;
    }

    String ziYuanTuPianUrl;

    /**
     * Boxed Integer, so it stays null until set, unlike the int fields that default to 0; unboxing
     * a null into an int throws NullPointerException.
     */
    Integer zhangTai;

    public Integer getZhangTai() {
        return zhangTai;
    }

    public void setZhangTai(Integer zhangTai) {
        this.zhangTai = zhangTai;
    }

    String ziYuanBiaoTi;

    @Override
    public String getZiYuanBiaoTi() {
        return ziYuanBiaoTi;
    }

    @Override
    public void setZiYuanBiaoTi(String ziYuanBiaoTi) {
        this.ziYuanBiaoTi = ziYuanBiaoTi;
    }

    /**
     * Integer here, while OrderListBean.ListBean keeps xueDuan as a String, so moving a value
     * between them needs parsing or String.valueOf.
     */
    @Override
    public Integer getXueDuan() {
        return xueDuan;
    }

    @Override
    public void setXueDuan(Integer xueDuan) {
        this.xueDuan = xueDuan;
    }

    Integer xueDuan;
    String nianJi;

    @Override
    public String getNianJi() {
        return nianJi;
    }

    @Override
    public void setNianJi(String nianJi) {
        this.nianJi = nianJi;
    }

    /**
     * Float, null until set; this class fixes no unit for it.
     */
    Float size;

    public Float getSize() {
        return size;
    }

    public void setSize(Float size) {
        this.size = size;
    }

    //描述
    String miaoShu;


    @Override
    public String getMiaoShu() {
        return miaoShu;
    }

    @Override
    public void setMiaoShu(String miaoShu) {
        this.miaoShu = miaoShu;
    }

    String tuoZhanMing;

    public String getTuoZhanMing() {
        return tuoZhanMing;
    }

    public void setTuoZhanMing(String tuoZhanMing) {
        this.tuoZhanMing = tuoZhanMing;
    }

    Integer xueKe;

    @Override
    public Integer getXueKe() {
        return xueKe;
    }

    @Override
    public void setXueKe(Integer xueKe) {
        this.xueKe = xueKe;
    }

    //资源类型（1word 2pdf 3txt 4,音频，5视频，6.压缩包，7.excel，8.ppt,9其他）

    Integer ziYuanLeiXing;

    /**
     * Returns the raw Integer, null if never set; the list of codes above is documentation only,
     * and the field accepts any Integer.
     */
    @Override
    public Integer getZiYuanLeiXing() {
        return ziYuanLeiXing;
    }

    @Override
    public void setZiYuanLeiXing(Integer ziYuanLeiXing) {
        this.ziYuanLeiXing = ziYuanLeiXing;
    }

    /**
     * A Float holds single precision, so a value like 0.1 is stored approximately; it is null
     * until set.
     */
    Float jiaGe;

    @Override
    public Float getJiaGe() {
        return jiaGe;
    }

    @Override
    public void setJiaGe(Float jiaGe) {
        this.jiaGe = jiaGe;
    }

    /**
     * Reads chuangJianShiJian, which is not declared in this class and so comes from the
     * superclass chain; setChuangJianShiJian writes that same inherited field.
     */
    @Override
    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    @Override
    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }

    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    /**
     * The explicit false matches the default; the accessors for this field are
     * isChangeDaTiZhuangTai and setChangeDaTiZhuangTai near the end of the class.
     */
    boolean isChangeDaTiZhuangTai =false;
    /**
     * Returns an Integer, but the field is a primitive int, so the value is autoboxed and never
     * null; a record that was never set gives 0.
     */
    public Integer getShiJuanDaTiZhuangTai() {
        return shiJuanDaTiZhuangTai;
    }

    /**
     * Takes a primitive int, so passing a null Integer throws NullPointerException when it is
     * unboxed.
     */
    public void setShiJuanDaTiZhuangTai(int shiJuanDaTiZhuangTai) {
        this.shiJuanDaTiZhuangTai = shiJuanDaTiZhuangTai;
    }

    int shiJuanDaTiZhuangTai;
    //悬赏模块
    // 悬赏模块1 作答  2 批阅 3 查看悬赏答案
    Integer xuanShangLeiXing;

    /**
     * Null when unset; compare it with equals after a null check, because == on Integer compares
     * references outside the small cached range.
     */
    public Integer getXuanShangLeiXing() {
        return xuanShangLeiXing;
    }

    public void setXuanShangLeiXing(Integer xuanShangLeiXing) {
        this.xuanShangLeiXing = xuanShangLeiXing;
    }
    public boolean isChecBoxIsCheck() {
        return checBoxIsCheck;
    }

    public void setChecBoxIsCheck(boolean checBoxIsCheck) {
        this.checBoxIsCheck = checBoxIsCheck;
    }

    boolean checBoxIsCheck;
    //置顶标志
    int zhiDingBiaoZhi;
    /**
     * Overrides an int accessor of MarketResours; the field is primitive, so an unset record reads
     * 0.
     */
    @Override
    public int getZhiDingBiaoZhi() {
        return zhiDingBiaoZhi;
    }

    @Override
    public void setZhiDingBiaoZhi(int zhiDingBiaoZhi) {
        this.zhiDingBiaoZhi = zhiDingBiaoZhi;
    }

    public String getZuoDaRenTouXiangUrl() {
        return zuoDaRenTouXiangUrl;
    }

    public void setZuoDaRenTouXiangUrl(String zuoDaRenTouXiangUrl) {
        this.zuoDaRenTouXiangUrl = zuoDaRenTouXiangUrl;
    }

    String zuoDaRenTouXiangUrl;//作答人头像


    public String getShiJuanZuoDaShiJian() {
        return shiJuanZuoDaShiJian;
    }

    public void setShiJuanZuoDaShiJian(String shiJuanZuoDaShiJian) {
        this.shiJuanZuoDaShiJian = shiJuanZuoDaShiJian;
    }

    String shiJuanZuoDaShiJian;

    public String getShiJuanZuoDaRenName() {
        return shiJuanZuoDaRenName;
    }

    public void setShiJuanZuoDaRenName(String shiJuanZuoDaRenName) {
        this.shiJuanZuoDaRenName = shiJuanZuoDaRenName;
    }

    //试卷做答人name
    String shiJuanZuoDaRenName;



    public String getShiJuanPiYueRenName() {
        return shiJuanPiYueRenName;
    }

    public void setShiJuanPiYueRenName(String shiJuanPiYueRenName) {
        this.shiJuanPiYueRenName = shiJuanPiYueRenName;
    }

    //批阅人名称
    String shiJuanPiYueRenName;



    public String getPiYueRenTouXiangUrl() {
        return piYueRenTouXiangUrl;
    }

    public void setPiYueRenTouXiangUrl(String piYueRenTouXiangUrl) {
        this.piYueRenTouXiangUrl = piYueRenTouXiangUrl;
    }

    //批阅人头像
    String piYueRenTouXiangUrl;

    public String getShiJuanPiYueShiJian() {
        return shiJuanPiYueShiJian;
    }

    public void setShiJuanPiYueShiJian(String shiJuanPiYueShiJian) {
        this.shiJuanPiYueShiJian = shiJuanPiYueShiJian;
    }

    //试卷批阅时间
    String shiJuanPiYueShiJian;



    //试卷做答人ID
    String shiJuanZuoDaRenId;

    public String getShiJuanZuoDaRenId() {
        return shiJuanZuoDaRenId;
    }

    public void setShiJuanZuoDaRenId(String shiJuanZuoDaRenId) {
        this.shiJuanZuoDaRenId = shiJuanZuoDaRenId;
    }

    public String getShiJuanPiYueRenId() {
        return shiJuanPiYueRenId;
    }

    public void setShiJuanPiYueRenId(String shiJuanPiYueRenId) {
        this.shiJuanPiYueRenId = shiJuanPiYueRenId;
    }

    //试卷批阅人ID
    String shiJuanPiYueRenId;


    //使用人名称
    public String getShiYongRenNiCheng() {
        return shiYongRenNiCheng;
    }

    public void setShiYongRenNiCheng(String shiYongRenNiCheng) {
        this.shiYongRenNiCheng = shiYongRenNiCheng;
    }

    String shiYongRenNiCheng;

    public String getShiYongRenId() {
        return shiYongRenId;
    }

    public void setShiYongRenId(String shiYongRenId) {
        this.shiYongRenId = shiYongRenId;
    }

    public String getShiYongRenTouXiang() {
        return shiYongRenTouXiang;
    }

    public void setShiYongRenTouXiang(String shiYongRenTouXiang) {
        this.shiYongRenTouXiang = shiYongRenTouXiang;
    }

    String shiYongRenId;
//使用人头像
    String shiYongRenTouXiang;



    /**
     * fuZhiQuanXianBiaoZhi, daYinQuanXianBiaoZhi and xiaZaiQuanXian are primitive ints, so a
     * record never given them reads 0, which cannot be told apart from an explicit 0.
     */
    int fuZhiQuanXianBiaoZhi;

    public int getFuZhiQuanXianBiaoZhi() {
        return fuZhiQuanXianBiaoZhi;
    }

    public void setFuZhiQuanXianBiaoZhi(int fuZhiQuanXianBiaoZhi) {
        this.fuZhiQuanXianBiaoZhi = fuZhiQuanXianBiaoZhi;
    }

    public int getDaYinQuanXianBiaoZhi() {
        return daYinQuanXianBiaoZhi;
    }

    public void setDaYinQuanXianBiaoZhi(int daYinQuanXianBiaoZhi) {
        this.daYinQuanXianBiaoZhi = daYinQuanXianBiaoZhi;
    }

    int daYinQuanXianBiaoZhi;


    public int getXiaZaiQuanXian() {
        return xiaZaiQuanXian;
    }

    public void setXiaZaiQuanXian(int xiaZaiQuanXian) {
        this.xiaZaiQuanXian = xiaZaiQuanXian;
    }

    int xiaZaiQuanXian;

    public String getZiYuanLaiYuan() {
        return ziYuanLaiYuan;
    }

    public void setZiYuanLaiYuan(String ziYuanLaiYuan) {
        this.ziYuanLaiYuan = ziYuanLaiYuan;
    }

    /**
     * A String, while laiYuanBiaoZhi below is an int; the two are separate fields and neither is
     * derived from the other.
     */
    String ziYuanLaiYuan;




    //我的资源ID
    String woDeZiYuanIdNew;

    public String getWoDeZiYuanIdNew() {
        return woDeZiYuanIdNew;
    }

    public void setWoDeZiYuanIdNew(String woDeZiYuanIdNew) {
        this.woDeZiYuanIdNew = woDeZiYuanIdNew;
    }



    /**
     * An int, 0 until set; no code here restricts its values.
     */
    int faSongLeiXing;

    public int getFaSongLeiXing() {
        return faSongLeiXing;
    }

    public void setFaSongLeiXing(int faSongLeiXing) {
        this.faSongLeiXing = faSongLeiXing;
    }

    //接受用户ID
 String jieShouYongHuId;

    public String getJieShouYongHuId() {
        return jieShouYongHuId;
    }

    public void setJieShouYongHuId(String jieShouYongHuId) {
        this.jieShouYongHuId = jieShouYongHuId;
    }

//    群Id字段，指代当前资源如果是在群内发送，即群id
    String qunId;

    public String getQunId() {
        return qunId;
    }

    public void setQunId(String qunId) {
        this.qunId = qunId;
    }

    /**
     * Bean-style accessors for the isChangeDaTiZhuangTai field declared earlier; the setter drops
     * the is prefix from its name.
     */
    public boolean isChangeDaTiZhuangTai() {
        return isChangeDaTiZhuangTai;
    }

    public void setChangeDaTiZhuangTai(boolean changeDaTiZhuangTai) {
        isChangeDaTiZhuangTai = changeDaTiZhuangTai;
    }

//    使用悬赏资源发送功能得来的MyResc,所涉及到的学生列表
    public ArrayList<Student> xueShengXingMings;

   /**
    * Static nested, so each Student serializes without an outer MyResc. Because it is
    * Serializable, xueShengXingMings can be written along with the record, since ArrayList is
    * Serializable too. The list field itself starts null.
    */
   public static class Student implements  Serializable{
        public String studentName;
    }


//    使用悬赏资源发送功能得来的MyResc,对应的被发送的学生列表中的 学生Id
    public String xueShengId;

//    我的资源来源
//    1：悬赏
//    2：个人资源库（默认1）
//    3：班级
//    4：群组
    public int laiYuanBiaoZhi;

//    资源的图片位置，由于一个笔记可能有记录多个图片，则自定义一个图片位置
    public int ziYuanTuPianWeiZhi;

    /**
     * Public with no accessor, like xueShengId, laiYuanBiaoZhi and ziYuanTuPianWeiZhi, so it is
     * read and written directly and is null until set.
     */
    public String fenXiangHaoYouName;



}
