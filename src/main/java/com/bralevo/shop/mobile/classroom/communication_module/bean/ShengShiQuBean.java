/*
 * A three-level tree parsed from one reply: each ListBean holds a cityList, and each CityListBean
 * holds an areaList of AreaListBean. Every level has an int id and a string name, and there are no
 * setters. Reaching one area takes three lookups, for example
 * getList().get(0).getCityList().get(2).getAreaList().get(1).
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

/**
 * 全部省、市、区（县）：省下有市，市下有区，各带名称和id
 */
public class ShengShiQuBean {
    private String code;
    private List<ListBean> list;

    public String getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** 省 */
    public static class ListBean {
        /**
         * The ids are ints at all three levels.
         */
        private int provinceId;
        private String province;
        private List<CityListBean> cityList;

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvince() {
            return province;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        /** 市 */
        public static class CityListBean {
            private int cityId;
            private String city;
            /**
             * A list at any level can be null if the reply leaves it out, so check it before
             * iterating.
             */
            private List<AreaListBean> areaList;

            public int getCityId() {
                return cityId;
            }

            public String getCity() {
                return city;
            }

            public List<AreaListBean> getAreaList() {
                return areaList;
            }

            /** 区（县） */
            public static class AreaListBean {
                private int areaId;
                private String area;

                public int getAreaId() {
                    return areaId;
                }

                public String getArea() {
                    return area;
                }
            }
        }
    }
}
