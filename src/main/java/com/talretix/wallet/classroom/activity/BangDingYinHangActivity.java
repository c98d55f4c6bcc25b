/*
 * Lets the user bind a bank card in two stages on one screen: a six-digit payment password panel
 * is shown first, and the card form stays hidden until the server accepts the password. Each edit
 * that brings psw_input to six characters posts the password to HttpUtil.URL_HEDUIZHIFUMIMA.
 * Success swaps the panel for the form, while the two failure codes open pswErrorPswDialog. The
 * form's submit button runs bangding, which validates the fields locally, posts them to the
 * addBank endpoint and returns RESULT_OK to the caller on success. Choosing a bank opens
 * SelectBlankActivity for a result and writes the returned name into text_yinhang.
 */
package com.talretix.wallet.classroom.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.widget.StretchScrollView;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.NetUtils;
import com.talretix.wallet.classroom.utils.ToolLinlUtils;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.talretix.wallet.classroom.widget.PasswordInputView;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定银行卡
 *
 */
public class BangDingYinHangActivity extends UIFragmentActivity implements
        View.OnClickListener {
    private EditText editext_yinhangka, editext_yinhangka2, editext_xingming;
    private TextView text_yinhang, text_2;
    /**
     * Snapshot of the form fields taken each time bangding runs; these fields are package-private
     * and are read only inside bangding.
     */
    String kahao, kahao2, yinhang, xingming, id_num, branch_name;
    private Intent intent;
    private EditText et_id_num, et_branch_name;
    private PasswordInputView psw_input;
    private LinearLayout ll_zhifumima;
    private StretchScrollView scrollview;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialog pswErrorAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangdingyinhang);
        initView();
    }

    public void initView() {
        ((TextView) findViewById(R.id.title_textView)).setText("绑定银行卡");
        findViewById(R.id.left_button).setOnClickListener(this);
        findViewById(R.id.ll_selectyinhang).setOnClickListener(this);
        findViewById(R.id.btn_bangding).setOnClickListener(this);

        ll_zhifumima = (LinearLayout) findViewById(R.id.ll_zhifumima);
        psw_input = (PasswordInputView) findViewById(R.id.psw_input);
        scrollview = (StretchScrollView) findViewById(R.id.scrollview);
        text_yinhang = (TextView) findViewById(R.id.text_yinhang);
        text_2 = (TextView) findViewById(R.id.text_2);
        editext_yinhangka = (EditText) findViewById(R.id.editext_yinhangka);
        editext_yinhangka2 = (EditText) findViewById(R.id.editext_yinhangka2);
        editext_xingming = (EditText) findViewById(R.id.editext_xingming);
        et_branch_name = (EditText) findViewById(R.id.et_branch_name);
        et_id_num = (EditText) findViewById(R.id.et_id_num);
        // Builds the second note line from three HTML font spans, so the part about unsupported
        // cards appears in a different colour from the rest.
        text_2.setText(Html.fromHtml("<font  color=\"#666666\">" + "2、只支持提现到银行借记卡"
                + ",</font>" + "<font color=\"#fe7569\">" + "不支持信用卡和存折"
                + "</font>" + "<font  color=\"#8E9298\">" + "。" + "</font>"));
        // Initial state is password panel visible and card form hidden; only a successful password
        // check reverses this.
        ll_zhifumima.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        psw_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so a check is sent each time the text becomes exactly six
                // characters, for example after deleting one digit and typing it again. Shorter or
                // cleared input sends nothing.
                if (s.length() == 6) {
                    heDuiPayPsw(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.ll_selectyinhang:
                Intent intent = new Intent(mContext, SelectBlankActivity.class);
                // 147 is the request code that onActivityResult checks before it reads the chosen
                // bank.
                startActivityForResult(intent, 147);
                break;
            case R.id.btn_bangding:
                bangding();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 核对支付密码
     */
    private void heDuiPayPsw(String zhiFuMiMa) {


        // Sends the user's id and name, xiTongLaiYuan 0 and the typed password. Unlike bangding,
        // no progress dialog is shown, and onFail does nothing, so a network failure leaves the
        // password panel as it is.
        RequestParams params = new RequestParams();

        params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
        params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
        params.put("xiTongLaiYuan", 0);
        params.put("zhiFuMiMa", zhiFuMiMa);
        LogUtils.i("核对支付密码>>>  " + HttpUtil.URL_HEDUIZHIFUMIMA + "?" + "yongHuId=" + app.getTokenInfo().getData().getRuankoUserId());

        NetUtils.doPost(mContext, HttpUtil.URL_HEDUIZHIFUMIMA, params,
                new NetHttpCallBack() {

                    @Override
                    public void onProgress(int bytesWritten, int totalSize) {

                    }

                    @Override
                    public void onOk(String json) {
                        try {
                            JSONObject object = new JSONObject(json);
                            String code = object.optString("code");
                            String message = object.optString("message");
                            // Codes handled: "1" shows the form, "-60" opens the retry dialog and
                            // "-50" opens the locked dialog. Any other code only shows the server
                            // message.
                            if ("1".equals(code)) {// 正确
                                showToast(message);
                                scrollview.setVisibility(View.VISIBLE);
                                ll_zhifumima.setVisibility(View.GONE);
                            } else if ("-60".equals(code)) {// 密码错误
                                pswErrorPswDialog(0);
                            } else if ("-50".equals(code)) {// 连续3次错误
                                pswErrorPswDialog(1);
                            } else {
                                showToast(message);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(String json, Throwable error) {
                    }

                });
    }

    /**
     * type 0 is the wrong-password dialog with retry and forgot-password actions. type 1 reuses
     * the same layout for the locked state: it hides the icon and the forgot link, relabels the
     * retry button and replaces the note text.
     */
    private void pswErrorPswDialog(final int type) {

        pswErrorAlertDialog = new AlertDialog.Builder(mContext).create();
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_zhifu_error, null);
        ImageView img_icon_error = (ImageView) view
                .findViewById(R.id.img_icon_error);
        TextView tv_retry = (TextView) view.findViewById(R.id.tv_retry);
        TextView tv_forget_psw = (TextView) view
                .findViewById(R.id.tv_forget_psw);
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
                // In the locked case, closing the dialog also closes the screen. Otherwise the
                // input is cleared, which drops its length below six and lets the next six digits
                // start a fresh check.
                if (type == 1) {
                    pswErrorAlertDialog.dismiss();
                    finish();
                } else {
                    psw_input.setText("");
                    pswErrorAlertDialog.dismiss();
                }
            }
        });
        tv_forget_psw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens TestPhoneActivity and closes the dialog, leaving this screen open beneath
                // it.
                startActivity(new Intent(mContext, TestPhoneActivity.class));
                pswErrorAlertDialog.dismiss();
            }
        });
        // Zero padding lets the inflated layout fill the dialog. Because the dialog is cancelable,
        // a back press dismisses it without running either button's action.
        pswErrorAlertDialog.setView(view, 0, 0, 0, 0);
        pswErrorAlertDialog.setCancelable(true);
        pswErrorAlertDialog.show();
    }

    /**
     * Checks run in order and stop at the first failure: card number present, bank chosen, holder
     * name present, card length 16 to 19, confirmation equal to the card number, branch name
     * present, then ID number passing ToolLinlUtils.personIdValidation. For example, an 18-digit
     * card with a 17-digit confirmation passes the length check and fails the match check. The
     * confirmation field has no separate empty check; an empty value simply fails the equality
     * test.
     */
    private void bangding() {
        kahao = editext_yinhangka.getText().toString();
        kahao2 = editext_yinhangka2.getText().toString();
        yinhang = text_yinhang.getText().toString();
        xingming = editext_xingming.getText().toString();
        branch_name = et_branch_name.getText().toString();
        id_num = et_id_num.getText().toString();
        if (TextUtils.isEmpty(kahao)) {
            showToast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(yinhang)) {
            showToast("请选择银行");
            return;
        }
        if (TextUtils.isEmpty(xingming)) {
            showToast("请输入开卡人姓名");
            return;
        }
        // Only the length is checked here, not whether the characters are digits. A 15-character
        // number is rejected and a 19-character one is accepted.
        if (kahao.length() < 16 || kahao.length() > 19) {
            LogUtils.i("卡号长度:" + kahao.length());
            showToast("请输入合理的银行卡号");
            return;
        }
        if (!kahao2.equals(kahao)) {
            showToast("输入的银行卡号不一致");
            return;
        }
        if (TextUtils.isEmpty(branch_name)) {
            showToast("开户支行名称不能为空");
        } else if (ToolLinlUtils.personIdValidation(id_num) == false) {
            showToast("请输入合法的身份证号码");
        } else {
            // Both callbacks close this progress dialog before doing anything else.
            DialogUtil.showProgressDialog(this);
            RequestParams params = new RequestParams();
            params.put("yinHangMingCheng", yinhang);
            params.put("yinHangKaHuMing", xingming);
            params.put("yinHangKaHao", kahao);
            params.put("kaiHuZhiHangMingCheng", branch_name);
            params.put("shenFenZhengHaoMa", id_num);

            HttpUtil.startHttp(mContext, HttpUtil.URL + "public2_1_0/addBank",
                    params, new HttpUtil.HttpCallBack() {


                        @Override
                        public void onOk(JSONObject obj) {
                            Log.d("ZJM", HttpUtil.URL + "public/addBank");
                            DialogUtil.dismissDialog();
                            String code = obj.optString("code");
                            String msg = obj.optString("message");
                            // Success here is code "0", unlike the password check, which treats
                            // "1" as success.
                            if (code.equals("0")) {
                                intent = new Intent();
                                // Returns RESULT_OK with an empty intent so the caller can react
                                // to the newly bound card.
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                showToast(msg);
                            }
                        }

                        @Override
                        public void onFail() {
                            DialogUtil.dismissDialog();
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs RESULT_OK, request code 147 and a non-null SelectYinHang extra before it replaces
        // the displayed bank name; in every other case the earlier selection stays.
        if (resultCode == RESULT_OK && requestCode == 147 && data.getStringExtra("SelectYinHang") != null) {
            text_yinhang.setText(data.getStringExtra("SelectYinHang"));
        }
    }
}
