/*
 * Serializable result holder with five strings and one int, all set and read through accessors
 * that store values unchanged.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

public class BaoCunChengGongEntity implements Serializable {
    private String message;
    private String cePingId;
    private String code;
    /**
     * Both values are Strings, so any arithmetic or numeric comparison on them needs parsing
     * first, and an unset one is null.
     */
    private String keGuanTiJiBaiBaiFenBi;
    private String keGuanTiZhengQueLv;
    /**
     * The only int field, so it reads 0 until set, and callers cannot tell that apart from an
     * explicit 0.
     */
    private int shiJuanDaTiZhuangTai;

    public String getMessage() {
        return message;
    }

    /**
     * The setter parameter names differ from the field names, so no this. qualifier is needed.
     */
    public void setMessage(String mMessage) {
        message = mMessage;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String mCode) {
        code = mCode;
    }

    public void setKeGuanTiJiBaiBaiFenBi(String keGuanTiJiBaiBaiFenBi) {
        this.keGuanTiJiBaiBaiFenBi = keGuanTiJiBaiBaiFenBi;
    }

    public void setKeGuanTiZhengQueLv(String keGuanTiZhengQueLv) {
        this.keGuanTiZhengQueLv = keGuanTiZhengQueLv;
    }

    public String getKeGuanTiJiBaiBaiFenBi() {
        return keGuanTiJiBaiBaiFenBi;
    }

    public String getKeGuanTiZhengQueLv() {
        return keGuanTiZhengQueLv;
    }

    public int getShiJuanDaTiZhuangTai() {
        return shiJuanDaTiZhuangTai;
    }

    public void setShiJuanDaTiZhuangTai(int shiJuanDaTiZhuangTai) {
        this.shiJuanDaTiZhuangTai = shiJuanDaTiZhuangTai;
    }

    public String getCePingId() {
        return cePingId;
    }

    public void setCePingId(String cePingId) {
        this.cePingId = cePingId;
    }
}
