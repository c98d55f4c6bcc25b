/*
 * Lists the first page of yesterday's pre-registrations for an organization and opens the detail
 * screen for a tapped row. initView loads the list for the first org in the token. Picking a
 * teaching point from the title-bar popup reloads the list with that point's id as oid. The
 * activity registers itself with AppManager on create and hands back presses to it.
 */
package com.bralevo.shop.mobile.classroom.activity.ybm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bralevo.shop.mobile.classroom.adapter.YesterdayAdapter;
import com.bralevo.shop.mobile.classroom.domain.MyPoint;
import com.bralevo.shop.mobile.classroom.domain.YesterdayYbm;
import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ChangeTeachingPointwindow2;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.PointCallBack;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YesterdayYbmActivity extends UIFragmentActivity implements View.OnClickListener, PointCallBack {
    /**
     * Created on the first tap of the title's right button and then reused; later taps toggle it.
     */
    private ChangeTeachingPointwindow2 teachingPointwindow;
    private TextView title_textView;
    private List<YesterdayYbm.DataBean.RegListBean> list;

    public void initView() {
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("昨日预报名列表");
        Button left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(this);
        findViewById(R.id.title_right_btn).setOnClickListener(this);
        yesterday_lv = (ListView) findViewById(R.id.yesterday_lv);
        list = new ArrayList<>();
        adapter = new YesterdayAdapter(this, list);
        yesterday_lv.setAdapter(adapter);
        yesterday_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's list is indexed directly by the tapped position, which works
                // because no header views are added to this ListView.
                YesterdayYbm.DataBean.RegListBean bean = adapter.getList().get(position);
                Intent intent = new Intent(YesterdayYbmActivity.this, YbmDetailActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });
        getData(app.getTokenInfo().getData().getOrg().get(0).getId());
    }

    /**
     * Always requests page 1 with 10 rows, so only the first page returned by yesterdayList is
     * shown. Code 0 replaces the adapter's rows. Any other code, or a failure, only closes the
     * progress dialog and leaves the previous rows in place.
     */
    private void getData(String oid) {
        RequestParams params = new RequestParams();
        params.put("oid", oid);
        params.put("loginState", "2");
        params.put("pageNo", 1);
        params.put("pageSize", 10);
        DialogUtil.showProgressDialog(this);
        HttpUtil.startHttp(app, HttpUtil.yesterdayList, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                YesterdayYbm yesterdayYbm = new Gson().fromJson(obj.toString(), YesterdayYbm.class);
                if (yesterdayYbm.getCode() == 0) {
                    adapter.setList(yesterdayYbm.getData().getRegList());
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    private YesterdayAdapter adapter;
    private ListView yesterday_lv;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.title_right_btn:
                if (teachingPointwindow != null) {
                    if (teachingPointwindow.isShowing()) {
                        teachingPointwindow.dismiss();
                    } else
                        teachingPointwindow.show(title_textView);
                } else {
                    teachingPointwindow = new ChangeTeachingPointwindow2(this, this);
                    teachingPointwindow.show(title_textView);
                }
                break;
        }
    }

    @Override
    public void call(MyPoint.DataBean.OListBean bean) {
        // Reloads with the chosen point's id as the org id; the old rows stay until a reply with
        // code 0 arrives.
        getData(bean.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that AppManager can finish it; onBackPressed relies on this.
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.ac_yesterday_ybm);
        initView();
    }

    @Override
    public void onBackPressed() {
        // Does not call super; closing the screen is left to AppManager.finishActivity.
        AppManager.getAppManager().finishActivity();
    }
}
