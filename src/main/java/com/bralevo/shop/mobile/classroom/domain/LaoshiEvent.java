/*
 * Holds two ints and a String. The constructor sets all three together, and the setters change
 * them one at a time.
 */
package com.bralevo.shop.mobile.classroom.domain;

public class LaoshiEvent {
    private int yingdao;//应到

    private int shidao;//实到

    private String chuqinlv;//出勤率
    /**
     * This is the only constructor, so every instance needs all three values. Nothing ties
     * chuqinlv to yingdao or shidao, and the setters can leave them inconsistent.
     */
    public LaoshiEvent( int yingdao,int shidao, String chuqinlv) {
        super();
        this.yingdao = yingdao;
        this.shidao = shidao;
        this.chuqinlv = chuqinlv;
    }
    public int getYingdao() {
        return yingdao;
    }
    public void setYingdao(int yingdao) {
        this.yingdao = yingdao;
    }
    public int getShidao() {
        return shidao;
    }
    public void setShidao(int shidao) {
        this.shidao = shidao;
    }
    public String getChuqinlv() {
        return chuqinlv;
    }
    public void setChuqinlv(String chuqinlv) {
        this.chuqinlv = chuqinlv;
    }

}
