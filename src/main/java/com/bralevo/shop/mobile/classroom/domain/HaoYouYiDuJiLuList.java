/*
 * Despite the List in its name, holds a single read record: user id, read time, nickname and
 * avatar URL. All four are Strings with package-private access.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

public class HaoYouYiDuJiLuList implements Serializable {
    /**
     * yongHuId : string
     * yueDuShiJian : string
     * niCheng : string
     * touXiangUrl : string
     */

    String yongHuId;
    /**
     * Kept as an unparsed String, and no format is checked here.
     */
    String yueDuShiJian;
    String niCheng;
    /**
     * Stored as given; nothing here checks that it is a valid URL.
     */
    String touXiangUrl;

    public String getYongHuId() {
        return yongHuId;
    }

    public void setYongHuId(String yongHuId) {
        this.yongHuId = yongHuId;
    }

    public String getYueDuShiJian() {
        return yueDuShiJian;
    }

    public void setYueDuShiJian(String yueDuShiJian) {
        this.yueDuShiJian = yueDuShiJian;
    }

    public String getNiCheng() {
        return niCheng;
    }

    public void setNiCheng(String niCheng) {
        this.niCheng = niCheng;
    }

    public String getTouXiangUrl() {
        return touXiangUrl;
    }

    public void setTouXiangUrl(String touXiangUrl) {
        this.touXiangUrl = touXiangUrl;
    }
}
