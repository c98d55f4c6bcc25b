/*
 * Holds a class-order details response with a String code and message and a list whose entries
 * each describe one order. Each entry gives the order number, status label, source, fees, student
 * contact, level, grade, subject, teacher, hours, sessions and creation time. All fields are
 * read-only and set by deserialization. Because code is a String, checks against it must compare
 * text, not numbers.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 拼课订单详情 keTangDingDanXiangQing：code 为 "1" 时 list 的第一项是这张订单。
 */
public class PkOrderDetailsBean {

    private String code;
    private String message;
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String dingDanBianHao;
        private String dingDanZhuangTaiBiaoQian;
        /** 1-来自ERP，金额在ERP查看 */
        private int dingDanLaiYuan;
        /**
         * Fee amounts are doubles, so any arithmetic on them can carry binary rounding error (0.1
         * + 0.2 gives 0.30000000000000004); format them before display.
         */
        private double dingDanZongFeiYong;
        /** 学员(家长)头像、姓名、电话 */
        private String touXiangUrl;
        private String xingMing;
        private String dianHua;
        private String xueDuan;
        private String nianJi;
        private String xueKe;
        private String laoShiXingMing;
        /** 总课时 */
        private double zongKeShi;
        /** 课次 */
        private int keCi;
        private String chuangJianShiJian;
        private double daiJinQuanZongFeiYong;
        private double changDiZongFeiYong;
        private double shiJiFuKuanZongFeiYong;

        public String getDingDanBianHao() {
            return dingDanBianHao;
        }

        public String getDingDanZhuangTaiBiaoQian() {
            return dingDanZhuangTaiBiaoQian;
        }

        public int getDingDanLaiYuan() {
            return dingDanLaiYuan;
        }

        public double getDingDanZongFeiYong() {
            return dingDanZongFeiYong;
        }

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public String getXingMing() {
            return xingMing;
        }

        public String getDianHua() {
            return dianHua;
        }

        public String getXueDuan() {
            return xueDuan;
        }

        public String getNianJi() {
            return nianJi;
        }

        public String getXueKe() {
            return xueKe;
        }

        public String getLaoShiXingMing() {
            return laoShiXingMing;
        }

        public double getZongKeShi() {
            return zongKeShi;
        }

        public int getKeCi() {
            return keCi;
        }

        public String getChuangJianShiJian() {
            return chuangJianShiJian;
        }

        public double getDaiJinQuanZongFeiYong() {
            return daiJinQuanZongFeiYong;
        }

        public double getChangDiZongFeiYong() {
            return changDiZongFeiYong;
        }

        public double getShiJiFuKuanZongFeiYong() {
            return shiJiFuKuanZongFeiYong;
        }
    }
}
