/*
 * Groups a flat set of public, mutable fields with no methods or constructor logic, so any code
 * can read or overwrite them directly. String fields start null, laiYuan and readNum start at 0,
 * and create_time is a long starting at 0L.
 */
package com.bralevo.shop.mobile.classroom.domain;

public class ZoneBean {

    public String sendStr;
    public String biaoTi;
    public String tuiSongMiaoShu;
    public String tuiSongZheYongHuId;
    public String tuiSongBiaoTi;
    public String url;
    public String image;
    public String woDeZiYuanId;
    public int laiYuan;

    public int readNum;
    public String tuPianUrl;
    public String woDeZiYuanIdNew;
    public String tuiSongUrl;
    public String timeStr;
    public String nianJi;
    public String xueKe;
    public String xueDuan;
    public String id;
    public String ziYuanBiaoTi;
    public String ziYuanTuPian;
    public String ziYuanLeiXing;
    public String resourceId;
    public long create_time;
}
