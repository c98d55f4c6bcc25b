/*
 * Binds the views of TuoguanKeciDetailActivity2 to its fields, and later clears them, following
 * the ButterKnife ViewBinder contract. bind creates an InnerUnbinder. Its constructor looks up
 * each of the sixteen views by id in the given source and writes it into the matching field of the
 * target. The unbinder keeps the target so that unbind can set those same fields to null. bind
 * must run before the activity reads any of these fields, and unbind may run only once after it.
 */
package com.dalvenor.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;

/**
 * The type parameter lets a subclass of the activity be bound with this same code, because only
 * fields declared on TuoguanKeciDetailActivity2 are touched.
 */
public class TuoguanKeciDetailActivity2$$ViewBinder<T extends TuoguanKeciDetailActivity2> implements ViewBinder<T> {

    /**
     * Holds the link to the target between bind and unbind. The field also works as a flag:
     * non-null means the bindings are live.
     */
    protected static class InnerUnbinder<T extends TuoguanKeciDetailActivity2> implements Unbinder {
        protected T target;

        /**
         * Every lookup uses findRequiredViewAsType. So if the layout lacks any of these ids, or
         * holds a view of another class under one, binding fails instead of leaving a field null.
         * The string passed with each id names the field in that error message.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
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
            target.mTuoguanKeciDetailList = finder.findRequiredViewAsType(source, R.id.tuoguan_keci_detail_list, "field 'mTuoguanKeciDetailList'", ListViewForScrollView.class);
            target.tuoguang_keci_detail_danjia = finder.findRequiredViewAsType(source, R.id.tuoguang_keci_detail_danjia, "field 'tuoguang_keci_detail_danjia'", TextView.class);
            target.tuoguan_jiaoshi_tv = finder.findRequiredViewAsType(source, R.id.tuoguan_jiaoshi_tv, "field 'tuoguan_jiaoshi_tv'", TextView.class);
            target.tuoguan_shouke_tv = finder.findRequiredViewAsType(source, R.id.tuoguan_shouke_tv, "field 'tuoguan_shouke_tv'", TextView.class);
            target.tuoguan_kemu_tv = finder.findRequiredViewAsType(source, R.id.tuoguan_kemu_tv, "field 'tuoguan_kemu_tv'", TextView.class);
        }

        @Override
        public void unbind() {
            // Copying the field to a local lets the null check and the clearing below work on one
            // reference.
            T target = this.target;
            // A second unbind finds target already null and throws, so each bind must be undone
            // exactly once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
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
            target.mTuoguanKeciDetailList = null;
            target.tuoguang_keci_detail_danjia = null;
            target.tuoguan_jiaoshi_tv = null;
            target.tuoguan_shouke_tv = null;
            target.tuoguan_kemu_tv = null;
            // Dropping the target last releases the activity and makes any later call hit the
            // check above.
            this.target = null;
        }
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder is the only handle for undoing this binding, because the
        // ViewBinder itself keeps no state.
        return new InnerUnbinder<>(target, finder, source);
    }
}
