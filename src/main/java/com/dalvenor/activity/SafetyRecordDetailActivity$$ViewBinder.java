/*
 * Fills the seven view fields of a SafetyRecordDetailActivity from a view source and clears them
 * again. bind creates an InnerUnbinder, whose constructor does every lookup, and that object's
 * unbind nulls the same fields. The unbinder keeps a reference to the activity until unbind runs,
 * and unbind may be called only once.
 */
package com.dalvenor.activity;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

public class SafetyRecordDetailActivity$$ViewBinder<T extends SafetyRecordDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups run inside the constructor, so the activity's fields are already set when bind
    // returns; the returned object is what later clears them.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SafetyRecordDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind; that null is the signal that the bindings are already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup pairs a layout id with its field and the expected view class; the quoted text
      // names the field for the library's error message.
      target.mSafetyRecordDetailStudentName = finder.findRequiredViewAsType(source, R.id.safety_record_detail_student_name, "field 'mSafetyRecordDetailStudentName'", TextView.class);
      target.mSafetyRecordDetailClassName = finder.findRequiredViewAsType(source, R.id.safety_record_detail_class_name, "field 'mSafetyRecordDetailClassName'", TextView.class);
      target.mSafetyRecordDetailTimeTxt = finder.findRequiredViewAsType(source, R.id.safety_record_detail_time_txt, "field 'mSafetyRecordDetailTimeTxt'", TextView.class);
      target.mSafetyRecordDetailKeciLv = finder.findRequiredViewAsType(source, R.id.safety_record_detail_keci_lv, "field 'mSafetyRecordDetailKeciLv'", ListView.class);
      target.mSafetyRecordDetailRecordLv = finder.findRequiredViewAsType(source, R.id.safety_record_detail_record_lv, "field 'mSafetyRecordDetailRecordLv'", ListView.class);
      target.mSafetyRecordDetailKeciNull = finder.findRequiredViewAsType(source, R.id.safety_record_detail_keci_null, "field 'mSafetyRecordDetailKeciNull'", TextView.class);
      target.mSafetyRecordDetailRecordNull = finder.findRequiredViewAsType(source, R.id.safety_record_detail_record_null, "field 'mSafetyRecordDetailRecordNull'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws rather than clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSafetyRecordDetailStudentName = null;
      target.mSafetyRecordDetailClassName = null;
      target.mSafetyRecordDetailTimeTxt = null;
      target.mSafetyRecordDetailKeciLv = null;
      target.mSafetyRecordDetailRecordLv = null;
      target.mSafetyRecordDetailKeciNull = null;
      target.mSafetyRecordDetailRecordNull = null;

      // Releases the activity, and makes any later unbind call fail the check above.
      this.target = null;
    }
  }
}
