/*
 * Holds the parsed scan result: a top-level code and message, then the parent's details, with a
 * list of children and each child's class sessions for the day. Every field except checked has
 * only a getter. Fields read as null, or 0 for code, until filled.
 */
package com.dalvenor.model;

import java.util.List;

/**
 * 扫码结果（public2_1_0/sweepPageV2、studentSweep2）：来接送的家长，以及他可以接送的孩子和孩子当天的课次。
 * code 为 0 表示成功。
 */
public class PengResultBean {

    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String parentName;
        private String phone;
        /** 头像的相对地址，页面前面拼上图片服务器 */
        private String parentImage;
        /** 与孩子的关系，如“奶奶”；为空时页面不显示这一行 */
        private String relationship;
        /**
         * The children listed for this parent; each StudentEntity also carries the page's
         * selection flag.
         */
        private List<StudentEntity> student;

        public String getParentName() {
            return parentName;
        }

        public String getPhone() {
            return phone;
        }

        public String getParentImage() {
            return parentImage;
        }

        public String getRelationship() {
            return relationship;
        }

        public List<StudentEntity> getStudent() {
            return student;
        }

        public static class StudentEntity {
            private String studentId;
            private String stuName;
            /** 完整地址或相对地址（不含 http 时页面拼上图片服务器） */
            private String stuImage;
            /**
             * Sessions for this child; KeCiEntity has the same three fields as SafetyDetailBean's
             * KeciEntity but is a separate class.
             */
            private List<KeCiEntity> keCi;
            /** 页面上是否勾选了这个孩子，不来自服务器 */
            private boolean checked;

            public String getStudentId() {
                return studentId;
            }

            public String getStuName() {
                return stuName;
            }

            public String getStuImage() {
                return stuImage;
            }

            public List<KeCiEntity> getKeCi() {
                return keCi;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * The only setter in the bean, so the selection state lives on the same objects the
             * list shows.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public static class KeCiEntity {
                private String startTime;
                private String endTime;
                private String banJiMingCheng;

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getBanJiMingCheng() {
                    return banJiMingCheng;
                }
            }
        }
    }
}
