/*
 * Binds KeTangTeSeActivity's annotated fields to their views and forwards clicks to the activity.
 * bind creates an InnerUnbinder, whose constructor looks up each view by id, stores it in the
 * target field, and attaches a debouncing click listener to the three clickable views. unbind
 * reverses this by nulling the fields, detaching those listeners and dropping the target, so a
 * second call throws.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.ui.XCFlowLayout;
import com.bralevo.shop.mobile.yd.R;

public class KeTangTeSeActivity$$ViewBinder<T extends com.bralevo.shop.mobile.classroom.communication_module.activity.KeTangTeSeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run in the InnerUnbinder constructor, so binding happens the moment this
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.bralevo.shop.mobile.classroom.communication_module.activity.KeTangTeSeActivity> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept here so that unbind can remove its listener later.
     */
    private View view2131755717;

    private View view2131757523;

    private View view2131755712;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted description names the field in Butter Knife's error when a required view is
      // missing from the layout.
      target.mTeseTishi = finder.findRequiredViewAsType(source, R.id.tese_tishi, "field 'mTeseTishi'", TextView.class);
      target.mTeseGrodview = finder.findRequiredViewAsType(source, R.id.tese_grodview, "field 'mTeseGrodview'", GridView.class);
      // Clickable views are found once, cast into their field, stored for unbind, then given a
      // listener.
      view = finder.findRequiredView(source, R.id.tese_add_tag_btn, "field 'mTeseAddTagBtn' and method 'onClick'");
      target.mTeseAddTagBtn = finder.castView(view, R.id.tese_add_tag_btn, "field 'mTeseAddTagBtn'");
      view2131755717 = view;
      // A debouncing listener drops a repeat click that arrives before the first one has been
      // handled, then calls the activity's single onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mLl_back = finder.findRequiredViewAsType(source, R.id.ll_back, "field 'mLl_back'", LinearLayout.class);
      target.mTv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
      target.mFl_right = finder.findRequiredViewAsType(source, R.id.fl_right, "field 'mFl_right'", FrameLayout.class);
      view = finder.findRequiredView(source, R.id.tv_action, "field 'mTv_right' and method 'onClick'");
      target.mTv_right = finder.castView(view, R.id.tv_action, "field 'mTv_right'");
      view2131757523 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
      target.mTv_count = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mTv_count'", TextView.class);
      target.mXcf_tag = finder.findRequiredViewAsType(source, R.id.xcf_tag, "field 'mXcf_tag'", XCFlowLayout.class);
      target.mEt_tag = finder.findRequiredViewAsType(source, R.id.et_tag, "field 'mEt_tag'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtn_add' and method 'onClick'");
      target.mBtn_add = finder.castView(view, R.id.btn_add, "field 'mBtn_add'");
      view2131755712 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end, so a second unbind reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTeseTishi = null;
      target.mTeseGrodview = null;
      target.mTeseAddTagBtn = null;
      target.mLl_back = null;
      target.mTv_title = null;
      target.mFl_right = null;
      target.mTv_right = null;
      target.mTv_count = null;
      target.mXcf_tag = null;
      target.mEt_tag = null;
      target.mBtn_add = null;

      // Detaching the listeners ends the views' references to the activity through the anonymous
      // listeners.
      view2131755717.setOnClickListener(null);
      view2131755717 = null;
      view2131757523.setOnClickListener(null);
      view2131757523 = null;
      view2131755712.setOnClickListener(null);
      view2131755712 = null;

      this.target = null;
    }
  }
}
