/*
 * Static helpers that attach a slide animation, loaded from an anim resource, to a LinearLayout
 * and then change its visibility. The two show methods set VISIBLE and the two hide methods set
 * GONE. The top and bottom variants differ only in which resource they load. Each call loads a
 * fresh Animation, so the calls share no state.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.bralevo.shop.mobile.yd.R;

/**
 * description :layout上下显示、隐藏动画
 */

public class LayoutAnimManeger {
   //顶部进去动画
    public static void topShowLayout(Context context,LinearLayout headView) {
        Animation animation= AnimationUtils.loadAnimation(context, R.anim.push_top_in_500);
        // Unlike startAnimation, setAnimation only schedules the animation to begin when the view
        // is next drawn.
        headView.setAnimation(animation);
        headView.setVisibility(View.VISIBLE);
    }
   //顶部退出动画
    public static void topHighLayout(Context context,LinearLayout headView) {
        Animation animation= AnimationUtils.loadAnimation(context, R.anim.push_top_out_500);
        headView.setAnimation(animation);
        headView.setVisibility(View.GONE);
    }
    //底部隐藏动画
    public static void bottonHighLayout(Context context,LinearLayout headView) {
        Animation animation= AnimationUtils.loadAnimation(context, R.anim.push_bottom_out_500);
        headView.setAnimation(animation);
        headView.setVisibility(View.GONE);
    }
    //底部显示动画
    public static void bottonShowLayout(Context context,LinearLayout headView) {
        Animation animation= AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_500);
        headView.setAnimation(animation);
        headView.setVisibility(View.VISIBLE);
    }
}
