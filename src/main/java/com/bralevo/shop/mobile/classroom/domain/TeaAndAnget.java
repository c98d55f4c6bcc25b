/*
 * Teacher-and-agent list reply: code, msg and a list of DataBean people. Server fields are
 * read-only. state alone has a setter and is 0 on a new object, so rows start unselected until
 * setState(1).
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 机构的老师和经纪人列表（teaAndAngetList），code 0 为成功
 */
public class TeaAndAnget {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userName;// 登录名
        private String name;
        private String avatar;
        private int state;// 1 为选中（界面状态）

        public String getUserName() {
            return userName;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getState() {
            return state;
        }

        /**
         * Changes only this row; keeping a single selection means resetting the other rows as
         * well.
         */
        public void setState(int state) {
            this.state = state;
        }
    }
}
