/*
 * Activity that shows one lesson's details, lets the user pick a new time and a new classroom in
 * two child screens, and submits the change for the preselected students. onCreate reads the
 * intent extras, sets up the reason counter and the list, then getDate fetches the lesson by
 * keCiId. From the response it fills the summary labels, shows or hides the student and bottom
 * panels, and fills mList with entries that match the passed-in selection. The child screens
 * return their choices through onActivityResult into tempTime, newKeCiId, tiaoKeJiaoShiEntity,
 * tiaoKeJiaoShiDetailEntity and roomId. The confirm button then runs confirmTiaoke, the dialog in
 * confirmClasses, and finally confirmTiaoKe, which builds the request from those fields.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bralevo.shop.mobile.classroom.adapter.TiaoKeDetailsAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.activity.chat.ChatActivity_Yjj;
import com.bralevo.shop.mobile.classroom.communication_module.bean.DialogHelper;
import com.bralevo.shop.mobile.classroom.communication_module.event.EventBusBean;
import com.bralevo.shop.mobile.classroom.domain.KeciDetails;
import com.bralevo.shop.mobile.classroom.domain.SelectedStudentEntity;
import com.bralevo.shop.mobile.classroom.domain.TiaoKeJiaoShiDetailEntity;
import com.bralevo.shop.mobile.classroom.domain.TiaoKeJiaoShiEntity;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DateTimeFormatUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LayoutAnimManeger;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.utils.StringLinUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.FilterUtil;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TiaoKeActivity extends UIFragmentActivity {
    @BindView(R.id.title_textView)
    TextView title_textView;//标题
    @BindView(R.id.left_button)
    Button left_button;


    @BindView(R.id.keci_details_subject)
    TextView keciDetailsSubject;//专业
    @BindView(R.id.keci_details_time)
    TextView keciDetailsTime;//时间
    @BindView(R.id.keci_details_address)
    TextView keciDetailsAddress;//选择的教室
    @BindView(R.id.keci_details_student_news)
    TextView keciDetailsStudentNews;//学生信息
    @BindView(R.id.keci_details_teaching_way)
    TextView keci_details_teaching_way;//授课方式
    @BindView(R.id.keci_details_cyclerview)
    RecyclerView keciDetailsCyclerView;
    @BindView(R.id.keci_details_quanxuan)
    ImageView keciDetailsQuanxuan;//全选按钮
    @BindView(R.id.keci_details_select_num)
    TextView keciDetailsSelectNum;//选中的学生数量
    @BindView(R.id.keci_details_student_select_view)
    View keciDetailsStudentSelectView;//选择学生的布局
    @BindView(R.id.keci_details_order_num)
    TextView keciDetailsOrderNum;//班级群
    @BindView(R.id.img_chuli_touxiang)
    CircleImageView imgChuliTouxiang;//家长头像
    @BindView(R.id.text_chuli_name)
    TextView textChuliName;//家长名字
    @BindView(R.id.ll_chuli_yuanyou_edittext)
    EditText llChuliYuanyouEdittext;//调课理由
    @BindView(R.id.text_chuli_num)
    TextView textChuliNum;//输入字数
    @BindView(R.id.ll_pop_layout)
    LinearLayout llPopLayout;//pop布局
    @BindView(R.id.keci_details_buttom_view)
    View keciDetailsButtomView;//底部布局
    @BindView(R.id.tv_confirm_tiaoke)
    TextView tv_confirm_tiaoke;//整个老师调课按键
    @BindView(R.id.textView14)
    TextView textView14;//授课方式前面


    @BindView(R.id.tv_subject)
    TextView tv_subject;//调课原调课程
    @BindView(R.id.tv_time)
    TextView tv_time;//调课原时间


    /**
     * The adapter holds this same list instance, so getDate clears and refills it in place instead
     * of replacing it.
     */
    List<KeciDetails.ListEntity> mList = new ArrayList<>();

    TiaoKeDetailsAdapter adapter;


    int selectedNumber = 0;//选择的课次数量
    private String studentId;//孩子ID
    private String erpDaKeBiaoKeCiUuid;
    private String tiaoKeReason;//调课理由
    KeciDetails keciDetails;

    /**
     * Both values come from the intent, with -1 when the extra is missing; in that case no branch
     * in getDate that tests for 0 or 1 runs.
     */
    int yeWuLeiXing;//0:薪资业务1:指派订单
    int dingDanLaiYuan;//0:老订单1:新订单
    String keCiId;//课次ID
    /**
     * Fallback time sent by confirmTiaoKe when no new time was picked.
     */
    private String oldTime;//调课前的调课上课时间
    private String keShi;//课时
    private TiaoKeJiaoShiDetailEntity tiaoKeJiaoShiDetailEntity;//调课的教室Entity
    private TiaoKeJiaoShiEntity tiaoKeJiaoShiEntity;

    private String newKeCiId; //调课的课次ID
    private String[] submitStr = {"旷课", "请假", "出勤"};


    boolean isFirst = true;
    /**
     * Replaced in initData by the "newKeciDetails" extra; getDate, JoiningTogetherStudentId and
     * the time screen all read its list.
     */
    private SelectedStudentEntity selectedStudentEntity = new SelectedStudentEntity();//存储被选中的学生
    private String oldJiaoShiId;//原教室id
    private String yuanJiaoShiId;//原教室id
    private int state = 0;
    private int checkAll = 0;//判断是否勾选整体调课 0代表没有勾选 1代表勾选了

    /**
     * Holds the picked classroom's erp id; confirmTiaoKe falls back to oldJiaoShiId when it is
     * empty.
     */
    private String roomId;//教室ID
    /**
     * Raw string returned by the time screen. onActivityResult reads its space-separated parts 1
     * to 3, so it must have at least four parts when set.
     */
    private String tempTime = "";
    private boolean isGetDate = false;//判断是否联网成功
    /**
     * Reset and recomputed on every fetch, then pushed to the adapter.
     */
    private boolean isShowBtn = false;//是否显示底部布局
    private int keXuanNumber = 0;//可选数据
    private String selectedKeCiId;
    private String selectedDingDanId;//订单id
    private int attendanceNumber;


    /**
     * Request codes that onActivityResult uses to tell the time and place results apart.
     */
    private static final int RESULT_TIAOKE_TIME = 100;
    private static final int RESULT_CLASSROOM = 101;
    private String jiaZhangId;
    private String yongHuMing;
    private String dianHua;
    private String zhenShiXingMing;
    private String touXiangUrl;
    /**
     * Built in getDate from the date, weekday text, clock time and length, joined with double
     * spaces; passed to the time screen.
     */
    private String originalTime;//原始日期时间
    /**
     * Set only when the lesson has a place. confirmTiaoke compares the address label with it,
     * treating null as empty, to tell whether the room changed.
     */
    private String originalPlace;//原始调课地点
    private String dingDanId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiaoke_details);
        // Must follow setContentView, because binding looks the views up in the inflated layout
        // and every later line uses the bound fields.
        ButterKnife.bind(this);

        title_textView.setText("调课");
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs before the adapter is built, because the adapter takes yeWuLeiXing and
        // dingDanLaiYuan as int values copied at construction.
        initData();

        // Emoji are filtered out and input is capped at 200 characters, matching the "/200"
        // counter below.
        llChuliYuanyouEdittext.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI, new InputFilter.LengthFilter(200)});
        llChuliYuanyouEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Counts the whole current text, not just the change; for example, 37 characters
                // show "37/200".
                int num = charSequence.length();
                textChuliNum.setText(num + "/200");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        keciDetailsCyclerView.setLayoutManager(layoutManager);

        // isShowBtn is still false here; getDate updates the adapter later through setIsShowBtn.
        adapter = new TiaoKeDetailsAdapter(TiaoKeActivity.this, mList, yeWuLeiXing, dingDanLaiYuan, isShowBtn);
        keciDetailsCyclerView.setAdapter(adapter);
        // Called last, so the adapter already exists when onOk uses it.
        getDate();

    }

    private void initData() {
        Intent intent = getIntent();
        yeWuLeiXing = intent.getIntExtra("yeWuLeiXing", -1);
        dingDanLaiYuan = intent.getIntExtra("dingDanLaiYuan", -1);
        keCiId = intent.getStringExtra("keCiId");
        selectedStudentEntity = (SelectedStudentEntity) intent.getSerializableExtra("newKeciDetails");
        erpDaKeBiaoKeCiUuid = intent.getStringExtra("erpDaKeBiaoKeCiUuid");
        state = intent.getIntExtra("state", 0);
        checkAll = intent.getIntExtra("checkAll", 0);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the window alpha back to 1 on every resume, undoing any dimming applied to this
        // window's attributes.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    void getDate() {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("keCiId", keCiId);
        HttpUtil.startHttp(this, HttpUtil.URL_KECI_XIANGQING, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();

                // The JSONObject from the callback is turned back into text and parsed with
                // fastjson into KeciDetails.
                keciDetails = JSON.parseObject(obj.toString(), KeciDetails.class);
                // mList and isShowBtn are reset so that a repeated fetch does not stack entries or
                // keep an old flag.
                mList.clear();
                isShowBtn = false;
                if (keciDetails.getCode() == 1) {
                    isGetDate = true;

                    if (keciDetails.getList().size() != 0) {
                        // For new orders an entry is selectable if its ShangKeBiaoZhi is 1 and its
                        // KeCiZhuangTai is 0 or 2, or if its ShangKeBiaoZhi is 0 and its
                        // TiaoKeBiaoZhi is 0. For example, entries (1, state 2) and (0,
                        // TiaoKeBiaoZhi 0) give keXuanNumber 2 and isShowBtn true.
                        if (dingDanLaiYuan == 1) {//判断新老订单
                            for (int i = 0; i < keciDetails.getList().size(); i++) {
                                if (keciDetails.getList().get(i).getShangKeBiaoZhi() == 1) {
                                    if (keciDetails.getList().get(i).getKeCiZhuangTai() == 0 || keciDetails.getList().get(i).getKeCiZhuangTai() == 2) {
                                        keXuanNumber++;
                                        isShowBtn = true;
                                    }
                                } else if (keciDetails.getList().get(i).getShangKeBiaoZhi() == 0) {
                                    if (keciDetails.getList().get(i).getTiaoKeBiaoZhi() == 0) {
                                        keXuanNumber++;
                                        isShowBtn = true;
                                    }
                                }
                                //全选管理的初始化
                                keciDetails.getList().get(i).setIsChecked(false);
                                // Entries in state 4 or 7 are counted in attendanceNumber.
                                if (keciDetails.getList().get(i).getKeCiZhuangTai() == 4
                                        || keciDetails.getList().get(i).getKeCiZhuangTai() == 7) {
                                    attendanceNumber++;
                                }

                            }
                            // The panels appear only when something is selectable and the business
                            // type is 0 or 1, and type 0 also presets selectedNumber to 1. With
                            // yeWuLeiXing -1 both panels are hidden.
                            if (yeWuLeiXing == 1 && isShowBtn) {
                                keciDetailsStudentSelectView.setVisibility(View.VISIBLE);
                                keciDetailsButtomView.setVisibility(View.VISIBLE);
                            } else if (yeWuLeiXing == 0 && isShowBtn) {
                                keciDetailsStudentSelectView.setVisibility(View.VISIBLE);
                                keciDetailsButtomView.setVisibility(View.VISIBLE);
                                selectedNumber = 1;
                            } else {
                                keciDetailsButtomView.setVisibility(View.GONE);
                                keciDetailsStudentSelectView.setVisibility(View.GONE);
                            }
                        } else {
                            keciDetailsStudentSelectView.setVisibility(View.GONE);
                            selectedNumber = 0;
                            keciDetailsButtomView.setVisibility(View.GONE);
                        }

                        // 专业学段、年级、学科、时间、地点、授课方式
                        KeciDetails.ListEntity entity = keciDetails.getList().get(0);
                        dingDanId = entity.getDingDanId();
                        String subjectStr = NianJiXueKeUtil.xueDuan(mContext, entity.getXueDuan() + "") + " " + NianJiXueKeUtil.nianJi(mContext, entity.getNianJi() + "") + " " +
                                NianJiXueKeUtil.xueKe(mContext, entity.getXueKe() + "");
                        // Strips the text "不限" from the joined lookups but keeps the spaces around
                        // it.
                        keciDetailsSubject.setText(subjectStr.replace("不限", ""));


                        // Appends ":00" to the clock string, so 08:30 becomes 08:30:00 after the
                        // date.
                        oldTime = entity.getNianYueRi() + " " + entity.getShiJian() + ":00";

                        // The label starts as the placeholder text; confirmTiaoke and
                        // confirmTiaoKe compare against this exact text to tell whether a time was
                        // picked.
                        keciDetailsTime.setText("请选择调课时间");

                        keShi = entity.getShiJianChangDu() + "课时";

                        originalTime = entity.getNianYueRi() + "  " + StringLinUtils.numToXingqi(String.valueOf(entity.getXingQiJi()))
                                + "  " + entity.getShiJian() + "  " + entity.getShiJianChangDu() + "课时";

                        // The lesson's own room, used by confirmTiaoKe when no classroom was
                        // picked.
                        oldJiaoShiId = entity.getErpJiaoShiId();

                        if (!TextUtils.isEmpty(entity.getYuanJiaoShiId())) {
                            yuanJiaoShiId = entity.getYuanJiaoShiId();
                        }
                        // An empty place leaves originalPlace null, and an empty label still
                        // counts as unchanged in confirmTiaoke.
                        if (TextUtils.isEmpty(entity.getDiDianNew())) {
                            keciDetailsAddress.setText("");

                        } else {
                            keciDetailsAddress.setText(entity.getDiDianNew());
                            originalPlace = entity.getDiDianNew();
                        }

                        if (!TextUtils.isEmpty(entity.getShouKeLeiXingStr())) {
                            keci_details_teaching_way.setText(entity.getShouKeLeiXingStr());
                        }

                        //0:薪资业务1:指派订单
                        if (yeWuLeiXing == 0 && dingDanLaiYuan == 1) {
                            selectedKeCiId = entity.getKeCiId();
                            selectedDingDanId = entity.getDingDanId();
                            jiaZhangId = entity.getYongHuId();
                            yongHuMing = entity.getYongHuMing();
                            dianHua = entity.getDianHua();
                            zhenShiXingMing = entity.getZhenShiXingMing();
                            touXiangUrl = entity.getTouXiangUrl();
                            selectedNumber = 1;
                            if (entity.getKeCiZhuangTai() == 0 && entity.getShangKeBiaoZhi() == 1) {
                                // An empty URL becomes null, so Picasso shows the placeholder
                                // drawable; an empty path string would make it throw instead.
                                Picasso.with(TiaoKeActivity.this).load(TextUtils.isEmpty(touXiangUrl) ? null : touXiangUrl).placeholder(R.drawable.icon_demo2).error(R.drawable.icon_demo2).into(imgChuliTouxiang);
                                textChuliName.setText(entity.getZhenShiXingMing());
                                selectedNumber = 1;
                            } else {
                                selectedNumber = 0;
                            }
                        }
                    } else {
                        keciDetailsStudentSelectView.setVisibility(View.GONE);
                    }

                    // Hides the reason section on every entry.
                    for (int i = 0; i < keciDetails.getList().size(); i++) {
                        keciDetails.getList().get(i).setShowYuanYou(false);
                    }
                    // Keeps the response order and adds an entry once for each preselected entry
                    // with the same keCiId, so duplicates in the selection give duplicate rows.
                    // Nothing is added when the selection is empty.
                    for (KeciDetails.ListEntity entity : keciDetails.getList()) {
                        if (selectedStudentEntity.getmList().size() > 0) {
                            for (KeciDetails.ListEntity listEntity : selectedStudentEntity.getmList()) {
                                if (entity.getKeCiId().equals(listEntity.getKeCiId())) {
                                    mList.add(entity);
                                }
                            }
                        }
                    }
                }

                // Runs even when code is not 1, so a failed lookup leaves an empty list on screen.
                adapter.setIsShowBtn(isShowBtn);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {
                // Only the dialog is dismissed; the screen keeps whatever state it had.
                DialogUtil.dismissDialog();

            }
        });
    }

    @OnClick({R.id.keci_details_order_num, R.id.ll_chuli_call, R.id.ll_chuli_chat, R.id.ll_tiaoke_place, R.id.ll_tiaoke_time})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_chuli_call:
                // ACTION_DIAL opens the dialer with dianHua filled in but does not place the call.
                // dianHua is set only for new orders with salary business.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dianHua));
                startActivity(intent);
                break;
            case R.id.ll_chuli_chat:
                // yongHuMing serves as the chat peer's id; it is set in the same branch as
                // dianHua, and when it is empty a toast is shown instead.
                if (!TextUtils.isEmpty(yongHuMing)) {
                    intent = new Intent(TiaoKeActivity.this, ChatActivity_Yjj.class);
                    intent.putExtra("userId", yongHuMing);
                    startActivity(intent);
                } else {
                    showToast("缺少对方id");
                }

                break;
            case R.id.ll_tiaoke_time:
                // Sends the original time, the selection and the lesson ids; the picked time comes
                // back under RESULT_TIAOKE_TIME.
                Intent intentTime = new Intent(this, TiaoKeTimeAdjustPlanActivity.class);
                intentTime.putExtra("originalTime", originalTime);
                intentTime.putExtra("keCiId", keCiId);
                intentTime.putExtra("keShi", keShi);
                intentTime.putExtra("newKeciDetails", selectedStudentEntity);
                intentTime.putExtra("erpDaKeBiaoKeCiUuid", erpDaKeBiaoKeCiUuid);
                startActivityForResult(intentTime, RESULT_TIAOKE_TIME);
                break;
            case R.id.ll_tiaoke_place:

                Intent intentPlace = new Intent(this, TiaoKePlaceActivity.class);
                // Sends the current label, so after a classroom has been picked the screen
                // receives that name rather than the lesson's original place.
                intentPlace.putExtra("originalPlace", keciDetailsAddress.getText().toString());
                intentPlace.putExtra("tiaoKeJiaoShiEntity", tiaoKeJiaoShiEntity);
                intentPlace.putExtra("keCiId", keCiId);
                intentPlace.putExtra("yuanJiaoShiId", yuanJiaoShiId);
                // newJiaoShiId is added only after a classroom has been picked.
                if (tiaoKeJiaoShiDetailEntity != null) {
                    intentPlace.putExtra("newJiaoShiId", tiaoKeJiaoShiDetailEntity.getJiaoShiId());
                }
                startActivityForResult(intentPlace, RESULT_CLASSROOM);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_TIAOKE_TIME:
                    String tiaoKeTime = data.getStringExtra("tiaoKeTime");
                    if (!TextUtils.isEmpty(tiaoKeTime)) {
                        this.tempTime = tiaoKeTime;
                        // Splits the part before the first space on "-", so a year-month-day date
                        // yields the month at index 1 and the day at index 2.
                        String[] tempTime = tiaoKeTime.split(" ")[0].split("-");
                        String months = tempTime[1];
                        String day = tempTime[2];
                        // The label becomes month, "月", day, "日", then the second, third and
                        // fourth space-separated parts of the result.
                        keciDetailsTime.setText(DateTimeFormatUtil.formatDates(months) + "月" + DateTimeFormatUtil.formatDates(day) + "日 " + tiaoKeTime.split(" ")[1] + " "
                                + tiaoKeTime.split(" ")[2] + " " + tiaoKeTime.split(" ")[3]);
                    }
                    // Stored even when no time came back, and handed to the place screen the next
                    // time it opens.
                    tiaoKeJiaoShiEntity = (TiaoKeJiaoShiEntity) data.getSerializableExtra("tiaoKeJiaoShiEntity");
                    newKeCiId = data.getStringExtra("newKeCiId");
                    break;
                case RESULT_CLASSROOM:
                    tiaoKeJiaoShiDetailEntity = (TiaoKeJiaoShiDetailEntity) data.getSerializableExtra("classroom");
                    if (tiaoKeJiaoShiDetailEntity != null) {
                        // The label shows the classroom name while roomId keeps its erp id;
                        // confirmTiaoke compares the name against originalPlace.
                        keciDetailsAddress.setText(tiaoKeJiaoShiDetailEntity.getJiaoShiMing());
                        roomId = tiaoKeJiaoShiDetailEntity.getErpJiaoShiId();
                    }

                    break;
            }
        }

    }

    boolean isShowPop = false;

    @Override
    public void onBackPressed() {
        // When the popup flag is set, back hides llPopLayout with its animation instead of leaving
        // the screen.
        if (isShowPop) {
            isShowPop = false;
            LayoutAnimManeger.bottonHighLayout(TiaoKeActivity.this, llPopLayout);
        } else {
            finish();
        }
    }


    /**
     * "是" (btn_1) opens an input dialog and submits only non-empty text. "否" (btn_2) submits at
     * once, keeping tiaoKeReason as it is, which is null unless a reason was entered earlier.
     */
    private void confirmClasses() {
        DialogHelper.showComfirmTwo(this, "是否输入调课理由？", "", "是", "否", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btn_1) {
                    //调课理由
                    DialogHelper.commentTwoDialog(TiaoKeActivity.this, new DialogHelper.OnReplayResultListener() {
                        @Override
                        public void onEdittextResult(final String content) {
                            if (TextUtils.isEmpty(content)) {
                                Toast.makeText(TiaoKeActivity.this, "请输入调课理由", Toast.LENGTH_LONG).show();
                            } else {
                                tiaoKeReason = content;
                                confirmTiaoKe();
                            }
                        }
                    });
                } else if (v.getId() == R.id.btn_2) {
                    confirmTiaoKe();

                }

            }
        });

    }


    //获取孩子ID
    public void JoiningTogetherStudentId() {
        // Joins the non-empty child ids of the selection with commas and drops the trailing comma,
        // so ids A, empty and B give "A,B". If no id is found, studentId keeps its earlier value.
        if (selectedStudentEntity.getmList() != null && selectedStudentEntity.getmList().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (KeciDetails.ListEntity entity : selectedStudentEntity.getmList()) {
                if (!TextUtils.isEmpty(entity.getHaiZiId())) {
                    stringBuffer.append(entity.getHaiZiId());
                    stringBuffer.append(",");
                }
            }
            if (stringBuffer.length() > 0) {
                studentId = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
            }
        }
    }


    /**
     * 确认调课（老师调课）
     */
    private void confirmTiaoKe() {
        // Rebuilds studentId from the current selection before it is checked.
        JoiningTogetherStudentId();

        //上课时间//年月日
        String[] temp = tempTime.split(" ");

        RequestParams params = new RequestParams();
        params.put("oldKeCiId", keCiId);
        params.put("newKeCiId", newKeCiId);
        params.put("state", state);
        // comment is null when the user submitted without a reason.
        params.put("comment", tiaoKeReason);

        // Without a child id nothing is sent, and the final else shows a toast.
        if (!TextUtils.isEmpty(studentId) && studentId.split(",").length > 0) {

            params.put("haiZiId", studentId);

            // With no classroom picked, the lesson's own room from getDate is used.
            if (TextUtils.isEmpty(roomId))
                roomId = oldJiaoShiId;

            // 未选择新时间时沿用原上课时间
            if (TextUtils.isEmpty(tempTime) || "请选择调课时间".equals(tempTime)) {
                params.put("time", oldTime);
            } else {
                // Uses parts 0 and 2 of the returned time plus ":00", so a result whose first part
                // is a date and third part a clock time gives "date clock:00".
                params.put("time", temp[0] + " " + temp[2] + ":00");
            }


            // Reached only when both the picked room id and the original room id are empty.
            if (TextUtils.isEmpty(roomId)) {
                showToast("教室不能为空");
                return;
            } else {
                params.put("roomId", roomId);
            }


            params.put("checkAll", checkAll);
            // Reads the user name from the app's token info, which must already be loaded.
            params.put("ruanKoName", app.getTokenInfo().getData().getRuankoUserName());

            DialogUtil.showProgressDialog(this);

            HttpUtil.startHttp(this, HttpUtil.URL_QUEREN_TIAOKE, params, new HttpUtil.HttpCallBack() {

                @Override
                public void onOk(JSONObject obj) {
                    DialogUtil.dismissDialog();
                    // Success here is code 0, whereas getDate expects code 1. The screen
                    // broadcasts and closes only when data is non-empty; otherwise it stays open
                    // after the success toast.
                    if (obj.optInt("code") == 0) {
                        showToast("调课成功");

                        if (!TextUtils.isEmpty(obj.optString("data"))) {
                            // 调课成功，刷新列表
                            EventBus.getDefault().post(new EventBusBean(0));
                            finish();
                        }

                    } else {
                        if (!TextUtils.isEmpty(obj.optString("msg"))) {
                            showToast(obj.optString("msg"));
                        }
                    }

                }

                @Override
                public void onFail() {
                    DialogUtil.dismissDialog();
                }
            });
        } else
            showToast("孩子ID不能为空");
    }

    /**
     * 确认调课
     */
    @OnClick(R.id.tv_confirm_tiaoke)
    public void confirmTiaoke() {
        // Blocks submission while the time label still shows the placeholder and the address label
        // equals the original place, with a null originalPlace compared as empty. A new time or a
        // different classroom lets the request through to the reason dialog.
        if ("请选择调课时间".equals(keciDetailsTime.getText().toString()) && (originalPlace == null ? "" : originalPlace).equals(keciDetailsAddress.getText().toString())) {
            showToast("您还未做任何调整!");
        } else {
            confirmClasses();
        }
    }
}
