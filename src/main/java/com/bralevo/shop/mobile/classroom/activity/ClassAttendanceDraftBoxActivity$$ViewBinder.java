/*
 * Wires the draft-box screen's six views to its fields and clears them again. bind creates an
 * InnerUnbinder, whose constructor looks up each view by id in source and assigns it to the target
 * activity, and unbind nulls those same fields. The saved target reference lets a second unbind
 * call be told apart from the first.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

public class ClassAttendanceDraftBoxActivity$$ViewBinder<T extends ClassAttendanceDraftBoxActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ClassAttendanceDraftBoxActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if no view with this id exists or if the view is not of the
      // given type; the quoted text names the field in that error.
      target.lv_class_attendance = finder.findRequiredViewAsType(source, R.id.lv_class_attendance, "field 'lv_class_attendance'", RecyclerView.class);
      target.tv_add_class_attendance = finder.findRequiredViewAsType(source, R.id.tv_add_class_attendance, "field 'tv_add_class_attendance'", TextView.class);
      target.tv_no_data = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
      target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second unbind call stops here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lv_class_attendance = null;
      target.tv_add_class_attendance = null;
      target.tv_no_data = null;
      target.swipeRefreshLayout = null;
      target.title_textView = null;
      target.left_button = null;

      this.target = null;
    }
  }
}
