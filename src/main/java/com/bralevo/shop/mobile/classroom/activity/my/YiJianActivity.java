/*
 * Shows a feedback form where the user picks one of three feedback types, writes the text and
 * leaves a phone number or email, then posts it to the server. onCreate binds the annotated views
 * through ButterKnife, and initView then looks up the remaining views and installs the radio
 * listener. The text box stays disabled until a type is picked. onClick runs the local checks in
 * order, and submit adds the network and contact-format checks before the HTTP request. The reply
 * either shows the server message or sends the user to LoginActivity.
 */
package com.bralevo.shop.mobile.classroom.activity.my;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralevo.shop.mobile.classroom.activity.LoginActivity;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.CommonUtils;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class YiJianActivity extends UIFragmentActivity {
    private TextView title_text;
    private EditText yijian_edit;
    @BindView(R.id.phone_or_email)
    EditText mPhoneOrEmail;
    @BindView(R.id.problem1)
    TextView mProblem1;
    @BindView(R.id.problem2)
    TextView mProblem2;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.submit_feedback)
    LinearLayout submit;
    /**
     * Device model, read once in initView and sent as facilityInfo with every submission.
     */
    private String phoneInfo = "";

    private RadioButton rb;
    @BindView(R.id.radioButton1)
    RadioButton mRadioButton1;
    @BindView(R.id.radioButton2)
    RadioButton mRadioButton2;
    @BindView(R.id.radioButton3)
    RadioButton mRadioButton3;

    /**
     * 反馈类型：1、2、3 对应三个单选按钮，-1 表示尚未选择
     */
    private int type = -1;

    private ArrayList<String> problemTitle = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yijian);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title_text = (TextView) findViewById(R.id.title_textView);
        title_text.setText("意见反馈");
        Button left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yijian_edit = (EditText) findViewById(R.id.yijian_edit);
        yijian_edit.setEnabled(false);//默认不可输入内容，当选择任意一种反馈类型的时候才可以输入

        // 获取手机型号
        phoneInfo = getPhoneModel();

        RadioGroup group = (RadioGroup) findViewById(R.id.feedback_type);
        // The group is cleared before the listener is attached, so this reset does not run the
        // callback and type stays -1.
        group.clearCheck();
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int radioButtonId = group.getCheckedRadioButtonId();
                rb = (RadioButton) YiJianActivity.this.findViewById(radioButtonId);
                // Only the checked button keeps the selected state, so the view state follows the
                // radio choice; for example, moving from button 1 to button 3 unselects 1 and
                // selects 3.
                mRadioButton1.setSelected(false);
                mRadioButton2.setSelected(false);
                mRadioButton3.setSelected(false);
                rb.setSelected(true);

                // checkedId maps to type 1, 2 or 3, which is sent as the type parameter of the
                // request.
                switch (checkedId) {
                    case R.id.radioButton1:
                        type = 1;
                        break;
                    case R.id.radioButton2:
                        type = 2;
                        break;
                    case R.id.radioButton3:
                        type = 3;
                        break;
                }
                Log.d("YiJianActivity", "----------------被选中的类型是： " + type);
                // Typing is allowed once any type is chosen, and nothing in this class disables it
                // again.
                yijian_edit.setEnabled(true);
            }
        });
    }

    /**
     * 获取手机型号
     */
    public String getPhoneModel() {
        // 手机型号
        return Build.MODEL;
    }

    /**
     * 邮箱验证
     */
    public static boolean isEmail(String strEmail) {
        String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        if (strEmail == null || "".equals(strEmail)) return false;
        else {
            Pattern p = Pattern.compile(strPattern);
            Matcher m = p.matcher(strEmail);
            return m.matches();
        }
    }

    /**
     * 手机格式正则表达式验证，可验证13、15、18开头的部分号段
     */
    public static boolean isMobileNO(String mobiles) {
        // Eleven digits in total: 13 plus any digit, 15 plus a digit other than 4, or 18 plus 0 or
        // 5 to 9, followed by eight digits; 13812345678 matches and 15412345678 does not.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    private void submit(String ed) {
        // The network is checked before the contact, so an offline user sees the network message
        // even when the contact is malformed.
        if (!CommonUtils.isNetWorkConnected(YiJianActivity.this)) {
            Toast.makeText(YiJianActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
            return;
        }

        String str = mPhoneOrEmail.getText().toString().trim();
        // The trimmed text is validated, but the request below sends the untrimmed field text.
        if (isEmail(str) || isMobileNO(str)) {
            RequestParams params = new RequestParams();
            params.put("contact", mPhoneOrEmail.getText().toString());// 联系方式
            params.put("content", ed);// 反馈内容
            params.put("type", type);//反馈类型
            // Reads the user name from the app's token data, which must already be loaded here.
            params.put("userName", app.getTokenInfo().getData().getRuankoUserName());
            params.put("facilityInfo", phoneInfo);
            HttpUtil.startHttp(YiJianActivity.this, HttpUtil.URL + "course2_1_0/feedback", params, new HttpUtil.HttpCallBack() {
                @Override
                public void onOk(JSONObject JObject) {
                    String code = JObject.optString("code");
                    String msg = JObject.optString("msg");
                    // Code 0 and every other code except -999 just show the server message; -999
                    // opens LoginActivity and closes this screen.
                    if (code.equals("0")) {
                        showToast(msg);
                    } else if (code.equals("-999")) {
                        final Intent loginIntent = new Intent(YiJianActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        finish();
                    } else {
                        showToast(msg);
                    }
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            Toast.makeText(YiJianActivity.this, "只能输入手机号或邮箱", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.submit_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_feedback:
                //隐藏虚拟键盘
                hideSoftInput();
                // Checks run in order: type chosen, text non-empty, no emoji, contact non-empty.
                // The first failure shows its toast and nothing is sent.
                if (type == -1) {
                    showToast("请先选择反馈类型");
                    return;
                }
                String ed = yijian_edit.getText().toString().trim();
                if (StringUtils.isEmpty(ed)) {
                    showToast(R.string.yijian_isnull);
                } else if (StringUtils.containsEmoji(ed)) {
                    showToast("请不要输入特殊字符");
                } else {
                    if (StringUtils.isEmpty(mPhoneOrEmail.getText().toString())) {
                        showToast("请填写联系方式");
                    } else {
                        submit(ed);
                    }

                }
                break;
            default:
                break;
        }
    }
}
