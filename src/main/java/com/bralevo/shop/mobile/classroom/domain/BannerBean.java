/*
 * Holds a String code, a message and a list of ListBean items, each carrying an int lianJieLeiXing
 * and six strings behind getters and setters. Values are only stored and returned, never
 * interpreted, so any branching on lianJieLeiXing happens in callers.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class BannerBean {

    /**
     * code : 0
     * message : 获取成功
     * list : [{"lianJieLeiXing":2,"lunBoGuangGaoId":"9e56040dc6d64df6b0c0c54c258bef07","lianJieId":"3432","biaoTi":"测试轮播图以及链接","tuPianUrl":"http://203.0.113.20:48014/userRes/15153601826680.png","lianJieBiaoTi":"","waiBuUrl":""},{"lianJieLeiXing":2,"lunBoGuangGaoId":"93c2661689a540f08e9cae45658b4bd0","lianJieId":"3434","biaoTi":"0105我的班课(3153363124136)-报告单","tuPianUrl":"http://203.0.113.20:48014/userRes/15153595212174.png","lianJieBiaoTi":"课程表","waiBuUrl":""},{"lianJieLeiXing":2,"lunBoGuangGaoId":"0374bcced91147c1847683841d709dcf","lianJieId":"3434","biaoTi":"0105我的班课(3154522646209)-报告单-","tuPianUrl":"http://203.0.113.20:48014/userRes/15153601826680.png","lianJieBiaoTi":"测试数据分析","waiBuUrl":""}]
     */

    private String code;
    private String message;
    /**
     * getList returns this same List object, not a copy, so changes made through it are seen by
     * every holder of this BannerBean.
     */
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
     * Getters and setters come before the fields here; Java does not care about member order, and
     * the fields below still back every accessor.
     */
    public static class ListBean {
        public int getLianJieLeiXing() {
            return lianJieLeiXing;
        }

        public void setLianJieLeiXing(int lianJieLeiXing) {
            this.lianJieLeiXing = lianJieLeiXing;
        }

        public String getLunBoGuangGaoId() {
            return lunBoGuangGaoId;
        }

        public void setLunBoGuangGaoId(String lunBoGuangGaoId) {
            this.lunBoGuangGaoId = lunBoGuangGaoId;
        }

        /**
         * lianJieId is a String even though the sample values are numeric, so "3432" and "3434"
         * compare as text; two items in the sample share "3434".
         */
        public String getLianJieId() {
            return lianJieId;
        }

        public void setLianJieId(String lianJieId) {
            this.lianJieId = lianJieId;
        }

        public String getBiaoTi() {
            return biaoTi;
        }

        public void setBiaoTi(String biaoTi) {
            this.biaoTi = biaoTi;
        }

        public String getTuPianUrl() {
            return tuPianUrl;
        }

        public void setTuPianUrl(String tuPianUrl) {
            this.tuPianUrl = tuPianUrl;
        }

        public String getLianJieBiaoTi() {
            return lianJieBiaoTi;
        }

        public void setLianJieBiaoTi(String lianJieBiaoTi) {
            this.lianJieBiaoTi = lianJieBiaoTi;
        }

        /**
         * The sample gives empty values for lianJieBiaoTi and waiBuUrl, so a check for a missing
         * value must treat both null, which an unset field holds, and the empty string alike.
         */
        public String getWaiBuUrl() {
            return waiBuUrl;
        }

        public void setWaiBuUrl(String waiBuUrl) {
            this.waiBuUrl = waiBuUrl;
        }
        /**
         * lianJieLeiXing : 2
         * lunBoGuangGaoId : 9e56040dc6d64df6b0c0c54c258bef07
         * lianJieId : 3432
         * biaoTi : 测试轮播图以及链接
         * tuPianUrl : http://203.0.113.20:48014/userRes/15153601826680.png
         * lianJieBiaoTi :
         * waiBuUrl :
         */

        private int lianJieLeiXing;
        private String lunBoGuangGaoId;
        private String lianJieId;
        private String biaoTi;
        private String tuPianUrl;
        private String lianJieBiaoTi;
        private String waiBuUrl;
    }
}
