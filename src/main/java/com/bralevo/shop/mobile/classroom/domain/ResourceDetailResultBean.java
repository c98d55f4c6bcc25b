/*
 * Holds a video resource detail response: a String code and message, an update flag as text, the
 * matching market resource id and a list of resource entries. Each entry has an id, title,
 * description, knowledge points, cover, creation time, source, counts and tags.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 视频资源详情接口的返回：资源（list 的第一条）和是否需要从市场更新
 */
public class ResourceDetailResultBean {
    private String code;
    private String message;
    /**
     * Kept as a String, so the update check must compare against "1" as text.
     */
    private String shiFouXuYaoGengXin;// 1 需要更新 0 不需要
    private String shiChangZiYuanId;
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getShiFouXuYaoGengXin() {
        return shiFouXuYaoGengXin;
    }

    public String getShiChangZiYuanId() {
        return shiChangZiYuanId;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String woDeZiYuanId;
        private String biaoTi;
        private String miaoShu;
        /**
         * Splitting on commas gives the separate names, but an empty string still gives one empty
         * name with String.split.
         */
        private String zhiShiDianMingChengs;// 知识点，逗号分隔
        private String ziYuanTuPian;// 封面
        private String chuangJianShiJian;
        private String ziYuanLaiYuan;// 来源：原创、获取、市场
        /**
         * The counts are boxed Integer, so a missing or null value stays null instead of becoming
         * 0; unboxing a null throws NullPointerException.
         */
        private Integer liuLanRenShu;
        private Integer faSongRenShu;
        private List<BiaoQianInfo> suoShuBiaoQianList;

        public String getWoDeZiYuanId() {
            return woDeZiYuanId;
        }

        public String getBiaoTi() {
            return biaoTi;
        }

        public String getMiaoShu() {
            return miaoShu;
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

        public String getZiYuanLaiYuan() {
            return ziYuanLaiYuan;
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
    }
}
