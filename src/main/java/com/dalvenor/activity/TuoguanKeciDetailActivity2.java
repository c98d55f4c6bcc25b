/*
 * Shows a detail page titled 课次详情 for one entry fetched from the server. The page has header
 * fields and a list of rows with a status text. onCreate sets the layout and binds the views with
 * ButterKnife. initView then reads keCiId and erpDuuId from the launching Intent, and initData
 * posts them. The reply is parsed with Gson: its first list entry becomes mListEntity and its
 * parent list becomes mList, and setView then fills the views and builds the list adapter. A
 * second request fetches a subject list and writes the name matching mListEntity's subject into
 * tuoguan_kemu_tv. The progress dialog opened at the start is closed by whichever callback ends
 * the chain.
 */
package com.dalvenor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvenor.model.TuoguankeciDetailBean;
import com.bralevo.shop.mobile.classroom.adapter.CommonAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonViewHolder;
import com.bralevo.shop.mobile.classroom.domain.XueDuanNianJiXueKeList;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 课次详情
 */
public class TuoguanKeciDetailActivity2 extends UIFragmentActivity implements View.OnClickListener {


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
    @BindView(R.id.tuoguan_keci_detail_list)
    ListViewForScrollView mTuoguanKeciDetailList;
    private int pageState = 0;


    @BindView(R.id.tuoguang_keci_detail_danjia)
    TextView tuoguang_keci_detail_danjia;
    @BindView(R.id.tuoguan_jiaoshi_tv)
    TextView tuoguan_jiaoshi_tv;
    @BindView(R.id.tuoguan_shouke_tv)
    TextView tuoguan_shouke_tv;
    @BindView(R.id.tuoguan_kemu_tv)
    TextView tuoguan_kemu_tv;


    /**
     * Both ids come from Intent extras in initView and are the only inputs of the detail request.
     */
    private String keCiId;
    private String erpDuuId;

    /**
     * Rebuilt by each setStudentAdapter call, over whatever list mList points to at that moment.
     */
    private CommonAdapter<TuoguankeciDetailBean.JiaZhangListBean> mCommonAdapter;

    private TuoguankeciDetailBean mTuoguankeciDetailBean;
    private TuoguankeciDetailBean.ListBean mListEntity;
    /**
     * Starts empty, so setView has a list to count and adapt when the reply has no parent list.
     * When the reply has one, this list is replaced, not filled.
     */
    private List<TuoguankeciDetailBean.JiaZhangListBean> mList = new ArrayList<>();
    private int checkedNum = 0;
    private boolean isAll = false;
    private int allNum = 0;
    /**
     * Kept across calls, because setView assigns it only for weekday values 0 to 6.
     */
    private String xingqijiText;
    private StringBuffer buStudentKeCiId;
    private StringBuffer studentKeCiId;
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuoguan_keci_detail2);
        // The order matters here. The layout must be set before ButterKnife.bind looks views up,
        // and the views must be bound before initData's callback can reach setView.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {

        keCiId = getIntent().getStringExtra("keCiId");
        erpDuuId = getIntent().getStringExtra("erpDuuId");

        // title_textView is not declared in this class, so it is an inherited field.
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("课次详情");
        findViewById(R.id.left_button).setOnClickListener(this);

        TextView title_shijing = (TextView) findViewById(R.id.title_shijing);
        title_shijing.setVisibility(View.VISIBLE);
        title_shijing.setOnClickListener(this);


    }

    /**
     * Runs only after a successful detail reply has set mListEntity and mList, and it reads
     * mListEntity without a null check.
     */
    public void setView() {

        //授课类型
        tuoguan_shouke_tv.setText(mListEntity.getShouKeLeiXingStr());
        //单价
        tuoguang_keci_detail_danjia.setText(mListEntity.getKeShiDanJia()+"元");
        tuoguan_jiaoshi_tv.setText(mListEntity.getJiaoShiMingChengStr());

        if (!StringUtils.isEmpty(mListEntity.getNianYueRi())) {
            mTuoguangKeciDetailNianyueri.setText(mListEntity.getNianYueRi());
        }

        // String.valueOf of the weekday always yields at least one character, so the weekday line
        // is always written. Values 1 to 6 pick the matching numeral and 0 picks 日; for example, 3
        // gives 周三. Any other value matches no case, so xingqijiText keeps its earlier value,
        // which is null on the first call.
        if (!StringUtils.isEmpty(String.valueOf(mListEntity.getXingQiJi()))) {
            switch (mListEntity.getXingQiJi()) {
                case 1:
                    xingqijiText = "一";
                    break;
                case 2:
                    xingqijiText = "二";
                    break;
                case 3:
                    xingqijiText = "三";
                    break;
                case 4:
                    xingqijiText = "四";
                    break;
                case 5:
                    xingqijiText = "五";
                    break;
                case 6:
                    xingqijiText = "六";
                    break;
                case 0:
                    xingqijiText = "日";
                    break;
            }
            mTuoguangKeciDetailXingqiji.setText("周" + xingqijiText);
        }


        if (!StringUtils.isEmpty(mListEntity.getShiJian())) {
            mTuoguangKeciDetailShijiang.setText(mListEntity.getShiJian());
        }


        // As with the weekday, the length is turned into a string first, so the text is set even
        // for 0. A value of 2 shows (2小时).
        if (!StringUtils.isEmpty(String.valueOf(mListEntity.getShiJianChangDu()))) {
            mTuoguangKeciDetailShichang.setText("(" + mListEntity.getShiJianChangDu() + "小时)");
        }


        // The count reflects mList after initData has replaced it, so this line must run after
        // that assignment. A missing or empty reply list shows 0.
        allNum = mList.size();
        mTuoguanKeciDetailTxtNum.setText("" + allNum);

        // The adapter is built here, after mList is settled for this reply, because it captures
        // the list reference it is given.
        setStudentAdapter();
        mTuoguanKeciDetailList.setAdapter(mCommonAdapter);

    }

    public void setStudentAdapter() {

        // The image and both names are set only when their values are non-empty. The status text
        // is set on every row, and both indicator views are hidden on every row.
        mCommonAdapter = new CommonAdapter<TuoguankeciDetailBean.JiaZhangListBean>(this, R.layout.xuesheng_item, mList) {
            @Override
            public void convert(final CommonViewHolder holder, final TuoguankeciDetailBean.JiaZhangListBean jiaZhangListEntity) {
                if (!StringUtils.isEmpty(jiaZhangListEntity.getTouXiangUrl())) {
                    holder.loadCirImageView(R.id.xuesheng_head, jiaZhangListEntity.getTouXiangUrl());
                }
                if (!StringUtils.isEmpty(jiaZhangListEntity.getHaiZiXingMing())) {
                    holder.setText(R.id.xuesheng_name_tv, jiaZhangListEntity.getHaiZiXingMing());
                }
                if (!StringUtils.isEmpty(jiaZhangListEntity.getZhenShiXingMing())) {
                    holder.setText(R.id.xuesheng_name2_tv, "(" + jiaZhangListEntity.getZhenShiXingMing() + ")");
                }

                holder.setVisible(R.id.xuesheng_jiantou_tv,false);
                holder.setVisible2(R.id.xuanze_iv,false);

                holder.setText(R.id.xuesheng_zhuangtai_tv, jiaZhangListEntity.getKeCiZhuangTaiStr());
            }

        };
    }


    @Override
    public void onClick(View v) {
        // Only left_button has a case, so a click from any other view passed to this listener does
        // nothing.
        switch (v.getId()) {
            case R.id.left_button://返回
                finish();
                break;
        }

    }


    public void initData() {
        // The dialog opened here is closed on four paths: a failure of either request, a detail
        // code other than "1", or the second request's reply.
        DialogUtil.showProgressDialog(this);


        RequestParams params = new RequestParams();
        params.put("keCiId", keCiId);
        params.put("erpDuuId", erpDuuId);

        HttpUtil.startHttp(TuoguanKeciDetailActivity2.this, HttpUtil.YJJ_URL_BASE + "huoQuKeTangKeCiXiangQing", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {

                // The whole reply is parsed again from its string form. Its code is then compared
                // as the string "1".
                mTuoguankeciDetailBean = new Gson().fromJson(obj.toString(), TuoguankeciDetailBean.class);
                if (mTuoguankeciDetailBean.getCode().equals("1")) {
                    // Only the first entry of getList is shown. The reply must carry at least one
                    // entry, because get(0) throws on an empty list.
                    mListEntity = mTuoguankeciDetailBean.getList().get(0);


                    // mList is replaced only when the reply's list has entries. A missing or empty
                    // list keeps the previous one, which is empty on the first load.
                    if (mTuoguankeciDetailBean.getJiaZhangList() != null && !mTuoguankeciDetailBean.getJiaZhangList().isEmpty()) {
                        mList = mTuoguankeciDetailBean.getJiaZhangList();
                    }


                    // This second request sends no parameters, and its reply arrives after setView
                    // has already run. It relies on mListEntity having been set above.
                    RequestParams params = new RequestParams();
                    HttpUtil.startHttp(mContext, HttpUtil.xueDuanNianJiXueKeList, params, new HttpUtil.HttpCallBack() {
                        @Override
                        public void onOk(JSONObject obj) {
                            //隐藏加载框
                            DialogUtil.dismissDialog();
                            XueDuanNianJiXueKeList entity = GsonUtils.json2Bean(obj.toString(), XueDuanNianJiXueKeList.class);
                            // Unlike the detail reply, this code is an int and is compared with 1.
                            if (entity.getCode() == 1) {
                                List<XueDuanNianJiXueKeList.XueKeListBean> list = entity.getXueKeList();
                                for (XueDuanNianJiXueKeList.XueKeListBean bean : list) {
                                    // The first entry whose code equals the subject of mListEntity
                                    // wins. If none matches, tuoguan_kemu_tv keeps its layout
                                    // text.
                                    if (bean.getCode() == mListEntity.getXueKe()) {
                                        tuoguan_kemu_tv.setText(bean.getName());

                                        break;
                                    }
                                }


                            }

                        }

                        @Override
                        public void onFail() {
                            //隐藏加载框
                            DialogUtil.dismissDialog();

                        }
                    });


                    // setView runs right after the second request is queued, not in its callback.
                    // So the page is filled while the dialog may still be showing.
                    setView();

                } else {
                    DialogUtil.dismissDialog();
                    // On any code other than "1", the server message is shown and the views keep
                    // their layout values.
                    showToast(mTuoguankeciDetailBean.getMessage());
                }


            }

            @Override
            public void onFail() {

                // A failed detail request only closes the dialog; no message or retry follows.
                DialogUtil.dismissDialog();

            }
        });

    }

}
