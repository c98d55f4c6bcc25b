/*
 * Assigns the detail screen's nineteen views from a source onto fields of a YuYueMingXiActivity,
 * and clears them again. bind() returns an InnerUnbinder whose constructor looks up each view by
 * id and casts it to the field's type. The returned Unbinder's unbind() nulls those same fields
 * and drops its reference to the activity. A second unbind() therefore throws.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bralevo.shop.mobile.yd.R;

//Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class YuYueMingXiActivity$$ViewBinder<T extends com.bralevo.shop.mobile.classroom.activity.YuYueMingXiActivity> implements ViewBinder<T> {
  /**
   * All lookups run eagerly inside the InnerUnbinder constructor, so every field is set before
   * bind returns. The fields have no access modifier and this class sits in the activity's
   * package, which is what lets it write them directly.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The target reference doubles as the bound flag: non-null while bound and null once unbind has
   * run.
   */
  protected static class InnerUnbinder<T extends com.bralevo.shop.mobile.classroom.activity.YuYueMingXiActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name labels the failure Butter Knife reports when the id is missing from
      // the source or the view has another type.
      target.mYymxJiazhangName = finder.findRequiredViewAsType(source, R.id.yymx_jiazhang_name, "field 'mYymxJiazhangName'", TextView.class);
      target.mYymxHaiziXueduan = finder.findRequiredViewAsType(source, R.id.yymx_haizi_xueduan, "field 'mYymxHaiziXueduan'", TextView.class);
      target.mYymxYixiangXueke = finder.findRequiredViewAsType(source, R.id.yymx_yixiang_xueke, "field 'mYymxYixiangXueke'", TextView.class);
      target.mYymxLianxiDianhua = finder.findRequiredViewAsType(source, R.id.yymx_lianxi_dianhua, "field 'mYymxLianxiDianhua'", TextView.class);
      target.recode_content_edt = finder.findRequiredViewAsType(source, R.id.recode_content_edt, "field 'recode_content_edt'", EditText.class);
      target.save_record_tv = finder.findRequiredViewAsType(source, R.id.save_record_tv, "field 'save_record_tv'", TextView.class);
      target.history_tv = finder.findRequiredViewAsType(source, R.id.history_tv, "field 'history_tv'", TextView.class);
      target.gengjin_rl = finder.findRequiredViewAsType(source, R.id.gengjin_rl, "field 'gengjin_rl'", RelativeLayout.class);
      target.gengji_tv = finder.findRequiredViewAsType(source, R.id.gengji_tv, "field 'gengji_tv'", TextView.class);
      target.pic1_iv = finder.findRequiredViewAsType(source, R.id.pic1_iv, "field 'pic1_iv'", ImageView.class);
      target.pic2_iv = finder.findRequiredViewAsType(source, R.id.pic2_iv, "field 'pic2_iv'", ImageView.class);
      target.pic3_iv = finder.findRequiredViewAsType(source, R.id.pic3_iv, "field 'pic3_iv'", ImageView.class);
      target.pic4_iv = finder.findRequiredViewAsType(source, R.id.pic4_iv, "field 'pic4_iv'", ImageView.class);
      target.pic_ll = finder.findRequiredViewAsType(source, R.id.pic_ll, "field 'pic_ll'", LinearLayout.class);
      target.qita_ll = finder.findRequiredViewAsType(source, R.id.qita_ll, "field 'qita_ll'", LinearLayout.class);
      target.mYymxVoiceImg = finder.findRequiredViewAsType(source, R.id.yymx_voice_img, "field 'mYymxVoiceImg'", ImageView.class);
      target.mYymxVoiceTime = finder.findRequiredViewAsType(source, R.id.yymx_voice_time, "field 'mYymxVoiceTime'", TextView.class);
      target.mYymxVoicePlay = finder.findRequiredViewAsType(source, R.id.yymx_voice_play, "field 'mYymxVoicePlay'", RelativeLayout.class);
      target.layout_default = finder.findRequiredViewAsType(source, R.id.layout_default, "field 'layout_default'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // This check turns a repeated unbind into an IllegalStateException instead of a silent
      // second pass over the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mYymxJiazhangName = null;
      target.mYymxHaiziXueduan = null;
      target.mYymxYixiangXueke = null;
      target.mYymxLianxiDianhua = null;
      target.recode_content_edt = null;
      target.save_record_tv = null;
      target.history_tv = null;
      target.gengjin_rl = null;
      target.gengji_tv = null;
      target.pic1_iv = null;
      target.pic2_iv = null;
      target.pic3_iv = null;
      target.pic4_iv = null;
      target.pic_ll = null;
      target.qita_ll = null;
      target.mYymxVoiceImg = null;
      target.mYymxVoiceTime = null;
      target.mYymxVoicePlay = null;
      target.layout_default = null;

      // Clearing the reference last is what arms the check above for any later call.
      this.target = null;
    }
  }
}
