/*
 * Verifies the user's phone by SMS code before opening SetPayPswActivity. Tapping tv_getAuthCode
 * starts a 60-second countdown and requests a code, and btn_next posts the entered code. A success
 * response with a non-empty token launches SetPayPswActivity with that token and first=true under
 * req_code. When that screen returns RESULT_OK, this activity finishes as well, so the user
 * returns past both screens.
 */
package com.talretix.wallet.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.NetUtils;
import com.talretix.wallet.classroom.widget.NetHttpCallBack;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TestPhoneActivity extends UIFragmentActivity implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_getAuthCode;
    private EditText et_msgCode;
    /**
     * Stays empty until the verify call returns code "1"; it is then passed on as the token extra.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_phone);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick from touching views after destruction; cancel has no effect on a
        // timer that was never started.
        countDownTimer.cancel();
        super.onDestroy();
    }


    public void initView() {
        ((TextView) findViewById(R.id.title_textView)).setText("验证手机号");
        findViewById(R.id.left_button).setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_getAuthCode = (TextView) findViewById(R.id.tv_getAuthCode);
        et_msgCode = (EditText) findViewById(R.id.et_msgCode);
        tv_getAuthCode.setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);

        // Uses the first entry of getOrg() and masks the phone to its first three and last four
        // characters, so an 11-character number shows characters 1–3, four asterisks, then
        // characters 8–11.
        String phone = app.getTokenInfo().getData().getOrg().get(0).getPhone();
        tv_title.setText("绑定银行卡需要短信确认,验证码已发送至手机:"+phone.subSequence(0,3)+"****"+phone.subSequence(phone.length()-4,phone.length())+",请按提示操作。");
    }

    /**
     * Request code for SetPayPswActivity, matched in onActivityResult.
     */
    private static int req_code = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == req_code && resultCode ==RESULT_OK){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.btn_next:
                // An empty code is rejected locally with a toast, and no request is sent.
                if(TextUtils.isEmpty(et_msgCode.getText().toString())){
                    showToast("请输入手机验证码");
                    return;
                }
                testYanZhengMa();
                break;
            case R.id.tv_getAuthCode:
                getVerCode();
                break;
        }
    }

    //获取验证码
    private void getVerCode() {
        // The countdown starts before the request is sent, so the button stays disabled for the
        // full minute even when the request fails, and onFail does nothing.
        countDownTimer.start();
        RequestParams params = new RequestParams();
        params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
        params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
        params.put("xiTongLaiYuan", 0);

        LogUtils.i("手机找回密码获取验证码>>>  " + HttpUtil.URL_shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa +"?yongHuId="+app.getTokenInfo().getData().getRuankoUserId());

        NetUtils.doPost(mContext,HttpUtil.URL_shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa, params, new NetHttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.optString("code");
                    String message = object.optString("message");
                    // The server message is toasted whatever the code is.
                    showToast(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String json, Throwable error) {

            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }
        });
    }

    //验证码验证
    private void testYanZhengMa(){
        RequestParams params = new RequestParams();
        params.put("ruankoId", app.getTokenInfo().getData().getRuankoUserId());
        params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
        params.put("yanZhengMa",et_msgCode.getText().toString());
        params.put("xiTongLaiYuan", 0);
        LogUtils.i("验证手机验证码>>>  " + HttpUtil.URL_YANZHENGSHOUJIZHAOHUIZHIFUMIMAYANZHENGMA +"?yongHuId="+app.getTokenInfo().getData().getRuankoUserId()+"&yanZhengMa=******");
        NetUtils.doPost(mContext,HttpUtil.URL_YANZHENGSHOUJIZHAOHUIZHIFUMIMAYANZHENGMA, params, new NetHttpCallBack() {
            @Override
            public void onOk(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.optString("code");
                    String message = object.optString("message");
                    showToast(message);
                    // Only code "1" continues, and it also needs a non-empty token; without one, a
                    // local message is toasted after the server's. Other codes show only the
                    // server message.
                    if("1".equals(code)){
                        token = object.optString("token");
                        LogUtils.i("token>>  ******");

                        if(!TextUtils.isEmpty(token)){
                            Intent intent = new Intent(mContext,SetPayPswActivity.class);
                            intent.putExtra("first",true);
                            intent.putExtra("token",token);
                            startActivityForResult(intent,req_code);
                        }else{
                            showToast("验证码不正确");
                        }



                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String json, Throwable error) {

            }

            @Override
            public void onProgress(int bytesWritten, int totalSize) {

            }
        });
    }

    /**
     * Runs 60000 ms with 1000 ms ticks. Integer division truncates, so the label counts down from
     * about 60 to 1 while the button is disabled. onFinish restores the label and re-enables the
     * button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            int last = (int) (millisUntilFinished / 1000);  //计算剩余秒数
            tv_getAuthCode.setText(last + "");
            tv_getAuthCode.setEnabled(false);
            tv_getAuthCode.setTextColor(getResources().getColor(R.color.white));

        }

        @Override
        public void onFinish() {
            tv_getAuthCode.setText("重新获取");
            tv_getAuthCode.setTextColor(getResources().getColor(R.color.white));
            tv_getAuthCode.setEnabled(true);

        }
    };
}
