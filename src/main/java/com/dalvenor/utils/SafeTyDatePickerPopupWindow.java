/*
 * Full-screen popup that lets the user page through months in a calendar and confirm a single date
 * no later than today. The constructor inflates the layout, then initView binds views and styles
 * the window, then initData sets today's date and the click rule. That order is required because
 * initData uses the views that initView finds. A valid day click stores the date in the static
 * APPUtil.selectDate. The confirm button reports that date, or today if none is set, through the
 * callback as yyyy-MM-dd before dismissing.
 */
package com.dalvenor.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvenor.widget.CalendarViewTwo;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.yd.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SafeTyDatePickerPopupWindow extends PopupWindow implements View.OnClickListener {
	private TextView mCurrentYearTxt;
	private TextView mCurrentMonthTxt;
	private CalendarViewTwo mCalendarViewTwo;
	private SafeTyDatePickerCallBack mSafeTyDatePickerCallBack;
	private TextView mCalendarSure;
	/**
	 * The yyyy-MM-dd string sent when APPUtil.selectDate is null; it starts as today and is
	 * updated on each accepted day click.
	 */
	private String now;
	/**
	 * Captured once in initData, including the time of day, and used as the cutoff for rejecting
	 * dates.
	 */
	private  Date curDate;// 获取当前日期
	private SimpleDateFormat format;
	private Context mContext;  
    public SafeTyDatePickerPopupWindow(Context context, SafeTyDatePickerCallBack safeTyDatePickerCallBack) {
		super(context);  
		mContext=context;
		mSafeTyDatePickerCallBack=safeTyDatePickerCallBack;
        View mView = View.inflate(context, R.layout.dialog_safety_datepicker, null);  
         initView(mView);
         initData();
      
    }  
    
    public void initView(View view) {
		
    	 mCurrentYearTxt=(TextView) view.findViewById(R.id.current_year_txt);
    	 mCurrentMonthTxt=(TextView) view.findViewById(R.id.current_month_txt);
    	 mCalendarViewTwo=(CalendarViewTwo) view.findViewById(R.id.calendarViewTwo);  
    	 mCalendarSure=(TextView) view.findViewById(R.id.calendar_sure);
         
         view.findViewById(R.id.btn_premonth).setOnClickListener(this);
         view.findViewById(R.id.btn_nextmonth).setOnClickListener(this);
         view.findViewById(R.id.calendar_sure).setOnClickListener(this);
         
         //设置PopupWindow的View  
         this.setContentView(view);  
         //设置PopupWindow弹出窗体的宽  
         this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);  
         //设置PopupWindow弹出窗体的高  
         this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);  
         //设置PopupWindow弹出窗体可点击  
         this.setFocusable(true);  
         //设置PopupWindow弹出窗体动画效果  
         this.setAnimationStyle(R.style.AnimTop);    
         //实例化一个ColorDrawable颜色为半透明  
         ColorDrawable dw = new ColorDrawable(0xb0000000);  
         //设置PopupWindow弹出窗体的背景  
         this.setBackgroundDrawable(dw);  
	}    
    
    public  void initData(){
		
    
		format = new SimpleDateFormat("yyyy-MM-dd");  
		
		mCalendarViewTwo.setClickable(true);
		mCalendarViewTwo.setSelectMore(false); //是否开启多选
		  curDate = new Date(System.currentTimeMillis());// 获取当前日期
		   now = format.format(curDate);
		   // getYearAndmonth must return text with a dash between year and month, or the index
		   // reads below fail.
		   String[] ya = mCalendarViewTwo.getYearAndmonth().split("-");
		   
        mCurrentYearTxt.setText(ya[0] + "");
        mCurrentMonthTxt.setText(ya[1]+"");
        
         
		mCalendarViewTwo.setOnItemClickListener(new CalendarViewTwo.OnItemClickListener() {
			
			@Override
			public void OnItemClick(Date selectedStartDate,Date selectedEndDate, Date downDate) {
				// A date after the instant held in curDate disables the confirm button. No date
				// can then be confirmed until an allowed day is clicked again.
				if(downDate.after(curDate)){
					mCalendarSure.setClickable(false);
					Toast.makeText(mContext, "只能查看早于今天的考勤信息", Toast.LENGTH_SHORT).show();
				}else{
					now = format.format(downDate);
					
					
					APPUtil.selectDate=downDate;
					mCalendarSure.setClickable(true);
				}
			
			}
		});
	
		
	}
    
    
    @Override
    public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_premonth:// 上个月
			String[] l = mCalendarViewTwo.clickLeftMonth().split("-");
			mCurrentYearTxt.setText(l[0] + "");
			mCurrentMonthTxt.setText(l[1] + "");
			break;
		case R.id.btn_nextmonth:// 下个月
			String[] r = mCalendarViewTwo.clickRightMonth().split("-");
			mCurrentYearTxt.setText(r[0] + "");
			mCurrentMonthTxt.setText(r[1] + "");
			break;
		case R.id.calendar_sure:// 如果不手动选择日期 默认当天
			
			
			// APPUtil.selectDate is static and not reset here, so a date accepted in an earlier
			// popup is still used unless the user picks another.
			if(APPUtil.selectDate==null){
				mSafeTyDatePickerCallBack.getDate(now);
			}else{
				mSafeTyDatePickerCallBack.getDate(format.format(APPUtil.selectDate));
			}
			dismiss();
			break;
		}
	}

}
