/*
 * Connects YiJianActivity's annotated fields to the views of its inflated layout, and later
 * disconnects them. bind hands the work to InnerUnbinder, whose constructor looks up every view by
 * resource id from the given source, writes it into the activity's fields and wires the submit
 * view to the activity's onClick. unbind reverses all of this and may run only once per binding.
 */
package com.bralevo.shop.mobile.classroom.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

public class YiJianActivity$$ViewBinder<T extends com.bralevo.shop.mobile.classroom.activity.my.YiJianActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.bralevo.shop.mobile.classroom.activity.my.YiJianActivity> implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    protected T target;

    /**
     * Kept apart from target.submit so unbind can still detach the click listener after it has
     * nulled the activity field.
     */
    private View submitFeedbackView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mPhoneOrEmail = finder.findRequiredViewAsType(source, R.id.phone_or_email, "field 'mPhoneOrEmail'", EditText.class);
      target.mProblem1 = finder.findRequiredViewAsType(source, R.id.problem1, "field 'mProblem1'", TextView.class);
      target.mProblem2 = finder.findRequiredViewAsType(source, R.id.problem2, "field 'mProblem2'", TextView.class);
      target.mMore = finder.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextView.class);
      // One lookup serves both the submit field and the click handler, so the view is fetched
      // untyped first and then cast.
      view = finder.findRequiredView(source, R.id.submit_feedback, "field 'submit' and method 'onClick'");
      target.submit = (LinearLayout) finder.castView(view, R.id.submit_feedback, "field 'submit'");
      submitFeedbackView = view;
      // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches onClick
      // once rather than sending two feedback requests.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mRadioButton1 = finder.findRequiredViewAsType(source, R.id.radioButton1, "field 'mRadioButton1'", RadioButton.class);
      target.mRadioButton2 = finder.findRequiredViewAsType(source, R.id.radioButton2, "field 'mRadioButton2'", RadioButton.class);
      target.mRadioButton3 = finder.findRequiredViewAsType(source, R.id.radioButton3, "field 'mRadioButton3'", RadioButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mPhoneOrEmail = null;
      target.mProblem1 = null;
      target.mProblem2 = null;
      target.mMore = null;
      target.submit = null;
      target.mRadioButton1 = null;
      target.mRadioButton2 = null;
      target.mRadioButton3 = null;

      // Removing the listener drops the anonymous class's hold on the activity through target.
      submitFeedbackView.setOnClickListener(null);
      submitFeedbackView = null;

      this.target = null;
    }
  }
}
