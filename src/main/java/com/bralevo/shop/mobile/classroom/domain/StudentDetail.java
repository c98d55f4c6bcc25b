/*
 * Pre-registration detail reply: code, then data holding one RegDetailVoBean with parent, student,
 * course and payment fields. Everything is read-only; reach the fields through
 * getData().getRegDetailVo(), checking each step for null.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * 预报名详情（studentDetail），code 0 为成功
 */
public class StudentDetail {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private RegDetailVoBean regDetailVo;

        public RegDetailVoBean getRegDetailVo() {
            return regDetailVo;
        }

        /**
         * The single record inside data; all ten of its fields are read-only.
         */
        public static class RegDetailVoBean {
            private String parentName;
            private String phone;
            private String studentName;
            private String remark;// 学生备注信息
            private String courseName;
            private String image;// 课程图片
            private String avatar;// 家长头像
            /**
             * Money is held as int, so fractions can't be represented; paymoney and saleMoney are
             * 0 when absent.
             */
            private int paymoney;// 订金
            private int saleMoney;// 抵扣课程金额
            /**
             * Nothing here checks the 0-4 range; any other int passes through.
             */
            private int state;// 跟进状态 0-4

            public String getParentName() {
                return parentName;
            }

            public String getPhone() {
                return phone;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getRemark() {
                return remark;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getImage() {
                return image;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getPaymoney() {
                return paymoney;
            }

            public int getSaleMoney() {
                return saleMoney;
            }

            public int getState() {
                return state;
            }
        }
    }
}
