/*
 * Shows the details of one session, built from a server response: teacher photo, name and phone,
 * classroom, time, teaching mode, unit price, subject and a list from getJiaZhangList. onCreate
 * binds views, reads keCiId and erpDuuId from the Intent and sets click handlers. onResume calls
 * getDataForNet on every resume, including returns from the SMS, dialer or DanjiaActivity screens
 * it opens. getDataForNet posts the two ids, fills the views from the first list entry, then
 * requests the subject list to find the name for that entry's subject code. The progress dialog
 * stays up across both requests.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.shop.mobile.classroom.adapter.XueshengAdapter;
import com.bralevo.shop.mobile.classroom.domain.KeCiDetailBean;
import com.bralevo.shop.mobile.classroom.domain.XueDuanNianJiXueKeList;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class KeCiDetailActivity extends UIFragmentActivity {

    @BindView(R.id.kemu_tv)
    TextView kemu_tv;
    @BindView(R.id.laoshi_duanxin_iv)
    ImageView laoshi_duanxin_iv;
    @BindView(R.id.keci_time_tv)
    TextView keci_time_tv;
    @BindView(R.id.laoshi_iv)
    ImageView laoshi_iv;
    @BindView(R.id.laoshi_name_tv)
    TextView laoshi_name_tv;
    @BindView(R.id.laoshi_phone_iv)
    ImageView laoshi_phone_iv;
    @BindView(R.id.jiazhang_number)
    TextView jiazhang_number;
    @BindView(R.id.xuesheng_lv)
    ListViewForScrollView xuesheng_lv;
    @BindView(R.id.jiaoshi_tv)
    TextView jiaoshi_tv;
    @BindView(R.id.danjia_tv)
    TextView danjia_tv;
    @BindView(R.id.skfs_tv)
    TextView skfs_tv;
    @BindView(R.id.keci_time2_tv)
    TextView keci_time2_tv;
    @BindView(R.id.danjia_ll)
    LinearLayout danjia_ll;


    XueshengAdapter xueshengAdapter;
    /**
     * Null until the first response arrives; both click handlers check it before use.
     */
    KeCiDetailBean mKeCiDetailBean;
    String keCiId;
    String erpDuuId;
    String kuangKeYuanYin;
    String qingJiaShiYou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kecidetail);
        // Must follow setContentView and come before the listeners below, which use the bound
        // fields.
        ButterKnife.bind(this);
        keCiId = getIntent().getStringExtra("keCiId");
        erpDuuId = getIntent().getStringExtra("erpDuuId");

        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("课次详情");
        left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeCiDetailActivity.this.finish();
            }
        });

        laoshi_duanxin_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing until data is loaded with a non-empty list and the first
                // entry's phone passes isGlobalPhoneNumber.
                if (mKeCiDetailBean != null && mKeCiDetailBean.getList() != null && !mKeCiDetailBean.getList().isEmpty()
                        && PhoneNumberUtils.isGlobalPhoneNumber(mKeCiDetailBean.getList().get(0).getDianHua())) {
                    // Opens an SMS composer addressed to that number with an empty body.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mKeCiDetailBean.getList().get(0).getDianHua()));
                    intent.putExtra("sms_body", "");
                    startActivity(intent);
                }
            }
        });

        kuangKeYuanYin = getIntent().getStringExtra("kuangKeYuanYin");
        qingJiaShiYou = getIntent().getStringExtra("qingJiaShiYou");

        danjia_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The price screen opens only when the first entry's getAllowChangeMoney is 1; it
                // receives that entry's getKeCiId as "id".
                if (mKeCiDetailBean != null && mKeCiDetailBean.getList() != null && !mKeCiDetailBean.getList().isEmpty()
                        && mKeCiDetailBean.getList().get(0).getAllowChangeMoney() == 1) {
                    Intent intent = new Intent(KeCiDetailActivity.this, DanjiaActivity.class);
                    intent.putExtra("id", mKeCiDetailBean.getList().get(0).getKeCiId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume shows a new progress dialog and repeats both requests.
        getDataForNet();

    }


    private void getDataForNet() {
        DialogUtil.showProgressDialog(KeCiDetailActivity.this);
        RequestParams params = new RequestParams();
        params.put("keCiId", keCiId);
        params.put("erpDuuId", erpDuuId);


        HttpUtil.startHttp(mContext, HttpUtil.huoQuKeTangKeCiXiangQing, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject content) {
                // Replaces any earlier bean; success here is the string code "1".
                mKeCiDetailBean = GsonUtils.json2Bean(content.toString(), KeCiDetailBean.class);
                if ("1".equals(mKeCiDetailBean.getCode())) {
                    // Only the first list entry is shown; it is final so the click listener and
                    // the nested callback can use it.
                    final KeCiDetailBean.ListBean listBean = mKeCiDetailBean.getList().get(0);
                    // The placeholder shows while the photo loads.
                    Picasso.with(KeCiDetailActivity.this).load(listBean.getTouXiangUrl()).placeholder(R.drawable.icon_head_no_sign_in).into(laoshi_iv);
                    jiaoshi_tv.setText(listBean.getJiaoShiMingChengStr());
                    laoshi_name_tv.setText(listBean.getZhenShiXingMing());

                    // This listener is attached only after a successful load, so before that the
                    // phone icon has no handler; unlike the SMS handler, the number is not
                    // validated.
                    laoshi_phone_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + listBean.getDianHua());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });

                    String xingQi = "";
                    // Maps 0 to 6 onto Monday to Sunday, so 2 gives "周三". Any other value leaves
                    // xingQi empty and the text shows a bare "周".
                    switch (listBean.getXingQiJi()) {
                        case 0:
                            xingQi = "一";
                            break;
                        case 1:
                            xingQi = "二";
                            break;
                        case 2:
                            xingQi = "三";
                            break;
                        case 3:
                            xingQi = "四";
                            break;
                        case 4:
                            xingQi = "五";
                            break;
                        case 5:
                            xingQi = "六";
                            break;
                        case 6:
                            xingQi = "日";
                            break;
                    }
                    skfs_tv.setText(listBean.getShouKeLeiXingStr());
                    keci_time_tv.setText(listBean.getNianYueRi() + "  周" + xingQi + "  " + listBean.getShiJian());

                    // For example, a length of 2 shows "(2课时)".
                    keci_time2_tv.setText("(" + listBean.getShiJianChangDu() + "课时)");

                    // A price of "0" or "0.0" hides the price row; "45" shows "45元".
                    if (listBean.getKeShiDanJia().equals("0") || listBean.getKeShiDanJia().equals("0.0")) {
                        danjia_ll.setVisibility(View.GONE);
                    } else {
                        danjia_ll.setVisibility(View.VISIBLE);
                        danjia_tv.setText(listBean.getKeShiDanJia() + "元");
                    }

                    // For example, three entries show "共3位".
                    jiazhang_number.setText("共" + mKeCiDetailBean.getJiaZhangList().size() + "位");
                    xueshengAdapter = new XueshengAdapter(KeCiDetailActivity.this, mKeCiDetailBean.getJiaZhangList(), listBean.getNewKeCiId(), listBean.getNewErpDaKeBiaoKeCiUuid());
                    xuesheng_lv.setAdapter(xueshengAdapter);


                    // The subject list request sends no parameters.
                    RequestParams params2 = new RequestParams();

                    HttpUtil.startHttp(KeCiDetailActivity.this.mContext, HttpUtil.xueDuanNianJiXueKeList, params2, new HttpUtil.HttpCallBack() {

                        @Override
                        public void onOk(JSONObject content2) {
                            // Closes the dialog opened at the start of getDataForNet, which stays
                            // up on the success path until this second request ends.
                            DialogUtil.dismissDialog();
                            XueDuanNianJiXueKeList xueDuanNianJiXueKeList = GsonUtils.json2Bean(content2.toString(), XueDuanNianJiXueKeList.class);
                            // This response's code is compared as the int 1, not as a string.
                            if (xueDuanNianJiXueKeList.getCode() == 1) {
                                for (XueDuanNianJiXueKeList.XueKeListBean bean : xueDuanNianJiXueKeList.getXueKeList()) {
                                    // The first matching subject code wins; with no match, kemu_tv
                                    // keeps its previous text.
                                    if (bean.getCode() == listBean.getXueKe()) {
                                        kemu_tv.setText(bean.getName());
                                        break;
                                    }
                                }
                            }

                        }

                        @Override
                        public void onFail() {
                            DialogUtil.dismissDialog();
                        }
                    });

                } else {
                    // A non-"1" code shows the server's message and ends the loading state without
                    // a second request.
                    showToast(mKeCiDetailBean.getMessage());
                    DialogUtil.dismissDialog();
                }

            }

            @Override
            public void onFail() {
                // On a failed first request the views keep whatever they showed before.
                DialogUtil.dismissDialog();
            }
        });

    }

}
