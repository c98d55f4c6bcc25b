/*
 * Models a teacher's monthly timetable: a string code and one entry for each day that has lessons,
 * with its calendar position, lesson count and ids. Fields have getters only, are filled from the
 * reply, and stay 0 or null when absent.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 老师月课表：每个有课的日期一项（日历上的位置、课次数和当天第一个课次）
 */
public class LaoshiMontDate {
    /**
     * code is a String here, not an int, so compare it as text.
     */
    private String code;
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * 几号
         */
        private int dayOfMonth;
        /**
         * 星期几，0 为周一
         */
        private int dayOfWeek;
        /**
         * 日历中的第几行（从 1 起，周一开头）
         */
        private int weekOfMonth;
        private String riQi;
        /**
         * riQi and qiShiRiQi are two separate fields; nothing here keeps them consistent.
         */
        private long qiShiRiQi;
        /**
         * 当天的课次数
         */
        private int keCiZongShu;
        private String keCiId;
        private String erpDaKeBiaoKeCiUuid;
        private int yeWuLeiXing;

        public int getDayOfMonth() {
            return dayOfMonth;
        }

        public int getDayOfWeek() {
            return dayOfWeek;
        }

        /**
         * weekOfMonth starts at 1 while dayOfWeek starts at 0, so in a zero-based grid the cell is
         * row weekOfMonth - 1 and column dayOfWeek.
         */
        public int getWeekOfMonth() {
            return weekOfMonth;
        }

        public String getRiQi() {
            return riQi;
        }

        public long getQiShiRiQi() {
            return qiShiRiQi;
        }

        public int getKeCiZongShu() {
            return keCiZongShu;
        }

        public String getKeCiId() {
            return keCiId;
        }

        public String getErpDaKeBiaoKeCiUuid() {
            return erpDaKeBiaoKeCiUuid;
        }

        public int getYeWuLeiXing() {
            return yeWuLeiXing;
        }
    }
}
