/*
 * Shows and edits the idle-classroom settings of one classroom, identified by the keTangId stored
 * in the "USER" preferences: room count, capacity, site service fee, and weekday and weekend idle
 * time ranges. onCreate fills the half-hour time lists, requests the current settings, then builds
 * three picker dialogs. The reply handler writes into fields, labels and the pickers those dialogs
 * create. Picker scrolling updates shared fields, and confirming a dialog sends one setting back
 * through setData. Capacity and fee are edited in separate screens whose results return through
 * onActivityResult.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralevo.shop.mobile.classroom.communication_module.bean.CodeAndMsgBean;
import com.bralevo.shop.mobile.classroom.communication_module.bean.XianZhiJiaoShiBean;
import com.bralevo.shop.mobile.classroom.communication_module.view.PickerView;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtil;
import com.bralevo.shop.mobile.classroom.utils.SysooLin;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class XianZhiJiaoShiActivity extends UIFragmentActivity {

    @BindView(R.id.ll_back)
    LinearLayout mLl_back;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.xzjs_room_number)
    TextView mXzjsRoomNumber;
    @BindView(R.id.xzjs_room_rongliang)
    TextView mXzjsRoomRongliang;
    @BindView(R.id.xzjs_changdi_fuwufei)
    TextView mXzjsChangdiFuwufei;
    @BindView(R.id.xzjs_xianzhi_shijian)
    TextView mXzjsXianzhiShijian;
    @BindView(R.id.xzjs_xianzhi_shijian_zhoumo)
    TextView mXzjsXianzhiShijianZhoumo;
    @BindView(R.id.xzjs_ll_room_number)
    LinearLayout mXzjsLlRoomNumber;
    @BindView(R.id.xzjs_ll_room_rongliang)
    LinearLayout mXzjsLlRoomRongliang;
    @BindView(R.id.xzjs_ll_changdi_fuwufei)
    LinearLayout mXzjsLlChangdiFuwufei;
    @BindView(R.id.xzjs_ll_xianzhi_shijian)
    LinearLayout mXzjsLlXianzhiShijian;
    @BindView(R.id.xzjs_ll_xianzhi_shijian_zhoumo)
    LinearLayout mXzjsLlXianzhiShijianZhoumo;
    /**
     * Source of keTangId, which is sent with every request; an empty string is sent when none is
     * stored.
     */
    private SharedPreferences mSp;
    /**
     * Last parsed settings reply; only the first entry of its list is read.
     */
    XianZhiJiaoShiBean mXianZhiJiaoShiBean;
    /**
     * Current setting values, shown on screen and sent by setData. The room count starts at 3 so
     * the label and picker agree before any reply.
     */
    int changDiFuWuFei;
    int jiaoShiRongLiang;
    int jiaoShiShuLiang = 3;
    CodeAndMsgBean mCodeAndMsgBean;
    /**
     * roomList holds "1" to "20". Each of the four time lists holds the same 48 labels, "00:00" to
     * "23:30", and each picker gets its own list.
     */
    List<String> roomList,workingList=new ArrayList<>(),workingList2=new ArrayList<>(),workendList=new ArrayList<>(),workendList2	=new ArrayList<>();
    /**
     * The room picker lives in the room dialog, the G pickers in the weekday dialog and the Z
     * pickers in the weekend dialog; each left picker sets a start time and each right picker an
     * end time.
     */
    PickerView mRoomPickerView,mGLeftPickerView,mGRightPickerView,mZLeftPickerView,mZRightPickerView;
    /**
     * Times held as "HH:mm" strings, set by picker listeners, the initial dialog setup and the
     * settings reply.
     */
    String workingStartTime,workingEndTime,weekendStartTime,weekendEndTime;
    /**
     * Each dialog is built once in onCreate and reused every time its row is tapped.
     */
    Dialog roomNumberDialog,workingDayDialog,weekendDayDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before the dialog setup because initWorkingDayPopView reads
        // workingList.get(0), which fails on an empty list. The reply handler in getData also uses
        // the picker views, so it relies on arriving after the three init calls below have
        // assigned them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xianzhijiaoshi);
        ButterKnife.bind(this);
        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        mTv_title.setText("闲置教室");
        initView();
        getData();
        initRoomPopView();
        initWorkingDayPopView();
        initWeekendPopView();
    }



    /**
     * Builds two labels per hour, 24 × 2 = 48 entries per list. Hours below 10 get a leading zero,
     * for example 9 gives "09:00" and "09:30", so every label has the HH:mm form that isRight
     * parses.
     */
    protected void initView(){

        for (int mI = 0; mI < 24; mI++) {
            if (mI<10){
                workingList.add("0"+mI+":00");
                workingList.add("0"+mI+":30");

                workingList2.add("0"+mI+":00");
                workingList2.add("0"+mI+":30");

                workendList.add("0"+mI+":00");
                workendList.add("0"+mI+":30");

                workendList2.add("0"+mI+":00");
                workendList2.add("0"+mI+":30");
            }else {
                workingList.add(mI+":00");
                workingList.add(mI+":30");

                workingList2.add(mI+":00");
                workingList2.add(mI+":30");

                workendList.add(mI+":00");
                workendList.add(mI+":30");

                workendList2.add(mI+":00");
                workendList2.add(mI+":30");
            }
        }

    }
    /**
     * Fetches the stored settings for this keTangId. Only a reply whose code is "1" is applied:
     * the first list entry fills the fields, moves the pickers to matching labels and refreshes
     * the row texts. A failure callback does nothing, so the defaults stay on screen.
     */
    public void getData() {
        RequestParams params = new RequestParams();
        params.put("keTangId", mSp.getString("keTangId", ""));
        LogUtil.d("dsafasdafas  " + HttpUtil.URL_CHAKANXIANZHIJIAOSHIXINXI + "?" + params.toString());
        SysooLin.d(HttpUtil.URL_CHAKANXIANZHIJIAOSHIXINXI + "?" + params.toString());
        HttpUtil.startHttp(XianZhiJiaoShiActivity.this, HttpUtil.URL_CHAKANXIANZHIJIAOSHIXINXI, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                mXianZhiJiaoShiBean = GsonUtils.json2Bean(result.toString(), XianZhiJiaoShiBean.class);
                if (mXianZhiJiaoShiBean.getCode().equals("1")) {
                    changDiFuWuFei = mXianZhiJiaoShiBean.getList().get(0).getChangDiFuWuFei();
                    jiaoShiRongLiang = mXianZhiJiaoShiBean.getList().get(0).getRongNaRenShu();
                    jiaoShiShuLiang = mXianZhiJiaoShiBean.getList().get(0).getJiaoShiShuLiang();
                    workingStartTime = mXianZhiJiaoShiBean.getList().get(0).getGXianZhiShiJianQi();
                    workingEndTime = mXianZhiJiaoShiBean.getList().get(0).getGXianZhiShiJianZhi();
                    weekendStartTime = mXianZhiJiaoShiBean.getList().get(0).getZXianZhiShiJianQi();
                    weekendEndTime = mXianZhiJiaoShiBean.getList().get(0).getZXianZhiShiJianZhi();

                    mGLeftPickerView.setSelected(workingStartTime);
                    mGRightPickerView.setSelected(workingEndTime);
                    mZLeftPickerView.setSelected(weekendStartTime);
                    mZRightPickerView.setSelected(weekendEndTime);
                    // roomList only holds "1" to "20", so a count outside that range updates the
                    // label but leaves the room picker where it was.
                    if (jiaoShiShuLiang>0&&jiaoShiShuLiang<21){
                        mRoomPickerView.setSelected(jiaoShiShuLiang+"");
                    }

                    // The suffixes are units: people for capacity, rooms for the count, and yuan
                    // per class hour for the fee.
                    mXzjsRoomRongliang.setText(jiaoShiRongLiang+"人");
                    mXzjsRoomNumber.setText(jiaoShiShuLiang+"间");
                    mXzjsChangdiFuwufei.setText(changDiFuWuFei+"元/课时");
                    mXzjsXianzhiShijian.setText(workingStartTime+"-"+workingEndTime);
                    mXzjsXianzhiShijianZhoumo.setText(weekendStartTime+"-"+weekendEndTime);

                }

            }

            @Override
            public void onFail() {
            }
        });
    }
    /**
     * Sends one setting, chosen by leiXing, together with keTangId and leiXing itself. The codes
     * are 0 for room count, 1 for fee, 2 for the weekday range and 3 for the weekend range; any
     * other value sends only the two base parameters. Values come from the fields at call time, so
     * callers update the field before calling.
     */
    public void setData(int leiXing) {
        RequestParams params = new RequestParams();
        params.put("keTangId", mSp.getString("keTangId", ""));
        params.put("leiXing", leiXing);
        if (leiXing == 0) {
            params.put("jiaoShiShuLiang",jiaoShiShuLiang);
        } else if (leiXing == 1) {
            params.put("changDiFuWuFei",changDiFuWuFei);
        }else if (leiXing == 2) {
            params.put("gXianZhiShiJianQi",workingStartTime);
            params.put("gXianZhiShiJianZhi", workingEndTime);
        }else if (leiXing == 3) {
            params.put("zXianZhiShiJianQi",weekendStartTime);
            params.put("zXianZhiShiJianZhi", weekendEndTime);
        }
        SysooLin.d(HttpUtil.URL_XIUGAIXIANZHIJIAOSHIXINXI + "?" + params.toString());
        HttpUtil.startHttp(XianZhiJiaoShiActivity.this, HttpUtil.URL_XIUGAIXIANZHIJIAOSHIXINXI, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                // Success is silent because the label was already updated before the request; only
                // a reply code other than "1" is shown, as a toast with the server's message.
                mCodeAndMsgBean = GsonUtils.json2Bean(result.toString(), CodeAndMsgBean.class);
                if (!mCodeAndMsgBean.getCode().equals("1")) {
                    showToast(mCodeAndMsgBean.getMessage());
                }

            }

            @Override
            public void onFail() {
            }
        });
    }
    /**
     * Builds the one-column room-count dialog. Scrolling writes jiaoShiShuLiang directly, and OK
     * shows that value on the row and sends it with type 0.
     */
    public void initRoomPopView() {
        roomNumberDialog = DialogUtil.createNewDialogForContentView(XianZhiJiaoShiActivity.this, XianZhiJiaoShiActivity.this, R.layout.base_pop_one_pickerview, null);
        Button base_pop_one_pview_ok = (Button) roomNumberDialog.findViewById(R.id.base_pop_one_pview_ok);
        Button base_pop_one_pview_cancel = (Button) roomNumberDialog.findViewById(R.id.base_pop_one_pview_cancel);
        TextView base_pop_one_pview_title = (TextView) roomNumberDialog.findViewById(R.id.base_pop_one_pview_title);
        mRoomPickerView = (PickerView) roomNumberDialog.findViewById(R.id.base_pop_one_pickerview);
        base_pop_one_pview_title.setText("闲置教室");
        roomList = new ArrayList<>();
        for (int mI = 1; mI < 21; mI++) {
            roomList.add(mI+"");
        }

        base_pop_one_pview_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mXzjsRoomNumber.setText(jiaoShiShuLiang+"间");
                roomNumberDialog.dismiss();
                // The label is set before the request, so the screen shows the new count even if
                // the server later rejects it.
                setData(0);
            }
        });
        base_pop_one_pview_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomNumberDialog.dismiss();
            }
        });
        mRoomPickerView.setData(roomList);
        // Index 2 of roomList is "3", matching the initial jiaoShiShuLiang of 3.
        mRoomPickerView.setSelected(2);
        mRoomPickerView.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // Labels are only the digits 1 to 20, so parseInt always gets a plain number here.
                jiaoShiShuLiang = Integer.parseInt(text);
            }
        });
    }
    /**
     * Builds the two-column weekday dialog, using the left picker for the start and the right
     * picker for the end. OK accepts the pair only when isRight finds the end strictly later. It
     * then updates the row, closes the dialog and sends type 2. Otherwise the dialog stays open
     * with a toast.
     */
    public void initWorkingDayPopView() {
        workingDayDialog = DialogUtil.createNewDialogForContentView(XianZhiJiaoShiActivity.this, XianZhiJiaoShiActivity.this, R.layout.base_pop_two_pickerview, null);
        Button base_pop_one_pview_ok = (Button) workingDayDialog.findViewById(R.id.base_pop_one_pview_ok);
        Button base_pop_one_pview_cancel = (Button) workingDayDialog.findViewById(R.id.base_pop_one_pview_cancel);
        TextView base_pop_one_pview_title = (TextView) workingDayDialog.findViewById(R.id.base_pop_one_pview_title);
        mGLeftPickerView = (PickerView) workingDayDialog.findViewById(R.id.base_pop_one_pickerview);
        mGRightPickerView = (PickerView) workingDayDialog.findViewById(R.id.base_pop_two_pickerview);
        // Html.fromHtml gives the title two colours, dark for the main text and grey for the
        // bracketed day type.
        Spanned mSpanned = Html.fromHtml("<font color=#333333>闲置教室</font>"+"<font color=#999999>(工作日)</font>");
        base_pop_one_pview_title.setText(mSpanned);

        // Both pickers start at index 0, "00:00", and the fields match them. Confirming without
        // scrolling therefore gives "00:00"-"00:00", which isRight rejects.
        workingStartTime = workingList.get(0);
        workingEndTime = workingList2.get(0);
        mGLeftPickerView.setData(workingList);
        mGLeftPickerView.setSelected(0);
        mGRightPickerView.setData(workingList2);
        mGRightPickerView.setSelected(0);

        base_pop_one_pview_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example 09:00 to 09:30 passes (930 > 900), but 09:30 to 09:30 fails because
                // equal times are not accepted.
                if (isRight(workingStartTime,workingEndTime)){
                    mXzjsXianzhiShijian.setText(workingStartTime+"-"+workingEndTime);
                    workingDayDialog.dismiss();
                    setData(2);
                }else {
                    showToast("结束时间要大于开始时间");
                }
            }
        });
        base_pop_one_pview_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workingDayDialog.dismiss();
            }
        });
        mGLeftPickerView.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                workingStartTime = text;
            }
        });
        mGRightPickerView.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                workingEndTime = text;
            }
        });
    }
    /**
     * Same structure as the weekday dialog, but it writes the weekend fields and sends type 3 on a
     * valid OK.
     */
    public void initWeekendPopView() {
        weekendDayDialog = DialogUtil.createNewDialogForContentView(XianZhiJiaoShiActivity.this, XianZhiJiaoShiActivity.this, R.layout.base_pop_two_pickerview, null);
        Button base_pop_one_pview_ok = (Button) weekendDayDialog.findViewById(R.id.base_pop_one_pview_ok);
        Button base_pop_one_pview_cancel = (Button) weekendDayDialog.findViewById(R.id.base_pop_one_pview_cancel);
        TextView base_pop_one_pview_title = (TextView) weekendDayDialog.findViewById(R.id.base_pop_one_pview_title);
        mZLeftPickerView = (PickerView) weekendDayDialog.findViewById(R.id.base_pop_one_pickerview);
        mZRightPickerView = (PickerView) weekendDayDialog.findViewById(R.id.base_pop_two_pickerview);
        Spanned mSpanned = Html.fromHtml("<font color=#333333>闲置教室</font>"+"<font color=#999999>(周末)</font>");
        base_pop_one_pview_title.setText(mSpanned);

        // workingList and workingList2 start with "00:00", the same first label as the weekend
        // lists, so the fields match the pickers' index 0.
        weekendStartTime = workingList.get(0);
        weekendEndTime = workingList2.get(0);
        mZLeftPickerView.setData(workendList);
        mZLeftPickerView.setSelected(0);
        mZRightPickerView.setData(workendList2);
        mZRightPickerView.setSelected(0);

        base_pop_one_pview_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRight(weekendStartTime,weekendEndTime)){
                    mXzjsXianzhiShijianZhoumo.setText(weekendStartTime+"-"+weekendEndTime);
                    weekendDayDialog.dismiss();
                    setData(3);
                }else {
                    showToast("结束时间要大于开始时间");
                }
            }
        });
        base_pop_one_pview_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weekendDayDialog.dismiss();
            }
        });
        mZLeftPickerView.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                weekendStartTime = text;
            }
        });
        mZRightPickerView.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                weekendEndTime = text;
            }
        });
    }
    /**
     * ButterKnife routes the listed row ids here. Back closes the screen, the room and time rows
     * open their prebuilt dialogs, and capacity and fee open editor screens. Those editors are
     * passed the current value and use request codes 48 and 39, which onActivityResult matches.
     */
    @OnClick({R.id.xzjs_ll_room_number, R.id.xzjs_ll_room_rongliang, R.id.xzjs_ll_changdi_fuwufei, R.id.xzjs_ll_xianzhi_shijian, R.id.xzjs_ll_xianzhi_shijian_zhoumo, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.xzjs_ll_room_number: {
                roomNumberDialog.show();
                break;
            }
            case R.id.xzjs_ll_room_rongliang: {
                Intent intent=new Intent(this,KeTangRongNaRenShuActivity.class);
                intent.putExtra("jiaoShiRongLiang",jiaoShiRongLiang);
                startActivityForResult(intent,48);
                break;
            }
            case R.id.xzjs_ll_changdi_fuwufei: {
                Intent intent=new Intent(this,KeTangFuWuFeiActivity.class);
                intent.putExtra("changDiFuWuFei",changDiFuWuFei);
                startActivityForResult(intent,39);
                break;
            }
            case R.id.xzjs_ll_xianzhi_shijian: {
                workingDayDialog.show();
                break;
            }
            case R.id.xzjs_ll_xianzhi_shijian_zhoumo: {
                weekendDayDialog.show();
                break;
            }
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 39) {
                changDiFuWuFei=data.getIntExtra("ktFuWuFei",0);
                mXzjsChangdiFuwufei.setText(changDiFuWuFei+"元/课时");
            }else if (requestCode==48){
                jiaoShiRongLiang=data.getIntExtra("jiaoShiRongLiang",0);
                mXzjsRoomRongliang.setText(jiaoShiRongLiang+"人");
            }
        }
    }
    // Compares "HH:mm" times as numbers (e.g. "09:30" -> 930); true only if the end is later.
    private boolean isRight(String startTime,String EndTime) {
        // A missing colon in either string returns false without parsing. Parsing after removing
        // the colon turns "23:30" into 2330, so the comparison follows clock order only because
        // every label is zero-padded, as initView builds them.
        boolean isright = false;
        if (startTime.contains(":")&&EndTime.contains(":")){
            int start = Integer.parseInt(startTime.replace(":",""));
            int end = Integer.parseInt(EndTime.replace(":",""));
            if (end>start){
                isright = true;
                return isright;
            }else {
                return isright;
            }
        }else {
            return isright;
        }
    }
}
