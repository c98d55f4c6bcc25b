/*
 * Connects the detail fragment's view fields to views looked up by id in a layout, attaches four
 * click handlers, and later undoes all of it. bind does no lookups itself: it builds an
 * InnerUnbinder, and that constructor assigns every field and listener before bind returns. Each
 * lookup uses ButterKnife's required-view calls, which fail when an id is missing from the layout.
 * The four clickable views are also kept in the unbinder's own fields, so unbind can remove their
 * listeners after the fragment's fields are cleared. unbind can run only once.
 */
package com.bralevo.shop.mobile.classroom.fragment;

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
 * The type bound ties the binder to the detail fragment so the constructor can assign its
 * package-private fields and call its click methods directly.
 */
public class ActivityShiPin_Fragment2_New$$ViewBinder<T extends com.bralevo.shop.mobile.classroom.fragment.ActivityShiPin_Fragment2_New> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder is the only handle for releasing these bindings, so the caller must
    // keep it until the views are discarded.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.bralevo.shop.mobile.classroom.fragment.ActivityShiPin_Fragment2_New> implements Unbinder {
    /**
     * Held until unbind runs; null means the bindings are already cleared.
     */
    protected T target;

    /**
     * Kept apart from target.mTvToUpdate because unbind nulls that field before it removes this
     * view's listener.
     */
    private View tvToUpdateView;

    private View ivShipinView;

    private View tvKnowledgeView;

    private View llBrowseView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description names both the field and the click method, so a failed lookup identifies
      // everything that depends on this id.
      view = finder.findRequiredView(source, R.id.tv_to_Update, "field 'mTvToUpdate' and method 'updateRes'");
      // castView converts the found View to the field's declared type, here TextView.
      target.mTvToUpdate = finder.castView(view, R.id.tv_to_Update, "field 'mTvToUpdate'");
      tvToUpdateView = view;
      // The debouncing listener lets ButterKnife drop repeated taps that arrive together, so a
      // burst of taps does not start several updates at once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.updateRes();
        }
      });
      // For views with no click handler, a single call looks up the view and casts it to the given
      // class.
      target.mRlResUpdate = finder.findRequiredViewAsType(source, R.id.rl_res_update, "field 'mRlResUpdate'", RelativeLayout.class);
      target.mIvImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
      target.mIvLogo = finder.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
      target.mIvType = finder.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
      // The field behind this id is declared as a LinearLayout, so the cast in the next line
      // yields a LinearLayout.
      view = finder.findRequiredView(source, R.id.iv_shipin, "field 'mIvShipin' and method 'playVideo'");
      target.mIvShipin = finder.castView(view, R.id.iv_shipin, "field 'mIvShipin'");
      ivShipinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.playVideo();
        }
      });
      target.mRlTitleImage = finder.findRequiredViewAsType(source, R.id.rl_title_image, "field 'mRlTitleImage'", ScaleLayout.class);
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      target.mTvXueduan = finder.findRequiredViewAsType(source, R.id.tv_xueduan, "field 'mTvXueduan'", TextView.class);
      target.mTvNianduan = finder.findRequiredViewAsType(source, R.id.tv_nianduan, "field 'mTvNianduan'", TextView.class);
      target.mTvXueke = finder.findRequiredViewAsType(source, R.id.tv_xueke, "field 'mTvXueke'", TextView.class);
      target.mTvLeixing = finder.findRequiredViewAsType(source, R.id.tv_leixing, "field 'mTvLeixing'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_knowledge, "field 'mTvKnowledge' and method 'getKnowLedge'");
      target.mTvKnowledge = finder.castView(view, R.id.tv_knowledge, "field 'mTvKnowledge'");
      tvKnowledgeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.getKnowLedge();
        }
      });
      target.mTagGroup = finder.findRequiredViewAsType(source, R.id.tag_group, "field 'mTagGroup'", TagGroup.class);
      target.mTagGroup_ = finder.findRequiredViewAsType(source, R.id.tag_group_, "field 'mTagGroup_'", TagContainerLayout.class);
      // The divider fields are declared as plain View, so no cast is needed.
      target.mDivider1 = finder.findRequiredView(source, R.id.divider1, "field 'mDivider1'");
      target.mTagGroups = finder.findRequiredViewAsType(source, R.id.tag_groups, "field 'mTagGroups'", TagGroup.class);
      target.mTagcontainerLayout1 = finder.findRequiredViewAsType(source, R.id.tagcontainerLayout1, "field 'mTagcontainerLayout1'", TagContainerLayout.class);
      target.mLlKnowledge = finder.findRequiredViewAsType(source, R.id.ll_knowledge, "field 'mLlKnowledge'", LinearLayout.class);
      target.mDivider = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
      target.mTvLaiyuan = finder.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'mTvLaiyuan'", TextView.class);
      target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
      target.mTvLiulanshu = finder.findRequiredViewAsType(source, R.id.tv_liulanshu, "field 'mTvLiulanshu'", TextView.class);
      target.mTvReadall = finder.findRequiredViewAsType(source, R.id.tv_readall, "field 'mTvReadall'", TextView.class);
      target.mGradview1 = finder.findRequiredViewAsType(source, R.id.gradview1, "field 'mGradview1'", GrapeGridview.class);
      // Tapping this row runs openBrowser on the fragment.
      view = finder.findRequiredView(source, R.id.ll_browse, "field 'mLlBrowse' and method 'openBrowser'");
      target.mLlBrowse = finder.castView(view, R.id.ll_browse, "field 'mLlBrowse'");
      llBrowseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openBrowser();
        }
      });
      target.mTvNeirong = finder.findRequiredViewAsType(source, R.id.tv_neirong, "field 'mTvNeirong'", TextView.class);
      target.mProgressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call reaches this check with target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every bound field keeps the fragment from holding views of a layout that is being
      // discarded.
      target.mTvToUpdate = null;
      target.mRlResUpdate = null;
      target.mIvImage = null;
      target.mIvLogo = null;
      target.mIvType = null;
      target.mIvShipin = null;
      target.mRlTitleImage = null;
      target.mTvTitle = null;
      target.mTvXueduan = null;
      target.mTvNianduan = null;
      target.mTvXueke = null;
      target.mTvLeixing = null;
      target.mTvKnowledge = null;
      target.mTagGroup = null;
      target.mTagGroup_ = null;
      target.mDivider1 = null;
      target.mTagGroups = null;
      target.mTagcontainerLayout1 = null;
      target.mLlKnowledge = null;
      target.mDivider = null;
      target.mTvLaiyuan = null;
      target.mTvTime = null;
      target.mTvLiulanshu = null;
      target.mTvReadall = null;
      target.mGradview1 = null;
      target.mLlBrowse = null;
      target.mTvNeirong = null;
      target.mProgressbar = null;

      // Each anonymous listener captures the fragment, so removing it also drops the view's
      // reference back to the fragment.
      tvToUpdateView.setOnClickListener(null);
      tvToUpdateView = null;
      ivShipinView.setOnClickListener(null);
      ivShipinView = null;
      tvKnowledgeView.setOnClickListener(null);
      tvKnowledgeView = null;
      llBrowseView.setOnClickListener(null);
      llBrowseView = null;

      // Cleared last, so the null check above rejects any later call.
      this.target = null;
    }
  }
}
