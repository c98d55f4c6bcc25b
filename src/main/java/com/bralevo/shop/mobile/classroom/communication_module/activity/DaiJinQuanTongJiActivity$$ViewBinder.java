/*
 * Binds DaiJinQuanTongJiActivity's views for Butter Knife. bind() returns an unbinder whose
 * constructor looks up each required view by id and stores it in the activity's fields. It also
 * routes clicks on the two tab labels and the back area to the activity's onClick through
 * debouncing listeners. unbind() reverses this: it nulls the activity fields, clears the three
 * click listeners and drops the target. A second unbind throws.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

public class DaiJinQuanTongJiActivity$$ViewBinder<T extends DaiJinQuanTongJiActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The finder decides how views are found in source; all binding work happens in the unbinder's
    // constructor.
    return new InnerUnbinder(target, finder, source);
  }
  
  protected static class InnerUnbinder<T extends DaiJinQuanTongJiActivity>
    implements Unbinder
  {
    protected T target;
    /**
     * The three clickable views are kept here only so unbind can remove their listeners.
     */
    private View djqTvTab1View;
    private View djqTvTab2View;
    private View llBackView;
    
    protected InnerUnbinder(T target, Finder finder, Object source)
    {
      this.target = target;
      // findRequiredViewAsType throws if the id is missing from the layout or has another type;
      // the quoted text names the field in that error.
      target.daijingquanCursor = finder.findRequiredViewAsType(source, R.id.daijingquan_cursor, "field 'daijingquanCursor'", ImageView.class);
      target.daijingquanViewPager = finder.findRequiredViewAsType(source, R.id.daijingquan_viewPager, "field 'daijingquanViewPager'", ViewPager.class);
      // Clickable views are found once, then cast for the field. The same view gets a
      // DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession.
      View view = finder.findRequiredView(source, R.id.djq_tv_tab_1, "field 'djqTvTab1' and method 'onClick'");
      target.djqTvTab1 = ((TextView)finder.castView(view, R.id.djq_tv_tab_1, "field 'djqTvTab1'"));
      this.djqTvTab1View = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.djq_tv_tab_2, "field 'djqTvTab2' and method 'onClick'");
      target.djqTvTab2 = ((TextView)finder.castView(view, R.id.djq_tv_tab_2, "field 'djqTvTab2'"));
      this.djqTvTab2View = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      target.mTv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_back, "field 'mLl_back' and method 'onClick'");
      target.mLl_back = ((LinearLayout)finder.castView(view, R.id.ll_back, "field 'mLl_back'"));
      this.llBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      target.mFl_right = finder.findRequiredViewAsType(source, R.id.fl_right, "field 'mFl_right'", FrameLayout.class);
      target.mLl_tip = finder.findRequiredViewAsType(source, R.id.ll_tab_tip, "field 'mLl_tip'", LinearLayout.class);
    }
    
    public void unbind()
    {
      // The target is copied to a local variable; a null target means unbind already ran, and
      // calling it again throws.
      DaiJinQuanTongJiActivity target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target.daijingquanCursor = null;
      target.daijingquanViewPager = null;
      target.djqTvTab1 = null;
      target.djqTvTab2 = null;
      target.mTv_title = null;
      target.mLl_back = null;
      target.mFl_right = null;
      target.mLl_tip = null;
      // Listeners are cleared before the view references are dropped, so the views no longer call
      // back into the activity.
      this.djqTvTab1View.setOnClickListener(null);
      this.djqTvTab1View = null;
      this.djqTvTab2View.setOnClickListener(null);
      this.djqTvTab2View = null;
      this.llBackView.setOnClickListener(null);
      this.llBackView = null;
      // Clearing the target is what makes a second unbind fail fast.
      this.target = null;
    }
  }
}
