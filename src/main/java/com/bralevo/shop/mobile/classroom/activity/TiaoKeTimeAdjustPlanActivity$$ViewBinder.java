/*
 * Binds the views of a TiaoKeTimeAdjustPlanActivity to its fields, wires the click handler for the
 * new-time row, and undoes both later. bind creates an InnerUnbinder. Its constructor looks up
 * each required view in source through the Finder and assigns it to the matching target field. The
 * ll_tiaoke_new_time view is also kept in a field so that unbind can detach its click listener.
 * unbind works only once: it nulls every bound field, removes the listener and clears target, and
 * a second call throws IllegalStateException.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

public class TiaoKeTimeAdjustPlanActivity$$ViewBinder<T extends TiaoKeTimeAdjustPlanActivity>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TiaoKeTimeAdjustPlanActivity>
          implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind can remove the click listener set in the constructor.
     */
    private View llTiaokeNewTimeView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tv_tiaoke_original_time = finder
              .findRequiredViewAsType(source, R.id.tv_tiaoke_original_time, "field 'tv_tiaoke_original_time'", TextView.class);
      target.tv_tiaoke_new_time = finder
              .findRequiredViewAsType(source, R.id.tv_tiaoke_new_time, "field 'tv_tiaoke_new_time'", TextView.class);
      View view;
      // Looked up untyped first because the same view serves both the field and the click binding;
      // the description string names both for the error raised when the id is absent.
      view = finder.findRequiredView(source, R.id.ll_tiaoke_new_time, "field 'll_tiaoke_new_time' and method 'timeSelect'");
      target.ll_tiaoke_new_time = (LinearLayout) finder.castView(view, R.id.ll_tiaoke_new_time, "field 'll_tiaoke_new_time'");
      llTiaokeNewTimeView = view;
      // The debouncing listener forwards a click to timeSelect, which opens the date picker.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.timeSelect();
        }
      });
      target.lv_teacher_time = finder
              .findRequiredViewAsType(source, R.id.lv_teacher_time, "field 'lv_teacher_time'", ListView.class);
      target.iv_no_kecheng = finder
              .findRequiredViewAsType(source, R.id.iv_no_kecheng, "field 'iv_no_kecheng'", ImageView.class);
      target.tv_no_kecheng = finder
              .findRequiredViewAsType(source, R.id.tv_no_kecheng, "field 'tv_no_kecheng'", TextView.class);
      target.title_right_btn = finder
              .findRequiredViewAsType(source, R.id.title_right_btn, "field 'title_right_btn'", Button.class);
      target.left_button = finder
              .findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings already released, so a repeated unbind fails here instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tv_tiaoke_original_time = null;
      target.tv_tiaoke_new_time = null;
      target.ll_tiaoke_new_time = null;
      target.lv_teacher_time = null;
      target.iv_no_kecheng = null;
      target.tv_no_kecheng = null;
      target.title_right_btn = null;
      target.left_button = null;

      llTiaokeNewTimeView.setOnClickListener(null);
      llTiaokeNewTimeView = null;

      this.target = null;
    }
  }
}
