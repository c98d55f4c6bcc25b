/*
 * Binds the five view fields of YuanquManagerActivity by id when ButterKnife.bind is called, and
 * clears them again on unbind. bind creates an InnerUnbinder whose constructor looks up each view
 * in the source and casts it to the field's type. The returned Unbinder keeps the target until
 * unbind nulls every field and drops the target, so a second unbind throws.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

public class YuanquManagerActivity$$ViewBinder<T extends YuanquManagerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends YuanquManagerActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: ButterKnife throws if the id is absent from the inflated layout,
      // and the message names the field.
      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
      target.xiaoche_rl = finder.findRequiredViewAsType(source, R.id.xiaoche_rl, "field 'xiaoche_rl'", RelativeLayout.class);
      target.laoshi_rl = finder.findRequiredViewAsType(source, R.id.laoshi_rl, "field 'laoshi_rl'", RelativeLayout.class);
      target.jingying_rl = finder.findRequiredViewAsType(source, R.id.jingying_rl, "field 'jingying_rl'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_textView = null;
      target.left_button = null;
      target.xiaoche_rl = null;
      target.laoshi_rl = null;
      target.jingying_rl = null;

      this.target = null;
    }
  }
}
