/*
 * Connects the views of the resource-detail screen's layout to that screen's fields, and wires the
 * menu icon's click to its showDialog method. bind creates an InnerUnbinder whose constructor does
 * every lookup at once. unbind later clears those same fields, detaches the click listener and
 * drops the target. The two must therefore be called in that order, and unbind only once.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

public class MyResourceDetails_New$$ViewBinder<T extends com.bralevo.shop.mobile.classroom.utils.MyResourceDetails_New> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target and the menu view so that unbind can reverse exactly what the
   * constructor set; target becomes null after unbind, which is how a second unbind is detected.
   */
  protected static class InnerUnbinder<T extends com.bralevo.shop.mobile.classroom.utils.MyResourceDetails_New> implements Unbinder {
    protected T target;

    /**
     * Kept separately because this view carries a listener that has to be removed on unbind,
     * unlike the plain field bindings.
     */
    private View ivMenuView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails if the id is missing or the view has another type; the quoted
      // text names the field in that failure message.
      target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
      target.mRlBackMydb = finder.findRequiredViewAsType(source, R.id.rl_back_mydb, "field 'mRlBackMydb'", RelativeLayout.class);
      target.mTvRetitle1111 = finder.findRequiredViewAsType(source, R.id.tv_retitle1111, "field 'mTvRetitle1111'", TextView.class);
      target.mDfsf = finder.findRequiredViewAsType(source, R.id.dfsf, "field 'mDfsf'", LinearLayout.class);
      // Found as a plain View first so the same instance can be cast into mIvMenu and also receive
      // the click listener; the description names both uses.
      ivMenuView = finder.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu' and method 'showDialog'");
      target.mIvMenu = (ImageView) finder.castView(ivMenuView, R.id.iv_menu, "field 'mIvMenu'");
      // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so
      // a burst of taps does not call showDialog repeatedly.
      ivMenuView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showDialog();
        }
      });
      target.mBtnEdit = finder.findRequiredViewAsType(source, R.id.btn_edit, "field 'mBtnEdit'", Button.class);
      target.mRlTitleBar = finder.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
      target.mFlContainer = finder.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
      target.mProgressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or one after the target was released, ends here instead of writing fields
      // on a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titlebar = null;
      target.mRlBackMydb = null;
      target.mTvRetitle1111 = null;
      target.mDfsf = null;
      target.mIvMenu = null;
      target.mBtnEdit = null;
      target.mRlTitleBar = null;
      target.mFlContainer = null;
      target.mProgressbar = null;

      // Removing the listener stops its anonymous class, which refers to target, from keeping the
      // activity reachable through the view.
      ivMenuView.setOnClickListener(null);
      ivMenuView = null;

      this.target = null;
    }
  }
}
