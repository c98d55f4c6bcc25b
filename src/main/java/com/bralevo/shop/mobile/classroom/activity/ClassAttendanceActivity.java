/*
 * Lists the class evaluations for one order, ten per page, with pull-to-refresh and load-more on
 * scroll. It also links to the draft box, a detail screen and an add screen. getData serves both
 * the first page and later pages. It shares pageNum, mList, isLoading and hasMore with the refresh
 * listener, the scroll listener and its own callbacks. onResume always reloads page 1, so coming
 * back from adding or editing shows current data.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bralevo.shop.mobile.classroom.adapter.ClassAttendanceAdapter;
import com.bralevo.shop.mobile.classroom.domain.AttendanceImgListEntity;
import com.bralevo.shop.mobile.classroom.domain.AttendanceListEntity;
import com.bralevo.shop.mobile.classroom.domain.ClassAttendanceBean;
import com.bralevo.shop.mobile.classroom.domain.KeciDetails;
import com.bralevo.shop.mobile.classroom.domain.SpacesItemDecoration;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 课堂评价列表
 */
public class ClassAttendanceActivity extends UIFragmentActivity {

    /**
     * Butter Knife assigns these fields by direct access in ButterKnife.bind, so they cannot be
     * private.
     */
    @BindView(R.id.lv_class_attendance)
    RecyclerView lv_class_attendance;
    @BindView(R.id.tv_add_class_attendance)
    TextView tv_add_class_attendance;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.left_button)
    Button left_button;
    @BindView(R.id.title_textView)
    TextView title_textView;
    @BindView(R.id.title_add_newfriends)
    Button title_add_newfriends;


    private ClassAttendanceAdapter mAdapter;

    /**
     * 1-based page index: set to 1 by onResume and refresh, and raised by one for each scroll
     * load.
     */
    private int pageNum = 1;
    /**
     * Rows from every page loaded so far, passed to the adapter; cleared only when a page-1
     * response arrives.
     */
    private List<ClassAttendanceBean> mList = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * isLoading blocks a second scroll load while a request is pending; both callbacks reset it.
     */
    private boolean isLoadMore = false, isLoading = false;
    /**
     * True only when the last successful page came back full (10 rows).
     */
    private boolean hasMore = false;

    private LinearLayoutManager layoutManager;
    private List<AttendanceListEntity> tempList = new ArrayList<>();
    private List<AttendanceImgListEntity> imgList = new ArrayList<>();
    /**
     * Carried from the incoming Intent to the add screen unchanged.
     */
    private KeciDetails keciDetails;

    private String orderId;
    private String keCiId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classattendanceactivity);
        // Must run before init, which uses the bound views.
        ButterKnife.bind(this);
        init();
        initRefresh();
        initCrol();
    }


    /**
     * Gap, in pixels, between list items, given to SpacesItemDecoration.
     */
    private int spacingInPixels = 20;

    private void initRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The refresh spinner settles 150 px down, scaling as it appears.
        swipeRefreshLayout.setProgressViewEndTarget(true, 150);
    }

    private void init() {
        title_textView.setText("课堂评价");
        title_add_newfriends.setVisibility(View.VISIBLE);
        title_add_newfriends.setText("查看草稿");
        title_add_newfriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClassAttendanceActivity.this, ClassAttendanceDraftBoxActivity.class)
                        .putExtra("keCiId", keCiId)
                        .putExtra("orderId",orderId));
            }
        });
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The click listeners above read orderId and keCiId only when clicked, so setting them
        // after the listeners is enough.
        keciDetails = (KeciDetails) getIntent().getSerializableExtra("keciDetails");
        orderId = getIntent().getStringExtra("orderId");
        keCiId = getIntent().getStringExtra("keCiId");
        mAdapter = new ClassAttendanceAdapter(this, mList);
        layoutManager = new LinearLayoutManager(this);
        lv_class_attendance.setLayoutManager(layoutManager);
        lv_class_attendance.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        lv_class_attendance.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate makes no request, so the first load also happens here.
        pageNum = 1;
        getData();
    }

    private void getData() {
        // The blocking dialog is skipped during pull-to-refresh, which already shows its spinner,
        // and when the activity is finishing.
        if (!swipeRefreshLayout.isRefreshing() && !isFinishing()) {
            DialogUtil.showProgressDialog(this);
        } else {
            DialogUtil.dismissDialog();
        }
        RequestParams params = new RequestParams();
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("dingDanId", orderId);
        params.put("dangQianYeMa", pageNum);
        // Page size 10 must match the 10 used below to decide hasMore.
        params.put("meiYeShuLiang", "10");
        HttpUtil.startHttp(ClassAttendanceActivity.this, HttpUtil.URL_MY_CLASSNOTE_LIST, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject response) {
                DialogUtil.dismissDialog();
                // Rows are cleared on response rather than before the request, so old rows stay
                // visible while page 1 loads.
                if (pageNum == 1) {
                    mList.clear();
                }
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                isLoading = false;
                isLoadMore = false;
                if ("1".equals(response.optString("code"))) {
                    JSONArray array = JSONArray.parseArray(response.optString("list"));
                    for (int i = 0; i < array.size(); i++) {
                        ClassAttendanceBean classAttendanceBean = JSON.parseObject(array.get(i).toString(), ClassAttendanceBean.class);
                        mList.add(classAttendanceBean);
                    }
                    // Trace: a page of 10 rows sets hasMore and shows the footer; a page of 7
                    // clears it and hides the footer. When the total is an exact multiple of 10,
                    // one extra request returns an empty page before loading stops.
                    hasMore = array.size() >= 10;
                    if (array.size() < 10) {
                        mAdapter.hideFooter(true);
                    } else {
                        mAdapter.hideFooter(false);
                    }
                    mAdapter.setList(mList);
                } else {
                    // An error code stops paging but keeps the rows already listed.
                    hasMore = false;
                    mAdapter.hideFooter(true);
                }
                if(mList.size()==0){
                    tv_no_data.setText("快来添加课堂评价吧~");
                    tv_no_data.setVisibility(View.VISIBLE);
                }else {
                    tv_no_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail() {
                // On failure the rows already loaded stay, and the empty-state text appears only
                // if there are none.
                if(mList.size()==0){
                    tv_no_data.setText("快来添加课堂评价吧~");
                    tv_no_data.setVisibility(View.VISIBLE);
                }else {
                    tv_no_data.setVisibility(View.GONE);
                }
                DialogUtil.dismissDialog();
                hasMore = false;
                mAdapter.hideFooter(true);
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                isLoading = false;
                isLoadMore = false;
            }
        });

    }


    private void initCrol() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting isLoading here stops the scroll listener from starting a page load
                // during the refresh.
                swipeRefreshLayout.setRefreshing(true);
                pageNum = 1;
                isLoading = true;
                getData();
            }
        });
        lv_class_attendance.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page only while scrolling down with more pages expected, nothing
                // pending and no refresh running. It also waits until the last row is visible:
                // with 10 rows, last visible position 9 triggers page 2.
                if (dy > 0 && hasMore && !isLoading && !swipeRefreshLayout.isRefreshing()
                        && layoutManager.findLastVisibleItemPosition() >= mList.size() - 1) {
                    isLoading = true;
                    isLoadMore = true;
                    pageNum++;
                    getData();
                }
            }
        });
        mAdapter.setOnItemClickListener(new ClassAttendanceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks at or past the end of mList are ignored.
                if (mList.size() > position) {
                    Intent intent = new Intent(ClassAttendanceActivity.this, ClassAttendanceDetailActivity.class);
                    // type 1 is sent to the detail screen together with the chosen row.
                    intent.putExtra("type", 1);
                    intent.putExtra("keCiId", keCiId);
                    intent.putExtra("orderId", orderId);
                    // ClassAttendanceBean is Serializable, so it travels in the Intent as is.
                    intent.putExtra("classAttendanceBean", mList.get(position));
                    startActivity(intent);

                }
            }
        });
        tv_add_class_attendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClassAttendanceActivity.this,AddClassAttendanceActivity.class)
                        .putExtra("keCiId", keCiId)
                        .putExtra("orderId",orderId).putExtra("keciDetails",keciDetails));
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
