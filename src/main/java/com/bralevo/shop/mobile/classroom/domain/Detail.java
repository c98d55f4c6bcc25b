/*
 * Models the course detail reply: a code, with 0 for success, and data holding the course's name,
 * prices, cover, subject labels, lesson count and length, dates, descriptive texts, three titles
 * and three custom texts. The class has only getters and no constructor, so every field stays 0 or
 * null unless it is filled while the reply is parsed. When the reply has no data object, getData
 * returns null.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * 课程详情（course2_1_0/mydetail 的返回）；code 为 0 表示成功
 */
public class Detail {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * price and deposit are ints, so they hold whole numbers; nothing here converts units.
         */
        private int price;
        private int deposit;//定金
        /**
         * saleMoney comes from the reply as is; nothing here derives it from deposit or price.
         */
        private int saleMoney;//定金可抵扣的金额
        private String coverUrl;
        private String subjectStr;
        private String sectionStr;
        private String gradeStr;
        /**
         * times and duration are plain ints with no unit stated here; a value of 0 means either
         * absent or zero.
         */
        private int times;//课次
        private int duration;//课程时长
        /**
         * startTime and endTime are raw strings; no format is enforced or parsed here.
         */
        private String startTime;
        private String endTime;
        private String description;//课程概要
        private String characteristic;//课程特色
        private String title1;
        private String title2;
        private String title3;
        private String custom1;
        private String custom2;
        private String custom3;

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getDeposit() {
            return deposit;
        }

        public int getSaleMoney() {
            return saleMoney;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getSubjectStr() {
            return subjectStr;
        }

        public String getSectionStr() {
            return sectionStr;
        }

        public String getGradeStr() {
            return gradeStr;
        }

        public int getTimes() {
            return times;
        }

        public int getDuration() {
            return duration;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getDescription() {
            return description;
        }

        public String getCharacteristic() {
            return characteristic;
        }

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }

        public String getTitle3() {
            return title3;
        }

        public String getCustom1() {
            return custom1;
        }

        public String getCustom2() {
            return custom2;
        }

        public String getCustom3() {
            return custom3;
        }
    }
}
