/*
 * Carries the values for placing an order: buyer and student ids, operation and payment codes,
 * amounts, and a list of LiveOrderPostNetBean.OrderRelation entries. The two constructors differ
 * only in whether voucherId and vipBiaoZhi are supplied. toString renders all ten fields on one
 * line.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class LiveOrderBean {

    public String parentUserName;
    public String voucherId;
    public String studentId;
    public int operation;
    public int payment;
    public double walletPayment;
    public double actualPayment;
    /**
     * totalMoney is a String while walletPayment and actualPayment are double; nothing here parses
     * it or checks it against their sum.
     */
    public String totalMoney;
    public String vipBiaoZhi;
    public List<LiveOrderPostNetBean.OrderRelation> orderRelation;

    /**
     * Leaves voucherId and vipBiaoZhi null, so toString prints them as voucherId='null' and
     * vipBiaoZhi='null'.
     */
    public LiveOrderBean(String parentUserName,  String studentId, int operation, int payment, double walletPayment, double actualPayment, String totalMoney,
                         List<LiveOrderPostNetBean.OrderRelation> mOrderRelation) {
        this.parentUserName = parentUserName;
        this.studentId = studentId;
        this.operation = operation;
        this.payment = payment;
        this.walletPayment = walletPayment;
        this.actualPayment = actualPayment;
        this.totalMoney = totalMoney;
        // Stores the caller's list itself, not a copy, so later changes to that list show up in
        // this order.
        this.orderRelation = mOrderRelation;
    }
    public LiveOrderBean(String parentUserName, String voucherId, String studentId, int operation,int
                         payment, double
                                 walletPayment, double actualPayment, String totalMoney, String vipBiaoZhi, List<LiveOrderPostNetBean.OrderRelation> mOrderRelation) {
        this.parentUserName = parentUserName;
        this.voucherId = voucherId;
        this.studentId = studentId;
        this.operation = operation;
        this.payment = payment;
        this.walletPayment = walletPayment;
        this.actualPayment = actualPayment;
        this.totalMoney = totalMoney;
        this.vipBiaoZhi = vipBiaoZhi;
        this.orderRelation = mOrderRelation;
    }

    /**
     * String fields are wrapped in single quotes except totalMoney, which is printed bare;
     * orderRelation goes through List.toString, which calls OrderRelation.toString on each entry,
     * giving for example orderRelation=[OrderRelation{classId='c1', ...}].
     */
    @Override
    public String toString() {
        return "LiveOrderBean{" +
                "parentUserName='" + parentUserName + '\'' +
                ", voucherId='" + voucherId + '\'' +
                ", studentId='" + studentId + '\'' +
                ", operation=" + operation +
                ", payment=" + payment +
                ", walletPayment=" + walletPayment +
                ", actualPayment=" + actualPayment +
                ", totalMoney=" + totalMoney +
                ", vipBiaoZhi='" + vipBiaoZhi + '\'' +
                ", orderRelation=" + orderRelation +
                '}';
    }
}
