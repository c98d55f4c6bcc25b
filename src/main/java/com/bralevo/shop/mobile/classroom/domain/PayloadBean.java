/*
 * Models a message payload as public fields only: from, to, an ExtBean of extra values and a list
 * of BodiesBean entries, with a nested SizeBean holding width and height.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.util.List;

public class PayloadBean {
    public String from;
    public String to;
    public ExtBean ext;
    public List<BodiesBean> bodies ;

    /**
     * Numeric-looking values such as score, price and studentNum are Strings, so arithmetic needs
     * parsing; is_voice_call is the only boolean.
     */
    public static class ExtBean {
          public String msgId;
          public String score;


    public String courseName;
    public String   price;
    public String   image;
    public String  studentNum;
    public String district;

        public String title;
        public String  schoolName;
        public String  discount;
        public String tuiSongType;
        public String jinE;
        public String tuiSongBiaoTi;
        public String tuiSongUrl;
        public String tuiSongMiaoShu;
        public String tuPianUrl;
        public String transactionMoney;
        public String jiaoYiLiuShuiId;
        public String shenQingShiJian;
        public String orgnization;

        public String brokeMessage;
        public boolean is_voice_call;
        public String studentName;


    }

    /**
     * Holds lat and lng as doubles and length as an int, so any left unset read 0; the String
     * fields read null.
     */
    public static class BodiesBean{
            public String type;
            public double lat;
            public double lng;
            public String addr;

            public String filename;
            public String secret;
            public String url;

            public String thumb;
            public String thumb_secret;
            public SizeBean sizeBean;


            public int length;

            public String msg;


        public static class SizeBean {
            public int width;
           public int  height;
        }
    }

}
