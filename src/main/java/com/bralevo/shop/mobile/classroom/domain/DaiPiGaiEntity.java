/*
 * Holds grading results for one paper: its id and a list of graded questions. Each question
 * carries its id, a sub-question flag and its SubListEntity entries. Both lists are stored and
 * returned by reference, so changes made through a getter alter this object.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

/**
 * 试卷批阅结果（piYueJson）：试卷id 和每道已批阅主观题的小题得分与点评
 */
public class DaiPiGaiEntity {
    private String shiJuanId;
    private List<ShiTiListEntity> shiTiList;

    public String getShiJuanId() {
        return shiJuanId;
    }

    public void setShiJuanId(String shiJuanId) {
        this.shiJuanId = shiJuanId;
    }

    public List<ShiTiListEntity> getShiTiList() {
        return shiTiList;
    }

    public void setShiTiList(List<ShiTiListEntity> shiTiList) {
        this.shiTiList = shiTiList;
    }

    /**
     * 一道题的批阅
     */
    public static class ShiTiListEntity {
        private String shiTiId;
        /**
         * The flag is held as a String, so compare it as text; the class does not parse it.
         */
        private String shiFouYouZiTi;
        private List<SubListEntity> sub;

        public String getShiTiId() {
            return shiTiId;
        }

        public void setShiTiId(String shiTiId) {
            this.shiTiId = shiTiId;
        }

        public String getShiFouYouZiTi() {
            return shiFouYouZiTi;
        }

        public void setShiFouYouZiTi(String shiFouYouZiTi) {
            this.shiFouYouZiTi = shiFouYouZiTi;
        }

        public List<SubListEntity> getSub() {
            return sub;
        }

        public void setSub(List<SubListEntity> sub) {
            this.sub = sub;
        }
    }
}
