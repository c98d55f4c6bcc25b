/*
 * Wires the views of the attendance screen into the @BindView fields of AddClassAttendanceActivity
 * and clears them again. bind hands back an InnerUnbinder whose constructor does all thirteen
 * lookups at once and keeps the target, so a single later unbind call can null the same thirteen
 * fields.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

/**
 * The bound T lets one binder serve AddClassAttendanceActivity or a subclass, since every field
 * write goes through T.
 */
public class AddClassAttendanceActivity$$ViewBinder<T extends AddClassAttendanceActivity> implements ViewBinder<T> {
  /**
   * The lookups run inside the unbinder's constructor, so when this returns every field is set or
   * an exception has already been thrown.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddClassAttendanceActivity> implements Unbinder {
    protected T target;

    /**
     * source is the object the finder searches; each quoted field name only feeds the error text
     * when a view is missing or has another type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rl_add_class_attendance_title = finder.findRequiredViewAsType(source, R.id.rl_add_class_attendance_title, "field 'rl_add_class_attendance_title'", RelativeLayout.class);
      target.rl_add_class_attendance_select_student = finder.findRequiredViewAsType(source, R.id.rl_add_class_attendance_select_student, "field 'rl_add_class_attendance_select_student'", RelativeLayout.class);
      target.tv_selected_student = finder.findRequiredViewAsType(source, R.id.tv_selected_student, "field 'tv_selected_student'", TextView.class);
      target.et_today_lecture = finder.findRequiredViewAsType(source, R.id.et_today_lecture, "field 'et_today_lecture'", EditText.class);
      target.iv_upload_pic = finder.findRequiredViewAsType(source, R.id.iv_upload_pic, "field 'iv_upload_pic'", ImageView.class);
      target.recycler_pic = finder.findRequiredViewAsType(source, R.id.recycler_pic, "field 'recycler_pic'", RecyclerView.class);
      target.tv_add_class_attendance_title = finder.findRequiredViewAsType(source, R.id.tv_add_class_attendance_title, "field 'tv_add_class_attendance_title'", TextView.class);
      target.tv_add_class_attendance_content = finder.findRequiredViewAsType(source, R.id.tv_add_class_attendance_content, "field 'tv_add_class_attendance_content'", TextView.class);
      target.tv_publish = finder.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
      target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
      target.title_right_btn = finder.findRequiredViewAsType(source, R.id.title_right_btn, "field 'title_right_btn'", Button.class);
    }

    /**
     * May be called only once: a second call finds target null and throws. Nulling the fields lets
     * the views be released while the activity object itself lives on.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rl_add_class_attendance_title = null;
      target.rl_add_class_attendance_select_student = null;
      target.tv_selected_student = null;
      target.et_today_lecture = null;
      target.iv_upload_pic = null;
      target.recycler_pic = null;
      target.tv_add_class_attendance_title = null;
      target.tv_add_class_attendance_content = null;
      target.tv_publish = null;
      target.tv_title = null;
      target.title_textView = null;
      target.left_button = null;
      target.title_right_btn = null;

      // Dropping the target is what lets a repeated unbind be detected.
      this.target = null;
    }
  }
}
