/*
 * Connects the views of the performance ranking screen to the matching fields of a JixiaoActivity,
 * and later releases them. bind passes the finder, target and source to InnerUnbinder. Its
 * constructor looks up five required views by resource id and casts each to its field's type.
 * unbind then sets those five fields back to null.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;

public class JixiaoActivity$$ViewBinder<T extends JixiaoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends JixiaoActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup passes the field name as its description, so a failed lookup can report which
     * field had no matching view of the right type.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.jixiao_xlv = finder.findRequiredViewAsType(source, R.id.jixiao_xlv, "field 'jixiao_xlv'", XListView.class);
      target.xuanzeyuefen_ll = finder.findRequiredViewAsType(source, R.id.xuanzeyuefen_ll, "field 'xuanzeyuefen_ll'", LinearLayout.class);
      target.xuanzeyuefen_tv = finder.findRequiredViewAsType(source, R.id.xuanzeyuefen_tv, "field 'xuanzeyuefen_tv'", TextView.class);
      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binder can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.jixiao_xlv = null;
      target.xuanzeyuefen_ll = null;
      target.xuanzeyuefen_tv = null;
      target.title_textView = null;
      target.left_button = null;

      this.target = null;
    }
  }
}
