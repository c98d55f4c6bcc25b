/*
 * Models the friend-list reply: a status code and message, then data holding a count of new friend
 * requests and the list of friends. Each friend's fields are public and also read through getters.
 * Only sortLetters is meant to be written locally, through its setter, after parsing. Nothing is
 * validated, so data, the list and any field may be null.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 通讯录（好友列表）接口 centerDirectoryService/huoQuHaoYouLieBiao 的返回
 */
public class ContactsBookBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * xinPengYouShu defaults to 0 when the reply omits it, which cannot be told apart from having
     * no new requests.
     */
    public static class DataBean {
        // 新朋友（未处理的好友申请）数
        private int xinPengYouShu;
        // 好友列表
        private List<HaoYouBean> haoYouLieBiao;

        public int getXinPengYouShu() {
            return xinPengYouShu;
        }

        public void setXinPengYouShu(int xinPengYouShu) {
            this.xinPengYouShu = xinPengYouShu;
        }

        public List<HaoYouBean> getHaoYouLieBiao() {
            return haoYouLieBiao;
        }

        public void setHaoYouLieBiao(List<HaoYouBean> haoYouLieBiao) {
            this.haoYouLieBiao = haoYouLieBiao;
        }

        /**
         * 好友
         */
        public static class HaoYouBean {
            // 好友的用户id（环信id）
            public String yongHuId;
            // 用户名
            public String yongHuMing;
            // 显示名
            public String xianShiMing;
            // 头像
            public String touXiangUrl;
            // 手机号码
            public String shouJiHaoMa;
            // 首字母（本地排序用，不来自接口）
            public String sortLetters;

            public String getYongHuId() {
                return yongHuId;
            }

            public String getYongHuMing() {
                return yongHuMing;
            }

            public String getXianShiMing() {
                return xianShiMing;
            }

            public String getTouXiangUrl() {
                return touXiangUrl;
            }

            public String getShouJiHaoMa() {
                return shouJiHaoMa;
            }

            public String getSortLetters() {
                return sortLetters;
            }

            /**
             * Until this is called the value is null, so any sort or index built on it must either
             * handle null or fill every entry first.
             */
            public void setSortLetters(String sortLetters) {
                this.sortLetters = sortLetters;
            }
        }
    }
}
