/*
 * Course-choice reply: code, then data wrapping a list of ListBean courses. ListBean has setters
 * for id and name as well as for select and state, so entries can also be built locally.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 报名课程列表（regCourseList）：预报名涉及的课程，code 0 为成功
 */
public class YbmName {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only wraps list; getData() is null when the reply carries no data.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** 一门课程；select、state 是选择弹窗里的界面状态 */
        public static class ListBean {
            private String id;
            private String name;
            /**
             * select starts false and state starts 0 on each new object; nothing here keeps only
             * one entry selected.
             */
            private boolean select;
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

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
