/*
 * Binds the six views that TongjiActivity uses into that activity's fields, and clears them again
 * later. bind returns an InnerUnbinder. Its constructor looks up each view by resource id and
 * writes it straight into the target. unbind sets those same fields back to null and then drops
 * its own reference to the target, so calling unbind a second time throws IllegalStateException.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

public class TongjiActivity$$ViewBinder<T extends TongjiActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TongjiActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target is kept only so unbind can reach the same fields; it stays non-null until
      // unbind runs.
      this.target = target;

      // Each lookup is required: findRequiredViewAsType throws when source has no view with that
      // id or the view is not of the given class, and the quoted field name appears in that error.
      target.chuqin_rl = finder.findRequiredViewAsType(source, R.id.chuqin_rl, "field 'chuqin_rl'", RelativeLayout.class);
      target.neirong_rl = finder.findRequiredViewAsType(source, R.id.neirong_rl, "field 'neirong_rl'", RelativeLayout.class);
      target.jixiao_rl = finder.findRequiredViewAsType(source, R.id.jixiao_rl, "field 'jixiao_rl'", RelativeLayout.class);
      target.huoyue_rl = finder.findRequiredViewAsType(source, R.id.huoyue_rl, "field 'huoyue_rl'", RelativeLayout.class);
      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // unbind sets this.target to null at its end, so this check is what catches a repeated call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.chuqin_rl = null;
      target.neirong_rl = null;
      target.jixiao_rl = null;
      target.huoyue_rl = null;
      target.title_textView = null;
      target.left_button = null;

      this.target = null;
    }
  }
}
