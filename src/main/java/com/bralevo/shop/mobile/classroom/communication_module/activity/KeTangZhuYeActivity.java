/*
 * Shows a classroom's home page. onCreate reads the classroom id and name from the launching
 * Intent, binds the views, sets the title and back button, then loads the page data from the
 * server once. getDataForNet posts the stored user id and the classroom id. On a "1" code it fills
 * the background image, album count, name, rating, teaching features, wifi and computer markers
 * and the comment list; any other code shows the server message. Teaching features arrive as one
 * comma-separated string, which setTeSeView turns into label views built by createTeSeItemView,
 * and tapping the album opens KeTangXiangCeActivity through onClick.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralevo.shop.mobile.classroom.adapter.CommentManagerAdapter3;
import com.bralevo.shop.mobile.classroom.communication_module.view.MyFlowLayout;
import com.bralevo.shop.mobile.classroom.domain.KeTangZhuYeNewBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.ReflashCallBack;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class KeTangZhuYeActivity extends UIFragmentActivity implements ReflashCallBack {


    @BindView(R.id.iv_ketang_beijingtu)
    ImageView ivKetangBeijingtu;
    @BindView(R.id.tv_ketang_quancheng)
    TextView tvKetangQuancheng;
    @BindView(R.id.rat_ketang)
    RatingBar ratKetang;
    @BindView(R.id.tv_ketang_dizhi)
    TextView tvKetangDizhi;
    @BindView(R.id.flowLayout_jiaoshi_tese)
    MyFlowLayout flowLayoutJiaoshiTese;
    @BindView(R.id.ll_jiaoshi_peizhi)
    LinearLayout llJiaoshiPeizhi;
    @BindView(R.id.tv_pingjia_shuliang)
    TextView tvPingjiaShuliang;
    @BindView(R.id.ll_ketang_pingjia)
    LinearLayout llKetangPingjia;
    @BindView(R.id.pingjia_lv)
    ListViewForScrollView pingjia_lv;
    @BindView(R.id.ll_dizhi)
    LinearLayout llDizhi;
    @BindView(R.id.ll_wifi_biaozhi)
    LinearLayout ll_wifi_biaozhi;
    @BindView(R.id.zhuye_xiangce_shuliang)
    TextView zhuye_xiangce_shuliang;
    @BindView(R.id.tv_ketang_pingfen)
    TextView tv_ketang_pingfen;
    @BindView(R.id.ll_diannao_biaozhi)
    LinearLayout ll_diannao_biaozhi;
    @BindView(R.id.more_pingjia_tv)
    TextView more_pingjia_tv;
    @BindView(R.id.title_shape)
    ImageButton title_shape;
    @BindView(R.id.left_button)
    Button left_button;
    @BindView(R.id.jiaoxuetedian_ll)
    LinearLayout jiaoxuetedian_ll;
    /**
     * The "USER" preferences; the only value read from them is the user id sent with the page
     * request.
     */
    private SharedPreferences mSp;
    /**
     * Null when the Intent has no "keTangId" extra; it is passed on unchanged to the request and
     * to the album page.
     */
    String keTangId;
    /**
     * Replaced by each parsed response.
     */
    KeTangZhuYeNewBean mBean;
    String touXiangUrl;
    String name;
    private CommentManagerAdapter3 adapter3;
    /**
     * 每条教学特色
     */
    LinearLayout.LayoutParams item_layoutParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ketangzhuye);
        // Must follow setContentView, because the bound views are looked up in the content view;
        // left_button and title_shape are used just below.
        ButterKnife.bind(this);
        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        keTangId = getIntent().getStringExtra("keTangId");
        touXiangUrl = getIntent().getStringExtra("touXiangUrl");
        name = getIntent().getStringExtra("name");
        // The title view is not bound through Butter Knife; it is looked up directly and shows the
        // "name" extra.
        TextView title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText(name);
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeTangZhuYeActivity.this.finish();
            }
        });
        title_shape.setVisibility(View.VISIBLE);
        title_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String publicLink = HttpUtil.YJJ_URL_BASE + "H5Company/toCompanyIndex?keTangId=" + keTangId + "&type=1";
            }
        });


        item_layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        item_layoutParams.leftMargin = 0;
        // Runs after every bound view is in place, since the callback writes to them.
        getDataForNet();
    }

    /**
     * Does nothing; the page data is loaded only from onCreate.
     */
    @Override
    public void reFlash() {

    }

    /**
     * 加载课堂主页数据
     */
    private void getDataForNet() {
        // The progress dialog is dismissed in both onOk and onFail, so it never outlives the
        // request.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        // The user id is read from the "USER" preferences and is sent as "" when absent; the
        // classroom is the one this page was opened for.
        params.put("yongHuId", mSp.getString("YongHuId", ""));
        params.put("keTangId", keTangId);
        HttpUtil.startHttp(this, HttpUtil.URL_KETANGZHUYEV2, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                DialogUtil.dismissDialog();
                // The whole JSON reply is mapped onto KeTangZhuYeNewBean; success is signalled by
                // a code of exactly "1".
                mBean = GsonUtils.json2Bean(result.toString(), KeTangZhuYeNewBean.class);
                if ("1".equals(mBean.getCode())) {

                    Picasso.with(KeTangZhuYeActivity.this)
                            .load(mBean.getKeTangZhuYe().getBeiJingTuUrl())
                            .error(R.drawable.img_pic_default)
                            .placeholder(R.drawable.img_pic_default)
                            .into(ivKetangBeijingtu);


                    // A count of 12 is shown as "12张".
                    zhuye_xiangce_shuliang.setText(mBean.getXiangCeCount() + "张");

                    tvKetangQuancheng.setText(mBean.getKeTangZhuYe().getChangDiMing());
                    tv_ketang_pingfen.setText(mBean.getKeTangZhuYe().getZongPingJiaShu() + "条评价");
                    // String.valueOf followed by parseFloat turns whatever getPingJiaFenShu
                    // returns into a float, for example 4.5 becomes 4.5f.
                    ratKetang.setRating(Float.parseFloat(String.valueOf(mBean.getKeTangZhuYe().getPingJiaFenShu())));
                    // 教学特色
                    if (!StringUtils.isEmpty(mBean.getKeTangZhuYe().getKeTangJiaoXueTeSe())) {
                        // The empty check matters: "".split(",") yields one empty string, which
                        // would otherwise add one blank label.
                        setTeSeView(mBean.getKeTangZhuYe().getKeTangJiaoXueTeSe());
                    }

                    // The wifi and computer markers are only ever made visible here, so a flag
                    // other than 1 leaves their visibility as the layout sets it.
                    if (mBean.getKeTangZhuYe().getWiFiBiaoZhi() == 1) {
                        ll_wifi_biaozhi.setVisibility(View.VISIBLE);
                    }

                    if (mBean.getKeTangZhuYe().getDianNaoBiaoZhi() == 1) {
                        ll_diannao_biaozhi.setVisibility(View.VISIBLE);
                    }
                    // An empty comment list hides the whole comment section; otherwise the header
                    // shows the total count and a new adapter gets the list.
                    if (mBean.getPingLunList().size() > 0) {
                        tvPingjiaShuliang.setText(mBean.getKeTangZhuYe().getZongPingJiaShu() + "条评价");
                        adapter3 = new CommentManagerAdapter3(KeTangZhuYeActivity.this, 0);
                        pingjia_lv.setAdapter(adapter3);
                        adapter3.setList(mBean.getPingLunList());
                    } else {
                        llKetangPingjia.setVisibility(View.GONE);
                    }
                } else {
                    // On a non-"1" code the views keep their layout defaults and only the server
                    // message is shown.
                    showToast(mBean.getMessage());
                }
            }

            @Override
            public void onFail() {
                // A failed request only closes the dialog; there is no retry and no message.
                DialogUtil.dismissDialog();
            }
        });
    }


    /**
     * Opens the album of this page's classroom with flag 1.
     */
    @OnClick({R.id.zhuye_xiangce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zhuye_xiangce:
                Intent intent = new Intent(this, KeTangXiangCeActivity.class);
                intent.putExtra("keTangId", keTangId);
                intent.putExtra("flag", 1);
                startActivity(intent);
                break;
        }

    }

    /**
     * 显示教学特色
     *
     * @param input 以逗号分隔的教学特色
     */

    private void setTeSeView(String input) {
        // The split does not trim, so "A, B" gives the labels "A" and " B", and trailing empty
        // entries are dropped by String.split.
        String[] inputs = input.split(",");
        LinearLayout.LayoutParams item_layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < inputs.length; i++) {

            if (i == 0) {
                item_layoutParams.leftMargin = 0;
            } else {
                item_layoutParams.leftMargin = 16;
            }

            // The flow layout is not cleared first, so each call appends to any labels already
            // there.
            flowLayoutJiaoshiTese.addView(createTeSeItemView(inputs[i]), item_layoutParams);
        }

    }

    /**
     * 每条教学特色item的View
     */
    private View createTeSeItemView(String text) {
        // Inflated with no parent, so the root's own layout params are ignored and those passed to
        // addView apply.
        View view = View.inflate(this, R.layout.view_label, null);
        TextView tvMyLabel = (TextView) view.findViewById(R.id.textView1);
        // setTextSize(float) takes its value in sp, so the label scales with the user's font
        // setting.
        tvMyLabel.setTextSize(15);
        tvMyLabel.setText(text);
        return view;
    }

}
