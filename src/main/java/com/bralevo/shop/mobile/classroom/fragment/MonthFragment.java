/*
 * Shows one month of a timetable as a calendar page, offset from the current month by position
 * minus half of totalPosition. initView derives the month's first day, registers with EventBus and
 * forwards day taps to dayKeBiaoOnClick. It then fetches the month's entries, with the request
 * chosen by login state. Both requests rebuild mDateList and hand it to MonthRiLiView, and an
 * EventBusBean event repeats the fetch. Selection depends on the isFirst and isVisible flags set
 * by setUserVisibleHint. When the page is visible it selects a date handed over through
 * TimeTableFragment.selectedDate, or else today, or else the first listed or first calendar day of
 * the month.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralevo.shop.mobile.classroom.communication_module.bean.MontDate;
import com.bralevo.shop.mobile.classroom.communication_module.event.DayKeBiaoOnClick;
import com.bralevo.shop.mobile.classroom.communication_module.event.EventBusBean;
import com.bralevo.shop.mobile.classroom.domain.LaoshiMontDate;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.classroom.utils.StringLinUtils;
import com.bralevo.shop.mobile.classroom.widget.MonthRiLiView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

//实现MainFragment
public class MonthFragment extends MainFragment {

    /**
     * Index of this page among totalPosition pages; the middle page, position equal to
     * totalPosition / 2, shows the live month.
     */
    int position;
    DayKeBiaoOnClick dayKeBiaoOnClick;
    int totalPosition;

    /**
     * Values go straight into fields without a Bundle; initView replaces them only when arguments
     * are present.
     */
    public static MonthFragment newInstance(DayKeBiaoOnClick dayKeBiaoOnClick, int position, int totalPosition) {
        MonthFragment fragment = new MonthFragment();
        fragment.setDayKeBiaoOnClick(dayKeBiaoOnClick);
        fragment.setPosition(position);
        fragment.setTotalPosition(totalPosition);
        return fragment;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDayKeBiaoOnClick(DayKeBiaoOnClick dayKeBiaoOnClick) {
        this.dayKeBiaoOnClick = dayKeBiaoOnClick;
    }

    public void setTotalPosition(int totalPosition) {
        this.totalPosition = totalPosition;
    }

    MonthRiLiView monthRiliView;
    //保存全局日历
    Calendar calendar;


    @Override
    protected int layoutResId() {
        return R.layout.fragment_month;
    }


    //存放日历日期数据
    List<MontDate.ListBean> mDateList = new ArrayList<>();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    String today;
    //这个月第一个日期
    String theOneDay;

    int year;
    int month;
    int theYear;
    int theMonth;
    //是否是首次调用setUserVisibleHint
    boolean isFirst = true;
    //当前是否可见的
    boolean isVisible = true;

    private SharedPreferences mSp;

    @Override
    protected void initView() {
        mSp = getActivity().getSharedPreferences("USER", Context.MODE_PRIVATE);

        if (getArguments() != null) {
            dayKeBiaoOnClick = (DayKeBiaoOnClick) getArguments().getSerializable("dayKeBiaoOnClick");
            position = getArguments().getInt("position");
            totalPosition = getArguments().getInt("totalPosition");
        }

        //初始化日历对象
        calendar = Calendar.getInstance();
        // Moving to day 1 before adding months keeps the result on the first of the target month
        // whatever today's day is. Example: position 1 with totalPosition 6 gives 1 - 3 = -2, two
        // months back.
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, (position
                - (totalPosition / 2)));
        // Needed for onEvent to receive EventBusBean; onDestroyView unregisters, so the two calls
        // stay paired per view.
        EventBus.getDefault().register(this);


        // Same yyyy-MM-dd form as theOneDay, so both can be passed to setselectedDay and
        // onTheOneDayDate.
        today = sdf.format(Calendar.getInstance().getTime());
        //年数
        theYear = calendar.get(Calendar.YEAR);
        //月数
        theMonth = calendar.get(Calendar.MONTH);

        monthRiliView = (MonthRiLiView) layout.findViewById(R.id.month_rili_view);


        // year and month hold the live date while theYear and theMonth hold the displayed month;
        // all four are compared together to tell whether this page shows the live month.
        year = Calendar.getInstance().get(Calendar.YEAR);
        // year and month both come from the live clock. Later checks
        // compare them with theYear and theMonth.
        month = Calendar.getInstance().get(Calendar.MONTH);

        calendar.set(Calendar.DATE, 1);
        // First day of the displayed month, used as the selection when the month has no entries.
        theOneDay = sdf.format(calendar.getTime());

        //当日历中某一天被点击的时候调用
        monthRiliView.setOnItemClickListener(new MonthRiLiView.OnItemClickListener() {
            @Override
            public void OnItemClick(String date) {

                // Tapped dates go straight to the callback, so dayKeBiaoOnClick must be set before
                // the user can tap.
                dayKeBiaoOnClick.onDayClick(date);

            }
        });
        //设置当前日历
        monthRiliView.setCalendar(calendar);

        //获取这月的课表
        if (app.getTokenInfo().getData().getLoginState() == 2) {
            getDate();
        } else {
            getLaoShiyueKeBiao();
        }


    }


    @Override
    protected void initData() {

    }

    /**
     * Refetches the displayed month with the same login-state choice as initView.
     */
    public void onEvent(EventBusBean bean) {
        if (app.getTokenInfo().getData().getLoginState() == 2) {
            getDate();
        } else {
            getLaoShiyueKeBiao();
        }
    }

    /**
     * Sends the user id plus the start and end dates that StringLinUtils derives from calendar.
     * Each returned LaoshiMontDate entry is copied field by field into a MontDate.ListBean, so the
     * view receives the same type from both requests.
     */
    void getLaoShiyueKeBiao() {
        DialogUtil.showProgressDialog(getActivity());
        RequestParams params = new RequestParams();
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("qiShiRiQi", StringLinUtils.kbStartTime(calendar));
        params.put("jieZhiRiQi", StringLinUtils.kbEndTime(calendar));

        HttpUtil.startHttp(getActivity(), HttpUtil.URL_YUEKEBIAO, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                LaoshiMontDate laoshiMontDate = GsonUtils.json2Bean(obj.toString(), LaoshiMontDate.class);
                // Cleared before the code check, so a code other than "1" leaves an empty list and
                // setList then clears the view.
                mDateList.clear();
                if (laoshiMontDate.getCode().equals("1")) {
                    for (LaoshiMontDate.ListBean listEntity : laoshiMontDate.getList()) {
                        MontDate.ListBean bean = new MontDate.ListBean();
                        bean.setDayOfMonth(listEntity.getDayOfMonth());
                        bean.setDayOfWeek(listEntity.getDayOfWeek());
                        bean.setRiQi(listEntity.getRiQi());
                        bean.setQiShiRiQi(listEntity.getQiShiRiQi());
                        bean.setKeCiZongShu(listEntity.getKeCiZongShu());
                        bean.setWeekOfMonth(listEntity.getWeekOfMonth());
                        mDateList.add(bean);
                    }
                }
                monthRiliView.setList(mDateList);
                // Only after the first setUserVisibleHint call, while visible, and only for the
                // live month is today selected and reported; other pages keep their selection.
                if (isFirst == false && isVisible == true) {
                    if (year == theYear && month == theMonth && today != null) {
                        dayKeBiaoOnClick.onTheOneDayDate(today);
                        if (monthRiliView != null) {
                            monthRiliView.setselectedDay(today);
                        }
                    }

                }
            }

            @Override
            public void onFail() {
                // On failure only the dialog closes; mDateList and the view keep what they held.
                DialogUtil.dismissDialog();
            }
        });
    }

    //获取动态数据并刷新
    void getDate() {
        // Same date range as the other request, plus keTangId from the "USER" preferences, which
        // is an empty string when nothing is stored.
        DialogUtil.showProgressDialog(getActivity());
        RequestParams params = new RequestParams();
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("qiShiRiQi", StringLinUtils.kbStartTime(calendar));
        params.put("jieZhiRiQi", StringLinUtils.kbEndTime(calendar));
        params.put("keTangId", mSp.getString("keTangId", ""));

        LogUtils.i("获取月课表>>>>   " + HttpUtil.huoQuKeTangYueKeBiao + "?" + params.toString());
        HttpUtil.startHttp(getActivity(), HttpUtil.huoQuKeTangYueKeBiao, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject json) {
                DialogUtil.dismissDialog();
                MontDate montDate = GsonUtils.json2Bean(json.toString(), MontDate.class);
                mDateList.clear();
                if (montDate.getCode().equals("1")) {
                    mDateList.addAll(montDate.getList());
                }
                monthRiliView.setList(mDateList);
                if (isFirst == false && isVisible == true) {
                    if (year == theYear && month == theMonth && today != null) {
                        dayKeBiaoOnClick.onTheOneDayDate(today);
                        if (monthRiliView != null) {
                            monthRiliView.setselectedDay(today);
                        }
                    }

                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 页面可见性变化时调用这个方法。
     *
     * @param isVisibleToUser true表示即将显示出来，false表示即将被隐藏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible is recorded on every call, including the first, for the fetch callbacks to
        // read.
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;

        //第一次调用时不执行下面的逻辑
        if (isFirst) {
            // The first call only clears isFirst; nothing is selected. Later calls and fetch
            // results can then select a day.
            isFirst = false;
        } else {
            if (isVisibleToUser) {
                // A date handed over through the static field wins and is cleared at once, so only
                // one visible transition uses it.
                if (TimeTableFragment.selectedDate != null) {
                    monthRiliView.setselectedDay(TimeTableFragment.selectedDate);
                    TimeTableFragment.selectedDate = null;
                } else {
                    // On the live month today is selected, recomputed if it is still null, and
                    // reported only when a callback exists.
                    if (year == theYear && month == theMonth) {
                        if (today == null) {
                            Calendar calendar = Calendar.getInstance();
                            today = sdf.format(calendar.getTime());
                        }
                        if (monthRiliView != null) {
                            if (dayKeBiaoOnClick != null) {
                                dayKeBiaoOnClick.onTheOneDayDate(today);
                            }
                            monthRiliView.setselectedDay(today);
                        }
                    } else {
                        // Other months select the first fetched entry, or the month's first day
                        // when the fetch returned nothing.
                        if (mDateList.size() == 0) {
                            dayKeBiaoOnClick.onTheOneDayDate(theOneDay);
                            monthRiliView.setselectedDay(theOneDay);
                        } else {
                            dayKeBiaoOnClick.onTheOneDayDate(mDateList.get(0).getRiQi());
                            monthRiliView.setselectedDay(mDateList.get(0).getRiQi());
                        }
                    }

                }

            } else {
                //当前fragment不可见时刷新日历视图
                if (monthRiliView != null) {
                    // Hidden pages only redraw; selection is left alone.
                    monthRiliView.setInvalidate();
                }


            }
        }

    }

}
