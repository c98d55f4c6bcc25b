package com.bralevo.shop.mobile.classroom.domain;

/**
 * Every field is plain text, including the boarding status and the weekday. Nothing is parsed or
 * checked.
 */
public class BusRecordBean {


    /**
     * downBus : 未上车
     * upBus : 已上车
     * busNo : 800041202
     * date : 2017-12-04
     * datOfWeek : 星期一
     * cpName : 示例小区4栋
     */

    public String downBus;
    public String upBus;
    public String busNo;
    public String date;
    public String datOfWeek;
    public String cpName;
}
