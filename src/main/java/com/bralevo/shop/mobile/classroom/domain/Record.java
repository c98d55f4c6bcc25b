/*
 * Holds the follow-up records response, unwrapped as data and then frlist. Each record gives its
 * creation time, its content text and a state code.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 意向的历史跟进记录（intention/records）
 */
public class Record {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FrlistBean> frlist;

        public List<FrlistBean> getFrlist() {
            return frlist;
        }

        public static class FrlistBean {
            private String createTime;
            private String content;
            /**
             * An int, so a missing key reads as 0, which is the same as the first listed value.
             */
            private int state;// 0-未联系，1-有意向，2-无意向，3-试听，4-入学

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public int getState() {
                return state;
            }
        }
    }
}
