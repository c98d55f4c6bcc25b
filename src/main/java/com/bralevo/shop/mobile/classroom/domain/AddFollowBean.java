/*
 * Serializable pair of a String id and an int type, filled only through the two-argument
 * constructor, which stores its classId argument in contentId.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

public class AddFollowBean implements Serializable {
    public String contentId;
    public int type;

    public AddFollowBean(String classId, int type){
        this.type = type;
        this.contentId = classId;
    }

}
