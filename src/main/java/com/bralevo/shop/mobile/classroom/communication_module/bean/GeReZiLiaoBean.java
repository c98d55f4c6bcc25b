/*
 * Holds one response: code and message strings, an int count, three more strings, and a list of
 * nested ListBean records of seven strings each. Every method only stores or returns one field,
 * with no validation, conversion or derived value. The object is therefore filled field by field
 * through its setters and read back through its getters. Apart from newCustomerNum, every value is
 * a String, so anything that needs to be a number must be parsed by the caller.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import java.util.List;

public class GeReZiLiaoBean {


    /**
     * newCustomerNum 新客户数量
     */
   private int newCustomerNum;

    /**
     * Starts as null, like every String field here, so a fresh instance returns null from getCode
     * until setCode is called.
     */
    private String code;
    private String message;
    private String changDiMing;
    private String keTangTouXiang;
    private String ziLiaoWanShanDu;
    /**
     * setList keeps the given reference and getList returns that same reference, so changes made
     * to the list through either are seen by every holder. It stays null until set.
     */
    private List<ListBean> list;


    /**
     * Returns 0 when never set, because the primitive int cannot be null the way the String fields
     * can.
     */
    public int getNewCustomerNum() {
        return newCustomerNum;
    }

    public void setNewCustomerNum(int newCustomerNum) {
        this.newCustomerNum = newCustomerNum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getZiLiaoWanShanDu() {
        return ziLiaoWanShanDu;
    }

    public void setZiLiaoWanShanDu(String ziLiaoWanShanDu) {
        this.ziLiaoWanShanDu = ziLiaoWanShanDu;
    }

    public String getChangDiMing() {
        return changDiMing;
    }

    public void setChangDiMing(String changDiMing) {
        this.changDiMing = changDiMing;
    }

    public String getKeTangTouXiang() {
        return keTangTouXiang;
    }

    /**
     * The parameter name differs from the field, but the value is stored in keTangTouXiang
     * unchanged.
     */
    public void setKeTangTouXiang(String mKeTangTouXiang) {
        this.keTangTouXiang = mKeTangTouXiang;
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
     * Static, so it holds no link to an enclosing GeReZiLiaoBean and can be created and filled on
     * its own. All seven fields start as null.
     */
    public static class ListBean {
        private String zongYuE;
        private String keYongYuE;
        private String dianHua;
        private String keFu;
        private String niCheng;
        private String zhenShiXingMing;
        private String touXiangUrl;

        public String getKeYongYuE() {
            return keYongYuE;
        }

        public void setKeYongYuE(String keYongYuE) {
            this.keYongYuE = keYongYuE;
        }

        public String getDianHua() {
            return dianHua;
        }

        public void setDianHua(String dianHua) {
            this.dianHua = dianHua;
        }

        public String getNiCheng() {
            return niCheng;
        }

        public void setNiCheng(String niCheng) {
            this.niCheng = niCheng;
        }

        public String getZhenShiXingMing() {
            return zhenShiXingMing;
        }

        public void setZhenShiXingMing(String zhenShiXingMing) {
            this.zhenShiXingMing = zhenShiXingMing;
        }

        public String getTouXiangUrl() {
            return touXiangUrl;
        }

        public void setTouXiangUrl(String touXiangUrl) {
            this.touXiangUrl = touXiangUrl;
        }

        public String getKeFu() {
            return keFu;
        }

        public void setKeFu(String keFu) {
            this.keFu = keFu;
        }

        public String getZongYuE() {
            return zongYuE;
        }

        public void setZongYuE(String zongYuE) {
            this.zongYuE = zongYuE;
        }
    }
}
