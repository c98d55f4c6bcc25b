/*
 * Lets a teacher pick a new date and time for a lesson and submit the change. onCreate binds the
 * views, then initData reads the original lesson ids, keShi and the selected students from the
 * launching Intent, and initCrol wires the submit button and list taps. Tapping the new-time row
 * opens a date picker. An accepted time resets any pending choice and queries the server for the
 * teacher's slots on that date. Tapping a list row of type 1 toggles it as the chosen slot, which
 * overrides the picked time. Submit sends the time, the student ids and keTangId; on success the
 * result returns with RESULT_OK.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bralevo.shop.mobile.classroom.adapter.TiaoKeTeacherTimeAdapter;
import com.bralevo.shop.mobile.classroom.domain.KeciDetails;
import com.bralevo.shop.mobile.classroom.domain.SelectedStudentEntity;
import com.bralevo.shop.mobile.classroom.domain.TiaoKeJiaoShiEntity;
import com.bralevo.shop.mobile.classroom.domain.TiaoKeTeacherTime;
import com.bralevo.shop.mobile.classroom.domain.TiaoKeTeacherTimeDetail;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DateTimeFormatUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringLinUtils;
import com.bralevo.shop.mobile.classroom.widget.customdatepicker.CustomDatePicker;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class TiaoKeTimeAdjustPlanActivity extends UIFragmentActivity {

    @BindView(R.id.tv_tiaoke_original_time)
    TextView tv_tiaoke_original_time;

    @BindView(R.id.tv_tiaoke_new_time)
    TextView tv_tiaoke_new_time;

    @BindView(R.id.ll_tiaoke_new_time)
    LinearLayout ll_tiaoke_new_time;

    @BindView(R.id.lv_teacher_time)
    ListView lv_teacher_time;

    @BindView(R.id.iv_no_kecheng)
    ImageView iv_no_kecheng;

    @BindView(R.id.tv_no_kecheng)
    TextView tv_no_kecheng;

    @BindView(R.id.title_right_btn)
    Button title_right_btn;

    @BindView(R.id.left_button)
    Button left_button;

    /**
     * Recreated on every tap of the new-time row.
     */
    private CustomDatePicker customDatePicker;

    /**
     * Set in initDatePicker; queryTeacherTime runs only from the picker callback, so the field is
     * already set there.
     */
    private SimpleDateFormat sdf;

    /**
     * Replaced by the Intent extra in initData; JoiningTogetherStudentId and passTime read its
     * list.
     */
    private SelectedStudentEntity selectedStudentEntity = new SelectedStudentEntity();

    /**
     * Child ids, each followed by a comma; stays null when no students were passed.
     */
    private String studentId;

    /**
     * The original lesson uuid, sent as yuanErpDaKeBiaoKeCiUuid in both requests.
     */
    private String erpDaKeBiaoKeCiUuid;

    private String keCiId;

    /**
     * Backing list of mAdapter, replaced with a new list on each accepted picker time, so it is
     * null until the first one.
     */
    private List<TiaoKeTeacherTimeDetail> mData;

    private TiaoKeTeacherTimeAdapter mAdapter;

    /**
     * Set when a list row is selected, and emptied on deselect or on a new picker time; sent with
     * the submit request.
     */
    private String newErpDaKeBiaoKeCiUuid;

    /**
     * Same lifecycle as newErpDaKeBiaoKeCiUuid; returned to the caller in the result Intent.
     */
    private String newKeCiId;

    /**
     * The picker time in "yyyy-MM-dd HH:mm" form; submitted when no list row is selected.
     */
    private String firstSelectedTime;

    /**
     * tempDate plus the start time of the selected row; takes priority over firstSelectedTime on
     * submit.
     */
    private String newTime;

    /**
     * The "yyyy-MM-dd" part of firstSelectedTime, reused to build labels and newTime for list
     * rows.
     */
    private String tempDate;

    /**
     * The last picked time, used as the picker's starting position; it starts at the current
     * moment.
     */
    private Date tempTime = new Date();

    private String keShi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_plan);
        // Binding must come before initData and initCrol, which both use the bound views.
        ButterKnife.bind(this);
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
        initCrol();
    }

    private void initCrol() {
        title_right_btn.setVisibility(View.VISIBLE);
        title_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected row wins, then the picker time; if both are empty, nothing has been
                // picked yet and no request is sent.
                String time = newTime;
                if (TextUtils.isEmpty(time)){
                    time = firstSelectedTime;
                }
                if (TextUtils.isEmpty(time)){
                    showToast("请先选择新的上课时间");
                    return;
                }
                passTime(time);
            }
        });

        lv_teacher_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows whose getYeWuLeiXing is 1 toggle; taps on other rows still reach the
                // loop below, which clears every other row's selection.
                if (mData.get(position) != null && mData.get(position).getYeWuLeiXing() == 1){
                    if (mData.get(position).isSelected()){
                        mData.get(position).setSelected(false);
                        // Deselecting rebuilds the label from the picker time, taking the "HH:mm"
                        // after the space in firstSelectedTime.
                        tv_tiaoke_new_time.setText(tempDate +  " " + StringLinUtils.getWeek(tempDate) + " " + firstSelectedTime.split(" ")[1] + " " + keShi);
                        newKeCiId = "";
                        newErpDaKeBiaoKeCiUuid = "";
                        newTime = "";
                    }else {
                        newKeCiId = mData.get(position).getKeCiId();
                        newErpDaKeBiaoKeCiUuid = mData.get(position).getErpDaKeBiaoKeCiUuid();
                        mData.get(position).setSelected(true);
                        // newTime is tempDate, a space and the row's start time, so passTime can
                        // append ":00" just as it does for a picker time.
                        newTime = tempDate + " " + mData.get(position).getQiShiShiJian();
                        tv_tiaoke_new_time.setText(tempDate +  " " + StringLinUtils.getWeek(tempDate) + " " + mData.get(position).getQiShiShiJian() + " " + keShi);
                    }
                }
                // Keeps at most one row selected by clearing every row except the tapped one, then
                // redraws the list.
                int i = 0;
                for (TiaoKeTeacherTimeDetail data : mData) {
                    if (i != position) {
                        data.setSelected(false);
                    }
                    i++;
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取数据
     */
    private void initData() {
        // originalTime is shown only when present; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("originalTime"))){
            tv_tiaoke_original_time.setText(getIntent().getStringExtra("originalTime"));
        }
        keCiId = getIntent().getStringExtra("keCiId");
        keShi = getIntent().getStringExtra("keShi");
        // Cast from a Serializable extra under the key "newKeciDetails".
        selectedStudentEntity = (SelectedStudentEntity) getIntent().getSerializableExtra("newKeciDetails");
        erpDaKeBiaoKeCiUuid = getIntent().getStringExtra("erpDaKeBiaoKeCiUuid");
        JoiningTogetherStudentId();
    }

    /**
     * 多个学生id进行拼接,组成一个id字符串
     */
    public void JoiningTogetherStudentId() {
        // With a null or empty list, studentId stays null.
        if(selectedStudentEntity.getmList() != null && selectedStudentEntity.getmList().size() > 0){
            StringBuffer tStringBuffer = new StringBuffer();
            for (KeciDetails.ListEntity listEntity : selectedStudentEntity.getmList()) {
                // Empty ids are skipped, so children A, (empty) and B give "A,B,".
                if (!TextUtils.isEmpty(listEntity.getHaiZiId())) {
                    tStringBuffer.append(listEntity.getHaiZiId());
                    tStringBuffer.append(",");
                }
            }
            studentId = tStringBuffer.toString();
        }
    }

    /**
     * 选择新的课程时间
     */

    @OnClick(R.id.ll_tiaoke_new_time)
    public void timeSelect(){
        initDatePicker();
    }

    /**
     * 显示课程日期选择器
     */
    private void initDatePicker() {
        // The pattern matches the picker's time strings and the pattern that string2date parses
        // below.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The query runs first; tempTime is updated even when the time is rejected, so the
                // picker reopens at the last choice.
                queryTeacherTime(time);
                tempTime = DateTimeFormatUtil.string2date(time,"yyyy-MM-dd HH:mm");
            }
        }, "1000-01-01 00:00", "2099-12-29 00:00");

        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(true);
        // Opens at tempTime: the current moment on first use, otherwise the last picked time.
        customDatePicker.show(sdf.format(tempTime));
    }

    /**
     * 查询老师是否可以调课
     */
    private void queryTeacherTime(String time) {
        // Compares the chosen time with the current time in the same format; on false, the earlier
        // choices stay untouched.
        if (!DateTimeFormatUtil.compareDate(time,sdf.format(new Date()))){
            showToast("您选择的时间不合理，请重新选择时间");
        }else {
            // Accepting a time discards any row chosen under the previous date.
            firstSelectedTime = time;
            newTime = "";
            newKeCiId = "";
            newErpDaKeBiaoKeCiUuid = "";
            // Splitting "yyyy-MM-dd HH:mm" on the space gives the date at index 0 and "HH:mm" at
            // index 1.
            tempDate = time.split(" ")[0];
            tv_tiaoke_new_time.setText(time.split(" ")[0] + " " + StringLinUtils.getWeek(time.split(" ")[0]) + " " + time.split(" ")[1] + " " + keShi);
            // A fresh list and adapter empty the screen at once, before the request answers.
            mData = new ArrayList<>();
            mAdapter = new TiaoKeTeacherTimeAdapter(this, mData);
            lv_teacher_time.setAdapter(mAdapter);
            RequestParams params = new RequestParams();
            params.put("laoShiId",app.getTokenInfo().getData().getYongHuId());
            // Seconds are appended, so "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd HH:mm:00".
            params.put("time", time + ":00");
            params.put("yuanErpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
            HttpUtil.startHttp(this, HttpUtil.URL_OCCUPIED_TIME, params, new HttpUtil.HttpCallBack() {
                @Override
                public void onOk(JSONObject obj) {
                    TiaoKeTeacherTime tiaoKeTeacherTime = JSON.parseObject(obj.toString(), TiaoKeTeacherTime.class);
                    mData.clear();
                    // A non-zero code, or a zero code with no data, shows the empty-state views
                    // and the server message if there is one.
                    if (tiaoKeTeacherTime.getCode() == 0){
                        if (tiaoKeTeacherTime.getData() != null && !tiaoKeTeacherTime.getData().isEmpty()){
                            mData.addAll(tiaoKeTeacherTime.getData());
                            mAdapter.notifyDataSetChanged();
                            iv_no_kecheng.setVisibility(View.GONE);
                            tv_no_kecheng.setVisibility(View.GONE);
                        }else {
                            iv_no_kecheng.setVisibility(View.VISIBLE);
                            tv_no_kecheng.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(tiaoKeTeacherTime.getMsg())){
                                showToast(tiaoKeTeacherTime.getMsg());
                            }
                        }
                    }else {
                        iv_no_kecheng.setVisibility(View.VISIBLE);
                        tv_no_kecheng.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(tiaoKeTeacherTime.getMsg())){
                            showToast(tiaoKeTeacherTime.getMsg());
                        }
                    }
                }
                @Override
                public void onFail() {
                    // A failed request also falls back to the empty-state views.
                    iv_no_kecheng.setVisibility(View.VISIBLE);
                    tv_no_kecheng.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 通过新的时间进行调课
     * @param time 调课时间
     */

    private void passTime(String time){
        RequestParams params = new RequestParams();
        params.put("laoShiId",app.getTokenInfo().getData().getYongHuId());
        params.put("time", time + ":00");
        // Empty when the time came from the picker rather than from a list row.
        params.put("erpDaKeBiaoKeCiUuid", newErpDaKeBiaoKeCiUuid);
        // Null when no students were passed in.
        params.put("studentIds", studentId);
        params.put("yuanErpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
        // keTangId is read from the first selected student only; without it, no request is sent.
        if (TextUtils.isEmpty(selectedStudentEntity.getmList().get(0).getKeTangId())){
            showToast("课堂ID不能为空");
        }else {
            params.put("keTangId", selectedStudentEntity.getmList().get(0).getKeTangId());
            HttpUtil.startHttp(this, HttpUtil.URL_PASS_TIME, params, new HttpUtil.HttpCallBack() {
                @Override
                public void onOk(JSONObject obj) {
                    TiaoKeJiaoShiEntity tiaoKeJiaoShiEntity = JSON.parseObject(obj.toString(), TiaoKeJiaoShiEntity.class);
                    // A null parse or a non-zero code shows the server message, or a fixed failure
                    // toast when there is none.
                    if (tiaoKeJiaoShiEntity == null || tiaoKeJiaoShiEntity.getCode() != 0){
                        if (tiaoKeJiaoShiEntity != null && !TextUtils.isEmpty(tiaoKeJiaoShiEntity.getMsg())){
                            showToast(tiaoKeJiaoShiEntity.getMsg());
                        }else {
                            showToast("调课失败");
                        }
                    }else {
                        // Success with null or empty data does nothing and keeps the screen open.
                        if (tiaoKeJiaoShiEntity.getData() != null && !tiaoKeJiaoShiEntity.getData().isEmpty()){
                            Intent intent = new Intent();
                            intent.putExtra("tiaoKeJiaoShiEntity",tiaoKeJiaoShiEntity);
                            // Returns the label shown on screen, not the raw time sent to the
                            // server.
                            intent.putExtra("tiaoKeTime",tv_tiaoke_new_time.getText().toString());
                            intent.putExtra("newKeCiId",newKeCiId);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    }
                }

                @Override
                public void onFail() {
                }
            });
        }
    }
}
