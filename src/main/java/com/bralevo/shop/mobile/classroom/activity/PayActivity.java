/*
 * Runs one course order through payment. onCreate fills the course name and price from the intent,
 * then calls saveTrade at once to create the trade. The trade number stored from that reply gates
 * the pay button. A pay click queries the trade's pay state and refreshes the status text. Each
 * request shows a progress dialog that every success or failure path dismisses.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.YingkeDetailBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * 支付：ConfirmOrderActivity 带来课程("detail")和选好的助教("zj_id")。进来先生成交易记录(saveTrade)，
 * 点"立即支付"后向后台(pay/async)取这笔交易在计费服务的支付结果；计费服务未确认付款时订单保持待支付。
 */
public class PayActivity extends UIFragmentActivity implements View.OnClickListener {
    /** payState：0 待支付，1 已支付 */
    private static final int PAID = 1;

    /**
     * The intent must carry this under "detail": onCreate reads its name and price straight away.
     */
    private YingkeDetailBean.DataBean bean;
    private String zjId;
    /** saveTrade 返回的交易号，生成前为空 */
    private String tradeNo;
    private TextView tradeNoTv;
    private TextView stateTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pay);
        bean = (YingkeDetailBean.DataBean) getIntent().getSerializableExtra("detail");
        zjId = getIntent().getStringExtra("zj_id");
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("支付订单");
        left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(this);
        ((TextView) findViewById(R.id.pay_course_tv)).setText(bean.getCourseName());
        ((TextView) findViewById(R.id.pay_money_tv)).setText("¥" + bean.getGroupTicketPrice());
        tradeNoTv = (TextView) findViewById(R.id.pay_trade_no_tv);
        stateTv = (TextView) findViewById(R.id.pay_state_tv);
        findViewById(R.id.pay_tv).setOnClickListener(this);
        saveTrade();
    }

    /**
     * 生成交易记录：机构、班级、助教和金额
     */
    private void saveTrade() {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        // Uses the first organisation in the logged-in user's token info.
        params.put("orgId", app.getTokenInfo().getData().getOrg().get(0).getId());
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("classId", bean.getClassId());
        params.put("courseName", bean.getCourseName());
        params.put("assistTeacherId", zjId);
        // The amount sent is the same group ticket price shown on screen.
        params.put("money", bean.getGroupTicketPrice());
        HttpUtil.startHttp(this, HttpUtil.saveTrade, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                JSONObject data = obj.optJSONObject("data");
                // Success needs code 0 and a data object; a missing code reads as -1 and counts as
                // failure.
                if (obj.optInt("code", -1) == 0 && data != null) {
                    // Kept for the pay button's query and shown to the user.
                    tradeNo = data.optString("tradeNo");
                    tradeNoTv.setText(tradeNo);
                    // A missing payState reads as 0 and is shown as pending.
                    showState(data.optInt("payState"));
                } else {
                    APPUtil.showToast(PayActivity.this, obj.optString("msg"));
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
                APPUtil.showToast(PayActivity.this, "连接服务器超时");
            }
        });
    }

    /**
     * 取这笔交易的支付结果
     */
    private void getPayState() {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        // Only the trade number is sent; the server looks up that trade's result.
        params.put("tradeNo", tradeNo);
        HttpUtil.startHttp(this, HttpUtil.payasync, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                JSONObject data = obj.optJSONObject("data");
                if (obj.optInt("code", -1) == 0 && data != null) {
                    showState(data.optInt("payState"));
                    // Any value other than 1, including a missing payState, leaves the order
                    // pending and warns the user.
                    if (data.optInt("payState") != PAID) {
                        APPUtil.showToast(PayActivity.this, "支付未完成");
                    }
                } else {
                    APPUtil.showToast(PayActivity.this, obj.optString("msg"));
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
                APPUtil.showToast(PayActivity.this, "连接服务器超时");
            }
        });
    }

    private void showState(int payState) {
        // Any value except 1 is shown as pending.
        stateTv.setText(payState == PAID ? "已支付" : "待支付");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            // An empty trade number covers both saveTrade still running and saveTrade having
            // failed; in either case no pay-state request is sent.
            case R.id.pay_tv:
                // 交易记录生成后才能支付
                if (StringUtils.isEmpty(tradeNo)) {
                    APPUtil.showToast(this, "订单未生成");
                } else {
                    getPayState();
                }
                break;
        }
    }
}
