/*
 * Looks up the views of the attendance screen's layout and assigns them to the activity's
 * annotated fields, then clears those fields again on unbind. bind creates an InnerUnbinder whose
 * constructor does every lookup at once against the given source through the Finder. The returned
 * Unbinder keeps the activity until unbind runs, and a second unbind call throws.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

import lecho.lib.hellocharts.view.PieChartView;

public class ChuqinActivity$$ViewBinder<T extends ChuqinActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends ChuqinActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: Butter Knife's finder fails when the id is missing from the
      // source or the view is not of the given class, and the quoted field name is used in that
      // error. The activity fields must be non-private so this same-package class can assign them.
      target.chart1 = finder.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", PieChartView.class);
      target.chart2 = finder.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", PieChartView.class);
      target.haizi_tv = finder.findRequiredViewAsType(source, R.id.haizi_tv, "field 'haizi_tv'", TextView.class);
      target.laoshi_tv = finder.findRequiredViewAsType(source, R.id.laoshi_tv, "field 'laoshi_tv'", TextView.class);
      target.chuqin_vp = finder.findRequiredViewAsType(source, R.id.chuqin_vp, "field 'chuqin_vp'", ViewPager.class);
      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      target.title_data_rl = finder.findRequiredViewAsType(source, R.id.title_data_rl, "field 'title_data_rl'", LinearLayout.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
      target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
      target.haizi_chuqinlv_tv = finder.findRequiredViewAsType(source, R.id.haizi_chuqinlv_tv, "field 'haizi_chuqinlv_tv'", TextView.class);
      target.laoshi_chuqinlv_tv = finder.findRequiredViewAsType(source, R.id.laoshi_chuqinlv_tv, "field 'laoshi_chuqinlv_tv'", TextView.class);
      target.chuqin_date_tv = finder.findRequiredViewAsType(source, R.id.chuqin_date_tv, "field 'chuqin_date_tv'", TextView.class);
      target.jinri_tv = finder.findRequiredViewAsType(source, R.id.jinri_tv, "field 'jinri_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.chart1 = null;
      target.chart2 = null;
      target.haizi_tv = null;
      target.laoshi_tv = null;
      target.chuqin_vp = null;
      target.title_textView = null;
      target.title_data_rl = null;
      target.left_button = null;
      target.title_bar = null;
      target.haizi_chuqinlv_tv = null;
      target.laoshi_chuqinlv_tv = null;
      target.chuqin_date_tv = null;
      target.jinri_tv = null;

      // Dropping the reference lets the activity be collected and arms the guard above.
      this.target = null;
    }
  }
}
