/*
 * Connects the address-editing activity to its layout. bind creates an unbinder whose constructor
 * finds each required view by id, casts it and stores it in the matching activity field. Five of
 * those views (the region selector, search, locate, back and top-right action) are hooked to the
 * activity's single onClick. The unbinder keeps its own references to those five clickable views
 * so that unbind can detach their listeners, and it then nulls every bound field on the activity.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.bralevo.shop.mobile.yd.R;

/**
 * Binding only creates the unbinder; the constructor of InnerUnbinder does all of the lookups and
 * listener wiring.
 */
public class XiuGaiChangDiAddressActivity$$ViewBinder<T extends XiuGaiChangDiAddressActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * One instance belongs to one binding of one activity and holds what is needed to reverse that
   * binding later.
   */
  protected static class InnerUnbinder<T extends XiuGaiChangDiAddressActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove this view's click listener; the other four View fields below
     * exist for the same reason.
     */
    private View seleceQuyuView;

    private View searchView;

    private View dingweiView;

    private View topBackView;

    private View topEventView;

    /**
     * Every lookup uses the required variant, so a layout that lacks any of these ids fails here
     * with an error naming the field from the description string, instead of leaving a null field
     * behind.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mXgcddzMapview = finder.findRequiredViewAsType(source, R.id.xgcddz_mapview, "field 'mXgcddzMapview'", MapView.class);
      // Clickable views are fetched as plain Views first so the same reference can be cast into
      // the field, remembered for unbind and given a listener.
      view = finder.findRequiredView(source, R.id.xgcddz_selece_quyu, "field 'mXgcddzSeleceQuyu' and method 'onClick'");
      target.mXgcddzSeleceQuyu = (LinearLayout) finder.castView(view, R.id.xgcddz_selece_quyu, "field 'mXgcddzSeleceQuyu'");
      seleceQuyuView = view;
      // The debouncing listener ignores further clicks until the current one has been handled, so
      // a quick double tap reaches onClick once; all five listeners call the same method, which
      // dispatches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.xgcddz_search, "field 'mXgcddzSearch' and method 'onClick'");
      target.mXgcddzSearch = (RelativeLayout) finder.castView(view, R.id.xgcddz_search, "field 'mXgcddzSearch'");
      searchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mXgcddzAddress = finder.findRequiredViewAsType(source, R.id.xgcddz_address, "field 'mXgcddzAddress'", EditText.class);
      view = finder.findRequiredView(source, R.id.xgcddz_dingwei, "field 'mXgcddzDingwei' and method 'onClick'");
      target.mXgcddzDingwei = (RelativeLayout) finder.castView(view, R.id.xgcddz_dingwei, "field 'mXgcddzDingwei'");
      dingweiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mXgcddzSeleceSearchAddress = finder.findRequiredViewAsType(source, R.id.xgcddz_selece_search_address, "field 'mXgcddzSeleceSearchAddress'", LinearLayout.class);
      target.mXgcddzQuyu = finder.findRequiredViewAsType(source, R.id.xgcddz_quyu, "field 'mXgcddzQuyu'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_dizhi_Top_Back, "field 'mLlDizhiTopBack' and method 'onClick'");
      target.mLlDizhiTopBack = (LinearLayout) finder.castView(view, R.id.ll_dizhi_Top_Back, "field 'mLlDizhiTopBack'");
      topBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mTvDizhiTopTitle = finder.findRequiredViewAsType(source, R.id.tv_dizhi_Top_Title, "field 'mTvDizhiTopTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_dizhi_Top_Event, "field 'mLlDizhiTopEvent' and method 'onClick'");
      target.mLlDizhiTopEvent = (LinearLayout) finder.castView(view, R.id.ll_dizhi_Top_Event, "field 'mLlDizhiTopEvent'");
      topEventView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mLlDizhiBaseTitle = finder.findRequiredViewAsType(source, R.id.ll_dizhi_BaseTitle, "field 'mLlDizhiBaseTitle'", LinearLayout.class);
      target.mTvDizhiTopEvent = finder.findRequiredViewAsType(source, R.id.tv_dizhi_Top_Event, "field 'mTvDizhiTopEvent'", TextView.class);
      target.mLl_search = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'mLl_search'", LinearLayout.class);
    }

    /**
     * Reverses the constructor: it nulls the activity's fields, detaches the five listeners and
     * then drops the target.
     */
    @Override public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: it is nulled at the end, so a second unbind call throws
      // here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mXgcddzMapview = null;
      target.mXgcddzSeleceQuyu = null;
      target.mXgcddzSearch = null;
      target.mXgcddzAddress = null;
      target.mXgcddzDingwei = null;
      target.mXgcddzSeleceSearchAddress = null;
      target.mXgcddzQuyu = null;
      target.mLlDizhiTopBack = null;
      target.mTvDizhiTopTitle = null;
      target.mLlDizhiTopEvent = null;
      target.mLlDizhiBaseTitle = null;
      target.mTvDizhiTopEvent = null;
      target.mLl_search = null;

      // Clearing the listeners on the views stops them from holding a path back to the activity
      // through the anonymous listener objects.
      seleceQuyuView.setOnClickListener(null);
      seleceQuyuView = null;
      searchView.setOnClickListener(null);
      searchView = null;
      dingweiView.setOnClickListener(null);
      dingweiView = null;
      topBackView.setOnClickListener(null);
      topBackView = null;
      topEventView.setOnClickListener(null);
      topEventView = null;

      this.target = null;
    }
  }
}
