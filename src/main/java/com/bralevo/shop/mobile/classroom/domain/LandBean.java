/*
 * Holds a response with a String code, a message and a list of Land records, all as public fields
 * with no accessors or checks.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class LandBean {
    public String code;
    public String message;
    public List<Land> list;

    /**
     * This is a non-static inner class, so each Land instance must be created through an enclosing
     * LandBean.
     */
    public class Land {
        public String yongHuId;
        public String ruankoId;
        public String yongHuBianHao;
        public String touXiangUrl;
        public String yongHuMing;
        public String niCheng;
        public String zhenShiXingMin;
        public String dianHua;
        public String dianZiYouXiang;
        public String huanXinZhangHao;
        public String jiFen;
    }
}
