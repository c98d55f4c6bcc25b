/*
 * A full-screen popup that gathers course filter choices from three radio groups (time, payment,
 * open) and a typed start and end date split across six text fields, then hands them to a
 * YbmFilterCallBack as one ResultEntity when the confirm button is pressed. The radio listener and
 * the text watcher share isClean and current_rb to keep the time group and the date fields
 * exclusive: picking a specific time empties the fields, and typing into any field moves the time
 * group back to "all time". The constructor runs initViews before initEvents, because the default
 * checks in initEvents fire onCheckedChanged and so set upTime, State and sale to their starting
 * values.
 */
package com.bralevo.shop.mobile.classroom.ui.popupwindow.course;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.bralevo.shop.mobile.classroom.communication_module.bean.ResultEntity;
import com.bralevo.shop.mobile.classroom.communication_module.view.GridViewLin;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm.YbmFilterCallBack;
import com.bralevo.shop.mobile.yd.R;

import java.text.SimpleDateFormat;

public class CourseFilterPopwindow extends PopupWindow implements View.OnClickListener, TextWatcher, RadioGroup.OnCheckedChangeListener {

    private RadioGroup mRg_time,mRg_payment,mRg_open;
    /**
     * Time code sent to the callback: "-1" for all time, "1", "2" or "3" for the other time
     * buttons.
     */
    private String upTime = "";
    /**
     * Filled in onClick only when all six date fields are non-empty. It is reset to empty by any
     * time choice, so a typed range and a time choice are not both sent.
     */
    private String startTime = "";
    private String endTime = "";
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private GridViewLin mGv_state;
    /**
     * Stays null until initEvents checks rb_open_all, which sets it to empty; then "1" or "0" for
     * the other open buttons.
     */
    private String sale;
    private Context context;
    private YbmFilterCallBack callBack;
    /**
     * Payment code sent to the callback: empty for all, "1" for yes, "0" for no.
     */
    private String State = "";
    /**
     * True only while onCheckedChanged is emptying the date fields. afterTextChanged sets it back
     * to false once every field is empty, so later typing is treated as user input again.
     */
    private boolean isClean = false;
    /**
     * Holds the last checked id from the time group. It is put back on the time group
     * while the date fields are being cleared.
     */
    private int current_rb = -1;

    private EditText ybm_filter_year1_edt;
    private EditText ybm_filter_month1_edt;
    private EditText ybm_filter_day1_edt;
    private EditText ybm_filter_year2_edt;
    private EditText ybm_filter_month2_edt;
    private EditText ybm_filter_day2_edt;
    private Button mBtn_commit;

    public CourseFilterPopwindow(Context context, YbmFilterCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.course_filter_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x99000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);
        initViews(view);
        initEvents();
    }

    private void initViews(View view) {
        mRg_time = (RadioGroup) view.findViewById(R.id.rg_time);
        mRg_payment = (RadioGroup) view.findViewById(R.id.rg_payment);
        mRg_open = (RadioGroup) view.findViewById(R.id.rg_open);
        ybm_filter_year1_edt = (EditText) view.findViewById(R.id.ybm_filter_year1_edt);
        ybm_filter_month1_edt = (EditText) view.findViewById(R.id.ybm_filter_month1_edt);
        ybm_filter_day1_edt = (EditText) view.findViewById(R.id.ybm_filter_day1_edt);

        ybm_filter_year2_edt = (EditText) view.findViewById(R.id.ybm_filter_year2_edt);
        ybm_filter_month2_edt = (EditText) view.findViewById(R.id.ybm_filter_month2_edt);
        ybm_filter_day2_edt = (EditText) view.findViewById(R.id.ybm_filter_day2_edt);
        mGv_state = (GridViewLin) view.findViewById(R.id.gv_state);

        mBtn_commit = (Button) view.findViewById(R.id.ybm_filter_sureBtn);

        ybm_filter_year1_edt.addTextChangedListener(this);
        ybm_filter_month1_edt.addTextChangedListener(this);
        ybm_filter_day1_edt.addTextChangedListener(this);
        ybm_filter_year2_edt.addTextChangedListener(this);
        ybm_filter_month2_edt.addTextChangedListener(this);
        ybm_filter_day2_edt.addTextChangedListener(this);

    }

    private void initEvents() {

        mRg_time.setOnCheckedChangeListener(this);
        mRg_payment.setOnCheckedChangeListener(this);
        mRg_open.setOnCheckedChangeListener(this);
        // Checking the defaults here runs onCheckedChanged on the listener registered just above,
        // which sets upTime to "-1", State to empty and sale to empty.
        mRg_time.check(R.id.rb_time_all);
        mRg_payment.check(R.id.rb_pay_all);
        mRg_open.check(R.id.rb_open_all);
        mBtn_commit.setOnClickListener(this);
    }

    /**
     * Shows the popup under the anchor when hidden and dismisses it when shown, so the same call
     * toggles it.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAsDropDown(parent, 0, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any time choice except "all time" empties the six date fields and the typed range.
        // Each setText fires afterTextChanged while isClean is true.
        if (group == mRg_time && checkedId!= R.id.rb_time_all){
            isClean = true;
            current_rb = checkedId;
            startTime = "";
            endTime = "";
            ybm_filter_day1_edt.setText("");
            ybm_filter_day2_edt.setText("");
            ybm_filter_month1_edt.setText("");
            ybm_filter_month2_edt.setText("");
            ybm_filter_year1_edt.setText("");
            ybm_filter_year2_edt.setText("");
        }
        switch (checkedId) {
            // This case resets startTime and endTime. The other time choices reset them in the
            // clearing block above.
            case R.id.rb_time_all:
                upTime = "-1";
                startTime = "";
                endTime = "";
                break;
            case R.id.rb_time_yesterday:
                upTime = "1";
                break;
            case R.id.rb_time_qianri:
                upTime = "2";
                break;
            case R.id.rb_time_week:
                upTime = "3";
                break;
            case R.id.rb_pay_all:
                State = "";
                break;
            case R.id.rb_pay_yes:
                State = "1";
                break;
            case R.id.rb_pay_no:
                State = "0";
                break;
            case R.id.rb_open_all:
                sale = "";
                break;
            case R.id.rb_open_yes:
                sale = "1";
                break;
            case R.id.rb_open_no:
                sale = "0";
                break;
            default:
                break;
        }
    }

    /**
     * Reads the six fields, builds the range only when all of them are filled, reports the current
     * codes to the callback when it is set, and closes the popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ybm_filter_sureBtn:
                String year1 = ybm_filter_year1_edt.getText().toString().trim();
                String month1 = ybm_filter_month1_edt.getText().toString().trim();
                String day1 = ybm_filter_day1_edt.getText().toString().trim();
                String year2 = ybm_filter_year2_edt.getText().toString().trim();
                String month2 = ybm_filter_month2_edt.getText().toString().trim();
                String day2 = ybm_filter_day2_edt.getText().toString().trim();

                if (!TextUtils.isEmpty(year1) && !TextUtils.isEmpty(year2) && !TextUtils.isEmpty(month1) && !TextUtils.isEmpty(month2) && !TextUtils.isEmpty(day1) && !TextUtils.isEmpty(day2)) {
                    // Values from 1 to 9 get a leading zero: month 3 and day 7 become "03" and
                    // "07", while 12 or 0 stay as typed and the year is never padded.
                    // Integer.parseInt throws NumberFormatException if a field holds text that is
                    // not a whole number.
                    if (Integer.parseInt(month1) > 0 && Integer.parseInt(month1) <= 9) {
                        month1 = "0" + month1;
                    }
                    if (Integer.parseInt(day1) > 0 && Integer.parseInt(day1) <= 9) {
                        day1 = "0" + day1;
                    }
                    if (Integer.parseInt(month2) > 0 && Integer.parseInt(month2) <= 9) {
                        month2 = "0" + month2;
                    }
                    if (Integer.parseInt(day2) > 0 && Integer.parseInt(day2) <= 9) {
                        day2 = "0" + day2;
                    }
                    startTime = year1 + "-" + month1 + "-" + day1;
                    endTime = year2 + "-" + month2 + "-" + day2;
                }
                // If any date field was empty, startTime and endTime keep whatever they last held.
                if (callBack != null) {
                    callBack.filterCall(new ResultEntity(upTime, startTime, endTime, State, sale));
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // When every field is empty, clearing is over and isClean goes back to false.
        if(ybm_filter_year1_edt.getText().length()<=0&&ybm_filter_month1_edt.getText().length()<=0&&ybm_filter_day1_edt.getText().length()<=0
                &&ybm_filter_day2_edt.getText().length()<=0&&ybm_filter_month2_edt.getText().length()<=0&&ybm_filter_year2_edt.getText().length()<=0){
            isClean = false;
        }else{
            // A non-empty field while clearing means onCheckedChanged has not finished, so the
            // chosen time button is kept. Otherwise the user typed a date, and checking
            // rb_time_all makes onCheckedChanged set upTime to "-1" and empty startTime and
            // endTime.
            if(isClean){
                mRg_time.check(current_rb);
            }else{
                mRg_time.check(R.id.rb_time_all);
            }

        }
    }
}
