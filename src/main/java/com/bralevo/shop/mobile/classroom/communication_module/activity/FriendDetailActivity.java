/*
 * Shows one contact's details, fetched from the server by the username passed in the intent, and
 * lets the user chat with, dial, add or delete that contact. onCreate binds the views and calls
 * getDataForNet. Its callback fills up to three sections by role (0, 1 and 5), stores each chat ID
 * and avatar URL in fields, and turns the parent section's button into a friend-request button
 * when the friend flag is false. onClick(View) reads those fields to open ChatActivity_Yjj, so its
 * chat buttons do nothing until a response has filled them. Deleting goes through a confirm dialog
 * whose onClick() callback posts the request and, on success, deletes the conversation and invite
 * records for each stored chat ID before finishing with RESULT_OK.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.bralevo.shop.mobile.classroom.communication_module.activity.chat.ChatActivity_Yjj;
import com.bralevo.shop.mobile.classroom.communication_module.bean.EnableDelayUtil;
import com.bralevo.shop.mobile.classroom.communication_module.bean.OneButtonDialog;
import com.bralevo.shop.mobile.classroom.communication_module.bean.SimpleDialog;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.utils.db.InviteMessgeDao;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the title and chat buttons, and as the SimpleDialog "no" listener
 * that carries out the delete request.
 */
public class FriendDetailActivity extends UIFragmentActivity implements View.OnClickListener, SimpleDialog.OnNOClickListener {
    /**
     * Holds the activity itself so the anonymous callbacks below can pass a Context without
     * writing FriendDetailActivity.this.
     */
    private Context mContext = this;
    private Button addnewfriend;
    /**
     * Username of the contact shown, read once from the "yongHuMing" intent extra; it is sent with
     * both the detail request and the delete request.
     */
    private String yongHuMing;


    private LinearLayout linearlayoutparent;
    private LinearLayout linearlayout_jigou;
    private LinearLayout linearlayout_jingjiren;
    private Button sendmessageparent;
    private Button sendmessageteacher;
    private Button sendmessageagent;
    private TextView tvnameagent;
    private TextView tvnameteacher;
    private TextView tvaddressparent;
    private TextView tvaddressteacher;
    private TextView tvaddressagent;
    private TextView tvphoneparent;
    private TextView tvphoneagent;
    private TextView tvteacher;
    private TextView tvnameparent;
    private TextView tv_title;


    private CircleImageView cirtouXiangparent;
    private CircleImageView cirtouXiangagent;
    private CircleImageView cirtouXiangteacher;

    /**
     * Chat IDs per section; they stay null until the detail response sets them, and each chat
     * button and each post-delete cleanup is skipped while its ID is empty.
     */
    private String huanXinID_parent;
    private String huanXinID_agent;
    private String huanXinID_teacher;

    /**
     * Set only from a role-0 entry; it keeps its default of false when the response has no such
     * entry, which switches the screen to add-friend mode.
     */
    private boolean isFriend;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_simple_data);
        mSp = getSharedPreferences("USER", Context.MODE_PRIVATE);
        TextView tv_title = (TextView) findViewById(R.id.title_textView);
        tv_title.setText("详细信息");
             /*右上角的删除好友按钮*/
        addnewfriend = (Button) findViewById(R.id.title_add_newfriends);
        // The delete button is shown from the start, and is hidden again only if the response
        // reports that the contact is not a friend.
        addnewfriend.setVisibility(View.VISIBLE);
        addnewfriend.setText("删除好友");

        findViewById(R.id.left_button).setOnClickListener(this);

        // May be null if the caller passed no extra; the delete dialog is then never offered
        // because of the empty check in onClick.
        yongHuMing = getIntent().getStringExtra("yongHuMing");
        addnewfriend.setOnClickListener(this);

        linearlayoutparent = (LinearLayout) findViewById(R.id.linearlayout_parent);
        linearlayout_jigou = (LinearLayout) findViewById(R.id.linearlayout_jigou);
        linearlayout_jingjiren = (LinearLayout) findViewById(R.id.linearlayout_jingjiren);


        sendmessageparent = (Button) findViewById(R.id.send_message_parent);
        sendmessageteacher = (Button) findViewById(R.id.send_message_teacher);
        sendmessageagent = (Button) findViewById(R.id.send_message_agent);

        sendmessageagent.setOnClickListener(this);
        sendmessageparent.setOnClickListener(this);
        sendmessageteacher.setOnClickListener(this);


        tvphoneparent = (TextView) findViewById(R.id.tv_phone_parent);
        tvaddressparent = (TextView) findViewById(R.id.tv_address_parent);
        tvnameparent = (TextView) findViewById(R.id.tv_name_parent);
        cirtouXiangparent = (CircleImageView) findViewById(R.id.cir_touXiang_parent);


        tvteacher = (TextView) findViewById(R.id.tv_teacher);
        tvaddressteacher = (TextView) findViewById(R.id.tv_address_teacher);
        tvnameteacher = (TextView) findViewById(R.id.tv_name_teacher);
        cirtouXiangteacher = (CircleImageView) findViewById(R.id.cir_touXiang_teacher);

        tvaddressagent = (TextView) findViewById(R.id.tv_address_agent);
        tvphoneagent = (TextView) findViewById(R.id.tv_phone_agent);
        tvnameagent = (TextView) findViewById(R.id.tv_name_agent);
        cirtouXiangagent = (CircleImageView) findViewById(R.id.cir_touXiang_agent);

        // Called last so that every view field is bound before the network callback writes into
        // it.
        getDataForNet();

    }

    /**
     * Avatar URLs kept from the response so the chat screen can be given the same picture as the
     * "avatar" extra.
     */
    private String image_agent;
    private String image_parent;
    private String image_teacher;

     private String url;


    /**
     * Posts the contact's username together with the signed-in user's name, then fills the
     * sections from the "data" array. The progress dialog is dismissed on every path: success, a
     * non-zero code, a JSON error and failure.
     */
    private void getDataForNet() {
        DialogUtil.showProgressDialog(mContext);

        RequestParams params = new RequestParams();
        params.put("yonghuMing", yongHuMing);
        params.put("myUserName", app.getTokenInfo().getData().getRuankoUserName());


        HttpUtil.startHttp(mContext, HttpUtil.URL + "public2_1_0/haoYouXiangQing", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                String code = obj.optString("code");
                String msg = obj.optString("msg");
                // Any code other than "0" leaves all three sections in their layout state and only
                // closes the progress dialog.
                if (code.equals("0")) {

                    try {
                        JSONArray array = obj.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject data_child = array.getJSONObject(i);
                            // Each array entry fills the section matching its role; an entry with
                            // a role other than 0, 1 or 5 is ignored, and a repeated role
                            // overwrites the earlier one, so the last entry wins.
                            switch (data_child.getInt("role")) {
                                // Role 1 fills the section inside linearlayout_jigou, using the
                                // agent fields and the address text.
                                case 1:
                                    String address0 = data_child.optString("address");
                                    image_agent = data_child.optString("image");
                                    final String name0 = data_child.optString("name");
                                    final String phone0 = data_child.optString("phone");
                                    final String huanXinId0 = data_child.optString("huanXinId");

                                    tvaddressagent.setText(address0);
                                    tvphoneagent.setText(phone0);
                                    tvnameagent.setText(name0);
                                    huanXinID_agent = huanXinId0;


                                    // An empty URL uses the default head icon directly. Otherwise
                                    // Picasso shows that icon as a placeholder until the image
                                    // loads.
                                    if (StringUtils.isEmpty(image_agent)) {
                                        cirtouXiangagent.setImageResource(R.drawable.icon_head_no_sign_in);
                                    } else {
                                        Picasso.with(FriendDetailActivity.this).load(image_agent).placeholder(R.drawable.icon_head_no_sign_in).into(cirtouXiangagent);
                                    }
                                    linearlayout_jigou.setVisibility(View.VISIBLE);

                                    // A long press on the phone number opens the dialer with the
                                    // number filled in. ACTION_DIAL does not place the call
                                    // itself.
                                    tvphoneagent.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            // phone0 is final so the anonymous listener can
                                            // capture it. Each listener keeps its own section's
                                            // number.
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone0));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            return false;
                                        }

                                    });
                                    break;

                                // Role 0 fills the parent section and is the only entry that sets
                                // isFriend; its "sex" value goes into the address text view.
                                case 0:
                                    String sex1 = data_child.optString("sex");
                                    image_parent = data_child.optString("image");
                                    final String name1 = data_child.optString("name");
                                    final String phone1 = data_child.optString("phone");
                                    final String huanXinId1 = data_child.optString("huanXinId");
                                    isFriend = data_child.optBoolean("isFriend");
                                    tvaddressparent.setText(sex1);
                                    tvphoneparent.setText(phone1);
                                    tvnameparent.setText(name1);
                                    huanXinID_parent = huanXinId1;
                                    if (StringUtils.isEmpty(image_parent)) {
                                        cirtouXiangparent.setImageResource(R.drawable.icon_head_no_sign_in);
                                    } else {
                                        Picasso.with(FriendDetailActivity.this).load(image_parent).placeholder(R.drawable.icon_head_no_sign_in).into(cirtouXiangparent);
                                    }
                                   // The section becomes visible only once an entry of its role
                                   // arrives, so sections with no data stay hidden.
                                   linearlayoutparent.setVisibility(View.VISIBLE);

                                    tvphoneparent.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone1));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            return false;
                                        }

                                    });

                                    break;

                                // Role 5 fills the section inside linearlayout_jingjiren, using
                                // the teacher fields; here the phone number goes into tvteacher,
                                // and that view carries the long-press dial.
                                case 5:
                                    String sex2 = data_child.optString("sex");
                                    image_teacher = data_child.optString("image");
                                    final String name2 = data_child.optString("name");
                                    final String phone2 = data_child.optString("phone");
                                    final String huanXinId2 = data_child.optString("huanXinId");

                                    tvaddressteacher.setText(sex2);
                                    tvteacher.setText(phone2);
                                    tvnameteacher.setText(name2);
                                    huanXinID_teacher = huanXinId2;
                                    if (StringUtils.isEmpty(image_teacher)) {
                                        cirtouXiangteacher.setImageResource(R.drawable.icon_head_no_sign_in);
                                    } else {
                                        Picasso.with(FriendDetailActivity.this).load(image_teacher).placeholder(R.drawable.icon_head_no_sign_in).into(cirtouXiangteacher);
                                    }
                                    linearlayout_jingjiren.setVisibility(View.VISIBLE);
                                    tvteacher.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone2));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            return false;
                                        }

                                    });

                                    break;
                            }
                        }

                        // Runs after the loop, so every entry has been read before the mode is
                        // chosen. With isFriend false, the parent button is relabelled, the delete
                        // button is hidden, and the button's click listener is replaced.
                        if (!isFriend) {
                            sendmessageparent.setText("添加好友");
                            addnewfriend.setVisibility(View.GONE);
                            // Replacing the listener takes this button away from the activity's
                            // onClick(View), so its send_message_parent case no longer runs in
                            // this mode.
                            sendmessageparent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, AskVerifyActivity.class);
                                    intent.putExtra("yongHuMing", yongHuMing);
                                    startActivity(intent);
                                    // Finishing means that returning from the request screen skips
                                    // this one.
                                    finish();
                                }
                            });

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                // Placed outside the code check, so the dialog closes for success, for a non-zero
                // code and after a caught JSON error.
                DialogUtil.dismissDialog();
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view ID for the back button, the three chat buttons and the delete button
        // registered in onCreate.
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;

            case R.id.send_message_agent:
                // An empty ID means no role-1 entry has arrived yet, or none came at all, so the
                // tap does nothing.
                if(!TextUtils.isEmpty(huanXinID_agent)){

                    Intent intent1 = new Intent(mContext, ChatActivity_Yjj.class);
                    intent1.putExtra("userId", huanXinID_agent);
                    intent1.putExtra("TeacherName", tvnameagent.getText().toString().trim());
                    intent1.putExtra("avatar", image_agent);
                    startActivity(intent1);
                    // This screen closes once the chat opens, so going back from the chat leaves
                    // both screens.
                    finish();
                }
               break;
            case R.id.send_message_parent:
                if(!TextUtils.isEmpty(huanXinID_parent)){

                    Intent intent2 = new Intent(mContext, ChatActivity_Yjj.class);
                    intent2.putExtra("userId", huanXinID_parent);
                    intent2.putExtra("TeacherName", tvnameparent.getText().toString().trim());
                    intent2.putExtra("avatar", image_parent);
                    startActivity(intent2);
                    finish();
                }
                break;

            case R.id.send_message_teacher:
                if(!TextUtils.isEmpty(huanXinID_teacher)){

                    Intent intent3 = new Intent(mContext, ChatActivity_Yjj.class);
                    intent3.putExtra("userId", huanXinID_teacher);
                    intent3.putExtra("TeacherName", tvnameteacher.getText().toString().trim());
                    intent3.putExtra("avatar", image_teacher);
                    startActivity(intent3);
                    finish();
                }
                break;
            // The delete button only opens a confirm dialog; the request itself is sent from
            // onClick() when the dialog reports its "no" button.
            case R.id.title_add_newfriends:

           /* 按钮延时*/
                EnableDelayUtil.setDelayed(addnewfriend);
                // Without a username there is nothing to delete, so no dialog appears.
                if (!TextUtils.isEmpty(yongHuMing)) {
                    final SimpleDialog mSimpleDialog = new SimpleDialog(this, R.style.auth_dialog, "确定要删除此好友吗？");
                    // The dialog's "no" callback is this activity's onClick(), which sends the
                    // delete request; the labels for both buttons are then set after show().
                    mSimpleDialog.setOnNOClickListener(this);
                    mSimpleDialog.show();
                    mSimpleDialog.setNoText("我意已决");
                    mSimpleDialog.setYesText("再考虑一下");
                }
        }
    }

    private SharedPreferences mSp;

    @Override
    public void onClick() {
        Log.d("FriendSimpleData", "-------------删除好友 --------------- ");
        DialogUtil.showProgressDialog(mContext);

        RequestParams params = new RequestParams();
        // The repeated puts of yongHuMing and xiTongLaiYuan write the same keys and values again,
        // so the request still carries three parameters.
        params.put("haoYouYongHuMing", yongHuMing);
        params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
        params.put("xiTongLaiYuan", 0);

        params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
        params.put("xiTongLaiYuan", 0);
        Log.d("FriendSimpleData", "-------------params  " + params);

        // Uses a different path prefix from the detail request, though both go to the same
        // HttpUtil.URL host.
        HttpUtil.startHttp(this, HttpUtil.URL + "centerDirectoryService/shanChuHaoYou", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                String code = obj.optString("code");
                String msg = obj.optString("msg");
                // The progress dialog is closed first, so it does not stay over either the success
                // dialog or the error toast.
                DialogUtil.dismissDialog();
                if (code.equals("0")) {

                    // The activity ends only when the user presses this dialog's button. Until
                    // then the screen stays open while the cleanup below runs.
                    final OneButtonDialog okDialog = new OneButtonDialog(FriendDetailActivity.this, R.style.auth_dialog);
                    okDialog.setOnOKClickListener(new OneButtonDialog.OnOKClickListener() {
                        @Override
                        public void onClick() {
                            // Lets a caller that started this screen for a result know that the
                            // contact was removed.
                            FriendDetailActivity.this.setResult(RESULT_OK);
                            FriendDetailActivity.this.finish();
                        }
                    });
                    okDialog.show();
                    okDialog.setTitle("您已成功删除好友！");
                    okDialog.setYes_bind("好的");
                    // 删除与该好友的会话记录和邀请消息
                    if(!TextUtils.isEmpty(huanXinID_parent)){
                        Log.d("FriendSimpleData", "------------------删除会话消息记录  parent");
                        // Each filled chat ID gets its own EMChatManager conversation delete and
                        // its own InviteMessgeDao cleanup, so a contact with several sections
                        // clears all of them.
                        EMChatManager.getInstance().deleteConversation( huanXinID_parent, false, true);
                        InviteMessgeDao mInviteMessgeDao = new InviteMessgeDao(FriendDetailActivity.this);
                        mInviteMessgeDao.deleteMessage( huanXinID_parent);
                    }

                    if ( !TextUtils.isEmpty(huanXinID_agent)) {
                        Log.d("FriendSimpleData", "------------------删除会话消息记录  agent");
                        EMChatManager.getInstance().deleteConversation( huanXinID_agent, false, true);
                        InviteMessgeDao mInviteMessgeDao = new InviteMessgeDao(FriendDetailActivity.this);
                        mInviteMessgeDao.deleteMessage( huanXinID_agent);
                    }
                    if (!TextUtils.isEmpty(huanXinID_teacher)) {
                        Log.d("FriendSimpleData", "------------------删除会话消息记录  teacher");
                        EMChatManager.getInstance().deleteConversation( huanXinID_teacher, false, true);
                        InviteMessgeDao mInviteMessgeDao = new InviteMessgeDao(FriendDetailActivity.this);
                        mInviteMessgeDao.deleteMessage( huanXinID_teacher);
                    }


                } else {
                    // A non-zero code shows the server's "msg" text; the activity stays open and
                    // the delete button can be used again.
                    showToast(msg);
                }
            }

            @Override
            public void onFail() {
                // On network failure only the progress dialog is closed, with no message, and the
                // contact is left as it was.
                DialogUtil.dismissDialog();
            }
        });
    }
}
