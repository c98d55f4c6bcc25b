/*
 * Holds a response-style wrapper made of a code, a message and a list of ListBean records, and
 * each record adds its own strings plus one AgentBean and two further lists. Every member is a
 * private field reached through a plain getter and setter with no checks, copying or defaults.
 * Reference fields therefore start null and int fields start at 0 until set. Setters keep the
 * exact object passed in, so a list handed to a setter stays shared with the caller.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class YiXiangXiangQingBean {

    private String code;
    private String message;
    /**
     * Stays null until setList is called, and getList returns the stored reference itself, so
     * callers should null-check before iterating.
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
     * Declared static, so a ListBean can be created and filled on its own without an enclosing
     * YiXiangXiangQingBean instance.
     */
    public static class ListBean {

        private String xueKeStr;
        private String yongHuId;
        private String xueKe;
        private String xueDuan;
        private String dianHua;
        private String xueDuanStr;
        private String jiaZhangXingMing;
        /**
         * Null unless setAgent is called, so reading getAgent().getTouXiangUrl() needs a null
         * check first.
         */
        private AgentBean agent;
        /**
         * Both nested lists start null rather than empty, and their setters store the caller's
         * list without copying it.
         */
        private List<FjListBean> fjList;
        private List<DaiJinQuanListBean> daiJinQuanList;

        public String getXueKeStr() {
            return xueKeStr;
        }

        public void setXueKeStr(String xueKeStr) {
            this.xueKeStr = xueKeStr;
        }

        public String getYongHuId() {
            return yongHuId;
        }

        public void setYongHuId(String yongHuId) {
            this.yongHuId = yongHuId;
        }

        public String getXueKe() {
            return xueKe;
        }

        public void setXueKe(String xueKe) {
            this.xueKe = xueKe;
        }

        public String getXueDuan() {
            return xueDuan;
        }

        public void setXueDuan(String xueDuan) {
            this.xueDuan = xueDuan;
        }

        public String getDianHua() {
            return dianHua;
        }

        public void setDianHua(String dianHua) {
            this.dianHua = dianHua;
        }

        public String getXueDuanStr() {
            return xueDuanStr;
        }

        public void setXueDuanStr(String xueDuanStr) {
            this.xueDuanStr = xueDuanStr;
        }

        public String getJiaZhangXingMing() {
            return jiaZhangXingMing;
        }

        public void setJiaZhangXingMing(String jiaZhangXingMing) {
            this.jiaZhangXingMing = jiaZhangXingMing;
        }

        public AgentBean getAgent() {
            return agent;
        }

        public void setAgent(AgentBean agent) {
            this.agent = agent;
        }

        public List<FjListBean> getFjList() {
            return fjList;
        }

        public void setFjList(List<FjListBean> fjList) {
            this.fjList = fjList;
        }

        public List<DaiJinQuanListBean> getDaiJinQuanList() {
            return daiJinQuanList;
        }

        public void setDaiJinQuanList(List<DaiJinQuanListBean> daiJinQuanList) {
            this.daiJinQuanList = daiJinQuanList;
        }

        /**
         * Fields sit between the accessors here, but declaration order has no effect on how the
         * getters and setters behave.
         */
        public static class AgentBean {

            private String touXiangUrl;

            public String getTouXiangUrl() {
                return touXiangUrl;
            }

            public void setTouXiangUrl(String touXiangUrl) {
                this.touXiangUrl = touXiangUrl;
            }

            private String agentUserName;

            public String getAgentUserName() {
                return agentUserName;
            }

            public void setAgentUserName(String agentUserName) {
                this.agentUserName = agentUserName;
            }
        }

        public static class FjListBean {

            /**
             * As an int this reads 0 when never set, so a stored 0 cannot be told apart from a
             * missing value.
             */
            private int leiXing;
            private String url;
            private String fuJianId;

            public int getLeiXing() {
                return leiXing;
            }

            public void setLeiXing(int leiXing) {
                this.leiXing = leiXing;
            }

            public String getFuJianId() {
                return fuJianId;
            }

            public void setFuJianId(String fuJianId) {
                this.fuJianId = fuJianId;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class DaiJinQuanListBean {

            /**
             * yingShou and shiYongBiaoZhi are ints that default to 0 when unset, while
             * daiJinQuanType is held as a String.
             */
            private int yingShou;
            private String daiJinQuanType;
            private int shiYongBiaoZhi;

            public String getDaiJinQuanType() {
                return daiJinQuanType;
            }

            public void setDaiJinQuanType(String daiJinQuanType) {
                this.daiJinQuanType = daiJinQuanType;
            }

            public int getShiYongBiaoZhi() {
                return shiYongBiaoZhi;
            }

            public void setShiYongBiaoZhi(int shiYongBiaoZhi) {
                this.shiYongBiaoZhi = shiYongBiaoZhi;
            }

            public int getYingShou() {
                return yingShou;
            }

            public void setYingShou(int yingShou) {
                this.yingShou = yingShou;
            }
        }
    }
}
