/*
 * Confirms a course purchase. It shows the course name and group ticket price from the "detail"
 * extra, and a teaching assistant must be chosen before payment. The assistant is picked in
 * ZhujiaoActivity, which is started for result with request code 0. onActivityResult stores the
 * returned teacher id and name, and only then does the pay button open PayActivity with that id
 * and the same course bean.
 */
package com.bralevo.shop.mobile.classroom.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.PayActivity;
import com.bralevo.shop.mobile.classroom.activity.ZhujiaoActivity;
import com.bralevo.shop.mobile.classroom.domain.YingkeDetailBean;
import com.bralevo.shop.mobile.classroom.domain.Zhujiao;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;

public class ConfirmOrderActivity extends UIFragmentActivity implements View.OnClickListener {
    private YingkeDetailBean.DataBean bean;
    private TextView confirm_name_tv;
    private TextView confirm_price_tv;
    private TextView zhujiao_tv;
    private TextView yingfu_tv;
    /**
     * Teacher id of the chosen assistant. It stays null until onActivityResult receives one and
     * serves as the gate for payment.
     */
    private String zj_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_comfirm_order);
        Intent intent = getIntent();
        // The activity must be started with a "detail" extra, because every text below is read
        // from this bean.
        bean = (YingkeDetailBean.DataBean) intent.getSerializableExtra("detail");
        TextView title_text = (TextView) findViewById(R.id.title_textView);
        title_text.setText("确认订单");
        Button left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(this);
        TextView zhifu_tv = (TextView) findViewById(R.id.zhifu_tv);
        zhifu_tv.setOnClickListener(this);
        RelativeLayout zhujiao_rl = (RelativeLayout) findViewById(R.id.zhujiao_rl);
        zhujiao_rl.setOnClickListener(this);
        confirm_name_tv = (TextView) findViewById(R.id.confirm_name_tv);
        confirm_price_tv = (TextView) findViewById(R.id.confirm_price_tv);
        zhujiao_tv = (TextView) findViewById(R.id.zhujiao_tv);
        yingfu_tv = (TextView) findViewById(R.id.yingfu_tv);
        confirm_name_tv.setText(bean.getCourseName());
        confirm_price_tv.setText("¥" + bean.getGroupTicketPrice());
        yingfu_tv.setText("应付金额:¥" + bean.getGroupTicketPrice());
        SpannableStringBuilder builder = new SpannableStringBuilder(yingfu_tv.getText().toString());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.theme));
        // Index 5 skips the four-character label and its colon, so only the currency sign and
        // price get the theme color; for a price of 99, the text 应付金额:¥99 colors ¥99.
        builder.setSpan(redSpan, 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        yingfu_tv.setText(builder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Only request code 0, the assistant picker, is handled; the teacher's id
                    // gates payment and the name is shown in the row.
                    Zhujiao.DataBean zj = (Zhujiao.DataBean) data.getSerializableExtra("zj");
                    zj_id = zj.getTeacherId();
                    zhujiao_tv.setText(zj.getTeacherName());
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.zhifu_tv:
                if (!StringUtils.isEmpty(zj_id)) {
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("zj_id", zj_id);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detail", bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Finishing here means leaving the payment screen does not return to this
                    // confirmation screen.
                    finish();
                } else {
                    APPUtil.showToast(this, "请先选择助教");
                }
                break;
            case R.id.zhujiao_rl:
                Intent intent2 = new Intent(this, ZhujiaoActivity.class);
                // The current choice, if any, goes to the picker, and classId is always sent.
                if (!StringUtils.isEmpty(zj_id)) {
                    intent2.putExtra("zj_id", zj_id);
                }
                intent2.putExtra("classId", bean.getClassId());
                // Request code 0 matches the case handled in onActivityResult.
                startActivityForResult(intent2, 0);
                break;
        }
    }
}
