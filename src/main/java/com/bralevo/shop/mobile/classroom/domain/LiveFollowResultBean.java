/*
 * Holds one follow record in public String fields with no methods, so every unset field reads as
 * null.
 */
package com.bralevo.shop.mobile.classroom.domain;

public class LiveFollowResultBean {

    public String createTime;
    public String deleteFlag;
    public String id;
    public String type;

    public String parentId;
    public String contentId;
    public String zhujianId;

    public String updateTime;
}
