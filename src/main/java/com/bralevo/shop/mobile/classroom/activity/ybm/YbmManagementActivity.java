/*
 * Shows a paged, grouped list of pre-registered students for the user's first organization, which
 * the user can narrow by course, sort order and a status, time and payment filter. Each header
 * popup reports back through a callback that stores its choice in the query fields, resets paging
 * to page 1 and calls getData. getData sends every field to the registrationList endpoint and then
 * either replaces or appends the adapter's groups. Pull-down reloads page 1, and pull-up requests
 * the next page and appends it. The course popup's list starts with an "all" entry, and
 * regCourseList appends the server's courses to that same list object when its request succeeds.
 */
package com.bralevo.shop.mobile.classroom.activity.ybm;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.bralevo.shop.mobile.classroom.adapter.YbmManageAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.ResultEntity;
import com.bralevo.shop.mobile.classroom.communication_module.bean.YbmStateEntity;
import com.bralevo.shop.mobile.classroom.domain.MyPoint;
import com.bralevo.shop.mobile.classroom.domain.YbmName;
import com.bralevo.shop.mobile.classroom.domain.YbmStudent;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ChangeTeachingPointwindow2;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.PointCallBack;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm.CourseCallBack;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm.YbmFilterCallBack;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm.YbmFilterPop;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm.YbmSelectCoursePopwindow;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm.YbmSortCallback;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm.YbmSortPopwindow;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YbmManagementActivity extends UIFragmentActivity implements View.OnClickListener, PointCallBack, YbmSortCallback, YbmFilterCallBack,
        CourseCallBack, PullToRefreshBase.OnRefreshListener2, ExpandableListView.OnGroupClickListener {
    private ChangeTeachingPointwindow2 teachingPointwindow;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private LinearLayout ybm_sx1_ll, ybm_sx2_ll, ybm_sx3_ll;
    private TextView ybm_sx1_tv, ybm_sx2_tv, ybm_sx3_tv;
    /**
     * Organization id sent with every list request; it is set once in initView from the first org
     * in the token info.
     */
    private String oid = "";
    private ImageView ybm_sx1_iv, ybm_sx2_iv, ybm_sx3_iv;
    /**
     * An empty string means no course filter; courseCall maps the popup's "all" id to it.
     */
    private String courseId = "";
    /**
     * Starts at -1, the value paired with the 所有 (all) entry in mList_state; filterCall replaces
     * it with the chosen entry's number.
     */
    private int state = -1;
    private String time = "";
    /**
     * Sort key sent as a string; sort() replaces it with the popup's type number, for example type
     * 2 becomes "2".
     */
    private String order = "1";

    private int payState = -1;
    private String startTime = "";
    private String endTime = "";
    private List<YbmStudent.DataBean> list;
    private RelativeLayout no_ybm_rl;
    private PullToRefreshExpandableListView ybm_list;
    private YbmManageAdapter adapter;
    /**
     * Page number sent to the server, starting at 1; the callbacks and pull-down reset it to 1,
     * and pull-up increments it before requesting.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public void initView() {
        mList_kecheng = new ArrayList<>();
        mList_state = new ArrayList<>();
        YbmName.DataBean.ListBean all_bean = new YbmName.DataBean.ListBean();
        // The "all" id is a marker that courseCall turns into an empty courseId; it is inserted at
        // index 0 so it stays ahead of the courses regCourseList appends later.
        all_bean.setId("all");
        all_bean.setName("所有");
        mList_kecheng.add(0, all_bean);
        // The state choices given to the filter popup: -1 with 所有 (all), then 0 to 4 for the other
        // statuses; only the first is built with true.
        mList_state.add(new YbmStateEntity(true, "所有", -1));
        mList_state.add(new YbmStateEntity(false, "未联系", 0));
        mList_state.add(new YbmStateEntity(false, "有意向", 1));
        mList_state.add(new YbmStateEntity(false, "无意向", 2));
        mList_state.add(new YbmStateEntity(false, "试听", 3));
        mList_state.add(new YbmStateEntity(false, "入学", 4));
        TextView title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("预报名管理");
        Button left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(this);
        no_ybm_rl = (RelativeLayout) findViewById(R.id.no_ybm_rl);
        ybm_sx1_ll = (LinearLayout) findViewById(R.id.ybm_sx1_ll);
        ybm_sx2_ll = (LinearLayout) findViewById(R.id.ybm_sx2_ll);
        ybm_sx3_ll = (LinearLayout) findViewById(R.id.ybm_sx3_ll);
        ybm_sx1_ll.setOnClickListener(this);
        ybm_sx2_ll.setOnClickListener(this);
        ybm_sx3_ll.setOnClickListener(this);
        ybm_sx1_tv = (TextView) findViewById(R.id.ybm_sx1_tv);
        ybm_sx2_tv = (TextView) findViewById(R.id.ybm_sx2_tv);
        ybm_sx3_tv = (TextView) findViewById(R.id.ybm_sx3_tv);
        ybm_sx1_iv = (ImageView) findViewById(R.id.ybm_sx1_iv);
        ybm_sx2_iv = (ImageView) findViewById(R.id.ybm_sx2_iv);
        ybm_sx3_iv = (ImageView) findViewById(R.id.ybm_sx3_iv);
        list = new ArrayList<>();
        ybm_list = (PullToRefreshExpandableListView) findViewById(R.id.ybm_list);
        // BOTH enables pull-down (reload page 1) and pull-up (next page), which reach
        // onPullDownToRefresh and onPullUpToRefresh through OnRefreshListener2.
        ybm_list.setMode(PullToRefreshBase.Mode.BOTH);
        ybm_list.getRefreshableView().setGroupIndicator(null);
        ybm_list.getRefreshableView().setSelector(android.R.color.transparent);
        ybm_list.getRefreshableView().setOnGroupClickListener(this);
        ybm_list.setOnRefreshListener(this);
        adapter = new YbmManageAdapter(this, list);
        ybm_list.getRefreshableView().setAdapter(adapter);
        // Consume group clicks so the groups stay expanded
        ybm_list.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        ybm_list.getRefreshableView().setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Children are the YmdListBean entries inside a group, and the detail screen is
                // opened with that entry's id as the "id" extra.
                YbmStudent.DataBean.YmdListBean bean = (YbmStudent.DataBean.YmdListBean) adapter.getChild(groupPosition, childPosition);
                Intent intent = new Intent(YbmManagementActivity.this, YbmDetailActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
                return false;
            }
        });
        // Assumes the token holds at least one org; only the first is used, and regCourseList
        // repeats the same lookup.
        oid = app.getTokenInfo().getData().getOrg().get(0).getId();
        // The list and course requests run independently, so the first list load uses an empty
        // courseId and does not wait for the courses.
        getData();
        regCourseList();
    }

    /**
     * Sends all current filter and paging fields to registrationList and parses the reply with
     * Gson into YbmStudent. Code 0 with rows updates the adapter, while an error code or a failed
     * request hides the list and shows a toast. Both callbacks dismiss the progress dialog and end
     * the pull-to-refresh animation so the list can be pulled again.
     */
    private void getData() {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("oid", oid);
        params.put("courseId", courseId);
        params.put("state", state);
        params.put("time", time);
        params.put("order", order);

        params.put("payState", payState);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        HttpUtil.startHttp(app, HttpUtil.registrationList, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                ybm_list.onRefreshComplete();
                YbmStudent student = new Gson().fromJson(obj.toString(), YbmStudent.class);
                if (student.getCode() == 0) {
                    // The empty view appears only for an empty reload. An empty page after pull-up
                    // falls through to the else branch, where addList gets no rows and the rows
                    // already shown stay. Example: page 1 returns 0 groups, so the empty view
                    // shows; page 3 returns 0 groups while loading more, so the list is kept.
                    if (student.getData().size() <= 0 &&
                            !(isLoadMore && student.getData().size() == 0)) {
                        no_ybm_rl.setVisibility(View.VISIBLE);
                        ybm_list.setVisibility(View.GONE);
                    } else {
                        no_ybm_rl.setVisibility(View.GONE);
                        ybm_list.setVisibility(View.VISIBLE);
                        if (isLoadMore) {
                            adapter.addList(student.getData());
                        } else {
                            adapter.setList(student.getData());
                        }
                        // Every group is expanded after each update because the group click
                        // listener consumes clicks, so the user could not open a collapsed group.
                        if (adapter.getGroupCount() > 0) {
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                ybm_list.getRefreshableView().expandGroup(i);
                            }
                        }
                    }
                } else {
                    // On an error code, any rows already loaded are hidden and the server's
                    // message is shown.
                    no_ybm_rl.setVisibility(View.VISIBLE);
                    ybm_list.setVisibility(View.GONE);
                    APPUtil.showToast(YbmManagementActivity.this, student.getMsg());
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
                ybm_list.onRefreshComplete();
                no_ybm_rl.setVisibility(View.VISIBLE);
                ybm_list.setVisibility(View.GONE);
                // The toast says the connection to the server timed out, and it is shown whenever
                // HttpUtil reports a failure.
                APPUtil.showToast(YbmManagementActivity.this, "连接服务器超时");
            }
        });
    }

    private YbmName courseListResult;
    private List<YbmName.DataBean.ListBean> mList_kecheng;

    /**
     * Loads the course names for the first org and appends them after the "all" entry. On an error
     * code or a failure, the list keeps only that entry.
     */
    private void regCourseList() {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("id", app.getTokenInfo().getData().getOrg().get(0).getId());
        params.put("loginState", "2");
        HttpUtil.startHttp(this, HttpUtil.regCourseList, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                courseListResult = new Gson().fromJson(obj.toString(), YbmName.class);
                if (courseListResult.getCode() == 0) {
                    mList_kecheng.addAll(courseListResult.getData().getList());
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    private List<YbmStateEntity> mList_state;
    private YbmSelectCoursePopwindow selectCoursePopwindow;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            // Each header bar highlights its own label in the theme color and resets the other
            // two. Its popup is created on the first tap, and later taps toggle it.
            case R.id.ybm_sx1_ll:
                ybm_sx1_tv.setTextColor(getResources().getColor(R.color.theme));
                ybm_sx2_tv.setTextColor(getResources().getColor(R.color.text_color));
                ybm_sx3_tv.setTextColor(getResources().getColor(R.color.text_color));
                if (selectCoursePopwindow != null) {
                    if (selectCoursePopwindow.isShowing()) {
                        selectCoursePopwindow.dismiss();
                    } else
                        selectCoursePopwindow.show(ybm_sx1_ll);
                } else {
                    selectCoursePopwindow = new YbmSelectCoursePopwindow(this, this);
                    // If this tap comes before the course request succeeds, the list passed here
                    // holds only the "all" entry.
                    selectCoursePopwindow.setDatas(mList_kecheng);
                    selectCoursePopwindow.show(ybm_sx1_ll);
                }
                break;
            case R.id.ybm_sx2_ll:
                ybm_sx1_tv.setTextColor(getResources().getColor(R.color.text_color));
                ybm_sx2_tv.setTextColor(getResources().getColor(R.color.theme));
                ybm_sx3_tv.setTextColor(getResources().getColor(R.color.text_color));
                if (ybmSortPopwindow != null) {
                    if (ybmSortPopwindow.isShowing()) {
                        ybmSortPopwindow.dismiss();
                    } else
                        ybmSortPopwindow.show(ybm_sx2_ll);
                } else {
                    ybmSortPopwindow = new YbmSortPopwindow(this, this);
                    ybmSortPopwindow.show(ybm_sx2_ll);
                }
                break;

            case R.id.ybm_sx3_ll:
                ybm_sx1_tv.setTextColor(getResources().getColor(R.color.text_color));
                ybm_sx2_tv.setTextColor(getResources().getColor(R.color.text_color));
                ybm_sx3_tv.setTextColor(getResources().getColor(R.color.theme));
                if (filterPopwindow != null) {
                    if (filterPopwindow.isShowing()) {
                        filterPopwindow.dismiss();
                    } else
                        filterPopwindow.showPopupWindow(ybm_sx3_ll);
                } else {
                    // The filter popup receives the state entries built in initView.
                    filterPopwindow = new YbmFilterPop(this, this, mList_state);
                    filterPopwindow.showPopupWindow(ybm_sx3_ll);
                }
                break;
            default:
                break;
        }
    }

    private YbmSortPopwindow ybmSortPopwindow;

    @Override
    public void sort(int type) {
        order = type + "";
        isLoadMore = false;
        pageNo = 1;
        getData();
    }

    @Override
    public void call(MyPoint.DataBean.OListBean bean) {
        Log.d("test", bean.getId());
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ybm_management);
        initView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private YbmFilterPop filterPopwindow;


    @Override
    public void filterCall(ResultEntity result) {
        time = result.time;
        startTime = result.startTime;
        endTime = result.endTime;
        payState = result.payState;
        state = result.state;
        isLoadMore = false;
        pageNo = 1;
        getData();
    }

    @Override
    public void courseCall(String id, String name) {
        courseId = id;
        // "all" means no course filter
        if (courseId.equals("all")) {
            courseId = "";
        }
        // Clearing isLoadMore makes getData replace the adapter's rows rather than append to them.
        isLoadMore = false;
        pageNo = 1;
        getData();
    }

    /**
     * Tells getData whether to append (pull-up) or replace (every other request); each caller sets
     * it before calling getData.
     */
    private boolean isLoadMore = false;

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        isLoadMore = false;
        pageNo = 1;
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageNo is incremented before the request, for example from 2 to 3, so the rows of page 3
        // are appended to those already shown.
        isLoadMore = true;
        pageNo++;
        getData();
    }
}
