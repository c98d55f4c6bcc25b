/*
 * Connects PkOrderDetailsActivity's view fields and its single onClick handler to the views of a
 * given source, and later disconnects them. bind hands the activity, the Finder and the source to
 * InnerUnbinder. Its constructor looks up each view by resource id, casts it to the field's type,
 * stores it on the activity, and gives five of those views a click listener that forwards to
 * target.onClick. The unbinder keeps the activity and those five views so that unbind can null
 * every field, detach the listeners and then drop the activity. bind must therefore come before
 * unbind, and unbind succeeds only once.
 */
package com.bralevo.shop.mobile.classroom.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.widget.StretchScrollView;
import com.bralevo.shop.mobile.yd.R;

/**
 * The bound T lets one binder serve PkOrderDetailsActivity and any subclass, since only the fields
 * and the onClick method it inherits are touched.
 */
public class PkOrderDetailsActivity$$ViewBinder<T extends PkOrderDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups happen in the constructor, so a missing required view fails here rather than at
    // first use; the returned Unbinder is the only handle for releasing the bindings.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds what unbind needs to undo the binding: the target to clear, and each view that received
   * a listener.
   */
  protected static class InnerUnbinder<T extends PkOrderDetailsActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    protected T target;

    /**
     * Kept only so unbind can remove this view's listener; the same instance is also stored in the
     * activity's chat field.
     */
    private View llOrderDetailsChatView;

    private View llOrderDetailsCallView;

    private View llOrderStudentShoukeZhankaiBtnView;

    private View llOrderStudentZhankaiPriceView;

    /**
     * The back button has no activity field, so this reference is the only way unbind can reach it
     * to clear its listener.
     */
    private View leftButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent from the source or the view is not of
      // the given class; the quoted text names the field in that error.
      target.mTvTopOrderState = finder.findRequiredViewAsType(source, R.id.tv_top_orderState, "field 'mTvTopOrderState'", TextView.class);
      target.mOrderTextTotalPrice = finder.findRequiredViewAsType(source, R.id.order_text_total_price, "field 'mOrderTextTotalPrice'", TextView.class);
      target.mOrderTitleStudent = finder.findRequiredViewAsType(source, R.id.order_title_student, "field 'mOrderTitleStudent'", TextView.class);
      target.mSivMsgIcon1 = finder.findRequiredViewAsType(source, R.id.siv_msg_icon1, "field 'mSivMsgIcon1'", ImageView.class);
      target.mOrderTextName = finder.findRequiredViewAsType(source, R.id.order_text_name, "field 'mOrderTextName'", TextView.class);
      target.mOrderImgSex = finder.findRequiredViewAsType(source, R.id.order_img_sex, "field 'mOrderImgSex'", ImageView.class);
      target.mOrderTextSex = finder.findRequiredViewAsType(source, R.id.order_text_sex, "field 'mOrderTextSex'", TextView.class);
      target.mLlOrderStudentSex = finder.findRequiredViewAsType(source, R.id.ll_order_student_sex, "field 'mLlOrderStudentSex'", LinearLayout.class);
      // A view that carries both a field and a click handler is looked up once as a plain View and
      // then cast for the field, so the listener and the field share one instance; the description
      // names both uses for the error message.
      View view = finder.findRequiredView(source, R.id.ll_order_details_chat, "field 'mLlOrderDetailsChat' and method 'onClick'");
      target.mLlOrderDetailsChat = finder.castView(view, R.id.ll_order_details_chat, "field 'mLlOrderDetailsChat'");
      llOrderDetailsChatView = view;
      // DebouncingOnClickListener swallows a click that arrives while an earlier debounced click
      // is still being dispatched, so two quick taps run onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener calls the same onClick, which tells views apart by getId(), so a new
          // clickable view also needs a case there.
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_order_details_call, "field 'mLlOrderDetailsCall' and method 'onClick'");
      target.mLlOrderDetailsCall = finder.castView(view, R.id.ll_order_details_call, "field 'mLlOrderDetailsCall'");
      llOrderDetailsCallView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mLlOrderStudentXinxi = finder.findRequiredViewAsType(source, R.id.ll_order_student_xinxi, "field 'mLlOrderStudentXinxi'", LinearLayout.class);
      target.mLlOrderStudentShoukeZhankaiImg = finder.findRequiredViewAsType(source, R.id.ll_order_student_shouke_zhankai_img, "field 'mLlOrderStudentShoukeZhankaiImg'", ImageView.class);
      view = finder.findRequiredView(source, R.id.ll_order_student_shouke_zhankai_btn, "field 'mLlOrderStudentShoukeZhankaiBtn' and method 'onClick'");
      target.mLlOrderStudentShoukeZhankaiBtn = finder.castView(view, R.id.ll_order_student_shouke_zhankai_btn, "field 'mLlOrderStudentShoukeZhankaiBtn'");
      llOrderStudentShoukeZhankaiBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mOrderTextGrade = finder.findRequiredViewAsType(source, R.id.order_text_grade, "field 'mOrderTextGrade'", TextView.class);
      target.mOrderTextFudaoObject = finder.findRequiredViewAsType(source, R.id.order_text_fudaoObject, "field 'mOrderTextFudaoObject'", TextView.class);
      target.mOrderTextTeacherName = finder.findRequiredViewAsType(source, R.id.order_text_teacher_name, "field 'mOrderTextTeacherName'", TextView.class);
      target.mOrderTextShangkeaddress = finder.findRequiredViewAsType(source, R.id.order_text_shangkeaddress, "field 'mOrderTextShangkeaddress'", TextView.class);
      target.mOrderLlClassAddress = finder.findRequiredViewAsType(source, R.id.order_ll_class_address, "field 'mOrderLlClassAddress'", LinearLayout.class);
      target.mOrderTextHourName = finder.findRequiredViewAsType(source, R.id.order_text_hour_name, "field 'mOrderTextHourName'", TextView.class);
      target.mOrderTextHour = finder.findRequiredViewAsType(source, R.id.order_text_hour, "field 'mOrderTextHour'", TextView.class);
      target.mOrderTextCi = finder.findRequiredViewAsType(source, R.id.order_text_ci, "field 'mOrderTextCi'", TextView.class);
      target.mLlOrderShoukeXinxi = finder.findRequiredViewAsType(source, R.id.ll_order_shouke_xinxi, "field 'mLlOrderShoukeXinxi'", LinearLayout.class);
      target.mLlOrderStudentZhankaiPriceImg = finder.findRequiredViewAsType(source, R.id.ll_order_student_zhankai_price_img, "field 'mLlOrderStudentZhankaiPriceImg'", ImageView.class);
      view = finder.findRequiredView(source, R.id.ll_order_student_zhankai_price, "field 'mLlOrderStudentZhankaiPrice' and method 'onClick'");
      target.mLlOrderStudentZhankaiPrice = finder.castView(view, R.id.ll_order_student_zhankai_price, "field 'mLlOrderStudentZhankaiPrice'");
      llOrderStudentZhankaiPriceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mOrderTextOrderNum = finder.findRequiredViewAsType(source, R.id.order_text_order_num, "field 'mOrderTextOrderNum'", TextView.class);
      target.mOrderTextOrderTime = finder.findRequiredViewAsType(source, R.id.order_text_order_time, "field 'mOrderTextOrderTime'", TextView.class);
      target.mOrderTextOrderVoucher = finder.findRequiredViewAsType(source, R.id.order_text_order_voucher, "field 'mOrderTextOrderVoucher'", TextView.class);
      target.mOrderTextOrderChangdiPrice = finder.findRequiredViewAsType(source, R.id.order_text_order_changdi_price, "field 'mOrderTextOrderChangdiPrice'", TextView.class);
      target.mOrderTextZhifuPrice = finder.findRequiredViewAsType(source, R.id.order_text_zhifu_price, "field 'mOrderTextZhifuPrice'", TextView.class);
      target.mOrderPriceNewErp = finder.findRequiredViewAsType(source, R.id.order_price_new_erp, "field 'mOrderPriceNewErp'", LinearLayout.class);
      target.mLlOrderPriceZhankai = finder.findRequiredViewAsType(source, R.id.ll_order_price_zhankai, "field 'mLlOrderPriceZhankai'", LinearLayout.class);
      target.mOrderPriceNew = finder.findRequiredViewAsType(source, R.id.order_price_new, "field 'mOrderPriceNew'", LinearLayout.class);
      target.mOrderDetailsScrollview = finder.findRequiredViewAsType(source, R.id.order_details_scrollview, "field 'mOrderDetailsScrollview'", StretchScrollView.class);
      // Bound for its click only; the description names just the method because no field receives
      // this view.
      view = finder.findRequiredView(source, R.id.left_button, "method 'onClick'");
      leftButtonView = view;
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
      // A second unbind fails here instead of running into views that were already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After these assignments the activity holds no views, and any later code that touches these
      // fields gets null.
      target.mTvTopOrderState = null;
      target.mOrderTextTotalPrice = null;
      target.mOrderTitleStudent = null;
      target.mSivMsgIcon1 = null;
      target.mOrderTextName = null;
      target.mOrderImgSex = null;
      target.mOrderTextSex = null;
      target.mLlOrderStudentSex = null;
      target.mLlOrderDetailsChat = null;
      target.mLlOrderDetailsCall = null;
      target.mLlOrderStudentXinxi = null;
      target.mLlOrderStudentShoukeZhankaiImg = null;
      target.mLlOrderStudentShoukeZhankaiBtn = null;
      target.mOrderTextGrade = null;
      target.mOrderTextFudaoObject = null;
      target.mOrderTextTeacherName = null;
      target.mOrderTextShangkeaddress = null;
      target.mOrderLlClassAddress = null;
      target.mOrderTextHourName = null;
      target.mOrderTextHour = null;
      target.mOrderTextCi = null;
      target.mLlOrderShoukeXinxi = null;
      target.mLlOrderStudentZhankaiPriceImg = null;
      target.mLlOrderStudentZhankaiPrice = null;
      target.mOrderTextOrderNum = null;
      target.mOrderTextOrderTime = null;
      target.mOrderTextOrderVoucher = null;
      target.mOrderTextOrderChangdiPrice = null;
      target.mOrderTextZhifuPrice = null;
      target.mOrderPriceNewErp = null;
      target.mLlOrderPriceZhankai = null;
      target.mOrderPriceNew = null;
      target.mOrderDetailsScrollview = null;

      // Listeners are removed before the references are dropped, because each anonymous listener
      // captures the target and would keep it reachable from a view that is still alive.
      llOrderDetailsChatView.setOnClickListener(null);
      llOrderDetailsChatView = null;
      llOrderDetailsCallView.setOnClickListener(null);
      llOrderDetailsCallView = null;
      llOrderStudentShoukeZhankaiBtnView.setOnClickListener(null);
      llOrderStudentShoukeZhankaiBtnView = null;
      llOrderStudentZhankaiPriceView.setOnClickListener(null);
      llOrderStudentZhankaiPriceView = null;
      leftButtonView.setOnClickListener(null);
      leftButtonView = null;

      // Cleared last so the null check above rejects any further unbind call.
      this.target = null;
    }
  }
}
