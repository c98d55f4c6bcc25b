/*
 * The outer class has no fields and only scopes DataBean, one address split into province, city,
 * area and detail text. state is the only field with a setter, so selection can change while the
 * address itself stays read-only.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * 授课地址：省、市、区与详细地址，state 为 1 表示选中。
 */
public class ShoukeAddress {

    public static class DataBean {
        private String provinceStr;
        private String cityStr;
        private String areaStr;
        private String address;
        private int state;

        public String getProvinceStr() {
            return provinceStr;
        }

        public String getCityStr() {
            return cityStr;
        }

        public String getAreaStr() {
            return areaStr;
        }

        public String getAddress() {
            return address;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
