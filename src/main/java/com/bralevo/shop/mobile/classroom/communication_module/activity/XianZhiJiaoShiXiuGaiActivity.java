/*
 * Shows one integer from the launching intent in an editable field and sends the edited number to
 * the server; subclasses supply every varying piece through the constructor. onCreate sets mSp and
 * mEditText, and the save button's handler relies on both. When the reply's code is "1", the
 * activity returns RESULT_OK with the new value under resultKey and finishes. Any other code shows
 * the server message and leaves the screen open, and a network failure only closes the progress
 * dialog.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.bean.CodeAndMsgBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * 闲置教室的一项数值（服务费、容纳人数……）：从 intent 读出当前值，改好后保存（修改闲置教室信息，
 * 按 leiXing 改哪一项），成功后把新的值带回。子类给出布局、标题、输入框和各个键名。
 */
public abstract class XianZhiJiaoShiXiuGaiActivity extends UIFragmentActivity {
    /**
     * These final fields are set once in the constructor and then only read, in onCreate and
     * saveDate.
     */
    private final int layoutId;
    private final String title;
    private final int editTextId;
    private final String extraKey;
    private final String emptyToast;
    private final int leiXing;
    private final String paramKey;
    private final String resultKey;
    private EditText mEditText;
    private SharedPreferences mSp;

    /**
     * @param extraKey   intent 里当前值的键
     * @param emptyToast 没有输入时的提示
     * @param leiXing    修改闲置教室信息的类型
     * @param paramKey   提交的参数名
     * @param resultKey  带回新值的键
     */
    protected XianZhiJiaoShiXiuGaiActivity(int layoutId, String title, int editTextId, String extraKey,
                                           String emptyToast, int leiXing, String paramKey, String resultKey) {
        this.layoutId = layoutId;
        this.title = title;
        this.editTextId = editTextId;
        this.extraKey = extraKey;
        this.emptyToast = emptyToast;
        this.leiXing = leiXing;
        this.paramKey = paramKey;
        this.resultKey = resultKey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        // This is the same "USER" preferences file that saveDate reads keTangId from; if the key
        // is missing, an empty keTangId is sent.
        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEditText = (EditText) findViewById(editTextId);
        // A missing extra shows 0, so the field is never empty when the screen opens.
        mEditText.setText(String.valueOf(getIntent().getIntExtra(extraKey, 0)));
        // Puts the cursor after the prefilled digits.
        mEditText.setSelection(mEditText.getText().length());
        TextView save = (TextView) findViewById(R.id.tv_action);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = mEditText.getText().toString().trim();
                // The value was trimmed first, so input made only of spaces counts as empty, and "
                // 42 " reaches parseInt as "42".
                if (TextUtils.isEmpty(value)) {
                    showToast(emptyToast);
                } else {
                    saveDate(Integer.parseInt(value));
                }
            }
        });
    }

    /**
     * One endpoint serves every subclass; leiXing picks which item to change, and the number is
     * sent under the subclass's paramKey.
     */
    private void saveDate(final int value) {
        // Both callback paths dismiss this dialog.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("keTangId", mSp.getString("keTangId", ""));
        params.put("leiXing", leiXing);
        params.put(paramKey, value);
        HttpUtil.startHttp(this, HttpUtil.URL_XIUGAIXIANZHIJIAOSHIXINXI, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                CodeAndMsgBean bean = GsonUtils.json2Bean(obj.toString(), CodeAndMsgBean.class);
                // On success the value that was sent, not anything read from the reply, goes back
                // to the caller.
                if ("1".equals(bean.getCode())) {
                    setResult(RESULT_OK, new Intent().putExtra(resultKey, value));
                    finish();
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onFail() {
                // No message is shown on failure. The typed value stays in the field, so tapping
                // save again resends it.
                DialogUtil.dismissDialog();
            }
        });
    }
}
