/*
 * Shows one classroom order's details. onCreate binds the views, titles the screen and reads the
 * order id from the launching Intent. getData then asks the server for that order and fills the
 * student, teacher and price fields from the first list entry of the reply. Clicks on the back
 * button, the message and call rows and two section headers all go to onClick. onClick either
 * leaves the screen, opens an SMS composer, hands the number to PhoneUtils.toPhone, or flips a
 * flag and passes it to isShowLayout to animate a section open or shut. The click handlers read
 * mListBean, which is set only after a successful reply.
 */
package com.bralevo.shop.mobile.classroom.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralevo.shop.mobile.classroom.domain.PkOrderDetailsBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.AnimManegerUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.utils.PhoneUtils;
import com.bralevo.shop.mobile.classroom.utils.StringFormatUtil;
import com.bralevo.shop.mobile.classroom.widget.StretchScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class PkOrderDetailsActivity extends UIFragmentActivity {


    /**
     * Order id taken from the Intent extra "dingDanId" and sent unchanged in the request; it is
     * null if the extra is absent.
     */
    String dingDanId;
    private boolean isShowKeCi;
    @BindView(R.id.tv_top_orderState)
    TextView mTvTopOrderState;
    @BindView(R.id.order_text_total_price)
    TextView mOrderTextTotalPrice;
    @BindView(R.id.order_title_student)
    TextView mOrderTitleStudent;
    @BindView(R.id.siv_msg_icon1)
    ImageView mSivMsgIcon1;
    @BindView(R.id.order_text_name)
    TextView mOrderTextName;
    @BindView(R.id.order_img_sex)
    ImageView mOrderImgSex;
    @BindView(R.id.order_text_sex)
    TextView mOrderTextSex;
    @BindView(R.id.ll_order_student_sex)
    LinearLayout mLlOrderStudentSex;
    @BindView(R.id.ll_order_details_chat)
    LinearLayout mLlOrderDetailsChat;
    @BindView(R.id.ll_order_details_call)
    LinearLayout mLlOrderDetailsCall;
    @BindView(R.id.ll_order_student_xinxi)
    LinearLayout mLlOrderStudentXinxi;
    @BindView(R.id.ll_order_student_shouke_zhankai_img)
    ImageView mLlOrderStudentShoukeZhankaiImg;
    @BindView(R.id.ll_order_student_shouke_zhankai_btn)
    RelativeLayout mLlOrderStudentShoukeZhankaiBtn;
    @BindView(R.id.order_text_grade)
    TextView mOrderTextGrade;
    @BindView(R.id.order_text_fudaoObject)
    TextView mOrderTextFudaoObject;
    @BindView(R.id.order_text_teacher_name)
    TextView mOrderTextTeacherName;
    @BindView(R.id.order_text_shangkeaddress)
    TextView mOrderTextShangkeaddress;
    @BindView(R.id.order_ll_class_address)
    LinearLayout mOrderLlClassAddress;
    @BindView(R.id.order_text_hour_name)
    TextView mOrderTextHourName;
    @BindView(R.id.order_text_hour)
    TextView mOrderTextHour;
    @BindView(R.id.order_text_ci)
    TextView mOrderTextCi;
    @BindView(R.id.ll_order_shouke_xinxi)
    LinearLayout mLlOrderShoukeXinxi;
    @BindView(R.id.ll_order_student_zhankai_price_img)
    ImageView mLlOrderStudentZhankaiPriceImg;
    @BindView(R.id.ll_order_student_zhankai_price)
    RelativeLayout mLlOrderStudentZhankaiPrice;
    @BindView(R.id.order_text_order_num)
    TextView mOrderTextOrderNum;
    @BindView(R.id.order_text_order_time)
    TextView mOrderTextOrderTime;
    @BindView(R.id.order_text_order_voucher)
    TextView mOrderTextOrderVoucher;
    @BindView(R.id.order_text_order_changdi_price)
    TextView mOrderTextOrderChangdiPrice;
    @BindView(R.id.order_text_zhifu_price)
    TextView mOrderTextZhifuPrice;
    @BindView(R.id.order_price_new_erp)
    LinearLayout mOrderPriceNewErp;
    @BindView(R.id.ll_order_price_zhankai)
    LinearLayout mLlOrderPriceZhankai;
    @BindView(R.id.order_price_new)
    LinearLayout mOrderPriceNew;
    @BindView(R.id.order_details_scrollview)
    StretchScrollView mOrderDetailsScrollview;

    /**
     * The whole parsed reply, replaced on each onOk.
     */
    PkOrderDetailsBean mOrderDetailsBean;
    /**
     * The first order in the reply, set only when the code is "1"; the message and call cases in
     * onClick read its phone number.
     */
    PkOrderDetailsBean.ListBean mListBean;

    /**
     * Both sections start expanded, so the first tap on either header collapses it.
     */
    private boolean isShowShouKe = true;
    private boolean isShowPrice = true;

    /**
     * The last toast created by initToast, kept so that the next call can cancel it before showing
     * another.
     */
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_order_detail);

        // Binding must follow setContentView, because the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
        // These assign fields declared on the base activity; left_button is also wired to onClick
        // by the binder.
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("订单详情");

        left_button = (Button) findViewById(R.id.left_button);
        dingDanId = getIntent().getStringExtra("dingDanId");

        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams();
        // The request sends the user, the classroom taken from the app object, and the order, so
        // the app's token info must already be filled when this screen opens.
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("keTangId", app.getKeTangId());
        params.put("dingDanId", dingDanId);
        HttpUtil.startHttp(PkOrderDetailsActivity.this, HttpUtil.URL_KETANGDINGDANXIANGQING, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                // The JSON reply is turned back into a string and parsed with Gson into the bean.
                mOrderDetailsBean = GsonUtils.json2Bean(obj.toString(), PkOrderDetailsBean.class);

                // "1" is the success code; any other value shows the server's message and leaves
                // the views as they were.
                if (mOrderDetailsBean.getCode().equals("1")){
                    // Only the first entry is used, as the reply describes this single order.
                    mListBean = mOrderDetailsBean.getList().get(0);
                    // An empty label keeps the layout's default text.
                    if (!TextUtils.isEmpty(mListBean.getDingDanZhuangTaiBiaoQian())) {
                        mTvTopOrderState.setText(mListBean.getDingDanZhuangTaiBiaoQian());
                    }
                    // Orders whose source is 1 show a note pointing to ERP instead of an amount;
                    // the others show the total formatted by moneyToStr, in orange after a grey
                    // label.
                    if (mListBean.getDingDanLaiYuan()==1){
                        mOrderTextTotalPrice.setText(Html.fromHtml("<font color=#999999>订单金额：</font><font color=#FF9000>请前往ERP查看</font>"));
                    }else {
                        mOrderTextTotalPrice.setText(Html.fromHtml("<font color=#999999>订单金额：</font><font color=#FF9000>￥" + StringFormatUtil.moneyToStr(mListBean.getDingDanZongFeiYong() ) + "</font>"));
                    }


                    // Picasso loads the avatar asynchronously and shows the no-sign-in head icon
                    // until the image arrives.
                    Picasso.with(PkOrderDetailsActivity.this).load(mListBean.getTouXiangUrl()).placeholder(R.drawable.icon_head_no_sign_in).into(mSivMsgIcon1);
                    mOrderTextName.setText(mListBean.getXingMing());

                    // The call row appears only when a phone number is present, while the message
                    // row is always shown; onClick checks the number again before composing an
                    // SMS.
                    if(!TextUtils.isEmpty(mListBean.getDianHua())){
                        mLlOrderDetailsCall.setVisibility(View.VISIBLE);
                    }
                    mLlOrderDetailsChat.setVisibility(View.VISIBLE);

                    // The stage text and grade text are joined after "不限" is removed from each, so
                    // an unrestricted grade adds nothing and only the stage remains.
                    mOrderTextGrade.setText(NianJiXueKeUtil.xueDuan(mContext,mListBean.getXueDuan()).replace("不限","")
                            +NianJiXueKeUtil.nianJi(mContext,mListBean.getNianJi()).replace("不限",""));
                    mOrderTextFudaoObject.setText(NianJiXueKeUtil.xueKe(mContext,mListBean.getXueKe()));

                    //教师信息
                    mOrderTextTeacherName.setText(mListBean.getLaoShiXingMing());
                    mOrderTextHour.setText(StringFormatUtil.keciToStr(mListBean.getZongKeShi()));
                    // Concatenating with "" yields a CharSequence, so a number is never passed to
                    // the setText(int) overload, which treats its argument as a string resource
                    // id.
                    mOrderTextCi.setText(""+mListBean.getKeCi());

                    //价格信息
                    mOrderTextOrderNum.setText(mListBean.getDingDanBianHao());
                    mOrderTextOrderTime.setText(mListBean.getChuangJianShiJian());
                    // %.2f gives two decimals, e.g. 12.5 becomes "￥12.50"; the format uses the
                    // default locale, so the decimal separator can differ.
                    mOrderTextOrderVoucher.setText("￥"+String.format("%.2f",mListBean.getDaiJinQuanZongFeiYong()));
                    mOrderTextOrderChangdiPrice.setText("￥"+String.format("%.2f",mListBean.getChangDiZongFeiYong()));
                    mOrderTextZhifuPrice.setText("￥"+String.format("%.2f",mListBean.getShiJiFuKuanZongFeiYong()));

                }else{
                    // Uses the base activity's toast helper with the message text from the reply.
                    showToast(mOrderDetailsBean.getMessage());
                }

            }

            // A failed request does nothing, leaving the screen at its layout defaults.
            @Override
            public void onFail() {

            }
        });

    }

    @OnClick({R.id.left_button, R.id.ll_order_details_chat, R.id.ll_order_details_call, R.id.ll_order_student_shouke_zhankai_btn, R.id.ll_order_student_zhankai_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.ll_order_details_chat:
                // The SMS composer opens only for numbers that PhoneNumberUtils accepts as global;
                // otherwise the tap does nothing. The smsto URI addresses the message, and
                // sms_body pre-fills an empty text.
                if (PhoneNumberUtils.isGlobalPhoneNumber(mListBean.getDianHua())) {
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mListBean.getDianHua()));
                    sendIntent.putExtra("sms_body", "");
                    startActivity(sendIntent);
                }
                break;
            case R.id.ll_order_details_call:
                PhoneUtils.toPhone(PkOrderDetailsActivity.this,mListBean.getDianHua());
                break;
            case R.id.ll_order_student_shouke_zhankai_btn:

                // Flips the flag and then animates to the new state: false collapses the teaching
                // section and true expands it.
                if (isShowShouKe) {
                    isShowShouKe = false;
                } else {
                    isShowShouKe = true;
                }
                isShowLayout(0, isShowShouKe);
                break;
            case R.id.ll_order_student_zhankai_price:
                if (isShowPrice) {
                    isShowPrice = false;
                } else {
                    isShowPrice = true;
                }
                // Id 2 selects the price section in isShowLayout.
                isShowLayout(2, isShowPrice);
                break;
        }
    }

    private TextView toastTextview;
    /**
     * Cancels any earlier toast so messages don't queue, then shows a short toast centred on
     * screen that uses the toast_keshi layout to carry the message.
     */
    private void initToast(String message){
        if (toast!=null){
            toast.cancel();
        }
        toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(this).inflate(R.layout.toast_keshi, null);
        toastTextview = (TextView)view.findViewById(R.id.toast_keshi_text);
        toastTextview.setText(message);
        toast.setView(view);
        toast.show();

    }
    /**
     * Id 0 drives the teaching section and id 2 drives the price section; any other id does
     * nothing. The arrow points up when a section is expanded and down when it is collapsed.
     */
    private void isShowLayout(int id, boolean showLayout) {
        switch (id) {
            case 0:
                if (showLayout) {
                    AnimManegerUtil.expandAnimView(PkOrderDetailsActivity.this, mLlOrderShoukeXinxi);
                    mLlOrderStudentShoukeZhankaiImg.setImageResource(R.drawable.img_arrowup);
                } else {
                    AnimManegerUtil.collapseAnimView(PkOrderDetailsActivity.this, mLlOrderShoukeXinxi);
                    mLlOrderStudentShoukeZhankaiImg.setImageResource(R.drawable.img_arrowdown);
                }
                break;
            case 2:
                if (showLayout) {
                    AnimManegerUtil.expandAnimView(PkOrderDetailsActivity.this, mLlOrderPriceZhankai);
                    mLlOrderStudentZhankaiPriceImg.setImageResource(R.drawable.img_arrowup);

                    // The scroll is posted so it runs after the current click has been handled,
                    // once the expansion has begun changing the layout, which brings the price
                    // section into view at the bottom.
                    mOrderDetailsScrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            mOrderDetailsScrollview.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } else {
                    AnimManegerUtil.collapseAnimView(PkOrderDetailsActivity.this, mLlOrderPriceZhankai);
                    mLlOrderStudentZhankaiPriceImg.setImageResource(R.drawable.img_arrowdown);
                }
                break;

        }
    }
}
