/*
 * Binds a phone number to a third-party login and then signs the user in. Tapping the code button
 * validates the number, asks the server whether it belongs to a teacher, requests an SMS code and
 * starts a 60-second countdown. Submitting checks the code, binds the phone to the openid from the
 * intent, then posts the openid, name and image to get a login token, stores it in MyApplication
 * and opens HomeActivity. The countdown runs on a Timer whose ticks go through the han handler.
 * onDestroy saves the remaining time in the static APPUtil.map so the next instance can resume it.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.domain.Check;
import com.bralevo.shop.mobile.classroom.domain.Code;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.CommonUtils;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.utils.ToastUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.loopj.android.http.RequestParams;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号
 */
public class BangdingPhoneActivity extends UIFragmentActivity implements
        View.OnClickListener {
    /**
     * True until getCode's success branch has sent a code; submit refuses to go on while it is
     * true, and nothing in this class sets it back to true.
     */
    private boolean getcode = true;
    private EditText phone_edt;
    private EditText code_edt;
    private TextView huoqu_code_tv;
    private LinearLayout huoqu_code_ll;
    /**
     * Milliseconds left in the countdown; han shows it in whole seconds and lowers it by 1000 each
     * tick, so a finished countdown leaves it negative.
     */
    private long time;
    private Timer t;
    private TimerTask tt;
    /**
     * The countdown label is built as textafter + seconds + ")", and textbefore is put back when
     * the countdown ends.
     */
    private String textafter = "重新获取(";
    private String textbefore = "获取验证码";
    /**
     * Keys under which onDestroy saves the remaining time and the moment of leaving in
     * APPUtil.map.
     */
    private final String TIME = "time";
    private final String CTIME = "ctime";
    private SharedPreferences sp = null;
    private String id;
    private String name;
    private String image;
    public HttpUtils http;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bangding_phone);
        http = new HttpUtils();
        http.configTimeout(60000);
        // The "USER" preferences supply a saved phone number that prefills the field.
        sp = mContext.getSharedPreferences("USER", MODE_PRIVATE);
        // openid, name and image come from the launching intent and are used only later, by
        // binding and thirdUser.
        id = getIntent().getStringExtra("openid");
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        initView();

    }

    public void initView() {
        TextView title_textView = (TextView) (this.findViewById(R.id.title_textView));
        title_textView.setText("绑定手机号");
        Button left_button = (Button) (this.findViewById(R.id.left_button));
        phone_edt = (EditText) this.findViewById(R.id.phone_edt);
        code_edt = (EditText) this.findViewById(R.id.code_edt);
        huoqu_code_tv = (TextView) this.findViewById(R.id.huoqu_code_tv);
        huoqu_code_ll = (LinearLayout) this.findViewById(R.id.huoqu_code_ll);
        LinearLayout submit_ll = (LinearLayout) this.findViewById(R.id.submit_ll);

        submit_ll.setOnClickListener(this);
        huoqu_code_ll.setOnClickListener(this);
        left_button.setOnClickListener(this);
        String phone = sp.getString("phone", "");
        if (!StringUtils.isEmpty(phone)) {
            phone_edt.setText(phone);
        }

        // 恢复上次离开页面时未结束的验证码倒计时
        if (APPUtil.map != null && APPUtil.map.size() > 0) {
            // Time left = now - moment of leaving - time remaining then. For example, leaving with
            // 40000 ms left and coming back 10000 ms later gives 10000 - 40000 = -30000, so the
            // countdown resumes at 30 seconds. A countdown that had ended left time at -1000,
            // which gives a positive result and no restore. The local variable shadows the field.
            long time = System.currentTimeMillis() - APPUtil.map.get(CTIME)
                    - APPUtil.map.get(TIME);
            // Cleared at once so the saved state is used by one instance only.
            APPUtil.map.clear();
            if (time <= 0) {
                initTimer();
                // Must follow initTimer, which sets time to 60000 and would otherwise replace the
                // restored value.
                this.time = Math.abs(time);
                t.schedule(tt, 0, 1000);
                huoqu_code_tv.setTextColor(getResources().getColor(
                        R.color.stroke_grey));
                huoqu_code_tv.setText(textafter + this.time / 1000 + ")");
                huoqu_code_ll.setEnabled(false);
                getcode = false;
            }
        }

    }

    @Override
    public void onClick(View v) {
        String phone;
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.huoqu_code_ll:// 获取验证码
                phone = phone_edt.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.MyToast(this, getString(R.string.input_phone));
                    return;
                }
                // Empty and malformed numbers both get the same input_phone message.
                if (!StringUtils.isPhone(phone)) {
                    ToastUtil.MyToast(this, getString(R.string.input_phone));
                    return;
                }
                APPUtil.hideSoftInput(this);
                check(phone);
                break;
            case R.id.submit_ll:// 提交
                APPUtil.hideSoftInput(this);
                phone = phone_edt.getText().toString().trim();
                String code = code_edt.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.MyToast(this, getString(R.string.input_phone));
                    return;
                }
                // Submitting is refused before a code has been sent, even if the code field holds
                // text.
                if (getcode) {
                    ToastUtil.MyToast(this, getString(R.string.toget_code));
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtil.MyToast(this, getString(R.string.input_code));
                    return;
                }
                CheckCode(phone, code);
                break;
            default:
                break;
        }
    }

    /**
     * First step after the code button: a code is requested only when the server reports isTeacher
     * == 1, otherwise the server's message is shown. The progress dialog is dismissed in both
     * outcomes and on failure.
     */
    public void check(final String phone) {
        DialogUtil.showProgressDialog(this);
        HttpUtil.get(HttpUtil.check + phone, new HttpUtil.HttpCallBack() {

            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                Check check = GsonUtils.json2Bean(obj.toString(),
                        Check.class);

                if (check.getData().getIsTeacher() == 1) {
                    getCode(phone);
                } else {
                    showToast(check.getMsg());
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    public void getCode(final String phone) {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("tel", phone);
        // Posts the number as tel; only a reply code of "0" starts the countdown, and other codes
        // just close the dialog without a message.
        HttpUtil.startHttp(app, HttpUtil.URL + "register/getCodeforBackPWD",
                params, new HttpUtil.HttpCallBack() {

                    @Override
                    public void onOk(JSONObject obj) {
                        String code = obj.optString("code");
                        DialogUtil.dismissDialog();
                        if (code.equals("0")) {
                            // initTimer sets time to 60000 before the label is written, so the
                            // first text shows 60 seconds; the first tick then fires at once, with
                            // no delay.
                            initTimer();
                            huoqu_code_tv.setTextColor(getResources().getColor(
                                    R.color.stroke_grey));
                            huoqu_code_tv.setText(textafter + time / 1000
                                    + ")");
                            huoqu_code_ll.setEnabled(false);
                            t.schedule(tt, 0, 1000);
                            getcode = false;
                            Toast.makeText(BangdingPhoneActivity.this, "验证码已发送至" + phone,Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail() {
                        DialogUtil.dismissDialog();
                    }
                });
    }

    /**
     * Unlike getCode, success here is the integer 0, read with optInt. On success the phone is
     * bound to the openid; otherwise the server message is shown.
     */
    private void CheckCode(final String phone, String code) {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("tel", phone);
        params.put("code", code);
        HttpUtil.startHttp(app, HttpUtil.URL + "register/checkCaptcha", params,
                new HttpUtil.HttpCallBack() {

                    @Override
                    public void onOk(JSONObject obj) {
                        DialogUtil.dismissDialog();
                        int code = obj.optInt("code");
                        if (code == 0) {
                            binding(phone, id);
                        } else {
                            showToast(obj.optString("msg"));
                        }
                    }

                    @Override
                    public void onFail() {
                        DialogUtil.dismissDialog();
                    }
                });
    }

    /**
     * Posts a JSON body with the phone, the openid and fixed app and login source fields through
     * doPost. The server message is always shown, and a code of 1 moves on to thirdUser with the
     * intent's openid, name and image.
     */
    private void binding(final String phone, String openid) {
        com.alibaba.fastjson.JSONObject js_request = new com.alibaba.fastjson.JSONObject();
        js_request.put("appNameType", 1);
        js_request.put("phone", phone);
        js_request.put("appCode", openid);
        js_request.put("loginFrom", "ydban");
        js_request.put("from", "4");
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        try {
            params.setBodyEntity(new StringEntity(js_request
                    .toString()));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        params.setContentType("application/json");
        this.doPost(HttpUtil.binding, params,new httpCallBack() {

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                Code code = GsonUtils.json2Bean(response.result, Code.class);
                showToast(code.getMsg());
                if (code.getCode() == 1) {
                    // 调接口，获取token值
                    thirdUser(id, name, image);
                }
            }

            @Override
            public void onFailure(HttpException exception, String message) {
                showToast("绑定失败，请重试");
            }
        });
    }

    /**
     * Posts the openid, nickname and image as UTF-8 JSON. On code 1 the whole reply is parsed into
     * LoginTokenInfo and stored on the application, and HomeActivity replaces this screen. Other
     * codes and unparsable replies only close the dialog.
     */
    private void thirdUser(String openId, final String nickName,
                           final String userImg) {
        DialogUtil.showProgressDialog(this);
        com.alibaba.fastjson.JSONObject js_request = new com.alibaba.fastjson.JSONObject();
        js_request.put("appCode", openId);
        js_request.put("appNameType", "1");
        js_request.put("loginFrom", "ydban");
        js_request.put("nickName", nickName);
        js_request.put("userImg", userImg);
        js_request.put("from", "4");
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        try {
            params.setBodyEntity(new StringEntity(js_request
                    .toString(), "UTF-8"));
        } catch (java.nio.charset.UnsupportedCharsetException e1) {
            e1.printStackTrace();
        }
        params.setContentType("application/json");
        this.doPost(HttpUtil.thirdUser, params, new httpCallBack() {

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                DialogUtil.dismissDialog();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.result);
                    if (jsonObject.optInt("code") == 1) {
                        showToast(jsonObject.optString("msg"));
                        LoginTokenInfo data = GsonUtils.json2Bean(
                                response.result, LoginTokenInfo.class);
                        MyApplication.getInstance().setTokenInfo(data);
                        Intent intent = new Intent(
                                BangdingPhoneActivity.this,
                                HomeActivity.class);
                        BangdingPhoneActivity.this
                                .startActivity(intent);
                        BangdingPhoneActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * Makes a new Timer and task on each call and sets time to 60000; callers schedule the task
     * with a 1000 ms period, so one tick is posted every second.
     */
    private void initTimer() {
        time = 60 * 1000;

        t = new Timer();
        tt = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so it only sends a message; the views
                // change in han on the main thread.
                han.sendEmptyMessage(1);
            }
        };
    }

    @SuppressLint("HandlerLeak")
    Handler han = new Handler() {
        // Shows the current seconds before lowering time. From 60000 the label runs 60 down to 0,
        // and the 61st tick takes time to -1000, which re-enables the button, restores the label
        // and stops the timer.
        public void handleMessage(Message msg) {
            huoqu_code_tv.setTextColor(getResources().getColor(
                    R.color.stroke_grey));
            huoqu_code_tv.setText(textafter + time / 1000 + ")");
            time = time - 1000;
            if (time < 0) {
                huoqu_code_ll.setEnabled(true);
                huoqu_code_tv.setText(textbefore);
                huoqu_code_tv.setTextColor(getResources().getColor(
                        R.color.text_color_blue));
                clearTimer();
            }
        }
    };

    /**
     * The null checks let this run when no countdown was ever started, and clearing both
     * references lets initTimer create fresh ones.
     */
    private void clearTimer() {
        if (tt != null) {
            tt.cancel();
            tt = null;
        }
        if (t != null) {
            t.cancel();
        }
        t = null;
    }

    // 自定义回调接口
    public interface httpCallBack {
        void onSuccess(ResponseInfo<String> response);

        void onFailure(HttpException e, String s);
    }

    /**
     * Wraps the xUtils POST. With no network it calls onFailure(null, "") at once, so callers must
     * accept a null exception. A reply body that is not a JSON object also goes to onFailure with
     * the raw text, and a null response calls neither callback.
     */
    public void doPost(String url, final com.lidroid.xutils.http.RequestParams params,
                       final httpCallBack callBack) {
        // 判断是否有网络连接
        if (!CommonUtils.isNetWorkConnected(BangdingPhoneActivity.this)) {
            callBack.onFailure(null, "");
            return;
        }
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException e, String s) {
                callBack.onFailure(e, s);
            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                if (response != null) {
                    String jsonStr = response.result;

                    // 返回内容不是合法 JSON 时按失败处理
                    try {
                        new JSONObject(jsonStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onFailure(null, jsonStr);
                        return;
                    }

                    callBack.onSuccess(response);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        // Saves the remaining time and the leaving moment in the static map even when no countdown
        // ran, so initView in the next instance can work out what is left. After a finished
        // countdown, time is negative and that restore check skips it.
        if (APPUtil.map == null) {
            APPUtil.map = new HashMap<String, Long>();
        }
        APPUtil.map.put(TIME, time);
        APPUtil.map.put(CTIME, System.currentTimeMillis());
        clearTimer();
        super.onDestroy();
    }
}
