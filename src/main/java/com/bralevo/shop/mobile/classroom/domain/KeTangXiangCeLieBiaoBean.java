/*
 * Holds a result with a code, a message, a count and a list of ListEntity items, each item storing
 * two id strings, an int and a URL string. Both classes only assign fields in setters and return
 * them in getters, so fields can be set in any order.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class KeTangXiangCeLieBiaoBean {

    private String code;
    private String message;
    /**
     * Kept apart from list: nothing here derives it from the list size, so the two values can
     * disagree.
     */
    private int tuPianCount;
    private List<ListEntity> list;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTuPianCount(int tuPianCount) {
        this.tuPianCount = tuPianCount;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getList.
     */
    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTuPianCount() {
        return tuPianCount;
    }

    /**
     * Returns the stored reference, which is null until setList runs.
     */
    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Static, so items can be built without an outer instance.
     */
    public static class ListEntity {

        private String tuPianId;
        /**
         * Defaults to 0 when unset, which cannot be told apart from an explicit 0.
         */
        private int leiXing;
        private String keTangTuPianUrl;
        private String keTangId;

        public void setTuPianId(String tuPianId) {
            this.tuPianId = tuPianId;
        }

        public void setLeiXing(int leiXing) {
            this.leiXing = leiXing;
        }

        public void setKeTangTuPianUrl(String keTangTuPianUrl) {
            this.keTangTuPianUrl = keTangTuPianUrl;
        }

        public void setKeTangId(String keTangId) {
            this.keTangId = keTangId;
        }

        public String getTuPianId() {
            return tuPianId;
        }

        public int getLeiXing() {
            return leiXing;
        }

        public String getKeTangTuPianUrl() {
            return keTangTuPianUrl;
        }

        public String getKeTangId() {
            return keTangId;
        }
    }
}
