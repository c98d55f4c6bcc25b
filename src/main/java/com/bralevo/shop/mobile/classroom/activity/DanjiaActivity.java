/*
 * Lets the user enter a new per-lesson price for the item whose id arrives in the "id" extra, and
 * saves it to the server when the title bar's right button is tapped. On a reply with code 0 it
 * shows a toast, posts an EventBusBean(0) on the default EventBus and closes. Any other code shows
 * the server's msg and keeps the screen open.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.event.EventBusBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class DanjiaActivity extends UIFragmentActivity {
    private EditText danjia_edt;// 课时单价输入框
    private String id;// 课程id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.danjia);
        id = getIntent().getStringExtra("id");
        TextView titleTextView = (TextView) findViewById(R.id.title_textView);
        titleTextView.setText("课时单价");

        danjia_edt = (EditText) findViewById(R.id.danjia_edt);

        Button title_right_btn = (Button) findViewById(R.id.title_right_btn);
        title_right_btn.setVisibility(View.VISIBLE);
        title_right_btn.setText("保存");
        title_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is sent exactly as typed. Nothing here checks for empty or non-numeric
                // input, so any rejection comes only through the server's reply.
                String danjia = danjia_edt.getText().toString();

                changeUnitPrice(danjia);
            }
        });

        findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /***
     * 调价
     */
    private void changeUnitPrice(String unitPrice) {



        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("keCiId", id);
        params.put("unitPrice", unitPrice);
        HttpUtil.startHttp(DanjiaActivity.this, HttpUtil.changeUnitPrice, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject json) {
                DialogUtil.dismissDialog();
                int code = json.optInt("code");
                if (code == 0) {
                    showToast("调价成功");
                    EventBus.getDefault().post(new EventBusBean(0));
                    finish();
                } else {
                    showToast(json.optString("msg"));
                }
            }

            @Override
            public void onFail() {
                // On a failed request only the dialog is closed. No message is shown, and the
                // screen stays open for another attempt.
                DialogUtil.dismissDialog();
            }
        });
    }
}
