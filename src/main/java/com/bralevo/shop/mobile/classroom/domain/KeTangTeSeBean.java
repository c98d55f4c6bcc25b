/*
 * Pairs a String tag name with a boolean flag, both set by the only constructor; the fields are
 * public, so code can change them without the setters.
 */
package com.bralevo.shop.mobile.classroom.domain;

public class KeTangTeSeBean {

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String mTagName) {
        tagName = mTagName;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean mDel) {
        isDel = mDel;
    }

    public KeTangTeSeBean(String mTagName, boolean mIsDel) {
        tagName = mTagName;
        isDel = mIsDel;
    }

    public String tagName;


    public boolean isDel;
}
