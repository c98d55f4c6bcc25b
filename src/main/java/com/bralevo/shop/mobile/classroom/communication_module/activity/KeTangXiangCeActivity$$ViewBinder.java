/*
 * Binds the album activity's views for ButterKnife. bind hands the work to InnerUnbinder, whose
 * constructor looks up each required view in source, stores it in the matching target field, and
 * connects the three tab labels and the back container to the target's single onClick handler
 * through debounced listeners. The four clickable views are also kept in private fields so unbind
 * can detach their listeners. unbind then clears every target field and stored view, and it works
 * only once per bind.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

/**
 * ButterKnife calls this for the activity, and each call returns a new unbinder, so every bind
 * keeps its own set of listener references.
 */
public class KeTangXiangCeActivity$$ViewBinder<T extends com.bralevo.shop.mobile.classroom.communication_module.activity.KeTangXiangCeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.bralevo.shop.mobile.classroom.communication_module.activity.KeTangXiangCeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on this view. The three similar fields
     * below do the same for the second and third tabs and the back container.
     */
    private View view2131755718;

    private View view2131755719;

    private View view2131755720;

    private View view2131755945;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws when the id is not found in source, and the description text names
      // the field and method in the error. So a layout without this id stops the bind instead of
      // leaving a null field.
      view = finder.findRequiredView(source, R.id.tv_tab_1, "field 'tvTab1' and method 'onClick'");
      target.tvTab1 = finder.castView(view, R.id.tv_tab_1, "field 'tvTab1'");
      view2131755718 = view;
      // DebouncingOnClickListener ignores further clicks until the current one has been handled,
      // so quick double taps reach onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_tab_2, "field 'tvTab2' and method 'onClick'");
      target.tvTab2 = finder.castView(view, R.id.tv_tab_2, "field 'tvTab2'");
      view2131755719 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_tab_3, "field 'tvTab3' and method 'onClick'");
      target.tvTab3 = finder.castView(view, R.id.tv_tab_3, "field 'tvTab3'");
      view2131755720 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These four views have no click handler, so one call both finds and casts each of them, and
      // no view field is kept for unbinding.
      target.cursor = finder.findRequiredViewAsType(source, R.id.cursor, "field 'cursor'", RelativeLayout.class);
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
      target.ivCursor = finder.findRequiredViewAsType(source, R.id.iv_cursor, "field 'ivCursor'", ImageView.class);
      target.mTv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_back, "field 'mLl_back' and method 'onClick'");
      target.mLl_back = finder.castView(view, R.id.ll_back, "field 'mLl_back'");
      view2131755945 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws here, because this.target is cleared at the end of the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTab1 = null;
      target.tvTab2 = null;
      target.tvTab3 = null;
      target.cursor = null;
      target.viewpager = null;
      target.ivCursor = null;
      target.mTv_title = null;
      target.mLl_back = null;

      // The listeners are removed before the references are dropped, so the views stop holding
      // anonymous listeners that capture the target.
      view2131755718.setOnClickListener(null);
      view2131755718 = null;
      view2131755719.setOnClickListener(null);
      view2131755719 = null;
      view2131755720.setOnClickListener(null);
      view2131755720 = null;
      view2131755945.setOnClickListener(null);
      view2131755945 = null;

      this.target = null;
    }
  }
}
