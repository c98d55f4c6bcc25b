/*
 * Adds a rubber-band effect to ScrollView. Once the content can scroll no further in the drag
 * direction, moves shift the single child by translationY at half the finger distance instead of
 * scrolling. The offset is tracked in stretched. On release or cancel the child is reset and
 * animated back from that offset.
 */
package com.bralevo.shop.mobile.classroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 可拉伸的 ScrollView：滚到顶或底后继续拖动，内容跟着手指移开一半的距离，松手后弹回原位。
 */
public class StretchScrollView extends ScrollView {
    /** 弹回动画时长(ms) */
    private static final int BACK_DURATION = 300;

    /**
     * -1 means there is no reference point; it is reset on release so the next gesture starts
     * fresh.
     */
    private float lastY = -1;
    /** 内容当前被拉开的距离(px) */
    private int stretched;

    public StretchScrollView(Context context) {
        super(context);
        // Turns off the platform edge glow so only the stretch shows.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public StretchScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded DOWN sets the reference first and so moves by 0.
                if (lastY == -1) {
                    lastY = ev.getY();
                }
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                // 到顶再往下拉、到底再往上推，或已拉开时：移动内容而不滚动
                if (stretched != 0 || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    // Half the drag, truncated: dy 41 gives 20.
                    int next = stretched + (int) (dy / 2);
                    // Stops at 0 when the direction reverses past rest. E.g. stretched 10 and dy
                    // -30 gives -5, clamped to 0, so a push back does not flip the content to the
                    // other edge.
                    if ((stretched > 0 && next < 0) || (stretched < 0 && next > 0)) {
                        next = 0;
                    }
                    stretched = next;
                    content.setTranslationY(stretched);
                    // Consumed so ScrollView does not also scroll.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (stretched != 0) {
                    TranslateAnimation back = new TranslateAnimation(0, 0, stretched, 0);
                    back.setDuration(BACK_DURATION);
                    // Translation is zeroed first and the view animation draws the child from the
                    // old offset back to 0, so it ends at rest.
                    content.setTranslationY(0);
                    content.startAnimation(back);
                    stretched = 0;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
