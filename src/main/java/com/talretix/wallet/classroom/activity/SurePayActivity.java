/*
 * Shows a payment confirmation screen for the amount and subject passed in the launching Intent,
 * then walks the user through a chain of dialogs before posting the payment. Pressing btn_sure
 * compares keYongJinE with money and opens one of two dialogs. The confirm dialog (type 0) leads
 * to the six-digit password dialog. The other (type 1) starts ChooseChongZhiActivity with request
 * code 88, and a RESULT_OK return re-fetches keYongJinE and reopens the password dialog. Typing
 * the sixth digit stores zhiFuMiMa and calls saoYiSaoZhiFu, whose response code selects a success
 * dialog followed by a delayed finish through mHandler, an error dialog, or a toast.
 */
package com.talretix.wallet.classroom.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.NetUtils;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.talretix.wallet.classroom.widget.PasswordInputView;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class SurePayActivity extends UIFragmentActivity implements View.OnClickListener {
    private Button btn_sure;
    private TextView tv_goods_name;
    private TextView tv_pay_money;
    private String money;
    private String subject;
    private String sign;
    private String chargeType;
    private String studentId;
    private String schoolId;
    private String corpCode;
    /**
     * Set first from the Intent extra and later overwritten by getDataForNet; onClick parses it
     * with Double.parseDouble, so it must hold a number or be empty.
     */
    private String keYongJinE;
    private String guardAccount;
    /**
     * Filled only by the password dialog's text watcher, immediately before saoYiSaoZhiFu reads
     * it.
     */
    private String zhiFuMiMa;
    /**
     * Each dialog field holds the instance last built by its method, and the click listeners
     * inside that dialog dismiss it through the field, so the field must point at the visible
     * dialog.
     */
    private AlertDialog inputPsWAlertDialog;
    private AlertDialog pswErrorAlertDialog;
    private AlertDialog chongZhiOk;
    private AlertDialog surePayAlertDialog;
    /**
     * Carries what == 1 to mHandler after a successful payment.
     */
    private Message msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_pay);
        initView();
    }

    /**
     * Copies every payment value from the Intent extras into fields; an extra that was not
     * supplied stays null.
     */
    public void initView() {
        ((TextView) findViewById(R.id.title_textView)).setText("付款确认");
        findViewById(R.id.left_button).setOnClickListener(this);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_pay_money = (TextView) findViewById(R.id.tv_pay_money);
        btn_sure = (Button) findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);
        studentId = getIntent().getStringExtra("studentId");
        money = getIntent().getStringExtra("money");
        subject = getIntent().getStringExtra("subject");
        sign = getIntent().getStringExtra("sign");
        chargeType = getIntent().getStringExtra("chargeType");
        keYongJinE = getIntent().getStringExtra("keYongJinE");
        schoolId = getIntent().getStringExtra("schoolId");
        guardAccount = getIntent().getStringExtra("guardAccount");
        corpCode = getIntent().getStringExtra("corpCode");

        tv_goods_name.setText(subject);
        // For example, money "12.5" is displayed as ￥12.5元.
        tv_pay_money.setText("￥" + money + "元");


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending messages keeps the delayed what == 1 message from calling finish on a
        // destroyed activity; nulling mHandler also makes a late success response skip the success
        // dialog, because saoYiSaoZhiFu checks it first.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 88://充值成功
                    // Refreshes the balance and asks for the payment password again before the
                    // payment is submitted.
                    getDataForNet();
                    // getDataForNet returns before its request completes, so this dialog opens
                    // while keYongJinE is still being refreshed; the password path does not read
                    // keYongJinE.
                    inputPswDialog("请输入支付密码", "充值", "￥" + money);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Posts the user id and name to URL_WODEYUE behind a progress dialog. On code "1" it replaces
     * keYongJinE with the response value; otherwise it toasts the server message. The progress
     * dialog is dismissed on success, after a JSON parse error, and on failure.
     */
    private void getDataForNet() {
        RequestParams params = new RequestParams();
        params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
        params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
        params.put("xiTongLaiYuan", 0);
        DialogUtil.showProgressDialog(this);
        LogUtils.i("我的余额>>>  " + HttpUtil.URL_WODEYUE + "?yongHuId=" + app.getTokenInfo().getData().getRuankoUserId());
        NetUtils.doPost(mContext, HttpUtil.URL_WODEYUE, params, new NetHttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    String code = obj.optString("code");
                    String message = obj.optString("message");
                    // optString returns "" when code is absent, so such a response takes the toast
                    // branch.
                    if (code.equalsIgnoreCase("1")) {
                        keYongJinE = obj.optString("keYongJinE");


                    } else {
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                DialogUtil.dismissDialog();
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

            @Override
            public void onFail(String json, Throwable error) {
                DialogUtil.dismissDialog();
            }
        });
    }

    //扫一扫支付
    private void saoYiSaoZhiFu() {
        // Sends the captured password together with every Intent value; xiTongLaiYuan is fixed at
        // 0, as in the balance request.
        RequestParams params = new RequestParams();
        params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
        params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
        params.put("zhiFuMiMa", zhiFuMiMa);
        params.put("studentId", studentId);
        params.put("schoolId", schoolId);
        params.put("money", money);
        params.put("subject", subject);
        params.put("sign", sign);
        params.put("chargeType", chargeType);
        params.put("corpCode", corpCode);
        params.put("xiTongLaiYuan", 0);
        DialogUtil.showProgressDialog(this);
        // The logged URL replaces the password with asterisks so zhiFuMiMa never reaches the log.
        LogUtils.i("扫一扫支付>>>  " + HttpUtil.URL_ZHIFUSAOYISAOERP + "?yongHuId=" + app.getTokenInfo().getData().getRuankoUserId()
                + "&zhiFuMiMa=******" + "&studentId=" + studentId + "&money=" + money + "&subject=" + subject + "&chargeType=" + chargeType +
                "&schoolId=" + schoolId + "&guardAccount=" + guardAccount + "&corpCode=" + corpCode + "&sign=" + sign);
        NetUtils.doPost(mContext, HttpUtil.URL_ZHIFUSAOYISAOERP, params, new NetHttpCallBack() {
            @Override
            public void onOk(String json) {
                LogUtils.i("result>>>  " + json);
                try {
                    JSONObject obj = new JSONObject(json);
                    String code = obj.optString("code");
                    String message = obj.optString("message");
                    // On code "1" the success dialog shows and a what == 1 message is queued 2000
                    // ms ahead; mHandler then dismisses the dialog and finishes the activity.
                    if (code.equalsIgnoreCase("1")) {
                        if (mHandler != null) {
                            showChongZhiOkDialog();
                            msg = Message.obtain();
                            msg.what = 1;
                            mHandler.sendMessageDelayed(msg, 2000);
                        }
                    } else if ("-60".equals(code)) {  //支付密码错误
                        // "-60" opens the retry variant (type 0) and "-50" the locked variant
                        // (type 1); these compare exactly, unlike the case-insensitive check for
                        // "1".
                        pswErrorPswDialog(0);

                    } else if ("-50".equals(code)) {//支付已锁定
                        pswErrorPswDialog(1);
                    } else {
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try/catch, so the progress dialog closes whether parsing
                // succeeded or threw.
                DialogUtil.dismissDialog();
            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

            @Override
            public void onFail(String json, Throwable error) {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * UI thread where dismiss and finish are allowed; only what == 1 is acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (chongZhiOk != null) {
                    chongZhiOk.dismiss();
                }
                finish();
            }

        }
    };

    /**
     * type 0 shows the amount, and its confirm button opens the password dialog. type 1 hides the
     * amount and shows the shortfall text instead, and its confirm button launches
     * ChooseChongZhiActivity for request code 88, which onActivityResult handles. Any other type
     * keeps the layout's default visibility, and its confirm button does nothing.
     */
    private void surePayDialog(final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sure_pay, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ImageView img_exit = (ImageView) view.findViewById(R.id.img_exit);
        LinearLayout ll_much_money = (LinearLayout) view.findViewById(R.id.ll_much_money);
        TextView tv_pay_money = (TextView) view.findViewById(R.id.tv_pay_money);
        TextView tv_lack_money = (TextView) view.findViewById(R.id.tv_lack_money);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        if (type == 0) {
            tv_title.setText("付款确认");
            ll_much_money.setVisibility(View.VISIBLE);
            tv_lack_money.setVisibility(View.GONE);
            tv_pay_money.setText("￥" + money);
        } else if (type == 1) {
            tv_title.setText("付款提示");
            ll_much_money.setVisibility(View.GONE);
            tv_lack_money.setVisibility(View.VISIBLE);
        }

        img_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surePayAlertDialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surePayAlertDialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {//确定支付
                    surePayAlertDialog.dismiss();
                    inputPswDialog("请输入支付密码", "充值", "￥" +money);
                } else if (type == 1) {//余额不足

                    surePayAlertDialog.dismiss();
                    Intent intent = new Intent(mContext,ChooseChongZhiActivity.class);
                    startActivityForResult(intent, 88);
                }

            }
        });

        builder.setView(view);
        builder.setCancelable(true);
        // builder.show() both creates and displays the dialog; storing the result lets the
        // listeners above dismiss this exact instance.
        surePayAlertDialog = builder.show();
    }

    //支付密码错误提示  type 0 密码错误  1 密码锁定
    private void pswErrorPswDialog(final int type) {
        // type 1 hides the error icon and the forgot-password link and turns the retry button into
        // a plain close. type 0 keeps the layout, and its retry button reopens the password dialog
        // for another attempt.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_zhifu_error, null);
        ImageView img_icon_error = (ImageView) view.findViewById(R.id.img_icon_error);
        TextView tv_retry = (TextView) view.findViewById(R.id.tv_retry);
        TextView tv_forget_psw = (TextView) view.findViewById(R.id.tv_forget_psw);
        TextView tv_note = (TextView) view.findViewById(R.id.tv_note);

        if (type == 1) {
            img_icon_error.setVisibility(View.GONE);
            tv_forget_psw.setVisibility(View.GONE);
            tv_retry.setText("确定");
            tv_note.setText("您连续输入3次错误密码，为了保障您的账户安全，现已锁定支付，请24小时后重试，或者联系示例客服400-000-0000。");
        }

        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    pswErrorAlertDialog.dismiss();
                } else {
                    pswErrorAlertDialog.dismiss();
                    inputPswDialog("请输入支付密码", "充值", "￥" + money);
                }

            }
        });

        //忘记密码
        tv_forget_psw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leads to TestPhoneActivity, which verifies an SMS code before opening
                // SetPayPswActivity.
                startActivity(new Intent(mContext, TestPhoneActivity.class));
                pswErrorAlertDialog.dismiss();
            }
        });

        builder.setView(view);
        builder.setCancelable(true);
        pswErrorAlertDialog = builder.show();
    }

    /**
     * Builds the success dialog once and reuses it on later calls. It is shown before
     * setContentView because an AlertDialog installs its own content when first shown, which would
     * replace a view set earlier. setCancelable(false) keeps it up until mHandler dismisses it.
     */
    private void showChongZhiOkDialog() {
        if (chongZhiOk == null) {
            chongZhiOk = new AlertDialog.Builder(mContext).create();
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_yiyuding, null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            ImageView img_icon = (ImageView) view.findViewById(R.id.img_icon);
            tv_content.setText("支付成功");
            img_icon.setBackgroundResource(R.drawable.icon_ok_green);
            chongZhiOk.setCancelable(false);
            chongZhiOk.show();
            chongZhiOk.getWindow().setContentView(view);
        }
        chongZhiOk.show();
    }

    //输入支付密码dialog
    private void inputPswDialog(String first_title, String second_title, String change_text) {
        // Each call inflates a new dialog and reassigns inputPsWAlertDialog. The text watcher
        // submits on its own once six characters are typed, so the dialog has no confirm button.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sim_zhifu, null);
        TextView tv_first_title = (TextView) view.findViewById(R.id.tv_first_title);
        TextView tv_second_title = (TextView) view.findViewById(R.id.tv_second_title);
        TextView tv_change_text = (TextView) view.findViewById(R.id.tv_change_text);
        ImageView imgExit = (ImageView) view.findViewById(R.id.img_exit);
        PasswordInputView psw_input = (PasswordInputView) view.findViewById(R.id.psw_input);

        tv_first_title.setText(first_title);
        tv_second_title.setText(second_title);
        tv_change_text.setText(change_text);

        imgExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputPsWAlertDialog.dismiss();
            }
        });

        psw_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts when the length becomes exactly 6: after the sixth digit it hides the
                // keyboard, closes the dialog, stores the text and submits; shorter input does
                // nothing.
                if (s.length() == 6) {
                    closeSoftKey();
                    inputPsWAlertDialog.dismiss();
                    zhiFuMiMa = s.toString();
                    //扫一扫支付
                    saoYiSaoZhiFu();

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        builder.setView(view);
        builder.setCancelable(true);
        inputPsWAlertDialog = builder.show();
        Window window = inputPsWAlertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to raise the keyboard as soon as the
        // dialog appears, so digits can be typed directly.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        window.setAttributes(params);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.btn_sure:
                // An empty keYongJinE only toasts. Otherwise both strings are parsed as doubles:
                // keYongJinE "30" with money "45.5" gives 30 < 45.5 and the type 1 dialog, while
                // "50" gives type 0. A non-numeric value makes parseDouble throw
                // NumberFormatException.
                if (TextUtils.isEmpty(keYongJinE)) {
                    showToast("余额不足");
                } else if (Double.parseDouble(keYongJinE) < Double.parseDouble(money)) {
                    surePayDialog(1);

                } else {
                    surePayDialog(0);
                }

                break;
        }
    }
}
