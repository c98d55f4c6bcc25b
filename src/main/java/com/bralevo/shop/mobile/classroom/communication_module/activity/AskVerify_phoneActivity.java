/*
 * Lets the user edit a verification message and send it either as a friend request to a user id or
 * as an invitation to a phone number. Which request is sent depends on whether the
 * beiShenQingRenYongHuId extra is non-empty. On a success code, a non-cancelable confirmation
 * dialog is shown and a delayed message is posted to the handler. Two seconds later the handler
 * dismisses the dialog, sets RESULT_OK and finishes the screen. onDestroy drains and drops the
 * handler so queued results don't act on a destroyed screen.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.ToolLinlUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class AskVerify_phoneActivity extends UIFragmentActivity implements View.OnClickListener{
    private EditText et_verify_content;
    private RelativeLayout rl_delete_content;
    private TextView tv_title;
    private View title_bar;
    private TextView tv_action;
    private String shouJiHaoMa;
    private String neiRong;
    private String beiShenQingRenYongHuId ;
    /**
     * Built lazily by showYiYuDingDialog, reused on later successes, and dismissed by the handler
     * before the screen finishes.
     */
    private AlertDialog YiYuDingAlertDialog;
    /**
     * Holds the last message handed to the handler; each success obtains a fresh one from the pool
     * rather than reusing this one.
     */
    private Message msg;
    /**
     * The what code chooses what goes back to the caller: 1 (phone invitation) returns the phone
     * number as an extra, and 2 (friend request) returns RESULT_OK with no data.
     */
    private Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed before finish() for either code, so it does not outlive the
            // screen.
            if(YiYuDingAlertDialog!=null){
                YiYuDingAlertDialog.dismiss();
            }
            if(msg.what==1){
                setResult(RESULT_OK, new Intent().putExtra("shouJiHaoMa", shouJiHaoMa));
                finish();
            }else if(msg.what==2){
                setResult(RESULT_OK);
                finish();
            }

        };
    };
    /**
     * The "USER" preferences are read only to build the default friend-request text from the
     * stored names.
     */
    private SharedPreferences mSp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_verify_phone);
        mSp = getSharedPreferences("USER", Context.MODE_PRIVATE);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending message cancels a queued two-second finish, so setResult/finish
        // don't run after the screen is gone.
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
    }
    protected void initView() {
        title_bar = findViewById(R.id.title_bar);
        title_bar.findViewById(R.id.ll_back).setOnClickListener(this);
        tv_action = (TextView) title_bar.findViewById(R.id.tv_action);
        tv_action.setText("发送");
        title_bar.findViewById(R.id.fl_right).setOnClickListener(this);
        tv_title = (TextView) title_bar.findViewById(R.id.tv_title);
        tv_title.setText("邀请验证");
        et_verify_content = (EditText) findViewById(R.id.et_verify_content);
        rl_delete_content = (RelativeLayout) findViewById(R.id.rl_delete_content);
        rl_delete_content.setOnClickListener(this);
        // Only onTextChanged matters here: the clear button is shown while the field has at least
        // one character and hidden when it is empty.
        et_verify_content.addTextChangedListener( new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>0) {//有字符输入
                    rl_delete_content.setVisibility(View.VISIBLE);
                }else {
                    rl_delete_content.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // All three extras may be absent; each is null in that case.
        shouJiHaoMa = getIntent().getStringExtra("shouJiHaoMa");
        neiRong = getIntent().getStringExtra("neiRong");
        beiShenQingRenYongHuId = getIntent().getStringExtra("beiShenQingRenYongHuId");
        // An explicit neiRong extra wins over the generated text; setSelection puts the cursor
        // after the last character.
        if(neiRong!=null){
            et_verify_content.setText(neiRong);
            et_verify_content.setSelection(neiRong.length());
            rl_delete_content.setVisibility(View.VISIBLE);
        }else if(!TextUtils.isEmpty(beiShenQingRenYongHuId)) {
            neiRong = "我是"+ (TextUtils.isEmpty(mSp.getString("ZhenShiXingMin",""))? mSp.getString("NiCheng","") : mSp.getString("ZhenShiXingMin",""));
            et_verify_content.setText(neiRong);
            et_verify_content.setSelection(neiRong.length());
            rl_delete_content.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_delete_content: //删除内容
                et_verify_content.setText("");
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.fl_right:
                // A non-empty target user id means a friend request; otherwise the phone-number
                // invitation is sent.
                if(!TextUtils.isEmpty(beiShenQingRenYongHuId)){
                    addFriend();
                }else{
                    getDataForNet();
                }

                break;
            default:
                break;
        }
    }
    private void getDataForNet() {
        RequestParams params = new RequestParams();
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("shouJiHaoMa", shouJiHaoMa);
        // An empty message is sent as a single space instead of an empty value.
        if(TextUtils.isEmpty(et_verify_content.getText().toString())){
            params.put("yaoQingNeiRong", " ");
        }else{
            params.put("yaoQingNeiRong", et_verify_content.getText().toString());
        }
        // The progress dialog is closed in both callbacks, including after a JSON parse error.
        DialogUtil.showProgressDialog(this);
        LogUtil.i("URL_YAOQINGSHOUJILIANXIREN>>>>    "+ HttpUtil.URL_YAOQINGSHOUJILIANXIREN+"?yongHuId="+app.getTokenInfo().getData().getYongHuId()+"&shouJiHaoMa="+shouJiHaoMa+"&yaoQingNeiRong="+et_verify_content.getText().toString());
        HttpUtil.startHttp(this, HttpUtil.URL_YAOQINGSHOUJILIANXIREN, params,
                new HttpUtil.HttpCallBack() {
                    @Override
                    public void onOk(JSONObject result) {
                        try {
                            // A "code" of "1" means success. Any other code shows the server's
                            // "message" as a toast and leaves the screen open for another try.
                            JSONObject object = new JSONObject(result.toString());
                            if (object.optString("code").equals("1")) {
                                showYiYuDingDialog();
                                msg = Message.obtain();
                                msg.what = 1;
                                // The 2000 ms delay keeps the confirmation dialog on screen before
                                // the handler returns the phone number and finishes.
                                handler.sendMessageDelayed(msg,2000);

                            } else {
                                ToolLinlUtils.showToast(AskVerify_phoneActivity.this, object.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        DialogUtil.dismissDialog();
                    }

                    @Override
                    public void onFail() {
                        DialogUtil.dismissDialog();
                    }
                });

    }
    private void addFriend() {
        RequestParams params = new RequestParams();
        // The current user's id comes from the application's token info; the request pairs it with
        // the target id from the intent.
        params.put("shenQingRenYongHuId",app.getTokenInfo().getData().getYongHuId());
        params.put("beiShenQingRenYongHuId",beiShenQingRenYongHuId);
        // Sends the current text of the verification field, which starts from the prefill set in initView.
        params.put("neiRong",et_verify_content.getText().toString());
        DialogUtil.showProgressDialog(this);
        HttpUtil.startHttp(this, HttpUtil.URL_SHENQINGJIAWEIHAOYOU, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                try {
                    JSONObject object = new JSONObject(result.toString());
                    String code = object.optString("code");
                    String message = object.optString("message");
                    // The success path mirrors the invitation but posts code 2, so no phone number
                    // is returned.
                    if("1".equals(code)){
                        showYiYuDingDialog();
                        msg = Message.obtain();
                        msg.what = 2;
                        handler.sendMessageDelayed(msg,2000);
                    }else{
                        ToolLinlUtils.showToast(AskVerify_phoneActivity.this,message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DialogUtil.dismissDialog();
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }
    /**
     *
     * 显示已预定的dialog
     *
     */
    private void showYiYuDingDialog() {
        // The dialog is inflated only once; later calls just show the existing instance again.
        if (YiYuDingAlertDialog == null) {

            YiYuDingAlertDialog = new AlertDialog.Builder(this).create();
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_yiyuding, null);
            TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
            tvContent.setText("好友请求已发送");
            // Not cancelable, so the user can't dismiss it before the delayed handler message
            // closes the screen.
            YiYuDingAlertDialog.setCancelable(false);
            YiYuDingAlertDialog.show();
            // The window's content view is set after the first show(), replacing the dialog's
            // default layout with the inflated one.
            YiYuDingAlertDialog.getWindow().setContentView(inflate);
        }
        YiYuDingAlertDialog.show();

    }
}
