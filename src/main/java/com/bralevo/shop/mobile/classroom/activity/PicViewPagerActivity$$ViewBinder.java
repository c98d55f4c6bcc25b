/*
 * Connects the picture viewer activity's annotated view fields to the views of its layout and
 * later releases them. bind hands back an InnerUnbinder whose constructor looks up each view by id
 * in the source and stores it on the target; unbind nulls those same fields and drops the target,
 * so the pair must be called once each, in that order.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

public class PicViewPagerActivity$$ViewBinder<T extends PicViewPagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned object keeps the target so that unbind can later clear exactly the fields set
    // here.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PicViewPagerActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup carries a description of the field it fills, used in the error raised when the
      // id is absent or the view has another type, so the layout and the field types must agree.
      target.download_image = finder.findRequiredViewAsType(source, R.id.download_image, "field 'download_image'", ImageView.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
      target.ll_Top_Back = finder.findRequiredViewAsType(source, R.id.ll_Top_Back, "field 'll_Top_Back'", LinearLayout.class);
      target.ll_Top_Event = finder.findRequiredViewAsType(source, R.id.ll_Top_Event, "field 'll_Top_Event'", LinearLayout.class);
      target.ll_BaseTitle = finder.findRequiredViewAsType(source, R.id.ll_BaseTitle, "field 'll_BaseTitle'", LinearLayout.class);
      target.tv_Top_Title = finder.findRequiredViewAsType(source, R.id.tv_Top_Title, "field 'tv_Top_Title'", TextView.class);
      target.iv_Top_Event = finder.findRequiredViewAsType(source, R.id.iv_Top_Event, "field 'iv_Top_Event'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is nulled at the end of unbind, so this check turns a second unbind into an
      // exception instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.download_image = null;
      target.mViewPager = null;
      target.ll_Top_Back = null;
      target.ll_Top_Event = null;
      target.ll_BaseTitle = null;
      target.tv_Top_Title = null;
      target.iv_Top_Event = null;

      this.target = null;
    }
  }
}
