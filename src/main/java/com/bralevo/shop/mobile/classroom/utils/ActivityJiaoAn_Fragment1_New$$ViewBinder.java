/*
 * Binds the views of the fragment's inflated layout to its fields, attaches four click handlers,
 * and undoes all of it on unbind. bind creates an InnerUnbinder whose constructor does every
 * lookup through the Finder against the given source. The unbinder keeps the target and the four
 * clickable views so that unbind can null each field and detach each listener. unbind may run only
 * once per bind: a second call throws IllegalStateException because the target has already been
 * cleared.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import co.lujun.androidtagview.TagContainerLayout;

import com.bralevo.shop.mobile.classroom.activity.GrapeGridview;
import com.bralevo.shop.mobile.classroom.widget.ScaleLayout;
import com.bralevo.shop.mobile.yd.R;

import me.gujun.android.taggroup.TagGroup;

/**
 * The type bound limits this binder to the fragment class or its subclasses, because the
 * constructor writes that class's fields directly.
 */
public class ActivityJiaoAn_Fragment1_New$$ViewBinder<T extends com.bralevo.shop.mobile.classroom.utils.ActivityJiaoAn_Fragment1_New>
        implements ViewBinder<T> {
    /**
     * Lookups happen at once inside the constructor, so a missing required view fails during bind
     * rather than at first use.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the fragment and the clickable views between bind and unbind; each instance serves one
     * bind.
     */
    protected static class InnerUnbinder<T extends com.bralevo.shop.mobile.classroom.utils.ActivityJiaoAn_Fragment1_New>
            implements Unbinder {
        /**
         * Cleared to null at the end of unbind, and that null is the marker the guard in unbind
         * checks.
         */
        protected T target;

        /**
         * This field and the three below each keep one of the four views that received a click
         * listener, so unbind can remove the listener later.
         */
        private View view2131757071;

        private View view2131756841;

        private View view2131756764;

        private View view2131756776;

        /**
         * Clickable views are found once with findRequiredView, then cast into the field, stored,
         * and given a listener. The other views are found and cast in one step with
         * findRequiredViewAsType. The description strings name the field, and the method where
         * there is one, for the failure reported when a view is absent or of the wrong type.
         */
        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // One View reference serves both the typed field and the listener, so the field and
            // the click target are the same object.
            view = finder.findRequiredView(source, R.id.tv_to_Update,
                    "field 'mTvToUpdate' and method 'updateRes'");
            target.mTvToUpdate = finder.castView(view, R.id.tv_to_Update, "field 'mTvToUpdate'");
            view2131757071 = view;
            // DebouncingOnClickListener drops repeat clicks that arrive before the first one has
            // been handled, then forwards to doClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                                        @Override public void doClick(View view) {
                                            // The final constructor parameter is captured here, so
                                            // the listener keeps calling the fragment until unbind
                                            // removes it.
                                            target.updateRes();
                                        }
                                    }
            );
            target.mRlResUpdate = finder.findRequiredViewAsType(
                    source, R.id.rl_res_update, "field 'mRlResUpdate'",RelativeLayout.class);
            target.mIvImage = finder.findRequiredViewAsType(
                    source, R.id.iv_image, "field 'mIvImage'",ImageView.class);
            target.mIvLogo = finder.findRequiredViewAsType(
                    source, R.id.iv_logo, "field 'mIvLogo'",ImageView.class);
            target.mIvType = finder.findRequiredViewAsType(
                    source, R.id.iv_type, "field 'mIvType'",ImageView.class);
            view = finder.findRequiredView(source, R.id.iv_jiaoan,
                    "field 'mIvJiaoan' and method 'openJiaoAn'");
            target.mIvJiaoan = finder.castView(view, R.id.iv_jiaoan, "field 'mIvJiaoan'");
            view2131756841 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                                        @Override public void doClick(View view) {
                                            target.openJiaoAn();
                                        }
                                    }
            );
            target.mLlJiaoan = finder.findRequiredViewAsType(
                    source, R.id.ll_jiaoan, "field 'mLlJiaoan'",LinearLayout.class);
            target.mRlTitleImage = finder.findRequiredViewAsType(
                    source, R.id.rl_title_image, "field 'mRlTitleImage'",ScaleLayout.class);
            target.mTvTitle = finder.findRequiredViewAsType(
                    source, R.id.tv_title, "field 'mTvTitle'",TextView.class);
            target.mTvXueduan = finder.findRequiredViewAsType(
                    source, R.id.tv_xueduan, "field 'mTvXueduan'",TextView.class);
            target.mTvNianduan = finder.findRequiredViewAsType(
                    source, R.id.tv_nianduan, "field 'mTvNianduan'",TextView.class);
            target.mTvXueke = finder.findRequiredViewAsType(
                    source, R.id.tv_xueke, "field 'mTvXueke'",TextView.class);
            target.mTvLeixing = finder.findRequiredViewAsType(
                    source, R.id.tv_leixing, "field 'mTvLeixing'",TextView.class);
            view = finder.findRequiredView(source, R.id.tv_knowledge,
                    "field 'mTvKnowledge' and method 'getKnowLedge'");
            target.mTvKnowledge = finder.castView(view, R.id.tv_knowledge, "field 'mTvKnowledge'");
            view2131756764 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                                        @Override public void doClick(View view) {
                                            target.getKnowLedge();
                                        }
                                    }
            );
            target.mTagGroup = finder.findRequiredViewAsType(
                    source, R.id.tag_group, "field 'mTagGroup'",TagGroup.class);
            // The divider is stored as a plain View, so no cast type is given.
            target.mDivider1 = finder.findRequiredView(
                    source, R.id.divider1, "field 'mDivider1'");
            target.mTagGroups = finder.findRequiredViewAsType(
                    source, R.id.tag_groups, "field 'mTagGroups'",TagGroup.class);
            target.mTagGroup_ = finder.findRequiredViewAsType(
                    source, R.id.tag_group_, "field 'mTagGroup_'",TagContainerLayout.class);
            target.mTagcontainerLayout1 = finder.findRequiredViewAsType(
                    source, R.id.tagcontainerLayout1, "field 'mTagcontainerLayout1'",TagContainerLayout.class);
            target.mLlKnowledge = finder.findRequiredViewAsType(
                    source, R.id.ll_knowledge, "field 'mLlKnowledge'",LinearLayout.class);
            target.mDivider = finder.findRequiredView(
                    source, R.id.divider, "field 'mDivider'");
            target.mTvLaiyuan = finder.findRequiredViewAsType(
                    source, R.id.tv_laiyuan, "field 'mTvLaiyuan'",TextView.class);
            target.mTvTime = finder.findRequiredViewAsType(
                    source, R.id.tv_time, "field 'mTvTime'",TextView.class);
            target.mTvLiulanshu = finder.findRequiredViewAsType(
                    source, R.id.tv_liulanshu, "field 'mTvLiulanshu'",TextView.class);
            view = finder.findRequiredView(source, R.id.tv_readall,
                    "field 'mTvReadall' and method 'openBrowser'");
            target.mTvReadall = finder.castView(view, R.id.tv_readall, "field 'mTvReadall'");
            view2131756776 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                                        @Override public void doClick(View view) {
                                            target.openBrowser();
                                        }
                                    }
            );
            target.mGradview1 = finder.findRequiredViewAsType(
                    source, R.id.gradview1, "field 'mGradview1'",GrapeGridview.class);
            target.mLlScan = finder.findRequiredViewAsType(
                    source, R.id.ll_scan, "field 'mLlScan'",LinearLayout.class);
            target.mTvNeirong = finder.findRequiredViewAsType(
                    source, R.id.tv_neirong, "field 'mTvNeirong'",TextView.class);
            target.mTvNeirong2 = finder.findRequiredViewAsType(
                    source, R.id.tv_neirong2, "field 'mTvNeirong2'",TextView.class);
            target.mProgressbar = finder.findRequiredViewAsType(
                    source, R.id.progressbar, "field 'mProgressbar'",ProgressBar.class);
        }

        /**
         * Reverses the constructor: fields first, then listeners, then the target.
         */
        @Override public void unbind() {
            T target = this.target;
            // Guards against a second unbind, since the fields and view references were already
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling every field stops the fragment from holding references to views whose
            // hierarchy is gone.
            target.mTvToUpdate = null;
            target.mRlResUpdate = null;
            target.mIvImage = null;
            target.mIvLogo = null;
            target.mIvType = null;
            target.mIvJiaoan = null;
            target.mLlJiaoan = null;
            target.mRlTitleImage = null;
            target.mTvTitle = null;
            target.mTvXueduan = null;
            target.mTvNianduan = null;
            target.mTvXueke = null;
            target.mTvLeixing = null;
            target.mTvKnowledge = null;
            target.mTagGroup = null;
            target.mDivider1 = null;
            target.mTagGroups = null;
            target.mTagGroup_ = null;
            target.mTagcontainerLayout1 = null;
            target.mLlKnowledge = null;
            target.mDivider = null;
            target.mTvLaiyuan = null;
            target.mTvTime = null;
            target.mTvLiulanshu = null;
            target.mTvReadall = null;
            target.mGradview1 = null;
            target.mLlScan = null;
            target.mTvNeirong = null;
            target.mTvNeirong2 = null;
            target.mProgressbar = null;

            // Each listener captures the target, so detaching them stops the views from keeping
            // the fragment reachable.
            view2131757071.setOnClickListener(null);
            view2131757071 = null;
            view2131756841.setOnClickListener(null);
            view2131756841 = null;
            view2131756764.setOnClickListener(null);
            view2131756764 = null;
            view2131756776.setOnClickListener(null);
            view2131756776 = null;

            // Set last so the guard above only trips after a full unbind.
            this.target = null;
        }
    }
}
