/*
 * Shows a month calendar that pages sideways over a fixed range of months, with the schedule for a
 * tapped day below it. A page's month is its distance from the middle page, which stands for the
 * current month. The pager's height follows the row count of the month in view and blends between
 * row counts while a swipe is in progress. Each day tap, and each EventBus event, requests that
 * day's schedule: a login state of 2 picks the classroom request and adapter, and any other value
 * picks the teacher request and adapter. Replies mark section headers and switch between the list
 * and an empty layout.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.adapter.DayKebiaoAdapter;
import com.bralevo.shop.mobile.classroom.adapter.DayKebiaoAdapter2;
import com.bralevo.shop.mobile.classroom.communication_module.bean.DayDate;
import com.bralevo.shop.mobile.classroom.communication_module.event.DayKeBiaoOnClick;
import com.bralevo.shop.mobile.classroom.communication_module.event.EventBusBean;
import com.bralevo.shop.mobile.classroom.communication_module.view.MyMonthRiLiViewPager;
import com.bralevo.shop.mobile.classroom.domain.LaoshiDayDate;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.utils.StringLinUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 日历 课表的 fragment
 */
public class TimeTableFragment extends MainFragment implements View.OnClickListener {


    @Override
    public void onClick(View v) {
        // The month arrows move the pager by one page. pageSelected tracks the page on screen and
        // is updated by onPageSelected.
        switch (v.getId()) {
            case R.id.back_month:
                // Page 0 is the first month in range, so going back from it is skipped.
                if (pageSelected != 0) {

                    mViewpager.setCurrentItem(pageSelected - 1);
                }
                break;
            case R.id.back_next:
                mViewpager.setCurrentItem(pageSelected + 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_timetable;
    }

    @Override
    protected void initView() {


        // This registration is paired with the unregister in onDestroyView. While registered, any
        // posted EventBusBean reaches onEvent and reloads the current day.
        EventBus.getDefault().register(this);


        mSp = getActivity().getSharedPreferences("USER", Context.MODE_PRIVATE);
        ((TextView) layout.findViewById(R.id.title_textView)).setText("课表");
        layout.findViewById(R.id.left_button).setVisibility(View.GONE);


        layout.findViewById(R.id.back_month).setOnClickListener(this);
        layout.findViewById(R.id.back_next).setOnClickListener(this);
        titleText = (TextView) layout.findViewById(R.id.title_text);
        mViewpager = (MyMonthRiLiViewPager) layout.findViewById(R.id.mViewpager);
        recyclerView = (RecyclerView) layout.findViewById(R.id.day_kebiao_recyclerview);
        ll_without_kecheng = (LinearLayout) layout.findViewById(R.id.ll_without_kecheng);

        calendar = Calendar.getInstance();//获取一个时间
        calendarCopy = Calendar.getInstance();
        calendarCopy2 = Calendar.getInstance();
        calendarCopy3 = Calendar.getInstance();
        today = sdf.format(calendar.getTime());
        // Anchors the base calendar at day 1 of the current month. Every page's month is this base
        // plus the page's offset from the middle page, and row counts are taken from these
        // first-of-month values.
        calendar.set(Calendar.DATE, 1);//时间定位到当月1号

        NianJiXueKeUtil.huoquNianJiXueKe(getActivity());
        titleText.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        handNum = StringLinUtils.hangNum(calendar);//返回要展示的行数
        // The integer math truncates at each step. For a width of 750, topHeight is 750*92/750=92,
        // then *9=828, then /10=82. geziHeight is (750-40)/7=101, then *9=909, then /10=90.
        topHeight = MyApplication.width * 92 / 750 * 9 / 10;//顶部高度
        geziHeight = (MyApplication.width - 40) / 7 * 9 / 10;//每个格子的高度
        // The starting pager height is the header, plus one cell height per row, plus a fixed 25
        // pixels. With the numbers above and 5 rows this is 82+450+25=557. The scroll listener
        // recomputes it with the same formula.
        mViewpager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, topHeight + geziHeight * handNum + 25));


        myViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        mViewpager.setAdapter(myViewPagerAdapter);
        // Page 5000 of 10000 stands for the base month, leaving about 5000 months of paging either
        // way. The listener is added after this call, so calendarCopy2 keeps its start value,
        // which falls in the base month.
        pageSelected = totalPosition / 2;
        mViewpager.setCurrentItem(pageSelected);
        //页面监听
        mViewpager.addOnPageChangeListener(onPageChangeListener);
        //当点击那一天时
        dayKeBiaoOnClick = new DayKeBiaoOnClick() {
            @Override
            public void onDayClick(final String riQiStr) {
                // Stores the date so onEvent can later reload the same day.
                TimeTableFragment.this.riQiStr = riQiStr;
                // Both callbacks and onEvent repeat this loginState check, so the request matches
                // the adapter chosen below.
                if (app.getTokenInfo().getData().getLoginState() == 2) {
                    getDayDate(riQiStr);
                } else {
                    getLaoShiRiKeBiao(riQiStr);
                }

                // The year and month are read from the first two dash-separated parts. A tapped
                // day outside the month in view (calendarCopy2) is stored in selectedDate, and the
                // pager moves one page toward it. A day inside that month clears selectedDate.
                String[] riQiParts = riQiStr.split("-");
                if (calendarCopy2.get(Calendar.YEAR) == Integer.parseInt(riQiParts[0])) {
                    if (calendarCopy2.get(Calendar.MONTH) + 1 == Integer.parseInt(riQiParts[1])) {
                        selectedDate = null;
                    } else if (calendarCopy2.get(Calendar.MONTH) + 1 < Integer.parseInt(riQiParts[1])) {
                        selectedDate = riQiStr;
                        mViewpager.setCurrentItem(pageSelected + 1);
                    } else if (calendarCopy2.get(Calendar.MONTH) + 1 > Integer.parseInt(riQiParts[1])) {
                        selectedDate = riQiStr;
                        mViewpager.setCurrentItem(pageSelected - 1);
                    }

                } else if (calendarCopy2.get(Calendar.YEAR) > Integer.parseInt(riQiParts[0])) {
                    selectedDate = riQiStr;
                    mViewpager.setCurrentItem(pageSelected - 1);
                } else {
                    selectedDate = riQiStr;
                    mViewpager.setCurrentItem(pageSelected + 1);
                }

            }

            @Override
            public void onTheOneDayDate(final String riQiStr) {
                // Unlike onDayClick, this reloads the schedule without touching selectedDate or
                // the current page.
                TimeTableFragment.this.riQiStr = riQiStr;
                if (app.getTokenInfo().getData().getLoginState() == 2) {
                    getDayDate(riQiStr);
                } else {
                    getLaoShiRiKeBiao(riQiStr);
                }
            }
        };


        // Both adapters are built up front over their own lists. Only one is attached, and each
        // fetch method notifies its matching adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        dayKebiaoAdapter = new DayKebiaoAdapter(getActivity(), mList);
        dayKebiaoAdapter2 = new DayKebiaoAdapter2(getActivity(), mList2);
        if (app.getTokenInfo().getData().getLoginState() == 2) {
            recyclerView.setAdapter(dayKebiaoAdapter);
        } else {
            recyclerView.setAdapter(dayKebiaoAdapter2);
        }


    }

    @Override
    protected void initData() {


    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering when the view is destroyed matches the registration in initView, so each
        // view created registers once.
        EventBus.getDefault().unregister(this);
    }

    private RecyclerView recyclerView;

    private MyMonthRiLiViewPager mViewpager;
    private LinearLayout ll_without_kecheng;
    DayKebiaoAdapter dayKebiaoAdapter;
    DayKebiaoAdapter2 dayKebiaoAdapter2;
    /**
     * 标题
     */
    private TextView titleText;
    private MyViewPagerAdapter myViewPagerAdapter;
    int geziHeight;
    int topHeight;
    /**
     * calendar is the fixed base month, calendarCopy2 holds the month of the selected page, and
     * calendarCopy3 is scratch space for the month being scrolled toward.
     */
    Calendar calendar, calendarCopy, calendarCopy2, calendarCopy3;
    /**
     * Page count of the month pager. Half of it is the page index of the base month.
     */
    private int totalPosition = 10000;
    private int pageSelected;
    /**
     * Row count of the selected month. It sets the starting height that scrolling blends away
     * from.
     */
    private int handNum;
    DayKeBiaoOnClick dayKeBiaoOnClick;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Static, so it is shared across instances and readable from other classes. It holds a tapped
     * day from an adjacent month, or null when the tapped day was in the month shown.
     */
    public static String selectedDate;
    String today;

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            float juli;
            // While dragging this way, the month compared is the one at position + 1. Moving from
            // a 5-row month to a 6-row month with 90-pixel cells at offset 0.25, juli is
            // 90-67.5=22.5. The height 557+22.5 then casts to 579.
            if (mViewpager.isRight()) {
                calendarCopy3.setTime(calendar.getTime());//赋值一个时间
                calendarCopy3.add(Calendar.MONTH, position - totalPosition / 2 + 1);//默认时间加上偏移量
                int rowDiff = StringLinUtils.hangNum(calendarCopy3) - handNum;
                if (rowDiff == 0) {
                    juli = 0;
                } else if (rowDiff > 0) {
                    // Reduces to geziHeight * rowDiff * positionOffset for either sign of rowDiff;
                    // e.g. rowDiff = 1, cell 90, offset 0.5 gives 45 extra pixels, and a negative
                    // rowDiff shrinks the pager.
                    juli = geziHeight * rowDiff - geziHeight * rowDiff * (1 - positionOffset);
                } else {
                    juli = geziHeight * rowDiff - geziHeight * rowDiff * (1 - positionOffset);
                }
                mViewpager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (topHeight + geziHeight * handNum + 25 + juli)));
            } else if (mViewpager.isLeft()) {
                calendarCopy3.setTime(calendar.getTime());
                calendarCopy3.add(Calendar.MONTH, position - totalPosition / 2);
                int rowDiff = StringLinUtils.hangNum(calendarCopy3) - handNum;
                if (rowDiff == 0) {
                    juli = 0;
                } else if (rowDiff > 0) {
                    // Here the difference fades as the offset grows, equal to
                    // geziHeight * rowDiff * (1 - positionOffset).
                    juli = geziHeight * rowDiff - geziHeight * rowDiff * positionOffset;
                } else {
                    juli = geziHeight * rowDiff - geziHeight * rowDiff * positionOffset;
                }
                mViewpager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (topHeight + geziHeight * handNum + 25 + juli)));
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Re-derives the selected month from its distance to the middle page; for example,
            // position 4999 is one month before the base. It then refreshes the title and handNum,
            // so later height changes start from this month's rows.
            pageSelected = position;
            calendarCopy2.setTime(calendar.getTime());
            calendarCopy2.add(Calendar.MONTH, position - totalPosition / 2);
            titleText.setText(calendarCopy2.get(Calendar.YEAR) + "年" + (calendarCopy2.get(Calendar.MONTH) + 1) + "月");
            handNum = StringLinUtils.hangNum(calendarCopy2);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    List<DayDate.ListBean> mList = new ArrayList<>();
    List<LaoshiDayDate.ListEntity> mList2 = new ArrayList<>();
    private SharedPreferences mSp;
    String riQiStr;

    /**
     * Reloads the day last stored in riQiStr by a day callback, using the same loginState choice.
     */
    public void onEvent(EventBusBean busBean) {
        if (app.getTokenInfo().getData().getLoginState() == 2) {
            getDayDate(riQiStr);
        } else {
            getLaoShiRiKeBiao(riQiStr);
        }

    }

    /**
     * 获取老师的日课表
     * <p/>
     * dangQianRiQi;//当前日期
     * <p/>
     * yongHuId
     */
    void getLaoShiRiKeBiao(String dangQianRiQi) {
        // The progress dialog is shown before the request and dismissed first thing in both
        // callbacks.
        DialogUtil.showProgressDialog(getActivity());
        RequestParams params = new RequestParams();
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("dangQianRiQi", dangQianRiQi);
        HttpUtil.startHttp(getActivity(), HttpUtil.URL_RiKEBIAO, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {

                DialogUtil.dismissDialog();
                LaoshiDayDate dayDate = GsonUtils.json2Bean(obj.toString(), LaoshiDayDate.class);
                mList2.clear();
                boolean showA, showP, showN;
                showA = showP = showN = false;
                // Success here is an integer code of 1. Any other code leaves mList2 empty, so the
                // empty layout is shown.
                if (dayDate.getCode() == 1) {
                    List<LaoshiDayDate.ListEntity> data = dayDate.getList();
                    // Flags the first item of each shiJianDuan value 0, 1 and 2 with setShowTitle,
                    // giving the adapter one heading per group. For values 0,0,1,2,2, items 0, 2
                    // and 3 are flagged. Values outside 0 to 2 get no flag.
                    for (int i = 0; i < data.size(); i++) {
                        if (!showA && data.get(i).getShiJianDuan() == 0) {
                            showA = true;
                            data.get(i).setShowTitle(true);
                        }
                        if (!showP && data.get(i).getShiJianDuan() == 1) {
                            showP = true;
                            data.get(i).setShowTitle(true);
                        }
                        if (!showN && data.get(i).getShiJianDuan() == 2) {
                            showN = true;
                            data.get(i).setShowTitle(true);
                        }
                    }
                    mList2.addAll(dayDate.getList());
                }
                dayKebiaoAdapter2.notifyDataSetChanged();
                // An empty result hides the list and shows ll_without_kecheng instead.
                if (mList2.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    ll_without_kecheng.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    ll_without_kecheng.setVisibility(View.GONE);
                }
                // Returns to the top so a newly loaded day starts at its first item.
                recyclerView.scrollToPosition(0);

            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
                // On failure the list is emptied, but the list and empty layout keep their last
                // visibility.
                mList2.clear();
                dayKebiaoAdapter2.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取课堂的日课表
     * <p/>
     * yongHuId	用户id
     * dangQianRiQi	当前日期
     * keTangId	课堂id
     */
    void getDayDate(String dangQianRiQi) {
        DialogUtil.showProgressDialog(getActivity());
        RequestParams params = new RequestParams();
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("dangQianRiQi", dangQianRiQi);
        // keTangId comes from the USER preferences also opened in initView, and defaults to an
        // empty string when absent.
        params.put("keTangId", mSp.getString("keTangId", ""));
        HttpUtil.startHttp(getActivity(), HttpUtil.huoQuKeTangRiKeBiao, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject json) {
                DialogUtil.dismissDialog();
                DayDate dayDate = GsonUtils.json2Bean(json.toString(), DayDate.class);
                mList.clear();
                boolean showA, showP, showN;
                showA = showP = showN = false;
                // Here the code is compared as the string "1", unlike the integer check in
                // getLaoShiRiKeBiao.
                if ("1".equals(dayDate.getCode())) {

                    List<DayDate.ListBean> data = dayDate.getList();
                    // Marks headers the same way as the teacher request, but over DayDate.ListBean
                    // items.
                    for (int i = 0; i < data.size(); i++) {
                        if (!showA && data.get(i).getShiJianDuan() == 0) {
                            showA = true;
                            data.get(i).setShowTitle(true);
                        }
                        if (!showP && data.get(i).getShiJianDuan() == 1) {
                            showP = true;
                            data.get(i).setShowTitle(true);
                        }
                        if (!showN && data.get(i).getShiJianDuan() == 2) {
                            showN = true;
                            data.get(i).setShowTitle(true);
                        }
                    }
                    mList.addAll(dayDate.getList());
                }
                dayKebiaoAdapter.notifyDataSetChanged();
                if (mList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    ll_without_kecheng.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    ll_without_kecheng.setVisibility(View.GONE);
                }
                recyclerView.scrollToPosition(0);
            }

            @Override
            public void onFail() {

                DialogUtil.dismissDialog();
                mList.clear();
                dayKebiaoAdapter.notifyDataSetChanged();

            }
        });

    }


    /**
     * Gives the pager totalPosition month pages. Each page is a MonthFragment built from the
     * shared day-tap callback, its own position and the total.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return totalPosition;
        }

        @Override
        public Fragment getItem(int position) {
            return MonthFragment.newInstance(dayKeBiaoOnClick, position, totalPosition);
        }
    }


}
