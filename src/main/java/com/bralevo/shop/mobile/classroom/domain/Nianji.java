/*
 * Holds one nianji_text label with a checked flag that starts false; the text comes from the
 * constructor and both values can change through the setters.
 */
package com.bralevo.shop.mobile.classroom.domain;

public class Nianji {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * No no-arg constructor exists, so every instance needs its text when it is created.
     */
    public Nianji(String nianji_text) {
        this.nianji_text = nianji_text;
    }

    public String getNianji_text() {
        return nianji_text;
    }

    public void setNianji_text(String nianji_text) {
        this.nianji_text = nianji_text;
    }

    private String nianji_text;


}
