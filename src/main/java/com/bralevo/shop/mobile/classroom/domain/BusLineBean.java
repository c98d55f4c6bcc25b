/*
 * Public-field record: three strings, a boolean isExpand and an ordered list of StationListBean
 * entries, each holding a stationName and an arriveTime string.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class BusLineBean {

    /**
     * busNo : 800041202
     * collectionName : 海缆1号
     * departDate : 2017-12-04
     * stationList : [{"stationName":"站点1","arriveTime":"07:10"},{"stationName":"站点2","arriveTime":"07:13"},{"stationName":"站点3","arriveTime":"07:16"},{"stationName":"站点4","arriveTime":"07:18"},{"stationName":"站点5","arriveTime":"07:20"},{"stationName":"站点5","arriveTime":"07:23"},{"stationName":"站点6","arriveTime":"07:25"},{"stationName":"站点6","arriveTime":"07:28"},{"stationName":"站点7","arriveTime":"07:30"},{"stationName":"站点8","arriveTime":"07:32"},{"stationName":"站点9","arriveTime":"07:34"},{"stationName":"站点9","arriveTime":"07:37"},{"stationName":"站点10","arriveTime":"07:39"},{"stationName":"站点11","arriveTime":"07:41"},{"stationName":"站点12","arriveTime":"07:43"},{"stationName":"站点13","arriveTime":"07:46"},{"stationName":"站点14","arriveTime":"07:48"},{"stationName":"站点15","arriveTime":"07:50"},{"stationName":"站点16","arriveTime":"07:53"},{"stationName":"站点16","arriveTime":"07:55"},{"stationName":"站点17","arriveTime":"07:57"},{"stationName":"站点18","arriveTime":"08:00"}]
     * isExpand : true
     */

    public String busNo;
    public String collectionName;
    public String departDate;
    /**
     * Defaults to false, and any code may flip it directly because the field is public.
     */
    public boolean isExpand;
    /**
     * stationName is not unique: the sample lists the same stationName at 07:20 and at 07:23, so
     * entries should be told apart by list position.
     */
    public List<StationListBean> stationList;

    public static class StationListBean {
        /**
         * stationName : 站点1
         * arriveTime : 07:10
         */

        public String stationName;
        /**
         * Kept as text in HH:mm form as in the sample, so zero-padded values such as "07:10" and
         * "07:13" compare in time order as strings.
         */
        public String arriveTime;
    }
}
