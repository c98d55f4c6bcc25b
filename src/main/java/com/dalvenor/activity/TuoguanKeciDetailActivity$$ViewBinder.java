/*
 * Connects each view field of TuoguanKeciDetailActivity to its view in the layout, and later
 * disconnects them. bind passes the work to InnerUnbinder, whose constructor looks up every view
 * by its R.id through the Finder and assigns it to the matching field on the target. unbind then
 * sets all of those same fields to null. The calls must come in that order: each InnerUnbinder
 * binds exactly once, when it is constructed. A second unbind on the same object throws, because
 * the first call already cleared the stored target.
 */
package com.dalvenor.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;

/**
 * Implements Butter Knife's ViewBinder for the activity. The type bound T lets the same binder
 * fill the fields of any subclass of TuoguanKeciDetailActivity.
 */
public class TuoguanKeciDetailActivity$$ViewBinder<T extends com.dalvenor.activity.TuoguanKeciDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen inside the InnerUnbinder constructor. So the Unbinder returned here
    // already has every field on the target filled.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity between bind and unbind. It is the only object that knows which
   * fields to clear.
   */
  protected static class InnerUnbinder<T extends com.dalvenor.activity.TuoguanKeciDetailActivity> implements Unbinder {
    /**
     * Non-null while the views are bound. unbind sets it to null and later checks it to detect a
     * repeated call.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when source has no view with this id or the view is not of
      // the given class. The quoted field description is used in that failure message.
      target.mTuoguanKeciDetailTxt1 = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_txt1, "field 'mTuoguanKeciDetailTxt1'", TextView.class);

      target.mTuoguanKeciDetailRl1 = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_rl1, "field 'mTuoguanKeciDetailRl1'", RelativeLayout.class);
      target.mTuoguangKeciDetailNianyueri = finder.findRequiredViewAsType(source, R.id.tuoguang_keci_detail_nianyueri, "field 'mTuoguangKeciDetailNianyueri'", TextView.class);
      target.mTuoguangKeciDetailXingqiji = finder.findRequiredViewAsType(source, R.id.tuoguang_keci_detail_xingqiji, "field 'mTuoguangKeciDetailXingqiji'", TextView.class);
      target.mTuoguangKeciDetailShijiang = finder.findRequiredViewAsType(source, R.id.tuoguang_keci_detail_shijiang, "field 'mTuoguangKeciDetailShijiang'", TextView.class);
      target.mTuoguangKeciDetailShichang = finder.findRequiredViewAsType(source, R.id.tuoguang_keci_detail_shichang, "field 'mTuoguangKeciDetailShichang'", TextView.class);
      target.mTuoguanKeciDetailRl2 = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_rl2, "field 'mTuoguanKeciDetailRl2'", RelativeLayout.class);
      target.mTuoguanKeciDetailTxtGong = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_txt_gong, "field 'mTuoguanKeciDetailTxtGong'", TextView.class);
      target.mTuoguanKeciDetailTxtNum = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_txt_num, "field 'mTuoguanKeciDetailTxtNum'", TextView.class);
      target.mTuoguanKeciDetailTxtWei = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_txt_wei, "field 'mTuoguanKeciDetailTxtWei'", TextView.class);
      target.mTuoguanKeciDetailRl3 = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_rl3, "field 'mTuoguanKeciDetailRl3'", RelativeLayout.class);
      target.mTuoguanKeciDetailQuanxuanImg = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_quanxuan_img, "field 'mTuoguanKeciDetailQuanxuanImg'", ImageView.class);
      target.mTuoguanKeciDetailCheckedNum = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_checked_num, "field 'mTuoguanKeciDetailCheckedNum'", TextView.class);
      target.mTuoguanKeciDetailQuanxuanRl1 = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_quanxuan_rl1, "field 'mTuoguanKeciDetailQuanxuanRl1'", RelativeLayout.class);
      target.mTuoguanKeciDetailAllCome = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_all_come, "field 'mTuoguanKeciDetailAllCome'", TextView.class);
      target.mTuoguanKeciDetailQueqingNum = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_queqing_num, "field 'mTuoguanKeciDetailQueqingNum'", TextView.class);
      target.mTuoguanKeciDetailQuanxuanRl2 = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_quanxuan_rl2, "field 'mTuoguanKeciDetailQuanxuanRl2'", RelativeLayout.class);
      target.mTuoguanKeciDetailQueqingSure = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_queqing_sure, "field 'mTuoguanKeciDetailQueqingSure'", TextView.class);
      target.mTuoguanKeciDetailQuanxuanRl = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_quanxuan_rl, "field 'mTuoguanKeciDetailQuanxuanRl'", RelativeLayout.class);
      target.mTuoguanKeciDetailList = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_list, "field 'mTuoguanKeciDetailList'", ListViewForScrollView.class);
      // This field is a plain View, so it is looked up without a class argument and needs no type
      // check.
      target.mTuoguanKeciDetailView5 = finder.findRequiredView(source, R.id.tuoguan_keci_detail_view5, "field 'mTuoguanKeciDetailView5'");
      target.mTuoguanKeciDetailSure = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_sure, "field 'mTuoguanKeciDetailSure'", TextView.class);
      target.mTuoguanKeciDetailBuqiandao = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_buqiandao, "field 'mTuoguanKeciDetailBuqiandao'", TextView.class);
      target.tuoguang_keci_detail_danjia = finder.findRequiredViewAsType(source, R.id.tuoguang_keci_detail_danjia, "field 'tuoguang_keci_detail_danjia'", TextView.class);
      target.tuoguan_jiaoshi_tv = finder.findRequiredViewAsType(source, R.id.tuoguan_jiaoshi_tv, "field 'tuoguan_jiaoshi_tv'", TextView.class);
      target.tuoguan_shouke_tv = finder.findRequiredViewAsType(source, R.id.tuoguan_shouke_tv, "field 'tuoguan_shouke_tv'", TextView.class);
      target.tuoguan_kemu_tv = finder.findRequiredViewAsType(source, R.id.tuoguan_kemu_tv, "field 'tuoguan_kemu_tv'", TextView.class);
      target.tuoguan_keci_detail_rl5 = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_rl5, "field 'tuoguan_keci_detail_rl5'", RelativeLayout.class);
      // title_more is bound here. initView also looks up a view with the same id on its own.
      target.title_more = finder.findRequiredViewAsType(source, R.id.title_more, "field 'title_more'", ImageView.class);
      target.tuoguan_keci_detail_view3 = finder.findRequiredView(source, R.id.tuoguan_keci_detail_view3, "field 'tuoguan_keci_detail_view3'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The null check makes a second unbind on the same object throw IllegalStateException
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Each field is reset to null so the activity stops holding its views after unbind. The list
      // mirrors the assignments in the constructor field by field.
      target.mTuoguanKeciDetailTxt1 = null;

      target.mTuoguanKeciDetailRl1 = null;
      target.mTuoguangKeciDetailNianyueri = null;
      target.mTuoguangKeciDetailXingqiji = null;
      target.mTuoguangKeciDetailShijiang = null;
      target.mTuoguangKeciDetailShichang = null;
      target.mTuoguanKeciDetailRl2 = null;
      target.mTuoguanKeciDetailTxtGong = null;
      target.mTuoguanKeciDetailTxtNum = null;
      target.mTuoguanKeciDetailTxtWei = null;
      target.mTuoguanKeciDetailRl3 = null;
      target.mTuoguanKeciDetailQuanxuanImg = null;
      target.mTuoguanKeciDetailCheckedNum = null;
      target.mTuoguanKeciDetailQuanxuanRl1 = null;
      target.mTuoguanKeciDetailAllCome = null;
      target.mTuoguanKeciDetailQueqingNum = null;
      target.mTuoguanKeciDetailQuanxuanRl2 = null;
      target.mTuoguanKeciDetailQueqingSure = null;
      target.mTuoguanKeciDetailQuanxuanRl = null;
      target.mTuoguanKeciDetailList = null;
      target.mTuoguanKeciDetailView5 = null;
      target.mTuoguanKeciDetailSure = null;
      target.mTuoguanKeciDetailBuqiandao = null;
      target.tuoguang_keci_detail_danjia = null;
      target.tuoguan_jiaoshi_tv = null;
      target.tuoguan_shouke_tv = null;
      target.tuoguan_kemu_tv = null;
      target.tuoguan_keci_detail_rl5 = null;
      target.title_more = null;
      target.tuoguan_keci_detail_view3 = null;

      // Clearing the reference marks this unbinder as used and drops its hold on the activity.
      this.target = null;
    }
  }
}
