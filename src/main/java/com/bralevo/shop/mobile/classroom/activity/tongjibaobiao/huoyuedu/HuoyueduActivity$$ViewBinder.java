/*
 * Binds the twenty views that HuoyueduActivity uses into that activity's fields, and clears them
 * again later. These are two detail links, the title and back button, eight count labels, four
 * progress bars and four rate labels. The InnerUnbinder constructor looks up each view by id.
 * unbind sets each field back to null and then drops the target, so a second unbind call throws
 * IllegalStateException.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao.huoyuedu;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

public class HuoyueduActivity$$ViewBinder<T extends HuoyueduActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HuoyueduActivity> implements Unbinder {
    /**
     * target is non-null from construction until unbind; its becoming null is the only record that
     * the bindings were cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // If any id is missing from source or a view has the wrong class, the constructor throws and
      // the fields after it stay unset. The quoted field name in the message tells you which
      // binding failed.
      target.jiazhang_detail = finder.findRequiredViewAsType(source, R.id.jiazhang_detail, "field 'jiazhang_detail'", TextView.class);
      target.laoshi_detail = finder.findRequiredViewAsType(source, R.id.laoshi_detail, "field 'laoshi_detail'", TextView.class);
      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
      // The eight count labels below are filled as text by getData in HuoyueduActivity when the
      // request succeeds.
      target.jiazhang_jihuo_count1_tv = finder.findRequiredViewAsType(source, R.id.jiazhang_jihuo_count1_tv, "field 'jiazhang_jihuo_count1_tv'", TextView.class);
      target.jiazhang_jihuo_count2_tv = finder.findRequiredViewAsType(source, R.id.jiazhang_jihuo_count2_tv, "field 'jiazhang_jihuo_count2_tv'", TextView.class);
      target.jiazhang_jihuo_count3_tv = finder.findRequiredViewAsType(source, R.id.jiazhang_jihuo_count3_tv, "field 'jiazhang_jihuo_count3_tv'", TextView.class);
      target.jiazhang_jihuo_count4_tv = finder.findRequiredViewAsType(source, R.id.jiazhang_jihuo_count4_tv, "field 'jiazhang_jihuo_count4_tv'", TextView.class);
      target.laoshi_jihuo_count1_tv = finder.findRequiredViewAsType(source, R.id.laoshi_jihuo_count1_tv, "field 'laoshi_jihuo_count1_tv'", TextView.class);
      target.laoshi_jihuo_count2_tv = finder.findRequiredViewAsType(source, R.id.laoshi_jihuo_count2_tv, "field 'laoshi_jihuo_count2_tv'", TextView.class);
      target.laoshi_jihuo_count3_tv = finder.findRequiredViewAsType(source, R.id.laoshi_jihuo_count3_tv, "field 'laoshi_jihuo_count3_tv'", TextView.class);
      target.laoshi_jihuo_count4_tv = finder.findRequiredViewAsType(source, R.id.laoshi_jihuo_count4_tv, "field 'laoshi_jihuo_count4_tv'", TextView.class);
      // The four progress bars and their four rate labels are both filled from the same rate
      // strings in getData.
      target.jiazhang_pb1 = finder.findRequiredViewAsType(source, R.id.jiazhang_pb1, "field 'jiazhang_pb1'", ProgressBar.class);
      target.jiazhang_pb2 = finder.findRequiredViewAsType(source, R.id.jiazhang_pb2, "field 'jiazhang_pb2'", ProgressBar.class);
      target.laoshi_pb1 = finder.findRequiredViewAsType(source, R.id.laoshi_pb1, "field 'laoshi_pb1'", ProgressBar.class);
      target.laoshi_pb2 = finder.findRequiredViewAsType(source, R.id.laoshi_pb2, "field 'laoshi_pb2'", ProgressBar.class);
      target.jiazhang_pb1_tv = finder.findRequiredViewAsType(source, R.id.jiazhang_pb1_tv, "field 'jiazhang_pb1_tv'", TextView.class);
      target.jiazhang_pb2_tv = finder.findRequiredViewAsType(source, R.id.jiazhang_pb2_tv, "field 'jiazhang_pb2_tv'", TextView.class);
      target.laoshi_pb1_tv = finder.findRequiredViewAsType(source, R.id.laoshi_pb1_tv, "field 'laoshi_pb1_tv'", TextView.class);
      target.laoshi_pb2_tv = finder.findRequiredViewAsType(source, R.id.laoshi_pb2_tv, "field 'laoshi_pb2_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // This guard relies on the final line of this method setting target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field assigned in the constructor is set to null here. A new binding needs a line in
      // both places, or the old view stays reachable through the activity after unbind.
      target.jiazhang_detail = null;
      target.laoshi_detail = null;
      target.title_textView = null;
      target.left_button = null;
      target.jiazhang_jihuo_count1_tv = null;
      target.jiazhang_jihuo_count2_tv = null;
      target.jiazhang_jihuo_count3_tv = null;
      target.jiazhang_jihuo_count4_tv = null;
      target.laoshi_jihuo_count1_tv = null;
      target.laoshi_jihuo_count2_tv = null;
      target.laoshi_jihuo_count3_tv = null;
      target.laoshi_jihuo_count4_tv = null;
      target.jiazhang_pb1 = null;
      target.jiazhang_pb2 = null;
      target.laoshi_pb1 = null;
      target.laoshi_pb2 = null;
      target.jiazhang_pb1_tv = null;
      target.jiazhang_pb2_tv = null;
      target.laoshi_pb1_tv = null;
      target.laoshi_pb2_tv = null;

      // Dropping the target here is what makes the check above throw if unbind is called again.
      this.target = null;
    }
  }
}
