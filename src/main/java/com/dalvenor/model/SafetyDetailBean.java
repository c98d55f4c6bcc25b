/*
 * Holds one day's safety record: code and message, then the student, the organization and the
 * date, with two lists: the day's class sessions and the check-in and pick-up entries. Every field
 * has only a getter and reads as null, or 0 for code, until filled.
 */
package com.dalvenor.model;

import java.util.List;

/**
 * 学生一天的安全记录（public2_1_0/studentSafeRecord2）：学生、机构、日期（now，yyyy-MM-dd），
 * 当天的课次和签到/接送记录。code 为 0 表示成功。
 */
public class SafetyDetailBean {

    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String stuName;
        private String orgName;
        private String now;
        /** 家长姓名，扫一扫 / 碰一碰的记录上显示 */
        private String parName;
        private List<KeciEntity> keCi;
        /**
         * Entries in jiLu are separate from the sessions in keCi; a JiLuEntity refers to its
         * session only through the text in name.
         */
        private List<JiLuEntity> jiLu;

        public String getStuName() {
            return stuName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getNow() {
            return now;
        }

        public String getParName() {
            return parName;
        }

        public List<KeciEntity> getKeCi() {
            return keCi;
        }

        public List<JiLuEntity> getJiLu() {
            return jiLu;
        }

        /**
         * Mirrors PengResultBean's KeCiEntity field for field.
         */
        public static class KeciEntity {
            private String startTime;
            private String endTime;
            private String banJiMingCheng;

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getBanJiMingCheng() {
                return banJiMingCheng;
            }
        }

        public static class JiLuEntity {
            /**
             * The time is a plain string; nothing here parses it.
             */
            private String time;
            /** 扫一扫、碰一碰、指纹打卡、课堂点名 */
            private String type;
            /** 记录所在的班级（课次） */
            private String name;

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }
        }
    }
}
