/*
 * Shows one classroom's home page. onCreate reads keTangId and touXiangUrl from the intent, binds
 * the views, wires the back button and the plain navigation links, then calls getDataForNet. Its
 * success callback fills the header from the first entity of the reply and builds voucher rows
 * through addDaiJinQuanItem and createDaiJinQuanItem. It then fills up to three teacher cards and
 * three course cards, hiding any section whose list is empty. The loaded entity is kept in a field
 * so onClick can pass its name to the full classroom page; until it arrives, that tap is ignored.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralevo.shop.mobile.classroom.activity.PingjiaActivity;
import com.bralevo.shop.mobile.classroom.activity.course.PreviewCourseActivity;
import com.bralevo.shop.mobile.classroom.adapter.CommonLvAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.JingXuanKeTangZhuYeBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringFormatUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

/**
 * 培训课堂精选
 */
public class JingXuanKeTangZhuYeActivity extends UIFragmentActivity {

    @BindView(R.id.iv_beijing)
    ImageView ivBeijing;
    @BindView(R.id.tv_xiangce_shuliang)
    TextView tvXiangceShuliang;
    @BindView(R.id.rl_xiangce)
    RelativeLayout rlXiangce;
    @BindView(R.id.rl_beijing)
    RelativeLayout rlBeijing;
    @BindView(R.id.tv_ketang_quancheng)
    TextView tvKetangQuancheng;
    @BindView(R.id.ll_renzheng_state)
    LinearLayout llRenzhengState;
    @BindView(R.id.ll_ketang_quancheng)
    LinearLayout llKetangQuancheng;
    @BindView(R.id.rat_ketang)
    RatingBar ratKetang;
    @BindView(R.id.tv_ketang_pingfen)
    TextView tvKetangPingfen;
    @BindView(R.id.tv_pinglun_shuliang)
    TextView tvPinglunShuliang;
    @BindView(R.id.ll_ketang_pinglun)
    LinearLayout llKetangPinglun;
    @BindView(R.id.tv_ketang_dizhi)
    TextView tvKetangDizhi;
    @BindView(R.id.ll_dizhi)
    LinearLayout llDizhi;
    @BindView(R.id.ll_youhuijuan)
    LinearLayout llYouhuijuan;
    @BindView(R.id.ll_jingxuan_more_quan_btn)
    LinearLayout llJingxuanMoreQuanBtn;
    @BindView(R.id.ll_youhuijuan_liebiao)
    LinearLayout llYouhuijuanLiebiao;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ll_mingshi)
    LinearLayout llMingshi;
    @BindView(R.id.ll_mianshouke)
    LinearLayout ll_mianshouke;
    @BindView(R.id.tv_jianjie_content)
    TextView tvJianjieContent;
    @BindView(R.id.ll_jianjie)
    LinearLayout llJianjie;
    @BindView(me.iwf.photopicker.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.mingshi_iv1)
    ImageView mingshi_iv1;
    @BindView(R.id.mingshi_name1)
    TextView mingshi_name1;
    @BindView(R.id.mingshi_money1)
    TextView mingshi_money1;
    @BindView(R.id.mingshi_rat1)
    RatingBar mingshi_rat1;
    @BindView(R.id.mingshi_pingfen1)
    TextView mingshi_pingfen1;
    @BindView(R.id.mingshi_iv2)
    ImageView mingshi_iv2;
    @BindView(R.id.mingshi_name2)
    TextView mingshi_name2;
    @BindView(R.id.mingshi_money2)
    TextView mingshi_money2;
    @BindView(R.id.mingshi_rat2)
    RatingBar mingshi_rat2;
    @BindView(R.id.mingshi_pingfen2)
    TextView mingshi_pingfen2;
    @BindView(R.id.mingshi_iv3)
    ImageView mingshi_iv3;
    @BindView(R.id.mingshi_name3)
    TextView mingshi_name3;
    @BindView(R.id.mingshi_money3)
    TextView mingshi_money3;
    @BindView(R.id.mingshi_rat3)
    RatingBar mingshi_rat3;
    @BindView(R.id.mingshi_pingfen3)
    TextView mingshi_pingfen3;
    @BindView(R.id.mingshi_ll1)
    LinearLayout mingshi_ll1;
    @BindView(R.id.mingshi_ll2)
    LinearLayout mingshi_ll2;
    @BindView(R.id.mingshi_ll3)
    LinearLayout mingshi_ll3;
    @BindView(R.id.mianshouke_ll1)
    LinearLayout mianshouke_ll1;
    @BindView(R.id.mianshouke_ll2)
    LinearLayout mianshouke_ll2;
    @BindView(R.id.mianshouke_ll3)
    LinearLayout mianshouke_ll3;
    @BindView(R.id.mianshouke_iv1)
    ImageView mianshouke_iv1;
    @BindView(R.id.mianshouke_name1)
    TextView mianshouke_name1;
    @BindView(R.id.mianshouke_money1)
    TextView mianshouke_money1;
    @BindView(R.id.mianshouke_ybb1)
    TextView mianshouke_ybb1;
    @BindView(R.id.mianshouke_iv2)
    ImageView mianshouke_iv2;
    @BindView(R.id.mianshouke_name2)
    TextView mianshouke_name2;
    @BindView(R.id.mianshouke_money2)
    TextView mianshouke_money2;
    @BindView(R.id.mianshouke_ybb2)
    TextView mianshouke_ybb2;
    @BindView(R.id.mianshouke_iv3)
    ImageView mianshouke_iv3;
    @BindView(R.id.mianshouke_name3)
    TextView mianshouke_name3;
    @BindView(R.id.mianshouke_money3)
    TextView mianshouke_money3;
    @BindView(R.id.mianshouke_ybb3)
    TextView mianshouke_ybb3;

    @BindView(R.id.more_mianshouke_tv)
    TextView more_mianshouke_tv;
    @BindView(R.id.more_laoshi_tv)
    TextView more_laoshi_tv;

    @BindView(R.id.left_button)
    Button left_button;
    @BindView(R.id.title_textView)
    TextView title_textView;
    @BindView(R.id.title_shape)
    ImageButton title_shape;
    CommonLvAdapter<JingXuanKeTangZhuYeBean.KeTangMingShiEntity> commonLvAdapter;
    CommonLvAdapter<JingXuanKeTangZhuYeBean.WdKeChengListEntity> keChengCommonLvAdapter;

    @BindView(R.id.more_jianjie_ll)
    LinearLayout more_jianjie_ll;
    private SharedPreferences mSp;
    /**
     * Passed through unchanged from the launching intent to the full classroom page opened in
     * onClick. This page never displays it.
     */
    String touXiangUrl;
    /**
     * Read once from the intent and never changed. The network request, the album page and the
     * full classroom page all use this same value.
     */
    String keTangId;
    /**
     * Stays null until a response with code "1" arrives. onClick checks it before opening the full
     * classroom page, so taps made while loading are ignored.
     */
    JingXuanKeTangZhuYeBean.JingXuanKeTangZhuYeEntity jingXuanKeTangZhuYeEntity;
    /**
     * Held in a field because the show-more listener reads it later, after the response callback
     * has returned.
     */
    List<JingXuanKeTangZhuYeBean.DaiJinQuanListEntity> daiJinQuanListEntityList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView has to come before ButterKnife.bind, since binding looks up every
        // annotated id in the inflated layout and fails if one is missing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingxuanketangzhuye);
        ButterKnife.bind(this);
        // The album page in onClick takes its keTangId from the intent extra, not from the "USER"
        // preferences.
        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        keTangId = getIntent().getStringExtra("keTangId");
        touXiangUrl = getIntent().getStringExtra("touXiangUrl");

        // The back button just finishes the activity, returning to whatever page started it.
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title_shape.setVisibility(View.VISIBLE);
        title_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Tapping the comment count opens PingjiaActivity with a bare intent that carries no
        // classroom id.
        tvPinglunShuliang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JingXuanKeTangZhuYeActivity.this, PingjiaActivity.class));
            }
        });

        more_jianjie_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The two "more" links open LaoShiGuanLiActivity and KechengActivity with empty intents.
        // Neither forwards keTangId.
        more_laoshi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JingXuanKeTangZhuYeActivity.this, LaoShiGuanLiActivity.class);
                startActivity(intent);
            }
        });
        more_mianshouke_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JingXuanKeTangZhuYeActivity.this, KechengActivity.class);
                startActivity(intent);
            }
        });
        // The request starts only after all views are bound and all listeners are set, because its
        // callback writes into those views.
        getDataForNet(keTangId);
    }

    /**
     * Sends one request with the classroom id, the user id and the current location, then fills
     * the whole page from the single JSON reply. Sections are filled in a fixed order: header,
     * vouchers, teachers, courses.
     */
    private void getDataForNet(String keTangId) {

        // The progress dialog is shown here and dismissed first thing in both onOk and onFail, so
        // every completed request closes it.
        DialogUtil.showProgressDialog(this);
        RequestParams requestParams = new RequestParams();
        requestParams.put("from", "keTang");
        // The user id and the location are read through chained getters with no null checks, so
        // both must be available before this page opens.
        requestParams.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        requestParams.put("keTangId", keTangId);
        // Longitude is sent as jingDu and latitude as weiDu, each boxed as a Double.
        requestParams.put("jingDu", Double.valueOf(app.getMyLocation().getLongitude()));
        requestParams.put("weiDu", Double.valueOf(app.getMyLocation().getLatitude()));
        HttpUtil.startHttp(mContext, HttpUtil.URL_KETANGJINGXUANZHUYE, requestParams, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                DialogUtil.dismissDialog();
                // The reply is converted to the bean once, and every section below reads from this
                // one object.
                JingXuanKeTangZhuYeBean jingXuanKeTangZhuYeBean = GsonUtils.json2Bean(result.toString(), JingXuanKeTangZhuYeBean.class);
                // Only the header depends on code "1". The voucher, teacher and course sections
                // below run whatever the code is, reading their lists from the same bean.
                if ("1".equals(jingXuanKeTangZhuYeBean.getCode())) {
                    // Only the first element of the list is used, so the list must hold at least
                    // one entry whenever the code is "1".
                    jingXuanKeTangZhuYeEntity = jingXuanKeTangZhuYeBean.getJingXuanKeTangZhuYe().get(0);

                    // getChangDiMing fills both the title bar and tvKetangQuancheng.
                    title_textView.setText(jingXuanKeTangZhuYeEntity.getChangDiMing());
                    tvKetangQuancheng.setText(jingXuanKeTangZhuYeEntity.getChangDiMing());
                    // The error image and the placeholder are the same default picture, so a slow
                    // load and a failed one look alike.
                    Picasso.with(JingXuanKeTangZhuYeActivity.this)
                            .load(jingXuanKeTangZhuYeEntity.getBeiJingTuUrl())
                            .error(R.drawable.img_pic_default)
                            .placeholder(R.drawable.img_pic_default)
                            .into(ivBeijing);
                    //是否认证
                    if (jingXuanKeTangZhuYeEntity.getShenFenZhengRenZhengZhuangTai() == 2
                            && jingXuanKeTangZhuYeEntity.getYingYeZhiZhaoRenZhengZhuangTai() == 2) {
                        // The badge is shown only when both statuses equal 2. In every other case
                        // it keeps whatever visibility the layout gives it.
                        llRenzhengState.setVisibility(View.VISIBLE);
                    }
                    tvKetangDizhi.setText(jingXuanKeTangZhuYeEntity.getChangDiWeiZhi());
                    // The intro is rendered with Html.fromHtml. An empty or null intro hides the
                    // whole intro block instead of leaving a blank box.
                    if (!TextUtils.isEmpty(jingXuanKeTangZhuYeEntity.getWdKeTangJianJie())) {
                        tvJianjieContent.setText(Html.fromHtml(jingXuanKeTangZhuYeEntity.getWdKeTangJianJie()));
                    } else {
                        llJianjie.setVisibility(View.GONE);
                    }
                    // Counts get unit suffixes: an album count of 12 shows as "12张", and a comment
                    // total of 7 shows as "7条".
                    tvXiangceShuliang.setText(jingXuanKeTangZhuYeBean.getXiangCeCount() + "张");
                    tvPinglunShuliang.setText(String.valueOf(jingXuanKeTangZhuYeBean.getZongPingJiaShu()) + "条");
                    // An empty score shows "0" with zero stars. Otherwise the same string drives
                    // both the text and the bar: "4.5" gives the text 4.5 and 4.5 stars, so the
                    // string must parse as a float.
                    if (StringUtils.isEmpty(jingXuanKeTangZhuYeEntity.getPingJiaFenShu())) {
                        tvKetangPingfen.setText("0");
                        ratKetang.setRating(0.0f);
                    } else {
                        tvKetangPingfen.setText(jingXuanKeTangZhuYeEntity.getPingJiaFenShu());
                        ratKetang.setRating(Float.parseFloat(jingXuanKeTangZhuYeEntity.getPingJiaFenShu()));
                    }
                }
                // 代金券-----------------------
                daiJinQuanListEntityList = jingXuanKeTangZhuYeBean.getDaiJinQuanList();
                // An empty list hides the voucher area. Up to three vouchers are all shown with
                // the more button hidden. More than three shows the first three plus the button.
                if (daiJinQuanListEntityList.size() > 0) {
                    if (daiJinQuanListEntityList.size() > 3) {
                        llJingxuanMoreQuanBtn.setVisibility(View.VISIBLE);
                        addDaiJinQuanItem(daiJinQuanListEntityList, true);
                        // Example: with five vouchers the page first shows three. A tap clears the
                        // container, adds all five, then hides the button so it cannot add them
                        // again.
                        llJingxuanMoreQuanBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing first matters: without it, the first three items would
                                // appear twice after the full list is appended.
                                llYouhuijuan.removeAllViews();
                                addDaiJinQuanItem(daiJinQuanListEntityList, false);
                                llJingxuanMoreQuanBtn.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        llJingxuanMoreQuanBtn.setVisibility(View.GONE);
                        addDaiJinQuanItem(daiJinQuanListEntityList, false);
                    }
                } else {
                    llYouhuijuanLiebiao.setVisibility(View.GONE);
                }
                // 课堂名师------------------
                List<JingXuanKeTangZhuYeBean.KeTangMingShiEntity> keTangMingShiEntityList = jingXuanKeTangZhuYeBean.getKeTangMingShi();
                // Teachers fill up to three fixed cards by index. An empty list hides the whole
                // teacher section. A list of two fills cards one and two and leaves card three as
                // the layout defines it.
                if (keTangMingShiEntityList.size() > 0) {
                    mingshi_ll1.setVisibility(View.VISIBLE);
                    final JingXuanKeTangZhuYeBean.KeTangMingShiEntity keTangMingShiEntity = keTangMingShiEntityList.get(0);
                    // The real name is preferred; if it is null or empty, the nickname is shown
                    // instead.
                    mingshi_name1.setText(TextUtils.isEmpty(keTangMingShiEntity.getZhenShiXingMing())?keTangMingShiEntity.getNiCheng():keTangMingShiEntity.getZhenShiXingMing());

                    Picasso.with(JingXuanKeTangZhuYeActivity.this)
                            .load(keTangMingShiEntity.getXingXiangZhaoUrl())
                            .placeholder(R.drawable.icon_head_no_sign_in)
                            .into(mingshi_iv1);
                    // Prices and scores get literal prefixes and suffixes: a lowest price of 80
                    // shows "¥80" and a score of 4.5 shows "4.5分". The rating bar gets the score
                    // cast to float.
                    mingshi_money1.setText("¥" + keTangMingShiEntity.getShouKeZuiDiJiaGe());
                    mingshi_rat1.setRating((float) keTangMingShiEntity.getPingJiaFenShu());
                    mingshi_pingfen1.setText(keTangMingShiEntity.getPingJiaFenShu() + "分");
                    // The listener captures this card's entity in a final local, so each card
                    // opens TeacherZiLiaoActivity with its own teacher id under "laoshiID".
                    mingshi_ll1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(JingXuanKeTangZhuYeActivity.this, TeacherZiLiaoActivity.class);
                            intent.putExtra("laoshiID", keTangMingShiEntity.getLaoShiId());
                            startActivity(intent);
                        }
                    });

                } else {
                    llMingshi.setVisibility(View.GONE);
                }
                // Cards two and three repeat card one's steps for indexes 1 and 2. Each has its
                // own size check, so a short list is never read past its end.
                if (keTangMingShiEntityList.size() > 1) {
                    mingshi_ll2.setVisibility(View.VISIBLE);
                    final JingXuanKeTangZhuYeBean.KeTangMingShiEntity keTangMingShiEntity = keTangMingShiEntityList.get(1);
                    mingshi_name2.setText(TextUtils.isEmpty(keTangMingShiEntity.getZhenShiXingMing())?keTangMingShiEntity.getNiCheng():keTangMingShiEntity.getZhenShiXingMing());
                    Picasso.with(JingXuanKeTangZhuYeActivity.this)
                            .load(keTangMingShiEntity.getXingXiangZhaoUrl())
                            .placeholder(R.drawable.icon_head_no_sign_in)
                            .into(mingshi_iv2);
                    mingshi_money2.setText("¥" + keTangMingShiEntity.getShouKeZuiDiJiaGe());
                    mingshi_rat2.setRating((float) keTangMingShiEntity.getPingJiaFenShu());
                    mingshi_pingfen2.setText(keTangMingShiEntity.getPingJiaFenShu() + "分");
                    mingshi_ll2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(JingXuanKeTangZhuYeActivity.this, TeacherZiLiaoActivity.class);
                            intent.putExtra("laoshiID", keTangMingShiEntity.getLaoShiId());
                            startActivity(intent);
                        }
                    });
                }
                if (keTangMingShiEntityList.size() > 2) {
                    mingshi_ll3.setVisibility(View.VISIBLE);
                    final JingXuanKeTangZhuYeBean.KeTangMingShiEntity keTangMingShiEntity = keTangMingShiEntityList.get(2);
                    mingshi_name3.setText(TextUtils.isEmpty(keTangMingShiEntity.getZhenShiXingMing())?keTangMingShiEntity.getNiCheng():keTangMingShiEntity.getZhenShiXingMing());
                    Picasso.with(JingXuanKeTangZhuYeActivity.this)
                            .load(keTangMingShiEntity.getXingXiangZhaoUrl())
                            .placeholder(R.drawable.icon_head_no_sign_in)
                            .into(mingshi_iv3);
                    mingshi_money3.setText("¥" + keTangMingShiEntity.getShouKeZuiDiJiaGe());
                    mingshi_rat3.setRating((float) keTangMingShiEntity.getPingJiaFenShu());
                    mingshi_pingfen3.setText(keTangMingShiEntity.getPingJiaFenShu() + "分");
                    mingshi_ll3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(JingXuanKeTangZhuYeActivity.this, TeacherZiLiaoActivity.class);
                            intent.putExtra("laoshiID", keTangMingShiEntity.getLaoShiId());
                            startActivity(intent);
                        }
                    });
                }

                // 面授课------------------
                List<JingXuanKeTangZhuYeBean.WdKeChengListEntity> wdKeChengList = jingXuanKeTangZhuYeBean.getWdKeChengList();
                // Courses use nested checks: card two is filled only inside card one's branch and
                // card three only inside card two's, so the cards always fill from the left. An
                // empty list hides the course section.
                if (wdKeChengList.size() > 0) {
                    mianshouke_ll1.setVisibility(View.VISIBLE);
                    final JingXuanKeTangZhuYeBean.WdKeChengListEntity keChengListEntity = wdKeChengList.get(0);
                    // Each course card opens PreviewCourseActivity with the course id and name,
                    // plus a flag of 1.
                    mianshouke_ll1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent_ms1 = new Intent(JingXuanKeTangZhuYeActivity.this, PreviewCourseActivity.class);
                            intent_ms1.putExtra("id", keChengListEntity.getId());
                            intent_ms1.putExtra("name", keChengListEntity.getName());
                            intent_ms1.putExtra("flag", 1);
                            startActivity(intent_ms1);
                        }
                    });
                    // The cover path from the reply is appended to a fixed media host prefix. Only
                    // a placeholder is set; there is no separate error image.
                    Picasso.with(JingXuanKeTangZhuYeActivity.this).load("http://media.example/" + keChengListEntity.getCoverUrl())
                            .placeholder(R.drawable.img_pic_default)
                            .into(mianshouke_iv1);
                    mianshouke_name1.setText(keChengListEntity.getName());
                    mianshouke_money1.setText("¥" + keChengListEntity.getPrice());
                    // Both the price and the discount amount get a "¥" prefix, so a price of 199
                    // shows "¥199".
                    mianshouke_ybb1.setText("¥" + keChengListEntity.getDisCount());

                    // Card two is filled only inside card one's branch. With two courses, cards
                    // one and two are filled and card three is left as the layout defines it.
                    if (wdKeChengList.size() > 1) {
                        mianshouke_ll2.setVisibility(View.VISIBLE);
                        final JingXuanKeTangZhuYeBean.WdKeChengListEntity keChengListEntity2 = wdKeChengList.get(1);
                        mianshouke_ll2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent_ms2 = new Intent(JingXuanKeTangZhuYeActivity.this, PreviewCourseActivity.class);
                                intent_ms2.putExtra("id", keChengListEntity2.getId());
                                intent_ms2.putExtra("name", keChengListEntity2.getName());
                                intent_ms2.putExtra("flag", 1);
                                startActivity(intent_ms2);
                            }
                        });

                        Picasso.with(JingXuanKeTangZhuYeActivity.this).load("http://media.example/" + keChengListEntity2.getCoverUrl())
                                .placeholder(R.drawable.img_pic_default)
                                .into(mianshouke_iv2);
                        mianshouke_name2.setText(keChengListEntity2.getName());
                        mianshouke_money2.setText("¥" + keChengListEntity2.getPrice());
                        mianshouke_ybb2.setText("¥" + keChengListEntity2.getDisCount());
                        if (wdKeChengList.size() > 2) {
                            mianshouke_ll3.setVisibility(View.VISIBLE);
                            final JingXuanKeTangZhuYeBean.WdKeChengListEntity keChengListEntity3 = wdKeChengList.get(2);
                            mianshouke_ll3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent_ms3 = new Intent(JingXuanKeTangZhuYeActivity.this, PreviewCourseActivity.class);
                                    intent_ms3.putExtra("id", keChengListEntity3.getId());
                                    intent_ms3.putExtra("name", keChengListEntity3.getName());
                                    intent_ms3.putExtra("flag", 1);
                                    startActivity(intent_ms3);
                                }
                            });
                            Picasso.with(JingXuanKeTangZhuYeActivity.this).load("http://media.example/" + keChengListEntity3.getCoverUrl())
                                    .placeholder(R.drawable.img_pic_default)
                                    .into(mianshouke_iv3);
                            mianshouke_name3.setText(keChengListEntity3.getName());
                            mianshouke_money3.setText("¥" + keChengListEntity3.getPrice());
                            mianshouke_ybb3.setText("¥" + keChengListEntity3.getDisCount());
                        }
                    }
                } else {
                    // With no courses, the whole course section is hidden, including its "more"
                    // link.
                    ll_mianshouke.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail() {
                // On failure only the dialog is closed. The views keep their layout defaults, and
                // the full classroom tap stays ignored because no entity was stored.
                DialogUtil.dismissDialog();
            }
        });
    }


    /**
     * 代金券列表Item
     */
    private void addDaiJinQuanItem(List<JingXuanKeTangZhuYeBean.DaiJinQuanListEntity> daiJinQuanListEntityList,
                                   boolean needMore) {
        // needMore caps the rows at three. The caller passes true only when the list holds more
        // than three entries, so get(i) stays in range.
        int itemCount;
        if (needMore) {
            itemCount = 3;
        } else {
            itemCount = daiJinQuanListEntityList.size();
        }
        // Rows are appended to llYouhuijuan in list order without clearing it, so a caller filling
        // it a second time must clear the container first.
        for (int i = 0; i < itemCount; i++) {
            View view = createDaiJinQuanItem(daiJinQuanListEntityList.get(i));
            llYouhuijuan.addView(view);
        }
    }

    private View createDaiJinQuanItem(JingXuanKeTangZhuYeBean.DaiJinQuanListEntity daiJinQuanListEntity) {
        // Each voucher inflates its own item layout with no parent, and the three text views are
        // looked up inside that new view.
        View view = View.inflate(mContext, R.layout.item_jingxuan_more_quan, null);
        TextView item_jingxuan_quan_price=(TextView)view.findViewById(R.id.item_jingxuan_quan_price);
        TextView item_jingxuan_quan_miaosu=(TextView)view.findViewById(R.id.item_jingxuan_quan_miaosu);
        TextView item_jingxuan_quan_lingqu =(TextView)view.findViewById(R.id.item_jingxuan_quan_lingqu);

        //代金券项各控件赋值
        item_jingxuan_quan_price.setText("¥"+daiJinQuanListEntity.getMianZhi());
        // The claimed count is shown as "已领取: N人", so 3 gives "已领取: 3人". The face value gets a "¥"
        // prefix.
        item_jingxuan_quan_lingqu.setText("已领取: "+daiJinQuanListEntity.getLingQuRenShu()+"人");
        // Type 0 gets the fixed label. Any other type shows the threshold, formatted by
        // StringFormatUtil.moneyToStr, between "满" and "减".
        if (daiJinQuanListEntity.getLeiXing()==0){//不限金额的代金券
            item_jingxuan_quan_miaosu.setText("通用券");
        }else {
            item_jingxuan_quan_miaosu.setText("满"+StringFormatUtil.moneyToStr(daiJinQuanListEntity.getMianTiaoJian())+"减");
        }
        return view;
    }


    /**
     * The annotation lists four ids, and the binder sends taps on all four here. Only the album
     * and full-name rows have cases, so taps on the comment and address rows reach the default
     * branch and do nothing.
     */
    @OnClick({R.id.rl_xiangce, R.id.ll_ketang_quancheng, R.id.ll_ketang_pinglun, R.id.ll_dizhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_xiangce:
                // keTangId is the intent extra this page loaded with. flag 1 is passed along.
                Intent xiangce = new Intent(this, KeTangXiangCeActivity.class).putExtra("keTangId", keTangId).putExtra("flag", 1);
                startActivity(xiangce);
                break;
            case R.id.ll_ketang_quancheng:
                // The entity is set only by a successful response, and its name is needed for the
                // extra below.
                if (jingXuanKeTangZhuYeEntity == null) {
                    break;
                }
                // Opens KeTangZhuYeActivity with the id and avatar URL received from the intent,
                // the loaded name, and a type of 1.
                startActivity(new Intent(mContext, KeTangZhuYeActivity.class)
                        .putExtra("keTangId", keTangId)
                        .putExtra("touXiangUrl", touXiangUrl)
                        .putExtra("name", jingXuanKeTangZhuYeEntity.getChangDiMing())
                        .putExtra("type", 1));
                break;
            default:
                break;
        }
    }


}
