/*
 * Loads one session's details and its list of rows from the server by keCiId, fills the header and
 * a RecyclerView, and lets the user select rows and submit one of several actions for them.
 * onCreate binds views, registers with EventBus, reads the intent extras, builds the adapter and
 * calls getDate. The adapter reports selection counts back through onKeBiaoDetailsOnclick, which
 * updates selectedNumber and calls setBtnBackground to enable or disable the action buttons.
 * onClick turns the current selection into comma-joined ids in setId, shows a bottom form or a
 * confirm dialog, and posts one of three requests or opens TiaoKeActivity. A successful request or
 * an EventBus event resets the selection and calls getDate again.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalvenor.activity.KetangShijingActivity;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.adapter.KeCiDetailsAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.activity.chat.ChatActivity_Yjj;
import com.bralevo.shop.mobile.classroom.communication_module.event.EventBusBean;
import com.bralevo.shop.mobile.classroom.domain.KeciDetails;
import com.bralevo.shop.mobile.classroom.domain.SelectedStudentEntity;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DateTimeFormatUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LayoutAnimManeger;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.utils.OnKeBiaoDetailsOnclick;
import com.bralevo.shop.mobile.classroom.utils.StringLinUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.FilterUtil;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LaoshiKeCiDetailsActivity extends UIFragmentActivity {


    @BindView(R.id.keci_details_subject)
    TextView keciDetailsSubject;
    @BindView(R.id.keci_details_time1)
    TextView keci_details_time1;
    @BindView(R.id.keci_details_time2)
    TextView keci_details_time2;
    @BindView(R.id.keci_details_address)
    TextView keciDetailsAddress;
    @BindView(R.id.keci_details_student_news)
    TextView keciDetailsStudentNews;
    @BindView(R.id.keci_details_chuqin)
    TextView keciDetailsChuqin;
    @BindView(R.id.keci_details_qingjia)
    TextView keciDetailsQingjia;
    @BindView(R.id.keci_details_tiaoke)
    TextView keci_details_tiaoke;
    @BindView(R.id.keci_details_kuangke)
    TextView keciDetailsKuangke;
    @BindView(R.id.keci_details_teaching_way)
    TextView keci_details_teaching_way;
    @BindView(R.id.keci_details_cyclerview)
    RecyclerView keciDetailsCyclerView;
    @BindView(R.id.keci_details_quanxuan)
    ImageView keciDetailsQuanxuan;
    @BindView(R.id.keci_details_select_num)
    TextView keciDetailsSelectNum;
    @BindView(R.id.keci_details_cancel)
    TextView keciDetailsCancel;
    @BindView(R.id.keci_details_student_select_layout)
    LinearLayout keciDetailsStudentSelectLayout;
    @BindView(R.id.keci_details_student_select_view)
    View keciDetailsStudentSelectView;
    @BindView(R.id.keci_details_order_num)
    TextView keciDetailsOrderNum;

    /**
     * Built once in onCreate over mList. Later changes reach it through setDingDanLaiYuan,
     * setIsShowBtn, setSelectedNUm and notifyDataSetChanged.
     */
    KeCiDetailsAdapter adapter;
    /**
     * Never reassigned: getDate clears and refills it in place, and setBtnBackground, setId and
     * onClick read each row's checked flag from it.
     */
    List<KeciDetails.ListEntity> mList = new ArrayList<>();
    /**
     * Scratch list of checked rows for the reschedule action; it is cleared and refilled on each
     * click and handed over inside selectedStudentEntity.
     */
    List<KeciDetails.ListEntity> newMList = new ArrayList<>();


    /**
     * Sent to TiaoKeActivity; its list is replaced only when at least one row is checked,
     * otherwise it keeps the previous selection.
     */
    private SelectedStudentEntity selectedStudentEntity = new SelectedStudentEntity();
    /**
     * Count of rows whose keCiZhuangTai is 4 or 7. It is reset on each load and counted only when
     * dingDanLaiYuan is 1, then shown over the total row count.
     */
    private int attendanceNumber;


    @BindView(R.id.textView14)
    TextView textView14;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.img_chuli_touxiang)
    CircleImageView imgChuliTouxiang;
    @BindView(R.id.text_chuli_name)
    TextView textChuliName;
    @BindView(R.id.ll_chuli_call)
    LinearLayout llChuliCall;
    @BindView(R.id.ll_chuli_chat)
    LinearLayout llChuliChat;
    @BindView(R.id.text_chuli_yuanyou_text)
    TextView textChuliYuanyouText;
    @BindView(R.id.ll_chuli_yuanyou_edittext)
    EditText llChuliYuanyouEdittext;
    @BindView(R.id.text_chuli_num)
    TextView textChuliNum;
    @BindView(R.id.ll_chuli_shuoming_edittext)
    RelativeLayout llChuliShuomingEdittext;
    @BindView(R.id.ll_chuli_yuanyou_shuoming)
    TextView llChuliYuanyouShuoming;
    @BindView(R.id.ll_chuli_shuoming_text)
    RelativeLayout llChuliShuomingText;
    @BindView(R.id.btn_chuli)
    Button btnChuli;

    @BindView(R.id.ll_pop_layout)
    LinearLayout llPopLayout;
    @BindView(R.id.keci_details_buttom_view)
    View keciDetailsButtomView;
    @BindView(R.id.keci_details_buttom_layout)
    LinearLayout keciDetailsButtomLayout;
    @BindView(R.id.kebiao_chuli_top_tishi)
    TextView kebiaoChuliTopTishi;

    /**
     * The last known number of checked rows. It chooses the 0, 1 or many branch in
     * setBtnBackground, blocks the kuangke and qingjia actions when above 1, and appears in the
     * dialog labels.
     */
    int selectedNumber = 0;

    /**
     * Both values are -1 when the extra is missing; getDate replaces a -1 dingDanLaiYuan with the
     * first row's value.
     */
    int yeWuLeiXing;
    int dingDanLaiYuan;


    /**
     * Indexed by action: 0 and 1 match setPop's two form kinds, creatDialog uses 2 and
     * creatDialogTwo uses 3.
     */
    private String[] submitStr = {"旷课", "请假", "出勤","调课"};
    KeciDetails keciDetails;
    TextView dialog_kebiao_details_submit, dialog_kebiao_details_cancel;
    String keCiId;

    /**
     * Only setId uses this, to tell the first checked row from the later rows it appends.
     */
    boolean isFirst = true;
    /**
     * Comma-joined keCiIds of the checked rows, e.g. rows with ids a and b give "a,b". It is sent
     * as the ids parameter by chuQin, qingJia and kuangKe.
     */
    private String selectedKeCiId;
    /**
     * Comma-joined dingDanIds built in the same order as selectedKeCiId and sent as dingDanIds.
     */
    private String selectedDingDanId;
    private String dianHua;
    private String jiaZhangId;
    private String yongHuMing;
    private String zhenShiXingMing;
    private String touXiangUrl;
    private String dingDanId;
    /**
     * Set true by the first response with code 1 and never cleared, so select-all, cancel,
     * kuangke, qingjia and chuqin are ignored only until that first load succeeds.
     */
    private boolean isGetDate = false;
    /**
     * True when at least one row is selectable. It decides whether the selection bar and bottom
     * buttons show and is passed to the adapter after each load.
     */
    private boolean isShowBtn = false;
    /**
     * Number of selectable rows found by getDate; the selection callback lights the select-all
     * button when the checked count equals it.
     */
    private int keXuanNumber = 0;
    private String erpDaKeBiaoKeCiUuid;

    @BindView(R.id.title_textView)
    TextView title_textView;

    @BindView(R.id.left_button)
    Button left_button;
    private ImageView title_more;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keci_details);
        // Binding must follow setContentView so the lookups find the inflated layout; every bound
        // field is null before this line.
        ButterKnife.bind(this);
        //注册EvnentBus
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // -1 marks an absent extra; for dingDanLaiYuan, getDate treats -1 as "take it from the
        // data".
        yeWuLeiXing = intent.getIntExtra("yeWuLeiXing", -1);
        dingDanLaiYuan = intent.getIntExtra("dingDanLaiYuan", -1);
        keCiId = intent.getStringExtra("keCiId");
        erpDaKeBiaoKeCiUuid = intent.getStringExtra("erpDaKeBiaoKeCiUuid");
        title_textView.setText("课次详情");
        // title_more is not a bound field, so it is looked up by hand here and shown only on the
        // details screen; setPop hides it and onBackPressed shows it again.
        title_more = (ImageView) findViewById(R.id.title_more);
        title_more.setVisibility(View.VISIBLE);
        // Finishes directly rather than going through onBackPressed, so an open kuangke or qingjia
        // form does not hold the screen open.
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initScreen is called before app.getWidth() is read below, where the popup takes
                // half that width.
                MyApplication.initScreen(LaoshiKeCiDetailsActivity.this);
                final PopupWindow popupWindow = new PopupWindow(LaoshiKeCiDetailsActivity.this);
                //设置contentView
                LayoutInflater inflater = (LayoutInflater)LaoshiKeCiDetailsActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View mMenuView = inflater.inflate(R.layout.fenxiang, null);
                popupWindow.setContentView(mMenuView);
                //设置各个控件的宽高
                popupWindow.setWidth(app.getWidth() / 2);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置弹出窗体可点击
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // A non-null background lets the popup react to outside touches and dismiss itself
                // together with setOutsideTouchable.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                View ktpj_ll = mMenuView.findViewById(R.id.ktpj_ll);
                View jcsj_ll = mMenuView.findViewById(R.id.jcsj_ll);
                View bjzy_ll = mMenuView.findViewById(R.id.bjzy_ll);
                // Opens ClassAttendanceActivity with the order id and details that getDate stored;
                // before a successful load both are still null.
                ktpj_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LaoshiKeCiDetailsActivity.this, ClassAttendanceActivity.class);
                        intent.putExtra("orderId", dingDanId);
                        intent.putExtra("keciDetails", keciDetails);
                        intent.putExtra("keCiId", keCiId);
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                });
                // The two KetangShijingActivity entries send the same extras and differ only in
                // flag, 0 here and 1 below.
                jcsj_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LaoshiKeCiDetailsActivity.this, KetangShijingActivity.class);
                        intent.putExtra("keCiId", keCiId);
                        intent.putExtra("keciDetails", keciDetails);
                        intent.putExtra("erpDaKeCiId", erpDaKeBiaoKeCiUuid);
                        intent.putExtra("type", yeWuLeiXing);
                        intent.putExtra("flag", 0);
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                });
                bjzy_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LaoshiKeCiDetailsActivity.this, KetangShijingActivity.class);
                        intent.putExtra("keCiId", keCiId);
                        intent.putExtra("keciDetails", keciDetails);
                        intent.putExtra("erpDaKeCiId", erpDaKeBiaoKeCiUuid);
                        intent.putExtra("type", yeWuLeiXing);
                        intent.putExtra("flag", 1);
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                });
                //显示PopupWindow
                popupWindow.showAsDropDown(title_more, 0, 0);
            }
        });

        //处理说明输入框，限制表情和长度
        llChuliYuanyouEdittext.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(200)});
        llChuliYuanyouEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter follows the field length; with the 200-character filter it peaks at
                // 200/200, and setPop's setText("") brings it back to 0/200.
                int num = s.length();
                textChuliNum.setText(num + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Assigned before the adapter is built below, because the adapter receives this field's
        // value at construction; swapping the order would hand it null.
        onKeBiaoDetailsOnclick = new OnKeBiaoDetailsOnclick() {
            @Override
            public void selected(int selectedNum) {
                selectedNumber = selectedNum;
                //当已选择的数量和可以选择的数量相等的时候全选按钮变亮
                if (selectedNum == keXuanNumber) {
                    keciDetailsQuanxuan.setSelected(true);
                } else {
                    keciDetailsQuanxuan.setSelected(false);
                }
                // The buttons are refreshed from the new count before the label, both from the
                // value the adapter reported.
                setBtnBackground();
                //点击条目刷新已选中的人数
                keciDetailsSelectNum.setText(Html.fromHtml("<font color=#333333>已选择</font><font color=#FA5559>" + selectedNum + "</font><font color=#333333>位</font>"));

            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        keciDetailsCyclerView.setLayoutManager(layoutManager);
        // The adapter gets yeWuLeiXing, dingDanLaiYuan and isShowBtn as they are now, with
        // isShowBtn still false; getDate updates them later through the adapter's setters.
        adapter = new KeCiDetailsAdapter(this, mList, yeWuLeiXing, dingDanLaiYuan, isShowBtn, onKeBiaoDetailsOnclick);
        keciDetailsCyclerView.setAdapter(adapter);

        // The first load; every button stays in its layout state until the response arrives.
        getDate();
    }


    /**
     * 收到事件后重置选择状态并重新获取数据
     *
     * @param eventBusBean
     */

    public void onEvent(EventBusBean eventBusBean) {
        // Any EventBusBean triggers this, whatever its content: the selection is cleared and the
        // buttons are disabled before the reload so nothing stale stays enabled while the request
        // runs.
        selectedNumber = 0;
        updateBackground();
        adapter.setSelectedNUm(selectedNumber);
        keciDetailsQuanxuan.setSelected(false);

        getDate();
    }


    /**
     * 注销EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //判断按钮点亮状态
    private void setBtnBackground() {

        // With nothing checked, all four actions are disabled; only kuangke, qingjia and tiaoke
        // get the grey look, while chuqin is just deselected.
        if (selectedNumber == 0) {      //点击条目已选中数量等于0时候的处理
            keciDetailsKuangke.setBackground(getResources().getDrawable(R.color.white));
            keciDetailsQingjia.setBackground(getResources().getDrawable(R.color.white));
            keci_details_tiaoke.setBackground(getResources().getDrawable(R.color.white));
            keciDetailsKuangke.setTextColor(Color.parseColor("#999999"));
            keciDetailsQingjia.setTextColor(Color.parseColor("#999999"));
            keci_details_tiaoke.setTextColor(Color.parseColor("#999999"));
            keciDetailsKuangke.setEnabled(false);
            keciDetailsQingjia.setEnabled(false);
            keciDetailsChuqin.setEnabled(false);
            keci_details_tiaoke.setEnabled(false);
            keciDetailsChuqin.setSelected(false);

        } else if (selectedNumber == 1) {     //点击条目已选中数量等于1时候的处理

            // Single selection: the flags are gathered from the checked row and decide whether
            // only reschedule or the other three actions are offered.
            boolean isWeiShangKe = false;
            boolean isQingJia = false;
            boolean isChangingCourse = false;
            // isChangingCourse is recomputed from row 0 on every pass, so after the loop it
            // reflects row 0 alone; with an empty list the loop does not run and all flags stay
            // false.
            for (int i = 0; i < mList.size(); i++) {

                if (mList.get(0).getChangingCourseState() != null && mList.get(0).getChangingCourseState() == 1) {
                    isChangingCourse = true;
                }else {
                    isChangingCourse = false;
                }

                // A checked row counts as isWeiShangKe when shangKeBiaoZhi and tiaoKeBiaoZhi are
                // both 0 and its changingCourseState is 1; a null state never matches.
                if (mList.get(i).isChecked() && mList.get(i).getShangKeBiaoZhi() == 0 && mList.get(i).getTiaoKeBiaoZhi() == 0 && mList.get(i).getChangingCourseState() != null && mList.get(i).getChangingCourseState() == 1) {
                    isWeiShangKe = true;
                }

                // A checked row counts as isQingJia when shangKeBiaoZhi is 1 and keCiZhuangTai is
                // 2.
                if (mList.get(i).isChecked() && mList.get(i).getShangKeBiaoZhi() == 1 && mList.get(i).getKeCiZhuangTai() == 2) {
                    isQingJia = true;
                }
            }

            //是否有调课按钮
            if (isChangingCourse){
                // Such a row can only be rescheduled: kuangke, qingjia and chuqin are disabled and
                // only tiaoke is lit.
                if (isWeiShangKe || isQingJia) {
                    keciDetailsKuangke.setBackground(getResources().getDrawable(R.color.white));
                    keciDetailsQingjia.setBackground(getResources().getDrawable(R.color.white));
                    keciDetailsKuangke.setTextColor(getResources().getColor(R.color.font_color999));
                    keciDetailsQingjia.setTextColor(getResources().getColor(R.color.font_color999));
                    keciDetailsKuangke.setEnabled(false);
                    keciDetailsQingjia.setEnabled(false);
                    keci_details_tiaoke.setTextColor(getResources().getColor(R.color.theme));
                    keci_details_tiaoke.setEnabled(true);
                    keciDetailsChuqin.setEnabled(false);
                    keciDetailsChuqin.setSelected(false);
                } else {
                    keciDetailsKuangke.setTextColor(getResources().getColor(R.color.theme));
                    keciDetailsQingjia.setTextColor(getResources().getColor(R.color.theme));
                    keciDetailsKuangke.setEnabled(true);
                    keciDetailsQingjia.setEnabled(true);
                    keci_details_tiaoke.setBackground(getResources().getDrawable(R.color.white));
                    keci_details_tiaoke.setTextColor(getResources().getColor(R.color.font_color999));
                    keci_details_tiaoke.setEnabled(false);
                    keciDetailsChuqin.setEnabled(true);
                    keciDetailsChuqin.setSelected(true);
                }
            }else{
                keciDetailsKuangke.setTextColor(getResources().getColor(R.color.theme));
                keciDetailsQingjia.setTextColor(getResources().getColor(R.color.theme));
                keciDetailsKuangke.setEnabled(true);
                keciDetailsQingjia.setEnabled(true);
                keci_details_tiaoke.setBackground(getResources().getDrawable(R.color.white));
                keci_details_tiaoke.setTextColor(getResources().getColor(R.color.font_color999));
                keci_details_tiaoke.setEnabled(false);
                keciDetailsChuqin.setEnabled(true);
                keciDetailsChuqin.setSelected(true);
            }

        } else {                            //点击条目已选中数量不等于0和1时候的处理

            // With two or more rows checked, kuangke and qingjia are always off, matching onClick,
            // which ignores them when selectedNumber is above 1.
            keciDetailsKuangke.setBackground(getResources().getDrawable(R.color.white));
            keciDetailsQingjia.setBackground(getResources().getDrawable(R.color.white));
            keciDetailsKuangke.setTextColor(getResources().getColor(R.color.font_color999));
            keciDetailsQingjia.setTextColor(getResources().getColor(R.color.font_color999));
            keciDetailsKuangke.setEnabled(false);
            keciDetailsQingjia.setEnabled(false);

            boolean isWeiShangKe = false;
            boolean isDaiQueRen = false;
            boolean isQingJia = false;
            boolean isChangingCourse = false;
            for (int i = 0; i < mList.size(); i++) {

                if (mList.get(0).getChangingCourseState() != null && mList.get(0).getChangingCourseState() == 1) {
                    isChangingCourse = true;
                }else {
                    isChangingCourse = false;
                }

                // The else-if counts a row as pending (keCiZhuangTai 0) only when it did not
                // already count as isWeiShangKe. For example, one checked row with shangKeBiaoZhi
                // 0, tiaoKeBiaoZhi 0 and state 1, plus another with shangKeBiaoZhi 1 and status 0,
                // set both flags, and tiaoke is then disabled.
                if (mList.get(i).isChecked() && mList.get(i).getShangKeBiaoZhi() == 0 && mList.get(i).getTiaoKeBiaoZhi() == 0 && mList.get(i).getChangingCourseState() != null && mList.get(i).getChangingCourseState() == 1) {
                    isWeiShangKe = true;
                } else if (mList.get(i).isChecked() && mList.get(i).getKeCiZhuangTai() == 0) {
                    isDaiQueRen = true;
                }

                if (mList.get(i).isChecked() && mList.get(i).getShangKeBiaoZhi() == 1 && mList.get(i).getKeCiZhuangTai() == 2) {

                    isQingJia = true;
                }
            }

                //判断选中的条目中是否有正在请假的

                if (isWeiShangKe) {
                    // Mixing rows that only allow rescheduling with pending rows disables
                    // reschedule; chuqin is off either way in this branch.
                    if (isDaiQueRen) {
                        keci_details_tiaoke.setBackground(getResources().getDrawable(R.color.white));
                        keci_details_tiaoke.setTextColor(getResources().getColor(R.color.black_999999));
                        keci_details_tiaoke.setEnabled(false);
                    } else {
                        keci_details_tiaoke.setTextColor(getResources().getColor(R.color.theme));
                        keci_details_tiaoke.setEnabled(true);
                    }
                    keciDetailsChuqin.setEnabled(false);
                    keciDetailsChuqin.setSelected(false);
                } else {
                    // Leave rows mixed with pending rows leave no action enabled.
                    if (isQingJia && isDaiQueRen) {
                        keciDetailsChuqin.setEnabled(false);
                        keciDetailsChuqin.setSelected(false);
                        keci_details_tiaoke.setBackground(getResources().getDrawable(R.color.white));
                        keci_details_tiaoke.setTextColor(getResources().getColor(R.color.font_color999));
                        keci_details_tiaoke.setEnabled(false);
                    } else if (isQingJia && !isDaiQueRen && isChangingCourse){
                        keciDetailsChuqin.setEnabled(false);
                        keciDetailsChuqin.setSelected(false);
                        keci_details_tiaoke.setTextColor(getResources().getColor(R.color.theme));
                        keci_details_tiaoke.setEnabled(true);
                    } else {
                        keci_details_tiaoke.setBackground(getResources().getDrawable(R.color.white));
                        keci_details_tiaoke.setTextColor(getResources().getColor(R.color.font_color999));
                        keci_details_tiaoke.setEnabled(false);
                        keciDetailsChuqin.setEnabled(true);
                        keciDetailsChuqin.setSelected(true);
                    }
                }

        }
    }

    //将旷课、请假、出勤按钮重置为不可用状态
    public void updateBackground() {
        // Leaves tiaoke as it was; callers that need it reset go through setBtnBackground.
        keciDetailsKuangke.setBackground(getResources().getDrawable(R.color.white));
        keciDetailsQingjia.setBackground(getResources().getDrawable(R.color.white));
        keciDetailsKuangke.setTextColor(getResources().getColor(R.color.font_color999));
        keciDetailsQingjia.setTextColor(getResources().getColor(R.color.font_color999));
        keciDetailsKuangke.setEnabled(false);
        keciDetailsQingjia.setEnabled(false);
        keciDetailsChuqin.setEnabled(false);
        keciDetailsChuqin.setSelected(false);
    }

    //恢复窗口透明度
    @Override
    protected void onResume() {
        super.onResume();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // An alpha of 1 makes the window fully opaque again whenever the screen comes back to the
        // front.
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * Assigned in onCreate; the adapter keeps the instance it received there.
     */
    OnKeBiaoDetailsOnclick onKeBiaoDetailsOnclick;

    /*
 * 获取数据
 */
    void getDate() {

        // Dismissed in both onOk and onFail, so every response closes the progress dialog.
        DialogUtil.showProgressDialog(this);

        RequestParams params = new RequestParams();
        params.put("keCiId", keCiId);
        HttpUtil.startHttp(this, HttpUtil.URL_KECI_XIANGQING, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                // Parsed before any check, so keciDetails is replaced even when the code is not 1;
                // the popup entries read this field.
                keciDetails = JSON.parseObject(obj.toString(), KeciDetails.class);
                // The list and counters are reset before the code check, so a response with
                // another code leaves an empty list and no buttons after notifyDataSetChanged
                // below.
                mList.clear();
                isShowBtn = false;
                keXuanNumber = 0;
                attendanceNumber = 0;
                if (keciDetails.getCode() == 1) {
                    // Only fills dingDanLaiYuan when the intent had none; a value from the intent
                    // is never overridden by the data.
                    if (dingDanLaiYuan == -1 && keciDetails.getList().size() != 0) {
                        dingDanLaiYuan = keciDetails.getList().get(0).getDingDanLaiYuan();
                        adapter.setDingDanLaiYuan(dingDanLaiYuan);
                    }

                    // Set as soon as the code is 1, even for an empty list, which unlocks the
                    // guarded clicks.
                    isGetDate = true;
                    if (keciDetails.getList().size() != 0) {
                        if (dingDanLaiYuan == 1) {

                            // Row 0's changingCourseState of 0 hides the reschedule button; a null
                            // state leaves its visibility unchanged.
                            if (keciDetails.getList().get(0).getChangingCourseState() != null && keciDetails.getList().get(0).getChangingCourseState() == 0) {
                                keci_details_tiaoke.setVisibility(View.GONE);
                            }

                            for (int i = 0; i < keciDetails.getList().size(); i++) {
                                if (keciDetails.getList().get(i).getShangKeBiaoZhi() == 1) {
                                    //按钮是否展示的判断
                                    if (keciDetails.getList().get(i).getKeCiZhuangTai() == 0 || keciDetails.getList().get(i).getKeCiZhuangTai() == 2 && keciDetails.getList().get(0).getChangingCourseState() != null && keciDetails.getList().get(0).getChangingCourseState() == 1) {
                                        keXuanNumber++;
                                        isShowBtn = true;
                                    }

                                } else if (keciDetails.getList().get(i).getShangKeBiaoZhi() == 0 && keciDetails.getList().get(i).getTiaoKeBiaoZhi() == 0 && keciDetails.getList().get(i).getChangingCourseState() != null && keciDetails.getList().get(i).getChangingCourseState() == 1 && keciDetails.getList().get(i).getKeCiZhuangTai() != 6) {

                                    keXuanNumber++;
                                    isShowBtn = true;
                                }
                                // New rows start unchecked, so no selection survives a reload.
                                keciDetails.getList().get(i).setIsChecked(false);
                                if (keciDetails.getList().get(i).getKeCiZhuangTai() == 4 || keciDetails.getList().get(i).getKeCiZhuangTai() == 7) {
                                    attendanceNumber++;
                                }
                            }

                            // Both yeWuLeiXing 0 and 1 show the selection bar and buttons when
                            // something is selectable; 0 also presets selectedNumber to 1, which
                            // the row-0 block below may change.
                            if (yeWuLeiXing == 1 && isShowBtn) {
                                keciDetailsStudentNews.setVisibility(View.VISIBLE);
                                keciDetailsStudentSelectLayout.setVisibility(View.VISIBLE);
                                keciDetailsStudentSelectView.setVisibility(View.VISIBLE);

                                keciDetailsButtomView.setVisibility(View.VISIBLE);
                                keciDetailsButtomLayout.setVisibility(View.VISIBLE);

                            } else if (yeWuLeiXing == 0 && isShowBtn) {
                                keciDetailsStudentNews.setVisibility(View.VISIBLE);
                                keciDetailsStudentSelectLayout.setVisibility(View.VISIBLE);
                                keciDetailsStudentSelectView.setVisibility(View.VISIBLE);
                                keciDetailsButtomView.setVisibility(View.VISIBLE);
                                keciDetailsButtomLayout.setVisibility(View.VISIBLE);
                                selectedNumber = 1;
                            } else {
                                keciDetailsStudentNews.setVisibility(View.VISIBLE);
                                keciDetailsButtomView.setVisibility(View.GONE);     //隐藏底部按钮
                                keciDetailsButtomLayout.setVisibility(View.GONE);   //隐藏底部按钮
                                keciDetailsStudentSelectLayout.setVisibility(View.GONE);
                                keciDetailsStudentSelectView.setVisibility(View.GONE);
                            }

                        } else {
                            // For any source other than 1, the whole selection area and the
                            // buttons are hidden and the count is 0.
                            keciDetailsStudentNews.setVisibility(View.GONE);
                            keciDetailsStudentSelectLayout.setVisibility(View.GONE);
                            keciDetailsStudentSelectView.setVisibility(View.GONE);
                            selectedNumber = 0;
                            keciDetailsButtomView.setVisibility(View.GONE);     //隐藏底部按钮
                            keciDetailsButtomLayout.setVisibility(View.GONE);   //隐藏底部按钮
                        }
                        // Called here and again after the row-0 block below, which may change
                        // selectedNumber; the second call is the one that lasts.
                        setBtnBackground();
                        // The header fields come from row 0 alone; the list is known to be
                        // non-empty in this branch.
                        KeciDetails.ListEntity item = keciDetails.getList().get(0);
                        dingDanId = item.getDingDanId();
                        // Joins the three lookups with single spaces, then removes every
                        // occurrence of that one literal from the result.
                        String subjectStr = NianJiXueKeUtil.xueDuan(mContext, item.getXueDuan() + "") + " " + NianJiXueKeUtil.nianJi(mContext, item.getNianJi() + "") + " " + NianJiXueKeUtil.xueKe(mContext, item.getXueKe() + "");
                        keciDetailsSubject.setText(subjectStr.replace("不限", ""));
                        // nianYueRi must have at least three dash-separated parts, read as year,
                        // month and day; a value with fewer parts throws
                        // ArrayIndexOutOfBoundsException.
                        String[] tempTime = item.getNianYueRi().split("-");
                        String months = tempTime[1];
                        String day = tempTime[2];
                        keci_details_time1.setText(DateTimeFormatUtil.formatDates(months) + "月" + DateTimeFormatUtil.formatDates(day) + "日  "
                                + StringLinUtils.numToXingqi(item.getXingQiJi() + "") + "  " + item.getShiJian());
                        keci_details_time2.setText("(" + item.getShiJianChangDu() + "课时)");

                        // An empty value leaves the previous text in place instead of clearing it.
                        if (!TextUtils.isEmpty(item.getShouKeLeiXingStr())) {
                            keci_details_teaching_way.setText(item.getShouKeLeiXingStr());

                        }

                        if (TextUtils.isEmpty(item.getDiDianNew())) {
                            keciDetailsAddress.setText("");
                        } else {
                            keciDetailsAddress.setText(item.getDiDianNew());
                        }


                        /*
                            初次数据进入时候头像显示的处理
                         */
                        if (yeWuLeiXing == 0 && dingDanLaiYuan == 1) {

                            // In this mode row 0 stands in for the selection without setId, so the
                            // ids, phone and chat name used by the actions come from row 0.
                            selectedKeCiId = item.getKeCiId();
                            selectedDingDanId = item.getDingDanId();
                            jiaZhangId = item.getYongHuId();
                            yongHuMing = item.getYongHuMing();
                            dianHua = item.getDianHua();
                            zhenShiXingMing = item.getZhenShiXingMing();
                            touXiangUrl = item.getTouXiangUrl();
                            selectedNumber = 1;
                            // Only a row 0 with status 0 and shangKeBiaoZhi 1 counts as selected;
                            // any other row 0 resets the count to 0 and disables the actions.
                            if (item.getKeCiZhuangTai() == 0 && item.getShangKeBiaoZhi() == 1) {

                                // An empty URL is passed as null, so Picasso shows the placeholder
                                // drawable instead of starting a request.
                                Picasso.with(LaoshiKeCiDetailsActivity.this)
                                        .load(TextUtils.isEmpty(touXiangUrl) ? null : touXiangUrl)
                                        .placeholder(R.drawable.icon_head_no_sign_in)
                                        .error(R.drawable.icon_head_no_sign_in)
                                        .into(imgChuliTouxiang);
                                textChuliName.setText(item.getZhenShiXingMing());
                                selectedNumber = 1;
                                setBtnBackground();
                            } else {
                                selectedNumber = 0;
                                setBtnBackground();
                            }

                        }

                    } else {
                        // Empty list: only the selection bar is hidden; the bottom buttons keep
                        // whatever visibility they had.
                        keciDetailsStudentSelectLayout.setVisibility(View.GONE);
                        keciDetailsStudentSelectView.setVisibility(View.GONE);

                    }

                    setBtnBackground();
                    // Shows the count after all branches above have run; 0 unless one of them
                    // preset it.
                    keciDetailsSelectNum.setText(Html.fromHtml("<font color=#333333>已选</font><font color=#FA5559> " + selectedNumber + " </font><font color=#333333>位</font>"));
                    // Shows attendanceNumber over the row count, e.g. 3 rows with status 4 or 7
                    // out of 10 rows read 3/10.
                    keciDetailsStudentNews.setText(Html.fromHtml("<font color=#666666>出勤情况：</font><font color=#ff7200>" + attendanceNumber + "</font><font color=#666666>/</font></font><font color=#666666>" + keciDetails.getList().size() + "<font color=#666666>人</font>"));

                    //隐藏条目中的原因部分
                    for (int i = 0; i < keciDetails.getList().size(); i++) {
                        // Every row starts with its reason section collapsed.
                        keciDetails.getList().get(i).setShowYuanYou(false);
                    }
                    // Added only after the flags above have been reset, so the adapter sees the
                    // prepared rows.
                    mList.addAll(keciDetails.getList());
                }
                // Runs for every parsed response, so a response code other than 1 also pushes the
                // cleared list and a false isShowBtn to the adapter.
                adapter.setIsShowBtn(isShowBtn);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
                // A failed request changes nothing else: the list, the selection and isGetDate
                // keep their previous values.
                DialogUtil.dismissDialog();
            }
        });
    }

    @OnClick({R.id.keci_details_order_num, R.id.keci_details_address,
            R.id.keci_details_quanxuan, R.id.keci_details_cancel,
            R.id.keci_details_kuangke, R.id.keci_details_qingjia,
            R.id.keci_details_tiaoke,
            R.id.keci_details_chuqin,
            R.id.ll_chuli_call, R.id.ll_chuli_chat, R.id.btn_chuli})
    public void onClick(View view) {
        // Reached for the eleven ids the binder wired; ids without a case below do nothing.
        switch (view.getId()) {

            //全选
            case R.id.keci_details_quanxuan:
                // Ignored while the kuangke or qingjia form is open, or before the first
                // successful load.
                if (isShowPop || !isGetDate) {
                    return;
                }
                selectedNumber = 0;
                // The button toggles: when lit, every row is unchecked and the count drops to 0.
                if (keciDetailsQuanxuan.isSelected()) {
                    keciDetailsQuanxuan.setSelected(false);
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setIsChecked(false);
                    }

                    setBtnBackground();
                    adapter.setSelectedNUm(selectedNumber);
                    keciDetailsSelectNum.setText(Html.fromHtml("<font color=#333333>已选择</font><font color=#FA5559>0</font><font color=#333333>位</font>"));
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        // Parsed as (shangKeBiaoZhi 1 and tiaoKeBiaoZhi 1 and status 0 or 2) or
                        // (shangKeBiaoZhi 0 and tiaoKeBiaoZhi 0 and status 0 or 2). A row with
                        // shangKeBiaoZhi 1, tiaoKeBiaoZhi 0 and status 0 is therefore not
                        // selected.
                        if (mList.get(i).getShangKeBiaoZhi() == 1 && mList.get(i).getTiaoKeBiaoZhi() == 1 && (mList.get(i).getKeCiZhuangTai() == 0 || mList.get(i).getKeCiZhuangTai() == 2) || mList.get(i).getShangKeBiaoZhi() == 0 && mList.get(i).getTiaoKeBiaoZhi() == 0 && (mList.get(i).getKeCiZhuangTai() == 0 || mList.get(i).getKeCiZhuangTai() == 2)) {
                            mList.get(i).setIsChecked(true);
                            selectedNumber++;
                        }
                    }
                    // When no row qualifies, the button stays unlit and the buttons and label are
                    // not refreshed, though selectedNumber is already 0.
                    if (selectedNumber != 0) {
                        keciDetailsQuanxuan.setSelected(true);
                        setBtnBackground();
                        adapter.setSelectedNUm(selectedNumber);
                        keciDetailsSelectNum.setText(Html.fromHtml("<font color=#333333>已选择</font><font color=#FA5559>" + selectedNumber + "</font><font color=#333333>位</font>"));
                    }
                }
                break;

            //取消选择
            case R.id.keci_details_cancel:
                if (isShowPop || !isGetDate) {
                    return;
                }
                // Clears every checked flag directly on mList, then tells the adapter the count is
                // 0.
                keciDetailsQuanxuan.setSelected(false);
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setIsChecked(false);
                }
                selectedNumber = 0;
                adapter.setSelectedNUm(selectedNumber);
                setBtnBackground();
                keciDetailsSelectNum.setText(Html.fromHtml("<font color=#333333>已选择</font><font color=#FA5559>0</font><font color=#333333>位</font>"));
                break;

            //旷课处理
            case R.id.keci_details_kuangke:
                // Allows at most one checked row; with none checked the button is already disabled
                // by setBtnBackground.
                if (isShowPop || !isGetDate || selectedNumber > 1) {
                    return;
                }

                // Skipped when yeWuLeiXing is 0 and dingDanLaiYuan is 1, because getDate already
                // filled the ids and contact fields from row 0.
                if (yeWuLeiXing != 0 ||  dingDanLaiYuan != 1){
                    setId();
                }
                    /*选中一条且其上课标志为0时不弹出处理界面*/
                if (selectedNumber == 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getShangKeBiaoZhi() == 0 && mList.get(i).isChecked()) {
                            return;
                        }
                    }

                }
                // chuLiType is read later when the form's confirm button is pressed, so it must
                // match the form kind that setPop opened.
                setPop(0);
                chuLiType = 0;
                break;

            //请假处理
            case R.id.keci_details_qingjia:
                if (isShowPop || !isGetDate || selectedNumber > 1) {
                    return;
                }

                // The same selection rules as kuangke apply; only the form kind and the stored
                // chuLiType differ.
                if (yeWuLeiXing != 0 ||  dingDanLaiYuan != 1){
                    setId();
                }
                    /*选中一条且其上课标志为0时不弹出处理界面*/
                if (selectedNumber == 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getShangKeBiaoZhi() == 0 && mList.get(i).isChecked()) {
                            return;
                        }
                    }
                }
                setPop(1);
                chuLiType = 1;
                break;

            //调课
            case R.id.keci_details_tiaoke:
                // This path has no isShowPop or isGetDate guard. tempKeCiZhuantTai takes the status
                // of the first checked row; with nothing checked it keeps its previous value,
                // initially 0.
                newMList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isChecked()) {
                        if (newMList.isEmpty()) {
                            tempKeCiZhuantTai = mList.get(i).getKeCiZhuangTai();
                        }
                        newMList.add(mList.get(i));
                    }
                }
                // With nothing checked, the entity keeps whatever list it held from an earlier
                // click.
                if (!newMList.isEmpty()) {
                    selectedStudentEntity.setmList(newMList);
                }
                // Index 3 selects the reschedule label; the dialog reads selectedNumber and
                // tempKeCiZhuantTai only when its confirm button is pressed.
                creatDialogTwo(3);
                break;

            //出勤
            case R.id.keci_details_chuqin:
                // Unlike kuangke and qingjia, several checked rows are allowed here.
                if (isShowPop || !isGetDate) {
                    return;
                }

                if (yeWuLeiXing != 0 ||  dingDanLaiYuan != 1){
                    setId();
                }

                if (selectedNumber == 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getShangKeBiaoZhi() == 0 && mList.get(i).isChecked()) {
                            return;
                        }
                    }

                }

                // Index 2 of submitStr gives the attendance label; the submit button calls chuQin
                // with the ids that setId or getDate prepared.
                int position = 2;
                creatDialog(position);

                break;

            //拨打电话
            case R.id.ll_chuli_call:
                // ACTION_DIAL only opens the dialer with the number filled in; an empty dianHua
                // gives a bare "tel:" URI.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dianHua));
                startActivity(intent);
                break;

            //聊天
            case R.id.ll_chuli_chat:

                // yongHuMing comes from setId or from row 0 in getDate; setId resets it to empty,
                // so a checked row without a name stops here.
                if (TextUtils.isEmpty(yongHuMing)) {

                    showToast("缺少对方id");
                    return;
                }
                Intent intent1 = new Intent(this, ChatActivity_Yjj.class);
                intent1.putExtra("userId", yongHuMing);
                startActivity(intent1);
                break;

            //旷课请假处理完成后的确认
            case R.id.btn_chuli:
                // chuLiType picks the request: 0, also the default before any form was opened,
                // posts kuangKe, and anything else posts qingJia.
                String yuanYou = llChuliYuanyouEdittext.getText().toString();

                if (chuLiType == 0) {
                    if (TextUtils.isEmpty(yuanYou)) {
                        showToast("请输入旷课说明");
                        return;
                    }

                    kuangKe(yuanYou);
                } else {
                    if (TextUtils.isEmpty(yuanYou)) {
                        showToast("请输入请假事由");
                        return;
                    }
                    qingJia(yuanYou);
                }
                break;
        }
    }

    /**
     * 0 for the kuangke form and 1 for the qingjia form, stored by onClick right after setPop.
     */
    int chuLiType;
    /**
     * Created on the first creatDialog call and reused; later calls only refresh the submit label.
     */
    private Dialog dialog;
    /**
     * The reschedule confirm dialog, also created once and reused.
     */
    private Dialog dialogTwo;
    /**
     * Holds the status of the first selected row in the reschedule selection.
     */
    int tempKeCiZhuantTai;

    /**
     * The first call inflates the layout and wires both buttons; the listeners read the fields
     * when clicked, so a reused dialog still sends the current selection.
     */
    private void creatDialogTwo(int position) {
        if (dialogTwo == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_kebiao_details, null);
            dialog_kebiao_details_submit = (TextView) view.findViewById(R.id.dialog_kebiao_details_submit);
            dialog_kebiao_details_cancel = (TextView) view.findViewById(R.id.dialog_kebiao_details_cancel);
            dialog_kebiao_details_submit.setText(Html.fromHtml("<font color=#333333>确认</font><font color=#FA5559>" + selectedNumber + "</font><font color=#333333>人" + submitStr[position] + "</font>"));
            dialog_kebiao_details_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int state = 0;
                    int checkAll = 0;
                    // checkAll is 1 when every row is checked: 3 of 3 gives 1, 2 of 3 gives 0.
                    // With selectedNumber 0 no branch matches and it stays 0.
                    if (selectedNumber == 1 && selectedNumber == mList.size()) {
                        checkAll = 1;
                    } else if (selectedNumber == 1 && selectedNumber != mList.size()) {
                        checkAll = 0;
                    } else if (selectedNumber > 1 && selectedNumber != mList.size()) {
                        checkAll = 0;
                    } else if (selectedNumber > 1 && selectedNumber == mList.size()) {
                        checkAll = 1;
                    }

                    // Status 0 maps to state 0 and status 2 to state 1; any other status keeps the
                    // default 0.
                    if (tempKeCiZhuantTai == 0) {
                        state = 0;
                    } else if (tempKeCiZhuantTai == 2) {
                        state = 1;
                    }
                    Intent intent = new Intent(LaoshiKeCiDetailsActivity.this, TiaoKeActivity.class);
                    intent.putExtra("keCiId", keCiId);
                    intent.putExtra("dingDanLaiYuan", dingDanLaiYuan);
                    intent.putExtra("yeWuLeiXing", yeWuLeiXing);
                    intent.putExtra("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
                    intent.putExtra("newKeciDetails", selectedStudentEntity);
                    intent.putExtra("state", state);
                    intent.putExtra("checkAll", checkAll);
                    startActivity(intent);
                    dialogTwo.dismiss();
                }
            });
            dialog_kebiao_details_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogTwo.dismiss();
                }
            });

            dialogTwo = new Dialog(this, R.style.MyDialogStyle);
            dialogTwo.setContentView(view);
            dialogTwo.setCancelable(true);
            dialogTwo.setCanceledOnTouchOutside(true);
            Window window = dialogTwo.getWindow();
            // Resizes for the keyboard but keeps it hidden when the dialog opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            // Setting y to the display height pushes the window as far down as it can go, so the
            // full-width dialog sits at the bottom.
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 设置窗口的属性
            dialogTwo.onWindowAttributesChanged(wl);
            dialogTwo.show();
        } else {
            ((TextView) dialogTwo.findViewById(R.id.dialog_kebiao_details_submit)).setText(Html.fromHtml("<font color=#333333>确认</font><font color=#FA5559>" + selectedNumber + "</font><font color=#333333>人" + submitStr[position] + "</font>"));
            dialogTwo.show();
        }
    }

    private void setId() {
        // Clears the ids and contact fields first so nothing from an earlier selection survives
        // when no row is checked.
        isFirst = true;
        selectedDingDanId = "";
        selectedKeCiId = "";
        dianHua = "";
        jiaZhangId = "";
        yongHuMing = "";

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChecked()) {
                // Only the first checked row sets the contact details and avatar; later rows only
                // append their ids after a comma.
                if (isFirst) {
                    selectedDingDanId = mList.get(i).getDingDanId();
                    selectedKeCiId = mList.get(i).getKeCiId();
                    dianHua = mList.get(i).getDianHua();
                    jiaZhangId = mList.get(i).getYongHuId();
                    yongHuMing = mList.get(i).getYongHuMing();
                    zhenShiXingMing = mList.get(i).getZhenShiXingMing();
                    touXiangUrl = mList.get(i).getTouXiangUrl();
                    Picasso.with(this).load(TextUtils.isEmpty(touXiangUrl) ? null : touXiangUrl).placeholder(R.drawable.icon_demo2).error(R.drawable.icon_demo2).into(imgChuliTouxiang);
                    textChuliName.setText("" + zhenShiXingMing);
                    isFirst = false;
                } else {
                    // For checked rows with dingDanIds a, b and c, the loop leaves "a,b,c";
                    // selectedKeCiId is built in the same order.
                    selectedDingDanId = selectedDingDanId + ",";
                    selectedDingDanId = selectedDingDanId + mList.get(i).getDingDanId();
                    selectedKeCiId = selectedKeCiId + ",";
                    selectedKeCiId = selectedKeCiId + mList.get(i).getKeCiId();
                }
            }
        }
    }


    private void creatDialog(int position) {

        if (dialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_kebiao_details, null);
            dialog_kebiao_details_submit = (TextView) view.findViewById(R.id.dialog_kebiao_details_submit);
            dialog_kebiao_details_cancel = (TextView) view.findViewById(R.id.dialog_kebiao_details_cancel);
            // yeWuLeiXing 1 shows a sentence with the checked count; other values show only the
            // plain label at that index.
            if (yeWuLeiXing == 1) {
                dialog_kebiao_details_submit.setText(Html.fromHtml("<font color=#333333>确认</font><font color=#FA5559>" + selectedNumber + "</font><font color=#333333>人" + submitStr[position] + "</font>"));
            } else {
                dialog_kebiao_details_submit.setText(submitStr[position]);
            }
            dialog_kebiao_details_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The request runs first and the dialog is dismissed without waiting for the
                    // server's reply.
                    chuQin();
                    dialog.dismiss();
                }
            });
            dialog_kebiao_details_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog = new Dialog(this, R.style.MyDialogStyle);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0; // 设置窗口的位置
            wl.y = getWindowManager().getDefaultDisplay().getHeight();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // 设置窗口的属性
            dialog.onWindowAttributesChanged(wl);
            dialog.show();
        } else {
            if (yeWuLeiXing == 1) {
                ((TextView) dialog.findViewById(R.id.dialog_kebiao_details_submit)).setText(Html.fromHtml("<font color=#333333>确认</font><font color=#FA5559>" + selectedNumber + "</font><font color=#333333>人" + submitStr[position] + "</font>"));
            } else {
                ((TextView) dialog.findViewById(R.id.dialog_kebiao_details_submit)).setText(submitStr[position]);
            }
            dialog.show();
        }
    }

    /**
     * Sets up the shared form for kuangke (0) or qingjia (1); any other value changes nothing and
     * leaves isShowPop false.
     */
    private void setPop(int i) {

        if (i == 0) {
            title_textView.setText("旷课处理");
            title_more.setVisibility(View.GONE);
            // Clearing the text also resets the character counter through the watcher.
            llChuliYuanyouEdittext.setText("");
            llChuliYuanyouEdittext.setHint("请输入旷课说明(必填)");
            kebiaoChuliTopTishi.setText("处理旷课前，建议先与家长沟通，以免产生不必要的纠纷！");
            textChuliYuanyouText.setText("旷课说明");
            // Set before the form animates in so the guarded clicks ignore taps while it is open.
            isShowPop = true;
            LayoutAnimManeger.bottonShowLayout(this, llPopLayout);
        } else if (i == 1) {
            title_textView.setText("请假处理");
            title_more.setVisibility(View.GONE);
            llChuliYuanyouEdittext.setText("");
            llChuliYuanyouEdittext.setHint("请输入请假事由(必填)");
            kebiaoChuliTopTishi.setText("处理请假，请及时与家长沟通下次上课时间！");
            textChuliYuanyouText.setText("请假事由");
            isShowPop = true;
            LayoutAnimManeger.bottonShowLayout(this, llPopLayout);
        }
    }

    /**
     * True while the bottom form is shown. The guarded actions and onBackPressed read it; setPop
     * sets it, and onBackPressed, qingJia and kuangKe clear it.
     */
    boolean isShowPop = false;

    @Override
    public void onBackPressed() {
        // Back first closes an open form and restores the details title and menu; only a second
        // back finishes the activity.
        if (isShowPop) {
            isShowPop = false;
            title_textView.setText("课次详情");
            title_more.setVisibility(View.VISIBLE);
            LayoutAnimManeger.bottonHighLayout(this, llPopLayout);
        } else {
            finish();
        }
    }

    /**
     * 出勤
     */
    void chuQin() {

        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        // The user id comes from the app's token data; the row ids come from setId or from row 0
        // in getDate.
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("dingDanIds", selectedDingDanId);
        params.put("ids", selectedKeCiId);
        HttpUtil.startHttp(this, HttpUtil.URL_LAOSHIQUERENKEBIAOCHUQIN, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                int code = obj.optInt("code");
                String msg = obj.optString("message");
                if (code == 1) {
                    // RESULT_OK tells the caller the data changed; the selection is then reset and
                    // the list reloaded.
                    LaoshiKeCiDetailsActivity.this.setResult(Activity.RESULT_OK);
                    selectedNumber = 0;
                    adapter.setSelectedNUm(0);
                    keciDetailsQuanxuan.setSelected(false);

                    getDate();
                } else {
                    // Any code other than 1 only shows the server's message; the selection stays
                    // as it was.
                    showToast(msg);
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * 请假
     */
    void qingJia(String qingJiaShiYou) {

        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        // Sends the same ids as chuQin plus the reason text.
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("dingDanIds", selectedDingDanId);
        params.put("ids", selectedKeCiId);
        params.put("qingJiaShiYou", qingJiaShiYou);
        HttpUtil.startHttp(this, HttpUtil.URL_LAOSHIQUERENKEBIAOXUESHENGQINGJIA, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                int code = obj.optInt("code");
                String msg = obj.optString("message");
                if (code == 1) {
                    // On success the form is closed with the same steps as onBackPressed before
                    // the reload; on a failure code it stays open with the typed text.
                    isShowPop = false;
                    selectedNumber = 0;
                    adapter.setSelectedNUm(0);
                    title_textView.setText("课次详情");
                    title_more.setVisibility(View.VISIBLE);
                    LayoutAnimManeger.bottonHighLayout(LaoshiKeCiDetailsActivity.this, llPopLayout);
                    setResult(Activity.RESULT_OK);
                    getDate();
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * 旷课
     *
     */
    void kuangKe(String kuangKeShuoMing) {

        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        // Same request shape as qingJia, with the reason sent under its own key.
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("dingDanIds", selectedDingDanId);
        params.put("ids", selectedKeCiId);
        params.put("kuangKeShuoMing", kuangKeShuoMing);
        HttpUtil.startHttp(this, HttpUtil.URL_LAOSHIQUERENKEBIAOXUESHENGKUANGKE, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                int code = obj.optInt("code");
                String msg = obj.optString("message");
                if (code == 1) {
                    // Closes the form and reloads exactly as qingJia does on success.
                    isShowPop = false;
                    selectedNumber = 0;
                    adapter.setSelectedNUm(0);
                    title_textView.setText("课次详情");
                    title_more.setVisibility(View.VISIBLE);
                    LayoutAnimManeger.bottonHighLayout(LaoshiKeCiDetailsActivity.this, llPopLayout);
                    setResult(Activity.RESULT_OK);
                    getDate();
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }
}
