/*
 * Holds an int code, a msg string and a list of DataBean entries; each DataBean carries user and
 * display values plus its own list of NeiRongListBean items. The outer list starts as an empty
 * ArrayList, so getData() returns a list ready to iterate or add to until setData replaces it,
 * possibly with null. The inner neiRongList has no initial value and stays null until
 * setNeiRongList runs. No method computes or checks anything.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.ArrayList;
import java.util.List;

public class NewFriendsBean {

    private int code;
    private String msg;
    /**
     * Initialized here so a fresh instance reports an empty list instead of null; setData stores
     * the given list itself, so a later setData(null) brings null back.
     */
    private List<DataBean> data = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * haoYouBiaoZhi is the only int in DataBean and starts at 0; every other field starts at
         * null.
         */
        private int haoYouBiaoZhi;
        private String id;
        private String image;
        private String name;
        private String yongHuId;
        /**
         * The same liaoTianHaoYouShenQingId name also appears in NeiRongListBean; the two fields
         * are separate and nothing keeps them equal.
         */
        private String liaoTianHaoYouShenQingId;
        private String touXiangUrl;
        private String xianShiMing;
        private String yongHuMing;
        /**
         * Unlike the outer data list, this one is not initialized, so callers must check it for
         * null before iterating.
         */
        private List<NeiRongListBean> neiRongList;

        public String getXianShiMing() {
            return xianShiMing;
        }

        public void setXianShiMing(String mXianShiMing) {
            this.xianShiMing = mXianShiMing;
        }

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public void setTouXiangUrl(String mTouXiangUrl) {
            this.touXiangUrl = mTouXiangUrl;
        }

        public String getLiaoTianHaoYouShenQingId() {
            return liaoTianHaoYouShenQingId;
        }

        public void setLiaoTianHaoYouShenQingId(String mLiaoTianHaoYouShenQingId) {
            this.liaoTianHaoYouShenQingId = mLiaoTianHaoYouShenQingId;
        }

        public String getYongHuMing() {
            return yongHuMing;
        }

        public void setYongHuMing(String mYongHuMing) {
            this.yongHuMing = mYongHuMing;
        }

        public int getHaoYouBiaoZhi() {
            return haoYouBiaoZhi;
        }

        public void setHaoYouBiaoZhi(int haoYouBiaoZhi) {
            this.haoYouBiaoZhi = haoYouBiaoZhi;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getYongHuId() {
            return yongHuId;
        }

        public void setYongHuId(String yongHuId) {
            this.yongHuId = yongHuId;
        }

        public List<NeiRongListBean> getNeiRongList() {
            return neiRongList;
        }

        public void setNeiRongList(List<NeiRongListBean> neiRongList) {
            this.neiRongList = neiRongList;
        }

        public static class NeiRongListBean {

            /**
             * chuangJianShiJian is a String, not a long, so sorting items by it gives text order,
             * which only matches time order if every value uses the same fixed-width format.
             */
            private String chuangJianShiJian;
            private String id;

            /**
             * neiRong and context are two independent String fields; setting one leaves the other
             * unchanged, so code showing an item must choose which to read.
             */
            private String neiRong;
            private String context;
            private String liaoTianHaoYouShenQingId;

            public String getNeiRong() {
                return neiRong;
            }

            public void setNeiRong(String mNeiRong) {
                this.neiRong = mNeiRong;
            }

            public String getLiaoTianHaoYouShenQingId() {
                return liaoTianHaoYouShenQingId;
            }

            public void setLiaoTianHaoYouShenQingId(String mLiaoTianHaoYouShenQingId) {
                this.liaoTianHaoYouShenQingId = mLiaoTianHaoYouShenQingId;
            }

            public String getId() {
                return id;
            }

            public void setId(String mId) {
                this.id = mId;
            }

            public String getChuangJianShiJian() {
                return chuangJianShiJian;
            }

            public void setChuangJianShiJian(String mChuangJianShiJian) {
                this.chuangJianShiJian = mChuangJianShiJian;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }
        }
    }
}
