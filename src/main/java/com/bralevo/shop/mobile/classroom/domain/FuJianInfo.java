/*
 * Describes one attachment or resource as a serializable record that extends TreeNodeBase.
 * Instances can therefore be used wherever the tree adapter expects a node. The class holds
 * identifiers, display order, stage, grade and subject codes, file and external paths, size,
 * extension, status codes and cloud-document details. Every member is a plain getter or setter
 * with no validation, so any range or combination rule has to be kept by the code that fills it.
 * If TreeNodeBase is not itself Serializable, its fields are left out of serialization and it must
 * have an accessible no-argument constructor.
 */
package com.bralevo.shop.mobile.classroom.domain;

import com.bralevo.shop.mobile.classroom.utils.treeadapter.bean.TreeNodeBase;

import java.io.Serializable;

/**
 * Gets any node behaviour from TreeNodeBase; none of the members here override or use it.
 */
public class FuJianInfo extends TreeNodeBase implements Serializable {

    private String yongYouZheId;
    /**
     * A primitive int, so an order that was never set reads 0, not null.
     */
    private int shunXu;
    /**
     * Stored as a String here, while FujianShiPinInfo stores nianJi as an int, so moving values
     * between the two needs conversion.
     */
    private String nianJi;
    private String shiPinLuJing;
    private String qiniuPersistentId;
    private int xueDuan;
    private String fuJianId;
    private String biaoTi;
    /**
     * A long, so sizes beyond the int range fit without overflow.
     */
    private long ziYuanDaXiao;
    private String waiBuLianJieUrl;
    private String tuoZhanMing;
    //资源地址1:系统资源 2:我的资源
    private String woDeZiYuanId;
    //试卷答题状态 1:正在答题 2:驳回重新答题 3：已提交 4:批改完毕
    private int shiJuanDaTiZhuangTai;
    //是否七牛云H5标志 0或null:不是 1:是
    private int shiFouZipH5BiaoZhi;
    //百度云h5文件id
    private String baiDuYunDocId;
    //token
    private String token;
    private String host;
    /**
     * Defaults to 0 when the page count was never supplied.
     */
    private int baiDuYunDocPageCount;
    private int xueKe;
    private String chuangJianShiJian;
    /**
     * The default 0 matches none of the listed states 1, 2 or 22.
     */
    private int chaKanZhuangTai; //1未查看 2老师批改完毕后，未查看 22老师批改后，已查看

    public String getYongYouZheId() {
        return yongYouZheId;
    }

    public void setYongYouZheId(String yongYouZheId) {
        this.yongYouZheId = yongYouZheId;
    }

    public int getXueDuan() {
        return xueDuan;
    }

    public void setXueDuan(int xueDuan) {
        this.xueDuan = xueDuan;
    }

    public int getShunXu() {
        return shunXu;
    }

    public void setShunXu(int shunXu) {
        this.shunXu = shunXu;
    }

    public String getShiPinLuJing() {
        return shiPinLuJing;
    }

    public void setShiPinLuJing(String shiPinLuJing) {
        this.shiPinLuJing = shiPinLuJing;
    }

    public String getQiniuPersistentId() {
        return qiniuPersistentId;
    }

    public void setQiniuPersistentId(String qiniuPersistentId) {
        this.qiniuPersistentId = qiniuPersistentId;
    }

    public String getNianJi() {
        return nianJi;
    }

    public void setNianJi(String nianJi) {
        this.nianJi = nianJi;
    }

    private String kaoLaZiYuanId;

    public String getKaoLaZiYuanId() {
        return kaoLaZiYuanId;
    }

    public void setKaoLaZiYuanId(String kaoLaZiYuanId) {
        this.kaoLaZiYuanId = kaoLaZiYuanId;
    }

    /**
     * Starts at 0, which is neither audio nor video, until setLeiXing is called.
     */
    private int leiXing;//1：音频 2：视频

    public int getLeiXing() {
        return leiXing;
    }

    public void setLeiXing(int leiXing) {
        this.leiXing = leiXing;
    }

    private String ziYuanLuJing;

    public String getZiYuanLuJing() {
        return ziYuanLuJing;
    }

    public void setZiYuanLuJing(String ziYuanLuJing) {
        this.ziYuanLuJing = ziYuanLuJing;
    }

    public int getXueKe() {
        return xueKe;
    }

    public void setXueKe(int xueKe) {
        this.xueKe = xueKe;
    }


    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    public void setChuangJianShiJian(String chuangJianShiJian) {
        this.chuangJianShiJian = chuangJianShiJian;
    }

    public String getTuoZhanMing() {
        return tuoZhanMing;
    }

    public void setTuoZhanMing(String tuoZhanMing) {
        this.tuoZhanMing = tuoZhanMing;
    }

    public String getWaiBuLianJieUrl() {
        return waiBuLianJieUrl;
    }

    public void setWaiBuLianJieUrl(String waiBuLianJieUrl) {
        this.waiBuLianJieUrl = waiBuLianJieUrl;
    }

    public String getFuJianId() {
        return fuJianId;
    }

    public void setFuJianId(String fuJianId) {
        this.fuJianId = fuJianId;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public void setBiaoTi(String biaoTi) {
        this.biaoTi = biaoTi;
    }

    public long getZiYuanDaXiao() {
        return ziYuanDaXiao;
    }

    public void setZiYuanDaXiao(long ziYuanDaXiao) {
        this.ziYuanDaXiao = ziYuanDaXiao;
    }

    public String getWoDeZiYuanId() {
        return woDeZiYuanId;
    }

    public void setWoDeZiYuanId(String woDeZiYuanId) {
        this.woDeZiYuanId = woDeZiYuanId;
    }

    public int getShiJuanDaTiZhuangTai() {
        return shiJuanDaTiZhuangTai;
    }

    public void setShiJuanDaTiZhuangTai(int shiJuanDaTiZhuangTai) {
        this.shiJuanDaTiZhuangTai = shiJuanDaTiZhuangTai;
    }

    public int getShiFouZipH5BiaoZhi() {
        return shiFouZipH5BiaoZhi;
    }

    public void setShiFouZipH5BiaoZhi(int shiFouZipH5BiaoZhi) {
        this.shiFouZipH5BiaoZhi = shiFouZipH5BiaoZhi;
    }

    public String getBaiDuYunDocId() {
        return baiDuYunDocId;
    }

    public void setBaiDuYunDocId(String baiDuYunDocId) {
        this.baiDuYunDocId = baiDuYunDocId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getBaiDuYunDocPageCount() {
        return baiDuYunDocPageCount;
    }

    public void setBaiDuYunDocPageCount(int baiDuYunDocPageCount) {
        this.baiDuYunDocPageCount = baiDuYunDocPageCount;
    }

    public int getChaKanZhuangTai() {
        return chaKanZhuangTai;
    }

    public void setChaKanZhuangTai(int chaKanZhuangTai) {
        this.chaKanZhuangTai = chaKanZhuangTai;
    }
}
