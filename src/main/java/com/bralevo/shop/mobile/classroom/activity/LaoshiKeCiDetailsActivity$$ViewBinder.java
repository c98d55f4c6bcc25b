/*
 * Looks up every view the activity declares from the given layout source and stores each one in
 * the matching activity field. Eleven of those views also get click listeners that forward to the
 * activity's onClick, and unbind undoes all of it. bind does no work itself; the InnerUnbinder
 * constructor runs every lookup, so a missing or wrongly typed view fails at bind time through
 * ButterKnife's required-view checks. The clickable views are kept in private fields of the
 * unbinder so their listeners can still be detached after the activity's own fields are nulled.
 * unbind may succeed only once.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.yd.R;

public class LaoshiKeCiDetailsActivity$$ViewBinder<T extends com.bralevo.shop.mobile.classroom.activity.LaoshiKeCiDetailsActivity> implements ViewBinder<T> {
  /**
   * Returns an unbinder whose constructor has already assigned every field and listener, so the
   * activity can use its views as soon as ButterKnife.bind returns.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The type bound lets the same unbinder serve subclasses of the activity; it keeps the target
   * reference until unbind clears it.
   */
  protected static class InnerUnbinder<T extends com.bralevo.shop.mobile.classroom.activity.LaoshiKeCiDetailsActivity> implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses a null value here to
     * detect a repeated call.
     */
    protected T target;

    /**
     * Each clickable view is also kept here because unbind nulls the activity's fields before it
     * removes listeners, and it needs these references to reach the views.
     */
    private View keciDetailsAddressView;

    private View keciDetailsChuqinView;

    private View keciDetailsQingjiaView;

    private View keciDetailsTiaokeView;

    private View keciDetailsKuangkeView;

    private View keciDetailsQuanxuanView;

    private View keciDetailsCancelView;

    private View keciDetailsOrderNumView;

    private View llChuliCallView;

    private View llChuliChatView;

    private View btnChuliView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Reused for every clickable view: it holds the untyped view long enough to cast it into the
      // activity field, keep it in a private field and attach the listener.
      View view;
      // Each description string names the field so that ButterKnife's error message identifies
      // which binding failed when the id is absent or the view has another type.
      target.keciDetailsSubject = finder.findRequiredViewAsType(source, R.id.keci_details_subject, "field 'keciDetailsSubject'", TextView.class);
      target.keci_details_time1 = finder.findRequiredViewAsType(source, R.id.keci_details_time1, "field 'keci_details_time1'", TextView.class);
      target.keci_details_time2 = finder.findRequiredViewAsType(source, R.id.keci_details_time2, "field 'keci_details_time2'", TextView.class);
      // Clickable views take two steps: findRequiredView fetches the untyped view, and castView
      // then converts it to the field's declared type, so one lookup serves both the field and the
      // listener.
      view = finder.findRequiredView(source, R.id.keci_details_address, "field 'keciDetailsAddress' and method 'onClick'");
      target.keciDetailsAddress = finder.castView(view, R.id.keci_details_address, "field 'keciDetailsAddress'");
      keciDetailsAddressView = view;
      // ButterKnife's debouncing listener drops further clicks until the main thread has handled
      // the first one, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener calls the same onClick; the activity tells the buttons apart by
          // switching on the view id it receives.
          target.onClick(p0);
        }
      });
      target.keciDetailsStudentNews = finder.findRequiredViewAsType(source, R.id.keci_details_student_news, "field 'keciDetailsStudentNews'", TextView.class);
      view = finder.findRequiredView(source, R.id.keci_details_chuqin, "field 'keciDetailsChuqin' and method 'onClick'");
      target.keciDetailsChuqin = finder.castView(view, R.id.keci_details_chuqin, "field 'keciDetailsChuqin'");
      keciDetailsChuqinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.keci_details_qingjia, "field 'keciDetailsQingjia' and method 'onClick'");
      target.keciDetailsQingjia = finder.castView(view, R.id.keci_details_qingjia, "field 'keciDetailsQingjia'");
      keciDetailsQingjiaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.keci_details_tiaoke, "field 'keci_details_tiaoke' and method 'onClick'");
      target.keci_details_tiaoke = finder.castView(view, R.id.keci_details_tiaoke, "field 'keci_details_tiaoke'");
      keciDetailsTiaokeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.keci_details_kuangke, "field 'keciDetailsKuangke' and method 'onClick'");
      target.keciDetailsKuangke = finder.castView(view, R.id.keci_details_kuangke, "field 'keciDetailsKuangke'");
      keciDetailsKuangkeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.keci_details_teaching_way = finder.findRequiredViewAsType(source, R.id.keci_details_teaching_way, "field 'keci_details_teaching_way'", TextView.class);
      // The list container is required like every other view here; the activity sets its layout
      // manager and adapter only after binding has finished.
      target.keciDetailsCyclerView = finder.findRequiredViewAsType(source, R.id.keci_details_cyclerview, "field 'keciDetailsCyclerView'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.keci_details_quanxuan, "field 'keciDetailsQuanxuan' and method 'onClick'");
      target.keciDetailsQuanxuan = finder.castView(view, R.id.keci_details_quanxuan, "field 'keciDetailsQuanxuan'");
      keciDetailsQuanxuanView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.keciDetailsSelectNum = finder.findRequiredViewAsType(source, R.id.keci_details_select_num, "field 'keciDetailsSelectNum'", TextView.class);
      view = finder.findRequiredView(source, R.id.keci_details_cancel, "field 'keciDetailsCancel' and method 'onClick'");
      target.keciDetailsCancel = finder.castView(view, R.id.keci_details_cancel, "field 'keciDetailsCancel'");
      keciDetailsCancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.keciDetailsStudentSelectLayout = finder.findRequiredViewAsType(source, R.id.keci_details_student_select_layout, "field 'keciDetailsStudentSelectLayout'", LinearLayout.class);
      // A plain View field needs no cast, so the lookup result is assigned directly.
      target.keciDetailsStudentSelectView = finder.findRequiredView(source, R.id.keci_details_student_select_view, "field 'keciDetailsStudentSelectView'");
      view = finder.findRequiredView(source, R.id.keci_details_order_num, "field 'keciDetailsOrderNum' and method 'onClick'");
      target.keciDetailsOrderNum = finder.castView(view, R.id.keci_details_order_num, "field 'keciDetailsOrderNum'");
      keciDetailsOrderNumView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.textView14 = finder.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
      target.tv_subject = finder.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
      target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      target.imgChuliTouxiang = finder.findRequiredViewAsType(source, R.id.img_chuli_touxiang, "field 'imgChuliTouxiang'", CircleImageView.class);
      target.textChuliName = finder.findRequiredViewAsType(source, R.id.text_chuli_name, "field 'textChuliName'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_chuli_call, "field 'llChuliCall' and method 'onClick'");
      target.llChuliCall = finder.castView(view, R.id.ll_chuli_call, "field 'llChuliCall'");
      llChuliCallView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_chuli_chat, "field 'llChuliChat' and method 'onClick'");
      target.llChuliChat = finder.castView(view, R.id.ll_chuli_chat, "field 'llChuliChat'");
      llChuliChatView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The reason input is bound as an EditText, because the activity attaches input filters and
      // a text watcher to it after binding.
      target.textChuliYuanyouText = finder.findRequiredViewAsType(source, R.id.text_chuli_yuanyou_text, "field 'textChuliYuanyouText'", TextView.class);
      target.llChuliYuanyouEdittext = finder.findRequiredViewAsType(source, R.id.ll_chuli_yuanyou_edittext, "field 'llChuliYuanyouEdittext'", EditText.class);
      target.textChuliNum = finder.findRequiredViewAsType(source, R.id.text_chuli_num, "field 'textChuliNum'", TextView.class);
      target.llChuliShuomingEdittext = finder.findRequiredViewAsType(source, R.id.ll_chuli_shuoming_edittext, "field 'llChuliShuomingEdittext'", RelativeLayout.class);
      target.llChuliYuanyouShuoming = finder.findRequiredViewAsType(source, R.id.ll_chuli_yuanyou_shuoming, "field 'llChuliYuanyouShuoming'", TextView.class);
      target.llChuliShuomingText = finder.findRequiredViewAsType(source, R.id.ll_chuli_shuoming_text, "field 'llChuliShuomingText'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.btn_chuli, "field 'btnChuli' and method 'onClick'");
      target.btnChuli = finder.castView(view, R.id.btn_chuli, "field 'btnChuli'");
      btnChuliView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llPopLayout = finder.findRequiredViewAsType(source, R.id.ll_pop_layout, "field 'llPopLayout'", LinearLayout.class);
      target.keciDetailsButtomView = finder.findRequiredView(source, R.id.keci_details_buttom_view, "field 'keciDetailsButtomView'");
      target.keciDetailsButtomLayout = finder.findRequiredViewAsType(source, R.id.keci_details_buttom_layout, "field 'keciDetailsButtomLayout'", LinearLayout.class);
      target.kebiaoChuliTopTishi = finder.findRequiredViewAsType(source, R.id.kebiao_chuli_top_tishi, "field 'kebiaoChuliTopTishi'", TextView.class);
      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      // The back button is bound but gets no listener here; the activity attaches its own click
      // handler in onCreate.
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
    }

    @Override
    public void unbind() {
      // A local copy lets the null check and all the field clearing below work on one stable
      // reference.
      T target = this.target;
      // A second unbind call reaches this line with target already null and throws, so callers
      // must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the activity's view fields drops its references to the layout.
      target.keciDetailsSubject = null;
      target.keci_details_time1 = null;
      target.keci_details_time2 = null;
      target.keciDetailsAddress = null;
      target.keciDetailsStudentNews = null;
      target.keciDetailsChuqin = null;
      target.keciDetailsQingjia = null;
      target.keci_details_tiaoke = null;
      target.keciDetailsKuangke = null;
      target.keci_details_teaching_way = null;
      target.keciDetailsCyclerView = null;
      target.keciDetailsQuanxuan = null;
      target.keciDetailsSelectNum = null;
      target.keciDetailsCancel = null;
      target.keciDetailsStudentSelectLayout = null;
      target.keciDetailsStudentSelectView = null;
      target.keciDetailsOrderNum = null;
      target.textView14 = null;
      target.tv_subject = null;
      target.tv_time = null;
      target.imgChuliTouxiang = null;
      target.textChuliName = null;
      target.llChuliCall = null;
      target.llChuliChat = null;
      target.textChuliYuanyouText = null;
      target.llChuliYuanyouEdittext = null;
      target.textChuliNum = null;
      target.llChuliShuomingEdittext = null;
      target.llChuliYuanyouShuoming = null;
      target.llChuliShuomingText = null;
      target.btnChuli = null;
      target.llPopLayout = null;
      target.keciDetailsButtomView = null;
      target.keciDetailsButtomLayout = null;
      target.kebiaoChuliTopTishi = null;
      target.title_textView = null;
      target.left_button = null;

      // Removing each listener breaks the link from the view back to the activity through the
      // listener's captured target; the view reference is dropped right after.
      keciDetailsAddressView.setOnClickListener(null);
      keciDetailsAddressView = null;
      keciDetailsChuqinView.setOnClickListener(null);
      keciDetailsChuqinView = null;
      keciDetailsQingjiaView.setOnClickListener(null);
      keciDetailsQingjiaView = null;
      keciDetailsTiaokeView.setOnClickListener(null);
      keciDetailsTiaokeView = null;
      keciDetailsKuangkeView.setOnClickListener(null);
      keciDetailsKuangkeView = null;
      keciDetailsQuanxuanView.setOnClickListener(null);
      keciDetailsQuanxuanView = null;
      keciDetailsCancelView.setOnClickListener(null);
      keciDetailsCancelView = null;
      keciDetailsOrderNumView.setOnClickListener(null);
      keciDetailsOrderNumView = null;
      llChuliCallView.setOnClickListener(null);
      llChuliCallView = null;
      llChuliChatView.setOnClickListener(null);
      llChuliChatView = null;
      btnChuliView.setOnClickListener(null);
      btnChuliView = null;

      // Clearing the target last marks this unbinder as used, which the check at the top relies
      // on.
      this.target = null;
    }
  }
}
