/*
 * Base for full-screen popups. The constructor calls getPopupView, getAnimaView and
 * getClickToDismissView, so those run before any subclass field initialisers and must not depend
 * on them. showPopupWindow places the window centred on the activity's decor view or as a
 * drop-down below a view, then starts the show animation and animator if present. dismiss plays
 * the exit tween animation, or else the exit animator, and closes the window only when it ends;
 * with neither, it closes at once.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * 弹窗基类：子类给出弹窗的布局（getPopupView）、做动画的 View（getAnimaView）和点击后关闭弹窗的 View，
 * 以及显示、关闭时的动画；showPopupWindow 显示在界面中间或某个 View 下面。
 */
public abstract class BasePopupWindow implements BasePopup {
    protected Activity mContext;
    /** 弹窗的根 View */
    protected View mPopupView;
    protected PopupWindow mPopupWindow;
    /** 做显示/关闭动画的 View */
    protected View mAnimaView;

    public BasePopupWindow(Activity context) {
        mContext = context;
        mPopupView = getPopupView();
        // Matching the parent in both directions makes the window cover the whole screen rather
        // than wrap its content.
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The background drawable, together with setFocusable and setOutsideTouchable, lets
        // PopupWindow close itself on the back key and outside touches. Those closes call
        // PopupWindow.dismiss directly and skip this class's exit animation.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mAnimaView = getAnimaView();
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // 点在内容上不关闭
            if (mAnimaView != null && mAnimaView != dismissView) {
                // A clickable content view consumes its own taps, so they never reach the dismiss
                // view behind it. This is skipped when the content view is itself the dismiss
                // view.
                mAnimaView.setClickable(true);
            }
        }
    }

    /** 显示时的动画（补间），没有为 null */
    protected abstract Animation getShowAnimation();

    /** 点击后关闭弹窗的 View，没有为 null */
    protected abstract View getClickToDismissView();

    /** 关闭时的动画（补间），没有为 null */
    protected Animation getExitAnimation() {
        return null;
    }

    /** 显示时的属性动画，没有为 null */
    protected Animator getShowAnimator() {
        return null;
    }

    /** 关闭时的属性动画，没有为 null */
    protected Animator getExitAnimator() {
        return null;
    }

    /** 按布局 id 生成弹窗的 View */
    protected View getPopupViewById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    /** 在界面中间显示 */
    public void showPopupWindow() {
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        startShowAnimation();
    }

    /** 显示在 v 的下面 */
    public void showPopupWindow(View v) {
        mPopupWindow.showAsDropDown(v);
        startShowAnimation();
    }

    /**
     * Does nothing without an animated view; when both a tween animation and an animator are
     * given, both run.
     */
    private void startShowAnimation() {
        if (mAnimaView == null) {
            return;
        }
        Animation animation = getShowAnimation();
        if (animation != null) {
            mAnimaView.startAnimation(animation);
        }
        Animator animator = getShowAnimator();
        if (animator != null) {
            animator.start();
        }
    }

    /** 关闭弹窗：有关闭动画时在动画结束后关闭 */
    public void dismiss() {
        // Exit effects are ignored when there is no animated view. If both exist the tween
        // animation wins and the animator is not started.
        Animation animation = mAnimaView == null ? null : getExitAnimation();
        Animator animator = mAnimaView == null ? null : getExitAnimator();
        if (animation != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    mPopupWindow.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            // The window closes only in onAnimationEnd, after the exit animation has run on the
            // animated view.
            mAnimaView.startAnimation(animation);
        } else if (animator != null) {
            // With only an animator, the window closes when that animator reports its end.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    mPopupWindow.dismiss();
                }
            });
            animator.start();
        } else {
            mPopupWindow.dismiss();
        }
    }
}
