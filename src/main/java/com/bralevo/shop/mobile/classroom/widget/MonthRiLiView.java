/*
 * Draws a month calendar: a weekday header starting on Monday, then a grid of hangNum rows by 7
 * columns whose cells run day by day from a first date set by setCalendar, with a circle on the
 * selected day and a numbered badge for each list entry. setCalendar fixes the month, the row
 * count and the grid start, then requests layout; onMeasure derives every size from the width;
 * onDraw walks the grid with a cursor calendar. A tap picks its cell on ACTION_DOWN, and on
 * ACTION_UP the cell is turned back into a date, reported as text and remembered so onDraw keeps
 * it circled.
 */
package com.bralevo.shop.mobile.classroom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bralevo.shop.mobile.classroom.communication_module.bean.MontDate;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.StringLinUtils;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthRiLiView extends View {
    private String TAG = "MonthRiLiView";

    private float mLastX;
    private float mLastY;
    /**
     * Stays true from ACTION_DOWN until a move drifts more than 20 px from the down point;
     * ACTION_UP counts as a tap only while it is true.
     */
    private boolean isClick;//判断是否是触摸事件
    /**
     * Column 0-6 of the cell under the latest ACTION_DOWN, set together with n (the row) by
     * getSelectedDateByCoor; both are -1 when the touch missed the grid.
     */
    private int m = -1;//记录x坐标
    private int n = -1;//记录y坐标
    /**
     * Starts at -2, no cell, so that the first tap on any cell differs from the last selection.
     */
    private int lastN = -2;//上一个选择
    private int lastM = -2;//上一个选择
    /**
     * Set once a tap has picked a cell, and only then does onDraw circle the cell at lastM/lastN;
     * setselectedDay and setInvalidate clear it.
     */
    private boolean isLastClick = false;
    OnItemClickListener onItemClickListener;

    private float mViewWidth;//宽
    private float mViewHeight;//高
    private int hangNum;//行数
    private float topHeight;//顶部的日期高度
    float geziWidth;//单元格宽
    float geziHeight;//单元格高
    private float mTextSize = 40;//日期字体大小
    private float mTextKcSize = 40;//课次字体大小
    Paint mPaint;//画笔
    Paint mPaint_side;
    Paint mPaint_tip;
    String[] weekdayNames = {"一", "二", "三", "四", "五", "六", "日"};
    /**
     * After setCalendar this holds the first grid date, not the date passed in: the 1st of the
     * month moved back lastMonthDay days.
     */
    private Calendar calendar;//出入的日期
    /**
     * Cursor that is reset to calendar at the start of each onDraw and advanced one day per cell.
     */
    private Calendar calendarCopy;
    /**
     * Last day of the shown month: dates after it are drawn grey, and its month tells in-month
     * cells from those of neighbouring months.
     */
    private Calendar calendarCopyTotal;
    private Calendar calendarCopy2;
    private Calendar toDayCalendar;//当日日期
    private int today;//今日
    private int todayMonth;//今月
    private int todayYear;//今年
    private int totalDate;//当月总天数
    /**
     * Count of cells before the 1st of the month; day d sits at grid index d - 1 + lastMonthDay,
     * and both day/cell conversions rely on this.
     */
    private int lastMonthDay;//当月第一天是星期几
    private int upDate;
    /**
     * Set by setCalendar when the passed date, time of day included, is later than the moment of
     * the call; isLast is always its opposite.
     */
    boolean isNext;//下一月
    boolean isLast;//上一月

    private int monthYear;//月视图年
    private int monthMonth;//月视图月
    private int monthday;//月视图日


    private int colorMain = Color.WHITE;//底色
    private int color_stroke = Color.RED;
    private int color_gone_date = Color.LTGRAY;//过去日期
    private int color_date = 0xff666666;//日历数字颜色
    private int color_date_theme = getResources().getColor(R.color.white);
    private int select = getResources().getColor(R.color.theme);//选中颜色
    private int tip_color = getResources().getColor(R.color.white);
    private int color_date_bg = 0xfff5f5f5;//背景色
    private int color_selected = 0xffebf3ef;//选中日期

    private int borderSize = 20;//边框
    private int paddingSize = 2;//内部


    private List<MontDate.ListBean> mList = new ArrayList<>();

    public MonthRiLiView(Context context) {
        super(context);
        init();
    }

    public MonthRiLiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void init() {
        calendarCopy2 = Calendar.getInstance();
        colorMain = getResources().getColor(R.color.white);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.RED);

        mPaint_tip = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint_tip.setStyle(Paint.Style.FILL);
        mPaint_tip.setTextAlign(Paint.Align.CENTER);

        mPaint_side = new Paint();
        mPaint_side.setStyle(Paint.Style.STROKE);
        mPaint_side.setColor(tip_color);
        mPaint_side.setStrokeWidth(4);
        mPaint_side.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(colorMain);
        canvas.drawRect(0f, 0f, mViewWidth, mViewHeight, mPaint);//画背景
        mPaint.setColor(color_stroke);
        mPaint.setColor(Color.parseColor("#f6f6f6"));
        canvas.drawRect(0f, 0f, mViewWidth, topHeight, mPaint);
        for (int i = 0; i < 7; i++) {
            // Columns 5 and 6 are Saturday and Sunday in weekdayNames, so the weekend headers get
            // the select colour.
            if (i == 5 || i == 6) {
                mPaint.setColor(select);
            } else {
                mPaint.setColor(Color.parseColor("#333333"));
            }
            float x = geziWidth / 2 + geziWidth * i + borderSize;
            canvas.drawText(weekdayNames[i], x, (topHeight + mTextSize) / 2, mPaint);
        }
        mPaint.setColor(color_selected);
        // A pending selectedDay is turned into a cell once and then cleared, so later redraws keep
        // using selectedX/selectedY; for example, day 10 with lastMonthDay 3 gives index 12, which
        // is row 1, column 5.
        if (selectedDay != -1) {
            selectedY = (selectedDay + lastMonthDay - 1) / 7;
            selectedX = (selectedDay + lastMonthDay - 1) % 7;
            selectedDay = -1;
        }
        Paint.FontMetricsInt fmi_text = mPaint.getFontMetricsInt();
        int fontHeight = (fmi_text.ascent + fmi_text.descent) / 2;
        if (calendar != null && calendarCopy != null) {
            // Each draw restarts the cursor at the first cell, so with the advance at the end of
            // the loop, cell i shows calendar plus i days.
            calendarCopy.setTime(calendar.getTime());
            for (int i = 0; i < hangNum * 7; i++) {
                float x = geziWidth / 2 + geziWidth * (i % 7) + borderSize;
                float y = topHeight + geziHeight / 2 - fontHeight * 2 + geziHeight * (i / 7) - mTextSize / 4;
                float bgX = i % 7;
                float bgY = i / 7;
                painBackground(canvas, bgX, bgY);
                // Today's cell shows 今天 in place of its number. It gets the circle when selected,
                // the select colour when the shown month is today's month, and a plain grey number
                // when it only appears as a neighbouring month's cell.
                if (calendarCopy.get(Calendar.YEAR) == todayYear
                        && calendarCopy.get(Calendar.MONTH) == todayMonth
                        && calendarCopy.get(Calendar.DAY_OF_MONTH) == today
                ) {
                    if (bgX == selectedX && bgY == selectedY || lastN == bgY && lastM == bgX && isLastClick) {
                        painSelete(canvas, bgX, bgY);
                        mPaint.setColor(color_date_theme);
                        canvas.drawText("今天", x, y, mPaint);
                    } else {
                        if (calendarCopy.get(Calendar.YEAR) == monthYear
                                && calendarCopy.get(Calendar.MONTH) == monthMonth
                        ) {
                            mPaint.setColor(select);//
                            canvas.drawText("今天", x, y, mPaint);
                        } else {
                        mPaint.setColor(color_gone_date);//
                        canvas.drawText("" + calendarCopy.get(Calendar.DAY_OF_MONTH), x, y, mPaint);
                        }
                    }
                } else {
                    // For dates after today: days past the month's end are grey; days of the shown
                    // month use the normal colour or the circle; leading days of an earlier month
                    // are grey.
                    if (calendarCopy.after(toDayCalendar)) {
                        if (calendarCopy.after(calendarCopyTotal)) {//超过当月月底
                            mPaint.setColor(color_gone_date);//
                            canvas.drawText("" + calendarCopy.get(Calendar.DAY_OF_MONTH), x, y, mPaint);
                        } else {
                            if (calendarCopyTotal.get(Calendar.MONTH) == calendarCopy.get(Calendar.MONTH)) {
                                if (bgX == selectedX && bgY == selectedY || lastN == bgY && lastM == bgX && isLastClick) {
                                    painSelete(canvas, bgX, bgY);
                                    mPaint.setColor(color_date_theme);
                                } else {
                                    mPaint.setColor(color_date);
                                }
                            } else {
                                mPaint.setColor(color_gone_date);
                            }
                            canvas.drawText("" + calendarCopy.get(Calendar.DAY_OF_MONTH), x, y, mPaint);
                        }
                    } else {
                        // Dates before today are grey, but those in the shown month can still
                        // carry the selection circle.
                        if (calendarCopyTotal.get(Calendar.MONTH) == calendarCopy.get(Calendar.MONTH)) {
                            if (bgX == selectedX && bgY == selectedY || lastN == bgY && lastM == bgX && isLastClick) {
                                painSelete(canvas, bgX, bgY);
                                mPaint.setColor(color_date_theme);
                            } else {
                                mPaint.setColor(color_gone_date);//
                            }
                            canvas.drawText("" + calendarCopy.get(Calendar.DAY_OF_MONTH), x, y, mPaint);
                        } else {
                            mPaint.setColor(color_gone_date);//
                            canvas.drawText("" + calendarCopy.get(Calendar.DAY_OF_MONTH), x, y, mPaint);
                        }
                    }
                }
                calendarCopy.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        ///小红点
        if (mList != null && mList.size() != 0) {
            for (int i = 0; i < mList.size(); i++) {
                // Within today's month a badge is active only for today or later; for any other
                // month isNext decides for every badge.
                if (monthYear == todayYear && monthMonth == todayMonth) {//月视图年月等于当年月
                    // Rebuilds the entry's day of month from its cell: index (weekOfMonth-1)*7 +
                    // dayOfWeek, minus lastMonthDay, plus 1. For example, dayOfWeek 3, weekOfMonth
                    // 2 and lastMonthDay 2 give 9.
                    if ((((mList.get(i).getDayOfWeek() + 1) + (mList.get(i).getWeekOfMonth() - 1) * 7) - lastMonthDay) == today) {
                        mPaint.setColor(color_date);
                        mPaint_tip.setColor(select);
                    } else if (((mList.get(i).getDayOfWeek() + 1) + (mList.get(i).getWeekOfMonth() - 1) * 7 - lastMonthDay) > today) {
                        mPaint.setColor(color_date);
                        mPaint_tip.setColor(select);
                    } else {
                        mPaint.setColor(color_gone_date);
                        mPaint_tip.setColor(color_gone_date);
                    }
                } else {
                    if (isNext) {
                        mPaint.setColor(color_date);
                        mPaint_tip.setColor(select);
                    } else {
                        mPaint.setColor(color_gone_date);
                        mPaint_tip.setColor(color_gone_date);
                    }
                }
                float x = geziWidth * mList.get(i).getDayOfWeek() + geziWidth / 2 + borderSize;
                float y = topHeight + geziHeight / 2 - fontHeight + geziHeight * (mList.get(i).getWeekOfMonth() - 1) + mTextSize / 3;
                painTip(canvas, mList.get(i).getDayOfWeek(), mList.get(i).getWeekOfMonth() - 1, "" + mList.get(i).getKeCiZongShu());
            }


        }
    }

    /**
     * A day of month waiting to be placed in the shown month; onDraw converts it into
     * selectedX/selectedY on its next pass and resets it to -1.
     */
    int selectedDay = -1;
    int selectedX = -1;
    int selectedY = -1;

    /**
     * 绘画选择物
     *
     * @param canvas
     * @param bgX
     * @param bgY
     */
    private void painSelete(Canvas canvas, float bgX, float bgY) {
        mPaint.setColor(select);
        // The centre works out to geziWidth*bgX + geziWidth/2 + 20.5 and the cell's vertical
        // middle, next to the day text's x. For example, 100 px cells in column 2 give 270.5
        // against 270. The radius is 21 dp.
        canvas.drawCircle((geziWidth * bgX + geziWidth + 17 + (24 + geziWidth * bgX)) / 2, (geziHeight * bgY + topHeight + geziHeight - 4 + (geziHeight * bgY + topHeight + 4)) / 2, APPUtil.dp2px(getContext(), 42) / 2, mPaint);//circle
    }

    /**
     * 绘画背景
     */
    private void painBackground(Canvas canvas, float bgX, float bgY) {
        mPaint.setColor(color_date_theme);
        // The rectangle spans from geziWidth*bgX + 22 to the next column's start + 19, leaving 3
        // px between cells side by side and none between rows.
        canvas.drawRect(geziWidth * bgX + 22, geziHeight * bgY + topHeight, geziWidth * bgX + geziWidth + 19, geziHeight * bgY + topHeight + geziHeight, mPaint);//背景
    }

    /**
     * 绘画小点
     */
    private void painTip(Canvas canvas, float bgX, float bgY, String tip) {
        mPaint.setTextSize(mTextKcSize);
        // The badge circle has radius 8 dp; its right side meets the cell background's right edge
        // and its top sits 2 px below the cell top. The count is centred in it, and a ring 2 px
        // wider is stroked over it.
        canvas.drawCircle(geziWidth * bgX + geziWidth + 19 - APPUtil.dp2px(getContext(), 8), geziHeight * bgY + topHeight + 2 + APPUtil.dp2px(getContext(), 8), APPUtil.dp2px(getContext(), 8), mPaint_tip);//circle
        mPaint.setColor(tip_color);
        canvas.drawText(tip, geziWidth * bgX + geziWidth + 19 - APPUtil.dp2px(getContext(), 8), geziHeight * bgY + topHeight + 2 + APPUtil.dp2px(getContext(), 8) + mTextKcSize / 2 - 0.5f, mPaint);//课次
        canvas.drawCircle(geziWidth * bgX + geziWidth + 19 - APPUtil.dp2px(getContext(), 8), geziHeight * bgY + topHeight + 2 + APPUtil.dp2px(getContext(), 8), APPUtil.dp2px(getContext(), 8) + 2, mPaint_side);//小点的圈
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = true;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                isClick = true;
                // The cell comes from the down point only; where the finger lifts does not change
                // it.
                getSelectedDateByCoor(mLastX, mLastY);
                break;
            case MotionEvent.ACTION_UP:
                if (isClick) {
                    if (onItemClickListener != null) {
                        // A touch outside the cells, or the already selected cell tapped again,
                        // reports nothing.
                        if (n != -1 && (m != lastM || n != lastN)) {//判断是否一个点
                            if (calendar != null && calendarCopy2 != null) {
                                isLastClick = true;
                                selectedDay = -1;
                                calendarCopy2.setTime(calendar.getTime());
                                // Cell (n, m) is n*7 + m days after the first grid date, so row 1,
                                // column 3 is 10 days later.
                                calendarCopy2.add(Calendar.DATE, (n * 7 + m));
                                // The date is reported as year-month-day with a 1-based month and
                                // no zero padding. Only a cell of the shown month triggers
                                // invalidate here; a neighbouring-month cell is still remembered
                                // and reported.
                                if (calendarCopy2.get(Calendar.YEAR) == monthYear
                                        && calendarCopy2.get(Calendar.MONTH) == monthMonth) {
                                    lastM = m;
                                    lastN = n;
                                    selectedX = -1;
                                    selectedY = -1;
                                    onItemClickListener.OnItemClick(calendarCopy2.get(Calendar.YEAR) + "-" + (calendarCopy2.get(Calendar.MONTH) + 1) + "-" + calendarCopy2.get(calendar.DAY_OF_MONTH));
                                    invalidate();
                                } else {
                                    lastM = m;
                                    lastN = n;
                                    selectedX = -1;
                                    selectedY = -1;
                                    onItemClickListener.OnItemClick(calendarCopy2.get(Calendar.YEAR) + "-" + (calendarCopy2.get(Calendar.MONTH) + 1) + "-" + calendarCopy2.get(calendar.DAY_OF_MONTH));
                                }
                            }
                        }
                    }
                    isClick = false;
                } else {
                    ret = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                double distance = Math.sqrt((mLastX - x) * (mLastX - x) + (mLastY - y) * (mLastY - y));
                // Drifting more than 20 px from the down point cancels the tap and returns false;
                // coming back within 20 px makes it a tap again.
                if (distance > 20.0) {
                    isClick = false;
                    ret = false;
                } else {
                    isClick = true;
                }
                break;
            default:
                ret = super.onTouchEvent(event);
                break;
        }
        return ret;
    }

    private void getSelectedDateByCoor(float x, float y) {
        // Touches in the header, below the last row or in the side borders give m = n = -1.
        if (y > topHeight && y < topHeight + hangNum * geziHeight
                && x > borderSize && x < borderSize + 7 * geziWidth) {
            // Truncation picks the cell: with 100 px cells, x = 275 gives column (275 - 20) / 100
            // = 2.
            m = (int) ((x - borderSize) / geziWidth);
            n = (int) ((y - topHeight) / geziHeight);
        } else {
            m = -1;
            n = -1;
        }
    }


    /**
     * 计算控件的高，宽
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        // Every size follows from the width; 40 px is two borders of 20. For example, 740 px gives
        // cells 100 wide and 90 high, a header of about 81.7, date text of 30 and badge text of
        // 18.
        geziWidth = (mViewWidth - 40) / 7.0f;
        topHeight = ((float) 92 * mViewWidth / (float) 750) * 9 / 10;
        geziHeight = geziWidth * 9 / 10;
        // The parent's height spec is ignored; before setCalendar hangNum is 0, so only the header
        // plus 1 px is measured, and setCalendar therefore calls requestLayout.
        mViewHeight = hangNum * geziHeight + topHeight + 1;
        mTextSize = geziWidth * 3.0f / 10;
        mTextKcSize = geziHeight / 5;
        setMeasuredDimension((int) mViewWidth, (int) mViewHeight);
    }

    /**
     * 设置显示月份
     *
     * @param dar
     */
    public void setCalendar(Calendar dar) {
        this.calendar = Calendar.getInstance();
        this.calendarCopy = Calendar.getInstance();
        this.calendarCopyTotal = Calendar.getInstance();
        this.toDayCalendar = Calendar.getInstance();
        this.calendar.setTime(dar.getTime());
        if (calendar.after(toDayCalendar)) {
            isNext = true;
            isLast = false;
        } else {
            isLast = true;
            isNext = false;
        }
        monthYear = calendar.get(Calendar.YEAR);
        monthMonth = calendar.get(Calendar.MONTH);
        monthday = calendar.get(Calendar.DAY_OF_MONTH);
        todayYear = toDayCalendar.get(Calendar.YEAR);
        todayMonth = toDayCalendar.get(Calendar.MONTH);
        today = toDayCalendar.get(Calendar.DAY_OF_MONTH);
        // The month length, last-day bound and row count are read while calendar still holds the
        // passed date, before it is rewound to the grid start.
        totalDate = calendar.getActualMaximum(Calendar.DATE);
        calendarCopyTotal.setTime(calendar.getTime());
        calendarCopyTotal.set(Calendar.DAY_OF_MONTH, totalDate);
        hangNum = StringLinUtils.hangNum(calendarCopyTotal);
        this.calendar.set(Calendar.DAY_OF_MONTH, 1);
        lastMonthDay = StringLinUtils.up_date(this.calendar);
        this.calendar.add(Calendar.DAY_OF_MONTH, -lastMonthDay);
        requestLayout();
        invalidate();
    }

    public void setList(List<MontDate.ListBean> keBiaoBeanList) {
        mList.clear();
        // Replaces the badge entries with the given list's items; an empty list removes every
        // badge.
        mList.addAll(keBiaoBeanList);
        invalidate();
    }

    /**
     * 设置选取日期
     */
    public void setselectedDay(String day) {
        // Only the third dash-separated part is used, as a day of the month being shown, so the
        // year and month are ignored. Any input first clears the tapped-cell selection. A string
        // without exactly three parts selects nothing, and a non-numeric day makes parseInt throw
        // NumberFormatException.
        String[] strDate = day.split("-");
        isLastClick = false;
        selectedX = -1;
        selectedY = -1;
        lastN = -2;
        lastM = -2;
        if (strDate.length == 3) {
            selectedDay = Integer.parseInt(strDate[2]);
            invalidate();
        }
    }

    /**
     * 清除选中日期，刷新
     */
    public void setInvalidate() {
        // Clears the tapped-cell and placed-day highlights, but leaves selectedDay alone, so a day
        // set by setselectedDay and not yet drawn is still selected on the next draw.
        isLastClick = false;
        selectedX = -1;
        selectedY = -1;
        lastN = -2;
        lastM = -2;
        invalidate();
    }


    /**
     * Receives the tapped date as year-month-day text.
     */
    public interface OnItemClickListener {
        void OnItemClick(String today);
    }

}
