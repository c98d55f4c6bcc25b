/*
 * Holds one public checked flag, which the no-argument constructor leaves false.
 */
package com.bralevo.shop.mobile.classroom.activity;

public  class State {
    public boolean isChecked;

    public State(){

    }

    public State(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
