/*
 * Holds a response with a String code, a message and a list of ListBean rows; each row has a date,
 * an int total and a list of BangdingListBean entries with a String agentName, an int count and an
 * image URL. Every level is a plain getter and setter pair, so nothing here computes totals or
 * checks values.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class BangdingShu {


    /**
     * code : 0
     * message : 获取成功
     * list : [{"date":"2019-1-26","zongBangDingShu":8,"bangdingList":[{"agentName":"赵六1","bangDingShu":1},{"agentName":"赵六","bangDingShu":7}]},{"date":"2019-1-25","zongBangDingShu":9,"bangdingList":[{"agentName":"赵六1","bangDingShu":3},{"agentName":"赵六","bangDingShu":6}]}]
     */

    private String code;
    private String message;
    private List<ListBean> list;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * code is a String, so the sample's 0 arrives as "0"; compare with "0".equals(getCode())
     * rather than ==, which tests identity.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * date : 2019-1-26
         * zongBangDingShu : 8
         * bangdingList : [{"agentName":"赵六1","bangDingShu":1},{"agentName":"赵六","bangDingShu":7}]
         */

        private String date;
        /**
         * Nothing links this value to bangdingList: in the sample it equals the sum of the
         * entries, 1 + 7 = 8 and 3 + 6 = 9, but any change to the entries leaves it unchanged
         * until it is set again.
         */
        private int zongBangDingShu;
        private List<BangdingListBean> bangdingList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getZongBangDingShu() {
            return zongBangDingShu;
        }

        public void setZongBangDingShu(int zongBangDingShu) {
            this.zongBangDingShu = zongBangDingShu;
        }

        public List<BangdingListBean> getBangdingList() {
            return bangdingList;
        }

        public void setBangdingList(List<BangdingListBean> bangdingList) {
            this.bangdingList = bangdingList;
        }

        public static class BangdingListBean {
            /**
             * agentName : 赵六1
             * bangDingShu : 1
             */

            private String agentName;
            private int bangDingShu;
            /**
             * Absent from the sample in the comment above, so it stays null unless set.
             */
            private String touXiangUrl;

            public String getTouXiangUrl() {
                return touXiangUrl;
            }

            public void setTouXiangUrl(String touXiangUrl) {
                this.touXiangUrl = touXiangUrl;
            }

            public String getAgentName() {
                return agentName;
            }

            public void setAgentName(String agentName) {
                this.agentName = agentName;
            }

            public int getBangDingShu() {
                return bangDingShu;
            }

            public void setBangDingShu(int bangDingShu) {
                this.bangDingShu = bangDingShu;
            }
        }
    }
}
