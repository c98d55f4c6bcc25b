/*
 * Shows one resource's details in a fragment, loads them from the server and lets the user play
 * the video, open the browse records, expand the knowledge-point tags or request an update.
 * newInstance stores the id and lookup flag in the arguments. onCreate reads them back, and
 * onCreateView binds the views, sets placeholder images, prepares the arrow drawables and starts
 * the request. setData parses the reply and fills the views. It also sets listinfo, error and
 * shiChangZiYuanId, which later clicks and the update call rely on. An update goes through
 * AsyModel, which reports back via updateSuccess or updateFail, and success reloads the details.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.ActivityBrowseRecord;
import com.bralevo.shop.mobile.classroom.activity.Activity_ShowVideo;
import com.bralevo.shop.mobile.classroom.activity.AsyModel;
import com.bralevo.shop.mobile.classroom.activity.GrapeGridview;
import com.bralevo.shop.mobile.classroom.domain.MyResc;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailResultBean;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.ListUtils;
import com.bralevo.shop.mobile.classroom.utils.MyResourceDetails_New;
import com.bralevo.shop.mobile.classroom.utils.URLHelper;
import com.bralevo.shop.mobile.classroom.utils.UpdateResListener;
import com.bralevo.shop.mobile.classroom.widget.ScaleLayout;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import me.gujun.android.taggroup.TagGroup;

import org.json.JSONObject;

public class ActivityShiPin_Fragment2_New extends Fragment implements UpdateResListener {
    /**
     * These fields are filled by the view binder in onCreateView and stay package-private because
     * the binder assigns them directly.
     */
    @BindView(R.id.tv_to_Update)
    TextView mTvToUpdate;
    @BindView(R.id.rl_res_update)
    RelativeLayout mRlResUpdate;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.iv_type)
    ImageView mIvType;
    @BindView(R.id.iv_shipin)
    LinearLayout mIvShipin;
    @BindView(R.id.rl_title_image)
    ScaleLayout mRlTitleImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_xueduan)
    TextView mTvXueduan;
    @BindView(R.id.tv_nianduan)
    TextView mTvNianduan;
    @BindView(R.id.tv_xueke)
    TextView mTvXueke;
    @BindView(R.id.tv_leixing)
    TextView mTvLeixing;
    @BindView(R.id.tv_knowledge)
    TextView mTvKnowledge;
    @BindView(R.id.tag_group)
    TagGroup mTagGroup;
    @BindView(R.id.tag_group_)
    TagContainerLayout mTagGroup_;
    @BindView(R.id.divider1)
    View mDivider1;
    @BindView(R.id.tag_groups)
    TagGroup mTagGroups;
    @BindView(R.id.tagcontainerLayout1)
    TagContainerLayout mTagcontainerLayout1;
    @BindView(R.id.ll_knowledge)
    LinearLayout mLlKnowledge;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.tv_laiyuan)
    TextView mTvLaiyuan;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_liulanshu)
    TextView mTvLiulanshu;
    @BindView(R.id.tv_readall)
    TextView mTvReadall;
    @BindView(R.id.gradview1)
    GrapeGridview mGradview1;
    @BindView(R.id.ll_browse)
    LinearLayout mLlBrowse;
    @BindView(R.id.tv_neirong)
    TextView mTvNeirong;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    /**
     * Root of the inflated layout, returned from onCreateView.
     */
    private View view;
    Bitmap logoBitmap;
    /**
     * Encoded URL of the cover image, set by setData.
     */
    String fengMian;
    /**
     * Created on the first update request and reused for later ones.
     */
    private AsyModel asyModel;

    @OnClick(R.id.iv_shipin)
    public void playVideo() {
        // listinfo stays null until a successful reply with a non-empty list, and error turns true
        // on code "-2", so taps before loading or after that reply do nothing.
        if (listinfo != null && !error) {
            Intent intent = new Intent(getActivity_(), Activity_ShowVideo.class);
            intent.putExtra("woDeZiYuanId", listinfo.getWoDeZiYuanId());
            intent.putExtra("biaoti", listinfo.getBiaoTi());
            intent.putExtra("from", 1);
            startActivity(intent);
        }

    }

    @OnClick(R.id.tv_to_Update)
    public void updateRes() {
        upDateResource();
    }

    @OnClick(R.id.ll_browse)
    public void openBrowser() {
        // Only error is checked, so this opens the browse records with mZiYuanId even before the
        // details have loaded.
        if (!error)
            startActivity(new Intent(getActivity_(), ActivityBrowseRecord.class).putExtra("ResId", mZiYuanId));
    }

    /**
     * Falls back to the parent fragment's activity when this fragment is not attached to one.
     */
    private Activity getActivity_() {
        Activity activity = getActivity();
        if (activity == null) {
            activity = getParentFragment().getActivity();
        }
        return activity;
    }

    @OnClick(R.id.tv_knowledge)
    public void getKnowLedge() {
        // knowLedgeSwitch false means collapsed: a tap shows the knowledge panel with the down
        // arrow, and the next tap hides it with the up arrow. Both drawables need the bounds set
        // in initData to be visible.
        if (!knowLedgeSwitch) {
            knowLedgeSwitch = true;
            mTvKnowledge.setCompoundDrawables(null, null, drawableknowledown, null);
            mLlKnowledge.setVisibility(View.VISIBLE);
        } else {
            knowLedgeSwitch = false;
            mTvKnowledge.setCompoundDrawables(null, null, drawableknowleup, null);
            mLlKnowledge.setVisibility(View.GONE);
        }
    }

    Bitmap typeBitmap;

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "isRuanko";
    /**
     * Starts false, so the first tap on the knowledge label expands the panel.
     */
    private boolean knowLedgeSwitch = false;
    Drawable drawableknowledown, drawableknowleup;
    private String mZiYuanId;
    private boolean isRuanko;
    /**
     * Read from each detail reply in setData and sent with the update request, so it is null until
     * the first reply arrives.
     */
    private String shiChangZiYuanId;

    public ActivityShiPin_Fragment2_New() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param ziYuanId The resource id.
     * @param isRuanko Whether the resource is looked up by its Ruanko id.
     * @return A new instance of fragment ActivityShiPin_Fragment2_New.
     */
    public static ActivityShiPin_Fragment2_New newInstance(String ziYuanId, boolean isRuanko) {
        // Stores both the resource id and the lookup flag that getData uses to choose the request
        // key.
        ActivityShiPin_Fragment2_New fragment = new ActivityShiPin_Fragment2_New();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, ziYuanId);
        args.putBoolean(ARG_PARAM2, isRuanko);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No flag is stored here, so onCreate's getBoolean returns false and the id is sent as
     * woDeZiYuanId.
     */
    public static ActivityShiPin_Fragment2_New newInstance(String ziYuanId) {
        ActivityShiPin_Fragment2_New fragment = new ActivityShiPin_Fragment2_New();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, ziYuanId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mZiYuanId stays null and isRuanko stays false.
        if (getArguments() != null) {
            mZiYuanId = getArguments().getString(ARG_PARAM1);
            isRuanko = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    /**
     * First entry of the reply's list, set only by a successful setData.
     */
    private ResourceDetailResultBean.ListBean listinfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so the layout's own root parameters apply.
        view = View.inflate(getActivity_(), R.layout.fragment_shipin, null);
        // Must run before any field use below, because the bound fields are null until then.
        ButterKnife.bind(this, view);
        mIvImage.setImageResource(R.drawable.bg_resource);
        mIvLogo.setImageResource(R.drawable.icon_talretix_logo);
        mIvType.setImageResource(R.drawable.icon_shiping_touming);
        // initData casts the host activity to MyResourceDetails_New, so this fragment works only
        // inside that activity.
        initData();
        getData(isRuanko);
        return view;
    }

    private void initData() {
        // In the host's isScanYuejuan mode the update bar stays hidden, and setData checks the
        // same flag before showing it.
        if (((MyResourceDetails_New) getActivity()).isScanYuejuan)
            mRlResUpdate.setVisibility(View.GONE);
        drawableknowleup = getActivity_().getResources().getDrawable(R.drawable.icon_arrowupgreen);
        // setCompoundDrawables draws with the drawable's own bounds, so without this 20 by 20 box
        // the arrow would not appear.
        drawableknowleup.setBounds(0, 0, 20, 20);
        drawableknowledown = getActivity_().getResources().getDrawable(R.drawable.icon_arrowdowngreen);
        drawableknowledown.setBounds(0, 0, 20, 20);
        mTvKnowledge.setCompoundDrawables(null, null, drawableknowleup, null);
    }

    private void upDateResource() {
        if (asyModel == null) {
            asyModel = new AsyModel();
        }
        // Hidden again by updateFail, or by setData after updateSuccess reloads the details.
        mProgressbar.setVisibility(View.VISIBLE);
        // Passing this fragment as the listener routes the result to updateSuccess or updateFail.
        asyModel.gengXinWoDeZiYuan(getActivity(), mZiYuanId, shiChangZiYuanId, ActivityShiPin_Fragment2_New.this);
    }

    private void getData(boolean isRuanko) {
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getTokenInfo().getData().getRuankoUserId());
        // Both branches call the same endpoint and differ only in the key, ziYuanId when isRuanko
        // is true and woDeZiYuanId otherwise.
        if (isRuanko) {
            params.put("ziYuanId", mZiYuanId);
            HttpUtil.startHttp(getActivity(), HttpUtil.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App, params, new HttpUtil.HttpCallBack() {
                @Override
                public void onOk(JSONObject json) {
                    setData(json.toString());
                }

                @Override
                public void onFail() {
                    // A failed request only hides the progress bar, leaving the placeholders from
                    // onCreateView in place.
                    mProgressbar.setVisibility(View.GONE);

                }
            });
        } else {
            params.put("woDeZiYuanId", mZiYuanId);
            HttpUtil.startHttp(getActivity(), HttpUtil.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App, params, new HttpUtil.HttpCallBack() {
                @Override
                public void onOk(JSONObject json) {
                    setData(json.toString());
                }

                @Override
                public void onFail() {
                    mProgressbar.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Set true only for reply code "-2", and nothing shown here clears it, so play and browse stay
     * disabled afterwards.
     */
    boolean error;

    void setData(String json) {
        ResourceDetailResultBean resRet = GsonUtils.json2Bean(json, ResourceDetailResultBean.class);
        // Taken before the code check, so even a failed reply overwrites the id used by the next
        // update.
        shiChangZiYuanId = resRet.getShiChangZiYuanId();
        mProgressbar.setVisibility(View.GONE);
        // Code "1" means success; a success with an empty list leaves every view unchanged.
        if (resRet.getCode().equals("1")) {
            if (!ListUtils.isEmpty(resRet.getList())) {
                listinfo = resRet.getList().get(0);
                // The update bar appears only when the reply's update flag is "1", the fragment
                // still has an activity and the host is not in scan mode.
                if (resRet.getShiFouXuYaoGengXin().equals("1") && getActivity() != null && !((MyResourceDetails_New) getActivity()).isScanYuejuan)
                    mRlResUpdate.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(listinfo.getZhiShiDianMingChengs())) {
                    mTvKnowledge.setVisibility(View.VISIBLE);
                    // The comma-separated names feed both tag views; for example "a,b" gives the
                    // two tags "a" and "b".
                    mTagGroups.setTags(listinfo.getZhiShiDianMingChengs().split(","));
                    mTagcontainerLayout1.setTags(listinfo.getZhiShiDianMingChengs().split(","));
                }
                fengMian = URLHelper.encodedURL(listinfo.getZiYuanTuPian());
                mTvTitle.setText(listinfo.getBiaoTi());
                mTvTime.setText(listinfo.getChuangJianShiJian());
                mTvLaiyuan.setText("来源 : " + listinfo.getZiYuanLaiYuan());
                MyResc myResc = new MyResc();
                // Maps the source text to "0" when it equals the literal here and "1" otherwise,
                // then posts the result on the default EventBus for any subscriber.
                if (listinfo.getZiYuanLaiYuan().equals("原创"))
                    myResc.setZiYuanLaiYuan("0");
                else
                    myResc.setZiYuanLaiYuan("1");
                EventBus.getDefault().post(myResc);
                // Shows viewers over recipients, so 12 viewers of 30 recipients display as 12/30.
                mTvLiulanshu.setText("阅读 :" + listinfo.getLiuLanRenShu() + "/" + listinfo.getFaSongRenShu());
                // The null check comes before the unboxing comparison, and the browse row is
                // hidden only when the recipient count is exactly 0.
                if (listinfo.getFaSongRenShu() != null && listinfo.getFaSongRenShu() == 0) {
                    mLlBrowse.setVisibility(View.GONE);
                }
                mTvNeirong.setText(listinfo.getMiaoShu());
                // The array has one slot per label entry, so an empty label list gives an empty
                // array and clears both tag views.
                String[] tags = new String[listinfo.getSuoShuBiaoQianList().size()];
                for (int i = 0; i < listinfo.getSuoShuBiaoQianList().size(); i++) {
                    tags[i] = listinfo.getSuoShuBiaoQianList().get(i).getBiaoQianMingCheng();
                }
                mTagGroup.setTags(tags);
                mTagGroup_.setTags(tags);
            }
        } else {
            // Any code other than "1" shows the server's message, and only "-2" also blocks later
            // play and browse taps.
            if (resRet.getCode().equals("-2"))
                error = true;
            // An exception while showing the toast, such as when the fragment has no activity, is
            // printed instead of being thrown.
            try {
                Toast.makeText(getActivity(), resRet.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    private void getRuanko() {

    }

    @Override
    public void updateSuccess(String success) {
        // Hides the update bar and reloads with the same isRuanko flag; the reload's setData then
        // hides the progress bar.
        mRlResUpdate.setVisibility(View.GONE);
        getData(isRuanko);
    }

    @Override
    public void updateFail(String fail) {
        // Hides the progress bar shown by upDateResource, and the update bar stays visible so the
        // user can retry.
        mProgressbar.setVisibility(View.GONE);
        Toast.makeText(getActivity(), getResources().getString(R.string.update_error), Toast.LENGTH_SHORT).show();
    }

}
