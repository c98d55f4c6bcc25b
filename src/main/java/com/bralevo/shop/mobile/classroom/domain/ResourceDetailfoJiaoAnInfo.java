/*
 * Holds one resource record shared by lesson plans, study plans, questions and papers, so only
 * some fields apply to a given kind. Attachment fields serve files, document fields serve the
 * reader, the question HTML serves questions and the answer-state fields serve papers. It is
 * Serializable, so the whole record can be written as one object. All fields are read-only after
 * deserialization.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 我的资源详情（教案、学案、试题、试卷共用）的一条资源
 */
public class ResourceDetailfoJiaoAnInfo implements Serializable {
    private String woDeZiYuanId;// 我的资源id
    private String ziYuanId;// 资源id
    private String biaoTi;
    private String miaoShu;
    private String url;// 附件地址
    private String tuoZhanMing;// 附件扩展名
    /**
     * An int flag; a missing key reads as 0, which is not the packed value.
     */
    private int shiFouZipH5BiaoZhi;// 1：附件是 zip/rar 打包的 H5 页面
    private String baiDuYunDocId;// 百度文档id，有时用文档阅读器打开
    /**
     * Plain strings stored as sent; this class does not build any URL from host and token.
     */
    private String host;
    private String token;
    private int baiDuYunDocPageCount;// 百度文档页数
    private String zhiShiDianMingChengs;// 知识点，逗号分隔
    private String ziYuanTuPian;// 封面
    private String chuangJianShiJian;
    private String xueDuan;
    private String nianJi;
    private String xueKe;
    private String ziYuanLaiYuan;// 来源：原创、获取、市场
    /**
     * An absent key also reads as 0, so a missing value looks the same as a resource that is still
     * listed.
     */
    private int shiFouXiaJia;// 市场资源是否已下架，0 未下架
    /**
     * Boxed Integer counts, so they can be null; unboxing a null throws NullPointerException.
     */
    private Integer liuLanRenShu;// 阅读人数
    private Integer faSongRenShu;// 发送人数
    private List<BiaoQianInfo> suoShuBiaoQianList;// 标签
    private String shiTiNeiRong;// 试题内容（HTML）
    /**
     * Used only for papers; for other resource kinds the int stays 0, which reads the same as not
     * yet answered.
     */
    private int shiJuanDaTiZhuangTai;// 试卷答题状态：0 未作答，1 已交卷待批阅，2 已批阅
    /**
     * An int flag; a missing key reads as 0.
     */
    private int shiJuanDaSanZhuangTai;// 试卷答案是否公开
    private String shiJuanZuoDaRenName;// 作答人
    private String shiJuanZuoDaShiJian;// 作答时间

    public String getWoDeZiYuanId() {
        return woDeZiYuanId;
    }

    public String getZiYuanId() {
        return ziYuanId;
    }

    public String getBiaoTi() {
        return biaoTi;
    }

    public String getMiaoShu() {
        return miaoShu;
    }

    public String getUrl() {
        return url;
    }

    public String getTuoZhanMing() {
        return tuoZhanMing;
    }

    public int getShiFouZipH5BiaoZhi() {
        return shiFouZipH5BiaoZhi;
    }

    public String getBaiDuYunDocId() {
        return baiDuYunDocId;
    }

    public String getHost() {
        return host;
    }

    public String getToken() {
        return token;
    }

    public int getBaiDuYunDocPageCount() {
        return baiDuYunDocPageCount;
    }

    public String getZhiShiDianMingChengs() {
        return zhiShiDianMingChengs;
    }

    public String getZiYuanTuPian() {
        return ziYuanTuPian;
    }

    public String getChuangJianShiJian() {
        return chuangJianShiJian;
    }

    public String getXueDuan() {
        return xueDuan;
    }

    public String getNianJi() {
        return nianJi;
    }

    public String getXueKe() {
        return xueKe;
    }

    public String getZiYuanLaiYuan() {
        return ziYuanLaiYuan;
    }

    public int getShiFouXiaJia() {
        return shiFouXiaJia;
    }

    public Integer getLiuLanRenShu() {
        return liuLanRenShu;
    }

    public Integer getFaSongRenShu() {
        return faSongRenShu;
    }

    public List<BiaoQianInfo> getSuoShuBiaoQianList() {
        return suoShuBiaoQianList;
    }

    public String getShiTiNeiRong() {
        return shiTiNeiRong;
    }

    public int getShiJuanDaTiZhuangTai() {
        return shiJuanDaTiZhuangTai;
    }

    public int getShiJuanDaSanZhuangTai() {
        return shiJuanDaSanZhuangTai;
    }

    public String getShiJuanZuoDaRenName() {
        return shiJuanZuoDaRenName;
    }

    public String getShiJuanZuoDaShiJian() {
        return shiJuanZuoDaShiJian;
    }
}
