/*
 * Nests data on three levels. The outer bean carries code, message and a list of ListBean. Each
 * ListBean carries a date string, a double zongYingShou and a list of XiaoHaoListBean, and each
 * XiaoHaoListBean carries seven String fields. Every level consists only of getter and setter
 * pairs, so a reader walks the outer list and then each ListBean's xiaoHaoList. Nothing here links
 * zongYingShou to the per-entry yingShou values, and no sum is computed.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class XiaohaoBean {

    private String code;
    private String message;
    /**
     * list stays null until setList is called, so iterating getList() without a null check throws
     * NullPointerException.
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
     * Declared static, so instances exist without an outer XiaohaoBean and hold no reference to
     * one.
     */
    public static class ListBean {

        /**
         * date is a String and is not parsed or validated.
         */
        private String date;
        /**
         * zongYingShou is a double and reads 0.0 when it was never set.
         */
        private double zongYingShou;
        private List<XiaoHaoListBean> xiaoHaoList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getZongYingShou() {
            return zongYingShou;
        }

        public void setZongYingShou(double zongYingShou) {
            this.zongYingShou = zongYingShou;
        }

        public List<XiaoHaoListBean> getXiaoHaoList() {
            return xiaoHaoList;
        }

        public void setXiaoHaoList(List<XiaoHaoListBean> xiaoHaoList) {
            this.xiaoHaoList = xiaoHaoList;
        }

        /**
         * Also static. yingShou here is a String, while the enclosing zongYingShou is a double,
         * and this class converts neither one.
         */
        public static class XiaoHaoListBean {

            private String touXiangUrl;
            private String laoShiUserName;
            private String jiaZhangXingMing;
            private String laoShiXingMing;
            private String dianHua;
            private String jiHuoShiJian;
            private String yingShou;

            public String getYingShou() {
                return yingShou;
            }

            public void setYingShou(String yingShou) {
                this.yingShou = yingShou;
            }

            public String getLaoShiUserName() {
                return laoShiUserName;
            }

            public void setLaoShiUserName(String laoShiUserName) {
                this.laoShiUserName = laoShiUserName;
            }

            public String getDianHua() {
                return dianHua;
            }

            public void setDianHua(String dianHua) {
                this.dianHua = dianHua;
            }

            public String getJiHuoShiJian() {
                return jiHuoShiJian;
            }

            public void setJiHuoShiJian(String jiHuoShiJian) {
                this.jiHuoShiJian = jiHuoShiJian;
            }

            public String getTouXiangUrl() {
                return touXiangUrl;
            }

            public void setTouXiangUrl(String touXiangUrl) {
                this.touXiangUrl = touXiangUrl;
            }

            public String getJiaZhangXingMing() {
                return jiaZhangXingMing;
            }

            public void setJiaZhangXingMing(String jiaZhangXingMing) {
                this.jiaZhangXingMing = jiaZhangXingMing;
            }

            public String getLaoShiXingMing() {
                return laoShiXingMing;
            }

            public void setLaoShiXingMing(String laoShiXingMing) {
                this.laoShiXingMing = laoShiXingMing;
            }
        }
    }
}
