/*
 * Connects PengResultActivity's annotated view fields and its no-argument click handler to the
 * views found in source, and later removes those links. bind returns an InnerUnbinder whose
 * constructor looks up each view by resource id, assigns it to the matching field on target, and
 * attaches a click listener to the submit button. unbind clears the fields, detaches the listener
 * and drops target, so it can run only once; a second call throws IllegalStateException.
 */
package com.dalvenor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.yd.R;

public class PengResultActivity$$ViewBinder<T extends com.dalvenor.activity.PengResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.dalvenor.activity.PengResultActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the button view that holds the click listener, so unbind can detach the listener
     * without looking the view up again.
     */
    private View view2131755851;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The quoted text names the field in the exception message raised when the id is absent from
      // the layout or the view has another type.
      target.mPengResultParentHead = finder.findRequiredViewAsType(source, R.id.peng_result_parent_head, "field 'mPengResultParentHead'", CircleImageView.class);
      target.mPengResultParentName = finder.findRequiredViewAsType(source, R.id.peng_result_parent_name, "field 'mPengResultParentName'", TextView.class);
      target.mPengResultParentPhone = finder.findRequiredViewAsType(source, R.id.peng_result_parent_phone, "field 'mPengResultParentPhone'", TextView.class);
      target.mPengResultChildList = finder.findRequiredViewAsType(source, R.id.peng_result_child_list, "field 'mPengResultChildList'", ListView.class);
      target.mPengResultNoList = finder.findRequiredViewAsType(source, R.id.peng_result_no_list, "field 'mPengResultNoList'", LinearLayout.class);
      target.mPengResultNoListTxt = finder.findRequiredViewAsType(source, R.id.peng_result_no_list_txt, "field 'mPengResultNoListTxt'", TextView.class);
      target.mPengResultBtnLy = finder.findRequiredViewAsType(source, R.id.peng_result_btn_ly, "field 'mPengResultBtnLy'", LinearLayout.class);
      target.guanxi_tv = finder.findRequiredViewAsType(source, R.id.guanxi_tv, "field 'guanxi_tv'", TextView.class);
      target.guanxi_ll = finder.findRequiredViewAsType(source, R.id.guanxi_ll, "field 'guanxi_ll'", LinearLayout.class);
      view2131755851 = finder.findRequiredView(source, R.id.peng_result_btn, "method 'onClick'");
      // A debouncing listener drops clicks that come in quick succession, so a double tap calls
      // target.onClick once rather than sending two submissions.
      view2131755851.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null only after an earlier unbind, so this guard makes a repeated unbind fail
      // loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPengResultParentHead = null;
      target.mPengResultParentName = null;
      target.mPengResultParentPhone = null;
      target.mPengResultChildList = null;
      target.mPengResultNoList = null;
      target.mPengResultNoListTxt = null;
      target.mPengResultBtnLy = null;
      target.guanxi_tv = null;
      target.guanxi_ll = null;

      // The listener is removed before the reference is dropped, so the view no longer holds the
      // inner listener that refers to target.
      view2131755851.setOnClickListener(null);
      view2131755851 = null;

      this.target = null;
    }
  }
}
