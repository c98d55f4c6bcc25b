/*
 * Shows the classroom's face-to-face courses. onCreate builds the list with an empty adapter, then
 * getDataForNet fetches the classroom home data and replaces the adapter's list with its course
 * list. The user and classroom ids come from the "USER" preferences, and tapping a row opens
 * PreviewCourseActivity for that course.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.course.PreviewCourseActivity;
import com.bralevo.shop.mobile.classroom.adapter.CommonLvAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonLvViewHolder;
import com.bralevo.shop.mobile.classroom.communication_module.bean.JingXuanKeTangZhuYeBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 课堂的全部面授课（课堂主页"更多"）：点一门课打开课程预览
 */
public class KechengActivity extends UIFragmentActivity {
    private CommonLvAdapter<JingXuanKeTangZhuYeBean.WdKeChengListEntity> mAdapter;
    private SharedPreferences mSp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kecheng);
        // Holds "YongHuId" and "keTangId". A missing value is sent as an empty string.
        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        ((TextView) findViewById(R.id.title_textView)).setText("面授课");
        findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.kecheng_lv);
        // The empty view shows whenever the list is empty, including before the request returns.
        listView.setEmptyView(findViewById(R.id.kecheng_empty_tv));
        // Starts with an empty list, so rows appear only after a successful response.
        mAdapter = new CommonLvAdapter<JingXuanKeTangZhuYeBean.WdKeChengListEntity>(this,
                new ArrayList<JingXuanKeTangZhuYeBean.WdKeChengListEntity>(), R.layout.item_mianshouke) {
            @Override
            public void convert(CommonLvViewHolder holder, JingXuanKeTangZhuYeBean.WdKeChengListEntity bean, int position) {
                // Fills one row. The cover value is appended to a fixed media host, with a
                // placeholder while it loads. Both prices get a yuan sign in front, so a price of
                // 30 shows as ¥30.
                Picasso.with(KechengActivity.this).load("http://media.example/" + bean.getCoverUrl())
                        .placeholder(R.drawable.img_pic_default)
                        .into((ImageView) holder.getView(R.id.mianshouke_iv));
                ((TextView) holder.getView(R.id.mianshouke_name)).setText(bean.getName());
                ((TextView) holder.getView(R.id.mianshouke_money)).setText("¥" + bean.getPrice());
                ((TextView) holder.getView(R.id.mianshouke_ybb)).setText("¥" + bean.getDisCount());
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the adapter, so the position matches the list currently
                // shown.
                JingXuanKeTangZhuYeBean.WdKeChengListEntity bean = mAdapter.getItem(position);
                Intent intent = new Intent(KechengActivity.this, PreviewCourseActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("name", bean.getName());
                // flag is always 1 from this screen.
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });
        getDataForNet();
    }

    /** 课堂主页的数据里带着课堂的全部面授课 */
    private void getDataForNet() {
        // Shown before the request and dismissed in both callbacks, so it closes whether the
        // request succeeds or fails.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("from", "keTang");
        params.put("yongHuId", mSp.getString("YongHuId", ""));
        params.put("keTangId", mSp.getString("keTangId", ""));
        HttpUtil.startHttp(this, HttpUtil.URL_KETANGJINGXUANZHUYE, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                DialogUtil.dismissDialog();
                JingXuanKeTangZhuYeBean bean = GsonUtils.json2Bean(result.toString(), JingXuanKeTangZhuYeBean.class);
                // Only code "1" updates the list. Any other code leaves the current rows and shows
                // nothing to the user.
                if ("1".equals(bean.getCode())) {
                    // Replaces the adapter's list with the response's own list. A null list shows
                    // the empty view.
                    mAdapter.setDatas(bean.getWdKeChengList());
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }
}
