/*
 * Course detail reply: code, msg and one DataBean with the course's text, price, media, counts,
 * teachers in teaList and lessons in curriculum. CurriculumBean is serializable too, so the whole
 * detail goes through Java serialization. The outer reply class is not serializable, so pass
 * getData() rather than the whole reply. reviewState is the only field with a setter.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 精品课(营课)详情 primeCourse/primeCourseDatil：code 为 0 时 data 是课程详情。
 * DataBean 和 TeaListBean 作为 Serializable 在页面间传递。
 */
public class YingkeDetailBean {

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
     * Java serialization of a DataBean also writes teaList and curriculum; both element types
     * implement Serializable.
     */
    public static class DataBean implements Serializable {
        /** 班级id，选助教、下单时用 */
        private String classId;
        private String courseName;
        /** 团购价(元) */
        private String groupTicketPrice;
        private String videoUrl;
        /** 图片，多张用逗号分隔 */
        private String images;
        private String courseDescription;
        private String companyName;
        private String sectionStr;
        private String subjectStr;
        /** 课时数 */
        private int times;
        /** 1-已上映 */
        private int isrepeat;
        /** 上映申请：0-已申请 1-可上映 3-无权限 */
        private int reviewState;
        private List<TeaListBean> teaList;
        private List<CurriculumBean> curriculum;

        public String getClassId() {
            return classId;
        }

        public String getCourseName() {
            return courseName;
        }

        /**
         * Price as text; arithmetic needs a parse such as new BigDecimal(price), which throws on
         * null or non-numeric input.
         */
        public String getGroupTicketPrice() {
            return groupTicketPrice;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        /**
         * Split on "," to get the addresses: "a.jpg,b.jpg" gives two, while "".split(",") gives
         * one empty entry, so drop blanks before loading.
         */
        public String getImages() {
            return images;
        }

        public String getCourseDescription() {
            return courseDescription;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getSectionStr() {
            return sectionStr;
        }

        public String getSubjectStr() {
            return subjectStr;
        }

        /**
         * 0 when absent, so a count label shows zero lessons rather than failing.
         */
        public int getTimes() {
            return times;
        }

        /**
         * Only 1 has a stated meaning; other values pass through unchecked.
         */
        public int getIsrepeat() {
            return isrepeat;
        }

        public int getReviewState() {
            return reviewState;
        }

        /**
         * Lets a screen update the apply state in place after a request, for example from 1 to 0,
         * without fetching the detail again.
         */
        public void setReviewState(int reviewState) {
            this.reviewState = reviewState;
        }

        public List<TeaListBean> getTeaList() {
            return teaList;
        }

        public List<CurriculumBean> getCurriculum() {
            return curriculum;
        }

        /**
         * 课程目录的一节
         */
        public static class CurriculumBean implements Serializable {
            private String theme;
            private String date;
            private String week;
            private String startTime;
            private String endTime;
            private String teaName;

            public String getTheme() {
                return theme;
            }

            public String getDate() {
                return date;
            }

            public String getWeek() {
                return week;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getTeaName() {
                return teaName;
            }
        }

        /**
         * 授课老师
         */
        public static class TeaListBean implements Serializable {
            private String teacherId;
            private String teacherName;
            private String teacherImage;
            /** 教龄(年) */
            private String teachingYear;
            private String teacherIntroduction;

            public String getTeacherId() {
                return teacherId;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherImage() {
                return teacherImage;
            }

            /**
             * Text, not a number: Integer.parseInt on it throws for null or for non-digit text
             * such as "3.5".
             */
            public String getTeachingYear() {
                return teachingYear;
            }

            public String getTeacherIntroduction() {
                return teacherIntroduction;
            }
        }
    }
}
