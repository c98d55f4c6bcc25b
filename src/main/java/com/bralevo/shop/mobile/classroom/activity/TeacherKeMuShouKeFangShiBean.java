/*
 * Holds one teacher's price for each of four teaching modes within one stage, grade and subject.
 * ListEntity has getters only and no setters, so code outside the class cannot change a price once
 * the object has been filled.
 */
package com.bralevo.shop.mobile.classroom.activity;

/**
 * 老师某个学段、年级、学科的各授课方式价格；价格为 -1 表示不提供该方式
 */
public class TeacherKeMuShouKeFangShiBean {

    /**
     * One entry per stage, grade and subject combination; the outer class declares no fields of
     * its own and only serves as a namespace.
     */
    public static class ListEntity {
        private int xueDuan;
        private int nianJi;
        private int xueKe;
        /**
         * The four prices are doubles compared against the -1 sentinel, so callers must test for
         * -1 before formatting or summing a price.
         */
        private double xieShangKeTangJiaGe;//认证课堂
        private double shiPinJiaGe;//视频辅导
        private double laoShiShangMenJiaGe;//老师上门
        private double xueShengShangMenJiaGe;//学生上门

        public int getXueDuan() {
            return xueDuan;
        }

        public int getNianJi() {
            return nianJi;
        }

        public int getXueKe() {
            return xueKe;
        }

        public double getXieShangKeTangJiaGe() {
            return xieShangKeTangJiaGe;
        }

        public double getShiPinJiaGe() {
            return shiPinJiaGe;
        }

        public double getLaoShiShangMenJiaGe() {
            return laoShiShangMenJiaGe;
        }

        public double getXueShengShangMenJiaGe() {
            return xueShengShangMenJiaGe;
        }
    }
}
