/*
 * Shows a paged, pull-to-refresh list of draft class evaluations for one order and opens a tapped
 * draft in ClassAttendanceDetailActivity. onCreate binds the views; then init reads the intent
 * extras and attaches the adapter, initRefresh styles the spinner, and initCrol installs the
 * scroll, refresh and item-click listeners. Every load goes through getData, which requests page
 * pageNum with ten entries per page and appends the results to mList, the list the adapter shows.
 * onResume and the refresh gesture restart from page 1, and scrolling to the end asks for the next
 * page after a one-second delay.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bralevo.shop.mobile.classroom.domain.SpacesItemDecoration;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*课堂评价草稿箱*/
public class ClassAttendanceDraftBoxActivity extends UIFragmentActivity {

    @BindView(R.id.lv_class_attendance)
    RecyclerView lv_class_attendance;
    @BindView(R.id.tv_add_class_attendance)
    TextView tv_add_class_attendance;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ClassAttendanceAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.title_textView)
    TextView title_textView;
    @BindView(R.id.left_button)
    Button left_button;
    /**
     * Page requested by the next getData call. A value of 1 means start over, and getData clears
     * mList when a reply for page 1 arrives.
     */
    private int pageNum = 1;
    private List<ClassAttendanceBean> mList = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Makes one scroll to the bottom schedule a single next-page load; both server callbacks reset
     * it.
     */
    private boolean isLoadMore = false;
    private boolean isLoading = false;
    private List<AttendanceListEntity> tempList = new ArrayList<>();
    private List<AttendanceImgListEntity> imgList = new ArrayList<>();
    private int spacingInPixels = 20;
    private String keCiId;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classattendanceactivity);
        ButterKnife.bind(this);
        init();
        initRefresh();
        initCrol();
    }

    private void initRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        swipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        swipeRefreshLayout.setProgressViewEndTarget(true, 150);
    }

    private void init() {
        title_textView.setText("草稿箱");
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        keCiId = getIntent().getStringExtra("keCiId");
        if (!TextUtils.isEmpty(keCiId)) {
            // Only the part before the first comma is kept, so an extra of "12,34" becomes "12";
            // the detail screen receives this shortened value.
            keCiId = keCiId.split(",")[0];
        }
        orderId = getIntent().getStringExtra("orderId");
        mAdapter = new ClassAttendanceAdapter(this, mList);
        layoutManager = new LinearLayoutManager(this);
        lv_class_attendance.setLayoutManager(layoutManager);
        lv_class_attendance.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        lv_class_attendance.setAdapter(mAdapter);
        tv_add_class_attendance.setVisibility(View.GONE);

    }

    private void getData() {
        // The blocking progress dialog is shown only when the pull-to-refresh spinner is not
        // already visible, so the two loading indicators never appear together.
        if (!swipeRefreshLayout.isRefreshing() && !isFinishing()) {
            DialogUtil.showProgressDialog(ClassAttendanceDraftBoxActivity.this);
        } else {
            DialogUtil.dismissDialog();
        }

        RequestParams params = new RequestParams();
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("dingDanId", orderId);
        // The page is captured here because pageNum may change before the reply arrives; the
        // callbacks use requestPage to decide whether to clear the list or roll the page back.
        final int requestPage = pageNum;
        params.put("dangQianYeMa", requestPage);
        params.put("meiYeShuLiang", "10");
        HttpUtil.startHttp(this, HttpUtil.URL_CLASSNOTE_DRAFT_LISTT, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject response) {
                DialogUtil.dismissDialog();
                // The list is cleared only when a page-1 reply arrives, so the old rows stay on
                // screen while a refresh is in flight.
                if (requestPage == 1) {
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
                    // Ten matches meiYeShuLiang above. A short page, such as 7 items, means
                    // nothing more is available, so the footer is hidden; a full page of 10 leaves
                    // it showing.
                    if (array.size() < 10) {
                        mAdapter.hideFooter(true);
                    } else {
                        mAdapter.hideFooter(false);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A code other than "1" hides the footer and leaves mList as it is, apart from
                    // the clear done above for page 1.
                    mAdapter.hideFooter(true);
                }
                if (mList.size() == 0) {
                    tv_no_data.setText("当前草稿箱没有课堂评价哦~");
                    tv_no_data.setVisibility(View.VISIBLE);
                } else {
                    tv_no_data.setText("");
                    tv_no_data.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail() {
                // A failed later page undoes the increment, so the next scroll asks for the same
                // page again: a failed page 3 sets pageNum back to 2. The equality check skips
                // this when a refresh has already reset pageNum to 1 in the meantime.
                if (requestPage > 1 && pageNum == requestPage) {
                    pageNum--;
                }
                if (mList.size() == 0) {
                    tv_no_data.setText("当前草稿箱没有课堂评价哦~");
                    tv_no_data.setVisibility(View.VISIBLE);
                } else {
                    tv_no_data.setText("");
                    tv_no_data.setVisibility(View.GONE);
                }
                DialogUtil.dismissDialog();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                isLoading = false;
                isLoadMore = false;
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // getData is not called in onCreate, so this is also where the first load happens; the
        // list is fetched again from page 1 each time the screen comes back to the front.
        pageNum = 1;
        getData();
    }

    private void initCrol() {
        lv_class_attendance.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // The last visible position plus one equals the item count only when the final
                // adapter row is on screen. This condition holds on every scroll event while that
                // row is visible, which is why isLoadMore gates it.
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    if (!isLoadMore) {
                        isLoadMore = true;
                        // The delayed load runs on the main thread through handler, and onDestroy
                        // removes it so no load starts after the activity is gone.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pageNum++;
                                getData();
                                isLoading = false;
                            }
                        }, 1000);
                    }
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                isLoading = true;
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new ClassAttendanceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The size check ignores positions that have no matching entry in mList.
                if (mList.size() > position) {
                    Intent intent = new Intent(ClassAttendanceDraftBoxActivity.this, ClassAttendanceDetailActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("keCiId", keCiId);
                    intent.putExtra("orderId", orderId);
                    // ClassAttendanceBean is Serializable, so it travels in the Intent as is.
                    intent.putExtra("classAttendanceBean", mList.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending next-page Runnable before teardown.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
