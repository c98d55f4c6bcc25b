/*
 * Collects a verification message and sends one of two requests. When the starting intent carries
 * a yongHuMing extra, the send button posts a friend request with the trimmed text from the box;
 * otherwise it sends an invite to the shouJiHaoMa phone number with the neiRong extra as its text.
 * The box is prefilled with its hint followed by the name of the first organisation in the
 * signed-in user's token. A text watcher cuts input above 20 characters. Either request closes the
 * screen when the reply's code is "0" and shows the reply's message in every case.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.communication_module.bean.EnableDelayUtil;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.FilterUtil;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class AskVerifyActivity extends UIFragmentActivity implements View.OnClickListener {

    private SharedPreferences mSp;
    private String shouJiHaoMa;
    private String neiRong;
    private String beiShenQingRenYongHuId;
    private TextView title_textView;
    private Button addnewfriend;
    private EditText content;
    private String yongHuMing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_verify);
        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("验证信息");
        // These extras feed only the invite path; the friend-request path uses yongHuMing instead.
        shouJiHaoMa = getIntent().getStringExtra("shouJiHaoMa");//手机号
        neiRong = getIntent().getStringExtra("neiRong");//内容
        beiShenQingRenYongHuId = getIntent().getStringExtra("beiShenQingRenYongHuId");

        findViewById(R.id.left_button).setOnClickListener(this);
        addnewfriend = (Button) findViewById(R.id.send_content_add_newfriend);
        addnewfriend.setVisibility(View.VISIBLE);
        addnewfriend.setOnClickListener(this);

        content = (EditText) findViewById(R.id.content_edit);

        // Prefilled before the emoji filter and the text watcher are attached, so neither applies
        // to this initial text.
        content.setText(content.getHint() + MyApplication.getInstance().getTokenInfo().getData().getOrg().get(0).getName());
        //设置无表情
        content.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI});
        content.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // One toast is kept per watcher so it can be cancelled and rebuilt, letting repeated
            // overflows replace each other instead of queueing.
            Toast toast = Toast.makeText(AskVerifyActivity.this, "最多支持长度为20个字符", Toast.LENGTH_SHORT);
            int selectionEnd = 0;
            private int cou = 0;

            @Override
            public void afterTextChanged(Editable s) {
                // Measures the whole box after each edit; nothing happens at 20 characters or
                // fewer.
                cou = content.length();
                // The limit is 20 characters. The overflowing characters just before the cursor
                // are deleted, so typing at the end of 20 deletes [20, 21).
                if (cou > 20) {
                    toast.cancel();
                    toast = Toast.makeText(AskVerifyActivity.this, "最多支持长度为20个字符", Toast.LENGTH_SHORT);
                    selectionEnd = content.getSelectionEnd();
                    // The removed span ends at the cursor and is as long as the excess: pasting 3
                    // characters at index 5 into 19 gives 22, cursor 8, so [6, 8) is deleted;
                    // Math.max keeps the start from going below 0.
                    s.delete(Math.max(0, selectionEnd - (cou - 20)), selectionEnd);
                    toast.show();
                }
            }
        });

        // Read at the end of onCreate, before any click can happen, so onClick always sees it.
        yongHuMing = getIntent().getStringExtra("yongHuMing");


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.send_content_add_newfriend:
                EnableDelayUtil.setDelayed(addnewfriend);
                Log.d("AskVerifyActivity", "-------------addnewfriend button clicked  ");
                // A non-empty yongHuMing picks the friend request; an empty or missing one picks
                // the phone contact invite.
                if (!TextUtils.isEmpty(yongHuMing)) {
                    addFriend(yongHuMing, content.getText().toString().trim());
                } else {
                    // The invite sends the neiRong extra from the intent; the text in the box is
                    // not used on this path.
                    yaoQingShouJiLianXiRen(neiRong);
                }
                break;
        }
    }

    /*邀请手机联系人*/
    private void yaoQingShouJiLianXiRen(String neiRong) {
        RequestParams params = new RequestParams();
        params.put("yaoQingNeiRong", neiRong);
        params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
        params.put("shouJiHaoMa", shouJiHaoMa);

        HttpUtil.startHttp(this, HttpUtil.URL + "centerDirectoryService/yaoQingShouJiLianXiRen", params, new HttpUtil.HttpCallBack() {
            /**
             * 当请求成功时
             *
             * @param obj
             */
            @Override
            public void onOk(JSONObject obj) {
                String code = obj.optString("code");
                String msg = obj.optString("msg");
                // The code is read as a string, so only a reply whose code is exactly "0" closes
                // the screen; the toast shows the message either way.
                if (code.equals("0")) {
                    Log.d("AskVerifyActivity", "-------------obj  " + obj);
                    finish();
                }
                Toast.makeText(AskVerifyActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            /**
             * 当请求失败时
             */
            @Override
            public void onFail() {

            }
        });
    }

    /*申请添加好友*/
    private void addFriend(String cyongHuMing, String neiRong) {
        RequestParams params = new RequestParams();
        params.put("beishenQingRenRuankoYongHuMing", cyongHuMing);
        params.put("shenQingRenRuankoYongHuMing", app.getTokenInfo().getData().getRuankoUserName());
        params.put("neiRong", neiRong);
        // The applicant is the signed-in user, the target is the user picked on the search screen,
        // and the text is the trimmed box content.
        params.put("from", 0);
        HttpUtil.startHttp(this, HttpUtil.URL + "centerDirectoryService/shenQingJiaWeiHaoYou", params, new HttpUtil.HttpCallBack() {
            /**
             * 当请求成功时
             *
             * @param obj
             */
            @Override
            public void onOk(JSONObject obj) {
                String code = obj.optString("code");
                String msg = obj.optString("msg");
                // As with the invite, only code "0" closes the screen, and the server's message is
                // shown for every reply.
                if (code.equals("0")) {
                    Log.d("AskVerifyActivity", "-------------obj  " + obj);
                    finish();
                }

                Toast.makeText(AskVerifyActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            /**
             * 当请求失败时
             */
            @Override
            public void onFail() {

            }
        });
    }

}
