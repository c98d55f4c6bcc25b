/*
 * Shows the detail page for one resource: it fetches the resource's record by id, fills the bound
 * views, and opens the resource file according to its type. newInstance puts the id and a flag
 * into the arguments, onCreate reads them, and onCreateView inflates and binds the layout, sets up
 * the reader grid, then calls initData and getData. The network result goes to setData, which
 * stores listinfo for openJiaoAn and broswer. Files are fetched by DownloadTask threads that
 * report through mHandler; onDestroyView cancels the tasks and nulls mHandler, and the callbacks
 * check for that null. The host activity is cast to MyResourceDetails_New in several places, so it
 * must be of that type.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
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

import com.bralevo.shop.mobile.classroom.Constant;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.AsyModel;
import com.bralevo.shop.mobile.classroom.activity.BaiDuDocShowActivity;
import com.bralevo.shop.mobile.classroom.activity.ExtractFile;
import com.bralevo.shop.mobile.classroom.activity.GrapeGridview;
import com.bralevo.shop.mobile.classroom.activity.ImagePagerActivity;
import com.bralevo.shop.mobile.classroom.adapter.MyGradViewAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.DialogHelper;
import com.bralevo.shop.mobile.classroom.domain.HaoYouYiDuJiLuList;
import com.bralevo.shop.mobile.classroom.domain.MyResc;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnInfo;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnResult;
import com.bralevo.shop.mobile.classroom.widget.ScaleLayout;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import in.srain.cube.update.DownLoadListener;
import in.srain.cube.update.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ActivityJiaoAn_Fragment1_New#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ActivityJiaoAn_Fragment1_New extends Fragment implements UpdateResListener {
    /**
     * Argument keys; the second holds a boolean, not a string.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "isRuanko";
    private String mZiYuanId;
    /**
     * Chooses the endpoint and parameter name in getData; stays false when the one-argument
     * newInstance is used, because getBoolean then returns its default.
     */
    private boolean isRuanko ;//是轻课
    /**
     * Assigned in onAttach by a cast, which throws ClassCastException if the host activity is not
     * MyResourceDetails_New.
     */
    private Activity mContext;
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
    @BindView(R.id.iv_jiaoan)
    LinearLayout mIvJiaoan;
    @BindView(R.id.ll_jiaoan)
    LinearLayout mLlJiaoan;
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
    @BindView(R.id.divider1)
    View mDivider1;
    @BindView(R.id.tag_groups)
    TagGroup mTagGroups;
    @BindView(R.id.tag_group_)
    TagContainerLayout mTagGroup_;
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
    @BindView(R.id.ll_scan)
    LinearLayout mLlScan;
    @BindView(R.id.tv_neirong)
    TextView mTvNeirong;
    @BindView(R.id.tv_neirong2)
    TextView mTvNeirong2;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    /**
     * Starts empty for the adapter and is replaced in setData by at most five entries.
     */
    public List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList =  new ArrayList<HaoYouYiDuJiLuList>();//好友已读数组
    /**
     * Last parsed response; the source-label click listener reads it after setData returns.
     */
    ResourceDetailfoJiaoAnResult resRet;
    /**
     * Set only when the response flags an update and the host is not in scan mode; passed to the
     * update request.
     */
    private String shiChangZiYuanId ;
    private View view;
    /**
     * Set to true in openJiaoAn for zipped resources and never reset in this class, so later
     * broswer and download calls in the same fragment take the extraction path.
     */
    private boolean isH5ZipH5BiaoZhi = false;
    /**
     * Set when the response code is "-2"; while true, openJiaoAn does nothing.
     */
    boolean error ;
    /**
     * Message codes that broswer and download send to mHandler.
     */
    private static final int PROGRESS_SHOW = 0;

    private static final int PROGRESS_UPDATE_PROGRESS = 1;
    private static final int PROGRESS_HIDE = 2;
    /**
     * First entry of the response list; null until a response with code "1" and a non-empty list
     * arrives.
     */
    public ResourceDetailfoJiaoAnInfo listinfo;
    /**
     * True while the knowledge panel is shown; getKnowLedge flips it.
     */
    private boolean knowLedgeSwitch = false;
    Drawable drawableknowledown;
    Drawable drawableknowleup;

    @OnClick(R.id.tv_to_Update)
    public void updateRes(){
          upDateResource();
    }

    @OnClick(R.id.iv_jiaoan)
    public void openJiaoAn(){
        // Checks the cases in order: empty URL gives a toast; zip flag 1 opens through extraction;
        // a document id opens the document viewer activity; an image URL opens the image pager;
        // anything else is downloaded and opened. For example, a URL ending in ".png" with zip
        // flag 0 and no document id opens the pager with that single URL at index 0.
        if (listinfo!=null&&!error){
            if (TextUtils.isEmpty(listinfo.getUrl())){
                Toast.makeText(getActivity(),getString(R.string.invalid_load_url),Toast.LENGTH_SHORT).show();
            }else if(listinfo.getShiFouZipH5BiaoZhi() == 1){
                isH5ZipH5BiaoZhi = true;
                // The name is title + "." + extension; a null extension yields a name ending in
                // "null", which broswer replaces.
                broswer(listinfo.getUrl(), listinfo.getBiaoTi()+"."+listinfo.getTuoZhanMing());
            }else if(!TextUtils.isEmpty(listinfo.getBaiDuYunDocId())){
                Intent intent = new Intent(getActivity(),BaiDuDocShowActivity.class);
                intent.putExtra(BaiDuDocShowActivity.RESOURCEDETAILFOJIAOANINFO, listinfo);
                startActivity(intent);
            }else if(FileUtil.isImage(listinfo.getUrl())){
                if (!TextUtils.isEmpty(listinfo.getUrl())){
                    ArrayList<String> imgsUrl = new ArrayList<String>();
                    imgsUrl.add(listinfo.getUrl());
                    Intent intent = new Intent(getActivity_(), ImagePagerActivity.class);
                    intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS,imgsUrl);
                    intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX,0);
                    // NEW_TASK is set because the intent is started from whatever activity
                    // getActivity_ returns.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity_().startActivity(intent);
                }
            }else{
                broswer(listinfo.getUrl(), listinfo.getBiaoTi()+"."+listinfo.getTuoZhanMing());
            }
        }

    }

    @OnClick(R.id.tv_readall)
    public void openBrowser(){
        if(error){
        }
    }

    @OnClick(R.id.tv_knowledge)
    public void getKnowLedge(){
        // The first tap shows the panel with the down arrow, and the next hides it with the up
        // arrow. initData gives both drawables bounds, which setCompoundDrawables needs in order
        // to draw them.
        if (!knowLedgeSwitch){
            knowLedgeSwitch = true;

            mTvKnowledge.setCompoundDrawables(null,null,drawableknowledown,null);
            mLlKnowledge.setVisibility(View.VISIBLE);
        }else{
            knowLedgeSwitch = false;
            mTvKnowledge.setCompoundDrawables(null,null,drawableknowleup,null);
            mLlKnowledge.setVisibility(View.GONE);
        }
    }


    /**
     * The two-argument form stores both the id and the flag.
     */
    public static ActivityJiaoAn_Fragment1_New newInstance(String ziYuanId, boolean isRuanko) {
        ActivityJiaoAn_Fragment1_New fragment = new ActivityJiaoAn_Fragment1_New();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, ziYuanId);
        args.putBoolean(ARG_PARAM2, isRuanko);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Omits the flag, so onCreate reads false for it.
     */
    public static ActivityJiaoAn_Fragment1_New newInstance(String ziYuanId) {
        ActivityJiaoAn_Fragment1_New fragment = new ActivityJiaoAn_Fragment1_New();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, ziYuanId);
        fragment.setArguments(args);
        return fragment;
    }
    public ActivityJiaoAn_Fragment1_New() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the constructor is called directly; the id then stays null and
        // the flag false.
        if (getArguments() != null) {
            mZiYuanId = getArguments().getString(ARG_PARAM1);
            isRuanko = getArguments().getBoolean(ARG_PARAM2);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (MyResourceDetails_New)context;
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Falls back to the parent fragment's activity when this fragment reports none.
     */
    private Activity getActivity_() {
        Activity activity = getActivity();
        if (activity == null) {
            activity = getParentFragment().getActivity();
        }
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Restores the handler because onDestroyView nulls mHandler; a recreated view gets it
        // back.
        mHandler = mProgressHandler;
        view = View.inflate(getActivity_(),R.layout.fragment_jiaoan,null);
        // Binding must come before any field access below; it runs the ViewBinder in this package.
        ButterKnife.bind(this,view);
        mIvLogo.setImageResource(R.drawable.icon_talretix_logo);
        mIvType.setImageResource(R.drawable.icon_jiaoan_touming);
        mAdapter = new MyGradViewAdapter(haoYouYiDuJiLuList, getActivity_());
        mGradview1.setAdapter(mAdapter);
        // initData runs before getData so the arrows and the update-banner state are set before
        // any response is handled.
        initData();
        getData();
        return view;
    }

    private void initData() {
        // A host in scan mode hides the update banner; setData checks the same flag so the banner
        // is not shown again.
        if(((MyResourceDetails_New)getActivity()).isScanYuejuan) {
            mRlResUpdate.setVisibility(View.GONE);
        }
        // The bounds are fixed at 20 by 20 pixels because setCompoundDrawables draws with the
        // bounds already set on the drawable.
        drawableknowleup = getActivity_().getResources().getDrawable(R.drawable.icon_arrowupgreen);
        drawableknowleup.setBounds(0,0,20,20);
        drawableknowledown = getActivity_().getResources().getDrawable(R.drawable.icon_arrowdowngreen);
        drawableknowledown.setBounds(0,0,20,20);
        mTvKnowledge.setCompoundDrawables(null,null,drawableknowleup,null);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Cancelling each task triggers its onCancel, which deletes the partial file. Nulling
        // mHandler afterwards makes the download callbacks skip all UI work, and
        // removeCallbacksAndMessages drops messages that are still queued.
        for(DownloadTask task : mDownloadTask)
        {
            task.cancel();
        }
        mDownloadTask.clear();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
    private AsyModel asyModel;
    /**
     * When the flag is true, the id is sent as ziYuanId to one endpoint and the URL is logged;
     * otherwise it is sent as woDeZiYuanId to another endpoint. Both send success to setData, and
     * both only hide the progress bar on failure. updateSuccess calls this again to refresh the
     * page.
     */
    private void getData() {
        RequestParams params = new RequestParams();
        // Reads the user id from the stored token, so a token must be present.
        params.put("yongHuId", MyApplication.getInstance().getTokenInfo().getData().getYongHuId());
        if (isRuanko){
            params.put("ziYuanId",mZiYuanId);
            LogUtils.d(HttpUtil.huoQuWoDeJiaoAnZiYuanXiangQingTwo+"?"+params.toString());
            HttpUtil.startHttp(getActivity(), HttpUtil.huoQuWoDeJiaoAnZiYuanXiangQingTwo, params, new HttpUtil.HttpCallBack() {
                @Override
                public void onOk(JSONObject json) {
                    setData(json.toString());
                }
                @Override
                public void onFail() {
                    mProgressbar.setVisibility(View.GONE);
                }
            });
        }else{
            params.put("woDeZiYuanId",mZiYuanId);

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
     * Parses the response, handles the update banner and the reader list, and then, only on code
     * "1", fills the views from the first list entry.
     */
    void setData(String json) {
        resRet = GsonUtils.json2Bean(json, ResourceDetailfoJiaoAnResult.class);
        mProgressbar.setVisibility(View.GONE);
        // The banner appears only for flag "1" while the fragment is attached and the host is not
        // scanning.
        if (resRet.getShiFouXuYaoGengXin() != null){
            if (resRet.getShiFouXuYaoGengXin().equals("1")) {
                if(getActivity() != null && !((MyResourceDetails_New)getActivity()).isScanYuejuan){
                    shiChangZiYuanId = resRet.getShiChangZiYuanId();
                    mRlResUpdate.setVisibility(View.VISIBLE);
                }
            }
        }
        // Fewer than 6 entries keep the response's own list; 6 or more are cut to a new list of
        // the first 5. For example, 8 entries become indices 0 to 4.
        if (resRet.getHaoYouYiDuJiLuList() != null){
            if (resRet.getHaoYouYiDuJiLuList().size() < 6) {
                haoYouYiDuJiLuList = resRet.getHaoYouYiDuJiLuList();
            }else{
                haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();
                for (int i = 0; i < 5; i++) {
                    haoYouYiDuJiLuList.add(resRet.getHaoYouYiDuJiLuList().get(i));
                }
            }
        }
        // Code "1" means success; any other code shows the server message, and "-2" also sets
        // error.
        if (resRet.getCode().equals("1")){
        // An empty list returns before mAdapter.setList at the end, so the reader grid is not
        // refreshed in that case.
        if (ListUtils.isEmpty(resRet.getList())){
            return;
        }

        if (ListUtils.isEmpty(resRet.getList())){
            return;
        }
        listinfo = resRet.getList().get(0);

        // Stored only; nothing in this class reads it afterwards.
        fengMian = URLHelper.encodedURL(listinfo.getZiYuanTuPian());
            // Knowledge names arrive comma-separated; "a,b" becomes two tags in both tag views,
            // and the knowledge label is shown only when names exist.
            if (!TextUtils.isEmpty(listinfo.getZhiShiDianMingChengs())) {
                mTvKnowledge.setVisibility(View.VISIBLE);
                mTagGroups.setTags(listinfo.getZhiShiDianMingChengs().split(","));
                mTagcontainerLayout1.setTags(listinfo.getZhiShiDianMingChengs().split(","));
            }
        if(!TextUtils.isEmpty(listinfo.getBiaoTi())) {
           // Html.fromHtml renders markup in the title instead of showing raw tags.
           mTvTitle.setText(Html.fromHtml(listinfo.getBiaoTi()));
        }else{
            mTvTitle.setText("");
        }
        mTvTime.setText(DateTimeFormatUtil.getDefault(listinfo.getChuangJianShiJian()));

        // Null fields hide their labels; these labels receive no text anywhere in this class.
        if(listinfo.getXueDuan() == null) {
            mTvXueduan.setVisibility(View.GONE);
        }
        if(listinfo.getNianJi() == null) {
            mTvNianduan.setVisibility(View.GONE);
        }
        if(listinfo.getXueKe() == null) {
            mTvXueke.setVisibility(View.GONE);
        }
        mTvLaiyuan.setText("来源 : " + listinfo.getZiYuanLaiYuan());

            // Posts a MyResc on the default EventBus with "0" when the source is "原创" and "1" for
            // any other source.
            MyResc myResc = new MyResc();
            if(listinfo.getZiYuanLaiYuan().equals("原创")){
                myResc.setZiYuanLaiYuan("0");
            }else{
                myResc.setZiYuanLaiYuan("1");
            }
            EventBus.getDefault().post(myResc);

        // The label becomes clickable only for the sources "获取" and "市场". A delisted resource
        // (nonzero flag) shows one toast, and a listed resource with an empty market id shows
        // another; otherwise the click does nothing.
        if(listinfo.getZiYuanLaiYuan().equals("获取") || listinfo.getZiYuanLaiYuan().equals("市场")) {
            mTvLaiyuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        if (listinfo.getShiFouXiaJia() == 0) {
                            if (TextUtils.isEmpty(resRet.getShiChangZiYuanId())) {
                                Toast.makeText(mContext, "资源不存在", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(mContext, "该资源已下架", Toast.LENGTH_SHORT).show();
                        }

                }
            });

        }
        // Shows viewed over sent counts, for example "阅读:3/10"; the scan row is hidden when the
        // sent count is 0.
        mTvLiulanshu.setText("阅读:" + listinfo.getLiuLanRenShu() + "/" + listinfo.getFaSongRenShu());
        if(listinfo.getFaSongRenShu() != null){
            if(listinfo.getFaSongRenShu() == 0){
                mLlScan.setVisibility(View.GONE);
            }
        }
        if(!TextUtils.isEmpty(listinfo.getMiaoShu())) {
            mTvNeirong.setText(Html.fromHtml(listinfo.getMiaoShu()));
        }else{
            mTvNeirong.setText("");
        }
        // Collects each label name into one array, which both tag views then receive.
        String[] tags = new String[listinfo.getSuoShuBiaoQianList().size()];
        for (int i = 0; i < listinfo.getSuoShuBiaoQianList().size(); i++) {
            tags[i] = listinfo.getSuoShuBiaoQianList().get(i).getBiaoQianMingCheng();
        }

        mTagGroup.setTags(tags);
        mTagGroup_.setTags(tags);

        }else{
            if (resRet.getCode().equals("-2")){
                error = true;
            }
            Toast.makeText(mContext, resRet.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Runs for any code except the empty-list return, handing the trimmed reader list to the
        // grid.
        mAdapter.setList(haoYouYiDuJiLuList);
    }
    String fengMian;
    /**
     * Searches depth-first and appends every regular file whose name exactly equals targetFileName
     * to the caller's list, which is never cleared here. A base that is not an existing directory
     * prints a message and returns.
     */
    public static void findFiles(String baseDirName, String targetFileName, List<File> fileList) {
        String tempName = null;
        //判断目录是否存在
        File baseDir = new File(baseDirName);
        if (!baseDir.exists() || !baseDir.isDirectory()) {
            System.out.println("文件查找失败：" + baseDirName + "不是一个目录！");
            return;
        }
        File tempFile;
        File[] files = baseDir.listFiles();
        for (int i = 0; i < files.length; i++) {
            tempFile = files[i];
            if (tempFile.isDirectory()) {
                findFiles(tempFile.getAbsolutePath(), targetFileName, fileList);
            } else if (tempFile.isFile()) {
                tempName = tempFile.getName();
                if (tempName.equals(targetFileName)) {
                    fileList.add(tempFile);
                }
            }
        }
    }


    private void broswer(String url,String filename)
    {
        // A null extension leaves the suffix "null", which is replaced by the extension
        // MimeTypeMap takes from the URL: "Plan.null" with a URL ending in "x.pdf" becomes
        // "Plan.pdf".
        if(filename.endsWith("null"))
        {
            String fileExtenstion = MimeTypeMap.getFileExtensionFromUrl(url);
            filename = filename.substring(0, filename.length() - "null".length()) + fileExtenstion;
        }

        // Proceeds only when some app can handle ACTION_VIEW for the extension; the return inside
        // the try makes the dialog below appear only when none can.
        if(IntentHelper.isIntentAvailable(getActivity_(), Intent.ACTION_VIEW, listinfo.getTuoZhanMing()))
            try
            {
                mFilepath = Constant.filePath  + "/" + filename;

                // The target file, and for zips the extraction folder, must resolve inside
                // Constant.filePath; a title such as "../a" resolves outside and is refused with a
                // toast.
                if (!isInsideFileFolder(mFilepath)
                        || (isH5ZipH5BiaoZhi && !isInsideFileFolder(Constant.filePath + "/" + listinfo.getBiaoTi())))
                {
                    Toast.makeText(getActivity_(), getString(R.string.invalid_load_url), Toast.LENGTH_SHORT).show();
                    return;
                }

                File f = new File(mFilepath);
                // An existing file is not downloaded again: a zip points the host at its
                // extraction folder and refreshes the host's list, and any other file is opened. A
                // missing file shows progress and starts a download.
                if (f.exists())
                {
                    if(isH5ZipH5BiaoZhi){
                        ((MyResourceDetails_New)getActivity()).openZipOrRarPath = Constant.filePath + "/" + listinfo.getBiaoTi();
                        ((MyResourceDetails_New)getActivity()).refreshFileList(((MyResourceDetails_New)getActivity()).openZipOrRarPath);
                    }else{
                        open(mFilepath);
                    }
                }
                else
                {
                    mHandler.sendEmptyMessage(PROGRESS_SHOW);
                    download(url, filename);
                }
                return;
            }
            finally
            {
            }

        DialogHelper.showComfirm(getActivity(), "", "没有可以打开该类型资源的应用！", "取消", "确定", null);
    }

    public String mFilepath;

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Appending the separator
     * stops a sibling such as "files2" from matching a base named "files". An IOException counts
     * as outside.
     */
    private static boolean isInsideFileFolder(String path)
    {
        try
        {
            String base = new File(Constant.filePath + "/").getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    private void open(String tempPath)
    {
        // The boolean result of openFile is not acted on.
        if(!IntentHelper.openFile(mContext, new File(tempPath)))
        {
        }

    }

    /**
     * Each task joins mDownloadTask so that onDestroyView can cancel it, then runs on its own new
     * Thread.
     */
    private void download(String url,String fileName)
    {
        final String filename = Constant.filePath + "/" + fileName;
        DownloadTask task = new DownloadTask(new DownLoadListener() {

            @Override
            public void onCancel() {
                // Deletes the partial file so a later broswer call does not treat it as already
                // downloaded.
                FileUtils.deleteFile(filename);
            }

            @Override
            public void onDone(boolean canceled, int error)
            {

                // A null handler means the view was destroyed, so no toast is shown and nothing is
                // opened.
                if(mHandler!=null) {
                    mHandler.sendEmptyMessage(PROGRESS_HIDE);
                    // RESULT_DOWNLOAD_ERROR deletes the file, RESULT_URL_ERROR means a bad link, and
                    // RESULT_NO_ENOUGH_SPACE means no storage. Any other code is treated as
                    // finished, and the file is opened or extracted.
                    if(error==DownloadTask.RESULT_DOWNLOAD_ERROR){
                        Toast.makeText(getActivity_(), "下载失败", Toast.LENGTH_LONG).show();
                        FileUtils.deleteFile(filename);
                    }else if(error==DownloadTask.RESULT_URL_ERROR){
                        Toast.makeText(getActivity_(), "下载链接错误", Toast.LENGTH_LONG).show();
                    }
                    else if (error == DownloadTask.RESULT_NO_ENOUGH_SPACE)
                    {
                        Toast.makeText(getActivity_(), "存储空间不足", Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        // A zip is extracted into a folder named after the title, and the host's
                        // openZipOrRarPath is set to that folder; if extraction fails, the archive
                        // is deleted so the next attempt downloads it again.
                        if(isH5ZipH5BiaoZhi){
                            try {
                                ((MyResourceDetails_New)getActivity()).openZipOrRarPath = Constant.filePath + "/" + listinfo.getBiaoTi();
                                ExtractFile ef = new ExtractFile(getActivity(), filename, Constant.filePath + "/" + listinfo.getBiaoTi());
                                ef.exec();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getActivity_(), "解压失败", Toast.LENGTH_LONG).show();
                                FileUtils.deleteFile(filename);
                            }
                        }else{
                            open(filename);
                        }

                    }
                }
            }

            @Override
            public void onPercentUpdate(int percent) {
                // The percent travels as arg1 of the message.
                if(mHandler!=null)
                mHandler.sendMessage(mHandler.obtainMessage(PROGRESS_UPDATE_PROGRESS, percent, 0));
            }
        }, url, filename);
        mDownloadTask.add(task);

        new Thread(task).start();
    }


    /**
     * Every task started by download; cleared in onDestroyView after cancelling.
     */
    private List<DownloadTask> mDownloadTask = new ArrayList<DownloadTask>();
    /**
     * Bound to the looper of the thread that constructs the fragment.
     */
    private final Handler mProgressHandler = new Handler(Looper.myLooper()) {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROGRESS_SHOW:
                    break;
                case PROGRESS_UPDATE_PROGRESS:
                    break;
                case PROGRESS_HIDE:
                    break;
            }

        }
    };
    /**
     * The reference all senders use; it is null between onDestroyView and the next onCreateView.
     */
    Handler mHandler = mProgressHandler;
    MyGradViewAdapter mAdapter;


    private void upDateResource() {


        // One AsyModel is created lazily and reused; this fragment receives the result through
        // updateSuccess or updateFail. shiChangZiYuanId is still null here if no update flag was
        // ever seen.
        if (asyModel == null) {
            asyModel = new AsyModel();
        }
        mProgressbar.setVisibility(View.VISIBLE);
        asyModel.gengXinWoDeZiYuan(getActivity(), mZiYuanId,shiChangZiYuanId,
               this);
    }



    @Override
    public void updateSuccess(String jsonObject) {
        // Hides the banner and fetches again; setData hides the progress bar when the new response
        // arrives.
        mRlResUpdate.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void updateFail(String jsonObject) {
        // Failure only hides the progress bar and toasts; the banner stays so the user can retry.
        mProgressbar.setVisibility(View.GONE);
        Toast.makeText(getActivity(), getResources().getString(R.string.update_error), Toast.LENGTH_SHORT).show();
    }
}
