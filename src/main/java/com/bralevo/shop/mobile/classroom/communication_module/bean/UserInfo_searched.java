/*
 * Public String fields only, with no methods; each value is read and written directly and is null
 * until assigned.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

public class UserInfo_searched {

    public String touXiangUrl;
    public String yongHuMing;
    public String xianShiMing;
    public String haoYouBiaoZhi;
    public String phone;
}
