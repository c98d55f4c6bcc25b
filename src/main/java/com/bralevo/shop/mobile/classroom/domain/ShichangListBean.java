/*
 * Course-market list reply: an int code and a list of DataBean rows, one per course. Every field
 * in both classes is read-only, and neither class implements Serializable.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 精品课市场列表 primeCourse/primeCourseMarket 和搜索 primeCourse/searchPrimeCourse。
 */
public class ShichangListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One course row; int counts such as rNums and opNums stay 0 when the source gives none.
     */
    public static class DataBean {
        private String classId;
        private String courseName;
        private String picture;
        /** 出品机构名称 */
        private String cName;
        /** 报名人数 */
        private int rNums;
        /** 开课(上映)机构数 */
        private int opNums;
        /** 机构团购价 */
        private String groupTicketPrice;
        /** 家长套票价 */
        private String seasonTicketPrice;
        /**
         * Raw text; no date format is checked here, so parse it where a date is needed.
         */
        private String startTime;

        public String getClassId() {
            return classId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getPicture() {
            return picture;
        }

        public String getcName() {
            return cName;
        }

        public int getrNums() {
            return rNums;
        }

        public int getOpNums() {
            return opNums;
        }

        /**
         * Prices are Strings, so sums or comparisons need a parse such as new BigDecimal(price),
         * which throws on null or non-numeric text.
         */
        public String getGroupTicketPrice() {
            return groupTicketPrice;
        }

        public String getSeasonTicketPrice() {
            return seasonTicketPrice;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
