/*
 * Binds the session detail screen's view fields from its layout and clears them again. bind hands
 * the activity, a Finder and the view source to an inner unbinder. That unbinder's constructor
 * looks up each required view by its id and assigns it to the matching field. unbind sets those
 * same fields to null and drops its reference to the activity, so it can run only once.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;

public class KeCiDetailActivity2$$ViewBinder<T extends KeCiDetailActivity2> implements ViewBinder<T> {
  /**
   * Returns a new unbinder; all lookups happen inside its constructor, so binding fails at this
   * call if any view is missing.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KeCiDetailActivity2> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
      // and the quoted field name appears in that error.
      target.kemu_tv = finder.findRequiredViewAsType(source, R.id.kemu_tv, "field 'kemu_tv'", TextView.class);
      target.laoshi_duanxin_iv = finder.findRequiredViewAsType(source, R.id.laoshi_duanxin_iv, "field 'laoshi_duanxin_iv'", ImageView.class);
      target.keci_time_tv = finder.findRequiredViewAsType(source, R.id.keci_time_tv, "field 'keci_time_tv'", TextView.class);
      target.laoshi_iv = finder.findRequiredViewAsType(source, R.id.laoshi_iv, "field 'laoshi_iv'", ImageView.class);
      target.laoshi_name_tv = finder.findRequiredViewAsType(source, R.id.laoshi_name_tv, "field 'laoshi_name_tv'", TextView.class);
      target.laoshi_phone_iv = finder.findRequiredViewAsType(source, R.id.laoshi_phone_iv, "field 'laoshi_phone_iv'", ImageView.class);
      target.jiazhang_number = finder.findRequiredViewAsType(source, R.id.jiazhang_number, "field 'jiazhang_number'", TextView.class);
      target.xuesheng_lv = finder.findRequiredViewAsType(source, R.id.xuesheng_lv, "field 'xuesheng_lv'", ListViewForScrollView.class);
      target.jiaoshi_tv = finder.findRequiredViewAsType(source, R.id.jiaoshi_tv, "field 'jiaoshi_tv'", TextView.class);
      target.danjia_tv = finder.findRequiredViewAsType(source, R.id.danjia_tv, "field 'danjia_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.kemu_tv = null;
      target.laoshi_duanxin_iv = null;
      target.keci_time_tv = null;
      target.laoshi_iv = null;
      target.laoshi_name_tv = null;
      target.laoshi_phone_iv = null;
      target.jiazhang_number = null;
      target.xuesheng_lv = null;
      target.jiaoshi_tv = null;
      target.danjia_tv = null;

      // Clearing the reference last marks this unbinder as used, which is what the null check
      // above relies on.
      this.target = null;
    }
  }
}
