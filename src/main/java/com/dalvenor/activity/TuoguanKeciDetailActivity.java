/*
 * Shows one lesson's detail screen and lets the user mark attendance for its students. onCreate
 * binds views, registers with EventBus, wires click handlers, then initData posts keCiId and
 * erpDuuId and parses the reply with Gson into mTuoguankeciDetailBean. On success setView fills
 * the header, and reflashView chooses between the unmarked layout (pageState 0) and the marked
 * layout (pageState 1). setStudentAdapter then rebuilds the row adapter over mList. Row taps and
 * the select-all image update the shared checkedNum, isAll and per-row checked flags. The confirm
 * button opens QianDaoDialog, whose callback sure() sends the chosen ids through commit. A
 * successful commit, or an incoming EventBusBean, resets the selection and calls initData again.
 */
package com.dalvenor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvenor.model.TuoguankeciDetailBean;
import com.dalvenor.utils.QianDaoSureCallBack;
import com.dalvenor.widget.QianDaoDialog;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.DanjiaActivity;
import com.bralevo.shop.mobile.classroom.adapter.CommonAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonViewHolder;
import com.bralevo.shop.mobile.classroom.communication_module.event.EventBusBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 托管课次详情
 */
public class TuoguanKeciDetailActivity extends UIFragmentActivity implements View.OnClickListener, QianDaoSureCallBack {
    /**
     * These fields are filled by ButterKnife.bind in onCreate. Code that touches them must run
     * after that call.
     */
    @BindView(R.id.tuoguan_keci_detail_txt1)
    TextView mTuoguanKeciDetailTxt1;
    @BindView(R.id.tuoguan_keci_detail_rl1)
    RelativeLayout mTuoguanKeciDetailRl1;
    @BindView(R.id.tuoguang_keci_detail_nianyueri)
    TextView mTuoguangKeciDetailNianyueri;
    @BindView(R.id.tuoguang_keci_detail_xingqiji)
    TextView mTuoguangKeciDetailXingqiji;
    @BindView(R.id.tuoguang_keci_detail_shijiang)
    TextView mTuoguangKeciDetailShijiang;
    @BindView(R.id.tuoguang_keci_detail_shichang)
    TextView mTuoguangKeciDetailShichang;
    @BindView(R.id.tuoguan_keci_detail_rl2)
    RelativeLayout mTuoguanKeciDetailRl2;
    @BindView(R.id.tuoguan_keci_detail_txt_gong)
    TextView mTuoguanKeciDetailTxtGong;
    @BindView(R.id.tuoguan_keci_detail_txt_num)
    TextView mTuoguanKeciDetailTxtNum;
    @BindView(R.id.tuoguan_keci_detail_txt_wei)
    TextView mTuoguanKeciDetailTxtWei;
    @BindView(R.id.tuoguan_keci_detail_rl3)
    RelativeLayout mTuoguanKeciDetailRl3;
    @BindView(R.id.tuoguan_keci_detail_quanxuan_img)
    ImageView mTuoguanKeciDetailQuanxuanImg;
    @BindView(R.id.tuoguan_keci_detail_checked_num)
    TextView mTuoguanKeciDetailCheckedNum;
    @BindView(R.id.tuoguan_keci_detail_quanxuan_rl1)
    RelativeLayout mTuoguanKeciDetailQuanxuanRl1;
    @BindView(R.id.tuoguan_keci_detail_all_come)
    TextView mTuoguanKeciDetailAllCome;
    @BindView(R.id.tuoguan_keci_detail_queqing_num)
    TextView mTuoguanKeciDetailQueqingNum;
    @BindView(R.id.tuoguan_keci_detail_quanxuan_rl2)
    RelativeLayout mTuoguanKeciDetailQuanxuanRl2;
    @BindView(R.id.tuoguan_keci_detail_queqing_sure)
    TextView mTuoguanKeciDetailQueqingSure;
    @BindView(R.id.tuoguan_keci_detail_quanxuan_rl)
    RelativeLayout mTuoguanKeciDetailQuanxuanRl;
    @BindView(R.id.tuoguan_keci_detail_list)
    ListViewForScrollView mTuoguanKeciDetailList;
    @BindView(R.id.tuoguan_keci_detail_view5)
    View mTuoguanKeciDetailView5;
    @BindView(R.id.tuoguan_keci_detail_sure)
    TextView mTuoguanKeciDetailSure;
    @BindView(R.id.tuoguan_keci_detail_buqiandao)
    TextView mTuoguanKeciDetailBuqiandao;
    @BindView(R.id.tuoguang_keci_detail_danjia)
    TextView tuoguang_keci_detail_danjia;
    @BindView(R.id.tuoguan_jiaoshi_tv)
    TextView tuoguan_jiaoshi_tv;
    @BindView(R.id.tuoguan_shouke_tv)
    TextView tuoguan_shouke_tv;
    @BindView(R.id.tuoguan_kemu_tv)
    TextView tuoguan_kemu_tv;
    @BindView(R.id.tuoguan_keci_detail_rl5)
    RelativeLayout tuoguan_keci_detail_rl5;
    @BindView(R.id.title_more)
    ImageView title_more;
    @BindView(R.id.tuoguan_keci_detail_view3)
    View tuoguan_keci_detail_view3;

    /**
     * Read from the launching Intent in initView and sent unchanged as request parameters by
     * initData.
     */
    private String keCiId;
    private String erpDuuId;
    /**
     * Replaced on every successful load. reflashView reads its getQianDaoZhuangTai, and the rl5
     * click handler reads its first list entry.
     */
    private TuoguankeciDetailBean mTuoguankeciDetailBean;
    /**
     * The first element of the reply's getList(). setView, the price row and the share menu all
     * read lesson fields from it.
     */
    private TuoguankeciDetailBean.ListBean mListEntity;
    /**
     * The student rows. The adapter renders this same list object, so setChecked calls on its
     * items show up after notifyDataSetChanged.
     */
    private List<TuoguankeciDetailBean.JiaZhangListBean> mList;
    private CommonAdapter<TuoguankeciDetailBean.JiaZhangListBean> mCommonAdapter;
    /**
     * Set to true only after a successful commit. It forces reflashView into pageState 1 even
     * while the server status is still "0".
     */
    private boolean qiandao = false;
    /**
     * Read by the adapter to pick row icons and by the row click handler to decide whether a tap
     * toggles the checkbox.
     */
    private int pageState = 0;//0是未签到，1是已签到
    /**
     * Number of rows currently checked. Row taps change it by one, and the select-all image
     * recomputes it. In sure(), a value of 0 switches the request to type 2 with every row.
     */
    private int checkedNum = 0;
    /**
     * Mirrors the select-all image. A row tap clears it, and reaching mList.size() checked rows
     * sets it again.
     */
    private boolean isAll = false;
    /**
     * Set to mList.size() in setView. It is shown on screen and passed to QianDaoDialog, and an
     * empty list gives 0.
     */
    private int allNum = 0;
    /**
     * Recounted in reflashView from rows with status 0 or 3, and in the confirm click from
     * unchecked "待确认" rows.
     */
    private int queqingNum;
    private String xingqijiText;
    /**
     * Rebuilt from scratch in every sure() call, so ids from an earlier attempt never carry over.
     */
    private StringBuffer studentKeCiId;
    private StringBuffer buStudentKeCiId;
    /**
     * The type sent by commit: 1 for the selected ids, 2 for the whole list when nothing is
     * checked.
     */
    private int type;
    /**
     * xueduan, nianji and subject are filled from NianJiXueKeUtil after each successful load and
     * sent as extras from the share menu. nianji starts as "", so before the first load that extra
     * is "".
     */
    private String xueduan;
    private String nianji = "";
    private String subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binder looks views up in
        // this content.
        setContentView(R.layout.activity_tuoguan_keci_detail);
        ButterKnife.bind(this);
        // Registration lets onEvent receive EventBusBean posts. onDestroy undoes it.
        EventBus.getDefault().register(this);
        // initView reads the Intent extras and sets listeners on bound fields, so it must run
        // before initData sends those extras.
        initView();
        initData();
    }

    public void initView() {
        // A missing extra yields null, which is still put into the request parameters.
        keCiId = getIntent().getStringExtra("keCiId");
        erpDuuId = getIntent().getStringExtra("erpDuuId");
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("课次详情");
        findViewById(R.id.left_button).setOnClickListener(this);
        // Looks up the same view id that is also bound to the title_more field. It is made visible
        // here because onClick's share case uses it.
        ImageView title_more = (ImageView) findViewById(R.id.title_more);
        title_more.setVisibility(View.VISIBLE);
        title_more.setOnClickListener(this);
        mTuoguanKeciDetailQuanxuanImg.setOnClickListener(this);
        mTuoguanKeciDetailSure.setOnClickListener(this);
        mTuoguanKeciDetailBuqiandao.setOnClickListener(this);
        mTuoguanKeciDetailQueqingSure.setOnClickListener(this);
        // A tap opens DanjiaActivity with the lesson id only when getAllowChangeMoney() is 1. Any
        // other value makes the tap do nothing.
        tuoguan_keci_detail_rl5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTuoguankeciDetailBean.getList().get(0).getAllowChangeMoney() == 1) {
                    Intent intent = new Intent(TuoguanKeciDetailActivity.this, DanjiaActivity.class);
                    intent.putExtra("id", mTuoguankeciDetailBean.getList().get(0).getKeCiId());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * @功能描述 顶部设置
     */
    public void setView() {
        // Called only from initData's success path, after mListEntity and mList have been set.
        tuoguan_shouke_tv.setText(mListEntity.getShouKeLeiXingStr());
        tuoguan_jiaoshi_tv.setText(mListEntity.getJiaoShiMingChengStr());
        // The price row is hidden when the price string is exactly "0" or "0.0". For example, "45"
        // shows the row with the text "45元".
        if (mListEntity.getKeShiDanJia().equals("0") || mListEntity.getKeShiDanJia().equals("0.0")) {
            tuoguan_keci_detail_rl5.setVisibility(View.GONE);
        } else {
            tuoguan_keci_detail_rl5.setVisibility(View.VISIBLE);
            tuoguang_keci_detail_danjia.setText(mListEntity.getKeShiDanJia() + "元");
        }
        if (!StringUtils.isEmpty(mListEntity.getNianYueRi())) {
            mTuoguangKeciDetailNianyueri.setText(mListEntity.getNianYueRi());
        }
        // Values 0 to 6 map to "一" through "日", so 0 shows "周一" and 6 shows "周日". Any other value
        // leaves xingqijiText at whatever it held before.
        if (!StringUtils.isEmpty(String.valueOf(mListEntity.getXingQiJi()))) {
            int xingqiji = mListEntity.getXingQiJi();
            switch (xingqiji) {
                case 0:
                    xingqijiText = "一";
                    break;
                case 1:
                    xingqijiText = "二";
                    break;
                case 2:
                    xingqijiText = "三";
                    break;
                case 3:
                    xingqijiText = "四";
                    break;
                case 4:
                    xingqijiText = "五";
                    break;
                case 5:
                    xingqijiText = "六";
                    break;
                case 6:
                    xingqijiText = "日";
                    break;
                default:
                    break;
            }
            mTuoguangKeciDetailXingqiji.setText("周" + xingqijiText);
        }
        if (!StringUtils.isEmpty(mListEntity.getShiJian())) {
            mTuoguangKeciDetailShijiang.setText(mListEntity.getShiJian());
        }
        if (!StringUtils.isEmpty(String.valueOf(mListEntity.getShiJianChangDu()))) {
            // A length of 2 is shown as "(2课时)".
            mTuoguangKeciDetailShichang.setText("(" + mListEntity.getShiJianChangDu() + "课时)");
        }
        // The total count is taken from mList, so an empty reply list displays 0.
        allNum = mList.size();
        mTuoguanKeciDetailTxtNum.setText("" + allNum);
        // reflashView runs before the adapter is built, so pageState is already set when convert
        // first draws the rows. The adapter is recreated on each load so it renders the latest
        // mList.
        reflashView();
        setStudentAdapter();
        mTuoguanKeciDetailList.setAdapter(mCommonAdapter);
    }

    /**
     * @功能描述 刷新页面
     */
    public void reflashView() {
        // pageState 0 requires both a server status of "0" and no successful commit in this
        // activity. Anything else falls through to pageState 1.
        if (mTuoguankeciDetailBean.getQianDaoZhuangTai().equals("0") && qiandao != true) {
            pageState = 0;
            mTuoguanKeciDetailQuanxuanRl1.setVisibility(View.VISIBLE);
            mTuoguanKeciDetailSure.setVisibility(View.VISIBLE);
            mTuoguanKeciDetailView5.setVisibility(View.VISIBLE);
            mTuoguanKeciDetailAllCome.setVisibility(View.GONE);
            mTuoguanKeciDetailQuanxuanRl2.setVisibility(View.GONE);
            mTuoguanKeciDetailQueqingSure.setVisibility(View.GONE);
            mTuoguanKeciDetailCheckedNum.setText("" + checkedNum);
            tuoguan_keci_detail_view3.setVisibility(View.VISIBLE);
        } else {
            pageState = 1;
            queqingNum = 0;
            // In pageState 1, rows with getKeCiZhuangTai() 0 or 3 are counted. For example, rows
            // with statuses 4, 0 and 3 give queqingNum 2, and the second layout shows "2". A count
            // of 0 shows the all-present view instead.
            for (TuoguankeciDetailBean.JiaZhangListBean jiaZhangListEntity : mList) {
                if (jiaZhangListEntity.getKeCiZhuangTai() == 0 || jiaZhangListEntity.getKeCiZhuangTai() == 3) {
                    queqingNum++;
                }
            }
            if (queqingNum == 0) {
                mTuoguanKeciDetailQuanxuanRl1.setVisibility(View.GONE);
                mTuoguanKeciDetailAllCome.setVisibility(View.VISIBLE);
                mTuoguanKeciDetailQuanxuanRl2.setVisibility(View.GONE);
                mTuoguanKeciDetailQueqingSure.setVisibility(View.GONE);
                mTuoguanKeciDetailSure.setVisibility(View.GONE);
                mTuoguanKeciDetailView5.setVisibility(View.GONE);
                tuoguan_keci_detail_view3.setVisibility(View.VISIBLE);
            } else {
                mTuoguanKeciDetailQuanxuanRl1.setVisibility(View.GONE);
                mTuoguanKeciDetailAllCome.setVisibility(View.GONE);
                mTuoguanKeciDetailQuanxuanRl2.setVisibility(View.VISIBLE);
                mTuoguanKeciDetailQueqingSure.setVisibility(View.GONE);
                mTuoguanKeciDetailSure.setVisibility(View.GONE);
                mTuoguanKeciDetailView5.setVisibility(View.GONE);
                mTuoguanKeciDetailQuanxuanRl.setVisibility(View.VISIBLE);
                mTuoguanKeciDetailQueqingNum.setText("" + queqingNum);
                tuoguan_keci_detail_view3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * @功能描述 学生adapter
     */
    public void setStudentAdapter() {
        // convert runs for each row on every redraw. It reads pageState and the row's checked flag
        // each time, so a notifyDataSetChanged is enough to reflect changed state.
        mCommonAdapter = new CommonAdapter<TuoguankeciDetailBean.JiaZhangListBean>(this, R.layout.xuesheng_item, mList) {
            @Override
            public void convert(CommonViewHolder holder, final TuoguankeciDetailBean.JiaZhangListBean jiaZhangListEntity) {
                if (!StringUtils.isEmpty(jiaZhangListEntity.getTouXiangUrl())) {
                    holder.loadCirImageView(R.id.xuesheng_head, jiaZhangListEntity.getTouXiangUrl());
                }
                if (!StringUtils.isEmpty(jiaZhangListEntity.getHaiZiXingMing())) {
                    holder.setText(R.id.xuesheng_name_tv, jiaZhangListEntity.getHaiZiXingMing());
                }
                if (!StringUtils.isEmpty(jiaZhangListEntity.getZhenShiXingMing())) {
                    holder.setText(R.id.xuesheng_name2_tv, "(" + jiaZhangListEntity.getZhenShiXingMing() + ")");
                }
                // In pageState 0, rows with status 4 or 7 show icon_ontime. Every other row shows
                // a visible checkbox drawn from its isChecked flag.
                if (pageState == 0) {
                    if (jiaZhangListEntity.getKeCiZhuangTai() == 4 || jiaZhangListEntity.getKeCiZhuangTai() == 7) {
                        holder.setImageResource(R.id.xuanze_iv, R.drawable.icon_ontime);
                    } else {
                        if (jiaZhangListEntity.getKeCiZhuangTaiStr().equals("待确认")) {
                            holder.setVisible2(R.id.xuanze_iv, true);
                        } else {
                            holder.setVisible2(R.id.xuanze_iv, false);
                        }
                        if (jiaZhangListEntity.isChecked()) {
                            holder.setImageResource(R.id.xuanze_iv, R.drawable.sel_check_on_white);
                            holder.setVisible2(R.id.xuanze_iv, true);
                        } else {
                            holder.setImageResource(R.id.xuanze_iv, R.drawable.sel_check_off);

                            holder.setVisible2(R.id.xuanze_iv, true);
                        }
                    }
                } else {
                    if (jiaZhangListEntity.getKeCiZhuangTai() == 4 || jiaZhangListEntity.getKeCiZhuangTai() == 7) {
                        holder.setImageResource(R.id.xuanze_iv, R.drawable.icon_ontime);
                        holder.setVisible2(R.id.xuanze_iv, true);
                    } else {
                        holder.setImageResource(R.id.xuanze_iv, R.drawable.icon_assessment_delete);
                        holder.setVisible2(R.id.xuanze_iv, true);
                    }

                }
                // Taps only toggle in pageState 0. Unchecking decrements checkedNum and clears
                // isAll. Checking increments it, and when checkedNum equals mList.size() the
                // select-all image is set. For example, with 3 rows, checking the third gives 3 ==
                // 3.
                holder.setOnClickListener(R.id.xuanze_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageState == 0) {
                            if (jiaZhangListEntity.isChecked()) {//取消
                                if (isAll) {
                                    isAll = false;
                                    mTuoguanKeciDetailQuanxuanImg.setImageResource(R.drawable.sel_check_off);
                                }
                                checkedNum--;
                                jiaZhangListEntity.setChecked(false);
                                holder.setImageResource(R.id.xuanze_iv, R.drawable.sel_check_off);
                            } else {//选中
                                checkedNum++;
                                jiaZhangListEntity.setChecked(true);
                                holder.setImageResource(R.id.xuanze_iv, R.drawable.sel_check_on_white);
                            }
                            mTuoguanKeciDetailCheckedNum.setText("" + checkedNum);

                            if (checkedNum == mList.size()) {//全选
                                isAll = true;
                                mTuoguanKeciDetailQuanxuanImg.setImageResource(R.drawable.sel_check_on_white);
                            }
                        }
                        // This runs in either state, so a tap in pageState 1 only redraws the rows
                        // without changing anything.
                        notifyDataSetChanged();
                    }
                });
                holder.setOnClickListener(R.id.xuesheng_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only "已调课" rows react to a tap. They open TuoguanKeciDetailActivity2
                        // with the new lesson ids and close this screen.
                        if (jiaZhangListEntity.getKeCiZhuangTaiStr().equals("已调课")) {
                            Intent intent = new Intent(mContext, TuoguanKeciDetailActivity2.class);
                            intent.putExtra("keCiId", mListEntity.getNewKeCiId());
                            intent.putExtra("erpDuuId", mListEntity.getNewErpDaKeBiaoKeCiUuid());
                            mContext.startActivity(intent);
                            finish();

                        }
                    }
                });
                // This runs after the icon code above, so for "已调课" rows it overrides the checkbox
                // visibility and shows the arrow instead.
                if (jiaZhangListEntity.getKeCiZhuangTaiStr().equals("已调课")) {
                    holder.setVisible2(R.id.xuanze_iv, false);
                    holder.setVisible2(R.id.xuesheng_jiantou_tv, true);
                } else {
                    holder.setVisible2(R.id.xuesheng_jiantou_tv, false);
                }
                // The status text and its background are chosen by exact string match. Unmatched
                // strings get the same look as "待确认".
                holder.setText(R.id.xuesheng_zhuangtai_tv, jiaZhangListEntity.getKeCiZhuangTaiStr());
                if (jiaZhangListEntity.getKeCiZhuangTaiStr().equals("待确认")) {
                    ((TextView) holder.getView(R.id.xuesheng_zhuangtai_tv)).setTextColor(Color.parseColor("#666666"));
                    ((TextView) holder.getView(R.id.xuesheng_zhuangtai_tv)).setBackgroundResource(R.drawable.zhuangtai);
                } else if (jiaZhangListEntity.getKeCiZhuangTaiStr().equals("已请假")) {
                    ((TextView) holder.getView(R.id.xuesheng_zhuangtai_tv)).setTextColor(Color.parseColor("#DAA520"));
                    ((TextView) holder.getView(R.id.xuesheng_zhuangtai_tv)).setBackgroundResource(R.drawable.zhuangtai2);
                } else if (jiaZhangListEntity.getKeCiZhuangTaiStr().equals("已出勤")) {
                    ((TextView) holder.getView(R.id.xuesheng_zhuangtai_tv)).setTextColor(Color.parseColor("#38c56d"));
                    ((TextView) holder.getView(R.id.xuesheng_zhuangtai_tv)).setBackgroundResource(R.drawable.zhuangtai3);
                } else if (jiaZhangListEntity.getKeCiZhuangTaiStr().equals("已旷课")) {
                    ((TextView) holder.getView(R.id.xuesheng_zhuangtai_tv)).setTextColor(Color.parseColor("#EE5C42"));
                    ((TextView) holder.getView(R.id.xuesheng_zhuangtai_tv)).setBackgroundResource(R.drawable.zhuangtai4);
                } else if (jiaZhangListEntity.getKeCiZhuangTaiStr().equals("已调课")) {
                    ((TextView) holder.getView(R.id.xuesheng_zhuangtai_tv)).setTextColor(Color.parseColor("#29B3F1"));
                    ((TextView) holder.getView(R.id.xuesheng_zhuangtai_tv)).setBackgroundResource(R.drawable.zhuangtai5);
                } else {
                    ((TextView) holder.getView(R.id.xuesheng_zhuangtai_tv)).setTextColor(Color.parseColor("#666666"));
                    ((TextView) holder.getView(R.id.xuesheng_zhuangtai_tv)).setBackgroundResource(R.drawable.zhuangtai);
                }
            }
        };
    }

    /**
     * @功能描述 请求数据
     */
    public void initData() {
        // The progress dialog is dismissed in every callback path below.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("keCiId", keCiId);
        params.put("erpDuuId", erpDuuId);
        HttpUtil.startHttp(this, HttpUtil.YJJ_URL_BASE + "huoQuKeTangKeCiXiangQing", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                // The whole JSON reply is parsed into the bean. A code of "1" is treated as
                // success, and any other code shows the server message.
                mTuoguankeciDetailBean = new Gson().fromJson(obj.toString(), TuoguankeciDetailBean.class);
                if (mTuoguankeciDetailBean.getCode().equals("1")) {
                    // Takes index 0 of getList(). All header fields come from that single entry.
                    mListEntity = mTuoguankeciDetailBean.getList().get(0);
                    // mList is replaced only by a non-empty jiaZhangList, so an empty reply leaves
                    // the previous list in place, or an empty list on the first load.
                    if (mTuoguankeciDetailBean.getJiaZhangList() != null && !mTuoguankeciDetailBean.getJiaZhangList().isEmpty()) {
                        mList = mTuoguankeciDetailBean.getJiaZhangList();
                    } else if (mList == null) {
                        mList = new ArrayList<TuoguankeciDetailBean.JiaZhangListBean>();
                    }
                    // NianJiXueKeUtil converts the codes into display text. The converted values
                    // are kept for the share menu extras.
                    tuoguan_kemu_tv.setText(NianJiXueKeUtil.xueKe(mContext, mListEntity.getXueKe()));
                    xueduan=NianJiXueKeUtil.xueDuan(mContext,mListEntity.getXueDuan());
                    nianji= NianJiXueKeUtil.nianJi(mContext,mListEntity.getNianJi());
                    subject= NianJiXueKeUtil.xueKe(mContext,mListEntity.getXueKe());
                    // setView redraws the header and rebuilds the adapter, so every successful
                    // reload resets the list view.
                    setView();
                } else {
                    showToast(mTuoguankeciDetailBean.getMessage());
                }
                DialogUtil.dismissDialog();
            }

            @Override
            public void onFail() {
                // On failure only the dialog is closed, and all fields keep their previous values.
                DialogUtil.dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            // Marking all checks only the "待确认" rows and counts them. For example, 4 rows with 2
            // of them "待确认" give checkedNum 2 and isAll true. Unmarking clears every row's flag
            // and sets checkedNum to 0.
            case R.id.tuoguan_keci_detail_quanxuan_img://标记全部
                if (!isAll) {
                    checkedNum = 0;//重新计数
                    isAll = true;
                    mTuoguanKeciDetailQuanxuanImg.setImageResource(R.drawable.sel_check_on_white);
                    for (TuoguankeciDetailBean.JiaZhangListBean jiaZhangListEntity : mList) {
                        if (jiaZhangListEntity.getKeCiZhuangTaiStr().equals("待确认")) {
                            jiaZhangListEntity.setChecked(true);
                            checkedNum++;
                        }
                    }
                } else {
                    checkedNum = 0;
                    isAll = false;
                    mTuoguanKeciDetailQuanxuanImg.setImageResource(R.drawable.sel_check_off);
                    for (TuoguankeciDetailBean.JiaZhangListBean jiaZhangListEntity : mList) {
                        jiaZhangListEntity.setChecked(false);
                    }
                }
                mTuoguanKeciDetailCheckedNum.setText("" + checkedNum);
                mCommonAdapter.notifyDataSetChanged();
                break;
            // Switches back to pageState 0 with only the queqing_sure button shown. The redraw
            // brings checkboxes back onto the rows.
            case R.id.tuoguan_keci_detail_buqiandao://补签到
                pageState = 0;
                mTuoguanKeciDetailQuanxuanRl1.setVisibility(View.GONE);
                mTuoguanKeciDetailAllCome.setVisibility(View.GONE);
                mTuoguanKeciDetailQuanxuanRl2.setVisibility(View.GONE);
                mTuoguanKeciDetailQueqingSure.setVisibility(View.VISIBLE);
                tuoguan_keci_detail_view3.setVisibility(View.VISIBLE);
                mCommonAdapter.notifyDataSetChanged();
                break;
            case R.id.tuoguan_keci_detail_queqing_sure://缺勤确认
                // Collects the checked "待确认" ids, each followed by a comma. When nothing qualifies
                // the buffer stays empty and a toast is shown instead of a request.
                buStudentKeCiId = new StringBuffer();
                for (TuoguankeciDetailBean.JiaZhangListBean jiaZhangListEntity : mList) {
                    if (jiaZhangListEntity.isChecked() && jiaZhangListEntity.getKeCiZhuangTaiStr().equals("待确认")) {
                        buStudentKeCiId.append(jiaZhangListEntity.getKeCiId());
                        buStudentKeCiId.append(",");
                    }
                }
                if (StringUtils.isEmpty(buStudentKeCiId.toString())) {
                    showToast("请至少选中一个学生进行补签到");
                } else {
                    type = 1;
                    commit(buStudentKeCiId.toString(), type);
                }
                break;
            case R.id.tuoguan_keci_detail_sure:
                // Recounts the "待确认" rows left unchecked, so the dialog shows the count for the
                // current selection.
                queqingNum = 0;
                for (TuoguankeciDetailBean.JiaZhangListBean jiaZhangListEntity : mList) {
                    if (jiaZhangListEntity.getKeCiZhuangTaiStr().equals("待确认")) {
                        if (jiaZhangListEntity.isChecked() == false)
                            queqingNum++;
                    }
                }
                long now = System.currentTimeMillis();
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(now);
                int mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
                int mMinuts = mCalendar.get(Calendar.MINUTE);
                // Only the minutes are zero-padded, so 9:05 stays "9:05".
                String time = mHour + ":" + (mMinuts < 10 ? "0" : "") + mMinuts;
                // This activity is passed as the QianDaoSureCallBack, so confirming in the dialog
                // calls sure().
                QianDaoDialog qianDaoDialog = new QianDaoDialog(this, R.style.auth_dialog, time, mListEntity.getDiDian(), "" + allNum, "" + checkedNum, "" + queqingNum, this);
                Window window = qianDaoDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.mystyle); // 添加动画
                qianDaoDialog.show();
                break;
            case R.id.title_more://右上分享图标
                // Called before app.getWidth() is read, which sets the popup to half of that
                // width.
                MyApplication.initScreen(this);
                final PopupWindow popupWindow = new PopupWindow(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View mMenuView = inflater.inflate(R.layout.fenxiang, null);
                popupWindow.setContentView(mMenuView);
                popupWindow.setWidth(app.getWidth() / 2);
                // 高度设置
                popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // 背景设置
                popupWindow.setBackgroundDrawable(new BitmapDrawable());

                View ktpj_ll = mMenuView.findViewById(R.id.ktpj_ll);

                View jcsj_ll = mMenuView.findViewById(R.id.jcsj_ll);

                View bjzy_ll = mMenuView.findViewById(R.id.bjzy_ll);
                // The ktpj_ll entry is hidden. Only jcsj_ll and bjzy_ll get click handlers.
                ktpj_ll.setVisibility(View.GONE);


                // Opens KetangShijingActivity with the lesson's organisation, class and ids. All
                // row ids are joined with commas and the last comma is cut off, so ids a and b
                // become "a,b". The flag extra is 0 here.
                jcsj_ll.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(TuoguanKeciDetailActivity.this, KetangShijingActivity.class);
                        if (mList != null && !StringUtils.isEmpty(mListEntity.getJiGouId())) {
                            intent.putExtra("oid", mListEntity.getJiGouId());
                        }
                        if (mList != null && !StringUtils.isEmpty(mListEntity.getErpBanJiId())) {
                            intent.putExtra("classesId", mListEntity.getErpBanJiId());
                        }
                        if (mList != null && !mList.isEmpty()) {
                            String keci_id = "";
                            for (TuoguankeciDetailBean.JiaZhangListBean bean : mList) {
                                keci_id += bean.getKeCiId() + ",";
                            }
                            intent.putExtra("keCiId", keci_id.substring(0, keci_id.length() - 1));
                        }
                        if (mList != null && !StringUtils.isEmpty(mListEntity.getErpDaKeBiaoKeCiUuid())) {
                            intent.putExtra("erpDaKeCiId", mListEntity.getErpDaKeBiaoKeCiUuid());
                        }
                        intent.putExtra("type", mListEntity.getYeWuLeiXing());
                        intent.putExtra("section", xueduan);//学段
                        intent.putExtra("subject", subject);//学科
                        intent.putExtra("grade", nianji);//年级
                        intent.putExtra("flag", 0);
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                });
                // Builds the same extras as the jcsj_ll handler. The only difference is that flag
                // is 1.
                bjzy_ll.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(TuoguanKeciDetailActivity.this, KetangShijingActivity.class);
                        if (mList != null && !StringUtils.isEmpty(mListEntity.getJiGouId())) {
                            intent.putExtra("oid", mListEntity.getJiGouId());
                        }
                        if (mList != null && !StringUtils.isEmpty(mListEntity.getErpBanJiId())) {
                            intent.putExtra("classesId", mListEntity.getErpBanJiId());
                        }
                        if (mList != null && !mList.isEmpty()) {
                            String keci_id = "";
                            for (TuoguankeciDetailBean.JiaZhangListBean bean : mList) {
                                keci_id += bean.getKeCiId() + ",";
                            }
                            intent.putExtra("keCiId", keci_id.substring(0, keci_id.length() - 1));
                        }
                        if (mList != null && !StringUtils.isEmpty(mListEntity.getErpDaKeBiaoKeCiUuid())) {
                            intent.putExtra("erpDaKeCiId", mListEntity.getErpDaKeBiaoKeCiUuid());
                        }
                        intent.putExtra("type", mListEntity.getYeWuLeiXing());
                        intent.putExtra("section", xueduan);//学段
                        intent.putExtra("subject", subject);//学科
                        intent.putExtra("grade", nianji);//年级
                        intent.putExtra("flag", 1);
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                });

                // The popup is anchored below the bound title_more field, with no offset.
                popupWindow.showAsDropDown(title_more, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the ids and type. On code 1 it resets the selection, sets qiandao so reflashView shows
     * pageState 1, and reloads through initData. Any other code shows the server message.
     */
    public void commit(String keCiId, int type) {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("keCiId", keCiId);
        params.put("type", type);
        HttpUtil.startHttp(this, HttpUtil.YJJ_URL_BASE + "keTangQueRenKeBiaoChuQin", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                int code = obj.optInt("code");
                String msg = obj.optString("message");
                if (code == 1) {
                    // These resets must happen before initData, because the rebuilt adapter reads
                    // checkedNum and pageState when it redraws.
                    pageState = 1;
                    checkedNum = 0;
                    mTuoguanKeciDetailQuanxuanImg.setImageResource(R.drawable.sel_check_off);
                    qiandao = true;
                    initData();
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
     * Called by QianDaoDialog on confirm. With no checked rows it sends every row's id as type 2.
     * Otherwise it sends the checked "待确认" rows as type 1.
     */
    @Override
    public void sure() {
        studentKeCiId = new StringBuffer();
        if (checkedNum == 0) {
            type = 2;
            for (TuoguankeciDetailBean.JiaZhangListBean jiaZhangListEntity : mList) {
                studentKeCiId.append(jiaZhangListEntity.getKeCiId());
                studentKeCiId.append(",");
            }
        } else {
            type = 1;
            for (TuoguankeciDetailBean.JiaZhangListBean jiaZhangListEntity : mList) {
                if (jiaZhangListEntity.isChecked() && jiaZhangListEntity.getKeCiZhuangTaiStr().equals("待确认")) {
                    studentKeCiId.append(jiaZhangListEntity.getKeCiId());
                    studentKeCiId.append(",");
                }
            }
        }

        // An empty buffer can only come from an empty mList, or from checked rows none of which is
        // "待确认". Either case shows a toast instead of a request.
        if (studentKeCiId.length() == 0) {
            showToast("请至少选中一个学生");
            return;
        }
        // Drops the trailing comma, so ids 11 and 12 are sent as "11,12".
        commit(studentKeCiId.toString().substring(0, studentKeCiId.length() - 1), type);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Called through EventBus for each EventBusBean posted while registered. It resets the
     * selection and reloads, but leaves qiandao unchanged, so the server status decides the
     * layout.
     */
    public void onEvent(EventBusBean busBean) {
        pageState = 1;
        checkedNum = 0;
        mTuoguanKeciDetailQuanxuanImg.setImageResource(R.drawable.sel_check_off);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters here so EventBus no longer delivers events to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
