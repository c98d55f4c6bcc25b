/*
 * Lets the user pick one zhujiao from a server list and returns the choice to the calling
 * activity. onCreate reads classId and the previously chosen zj_id from the intent, sets up the
 * title bar and list, then getData requests the list for that class and org. When the response
 * arrives, the entry whose teacherId equals zj_id is pre-checked before the list reaches
 * ZhujiaoAdapter. The confirm button later scans the adapter's list for the first checked entry
 * and sends it back as the result.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.ZhujiaoAdapter;
import com.bralevo.shop.mobile.classroom.domain.Zhujiao;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class ZhujiaoActivity extends UIFragmentActivity implements View.OnClickListener {


    private ListView zhujiao_lv;
    private ZhujiaoAdapter adapter;
    /**
     * Teacher id of the current choice passed in by the caller; when it is null or empty, nothing
     * is pre-checked.
     */
    private String zj_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_zhujiao);

        String classId = getIntent().getStringExtra("classId");
        zj_id = getIntent().getStringExtra("zj_id");

        //初始化标题区域
        title_textView = (TextView) this.findViewById(R.id.title_textView);
        title_textView.setText("选择助教");
        Button left_button = (Button) this.findViewById(R.id.left_button);
        left_button.setOnClickListener(this);

        Button rightButton = (Button) this.findViewById(R.id.title_right_btn);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("确定");
        rightButton.setOnClickListener(this);

        zhujiao_lv = (ListView) findViewById(R.id.zhujiao_lv);

        adapter = new ZhujiaoAdapter(this);
        zhujiao_lv.setAdapter(adapter);

        getData(classId);



    }

    private void getData(String classId) {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("classId", classId);
        // The org id comes from the first org entry of the stored token info.
        params.put("orgId", app.getTokenInfo().getData().getOrg().get(0).getId());
        HttpUtil.startHttp(this, HttpUtil.getAssistTeacher, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                Zhujiao zhujiao = GsonUtils.json2Bean(obj.toString(), Zhujiao.class);
                // Only a code of 0 fills the list; any other code leaves the adapter as it was,
                // with the progress dialog already dismissed.
                if (zhujiao.getCode() == 0) {
                    //选中的助教
                    if (!TextUtils.isEmpty(zj_id)) {
                        for (Zhujiao.DataBean dataBean : zhujiao.getData()) {
                            // Stops at the first match, so at most one entry is pre-checked even
                            // if teacher ids repeat.
                            if (dataBean.getTeacherId().equals(zj_id)) {
                                dataBean.setChecked(true);
                                break;
                            }
                        }
                    }


                    adapter.setList(zhujiao.getData());
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button: //返回
                finish();
                break;
            case R.id.title_right_btn: //确定

                Zhujiao.DataBean zj = null;
                // Takes the first checked entry in list order, so if several are checked the
                // earliest one wins.
                for (Zhujiao.DataBean dataBean : adapter.getList()) {
                    if (dataBean.isChecked()) {
                        zj = dataBean;
                        break;
                    }
                }

                if (zj != null) {
                    // Reuses the launching intent, so the classId and zj_id extras go back
                    // alongside the chosen entry under the key zj.
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("zj", zj);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // With nothing checked, the screen stays open and only a toast is shown.
                    APPUtil.showToast(this, "请先选择助教");
                }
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
}
