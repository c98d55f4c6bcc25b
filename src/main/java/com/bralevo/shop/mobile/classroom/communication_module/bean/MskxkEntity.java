/*
 * A parsed subject list with an int code and a data list. Each DataBean pairs an id and name from
 * the reply with state and select, which callers write through setters.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

/**
 * 科目列表 public2_1_0/getSubject：id 和名称；state、select 记录选择框里的状态。
 */
public class MskxkEntity {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * state has a setter but no getter, so nothing outside this class can read it.
         */
        private int state;
        /**
         * Defaults to false, so a parsed item starts unselected unless the reply includes select.
         */
        private boolean select;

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

        public void setState(int state) {
            this.state = state;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
