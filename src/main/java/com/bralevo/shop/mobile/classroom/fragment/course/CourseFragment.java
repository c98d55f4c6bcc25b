/*
 * Shows a paged, pull-to-refresh list of courses from the server that the user can narrow by
 * subject, sort order, filter criteria and a search keyword. Each criterion lives in a field. The
 * subject, sort and filter pop-ups call back into this fragment, and a String posted on EventBus
 * sets the keyword; each of these resets to page 1 and calls getData, which sends every non-empty
 * criterion as a request parameter. The fields isLoadMore and pageNo are shared between a request
 * and its callback, and decide whether results replace or extend the adapter and which list
 * indicator to stop. The subject choices are requested once in initData, into a list that starts
 * with an "所有" entry whose id is "-1".
 */
package com.bralevo.shop.mobile.classroom.fragment.course;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bralevo.shop.mobile.classroom.activity.course.SearchCourseActivity;
import com.bralevo.shop.mobile.classroom.adapter.CourseAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.MskxkEntity;
import com.bralevo.shop.mobile.classroom.communication_module.bean.ResultEntity;
import com.bralevo.shop.mobile.classroom.domain.Course;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.course.CourseFilterPopwindow;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.course.CourseSortPopwindow;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm.CourseCallBack;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm.MskSelectCoursePopwindow;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm.YbmFilterCallBack;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm.YbmSortCallback;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CourseFragment extends MainFragment implements View.OnClickListener, CourseCallBack, YbmSortCallback, YbmFilterCallBack {




    private CourseAdapter courseAdapter;
    private CourseFilterPopwindow filterPopwindow;//筛选视图
    private CourseSortPopwindow courseSortPopwindow;//排序视图
    private MskSelectCoursePopwindow selectCoursePopwindow;//选择课程视图
    private LinearLayout mXk_ll;
    private LinearLayout mPx_ll;
    private LinearLayout mSx_ll;
    private TextView mXk_tv;
    private TextView mPx_tv;
    private TextView mSx_tv;
    private XListView course_list;

    /**
     * True while the current request fetches the next page. The response callback reads it to
     * choose addList or setList, stopLoadMore or stopRefresh, and whether to roll pageNo back on
     * failure.
     */
    private boolean isLoadMore = false;
    /**
     * 1-based page number. onLoadMore advances it before the request, and it is decremented again
     * when that request fails or returns a non-zero code.
     */
    private int pageNo = 1;
    /**
     * Starts as "-1", the same id as the first entry put into mList_kecheng, so the first request
     * uses the same subject value as that entry.
     */
    private String subject = "-1";
    /**
     * Replaced by the sort pop-up's type as a string. Because "-1" is not empty, the default is
     * still sent as a parameter, as is upTime's "-1".
     */
    private String condition = "-1";
    //帅选
    private String sale = "";
    private String startTime = "";
    private String endTime = "";
    private String State = "";
    private String upTime = "-1";
    /**
     * Stays null until an EventBus String arrives. TextUtils.isEmpty treats null as empty, so no
     * keyword parameter is sent before then.
     */
    private String Keyword;
    private List<Course.DataBean> list;
    private List<MskxkEntity.DataBean> mList_kecheng;
    private MskxkEntity subjectResult;

    @Override
    protected int layoutResId() {
        return R.layout.course_manager;
    }

    @Override
    protected void initView() {

        // Registration is in onDestroy's counterpart, not onDestroyView's, so initView can run
        // again on a still-registered instance. EventBus raises an exception when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mList_kecheng = new ArrayList<>();
        // The local "all" choice sits at index 0; regCourseList appends the server's subjects
        // after it.
        MskxkEntity.DataBean all_bean = new MskxkEntity.DataBean();
        all_bean.setId("-1");
        all_bean.setName("所有");
        mList_kecheng.add(0, all_bean);

        mXk_ll = (LinearLayout) layout.findViewById(R.id.xk_ll);
        mPx_ll = (LinearLayout) layout.findViewById(R.id.px_ll);
        mSx_ll = (LinearLayout) layout.findViewById(R.id.sx_ll);
        mXk_tv = (TextView) layout.findViewById(R.id.xk_tv);
        mPx_tv = (TextView) layout.findViewById(R.id.px_tv);
        mSx_tv = (TextView) layout.findViewById(R.id.sx_tv);
        mXk_ll.setOnClickListener(this);
        mPx_ll.setOnClickListener(this);
        mSx_ll.setOnClickListener(this);

        ImageView search_iv = (ImageView) layout.findViewById(R.id.search_iv);
        search_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchCourseActivity.class));
            }
        });

        course_list = (XListView) layout.findViewById(R.id.course_lv);
        list = new ArrayList<>();
        // Load more stays off until a response returns a full page (see onOk).
        course_list.setPullLoadEnable(false);
        course_list.setPullRefreshEnable(true);
        course_list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A pull-down starts again from page 1 and replaces the list.
                isLoadMore = false;
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // The page is advanced before the request. onOk and onFail roll it back if this
                // page does not load.
                pageNo++;
                getData();
            }
        });

        courseAdapter = new CourseAdapter(getActivity(), list);
        course_list.setAdapter(courseAdapter);
    }


    @Override
    protected void initData() {
        // Both calls start asynchronous requests. getData sends the default criteria for page 1.
        regCourseList();
        getData();
    }

    private void getData() {

        // Each callback branch dismisses this dialog.
        DialogUtil.showProgressDialog(getActivity());
        RequestParams params = new RequestParams();
        // Optional criteria are added only when non-empty, so a filter field cleared to "" or null
        // drops out of the request.
        if (!TextUtils.isEmpty(condition)) {
            params.put("condition", condition);
        }
        if (!TextUtils.isEmpty(subject)) {
            params.put("subject", subject);
        }
        params.put("pageNo", pageNo);
        // pageSize is not declared here, so it is inherited from the superclass.
        params.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        if (!TextUtils.isEmpty(State)) {
            params.put("State", State);
        }
        if (!TextUtils.isEmpty(upTime)) {
            params.put("upTime", upTime);
        }
        if (!TextUtils.isEmpty(Keyword)) {
            params.put("keyword", Keyword);
        }
        params.put("loginState", "2");
        // Requires the token info to hold at least one organisation; get(0) on an empty list
        // throws.
        params.put("orgId", app.getTokenInfo().getData().getOrg().get(0).getId());
        if (!StringUtils.isEmpty(sale)) {
            params.put("sale", sale);
        }
        params.put("orgId", app.getTokenInfo().getData().getOrg().get(0).getId());


        HttpUtil.startHttp(app, HttpUtil.courseList, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                stopListRefresh();
                // The whole JSON response is mapped onto Course, and its code field decides
                // success.
                Course course = new Gson().fromJson(obj.toString(), Course.class);
                int code = course.getCode();
                if (code == 0) {
                    List<Course.DataBean> dataBeanList = course.getData();
                    // A page with fewer than 10 items is taken as the last one. For example, 7
                    // items turns load more off, while 10 items leaves it on for the next pull.
                    // This compares against the literal 10, not pageSize.
                    if (dataBeanList == null || dataBeanList.size() < 10) {
                        course_list.setPullLoadEnable(false);
                    } else {
                        course_list.setPullLoadEnable(true);
                    }
                    // A load-more request appends its page; any other request replaces the
                    // adapter's list.
                    if (isLoadMore) {
                        courseAdapter.addList(dataBeanList);
                    } else {
                        courseAdapter.setList(dataBeanList);
                    }
                } else if (isLoadMore) {
                    // This undoes the increment from onLoadMore. For example, pageNo goes 2 to 3
                    // on the pull and back to 2 here, so the next pull asks for page 3 again.
                    pageNo--;
                }
            }

            // Stops whichever indicator started this request, and stamps the refresh time only
            // after a pull-down.
            void stopListRefresh() {
                if (isLoadMore) {
                    course_list.stopLoadMore();
                } else {
                    course_list.stopRefresh();
                    course_list.setRefreshTime("刚刚");
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
                stopListRefresh();
                if (isLoadMore) {
                    pageNo--;
                }
                APPUtil.showToast(getActivity(), "连接服务器失败");
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // Each header tab highlights its own label, greys the other two, and toggles its pop-up.
        // The pop-up is created on the first tap and shown or dismissed on later taps.
        switch (view.getId()) {

            case R.id.xk_ll:
                mXk_tv.setTextColor(getResources().getColor(R.color.theme));
                mPx_tv.setTextColor(getResources().getColor(R.color.text_color));
                mSx_tv.setTextColor(getResources().getColor(R.color.text_color));
                if (selectCoursePopwindow != null) {
                    if (selectCoursePopwindow.isShowing()) {
                        selectCoursePopwindow.dismiss();
                    } else {
                        selectCoursePopwindow.show(mXk_ll);
                    }
                } else {
                    selectCoursePopwindow = new MskSelectCoursePopwindow(getContext(), this);
                    // The subject pop-up receives mList_kecheng once, when it is created on the
                    // first tap.
                    selectCoursePopwindow.setDatas(mList_kecheng);
                    selectCoursePopwindow.show(mXk_ll);
                }
                break;
            case R.id.px_ll:
                mXk_tv.setTextColor(getResources().getColor(R.color.text_color));
                mPx_tv.setTextColor(getResources().getColor(R.color.theme));
                mSx_tv.setTextColor(getResources().getColor(R.color.text_color));
                if (courseSortPopwindow != null) {
                    if (courseSortPopwindow.isShowing()) {
                        courseSortPopwindow.dismiss();
                    } else {
                        courseSortPopwindow.show(mPx_ll);
                    }
                } else {
                    courseSortPopwindow = new CourseSortPopwindow(getActivity(), this);
                    courseSortPopwindow.show(mPx_ll);
                }
                break;
            case R.id.sx_ll:
                mXk_tv.setTextColor(getResources().getColor(R.color.text_color));
                mPx_tv.setTextColor(getResources().getColor(R.color.text_color));
                mSx_tv.setTextColor(getResources().getColor(R.color.theme));
                if (filterPopwindow != null) {
                    if (filterPopwindow.isShowing()) {
                        filterPopwindow.dismiss();
                    } else {
                        filterPopwindow.showPopupWindow(mSx_ll);
                    }
                } else {
                    filterPopwindow = new CourseFilterPopwindow(getActivity(), this);
                    filterPopwindow.showPopupWindow(mSx_ll);
                }
                break;
        }
    }


    /**
     * Requests the subject list. On code 0 it appends the subjects after the "all" entry; on
     * failure or a non-zero code the list keeps only that entry.
     */
    private void regCourseList() {
        DialogUtil.showProgressDialog(getContext());
        RequestParams params = new RequestParams();
        HttpUtil.startHttp(getContext(), HttpUtil.getSubject, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                subjectResult = new Gson().fromJson(obj.toString(), MskxkEntity.class);
                if (subjectResult.getCode() == 0) {
                    mList_kecheng.addAll(subjectResult.getData());
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }


    /** A changed criterion reloads the list from page 1 and replaces it, as a pull-down refresh does. */
    private void reload() {
        isLoadMore = false;
        pageNo = 1;
        getData();
    }

    @Override
    public void courseCall(String id, String name) {
        // The name is ignored; only the id becomes the subject parameter.
        subject = id;
        reload();
    }

    @Override
    public void sort(int type) {
        // Converts the sort type to the string form used for the condition parameter.
        condition = type + "";
        reload();
    }

    @Override
    public void filterCall(ResultEntity resultEntity) {
        // A null result is ignored and the list is not reloaded. Otherwise all five fields are
        // overwritten together, and empty or null values are left out of the next request.
        if (resultEntity != null) {
            upTime = resultEntity.upTime;
            startTime = resultEntity.startTime;
            endTime = resultEntity.endTime;
            State = resultEntity.State;
            sale = resultEntity.sale;
            reload();
        }
    }
    /**
     * EventBus delivers each posted String event here on the main thread. The new keyword replaces
     * the previous one, and the list is reloaded from page 1.
     */
    public void onEventMainThread(String event) {
        //主线程执行
        this.Keyword = event;
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initView.
        EventBus.getDefault().unregister(this);
    }

}
