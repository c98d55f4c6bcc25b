/*
 * Handles sign-in by phone and password and starts WeChat authorization. On the login button,
 * input and network are checked, and loginTalretix posts a JSON body through doPost. doPost
 * forwards a response to httpCallBack.onSuccess only when the body parses as JSON. A result code
 * of 1 stores the token on app, saves the name and password in the "USER" preferences and opens
 * HomeActivity. initView reads that saved name back to prefill the phone field. The back key needs
 * two presses within two seconds before an exit confirmation dialog appears.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.ui.dialog.LoginOutDialog;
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
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;

/**
 * 登录界面
 */
public class LoginActivity extends UIFragmentActivity implements View.OnClickListener {

    private String mUserName;
    private String mPwd;

    private EditText edit_mobile;
    private EditText edit_pwd;
    private TextView text_forgetPwd;
    private LinearLayout wechat_ll;

    public HttpUtils http;
    /**
     * Time of the last WeChat login attempt, used by loginFromWeiXin to reject repeats within two
     * seconds.
     */
    private long currentTimeForExit = 0;
    private String Land_Leixing;
    private String mUserId;
    private String mSex;
    private String mPortrait;
    /**
     * Time of the last back press, for the two-press exit rule in onKeyDown.
     */
    private long exitTime = 0;
    /**
     * The "USER" preferences file, the same one initView and loginTalretix read and write.
     */
    private SharedPreferences sp = null;
    /**
     * Created on the first WeChat tap and reused after that.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        http = new HttpUtils();
        // Timeout of 60 seconds, applied to every request sent through doPost.
        http.configTimeout(60 * 1000);

        sp = mContext.getSharedPreferences("USER", Context.MODE_PRIVATE);

        initView();
    }

    public void initView() {
        edit_mobile = (EditText) findViewById(R.id.login_edit_mobile);
        edit_pwd = (EditText) findViewById(R.id.login_edit_pwd);
        text_forgetPwd = (TextView) findViewById(R.id.login_text_forgetPwd);

        Button login_btn = (Button) findViewById(R.id.login_btn);
        wechat_ll = (LinearLayout) findViewById(R.id.wechat_ll);
        login_btn.setOnClickListener(this);
        text_forgetPwd.setOnClickListener(this);
        wechat_ll.setOnClickListener(this);
        // Prefills the phone field with the name saved by the last successful loginTalretix.
        String uname = getSharedPreferences("USER", Context.MODE_PRIVATE).getString("name", "");
        if (!StringUtils.isEmpty(uname)) {
            edit_mobile.setText(uname);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 忘记密码
            case R.id.login_text_forgetPwd:
                Intent intent_forget = new Intent(this, ForgetPwd1Activity.class);
                startActivity(intent_forget);
                break;
            case R.id.login_btn://登录按钮点击
                APPUtil.hideSoftInput(LoginActivity.this);
                // The network is checked before the fields are read; returning here ends the click
                // without a request.
                if (!(CommonUtils.isNetWorkConnected(this))) {
                    Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Trimming makes input of only spaces count as empty.
                mUserName = edit_mobile.getText().toString().trim();
                mPwd = edit_pwd.getText().toString().trim();
                if (StringUtils.isEmpty(mUserName)) {
                    showToast(R.string.input_phone);
                    return;
                }

                if (StringUtils.isEmpty(mPwd)) {
                    showToast(R.string.input_pwd);
                    return;
                }
                loginTalretix(mUserName, mPwd);
                break;
            case R.id.wechat_ll:
                // 获取手机号码  用于存储到SharedPreferences
                String phone = edit_mobile.getText().toString().trim();
                if (!StringUtils.isEmpty(phone)) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("phone", phone);
                    editor.commit();
                }

                if (api == null) {
                    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                }

                // 判断手机是否安装微信客户端
                boolean isInstallWX = api.isWXAppInstalled();

                // Without WeChat installed a toast is shown, but execution still goes on to
                // register and send the request.
                if (!isInstallWX) {
                    ToastUtil.MyToast(LoginActivity.this, getString(R.string.app_no_weixin));
                }
                api.registerApp("YOUR_WECHAT_APP_ID");

                // 发送请求，state为0~99的随机数
                int number = (int) (Math.random() * 100);
                final SendAuth.Req req = new SendAuth.Req();
                // This scope asks for access to the user's WeChat profile.
                req.scope = "snsapi_userinfo";
                req.state = number + "";
                //请求微信信任登录
                api.sendReq(req);
                break;
        }
    }

    /**
     * 微信登录
     */
    private void loginFromWeiXin() {
        // Allows one attempt per two seconds: attempts at 0 ms and 1500 ms let only the first
        // through, while one at 2500 ms passes.
        if ((System.currentTimeMillis() - currentTimeForExit) > (2 * 1000)) {
            currentTimeForExit = System.currentTimeMillis();
        } else {
            showToast("操作过快");
            return;
        }

        Land_Leixing = "1";

        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        // Removing the stored account before authorize makes WeChat authorization run again.
        if (weixin.isClientValid()) {
            // 如果安装了微信客户端
            weixin.removeAccount();

        } else {
            showToast("请安装微信");
            return;
        }
        authorize(weixin);
    }

    /**
     * 认证
     *
     * @param plat
     */
    private void authorize(Platform plat) {
        plat.SSOSetting(false);
        // 显示微信授权界面
        plat.showUser(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first press only records the time; a second press within 2000 ms, such as at 0
            // and 1200 ms, opens the dialog.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                exitTime = System.currentTimeMillis();
            } else {
                LoginOutDialog.OnSureClickListener lis = new LoginOutDialog.OnSureClickListener() {

                    @Override
                    public void getText(String code, int pos) {
                        // Code "1" from the dialog finishes this activity and ends the process.
                        if (code.equals("1")) {
                            LoginActivity.this.finish();
                            System.exit(0);
                        }
                    }

                };
                Dialog dialog = new LoginOutDialog(this,
                        lis, R.style.auth_dialog);
                // Not cancelable, so the dialog closes only through its own buttons.
                dialog.setCancelable(false);
                dialog.show();
            }
            // Back presses are always consumed here, so the activity never closes through the
            // default back handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 考拉账户登录
     *
     * @param userName
     * @param pwd
     */
    private void loginTalretix(final String userName, final String pwd) {
        // Dismissed in both callbacks that loginTalretix passes to doPost.
        DialogUtil.showProgressDialog(this);
        JSONObject js_request = new JSONObject();
        js_request.put("phone", userName);
        js_request.put("pwd", pwd);
        // Body fields are phone, pwd and from, with from fixed to "4".
        js_request.put("from", "4");
        RequestParams params = new RequestParams();
        try {
            StringEntity entity = new StringEntity(js_request.toString());
            params.setBodyEntity(entity);
        } catch (UnsupportedEncodingException e) {
            // If the entity cannot be built, no body is set, but the request is still sent.
            e.printStackTrace();
        }
        params.setContentType("application/json");
        doPost(HttpUtil.LOGIN_TALRETIX, params, new httpCallBack() {
            @Override
            public void onSuccess(ResponseInfo<String> response) {
                DialogUtil.dismissDialog();
                org.json.JSONObject jsonObject1 = null;
                try {
                    jsonObject1 = new org.json.JSONObject(response.result);
                    // optInt gives 0 when code is missing, so a reply without a code takes the
                    // error branch and shows its msg.
                    if (jsonObject1.optInt("code") == 1) {
                        // The same body is parsed again with Gson into the token object kept on
                        // app.
                        LoginTokenInfo data = GsonUtils.json2Bean(response.result, LoginTokenInfo.class);
                        app.setTokenInfo(data);
                        // 将登录的用户名和密码保存在本地
                        SharedPreferences mySharedPreferences = getSharedPreferences("USER", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                        // The saved name is what initView later prefills into the phone field.
                        editor.putString("name", userName);
                        editor.putString("pwd", pwd);
                        editor.commit();
                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen, so back from HomeActivity does not
                        // return here.
                        finish();
                    } else {
                        showToast(jsonObject1.optString("msg"));
                    }

                } catch (JSONException e) {
                    // Malformed JSON ends here with the dialog already dismissed and no message to
                    // the user.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException exception, String strMsg) {
                // The exception is null when doPost fails before or after the request itself, for
                // example when offline or when the body is not JSON.
                if (exception != null) {
                    exception.printStackTrace();
                }
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * 定义HttpUtils的接口方法
     */
    public interface httpCallBack {
        void onSuccess(ResponseInfo<String> responseInfo);

        void onFailure(HttpException e, String strMsg);
    }

    /**
     * 调用HttpUtils的网络post请求
     *
     * @param url
     */
    public void doPost(String url, RequestParams params,
                       final httpCallBack callBack) {
        // When offline, onFailure is called at once with a null exception and an empty message,
        // and no request is sent.
        if (!(CommonUtils.isNetWorkConnected(this))) {
            callBack.onFailure(null, "");
            return;
        }
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException exception, String strMsg) {
                callBack.onFailure(exception, strMsg);
            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                // A null response calls neither callback.
                if (response != null) {
                    String jsonStr = response.result;// 返回的json数据
                    try {
                        // The body is parsed only to check that it is JSON; text that is not JSON
                        // goes to onFailure with the raw body as the message.
                        new org.json.JSONObject(jsonStr);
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
}
