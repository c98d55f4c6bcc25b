/*
 * Wires BusLineAdapter.InnerRouteListAdapter.InnerViewHolder to the station row layout for Butter
 * Knife. bind looks up five views by id and stores them on the holder. unbind nulls the same
 * fields and then the target. Every lookup is required, so a missing id fails at bind time.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

/**
 * Picked by class name when ButterKnife.bind is called on an InnerViewHolder, which happens in
 * that holder's constructor.
 */
public class BusLineAdapter$InnerRouteListAdapter$InnerViewHolder$$ViewBinder<T extends BusLineAdapter.InnerRouteListAdapter.InnerViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The constructor of the returned unbinder does the lookups. The unbinder is only needed to
    // clear them again.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BusLineAdapter.InnerRouteListAdapter.InnerViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The two connector lines are plain View fields, so they use the untyped lookup. The other
      // three fields are cast to ImageButton or TextView.
      target.mItemBusLineInnerUpLine = finder.findRequiredView(source, R.id.item_bus_line_inner_up_line, "field 'mItemBusLineInnerUpLine'");
      target.mItemBusLineInnerStationState = finder.findRequiredViewAsType(source, R.id.item_bus_line_inner_station_state, "field 'mItemBusLineInnerStationState'", ImageButton.class);
      target.mItemBusLineInnerDownLine = finder.findRequiredView(source, R.id.item_bus_line_inner_down_line, "field 'mItemBusLineInnerDownLine'");
      target.mItemBusLineInnerStation = finder.findRequiredViewAsType(source, R.id.item_bus_line_inner_station, "field 'mItemBusLineInnerStation'", TextView.class);
      target.mItemBusLineInnerTime = finder.findRequiredViewAsType(source, R.id.item_bus_line_inner_time, "field 'mItemBusLineInnerTime'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mItemBusLineInnerUpLine = null;
      target.mItemBusLineInnerStationState = null;
      target.mItemBusLineInnerDownLine = null;
      target.mItemBusLineInnerStation = null;
      target.mItemBusLineInnerTime = null;

      this.target = null;
    }
  }
}
