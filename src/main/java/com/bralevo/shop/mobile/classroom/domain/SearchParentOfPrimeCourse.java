/*
 * Holds a sign-up detail response: an int code and, under data, one parent record with name,
 * avatar, amount and time, plus the list of course sessions. Each session gives its date, weekday,
 * start and end time, topic and state. All fields are read-only after parsing.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 营课报名详情 primeCourse/searchParentOfPrimeCourse：报名的家长(pov)和课程的课次。
 */
public class SearchParentOfPrimeCourse {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PovBean pov;
        private List<CurriculumBean> curriculum;

        public PovBean getPov() {
            return pov;
        }

        public List<CurriculumBean> getCurriculum() {
            return curriculum;
        }

        public static class PovBean {
            private String parentName;
            private String avatar;
            /**
             * The amount and the time are Strings kept exactly as sent; nothing here parses them.
             */
            private String money;
            private String createTime;

            public String getParentName() {
                return parentName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getMoney() {
                return money;
            }

            public String getCreateTime() {
                return createTime;
            }
        }

        public static class CurriculumBean {
            /** 上课日期 */
            private String curriculumDate1;
            /** 星期 */
            private String xingqi;
            /**
             * The start and end times are separate strings, and this class does not check that the
             * start comes before the end.
             */
            private String startTime;
            private String endTime;
            /** 课次主题 */
            private String name;
            /** 1 未上，其他已上过 */
            private int state;

            public String getCurriculumDate1() {
                return curriculumDate1;
            }

            public String getXingqi() {
                return xingqi;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getName() {
                return name;
            }

            public int getState() {
                return state;
            }
        }
    }
}
