package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * The 学段/年级/学科 lists (xueDuanNianJiXueKeList), kept on MyApplication and in preferences under
 * "loginBeanStr". Each entry is a code with its display name.
 */
public class LoginBean {
    private List<XueDuanNianJiListEntity> xueDuanNianJiList;
    private List<XueKeListEntity> xueKeList;

    public List<XueDuanNianJiListEntity> getXueDuanNianJiList() {
        return xueDuanNianJiList;
    }

    public List<XueKeListEntity> getXueKeList() {
        return xueKeList;
    }

    /** 学科 (also used for 学段 and 年级 entries): code and name. */
    public static class XueKeListEntity {
        private String code;
        private String name;

        public XueKeListEntity(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /** 学段 with its 学科 and 年级. */
    public static class XueDuanNianJiListEntity extends LoginBean.XueKeListEntity {
        private List<XueKeListEntity> xueKeList;
        private List<NianJiListEntity> nianJiList;

        public XueDuanNianJiListEntity(String code, String name, List<NianJiListEntity> nianJiList) {
            super(code, name);
            this.nianJiList = nianJiList;
        }

        public XueDuanNianJiListEntity(String code, String name, List<XueKeListEntity> xueKeList,
                                       List<NianJiListEntity> nianJiList) {
            this(code, name, nianJiList);
            this.xueKeList = xueKeList;
        }

        public List<XueKeListEntity> getXueKeList() {
            return xueKeList;
        }

        public List<NianJiListEntity> getNianJiList() {
            return nianJiList;
        }

        /** 年级 */
        public static class NianJiListEntity extends LoginBean.XueKeListEntity {
            public NianJiListEntity(String code, String name) {
                super(code, name);
            }
        }

        /** 学科 of this 学段 */
        public static class XueKeListEntity extends LoginBean.XueKeListEntity {
            public XueKeListEntity(String code, String name) {
                super(code, name);
            }
        }
    }
}
