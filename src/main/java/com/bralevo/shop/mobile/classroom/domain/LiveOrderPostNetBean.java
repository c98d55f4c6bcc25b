/*
 * Holds an order's payer, student, payment codes and amounts together with a list of OrderRelation
 * entries, each naming a class, market course, schedule and organization id. Both the outer class
 * and OrderRelation implement Serializable, and LiveOrderBean reuses OrderRelation for its own
 * list.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

public class LiveOrderPostNetBean implements Serializable {

    public String parentUserName;
    public String voucherId;
    public String studentId;
    public int operation;
    public int payment;
    /**
     * These amounts are boxed Double and may be null; reading one into a double auto-unboxes it
     * and throws NullPointerException when it is null.
     */
    public Double walletPayment;
    public Double actualPayment;
    public Double totalMoney;
    /**
     * vipBiaoZhi is an int here but a String in LiveOrderBean, so moving a value between them
     * needs a conversion.
     */
    public int vipBiaoZhi;
    /**
     * Serializing this object also writes this list, which needs a serializable List
     * implementation.
     */
    public List<OrderRelation> mData;

    public LiveOrderPostNetBean(String parentUserName, String voucherId, String studentId, int operation, int payment, Double walletPayment,
                                Double actualPayment, Double totalMoney, int vipBiaoZhi,List<OrderRelation> mData) {
        this.parentUserName = parentUserName;
        this.voucherId = voucherId;

        this.studentId = studentId;
        this.operation = operation;
        this.payment = payment;
        this.walletPayment = walletPayment;
        this.actualPayment = actualPayment;
        this.totalMoney = totalMoney;
        this.vipBiaoZhi = vipBiaoZhi;

        this.mData = mData;

    }

    public static class OrderRelation implements Serializable{
        public String classId;
        public String marketCourseId;
        public String classScherduleId;
        public String organizationId;

        public OrderRelation(String classId, String marketCourseId, String classScherduleId, String organizationId) {
            this.classId = classId;
            this.marketCourseId = marketCourseId;
            this.classScherduleId = classScherduleId;
            this.organizationId = organizationId;
        }

        /**
         * Prints all four ids in quotes, so a null id appears as 'null', for example
         * OrderRelation{classId='c1', marketCourseId='null', ...}.
         */
        @Override
        public String toString() {
            return "OrderRelation{" +
                    "classId='" + classId + '\'' +
                    ", marketCourseId='" + marketCourseId + '\'' +
                    ", classScherduleId='" + classScherduleId + '\'' +
                    ", organizationId='" + organizationId + '\'' +
                    '}';
        }
    }


}
