/*
 * Carries one boolean isUpdate flag through a getter and setter; it reads false until
 * setUpdate(true) is called.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

public class UpdateAlbumEvent implements Serializable {

    boolean isUpdate;

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
