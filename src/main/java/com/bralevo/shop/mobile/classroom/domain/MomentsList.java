/*
 * Wraps one list of MomentInfoEntity, and its getter and setter pass the list reference through
 * without copying it.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

public class MomentsList implements Serializable {

    private List<MomentInfoEntity> timeScene;

    public List<MomentInfoEntity> getTimeScene() {
        return timeScene;
    }

    public void setTimeScene(List<MomentInfoEntity> timeScene) {
        this.timeScene = timeScene;
    }
}
