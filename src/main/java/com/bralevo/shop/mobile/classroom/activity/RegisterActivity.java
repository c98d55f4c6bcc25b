/*
 * First registration step: the user enters a phone number, requests a verification code, ticks the
 * service-agreement box and submits the code. getCode posts the number and, on code "0", starts a
 * 60-second countdown: a Timer task posts to a Handler that updates the button text each second.
 * CheckCode posts number and code and, on success, opens Register2Activity with the phone. The
 * countdown outlives the screen: onDestroy stores the remaining milliseconds and the current time
 * in the shared APPUtil.map, and initView reads and clears them to resume the count.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.activity.my.DealActivity;
import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.utils.ToastUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 注册
 *
 */

public class RegisterActivity extends UIFragmentActivity implements View.OnClickListener {
    private Button left_button;
    private TextView title_textView;
    private LinearLayout register_linear_next;
    private EditText register_edit_mobile;
    private EditText register_edit_code;
    private TextView register_text_code;
    private LinearLayout register_linear_code;
    /**
     * True until a code request succeeds or a countdown is resumed, and while true, submitting is
     * refused with the get-code prompt. Nothing here sets it back to true, even after the
     * countdown ends.
     */
    private boolean getcode = true;
    /**
     * Countdown length in milliseconds (60 s); initTimer copies it into time.
     */
    private long lenght = 60000;
    private String textafter = "秒后重新获取";
    private String textbefore = "点击获取验证码";
    private final String TIME = "time";
    private final String CTIME = "ctime";
    private Timer t;
    private TimerTask tt;
    /**
     * Remaining countdown in ms: the Handler shows time/1000 and then subtracts 1000 on each tick.
     */
    private long time;
    private TextView tv_deal;// 用户服务协议
    private ImageView iv_agreeornot;// 是否同意用户服务协议
    /**
     * "0" means not agreed and "1" agreed; initView sets it to "0", and submission is refused
     * while it is "0".
     */
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        this.setContentView(R.layout.register);
        initView();
    }

    public void initView() {
        state = "0";
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("注册");
        left_button = (Button) findViewById(R.id.left_button);
        tv_deal = (TextView) findViewById(R.id.tv_deal);
        tv_deal.setOnClickListener(this);

        iv_agreeornot = (ImageView) findViewById(R.id.iv_agreeornot);
        iv_agreeornot.setOnClickListener(this);
        register_edit_mobile = (EditText) findViewById(R.id.register_edit_mobile);
        register_edit_code = (EditText) findViewById(R.id.register_edit_code);
        register_text_code = (TextView) findViewById(R.id.register_text_code);
        register_linear_code = (LinearLayout) findViewById(R.id.register_linear_code);
        register_linear_next = (LinearLayout) findViewById(R.id.register_linear_next);
        register_linear_next.setOnClickListener(this);
        register_linear_code.setOnClickListener(this);
        left_button.setOnClickListener(this);
        // 恢复上次离开页面时未结束的验证码倒计时
        if (APPUtil.map != null && APPUtil.map.size() > 0) {
            long currenttime = System.currentTimeMillis();
            long beforetime = APPUtil.map.get(CTIME);
            long time = APPUtil.map.get(TIME);
            // Time still owed after the absence: with 40000 ms left at destroy and 15000 ms
            // elapsed since, 15000 - 40000 = -25000, so the count resumes at 25 s; after 50000 ms
            // away the result is positive and no countdown resumes.
            long aftertimelong = currenttime - beforetime - time;
            // The map is emptied, not set to null.
            APPUtil.map.clear();
            if (aftertimelong <= 0) {
                initTimer();
                this.time = Math.abs(aftertimelong);
                // Delay 0 and period 1000 ms: the first tick fires at once, then one per second.
                t.schedule(tt, 0, 1000);
                register_text_code.setText(this.time / 1000 + textafter);
                // Disabling the code row blocks new requests until the Handler re-enables it when
                // the count runs out.
                register_linear_code.setEnabled(false);
                getcode = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                AppManager.getAppManager().finishActivity();
                break;
            // The phone number is validated only when the network is available; offline, only the
            // network message appears.
            case R.id.register_linear_code:
                // 获取验证码
                if (HttpUtil.netState(this)) {
                    String phone = register_edit_mobile.getText().toString().trim();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtil.MyToast(this, getString(R.string.input_phone));
                        return;
                    } else if (!StringUtils.isPhone(phone)) {
                        ToastUtil.MyToast(this, getString(R.string.input_phone));
                        return;
                    }
                    APPUtil.hideSoftInput(this);
                    getCode(phone);
                } else {
                    ToastUtil.MyToast(this, R.string.internet_fail);
                }
                break;
            case R.id.iv_agreeornot:// 用户服务协议
                // Flips between the two states and swaps the check icon to match.
                if ("0".equals(state)) {
                    state = "1";
                    iv_agreeornot.setBackgroundResource(R.drawable.agree);
                } else if ("1".equals(state)) {
                    state = "0";
                    iv_agreeornot.setBackgroundResource(R.drawable.disagree);
                }
                break;
            case R.id.tv_deal:// 进入用户服务协议
                Intent intent = new Intent(this, DealActivity.class);
                startActivity(intent);
                break;
            case R.id.register_linear_next:
                // 验证验证码
                APPUtil.hideSoftInput(this);
                String phone = register_edit_mobile.getText().toString().trim();
                String code = register_edit_code.getText().toString().trim();
                // Submission checks run in order: phone present, phone valid, code already
                // requested, code entered, agreement ticked. The first failure shows its message
                // and stops.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.MyToast(this, getString(R.string.input_phone));
                    return;
                } else if (!StringUtils.isPhone(phone)) {
                    ToastUtil.MyToast(this, getString(R.string.input_phone));
                    return;
                } else if (getcode) {
                    ToastUtil.MyToast(this, getString(R.string.toget_code));
                    return;
                } else if (StringUtils.isEmpty(code)) {
                    ToastUtil.MyToast(this, getString(R.string.input_code));
                    return;
                } else if ("0".equals(state)) {
                    showToast("请阅读用户服务协议并同意");
                    return;
                }
                CheckCode(phone, code);
                break;

            default:
                break;
        }
    }

    public void getCode(final String phone) {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("tel", phone);
        HttpUtil.startHttp(app, HttpUtil.URL + "register/getCodeforRegister", params, new HttpUtil.HttpCallBack() {

            @Override
            public void onOk(JSONObject obj) {
                String code = obj.optString("code");
                DialogUtil.dismissDialog();
                if (code.equals("0")) {
                    // initTimer must run first: it resets time to 60000 and builds a fresh Timer
                    // and TimerTask, since a cancelled java.util.Timer cannot be scheduled again.
                    initTimer();
                    register_text_code.setText((time / 1000) + textafter);
                    register_linear_code.setEnabled(false);
                    t.schedule(tt, 0, 1000);
                    getcode = false;
                    Toast.makeText(RegisterActivity.this, "验证码已发送至" + phone, Toast.LENGTH_SHORT).show();
                } else if (code.equals("-999")) {
                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    String msg = obj.optString("msg");
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    private void CheckCode(final String phone, String code) {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("tel", phone);
        params.put("code", code);
        HttpUtil.startHttp(app, HttpUtil.URL + "register/checkCaptcha", params, new HttpUtil.HttpCallBack() {

            @Override
            public void onOk(JSONObject obj) {
                String code = obj.optString("code");
                DialogUtil.dismissDialog();
                // On success the phone is passed under "phone", the key Register2Activity reads
                // back. "-999" opens the login screen without finishing this one, and any other
                // code shows the server's msg.
                if (code.equals("0")) {
                    Intent intent = new Intent(RegisterActivity.this, Register2Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", phone);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                    AppManager.getAppManager().finishActivity();
                } else if (code.equals("-999")) {
                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    String msg = obj.optString("msg");
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * 根据是否同意用户服务协议刷新勾选图标，默认不同意
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the icon for the current state each time the screen returns, for example after
        // coming back from the agreement page.
        if ("0".equals(state)) {
            iv_agreeornot.setBackgroundResource(R.drawable.disagree);
        } else if ("1".equals(state)) {
            iv_agreeornot.setBackgroundResource(R.drawable.agree);
        }
    }

    /**
     * Each call replaces both timer objects and resets time to lenght; callers schedule tt on t
     * right after.
     */
    private void initTimer() {
        time = lenght;
        t = new Timer();
        tt = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so it only posts message 1. The
                // Handler, created with the activity, does the view updates on the main thread.
                han.sendEmptyMessage(1);
            }
        };
    }

    /**
     * The null checks let this run when no countdown exists, as from onDestroy; afterwards t and
     * tt stay null until initTimer runs again.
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

    /**
     * Only text set after this call uses the new suffix.
     */
    public void setTextAfter(String text1) {
        this.textafter = text1;
    }

    /**
     * Shows the new text at once and returns this for chaining; it needs initView to have run so
     * that register_text_code is set.
     */
    public RegisterActivity setTextBefore(String text0) {
        this.textbefore = text0;
        register_text_code.setText(textbefore);
        return this;
    }

    @SuppressLint("HandlerLeak")
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            register_text_code.setText((time / 1000) + textafter);
            time -= 1000;
            // Each tick shows the seconds and then subtracts 1000. From 60000 the text runs 60, 59
            // … 0, and the tick after 0 sees -1000, re-enables the row, restores textbefore and
            // stops the timer.
            if (time < 0) {
                register_linear_code.setEnabled(true);
                register_text_code.setText(textbefore);
                clearTimer();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Saves the remaining ms and the current time. initView uses them to resume the countdown.
        if (APPUtil.map == null) {
            APPUtil.map = new HashMap<String, Long>();
        }
        // If the count already ended, time is -1000, so after any delay initView computes a
        // positive value and resumes nothing.
        APPUtil.map.put(TIME, time);
        APPUtil.map.put(CTIME, System.currentTimeMillis());
        clearTimer();
        super.onDestroy();
    }
}
