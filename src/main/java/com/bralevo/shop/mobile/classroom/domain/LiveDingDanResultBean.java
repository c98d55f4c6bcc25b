/*
 * Holds one order record in public fields with no behaviour; its money amounts are float, while
 * LiveOrderBean and LiveOrderPostNetBean use double and Double, and payment is a String here but
 * an int in both of those.
 */
package com.bralevo.shop.mobile.classroom.domain;

public class LiveDingDanResultBean {
    public String agentPhone;
    public float totalMoney;
    public String deleteFlag;
    public String vipBiaoZhi;
    public String operation;
    public String createTime;
    public String state;
    //field购买者用户名
    public String parentUserName;
    //自己的流水号
    public String localNo;
    public float walletPayment;
    public float actualPayment;
    public String studentId;
    public String tradeNo;
    public String id;
    public String voucherId;
    public String dingDanId;

    public String updateTime;
    public String payment;
}
