/*
 * Connects the views of the performance detail screen to the fields of a JixiaoDetailActivity, and
 * releases them again. bind creates an InnerUnbinder. Its constructor looks up twelve required
 * views by resource id and stores each in the target's field. These include a CircleImageView for
 * the avatar and several TextView counters. unbind clears the same twelve fields and then drops
 * its reference to the target.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.yd.R;

public class JixiaoDetailActivity$$ViewBinder<T extends JixiaoDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends JixiaoDetailActivity> implements Unbinder {
    /**
     * Held until unbind so the views can be cleared; null afterwards marks the binder as released.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each call throws if the layout lacks the id or the view has a different type, so the
      // layout and these fields must change together. The quoted field name goes into that error.
      target.title_right_btn = finder.findRequiredViewAsType(source, R.id.title_right_btn, "field 'title_right_btn'", Button.class);
      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      target.detail_touxiang = finder.findRequiredViewAsType(source, R.id.detail_touxiang, "field 'detail_touxiang'", CircleImageView.class);
      target.detail_zhanghao = finder.findRequiredViewAsType(source, R.id.detail_zhanghao, "field 'detail_zhanghao'", TextView.class);
      target.detail_paihang = finder.findRequiredViewAsType(source, R.id.detail_paihang, "field 'detail_paihang'", TextView.class);
      target.detail_jixiaozhi = finder.findRequiredViewAsType(source, R.id.detail_jixiaozhi, "field 'detail_jixiaozhi'", TextView.class);
      target.detail_denglu = finder.findRequiredViewAsType(source, R.id.detail_denglu, "field 'detail_denglu'", TextView.class);
      target.detail_jcsj = finder.findRequiredViewAsType(source, R.id.detail_jcsj, "field 'detail_jcsj'", TextView.class);
      target.detail_bjgg = finder.findRequiredViewAsType(source, R.id.detail_bjgg, "field 'detail_bjgg'", TextView.class);
      target.detail_bjzy = finder.findRequiredViewAsType(source, R.id.detail_bjzy, "field 'detail_bjzy'", TextView.class);
      target.detail_zydp = finder.findRequiredViewAsType(source, R.id.detail_zydp, "field 'detail_zydp'", TextView.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Refuses a second release, since the fields were already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_right_btn = null;
      target.title_textView = null;
      target.detail_touxiang = null;
      target.detail_zhanghao = null;
      target.detail_paihang = null;
      target.detail_jixiaozhi = null;
      target.detail_denglu = null;
      target.detail_jcsj = null;
      target.detail_bjgg = null;
      target.detail_bjzy = null;
      target.detail_zydp = null;
      target.left_button = null;

      // Clearing target is what makes a later unbind call throw.
      this.target = null;
    }
  }
}
