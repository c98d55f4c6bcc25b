/*
 * Connects the activity's annotated view fields to the inflated layout and later releases them.
 * bind creates an InnerUnbinder whose constructor looks up each view id in source through the
 * Finder, casts it to the field's type and stores it on the target. Four container views also get
 * a click listener that forwards to the target's onClick. The unbinder keeps the target and those
 * four views so unbind can null every field, detach the listeners and refuse a second call.
 * Binding must happen after the layout is set, because every lookup is a required one.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

/**
 * Binder for the activity type and its subclasses. It holds no state, so one instance can bind any
 * number of targets, and each target gets its own unbinder.
 */
public class JingXuanKeTangZhuYeActivity$$ViewBinder<T extends JingXuanKeTangZhuYeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups and listener wiring run inside the unbinder's constructor, so the returned
    // Unbinder is the only handle for undoing them.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Carries the bound target and the click-target views from construction until unbind. Being
   * static, it holds no reference to the outer binder.
   */
  protected static class InnerUnbinder<T extends JingXuanKeTangZhuYeActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind. A null value marks the bindings as
     * already released.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener from this view after the target's own rlXiangce
     * field has already been nulled.
     */
    private View rlXiangceView;

    /**
     * Same role as rlXiangceView, for the ll_ketang_quancheng view.
     */
    private View llKetangQuanchengView;

    /**
     * Same role as rlXiangceView, for the ll_ketang_pinglun view.
     */
    private View llKetangPinglunView;

    /**
     * Same role as rlXiangceView, for the ll_dizhi view.
     */
    private View llDizhiView;

    /**
     * Binding follows the order of the statements below. The first id that is absent from the
     * layout, or present with another view class, stops the constructor with an exception whose
     * message includes the quoted description, and later fields stay unset.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType does the lookup and the cast in one step. The description string is
      // used only to build the error message.
      target.ivBeijing = finder.findRequiredViewAsType(source, R.id.iv_beijing, "field 'ivBeijing'", ImageView.class);
      target.tvXiangceShuliang = finder.findRequiredViewAsType(source, R.id.tv_xiangce_shuliang, "field 'tvXiangceShuliang'", TextView.class);
      // Views that also take a click are fetched untyped first, because the same View object is
      // both cast into the field and given the listener.
      view = finder.findRequiredView(source, R.id.rl_xiangce, "field 'rlXiangce' and method 'onClick'");
      // castView casts to the field's declared type, here RelativeLayout. Its description names
      // only the field, since the cast has nothing to do with the click method.
      target.rlXiangce = finder.castView(view, R.id.rl_xiangce, "field 'rlXiangce'");
      // Saved before the listener is attached, so unbind can still reach the view after
      // target.rlXiangce has been set to null.
      rlXiangceView = view;
      // The debouncing listener collapses rapid repeated taps into a single doClick. doClick hands
      // the clicked view to the target's onClick, and the activity then switches on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.rlBeijing = finder.findRequiredViewAsType(source, R.id.rl_beijing, "field 'rlBeijing'", RelativeLayout.class);
      target.tvKetangQuancheng = finder.findRequiredViewAsType(source, R.id.tv_ketang_quancheng, "field 'tvKetangQuancheng'", TextView.class);
      target.llRenzhengState = finder.findRequiredViewAsType(source, R.id.ll_renzheng_state, "field 'llRenzhengState'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.ll_ketang_quancheng, "field 'llKetangQuancheng' and method 'onClick'");
      target.llKetangQuancheng = finder.castView(view, R.id.ll_ketang_quancheng, "field 'llKetangQuancheng'");
      llKetangQuanchengView = view;
      // Same forwarding as above. All four listeners call the one onClick method, so a clickable
      // id added here needs a matching case there, or the tap does nothing.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ratKetang = finder.findRequiredViewAsType(source, R.id.rat_ketang, "field 'ratKetang'", RatingBar.class);
      target.tvKetangPingfen = finder.findRequiredViewAsType(source, R.id.tv_ketang_pingfen, "field 'tvKetangPingfen'", TextView.class);
      target.tvPinglunShuliang = finder.findRequiredViewAsType(source, R.id.tv_pinglun_shuliang, "field 'tvPinglunShuliang'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_ketang_pinglun, "field 'llKetangPinglun' and method 'onClick'");
      target.llKetangPinglun = finder.castView(view, R.id.ll_ketang_pinglun, "field 'llKetangPinglun'");
      llKetangPinglunView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvKetangDizhi = finder.findRequiredViewAsType(source, R.id.tv_ketang_dizhi, "field 'tvKetangDizhi'", TextView.class);
      view = finder.findRequiredView(source, R.id.ll_dizhi, "field 'llDizhi' and method 'onClick'");
      target.llDizhi = finder.castView(view, R.id.ll_dizhi, "field 'llDizhi'");
      llDizhiView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llYouhuijuan = finder.findRequiredViewAsType(source, R.id.ll_youhuijuan, "field 'llYouhuijuan'", LinearLayout.class);
      target.llJingxuanMoreQuanBtn = finder.findRequiredViewAsType(source, R.id.ll_jingxuan_more_quan_btn, "field 'llJingxuanMoreQuanBtn'", LinearLayout.class);
      target.llYouhuijuanLiebiao = finder.findRequiredViewAsType(source, R.id.ll_youhuijuan_liebiao, "field 'llYouhuijuanLiebiao'", LinearLayout.class);
      target.llHeader = finder.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
      target.llMingshi = finder.findRequiredViewAsType(source, R.id.ll_mingshi, "field 'llMingshi'", LinearLayout.class);
      target.ll_mianshouke = finder.findRequiredViewAsType(source, R.id.ll_mianshouke, "field 'll_mianshouke'", LinearLayout.class);
      target.tvJianjieContent = finder.findRequiredViewAsType(source, R.id.tv_jianjie_content, "field 'tvJianjieContent'", TextView.class);
      target.llJianjie = finder.findRequiredViewAsType(source, R.id.ll_jianjie, "field 'llJianjie'", LinearLayout.class);
      // This id comes from the photo picker library's R class, not the app's, so the layout must
      // contain a view carrying that library id.
      target.scrollView = finder.findRequiredViewAsType(source, me.iwf.photopicker.R.id.scrollView, "field 'scrollView'", ScrollView.class);
      target.mingshi_iv1 = finder.findRequiredViewAsType(source, R.id.mingshi_iv1, "field 'mingshi_iv1'", ImageView.class);
      target.mingshi_name1 = finder.findRequiredViewAsType(source, R.id.mingshi_name1, "field 'mingshi_name1'", TextView.class);
      target.mingshi_money1 = finder.findRequiredViewAsType(source, R.id.mingshi_money1, "field 'mingshi_money1'", TextView.class);
      target.mingshi_rat1 = finder.findRequiredViewAsType(source, R.id.mingshi_rat1, "field 'mingshi_rat1'", RatingBar.class);
      target.mingshi_pingfen1 = finder.findRequiredViewAsType(source, R.id.mingshi_pingfen1, "field 'mingshi_pingfen1'", TextView.class);
      target.mingshi_iv2 = finder.findRequiredViewAsType(source, R.id.mingshi_iv2, "field 'mingshi_iv2'", ImageView.class);
      target.mingshi_name2 = finder.findRequiredViewAsType(source, R.id.mingshi_name2, "field 'mingshi_name2'", TextView.class);
      target.mingshi_money2 = finder.findRequiredViewAsType(source, R.id.mingshi_money2, "field 'mingshi_money2'", TextView.class);
      target.mingshi_rat2 = finder.findRequiredViewAsType(source, R.id.mingshi_rat2, "field 'mingshi_rat2'", RatingBar.class);
      target.mingshi_pingfen2 = finder.findRequiredViewAsType(source, R.id.mingshi_pingfen2, "field 'mingshi_pingfen2'", TextView.class);
      target.mingshi_iv3 = finder.findRequiredViewAsType(source, R.id.mingshi_iv3, "field 'mingshi_iv3'", ImageView.class);
      target.mingshi_name3 = finder.findRequiredViewAsType(source, R.id.mingshi_name3, "field 'mingshi_name3'", TextView.class);
      target.mingshi_money3 = finder.findRequiredViewAsType(source, R.id.mingshi_money3, "field 'mingshi_money3'", TextView.class);
      target.mingshi_rat3 = finder.findRequiredViewAsType(source, R.id.mingshi_rat3, "field 'mingshi_rat3'", RatingBar.class);
      target.mingshi_pingfen3 = finder.findRequiredViewAsType(source, R.id.mingshi_pingfen3, "field 'mingshi_pingfen3'", TextView.class);
      target.mingshi_ll1 = finder.findRequiredViewAsType(source, R.id.mingshi_ll1, "field 'mingshi_ll1'", LinearLayout.class);
      target.mingshi_ll2 = finder.findRequiredViewAsType(source, R.id.mingshi_ll2, "field 'mingshi_ll2'", LinearLayout.class);
      target.mingshi_ll3 = finder.findRequiredViewAsType(source, R.id.mingshi_ll3, "field 'mingshi_ll3'", LinearLayout.class);
      target.mianshouke_ll1 = finder.findRequiredViewAsType(source, R.id.mianshouke_ll1, "field 'mianshouke_ll1'", LinearLayout.class);
      target.mianshouke_ll2 = finder.findRequiredViewAsType(source, R.id.mianshouke_ll2, "field 'mianshouke_ll2'", LinearLayout.class);
      target.mianshouke_ll3 = finder.findRequiredViewAsType(source, R.id.mianshouke_ll3, "field 'mianshouke_ll3'", LinearLayout.class);
      target.mianshouke_iv1 = finder.findRequiredViewAsType(source, R.id.mianshouke_iv1, "field 'mianshouke_iv1'", ImageView.class);
      target.mianshouke_name1 = finder.findRequiredViewAsType(source, R.id.mianshouke_name1, "field 'mianshouke_name1'", TextView.class);
      target.mianshouke_money1 = finder.findRequiredViewAsType(source, R.id.mianshouke_money1, "field 'mianshouke_money1'", TextView.class);
      target.mianshouke_ybb1 = finder.findRequiredViewAsType(source, R.id.mianshouke_ybb1, "field 'mianshouke_ybb1'", TextView.class);
      target.mianshouke_iv2 = finder.findRequiredViewAsType(source, R.id.mianshouke_iv2, "field 'mianshouke_iv2'", ImageView.class);
      target.mianshouke_name2 = finder.findRequiredViewAsType(source, R.id.mianshouke_name2, "field 'mianshouke_name2'", TextView.class);
      target.mianshouke_money2 = finder.findRequiredViewAsType(source, R.id.mianshouke_money2, "field 'mianshouke_money2'", TextView.class);
      target.mianshouke_ybb2 = finder.findRequiredViewAsType(source, R.id.mianshouke_ybb2, "field 'mianshouke_ybb2'", TextView.class);
      target.mianshouke_iv3 = finder.findRequiredViewAsType(source, R.id.mianshouke_iv3, "field 'mianshouke_iv3'", ImageView.class);
      target.mianshouke_name3 = finder.findRequiredViewAsType(source, R.id.mianshouke_name3, "field 'mianshouke_name3'", TextView.class);
      target.mianshouke_money3 = finder.findRequiredViewAsType(source, R.id.mianshouke_money3, "field 'mianshouke_money3'", TextView.class);
      target.mianshouke_ybb3 = finder.findRequiredViewAsType(source, R.id.mianshouke_ybb3, "field 'mianshouke_ybb3'", TextView.class);
      target.more_mianshouke_tv = finder.findRequiredViewAsType(source, R.id.more_mianshouke_tv, "field 'more_mianshouke_tv'", TextView.class);
      target.more_laoshi_tv = finder.findRequiredViewAsType(source, R.id.more_laoshi_tv, "field 'more_laoshi_tv'", TextView.class);
      target.left_button = finder.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", Button.class);
      target.title_textView = finder.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
      target.title_shape = finder.findRequiredViewAsType(source, R.id.title_shape, "field 'title_shape'", ImageButton.class);
      target.more_jianjie_ll = finder.findRequiredViewAsType(source, R.id.more_jianjie_ll, "field 'more_jianjie_ll'", LinearLayout.class);
    }

    /**
     * Must run once, after the views are no longer needed. It copies this.target into a local, so
     * the null check and the clearing use the same reference.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second call finds target null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field drops the activity's references to the view tree. The listener views
      // are handled separately below because their target fields are already null by then.
      target.ivBeijing = null;
      target.tvXiangceShuliang = null;
      target.rlXiangce = null;
      target.rlBeijing = null;
      target.tvKetangQuancheng = null;
      target.llRenzhengState = null;
      target.llKetangQuancheng = null;
      target.ratKetang = null;
      target.tvKetangPingfen = null;
      target.tvPinglunShuliang = null;
      target.llKetangPinglun = null;
      target.tvKetangDizhi = null;
      target.llDizhi = null;
      target.llYouhuijuan = null;
      target.llJingxuanMoreQuanBtn = null;
      target.llYouhuijuanLiebiao = null;
      target.llHeader = null;
      target.llMingshi = null;
      target.ll_mianshouke = null;
      target.tvJianjieContent = null;
      target.llJianjie = null;
      target.scrollView = null;
      target.mingshi_iv1 = null;
      target.mingshi_name1 = null;
      target.mingshi_money1 = null;
      target.mingshi_rat1 = null;
      target.mingshi_pingfen1 = null;
      target.mingshi_iv2 = null;
      target.mingshi_name2 = null;
      target.mingshi_money2 = null;
      target.mingshi_rat2 = null;
      target.mingshi_pingfen2 = null;
      target.mingshi_iv3 = null;
      target.mingshi_name3 = null;
      target.mingshi_money3 = null;
      target.mingshi_rat3 = null;
      target.mingshi_pingfen3 = null;
      target.mingshi_ll1 = null;
      target.mingshi_ll2 = null;
      target.mingshi_ll3 = null;
      target.mianshouke_ll1 = null;
      target.mianshouke_ll2 = null;
      target.mianshouke_ll3 = null;
      target.mianshouke_iv1 = null;
      target.mianshouke_name1 = null;
      target.mianshouke_money1 = null;
      target.mianshouke_ybb1 = null;
      target.mianshouke_iv2 = null;
      target.mianshouke_name2 = null;
      target.mianshouke_money2 = null;
      target.mianshouke_ybb2 = null;
      target.mianshouke_iv3 = null;
      target.mianshouke_name3 = null;
      target.mianshouke_money3 = null;
      target.mianshouke_ybb3 = null;
      target.more_mianshouke_tv = null;
      target.more_laoshi_tv = null;
      target.left_button = null;
      target.title_textView = null;
      target.title_shape = null;
      target.more_jianjie_ll = null;

      // setOnClickListener(null) removes the anonymous listener, which captured target, so the
      // view no longer keeps the activity reachable. The order of the four pairs does not matter.
      rlXiangceView.setOnClickListener(null);
      rlXiangceView = null;
      llKetangQuanchengView.setOnClickListener(null);
      llKetangQuanchengView = null;
      llKetangPinglunView.setOnClickListener(null);
      llKetangPinglunView = null;
      llDizhiView.setOnClickListener(null);
      llDizhiView = null;

      // Cleared last. From here on, any further unbind call throws.
      this.target = null;
    }
  }
}
