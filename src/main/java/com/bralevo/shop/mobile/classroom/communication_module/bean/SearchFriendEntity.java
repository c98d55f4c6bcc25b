/*
 * A read-only holder for a user search. Callers have to check getData for null before reading any
 * field of DataBean.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

/**
 * 按手机号搜索用户（centerDirectoryService/searchFriend）的返回：code 0 且 data 不为空表示找到
 */
public class SearchFriendEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every DataBean field is a String, including the friend flag below, and its values come
         * from the server.
         */
        private String phone;
        // 是否已是好友
        private String haoYouBiaoZhi;
        private String touXiangUrl;
        private String xianShiMing;
        /**
         * yongHuMing and xianShiMing are separate fields. ChatActivity_Yjj uses an xianShiMing
         * extra as its title and falls back to the id when it is empty.
         */
        private String yongHuMing;

        public String getPhone() {
            return phone;
        }

        public String getHaoYouBiaoZhi() {
            return haoYouBiaoZhi;
        }

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public String getXianShiMing() {
            return xianShiMing;
        }

        public String getYongHuMing() {
            return yongHuMing;
        }
    }
}
