/*
 * Abstract LinearLayout base for question views. Subclasses take a title with a score and two
 * layout flags, plus an index that identifies the question when an answer is reported.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseTopic  extends LinearLayout{
    public BaseTopic(Context context) {
        this(context,null);
    }

    public BaseTopic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    abstract public void setTopicTitle(String title,float score,boolean isMultTopicSub,boolean isSingleSubTopic);
    abstract void  setPosition(int position);

}
