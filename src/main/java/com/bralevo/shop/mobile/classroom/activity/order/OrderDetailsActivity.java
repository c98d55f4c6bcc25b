/*
 * Loads one course order by id and fills a fixed set of views from the JSON response. onCreate
 * binds the views and passes the "dingDanId" extra to getData. The request also sends the first
 * organization id and the user id from the app's token info. On code 0 with a data object each
 * field is written once; on an error code or a network failure only a toast appears and the views
 * keep their layout defaults.
 */
package com.bralevo.shop.mobile.classroom.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringFormatUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

/**
 * 营课订单详情：按 "dingDanId" 取订单(organization2_1_0/primecourseOrderDetail)，显示状态、学员、课程、
 * 课时、金额、助教、订单编号和下单时间。
 */
public class OrderDetailsActivity extends UIFragmentActivity implements View.OnClickListener {

    /**
     * Written only inside onOk, once the response arrives; nothing is shown from cache or earlier
     * state.
     */
    private TextView stateTv;
    private ImageView avatarIv;
    private TextView nameTv;
    private TextView parentTv;
    private TextView courseTv;
    private TextView keshiTv;
    private TextView moneyTv;
    private TextView zhujiaoTv;
    private TextView orderNoTv;
    private TextView timeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_details);
        // These two fields are inherited from UIFragmentActivity and assigned here rather than
        // declared.
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("订单详情");
        left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(this);
        stateTv = (TextView) findViewById(R.id.order_details_state_tv);
        avatarIv = (ImageView) findViewById(R.id.order_details_avatar_iv);
        nameTv = (TextView) findViewById(R.id.order_details_name_tv);
        parentTv = (TextView) findViewById(R.id.order_details_parent_tv);
        courseTv = (TextView) findViewById(R.id.order_details_course_tv);
        keshiTv = (TextView) findViewById(R.id.order_details_keshi_tv);
        moneyTv = (TextView) findViewById(R.id.order_details_money_tv);
        zhujiaoTv = (TextView) findViewById(R.id.order_details_zhujiao_tv);
        orderNoTv = (TextView) findViewById(R.id.order_details_no_tv);
        timeTv = (TextView) findViewById(R.id.order_details_time_tv);

        // The order id comes only from this extra, and the screen makes no further request after
        // this one.
        getData(getIntent().getStringExtra("dingDanId"));
    }

    private void getData(String dingDanId) {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        // Takes the organization at index 0 of the token's list, so the logged-in user must have
        // at least one organization.
        params.put("orgId", app.getTokenInfo().getData().getOrg().get(0).getId());
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("id", dingDanId);
        HttpUtil.startHttp(this, HttpUtil.organization_primecourseOrderDetail, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                JSONObject data = obj.optJSONObject("data");
                // A missing code defaults to -1 and counts as an error, and data must be a JSON
                // object; on error the server's msg is shown, which optString turns into empty
                // text when absent.
                if (obj.optInt("code", -1) != 0 || data == null) {
                    APPUtil.showToast(OrderDetailsActivity.this, obj.optString("msg"));
                    return;
                }
                // optInt gives 0 when status is missing, which statusText maps to the unpaid
                // label.
                stateTv.setText(statusText(data.optInt("status")));
                // The default head icon stays up until the avatar image has loaded.
                Picasso.with(OrderDetailsActivity.this).load(data.optString("avatar"))
                        .placeholder(R.drawable.icon_head_no_sign_in).into(avatarIv);
                nameTv.setText(data.optString("name"));
                // Parent name and phone are joined by two spaces; optString turns a missing value
                // into empty text rather than "null".
                parentTv.setText("家长：" + data.optString("parentName") + "  " + data.optString("phone"));
                courseTv.setText(data.optString("courseName"));
                // curNum is shown as an integer, while residueNum is a double passed through
                // keciToStr; both fall back to 0 when missing.
                keshiTv.setText("已上 " + data.optInt("curNum") + " 课时，剩余 "
                        + StringFormatUtil.keciToStr(data.optDouble("residueNum", 0)) + " 课次");
                // A missing money value falls back to 0 before moneyToStr formats it after the
                // yuan sign.
                moneyTv.setText("¥" + StringFormatUtil.moneyToStr(data.optDouble("money", 0)));
                zhujiaoTv.setText(data.optString("assistTeacherName"));
                orderNoTv.setText(data.optString("orderNo"));
                timeTv.setText(data.optString("createTime"));
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
                APPUtil.showToast(OrderDetailsActivity.this, "连接服务器超时");
            }
        });
    }

    /**
     * 订单状态：-1 已退款，0 未付款，1 已付款，2 已管理员审核
     */
    private static String statusText(int status) {
        // Any code outside -1..2 yields an empty label; for example, status 3 shows nothing.
        switch (status) {
            case -1:
                return "已退款";
            case 0:
                return "未付款";
            case 1:
                return "已付款";
            case 2:
                return "已管理员审核";
            default:
                return "";
        }
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener.
        if (v.getId() == R.id.left_button) {
            finish();
        }
    }
}
