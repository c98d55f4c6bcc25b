/*
 * Shows the follow-up history recorded for one registration, identified by the "id" extra.
 * onCreate binds an empty list to HistoryAdapter and then calls getData. getData sends a GET
 * request through OkhttpRequestManager to HttpUtil.records with the id appended, parses the body
 * into Record, and passes its frlist to the adapter. A progress dialog is shown before the request
 * and dismissed on both success and failure.
 */
package com.bralevo.shop.mobile.classroom.activity.ybm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bralevo.shop.mobile.classroom.adapter.HistoryAdapter;
import com.bralevo.shop.mobile.classroom.domain.Record;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.yd.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类名称：HistoryRecordActivity
 * 类描述：历史跟进记录
 */
public class HistoryRecordActivity extends UIFragmentActivity implements View.OnClickListener{

    public HttpUtils http;
    private HistoryAdapter adapter;
    private List<Record.DataBean.FrlistBean> list;
    public interface httpCallBack {
        public void onSuccess(ResponseInfo<String> response);

        public void onFailure(HttpException error, String msg);
    }
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_history_record);

        http = new HttpUtils();
        // 1 * 60 * 1000 = 60000 milliseconds, which is a one-minute timeout for this xUtils
        // client.
        http.configTimeout(1*60*1000);
        id = getIntent().getStringExtra("id");

        TextView title_text = (TextView)findViewById(R.id.title_textView);
        title_text.setText("历史跟进记录");


        Button left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(this);

        ListView history_lv = (ListView)findViewById(R.id.history_lv);


        // Starts empty so the ListView can be bound right away. adapter.setList replaces the
        // contents once the response arrives.
        list = new ArrayList<>();
        adapter = new HistoryAdapter(this,list);
        history_lv.setAdapter(adapter);


        getData(id);
    }

    private void getData(String id){/*获取历史跟进数据*/
        DialogUtil.showProgressDialog(HistoryRecordActivity.this);
        HashMap<String,Object> params = new HashMap<String,Object>();
        // The id goes into the URL path and the parameter map stays empty. The callbacks run after
        // onCreate has returned, so adapter is already set when they fire.
        OkhttpRequestManager.getInstance(HistoryRecordActivity.this).requestAsyn(HttpUtil.records+id,OkhttpRequestManager.TYPE_GET,params,new ReqCallBack<String>(){
            @Override
            public void onReqSuccess(String result) {
                DialogUtil.dismissDialog();
                // The response code is not checked; the frlist nested under data is handed
                // straight to the adapter.
                Record record = new Gson().fromJson(result,Record.class);
                adapter.setList(record.getData().getFrlist());
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // On failure the dialog is closed and the list stays empty, with no retry.
                DialogUtil.dismissDialog();
            }
        });

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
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
