/*
 * Connects TiaoKeActivity's annotated fields and click handlers to the views of its inflated
 * layout, and later disconnects them. bind returns a new InnerUnbinder, whose constructor looks up
 * each required view by id in the source, stores it in the matching activity field, and installs
 * click listeners that forward to the activity's onClick or confirmTiaoke. The unbinder keeps its
 * own references to the six clickable views so that unbind can remove their listeners. unbind
 * works once per binding and throws if called again.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.yd.R;

/**
 * Holds no state, so each bind call gets a fresh InnerUnbinder with its own view references, and
 * one binder instance can serve several targets.
 */
public class TiaoKeActivity$$ViewBinder<T extends TiaoKeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Lives as long as one binding; a non-null target means the binding is still active.
   */
  protected static class InnerUnbinder<T extends TiaoKeActivity> implements Unbinder {
    protected T target;

    /**
     * These six fields exist only so unbind can detach each click listener; the activity has no
     * field for four of these views.
     */
    private View keciDetailsOrderNumView;

    private View tvConfirmTiaokeView;

    private View llChuliCallView;

    private View llChuliChatView;

    private View llTiaokePlaceView;

    private View llTiaokeTimeView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required: a missing id makes the finder throw, and the quoted description
      // names the field or method in that error.
      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
      target.keciDetailsSubject = finder.findRequiredViewAsType(source, R.id.keci_details_subject, "field 'keciDetailsSubject'", TextView.class);
      target.keciDetailsTime = finder.findRequiredViewAsType(source, R.id.keci_details_time, "field 'keciDetailsTime'", TextView.class);
      target.keciDetailsAddress = finder.findRequiredViewAsType(source, R.id.keci_details_address, "field 'keciDetailsAddress'", TextView.class);
      target.keciDetailsStudentNews = finder.findRequiredViewAsType(source, R.id.keci_details_student_news, "field 'keciDetailsStudentNews'", TextView.class);
      target.keci_details_teaching_way = finder.findRequiredViewAsType(source, R.id.keci_details_teaching_way, "field 'keci_details_teaching_way'", TextView.class);
      target.keciDetailsCyclerView = finder.findRequiredViewAsType(source, R.id.keci_details_cyclerview, "field 'keciDetailsCyclerView'", RecyclerView.class);
      target.keciDetailsQuanxuan = finder.findRequiredViewAsType(source, R.id.keci_details_quanxuan, "field 'keciDetailsQuanxuan'", ImageView.class);
      target.keciDetailsSelectNum = finder.findRequiredViewAsType(source, R.id.keci_details_select_num, "field 'keciDetailsSelectNum'", TextView.class);
      // Stored as a plain View with no cast, because the activity field is declared as View.
      target.keciDetailsStudentSelectView = finder.findRequiredView(source, R.id.keci_details_student_select_view, "field 'keciDetailsStudentSelectView'");
      // Looked up once and used twice, cast into the field and given a listener, so the
      // description names both the field and the method.
      View view = finder.findRequiredView(source, R.id.keci_details_order_num, "field 'keciDetailsOrderNum' and method 'onClick'");
      target.keciDetailsOrderNum = finder.castView(view, R.id.keci_details_order_num, "field 'keciDetailsOrderNum'");
      keciDetailsOrderNumView = view;
      // A DebouncingOnClickListener drops a click that arrives before the re-enable it posted
      // after the previous click has run, so rapid taps reach the activity only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.imgChuliTouxiang = finder.findRequiredViewAsType(source, R.id.img_chuli_touxiang, "field 'imgChuliTouxiang'", CircleImageView.class);
      target.textChuliName = finder.findRequiredViewAsType(source, R.id.text_chuli_name, "field 'textChuliName'", TextView.class);
      target.llChuliYuanyouEdittext = finder.findRequiredViewAsType(source, R.id.ll_chuli_yuanyou_edittext, "field 'llChuliYuanyouEdittext'", EditText.class);
      target.textChuliNum = finder.findRequiredViewAsType(source, R.id.text_chuli_num, "field 'textChuliNum'", TextView.class);
      target.llPopLayout = finder.findRequiredViewAsType(source, R.id.ll_pop_layout, "field 'llPopLayout'", LinearLayout.class);
      target.keciDetailsButtomView = finder.findRequiredView(source, R.id.keci_details_buttom_view, "field 'keciDetailsButtomView'");
      // The confirm button calls confirmTiaoke directly and never goes through the id switch in
      // onClick.
      view = finder.findRequiredView(source, R.id.tv_confirm_tiaoke, "field 'tv_confirm_tiaoke' and method 'confirmTiaoke'");
      target.tv_confirm_tiaoke = finder.castView(view, R.id.tv_confirm_tiaoke, "field 'tv_confirm_tiaoke'");
      tvConfirmTiaokeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.confirmTiaoke();
        }
      });
      target.textView14 = finder.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
      target.tv_subject = finder.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
      target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      // From here on only listeners are bound; the activity has no fields for these views, and
      // every click reaches onClick, which branches on the view id.
      view = finder.findRequiredView(source, R.id.ll_chuli_call, "method 'onClick'");
      llChuliCallView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_chuli_chat, "method 'onClick'");
      llChuliChatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tiaoke_place, "method 'onClick'");
      llTiaokePlaceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tiaoke_time, "method 'onClick'");
      llTiaokeTimeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override public void unbind() {
      // Copied to a local so the null check and all the clears below use one reference.
      T target = this.target;
      // A second unbind finds target null and fails instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Nulls every bound field so the activity no longer refers to its view tree once unbound.
      target.title_textView = null;
      target.left_button = null;
      target.keciDetailsSubject = null;
      target.keciDetailsTime = null;
      target.keciDetailsAddress = null;
      target.keciDetailsStudentNews = null;
      target.keci_details_teaching_way = null;
      target.keciDetailsCyclerView = null;
      target.keciDetailsQuanxuan = null;
      target.keciDetailsSelectNum = null;
      target.keciDetailsStudentSelectView = null;
      target.keciDetailsOrderNum = null;
      target.imgChuliTouxiang = null;
      target.textChuliName = null;
      target.llChuliYuanyouEdittext = null;
      target.textChuliNum = null;
      target.llPopLayout = null;
      target.keciDetailsButtomView = null;
      target.tv_confirm_tiaoke = null;
      target.textView14 = null;
      target.tv_subject = null;
      target.tv_time = null;

      // Each anonymous listener captures target, so the listeners are removed before their views
      // are dropped; otherwise the views would keep the activity reachable.
      keciDetailsOrderNumView.setOnClickListener(null);
      keciDetailsOrderNumView = null;
      tvConfirmTiaokeView.setOnClickListener(null);
      tvConfirmTiaokeView = null;
      llChuliCallView.setOnClickListener(null);
      llChuliCallView = null;
      llChuliChatView.setOnClickListener(null);
      llChuliChatView = null;
      llTiaokePlaceView.setOnClickListener(null);
      llTiaokePlaceView = null;
      llTiaokeTimeView.setOnClickListener(null);
      llTiaokeTimeView = null;

      // Cleared last, which marks this binding as released for the check at the top.
      this.target = null;
    }
  }
}
