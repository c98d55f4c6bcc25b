/*
 * Connects an XianZhiJiaoShiActivity to its layout for the ButterKnife library. bind returns an
 * InnerUnbinder, and that constructor does all the binding before it returns: it looks up six
 * TextViews and six clickable views by id and stores them in the target's fields. Each clickable
 * view gets a DebouncingOnClickListener that forwards to target.onClick, and the same view is also
 * kept in view0 to view5. unbind clears the fields and listeners and then target, so calling it a
 * second time throws IllegalStateException.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

public class XianZhiJiaoShiActivity$$ViewBinder<T extends com.bralevo.shop.mobile.classroom.communication_module.activity.XianZhiJiaoShiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder is already fully bound, because the lookups and listeners are set up
    // in its constructor.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.bralevo.shop.mobile.classroom.communication_module.activity.XianZhiJiaoShiActivity> implements Unbinder {
    /**
     * Set to null only at the end of unbind, and that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * view0 to view5 hold the back button and then the five rows, in the order they are bound.
     * unbind needs them because it has already nulled the target's fields before it removes the
     * listeners.
     */
    private View view0;

    private View view1;

    private View view2;

    private View view3;

    private View view4;

    private View view5;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails when the id is absent or the view has another type. The
      // quoted text only names the field in that error message.
      target.mTv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_title'", TextView.class);
      target.mXzjsRoomNumber = finder.findRequiredViewAsType(source, R.id.xzjs_room_number, "field 'mXzjsRoomNumber'", TextView.class);
      target.mXzjsRoomRongliang = finder.findRequiredViewAsType(source, R.id.xzjs_room_rongliang, "field 'mXzjsRoomRongliang'", TextView.class);
      target.mXzjsChangdiFuwufei = finder.findRequiredViewAsType(source, R.id.xzjs_changdi_fuwufei, "field 'mXzjsChangdiFuwufei'", TextView.class);
      target.mXzjsXianzhiShijian = finder.findRequiredViewAsType(source, R.id.xzjs_xianzhi_shijian, "field 'mXzjsXianzhiShijian'", TextView.class);
      target.mXzjsXianzhiShijianZhoumo = finder.findRequiredViewAsType(source, R.id.xzjs_xianzhi_shijian_zhoumo, "field 'mXzjsXianzhiShijianZhoumo'", TextView.class);
      // The rows and the back button all go to onClick, which switches on the view id.
      view = finder.findRequiredView(source, R.id.ll_back, "field 'mLl_back' and method 'onClick'");
      // castView reuses the view found just above, so one lookup serves the field, the stored
      // reference and the listener.
      target.mLl_back = finder.castView(view, R.id.ll_back, "field 'mLl_back'");
      view0 = view;
      // A DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
      // clicks after a handled one, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Each row follows the same pattern: find it, cast it into the field, keep it in viewN, and
      // attach a listener that passes the clicked view itself so onClick can tell the rows apart.
      view = finder.findRequiredView(source, R.id.xzjs_ll_room_number, "field 'mXzjsLlRoomNumber' and method 'onClick'");
      target.mXzjsLlRoomNumber = finder.castView(view, R.id.xzjs_ll_room_number, "field 'mXzjsLlRoomNumber'");
      view1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.xzjs_ll_room_rongliang, "field 'mXzjsLlRoomRongliang' and method 'onClick'");
      target.mXzjsLlRoomRongliang = finder.castView(view, R.id.xzjs_ll_room_rongliang, "field 'mXzjsLlRoomRongliang'");
      view2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.xzjs_ll_changdi_fuwufei, "field 'mXzjsLlChangdiFuwufei' and method 'onClick'");
      target.mXzjsLlChangdiFuwufei = finder.castView(view, R.id.xzjs_ll_changdi_fuwufei, "field 'mXzjsLlChangdiFuwufei'");
      view3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.xzjs_ll_xianzhi_shijian, "field 'mXzjsLlXianzhiShijian' and method 'onClick'");
      target.mXzjsLlXianzhiShijian = finder.castView(view, R.id.xzjs_ll_xianzhi_shijian, "field 'mXzjsLlXianzhiShijian'");
      view4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.xzjs_ll_xianzhi_shijian_zhoumo, "field 'mXzjsLlXianzhiShijianZhoumo' and method 'onClick'");
      target.mXzjsLlXianzhiShijianZhoumo = finder.castView(view, R.id.xzjs_ll_xianzhi_shijian_zhoumo, "field 'mXzjsLlXianzhiShijianZhoumo'");
      view5 = view;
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
      // A second unbind call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these lines the activity holds none of the bound views.
      target.mTv_title = null;
      target.mXzjsRoomNumber = null;
      target.mXzjsRoomRongliang = null;
      target.mXzjsChangdiFuwufei = null;
      target.mXzjsXianzhiShijian = null;
      target.mXzjsXianzhiShijianZhoumo = null;
      target.mLl_back = null;
      target.mXzjsLlRoomNumber = null;
      target.mXzjsLlRoomRongliang = null;
      target.mXzjsLlChangdiFuwufei = null;
      target.mXzjsLlXianzhiShijian = null;
      target.mXzjsLlXianzhiShijianZhoumo = null;

      // Removing the listeners lets the views drop the anonymous listeners, each of which captures
      // target.
      view0.setOnClickListener(null);
      view0 = null;
      view1.setOnClickListener(null);
      view1 = null;
      view2.setOnClickListener(null);
      view2 = null;
      view3.setOnClickListener(null);
      view3 = null;
      view4.setOnClickListener(null);
      view4 = null;
      view5.setOnClickListener(null);
      view5 = null;

      // This is set last; the null check at the top of unbind relies on it.
      this.target = null;
    }
  }
}
