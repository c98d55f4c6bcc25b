/*
 * Reply listing entries: code and msg at the top, and data wrapping teachTimeScene. Each entry
 * carries its author (userName plus a UserBean), text, course fields, submission counts and a tsp
 * list of image beans. Every class here is a read-only getter bean. An image address is reached by
 * getData().getTeachTimeScene().get(i).getTsp().get(j).getQiniuPhotoUrl(), with a null check at
 * each step.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 课次的精彩瞬间 / 班级作业列表（class/v1/timescene 的应答）
 */
public class Shijin {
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

    /**
     * Extra level between the reply and the list; getData() is null if the reply has no data
     * object.
     */
    public static class DataBean {
        private List<TeachTimeSceneBean> teachTimeScene;

        public List<TeachTimeSceneBean> getTeachTimeScene() {
            return teachTimeScene;
        }

        /** 一条精彩瞬间或作业 */
        public static class TeachTimeSceneBean {
            private String id;
            /** 发布人的账号名 */
            private String userName;
            /**
             * Separate from userName: user gives the display name and avatar, while userName holds
             * the account string.
             */
            private UserBean user;
            private String content;
            private String createTime;
            /** 0一对一 1小组课 2多科强化班 3影课 4托管 */
            private int courseType;
            private String section;
            private String grade;
            private String subject;
            private String keCiId;
            private String erpDaKeCiId;
            /** 已交作业人数 / 应交人数 */
            private int submitCount;
            /**
             * Pairs with submitCount for progress such as 3/10. allCount may be 0, so guard any
             * ratio, since integer division by zero throws ArithmeticException.
             */
            private int allCount;
            /**
             * Images in list order; null when the entry carries none, so check before iterating.
             */
            private List<TspBean> tsp;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public UserBean getUser() {
                return user;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Plain int with no constants defined here; values outside the listed codes pass
             * through unchecked.
             */
            public int getCourseType() {
                return courseType;
            }

            public String getSection() {
                return section;
            }

            public String getGrade() {
                return grade;
            }

            public String getSubject() {
                return subject;
            }

            public String getKeCiId() {
                return keCiId;
            }

            public String getErpDaKeCiId() {
                return erpDaKeCiId;
            }

            public int getSubmitCount() {
                return submitCount;
            }

            public int getAllCount() {
                return allCount;
            }

            public List<TspBean> getTsp() {
                return tsp;
            }

            public static class UserBean {
                private String name;
                private String avatar;

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }
            }

            /** 一张图片 */
            public static class TspBean {
                private String qiniuPhotoUrl;

                public String getQiniuPhotoUrl() {
                    return qiniuPhotoUrl;
                }
            }
        }
    }
}
