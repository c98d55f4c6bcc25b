/*
 * Subclasses draw the indicator within the target view's size and supply its animators; setTarget
 * must be called before getWidth or getHeight, which read the target directly.
 */
package com.bralevo.shop.mobile.classroom.widget.xrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * 加载指示器的基类：子类在目标 View 的大小内作画，并给出转动目标 View 的动画。
 */
public abstract class BaseIndicatorController {

    private View mTarget;

    public void setTarget(View target) {
        this.mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    /** 画出指示器 */
    public abstract void draw(Canvas canvas, Paint paint);

    /** 创建并启动指示器的动画 */
    public abstract List<Animator> createAnimation();
}
