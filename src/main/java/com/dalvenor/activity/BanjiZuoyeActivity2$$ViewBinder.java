/*
 * Connects the activity's four view fields to views found in a source by resource id, and later
 * clears them. bind creates an InnerUnbinder whose constructor looks up each view and fails if one
 * is absent or of the wrong type. unbind nulls the same fields and the stored target, so it can
 * run only once per bind.
 */
package com.dalvenor.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.widget.xrecyclerview.XRecyclerView;
import com.bralevo.shop.mobile.yd.R;

public class BanjiZuoyeActivity2$$ViewBinder<T extends BanjiZuoyeActivity2> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the bound target between bind and unbind; a null target marks the bindings as already
     * released.
     */
    protected static class InnerUnbinder<T extends BanjiZuoyeActivity2> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.xuesheng_zuoye_xv2 = finder.findRequiredViewAsType(source, R.id.xuesheng_zuoye_xv2, "field 'xuesheng_zuoye_xv2'", XRecyclerView.class);
            target.no_jcsj_ll = finder.findRequiredViewAsType(source, R.id.no_jcsj_ll, "field 'no_jcsj_ll'", LinearLayout.class);
            target.no_jcsj_tv = finder.findRequiredViewAsType(source, R.id.no_jcsj_tv, "field 'no_jcsj_tv'", TextView.class);
            target.no_jcsj_iv = finder.findRequiredViewAsType(source, R.id.no_jcsj_iv, "field 'no_jcsj_iv'", ImageView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws instead of clearing the fields
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.xuesheng_zuoye_xv2 = null;
            target.no_jcsj_ll = null;
            target.no_jcsj_tv = null;
            target.no_jcsj_iv = null;

            this.target = null;
        }
    }
}
