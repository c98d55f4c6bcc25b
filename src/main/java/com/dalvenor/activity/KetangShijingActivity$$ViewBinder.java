/*
 * Binds the five views that the list screen's fields need and clears them again, in the style of
 * ButterKnife's view binders. bind() does all of its work in the InnerUnbinder constructor, so
 * every field is set before bind returns. unbind() clears the same fields and drops its reference
 * to the target.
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

public class KetangShijingActivity$$ViewBinder<T extends KetangShijingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Every lookup runs at once in the constructor. The returned Unbinder is the only holder of
    // the target reference, which unbind later clears.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KetangShijingActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required one. If the id is missing from source, or the view is of another
      // type, the lookup fails with an error that names the field given in the string.
      target.mKetangShijingXlv = finder.findRequiredViewAsType(source, R.id.ketang_shijing_xlv, "field 'mKetangShijingXlv'", XRecyclerView.class);
      target.no_jcsj_ll = finder.findRequiredViewAsType(source, R.id.no_jcsj_ll, "field 'no_jcsj_ll'", LinearLayout.class);
      target.no_jcsj_tv = finder.findRequiredViewAsType(source, R.id.no_jcsj_tv, "field 'no_jcsj_tv'", TextView.class);
      target.no_jcsj_iv = finder.findRequiredViewAsType(source, R.id.no_jcsj_iv, "field 'no_jcsj_iv'", ImageView.class);
      target.fabu_tv = finder.findRequiredViewAsType(source, R.id.fabu_tv, "field 'fabu_tv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is set to null at the end of the first unbind, so a second call stops here with
      // an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mKetangShijingXlv = null;
      target.no_jcsj_ll = null;
      target.no_jcsj_tv = null;
      target.no_jcsj_iv = null;
      target.fabu_tv = null;

      this.target = null;
    }
  }
}
