/*
 * Wires BusLineAdapter.BusLineViewHolder to its row layout for Butter Knife. bind looks up all
 * eight child views by id, casts each one to the field's type and stores it on the holder. unbind
 * sets the same fields back to null and forgets the holder. Each lookup is required, so a layout
 * without one of the ids fails during binding instead of leaving a null field.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;

/**
 * Butter Knife finds this binder by the holder's class name when ButterKnife.bind is called on a
 * BusLineViewHolder.
 */
public class BusLineAdapter$BusLineViewHolder$$ViewBinder<T extends BusLineAdapter.BusLineViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All the binding work happens in the InnerUnbinder constructor. The returned object is what
    // undoes it later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound holder so unbind can clear exactly the fields that were set.
   */
  protected static class InnerUnbinder<T extends BusLineAdapter.BusLineViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes a field description that the finder uses in its error message when the
      // id is missing or the view has the wrong type.
      target.mItemBusLineBusNumber = finder.findRequiredViewAsType(source, R.id.item_bus_line_bus_number, "field 'mItemBusLineBusNumber'", TextView.class);
      target.manage_tv = finder.findRequiredViewAsType(source, R.id.manage_tv, "field 'manage_tv'", TextView.class);
      target.mItemBusLineStationList = finder.findRequiredViewAsType(source, R.id.item_bus_line_station_list, "field 'mItemBusLineStationList'", ListViewForScrollView.class);
      target.mItemBusLineStartStation = finder.findRequiredViewAsType(source, R.id.item_bus_line_start_station, "field 'mItemBusLineStartStation'", TextView.class);
      target.mItemBusLineEndStation = finder.findRequiredViewAsType(source, R.id.item_bus_line_end_station, "field 'mItemBusLineEndStation'", TextView.class);
      target.mItemBusLineStation = finder.findRequiredViewAsType(source, R.id.item_bus_line_station, "field 'mItemBusLineStation'", LinearLayout.class);
      target.mItemBusLineStationExpand = finder.findRequiredViewAsType(source, R.id.item_bus_line_station_expand, "field 'mItemBusLineStationExpand'", ImageView.class);
      target.mLlItemBusLineStationExpand = finder.findRequiredViewAsType(source, R.id.ll_item_bus_line_station_expand, "field 'mLlItemBusLineStationExpand'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mItemBusLineBusNumber = null;
      target.manage_tv = null;
      target.mItemBusLineStationList = null;
      target.mItemBusLineStartStation = null;
      target.mItemBusLineEndStation = null;
      target.mItemBusLineStation = null;
      target.mItemBusLineStationExpand = null;
      target.mLlItemBusLineStationExpand = null;

      // Dropping the reference stops the unbinder from keeping the holder and its views alive.
      this.target = null;
    }
  }
}
