/*
 * Serializable holder for the fields of a course being added, read through getters, with the
 * introduction texts grouped in the nested CourseJJ. Because the whole object is serialized when
 * passed in an Intent, every field type, including CourseJJ, must also be serializable.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

/**
 * 添加课程时填写的课程信息（随 Intent 传给预览页）
 */
public class AddCourse implements Serializable {
    /**
     * All values except youhui are kept as strings, including counts, prices, times and discounts,
     * so any conversion to numbers or dates is up to the code that reads them.
     */
    private String name;//课程名称
    private String image;//课程封面
    /**
     * Several choices are stored as an id plus the matching display text, such as subjectId and
     * subjectText, so the id can be sent and the text shown without a lookup.
     */
    private String subjectId;//辅导类型
    private String subjectText;
    private String sectionId;//学段
    private String sectionText;
    private String grade;//年级
    private String gradeText;
    private String keci;//课次
    private String keciTime;//课程时长
    private String price;//课程价格
    private String startTime;//有效期开始时间
    private String endTime;//有效期结束时间
    private boolean youhui;//是否支持优惠
    /**
     * The deposit and the two discount fields sit next to youhui, the flag for whether discounts
     * are supported.
     */
    private String dingjin;//定金
    private String min_zhekou;//最小折扣
    private String default_zhekou;//最大折扣
    private String org_id;//机构
    /**
     * Serialized together with the course, so the introduction travels in the same Intent extra.
     */
    private CourseJJ courseJJ;//课程简介

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectText() {
        return subjectText;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionText() {
        return sectionText;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeText() {
        return gradeText;
    }

    public String getKeci() {
        return keci;
    }

    public String getKeciTime() {
        return keciTime;
    }

    public String getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isYouhui() {
        return youhui;
    }

    public String getDingjin() {
        return dingjin;
    }

    public String getMin_zhekou() {
        return min_zhekou;
    }

    public String getDefault_zhekou() {
        return default_zhekou;
    }

    public String getOrg_id() {
        return org_id;
    }

    public CourseJJ getCourseJJ() {
        return courseJJ;
    }

    /** 课程简介：概要、特色和三个自定义栏目 */
    public static class CourseJJ implements Serializable {
        private String jj_gaiyao;
        private String jj_tedian;
        /**
         * The custom sections are numbered fields 1 to 3 rather than a list, so adding a fourth
         * needs new fields and getters.
         */
        private String jj_zidingyi1_title;
        private String jj_zidingyi1_content;
        private String jj_zidingyi2_title;
        private String jj_zidingyi2_content;
        private String jj_zidingyi3_title;
        private String jj_zidingyi3_content;

        public String getJj_gaiyao() {
            return jj_gaiyao;
        }

        public String getJj_tedian() {
            return jj_tedian;
        }

        public String getJj_zidingyi1_title() {
            return jj_zidingyi1_title;
        }

        public String getJj_zidingyi1_content() {
            return jj_zidingyi1_content;
        }

        public String getJj_zidingyi2_title() {
            return jj_zidingyi2_title;
        }

        public String getJj_zidingyi2_content() {
            return jj_zidingyi2_content;
        }

        public String getJj_zidingyi3_title() {
            return jj_zidingyi3_title;
        }

        public String getJj_zidingyi3_content() {
            return jj_zidingyi3_content;
        }
    }
}
