/*
 * Shows the details of one class session: subject, date and time, hourly price, teacher, classroom
 * and the list of parents. onCreate binds the views, reads the session and student ids from the
 * launching intent and starts a request for the session detail. When that reply's code is "1", the
 * first list entry fills the teacher and time fields and the parent list feeds the adapter. A
 * second request then fetches the subject catalogue to turn the session's subject code into a
 * name. The progress dialog opened before the first request stays up across both requests and is
 * closed by whichever callback ends the chain.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

import java.util.Iterator;

import org.json.JSONObject;

public class KeCiDetailActivity2 extends UIFragmentActivity {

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
    XueshengAdapter xueshengAdapter;
    /**
     * Parsed reply of the session request; it is null until the reply arrives, which the SMS
     * button checks before reading it.
     */
    KeCiDetailBean mKeCiDetailBean;
    String keCiId;
    String erpDuuId;
    @BindView(R.id.jiaoshi_tv)
    TextView jiaoshi_tv;
    String kuangKeYuanYin;//旷课原因
    String qingJiaShiYou;//请假事由
    @BindView(R.id.danjia_tv)
    TextView danjia_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kecidetail2);
        ButterKnife.bind(this);
        // Both ids are sent as request parameters in getDataForNet, so they must be read before it
        // is called.
        keCiId = getIntent().getStringExtra("keCiId");
        erpDuuId = getIntent().getStringExtra("erpDuuId");
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("课次详情");
        left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        laoshi_duanxin_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping before the detail has loaded, or when it has no entries, does nothing.
                if (mKeCiDetailBean == null || mKeCiDetailBean.getList() == null || mKeCiDetailBean.getList().isEmpty()) {
                    return;
                }
                // The SMS composer opens only when the teacher's number passes the platform's
                // global phone number check; otherwise the tap is ignored.
                if (PhoneNumberUtils.isGlobalPhoneNumber(mKeCiDetailBean.getList().get(0).getDianHua())) {
                    Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mKeCiDetailBean.getList().get(0).getDianHua()));
                    it.putExtra("sms_body", "");
                    startActivity(it);
                }
            }
        });
        kuangKeYuanYin = getIntent().getStringExtra("kuangKeYuanYin");
        qingJiaShiYou = getIntent().getStringExtra("qingJiaShiYou");
        getDataForNet();

    }

    /**
     * Loads the session detail and, on success, the subject list. Each failure or non-success code
     * dismisses the shared progress dialog and stops the chain.
     */
    private void getDataForNet() {

        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("keCiId", keCiId);
        params.put("erpDuuId", erpDuuId);
        HttpUtil.startHttp(mContext, HttpUtil.huoQuKeTangKeCiXiangQing, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject jsb) {
                mKeCiDetailBean = GsonUtils.json2Bean(jsb.toString(), KeCiDetailBean.class);
                if ("1".equals(mKeCiDetailBean.getCode())) {
                    // Only the first entry of the list is shown; the click handler below captures
                    // it as a final local.
                    final KeCiDetailBean.ListBean listBean = mKeCiDetailBean.getList().get(0);
                    Picasso.with(KeCiDetailActivity2.this).load(listBean.getTouXiangUrl()).placeholder(R.drawable.icon_head_no_sign_in).into(laoshi_iv);
                    jiaoshi_tv.setText(listBean.getJiaoShiMingChengStr());
                    laoshi_name_tv.setText(listBean.getZhenShiXingMing());
                    // The call button gets its listener only after a successful load, so earlier
                    // taps do nothing. ACTION_DIAL opens the dialer with the number filled in
                    // rather than placing the call.
                    laoshi_phone_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + listBean.getDianHua());
                            it.setData(data);
                            startActivity(it);
                        }
                    });

                    String xingqi = "";
                    // Maps the weekday index to a Chinese numeral: 0 gives 一, so the line reads
                    // 周一. Any value outside 0 to 6 leaves the day blank.
                    switch (listBean.getXingQiJi()) {
                        case 0:
                            xingqi = "一";
                            break;
                        case 1:
                            xingqi = "二";
                            break;
                        case 2:
                            xingqi = "三";
                            break;
                        case 3:
                            xingqi = "四";
                            break;
                        case 4:
                            xingqi = "五";
                            break;
                        case 5:
                            xingqi = "六";
                            break;
                        case 6:
                            xingqi = "七";
                            break;
                    }
                    // Joins the parts with two spaces: weekday index 2 and a length of 1.5 give a
                    // line like date, 周三, start time, 1.5小时.
                    keci_time_tv.setText(listBean.getNianYueRi() + "  周" + xingqi + "  " + listBean.getShiJian() + "  " + listBean.getShiJianChangDu() + "小时");
                    danjia_tv.setText(listBean.getKeShiDanJia() + "元");
                    // The count shown is the size of the parent list; for example, three parents
                    // give 共3位.
                    jiazhang_number.setText("共" + mKeCiDetailBean.getJiaZhangList().size() + "位");
                    xueshengAdapter = new XueshengAdapter(KeCiDetailActivity2.this, mKeCiDetailBean.getJiaZhangList());
                    xuesheng_lv.setAdapter(xueshengAdapter);
                    RequestParams params = new RequestParams();
                    // Chained inside the first callback because it needs listBean's subject code;
                    // the dialog is dismissed in this request's callbacks rather than in the outer
                    // success path.
                    HttpUtil.startHttp(mContext, HttpUtil.xueDuanNianJiXueKeList, params, new HttpUtil.HttpCallBack() {
                        @Override
                        public void onOk(org.json.JSONObject jsb) {
                            DialogUtil.dismissDialog();
                            XueDuanNianJiXueKeList mXueDuanNianJiXueKeList = GsonUtils.json2Bean(jsb.toString(), XueDuanNianJiXueKeList.class);
                            if (mXueDuanNianJiXueKeList.getCode() == 1) {
                                // Scans the catalogue and stops at the first entry whose code
                                // equals the session's subject. With no match, the subject text is
                                // left unchanged.
                                for (XueDuanNianJiXueKeList.XueKeListBean xkb : mXueDuanNianJiXueKeList.getXueKeList()) {
                                    if (xkb.getCode() == listBean.getXueKe()) {
                                        kemu_tv.setText(xkb.getName());
                                        return;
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
                    // Shows the server's message for a non-success code and closes the dialog
                    // here, since no second request follows.
                    showToast(mKeCiDetailBean.getMessage());
                    DialogUtil.dismissDialog();
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }
}
