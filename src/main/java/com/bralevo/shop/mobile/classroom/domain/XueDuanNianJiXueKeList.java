/*
 * Reply with two lists: stages, each carrying its own grades, and a flat list of subjects. Every
 * entry is an int code with a name, and all of them are read-only.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * xueDuanNianJiXueKeList 接口返回：学段（含年级）列表和学科列表，每项是编码和名称
 */
public class XueDuanNianJiXueKeList {
    private int code;
    private List<XueDuanNianJiListBean> xueDuanNianJiList;
    private List<XueKeListBean> xueKeList;

    public int getCode() {
        return code;
    }

    public List<XueDuanNianJiListBean> getXueDuanNianJiList() {
        return xueDuanNianJiList;
    }

    public List<XueKeListBean> getXueKeList() {
        return xueKeList;
    }

    /**
     * 学段及其年级
     */
    public static class XueDuanNianJiListBean {
        /**
         * Belongs to the stage entry and is separate from the reply's own code.
         */
        private int code;
        private String name;
        /**
         * Grades are nested per stage, so looking up a grade name by code means choosing the stage
         * first and then scanning its nianJiList, which may be null.
         */
        private List<NianJiListBean> nianJiList;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<NianJiListBean> getNianJiList() {
            return nianJiList;
        }

        /**
         * 年级
         */
        public static class NianJiListBean {
            private int code;
            private String name;

            public int getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * 学科
     */
    public static class XueKeListBean {
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
