/*
 * Wires the twelve annotated view fields of AddZoneActivity to views in the inflated layout, and
 * clears them again later. bind creates an InnerUnbinder, whose constructor does every lookup
 * through the Finder against the given source. Its unbind nulls the same twelve fields. The
 * unbinder keeps the target between the two calls, so the required order is bind once, then unbind
 * at most once.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.widget.GridViewForScrollView;
import com.bralevo.shop.mobile.yd.R;

public class AddZoneActivity$$ViewBinder<T extends AddZoneActivity> implements ViewBinder<T> {
  /**
   * Lookups run eagerly inside the InnerUnbinder constructor, so the returned Unbinder already
   * holds a fully bound target.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddZoneActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup resolves the id in source and casts the view to the given class. The quoted
      // text names the field in the error raised when the view is absent or of another type.
      target.add_fengmian_iv = finder.findRequiredViewAsType(source, R.id.add_fengmian_iv, "field 'add_fengmian_iv'", ImageView.class);
      target.add_tupian_iv = finder.findRequiredViewAsType(source, R.id.add_tupian_iv, "field 'add_tupian_iv'", ImageView.class);
      target.add_tupian_ll = finder.findRequiredViewAsType(source, R.id.add_tupian_ll, "field 'add_tupian_ll'", LinearLayout.class);
      target.add_title_edt = finder.findRequiredViewAsType(source, R.id.add_title_edt, "field 'add_title_edt'", EditText.class);
      target.add_content_edt = finder.findRequiredViewAsType(source, R.id.add_content_edt, "field 'add_content_edt'", EditText.class);
      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
      target.title_right_btn = finder.findRequiredViewAsType(source, R.id.title_right_btn, "field 'title_right_btn'", Button.class);
      target.add_shijing_img_gv = finder.findRequiredViewAsType(source, R.id.add_shijing_img_gv, "field 'add_shijing_img_gv'", GridViewForScrollView.class);
      target.fengmian_delete_ll = finder.findRequiredViewAsType(source, R.id.fengmian_delete_ll, "field 'fengmian_delete_ll'", LinearLayout.class);
      target.count_tv = finder.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
      target.title_count2 = finder.findRequiredViewAsType(source, R.id.title_count2, "field 'title_count2'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so unbind may run only once per
      // bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.add_fengmian_iv = null;
      target.add_tupian_iv = null;
      target.add_tupian_ll = null;
      target.add_title_edt = null;
      target.add_content_edt = null;
      target.title_textView = null;
      target.left_button = null;
      target.title_right_btn = null;
      target.add_shijing_img_gv = null;
      target.fengmian_delete_ll = null;
      target.count_tv = null;
      target.title_count2 = null;

      // Dropping the reference here is what makes the check above fire on a repeated call.
      this.target = null;
    }
  }
}
