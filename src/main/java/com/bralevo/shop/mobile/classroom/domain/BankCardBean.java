/*
 * Holds one bank card entry as plain fields with accessors; it has no logic, so every value stays
 * exactly as a caller or parser stored it, null included.
 */
package com.bralevo.shop.mobile.classroom.domain;

/**
 * 银行卡（public/getBankList 返回 data 中的一条）
 */
public class BankCardBean {

    private String id;
    /**
     * Stored as given; the class does not derive it from card, so the two can disagree if they are
     * set separately.
     */
    private String lastNum;// 卡号后四位
    private String image;// 银行图标文件名
    private String card;// 卡号
    private String name;// 持卡人
    private String bankName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastNum() {
        return lastNum;
    }

    public void setLastNum(String lastNum) {
        this.lastNum = lastNum;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
