/*
 * Shows who read a resource and when. onCreate reads the resource id from extra "ResId", builds a
 * list adapter over an empty list, then calls getData. getData posts the current user id and the
 * resource id to the read-record endpoint and parses the JSON reply into YiDuJiLuResult. On code
 * "1" the returned list replaces the adapter's data, and the empty hint is shown or hidden to
 * match; any other code toasts the server message. A failed request only shows the empty hint.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.adapter.CommonAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonViewHolder;
import com.bralevo.shop.mobile.classroom.domain.HaoYouYiDuJiLuList;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DateTimeFormatUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.ListUtils;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.talretix.wallet.classroom.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 资源的浏览记录：谁在什么时间阅读了这个资源（资源 id 由 extra "ResId" 传入）
 */
public class ActivityBrowseRecord extends UIFragmentActivity {

    private String resId;
    private TextView tv_empty;
    private CommonAdapter<HaoYouYiDuJiLuList> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_record);
        resId = getIntent().getStringExtra("ResId");
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText(R.string.browse_record);
        left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        ListView lv_record = (ListView) findViewById(R.id.lv_record);
        // The adapter starts with no rows; getData fills it later through setList.
        adapter = new CommonAdapter<HaoYouYiDuJiLuList>(this, R.layout.item_browse_record,
                new ArrayList<HaoYouYiDuJiLuList>()) {
            @Override
            public void convert(CommonViewHolder viewHolder, HaoYouYiDuJiLuList item) {
                viewHolder.setText(R.id.tv_nicheng, item.getNiCheng());
                viewHolder.setText(R.id.tv_yuedu_time, DateTimeFormatUtil.getDefault(item.getYueDuShiJian()));
                ImageView touxiang = viewHolder.getView(R.id.iv_touxiang);
                // Rows without an avatar URL get the default drawable directly, because Picasso
                // rejects an empty path. Setting it explicitly also replaces any image left in a
                // recycled row. The same default serves as placeholder and as error image.
                if (TextUtils.isEmpty(item.getTouXiangUrl())) {
                    touxiang.setImageResource(R.drawable.default_avatar);
                } else {
                    Picasso.with(mContext).load(item.getTouXiangUrl()).placeholder(R.drawable.default_avatar)
                            .error(R.drawable.default_avatar).into(touxiang);
                }
            }
        };
        lv_record.setAdapter(adapter);
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams();
        // Requires the app's token info to already hold login data, since the user id is read from
        // it.
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("woDeZiYuanId", resId);
        HttpUtil.startHttp(this, HttpUtil.woDeZiYuanYiDuJiLu, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject json) {
                YiDuJiLuResult result = GsonUtils.json2Bean(json.toString(), YiDuJiLuResult.class);
                // Code "1" means success; comparing from the literal side treats a missing code as
                // failure instead of throwing.
                if ("1".equals(result.code)) {
                    // A null list becomes an empty one, so the adapter never receives null.
                    adapter.setList(result.list == null ? new ArrayList<HaoYouYiDuJiLuList>() : result.list);
                    tv_empty.setVisibility(ListUtils.isEmpty(result.list) ? View.VISIBLE : View.GONE);
                } else {
                    Toast.makeText(ActivityBrowseRecord.this, result.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail() {
                // On failure the adapter keeps whatever rows it already had; only the empty hint
                // is made visible.
                tv_empty.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 已读记录接口的返回
     */
    static class YiDuJiLuResult {
        /**
         * These fields are filled by name from the reply's "code", "message" and "list" keys.
         */
        String code;
        String message;
        List<HaoYouYiDuJiLuList> list;
    }
}
