/*
 * Holds a parsed response as plain data: a numeric code and a message at the top, and under data a
 * list of teaching-point entries, each with an id, a name and an int state. Every field has a
 * getter and a setter and nothing is computed, so the values are exactly what the parser or a
 * caller set.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 教学点列表（已为机构老师的机构）；state 为 1 的一项是选中的教学点
 */
public class MyPoint {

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

    public static class DataBean {
        /**
         * Stays null when the response has no such list, so check it before iterating.
         */
        private List<OListBean> oList;

        public List<OListBean> getOList() {
            return oList;
        }

        public void setOList(List<OListBean> oList) {
            this.oList = oList;
        }

        public static class OListBean {
            /** 机构 id */
            private String id;
            private String name;
            /** 1 选中，0 未选中 */
            private int state;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
