/*
 * Connects six view fields of a ZoneActivity to views found by id in the given source, and later
 * clears them. bind creates an InnerUnbinder, and its constructor looks up each view as a required
 * view of a fixed type and assigns it to the target. unbind sets the same fields to null and drops
 * the target, so a second unbind call throws.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;

public class ZoneActivity$$ViewBinder<T extends ZoneActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ZoneActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes a field description that the finder can use in its error when a
      // required view is missing or has another type.
      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
      target.mRyZone = finder.findRequiredViewAsType(source, R.id.ry_zone, "field 'mRyZone'", XListView.class);
      target.nodata_ll = finder.findRequiredViewAsType(source, R.id.nodata_ll, "field 'nodata_ll'", LinearLayout.class);
      target.nodata_tv = finder.findRequiredViewAsType(source, R.id.nodata_tv, "field 'nodata_tv'", TextView.class);
      target.title_more = finder.findRequiredViewAsType(source, R.id.title_more, "field 'title_more'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so clearing twice is reported rather than
      // ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_textView = null;
      target.left_button = null;
      target.mRyZone = null;
      target.nodata_ll = null;
      target.nodata_tv = null;
      target.title_more = null;

      this.target = null;
    }
  }
}
