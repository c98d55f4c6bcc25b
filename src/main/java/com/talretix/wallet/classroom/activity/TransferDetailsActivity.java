/*
 * Lets the user send money to another user. The recipient comes from the launching Intent, and the
 * typed amount is checked against the available balance before a six-digit payment-password dialog
 * opens. When six digits are entered, the dialog closes and the transfer is posted to the server,
 * with the sender taken from the app's token info. The response code picks what follows: success
 * opens the chat screen and finishes this one, "-60" offers a retry, "-50" shows a lock notice,
 * and anything else shows a toast. jinQian is shared state: onClick formats it before the dialog
 * opens, and the request and the retry dialog reuse it.
 */
package com.talretix.wallet.classroom.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.activity.chat.ChatActivity_Yjj;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.FilterUtil;
import com.talretix.wallet.classroom.utils.NetUtils;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.talretix.wallet.classroom.widget.PasswordInputView;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转账详情
 */
public class TransferDetailsActivity extends UIFragmentActivity implements View.OnClickListener {

    private CircleImageView cir_touXiang;
    private TextView tv_name;
    private EditText et_jine;
    private EditText et_addbeizhu;
    /**
     * Recipient id from the "userId" extra; when it is null, both the request and the chat Intent
     * send an empty string instead.
     */
    private String yongHuId;
    private String xianShiMing;
    private String touXiangUrl;
    /**
     * Filled only when the password view reaches six characters, just before getDataForNet runs.
     */
    private String zhiFuMiMa;
    /**
     * Amount as a two-decimal string such as "12.50"; onClick sets it before the password dialog
     * opens, and it starts empty.
     */
    private String jinQian = "";
    /**
     * Available balance string from the launching Intent; onClick parses it as a double when
     * comparing, so it must hold a number.
     */
    private String keYongJinE;
    private AlertDialog inputPsWAlertDialog;
    private AlertDialog pswErrorAlertDialog;
    private String toYongHuMing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_details);
        initView();
    }

    public void initView() {
        TextView title_tv = (TextView) findViewById(R.id.title_textView);
        title_tv.setText("转账");
        findViewById(R.id.left_button).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);


        cir_touXiang = (CircleImageView) findViewById(R.id.cir_touXiang);
        tv_name = (TextView) findViewById(R.id.tv_name);
        et_jine = (EditText) findViewById(R.id.et_jine);
        et_addbeizhu = (EditText) findViewById(R.id.et_addbeizhu);
        // The remark is capped at 20 characters and also passes through the emoji filter from
        // FilterUtil.
        et_addbeizhu.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), FilterUtil.FILTER_EMOJI});

        // All five values come from extras set by the launching screen; any missing extra leaves
        // its field null.
        yongHuId = getIntent().getStringExtra("userId");
        xianShiMing = getIntent().getStringExtra("userName");
        touXiangUrl = getIntent().getStringExtra("avatar");
        keYongJinE = getIntent().getStringExtra("keYongJinE");
        toYongHuMing = getIntent().getStringExtra("toYongHuMing");

        tv_name.setText(xianShiMing);
        // The avatar URL is built by prefixing the path from the Intent; the placeholder is shown
        // while loading or if loading fails.
        Picasso.with(this).load("http://cdn.example/" + touXiangUrl).placeholder(R.drawable.icon_head_no_sign_in).into(cir_touXiang);

    }

    /**
     * 弹出输入密码框
     */
    private void inputPswDialog(String first_title, String second_title, String change_text) {
        // A new dialog is built on each call and stored in the field, so the listeners below
        // dismiss the instance that is currently shown.
        inputPsWAlertDialog = new AlertDialog.Builder(mContext).create();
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
            public void onClick(View view) {
                inputPsWAlertDialog.dismiss();
            }
        });
        psw_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Acts once the password reaches exactly six characters: it hides the keyboard,
                // dismisses the dialog, stores the password, then sends the transfer request.
                if (charSequence.length() == 6) {
                    closeSoftKey();
                    inputPsWAlertDialog.dismiss();
                    zhiFuMiMa = charSequence.toString();
                    getDataForNet();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        inputPsWAlertDialog.setView(view, 0, 0, 0, 0);
        inputPsWAlertDialog.setCancelable(true);
        inputPsWAlertDialog.show();

        Window window = inputPsWAlertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Asks for the soft keyboard to stay visible with the dialog; the attributes are set on
        // the window of the dialog already shown.
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        window.setAttributes(params);
    }

    /**
     * @param type 0,密码错误，1锁定24小时
     */
    private void pswErrorPswDialog(int type) {
        pswErrorAlertDialog = new AlertDialog.Builder(mContext).create();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_zhifu_error, null);
        ImageView img_icon_error = (ImageView) view.findViewById(R.id.img_icon_error);
        TextView tv_retry = (TextView) view.findViewById(R.id.tv_retry);
        TextView tv_forget_psw = (TextView) view.findViewById(R.id.tv_forget_psw);
        TextView tv_note = (TextView) view.findViewById(R.id.tv_note);
        // Type 1 turns the dialog into a lock notice: it hides the error icon and the
        // forgot-password link and relabels retry as confirm.
        if (type == 1) {
            img_icon_error.setVisibility(View.GONE);
            tv_forget_psw.setVisibility(View.GONE);
            tv_retry.setText("确定");
            tv_note.setText("您连续输入3次错误密码，为了保障您的账户安全，现已锁定支付，请24小时后重试，或者联系示例客服400-000-0000。");
        }

        // 重新输入
        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For type 0, retry reopens the password dialog with the same recipient name and
                // the already formatted jinQian, so the same amount is sent again.
                if (type == 1) {
                    pswErrorAlertDialog.dismiss();
                } else {
                    inputPswDialog("请输入支付密码", "向" + xianShiMing + "转账", "￥" + jinQian);
                    pswErrorAlertDialog.dismiss();
                }
            }
        });
        // 忘记支付密码
        tv_forget_psw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The forgot-password link opens TestPhoneActivity and closes this dialog.
                startActivity(new Intent(mContext, TestPhoneActivity.class));
                pswErrorAlertDialog.dismiss();
            }
        });

        pswErrorAlertDialog.setView(view, 0, 0, 0, 0);
        pswErrorAlertDialog.setCancelable(true);
        pswErrorAlertDialog.show();
    }

    private void getDataForNet() {
        // Without token data or a user id the method returns before the progress dialog appears,
        // so nothing is sent and no spinner is left on screen.
        if (app.getTokenInfo().getData() == null || app.getTokenInfo().getData().getRuankoUserId() == null)
            return;

        RequestParams params = new RequestParams();
        params.put("fromRuankoId", app.getTokenInfo().getData().getRuankoUserId());
        params.put("fromYongHuMing", app.getTokenInfo().getData().getRuankoUserName());
        if (yongHuId != null) {
            params.put("toRuankoId", yongHuId);
        } else {
            params.put("toRuankoId", "");
        }
        params.put("toYongHuMing", toYongHuMing);
        params.put("zhiFuMiMa", zhiFuMiMa);
        params.put("jinQian", jinQian);
        params.put("beiZhu", et_addbeizhu.getText().toString());
        // xiTongLaiYuan is always sent as the constant 0.
        params.put("xiTongLaiYuan", 0);

        LogUtils.i("转账>>>  " + HttpUtil.URL_APPZHUANZHANG);
        // This spinner is dismissed in onOk, after the response is handled, and in onFail.
        DialogUtil.showProgressDialog(this);
        NetUtils.doPost(mContext, HttpUtil.URL_APPZHUANZHANG, params, new NetHttpCallBack() {
            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }

            @Override
            public void onOk(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.optString("code");
                    String message = object.optString("message");
                    // The code is compared as a string: "1" means success; "-60" and "-50" pick
                    // the error dialog type.
                    if ("1".equals(code)) {
                        // On success the chat screen receives the recipient's id, name, avatar and
                        // amount, and this screen finishes so back does not return to it.
                        Intent intent = new Intent(mContext, ChatActivity_Yjj.class);
                        if (yongHuId == null) {
                            intent.putExtra("yongHuId", "");
                        } else {
                            intent.putExtra("yongHuId", yongHuId);
                        }
                        intent.putExtra("xianShiMing", xianShiMing);
                        intent.putExtra("touXiangUrl", touXiangUrl);
                        intent.putExtra("jinQian", jinQian);
                        startActivity(intent);
                        finish();
                    } else if ("-60".equals(code)) {// 密码错误
                        pswErrorPswDialog(0);
                    } else if ("-50".equals(code)) {
                        pswErrorPswDialog(1);
                    } else {// 错误
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try/catch, so the spinner closes even when the body is not valid
                // JSON.
                DialogUtil.dismissDialog();
            }

            @Override
            public void onFail(String json, Throwable error) {
                // On a network failure only the spinner closes; the user sees no message.
                DialogUtil.dismissDialog();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.btn_ok:
                // The checks below run in order, and each break leaves without opening the
                // password dialog.
                String money = et_jine.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    showToast("请输入金额");
                    break;
                }

                // A leading dot such as ".5" is rejected before any parsing.
                if (money.startsWith(".")) {
                    showToast("请输入正确的金额");
                    break;
                }

                // Values that parse to zero, such as "0" or "0.00", are rejected.
                if (Double.parseDouble(money) == 0d) {
                    showToast("金额不能为0");
                    break;
                }

                // A trailing dot becomes ".0", so "12." turns into "12.0". Without it, split would
                // return only ["12"] and str[1] below would fail.
                if (money.endsWith(".")) {
                    money = money + "0";
                }

                if (money.contains(".")) {
                    String[] str = money.split("\\.");
                    // More than two decimals is rejected: "1.234" splits into a fraction "234" of
                    // length 3.
                    if (str[1].length() > 2) {
                        showToast("请输入正确的金额");
                        break;
                    }
                }

                // Both sides are compared as doubles; for example, 50 against a balance of "49.99"
                // is refused.
                if (Double.parseDouble(money) > Double.parseDouble(keYongJinE)) {//转账金额大于账户余额
                    showToast("转账金额不能大于账户余额");
                    break;
                }
                double cache_jinQian = Double.parseDouble(money);
                // Locale.US keeps a dot as the decimal separator; "12.5" becomes "12.50" and
                // "12.0" becomes "12.00".
                jinQian = String.format(java.util.Locale.US, "%.2f", cache_jinQian);
                // The dialog shows the recipient and the amount prefixed with ￥; the transfer is
                // sent only once six password digits are entered.
                inputPswDialog("请输入支付密码", "向" + xianShiMing + "转账", "￥" + jinQian);
                break;

        }
    }
}
