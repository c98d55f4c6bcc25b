/*
 * Lets the user look up another user by phone number and start a friend request. Typing in the
 * search box mirrors the text into a tappable "search" row and shows a clear button; tapping the
 * row checks that the text is a phone number and calls the searchFriend service with the signed-in
 * user name. When the service answers code 0 with data, the one match is shown in the list through
 * MyAdapter. That row's add button opens AskVerifyActivity with the match's yongHuMing and closes
 * this screen.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.communication_module.bean.EnableDelayUtil;
import com.bralevo.shop.mobile.classroom.communication_module.bean.ListViewAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.SearchFriendEntity;
import com.bralevo.shop.mobile.classroom.communication_module.bean.UserInfo_searched;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONObject;

public class AddFriendActivity extends UIFragmentActivity implements View.OnClickListener {

    private AddFriendActivity mContext;
    private EditText et_phone_search;
    private SharedPreferences mSp;
    private TextView title_textView, tv_no_result;
    private RelativeLayout rl_delete_phone;
    private LinearLayout search_new_friend;
    /**
     * Holds the search result; it is cleared at the start of each search and gets at most one
     * entry per response.
     */
    private ArrayList<UserInfo_searched> userInfos = new ArrayList<>();
    private MyAdapter adapter;
    private ListView listView;
    private TextView search_content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        mSp = getSharedPreferences("USER", Context.MODE_PRIVATE);
        mContext = this;
        search_new_friend = (LinearLayout) findViewById(R.id.search_new_friend);
        // Both the search row and the result list start hidden until the user types or a search
        // succeeds.
        search_new_friend.setVisibility(View.GONE);
        search_new_friend.setOnClickListener(this);
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("添加好友");
        findViewById(R.id.left_button).setOnClickListener(this);
        et_phone_search = (EditText) findViewById(R.id.et_phone_search);
        rl_delete_phone = (RelativeLayout) findViewById(R.id.rl_delete_phone);
        rl_delete_phone.setOnClickListener(this);
        search_content = (TextView) findViewById(R.id.search_content);
        listView = (ListView) findViewById(R.id.listView);
        tv_no_result = (TextView) findViewById(R.id.tv_no_result);
        listView.setVisibility(View.GONE);
        adapter = new MyAdapter(mContext);
        listView.setAdapter(adapter);

        et_phone_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search row's label is the source of the number used by the search, so it
                // must track every edit here.
                if (s.length() > 0) {
                    search_content.setText(s.toString());
                    search_new_friend.setVisibility(View.VISIBLE);
                    rl_delete_phone.setVisibility(View.VISIBLE);
                } else {
                    // An emptied box hides the search row and the clear button; the shown result
                    // list is left as it is.
                    search_new_friend.setVisibility(View.GONE);
                    search_content.setText("");
                    rl_delete_phone.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void getDataForNet(String searchcontent) {
        // The old result is cleared from the list before the request, so a stale match is not
        // shown while waiting.
        userInfos.clear();
        adapter.setList(userInfos);
        // The progress dialog is closed in both onOk and onFail, so every answer from HttpUtil
        // ends it.
        DialogUtil.showProgressDialog(mContext);
        RequestParams params = new RequestParams();
        // The service gets both the signed-in user's name and the number being searched.
        params.put("yongHuMing", app.getTokenInfo().getData().getRuankoUserName());
        params.put("phone", searchcontent);

        HttpUtil.startHttp(mContext, HttpUtil.URL + "centerDirectoryService/searchFriend", params, new HttpUtil.HttpCallBack() {
            /**
             * 当请求成功时
             *
             * @param obj
             */
            @Override
            public void onOk(JSONObject obj) {
                Log.d("AddFriendActivity", "-------------obj  " + obj);
                // The whole JSON reply is mapped onto SearchFriendEntity; getCode() 0 means the
                // lookup succeeded.
                SearchFriendEntity entity = GsonUtils.json2Bean(obj.toString(), SearchFriendEntity.class);

                if (entity.getCode() == 0) {
                    //找到对方
                    if (entity.getData() != null) {
                        listView.setVisibility(View.VISIBLE);
                        UserInfo_searched userInfo = new UserInfo_searched();
                        userInfo.phone = entity.getData().getPhone();
                        userInfo.haoYouBiaoZhi = entity.getData().getHaoYouBiaoZhi();
                        userInfo.touXiangUrl = entity.getData().getTouXiangUrl();
                        userInfo.xianShiMing = entity.getData().getXianShiMing();
                        userInfo.yongHuMing = entity.getData().getYongHuMing();
                        userInfos.add(userInfo);
                        // The search row is hidden once a match is shown, so the user acts on the
                        // result row instead.
                        search_new_friend.setVisibility(View.GONE);
                        adapter.setList(userInfos);
                    }
                } else {
                    // Any non-zero code hides the result list.
                    listView.setVisibility(View.GONE);
                }

                // The server's message is shown for every reply, whether or not a match was found.
                showToast(entity.getMsg());

                DialogUtil.dismissDialog();
            }

            /**
             * 当请求失败时
             */
            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    class ViewHolder {

        TextView phone;
        Button btn_add;
        ImageView avatar;
    }


    /**
     * Draws each search match as a row with its phone number, avatar and add button; rows come
     * from myList of ListViewAdapter.
     */
    class MyAdapter extends ListViewAdapter<UserInfo_searched> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Views are looked up only when a new row is inflated; reused rows get their
                // holder back from the tag.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_phone_item, null);
                holder.phone = (TextView) convertView.findViewById(R.id.name);
                holder.btn_add = (Button) convertView.findViewById(R.id.add);
                holder.avatar = (ImageView) convertView.findViewById(R.id.image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final UserInfo_searched bean = myList.get(position);
            holder.phone.setText(bean.phone);
            // The avatar path from the server is appended to a fixed base, and the placeholder
            // shows while it loads.
            Picasso.with(context).load("http://avatars.example/" + bean.touXiangUrl).placeholder(R.drawable.icon_head_no_sign_in).into(holder.avatar);
            holder.btn_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AskVerifyActivity.class);
                    intent.putExtra("yongHuMing", bean.yongHuMing);
                    startActivity(intent);
                    // This screen closes after opening the verification screen, so going back from
                    // there skips the search.
                    finish();
                }
            });
            return convertView;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.search_new_friend:
                EnableDelayUtil.setDelayed(search_new_friend);
                // The number comes from the mirrored label, trimmed, rather than straight from the
                // edit box.
                String searchcontent = search_content.getText().toString().trim();
                if (StringUtils.isEmpty(searchcontent)) {
                    showToast("请先输入对方手机号");
                    return;
                }
                // Empty input and non-phone input each get their own toast and stop before any
                // request.
                if (!StringUtils.isPhone(searchcontent)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The keyboard is hidden before the request so the progress dialog and result are
                // not covered.
                hideSoftInput();
                getDataForNet(searchcontent);
                break;
            case R.id.rl_delete_phone:
                // Clearing the box fires the text watcher, which hides the search row and this
                // clear button.
                et_phone_search.setText("");
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
