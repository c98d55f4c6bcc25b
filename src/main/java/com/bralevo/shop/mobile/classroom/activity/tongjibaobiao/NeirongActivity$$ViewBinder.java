/*
 * Connects the views of the content publishing screen to a NeirongActivity's fields and releases
 * them. bind builds an InnerUnbinder whose constructor finds six required views and assigns each
 * to the target. These include two MPAndroidChart BarChart instances and the month selector row.
 * unbind sets those six fields to null and then clears its own target reference.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.bralevo.shop.mobile.yd.R;

public class NeirongActivity$$ViewBinder<T extends NeirongActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends NeirongActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
      // Both charts must exist in the layout with these ids, since a missing required view makes
      // the lookup throw.
      target.yuanzhang_barchart = finder.findRequiredViewAsType(source, R.id.yuanzhang_barchart, "field 'yuanzhang_barchart'", BarChart.class);
      target.laoshi_barchart = finder.findRequiredViewAsType(source, R.id.laoshi_barchart, "field 'laoshi_barchart'", BarChart.class);
      target.neirong_xuanzeyuefen_ll = finder.findRequiredViewAsType(source, R.id.neirong_xuanzeyuefen_ll, "field 'neirong_xuanzeyuefen_ll'", LinearLayout.class);
      target.xuanzeyuefen_tv = finder.findRequiredViewAsType(source, R.id.xuanzeyuefen_tv, "field 'xuanzeyuefen_tv'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Once target is null the binder counts as released, and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_textView = null;
      target.left_button = null;
      target.yuanzhang_barchart = null;
      target.laoshi_barchart = null;
      target.neirong_xuanzeyuefen_ll = null;
      target.xuanzeyuefen_tv = null;

      this.target = null;
    }
  }
}
