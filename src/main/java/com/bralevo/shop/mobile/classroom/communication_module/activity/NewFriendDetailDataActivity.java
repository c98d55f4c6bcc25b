/*
 * Shows one incoming friend request, built from the extras its caller puts in the Intent, and lets
 * the user accept it. onCreate reads the avatar, display name, message, user name, request id and
 * friend flag, then fills the views. It disables the accept button when the flag is already 1. The
 * accept button posts the request id to the server. On a "0" code the callback sets
 * NewFriendsActivity.flag, sets RESULT_OK and finishes, which is how the list screen learns the
 * request was accepted.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

/**
 * 类描述： 验证详情页
 */
public class NewFriendDetailDataActivity extends UIFragmentActivity implements View.OnClickListener {
    /**
     * Kept as a field so its look and enabled state can change when the request is already
     * accepted.
     */
    private Button btn_accept;
    private TextView tv_name;
    private CircleImageView cir_touXiang;
    private TextView tv_content;
    private String avatar;
    private String friendname;
    private String content;
    private String username;
    private String phone;

    private View title_bar;
    private TextView title_textView;
    private TextView tv_title;
    private TextView tv_action;
    private Context mContext = this;
    private String liaoTianHaoYouShenQingId;
    /**
     * Copied from the flag_is_friend extra; 1 means already friends, and any other value,
     * including the default 0 when the extra is absent, leaves accepting enabled.
     */
    private int haoYouBiaoZhi = 0;

    //推荐相关
    private TextView tv_username;
    private String yongHuId;  //用户ID
    private int type;
    private String tuiJianId;   //推荐人Id
    private String tuiJianLeiXing; //推荐类型
    private static final int BACK_FINISH = 1;
    private static final int BACK_GONE_ACCEPT = 2;
    private RelativeLayout rl_more_setting;
    private RelativeLayout rl_address;
    private boolean isFromNameCard = false; //是否是从名片过来的的标志
    private boolean isMe = false;   //是我自己的标志

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_friend_detail_data);

        title_bar = findViewById(R.id.title_bar);
        title_bar.findViewById(R.id.left_button).setOnClickListener(this);
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("验证详情页");

        btn_accept = (Button) findViewById(R.id.btn_accept);
        findViewById(R.id.btn_accept).setOnClickListener(this);
        cir_touXiang = (CircleImageView) findViewById(R.id.cir_touXiang);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_content = (TextView) findViewById(R.id.add_content);

        avatar = getIntent().getStringExtra("avatar");
        friendname = getIntent().getStringExtra("friendname");
        haoYouBiaoZhi = getIntent().getIntExtra("flag_is_friend", 0);
        if (haoYouBiaoZhi == 1) {
            // A grey background together with setEnabled(false) keeps an already accepted request
            // from being sent again from this screen.
            btn_accept.setBackgroundColor(Color.parseColor("#999999"));
            btn_accept.setEnabled(false);
        }

        content = getIntent().getStringExtra("content");
        username = getIntent().getStringExtra("username");
        // This is the request id sent when accepting; it is null if the caller left out the id
        // extra.
        liaoTianHaoYouShenQingId = getIntent().getStringExtra("id");

        // The avatar extra is appended to a fixed image base URL, and the placeholder head image
        // shows until Picasso has loaded it.
        Picasso.with(NewFriendDetailDataActivity.this).load("http://images.example/" + avatar).placeholder(R.drawable.image_head).into(cir_touXiang);
        tv_name.setText(friendname);
        // A null user name drops the prefix: username "Li" with content "hi" gives "Li,您好：hi",
        // while a null user name gives "您好：hi".
        tv_content.setText((username == null ? "" : username + ",") + "您好：" + content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                // Leaving by the title bar sets no result, so the caller does not receive
                // RESULT_OK.
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_accept:
                acceptFriend(liaoTianHaoYouShenQingId);
                break;
            default:
                break;
        }
    }

    /**
     * Success is judged only by the response code string being "0", and the server's msg is
     * toasted in both branches.
     */
    private void acceptFriend(String liaoTianHaoYouShenQingId) {
        //请求网络
        RequestParams params = new RequestParams();
        params.put("liaoTianHaoYouShenQingId", liaoTianHaoYouShenQingId);
        HttpUtil.startHttp(mContext, HttpUtil.URL + "centerDirectoryService/jieShouChengWeiHaoYou", params,
                new HttpUtil.HttpCallBack() {
                    @Override
                    public void onOk(JSONObject obj) {
                        String code = obj.optString("code");
                        String msg = obj.optString("msg");
                        if (code.equals("0")) {
                            // This is set before finishing so that the list screen, when it is
                            // left, can report RESULT_OK to its own caller.
                            NewFriendsActivity.flag = true;
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            // The result must be set before the activity finishes so that it
                            // reaches NewFriendsActivity.onActivityResult, which then marks the
                            // tapped entry as a friend.
                            setResult(RESULT_OK);
                            AppManager.getAppManager().finishActivity();
                        } else {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
    }
}
