/*
 * ButterKnife binder for EditClassAttendanceTitleActivity. bind passes the target to
 * InnerUnbinder, whose constructor fills the activity's four view fields from the layout. unbind
 * later sets those fields back to null. bind must run after the content view is set.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

public class EditClassAttendanceTitleActivity$$ViewBinder<T extends EditClassAttendanceTitleActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends EditClassAttendanceTitleActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed, so a missing id or a view of another class fails at
      // bind time instead of leaving the field null.
      target.et_editor_data = finder.findRequiredViewAsType(source, R.id.et_editor_data, "field 'et_editor_data'", EditText.class);
      target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
      target.title_right_btn = finder.findRequiredViewAsType(source, R.id.title_right_btn, "field 'title_right_btn'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call to unbind lands here, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_editor_data = null;
      target.tv_number = null;
      target.left_button = null;
      target.title_right_btn = null;

      this.target = null;
    }
  }
}
