/*
 * Holds a response made of a code string, a message string and a list of nested ListBean entries,
 * each a set of plain fields with no logic. Nothing here checks or converts values: unset strings
 * and lists read as null, and unset numbers read as zero. setList stores the given list reference
 * itself, so later changes to that list show through getList.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

/**
 * 教室相关数据
 */

public class ClassRoomDateBean {

    /**
     * Kept as a String, so any check against a status value has to compare strings, not numbers.
     */
    private String code;
    private String message;
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the outer list. Nine of its twelve fields have both a getter and a setter; the
     * other three have only a getter.
     */
    public static class ListBean {

        /**
         * This field and wifiBiaoZhi read 0 when never set, so an explicit 0 cannot be told apart
         * from an absent value.
         */
        private int dianNaoBiaoZhi;
        private String keTangBeiJingTuUrl;
        private String keTangDiZhi;
        /**
         * Both double fields read 0.0 until assigned, and no method in this class assigns them.
         */
        private double keTangDiZhiJingDu;
        private double keTangDiZhiWeiDu;
        private String keTangFuWuTeSe;
        private String keTangJiaoXueTeSe;
        private String keTangMingCheng;
        private int wifiBiaoZhi;
        private int xiangCeShuLiang;
        private String keTangXingXiangZhaoUrl;
        /**
         * 教室头像的Url
         */
        private String keTangTouXiangUrl;

        public String getKeTangXingXiangZhaoUrl() {
            return keTangXingXiangZhaoUrl;
        }

        public void setKeTangXingXiangZhaoUrl(String mKeTangXingXiangZhaoUrl) {
            keTangXingXiangZhaoUrl = mKeTangXingXiangZhaoUrl;
        }

        /**
         * keTangDiZhi, keTangDiZhiJingDu and keTangDiZhiWeiDu have getters only, so no method here
         * can change them once the object exists.
         */
        public String getKeTangDiZhi() {
            return keTangDiZhi;
        }

        public double getKeTangDiZhiJingDu() {
            return keTangDiZhiJingDu;
        }

        public double getKeTangDiZhiWeiDu() {
            return keTangDiZhiWeiDu;
        }

        public String getKeTangJiaoXueTeSe() {
            return keTangJiaoXueTeSe;
        }

        public void setKeTangJiaoXueTeSe(String mKeTangJiaoXueTeSe) {
            keTangJiaoXueTeSe = mKeTangJiaoXueTeSe;
        }

        public String getKeTangFuWuTeSe() {
            return keTangFuWuTeSe;
        }

        public void setKeTangFuWuTeSe(String mKeTangFuWuTeSe) {
            keTangFuWuTeSe = mKeTangFuWuTeSe;
        }

        public int getWifiBiaoZhi() {
            return wifiBiaoZhi;
        }

        public void setWifiBiaoZhi(int wifiBiaoZhi) {
            this.wifiBiaoZhi = wifiBiaoZhi;
        }

        public int getXiangCeShuLiang() {
            return xiangCeShuLiang;
        }

        public void setXiangCeShuLiang(int xiangCeShuLiang) {
            this.xiangCeShuLiang = xiangCeShuLiang;
        }

        public String getKeTangMingCheng() {
            return keTangMingCheng;
        }

        public void setKeTangMingCheng(String keTangMingCheng) {
            this.keTangMingCheng = keTangMingCheng;
        }

        public String getKeTangBeiJingTuUrl() {
            return keTangBeiJingTuUrl;
        }

        public void setKeTangBeiJingTuUrl(String keTangBeiJingTuUrl) {
            this.keTangBeiJingTuUrl = keTangBeiJingTuUrl;
        }

        public int getDianNaoBiaoZhi() {
            return dianNaoBiaoZhi;
        }

        public void setDianNaoBiaoZhi(int dianNaoBiaoZhi) {
            this.dianNaoBiaoZhi = dianNaoBiaoZhi;
        }

        public String getKeTangTouXiangUrl() {
            return keTangTouXiangUrl;
        }

        public void setKeTangTouXiangUrl(String keTangTouXiangUrl) {
            this.keTangTouXiangUrl = keTangTouXiangUrl;
        }
    }
}
