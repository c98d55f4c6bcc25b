/*
 * Binds the views of a KeTangZhuYeActivity's layout to its fields and wires the album click, then
 * undoes both. bind creates an InnerUnbinder, and its constructor does all the work: it looks up
 * each required view by id in source through the Finder and assigns it to the matching field on
 * the target. It also attaches a debounced click listener to the album view that forwards to
 * target.onClick. unbind nulls the same fields, removes that listener and drops the target, so
 * each unbinder can be used for exactly one unbind after its bind.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.classroom.communication_module.view.MyFlowLayout;
import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;

public class KeTangZhuYeActivity$$ViewBinder<T extends KeTangZhuYeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Lookups run right away in the constructor, so a missing or mistyped view fails during bind
    // rather than on first use.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends KeTangZhuYeActivity> implements Unbinder {
    /**
     * Held from bind until unbind; a null here marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Not a field of the target, so it is kept here so that unbind can detach the listener set on
     * it.
     */
    private View zhuyeXiangceView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The description string is used only in the error Butter Knife raises when the id is absent
      // or the view is not of the requested class.
      target.ivKetangBeijingtu = finder.findRequiredViewAsType(source, R.id.iv_ketang_beijingtu, "field 'ivKetangBeijingtu'", ImageView.class);
      target.zhuye_xiangce_shuliang = finder.findRequiredViewAsType(source, R.id.zhuye_xiangce_shuliang, "field 'zhuye_xiangce_shuliang'", TextView.class);
      target.tvKetangQuancheng = finder.findRequiredViewAsType(source, R.id.tv_ketang_quancheng, "field 'tvKetangQuancheng'", TextView.class);
      target.ratKetang = finder.findRequiredViewAsType(source, R.id.rat_ketang, "field 'ratKetang'", RatingBar.class);
      target.tvKetangDizhi = finder.findRequiredViewAsType(source, R.id.tv_ketang_dizhi, "field 'tvKetangDizhi'", TextView.class);
      target.flowLayoutJiaoshiTese = finder.findRequiredViewAsType(source, R.id.flowLayout_jiaoshi_tese, "field 'flowLayoutJiaoshiTese'", MyFlowLayout.class);
      target.llJiaoshiPeizhi = finder.findRequiredViewAsType(source, R.id.ll_jiaoshi_peizhi, "field 'llJiaoshiPeizhi'", LinearLayout.class);
      target.tvPingjiaShuliang = finder.findRequiredViewAsType(source, R.id.tv_pingjia_shuliang, "field 'tvPingjiaShuliang'", TextView.class);
      target.llKetangPingjia = finder.findRequiredViewAsType(source, R.id.ll_ketang_pingjia, "field 'llKetangPingjia'", LinearLayout.class);
      target.pingjia_lv = finder.findRequiredViewAsType(source, R.id.pingjia_lv, "field 'pingjia_lv'", ListViewForScrollView.class);
      target.llDizhi = finder.findRequiredViewAsType(source, R.id.ll_dizhi, "field 'llDizhi'", LinearLayout.class);
      target.ll_wifi_biaozhi = finder.findRequiredViewAsType(source, R.id.ll_wifi_biaozhi, "field 'll_wifi_biaozhi'", LinearLayout.class);
      target.tv_ketang_pingfen = finder.findRequiredViewAsType(source, R.id.tv_ketang_pingfen, "field 'tv_ketang_pingfen'", TextView.class);
      target.ll_diannao_biaozhi = finder.findRequiredViewAsType(source, R.id.ll_diannao_biaozhi, "field 'll_diannao_biaozhi'", LinearLayout.class);
      target.more_pingjia_tv = finder.findRequiredViewAsType(source, R.id.more_pingjia_tv, "field 'more_pingjia_tv'", TextView.class);
      target.title_shape = finder.findRequiredViewAsType(source, R.id.title_shape, "field 'title_shape'", ImageButton.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
      target.jiaoxuetedian_ll = finder.findRequiredViewAsType(source, R.id.jiaoxuetedian_ll, "field 'jiaoxuetedian_ll'", LinearLayout.class);

      // The album view is the only one with a click binding.
      View view = finder.findRequiredView(source, R.id.zhuye_xiangce, "method 'onClick'");
      zhuyeXiangceView = view;
      // The debouncing listener ignores further taps until the current click has been dispatched,
      // so a quick double tap does not open the album twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind on the same unbinder throws, because the target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivKetangBeijingtu = null;
      target.zhuye_xiangce_shuliang = null;
      target.tvKetangQuancheng = null;
      target.ratKetang = null;
      target.tvKetangDizhi = null;
      target.flowLayoutJiaoshiTese = null;
      target.llJiaoshiPeizhi = null;
      target.tvPingjiaShuliang = null;
      target.llKetangPingjia = null;
      target.pingjia_lv = null;
      target.llDizhi = null;
      target.ll_wifi_biaozhi = null;
      target.tv_ketang_pingfen = null;
      target.ll_diannao_biaozhi = null;
      target.more_pingjia_tv = null;
      target.title_shape = null;
      target.left_button = null;
      target.jiaoxuetedian_ll = null;

      // Removing the listener drops the anonymous class that captured the target, so the view no
      // longer refers to the activity.
      zhuyeXiangceView.setOnClickListener(null);
      zhuyeXiangceView = null;

      this.target = null;
    }
  }
}
