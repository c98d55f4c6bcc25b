/*
 * Fragment that loads one detail record for the id given to newInstance, renders its header and
 * its MuLuInfo entries as native views in ll_content, and opens an attachment when its view is
 * tapped. onCreate reads the id, onCreateView inflates the layout and finds the views, and
 * onActivityCreated calls getDate, whose HTTP callback hands a successful result to generateView
 * (addTitleView, then generateHtml). generateHtml tags each attachment view with a ResrouceTagObj,
 * and onClick routes it to another activity, an ACTION_VIEW intent, or broswer, which either opens
 * a local file or starts download. The zip flag isH5ZipH5BiaoZhi, the handler mHandler and the
 * task list mDownloadTask are shared by these steps, and onDestroyView cancels the tasks and nulls
 * the handler. The update banner calls AsyModel with this fragment as the listener, and
 * updateSuccess reloads the record through getDate.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;

import com.bralevo.shop.mobile.classroom.Constant;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.ActivityBrowseRecord;
import com.bralevo.shop.mobile.classroom.activity.Activity_ShowVideo;
import com.bralevo.shop.mobile.classroom.activity.AsyModel;
import com.bralevo.shop.mobile.classroom.activity.BaiDuDocShowActivity;
import com.bralevo.shop.mobile.classroom.activity.Data;
import com.bralevo.shop.mobile.classroom.activity.ExtractFile;
import com.bralevo.shop.mobile.classroom.activity.RegularUtil;
import com.bralevo.shop.mobile.classroom.activity.XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View;
import com.bralevo.shop.mobile.classroom.domain.BiaoQianInfo;
import com.bralevo.shop.mobile.classroom.domain.FuJianInfo;
import com.bralevo.shop.mobile.classroom.domain.HaoYouYiDuJiLuList;
import com.bralevo.shop.mobile.classroom.domain.HuoQuXueXiDanXiangQingResult;
import com.bralevo.shop.mobile.classroom.domain.MuLuInfo;
import com.bralevo.shop.mobile.classroom.domain.MyResc;
import com.bralevo.shop.mobile.classroom.domain.XueXiDanXiangQing;
import com.bralevo.shop.mobile.classroom.utils.BaseDataUtil;
import com.bralevo.shop.mobile.classroom.utils.FileUtil;
import com.bralevo.shop.mobile.classroom.utils.FileUtils;
import com.bralevo.shop.mobile.classroom.utils.HtmlHelper;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.IntentHelper;
import com.bralevo.shop.mobile.classroom.utils.ListUtils;
import com.bralevo.shop.mobile.classroom.utils.MyResourceDetails_New;
import com.bralevo.shop.mobile.classroom.utils.NativeAdapterUtil;
import com.bralevo.shop.mobile.classroom.utils.ScreenUtils;
import com.bralevo.shop.mobile.classroom.utils.StudyUtils;
import com.bralevo.shop.mobile.classroom.utils.TypeHelper;
import com.bralevo.shop.mobile.classroom.utils.UpdateResListener;
import com.bralevo.shop.mobile.classroom.utils.treeadapter.bean.FileBean;
import com.bralevo.shop.mobile.classroom.widget.ScaleLayout;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import in.srain.cube.update.DownLoadListener;
import in.srain.cube.update.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the click listener for its header buttons and for every attachment view it creates, and
 * as the callback target for AsyModel updates through UpdateResListener and
 * XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View.
 */
public class ActivityXueXiDan_Fragment5_Native_UI_ extends Fragment implements View.OnClickListener, XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View, UpdateResListener {
    /**
     * Bundle key under which newInstance stores the record id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Message codes sent to mHandler around a download; handleMessage matches each one but does
     * nothing beyond the base call.
     */
    private static final int PROGRESS_SHOW = 0;
    private static final int PROGRESS_UPDATE_PROGRESS = 1;
    private static final int PROGRESS_HIDE = 2;
    /**
     * Record id from the arguments; getDate sends it as woDeZiYuanId, the update call passes it to
     * AsyModel, and the browse-record screen receives it as the ResId extra.
     */
    private String mZiyuanId;
    /**
     * Full path of the most recent file broswer resolved, built as Constant.filePath plus "/" plus
     * the file name.
     */
    private String mFilepath;
    /**
     * Flat tree of FileBean nodes filled by initDatas and findChileMulu; node ids are 1 plus the
     * list size at insertion time.
     */
    private List<FileBean> mDatas2 = new ArrayList<>();
    private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList = new ArrayList<>();
    /**
     * Every DownloadTask started by download is kept here so onDestroyView can cancel each one.
     */
    private List<DownloadTask> mDownloadTask = new ArrayList<>();
    private LinearLayout ll_content;
    int width_tupian_percent = 86;
    int imageHeight;
    /**
     * One Data entry per rendered image attachment, in render order; generateHtml clears it before
     * rebuilding.
     */
    private ArrayList<Data> mImageBrowser = new ArrayList<>();
    private LayoutInflater mInflater;
    Context context;
    private ImageView image_fengmian;
    private TextView tv_biaoti;
    private TextView tv_xd_nj_xk_lx;
    private TextView tv_more;
    private TagContainerLayout tag_group_;
    private TextView tv_laiyuan;
    private TextView tv_time;
    private TextView tv_miaoshu;
    private TextView tv_yuedu;
    private TextView tv_scanmore;
    private LinearLayout ll_head;
    private RelativeLayout rl_yuedu;
    private int icon_wid_hei = 60;
    String fengMian;
    /**
     * Taken from the first list item in generateView; upDateResource makes its request only when
     * this is non-empty.
     */
    private String shiChangZiYuanId;
    private AsyModel asyModel;
    ProgressBar progressbar;
    View mHeader;
    TextView tv_to_Update;
    RelativeLayout rl_res_update;
    private int shiJuanDaTiZhuangTai;
    /**
     * One-shot flag that marks the next broswer or download call as a zip attachment to be
     * extracted; each consumer resets it to false.
     */
    private boolean isH5ZipH5BiaoZhi;

    /**
     * Stores the id with putSerializable; onCreate reads it with getString, which gets the same
     * String back because the stored object is a String.
     */
    public static ActivityXueXiDan_Fragment5_Native_UI_ newInstance(String param1) {
        ActivityXueXiDan_Fragment5_Native_UI_ fragment = new ActivityXueXiDan_Fragment5_Native_UI_();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Falls back to the parent fragment's activity when getActivity returns null, so toasts and
     * intents built after detach can still find a host.
     */
    private Activity getActivity_() {
        Activity activity = getActivity();
        if (activity == null) {
            activity = getParentFragment().getActivity();
        }
        return activity;
    }

    public ActivityXueXiDan_Fragment5_Native_UI_() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, such as when the public constructor is used directly, mZiyuanId stays
        // null and the request sends no record id.
        if (getArguments() != null) {
            mZiyuanId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so this view is returned to the framework unattached and the
        // framework adds it to the container.
        mHeader = View.inflate(getActivity_(), R.layout.fragment_activity_xuexidan_fragment5_native_ui_, null);
        // onDestroyView sets mHandler to null, so a view created again after that gets a fresh
        // handler here before any click can post to it.
        if (mHandler == null) {
            mHandler = new Handler(Looper.myLooper());
        }
        findViews();
        initView();
        return mHeader;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Image height is the screen width at 16:9; a width of 1080 gives 1080 * 9 / 16 = 607
        // after integer division.
        ScreenUtils.initScreen(getActivity());
        int wid = ScreenUtils.getScreenW();
        imageHeight = wid * 9 / 16;
        // Runs after onCreateView has found the views, because the response callback writes into
        // them and the progress bar.
        getDate();
    }

    private void findViews() {
        ll_content = (LinearLayout) mHeader.findViewById(R.id.ll_content);
        rl_res_update = (RelativeLayout) mHeader.findViewById(R.id.rl_res_update);
        image_fengmian = (ImageView) mHeader.findViewById(R.id.image_fengmian);
        tv_biaoti = (TextView) mHeader.findViewById(R.id.tv_biaoti);
        tv_xd_nj_xk_lx = (TextView) mHeader.findViewById(R.id.tv_xd_nj_xk_lx);
        tv_more = (TextView) mHeader.findViewById(R.id.tv_more);
        tag_group_ = (TagContainerLayout) mHeader.findViewById(R.id.tag_group_);
        tv_laiyuan = (TextView) mHeader.findViewById(R.id.tv_laiyuan);
        tv_time = (TextView) mHeader.findViewById(R.id.tv_time);
        tv_miaoshu = (TextView) mHeader.findViewById(R.id.tv_miaoshu);
        tv_yuedu = (TextView) mHeader.findViewById(R.id.tv_yuedu);
        tv_scanmore = (TextView) mHeader.findViewById(R.id.tv_scanmore);
        ll_head = (LinearLayout) mHeader.findViewById(R.id.ll_head);
        rl_yuedu = (RelativeLayout) mHeader.findViewById(R.id.rl_yuedu);
        tv_to_Update = (TextView) mHeader.findViewById(R.id.tv_to_Update);

        // Attachment views added later by generateHtml use this same listener and fall into the
        // default branch of onClick.
        tv_to_Update.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_scanmore.setOnClickListener(this);
        progressbar = (ProgressBar)mHeader.findViewById(R.id.progressbar);
    }

    @Override
    public void onClick(View v) {
        // Any view whose id is not one of the three header ids is taken to carry a ResrouceTagObj
        // tag set by generateHtml.
        switch (v.getId()) {
            case R.id.tv_more:
                // Toggles the extra header block between GONE and VISIBLE on each tap.
                if (ll_head.getVisibility() == View.GONE) {
                    ll_head.setVisibility(View.VISIBLE);
                } else {
                    ll_head.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_scanmore:
                startActivity(new Intent(getActivity_(), ActivityBrowseRecord.class)
                        .putExtra("ResId",mZiyuanId));
                break;
            case R.id.tv_to_Update:
                upDateResource();
                break;
            default:
                // The tag fields are copied into finals here so the posted Runnable can read them
                // after onClick returns.
                final ResrouceTagObj tagObj = (ResrouceTagObj) v.getTag();
                String tuoZhanMing = tagObj.fuJianInfo.getTuoZhanMing();
                final String url = tagObj.url;
                final String name = tagObj.name;
                final int type = tagObj.type;
                final String id = tagObj.id;
                // The routing runs later on mHandler's looper rather than inside the click
                // callback itself.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        final String postfix = tagObj.fuJianInfo.getTuoZhanMing();
                        // Image attachments do nothing on click, because every branch sits inside
                        // this check. For other attachments a BaiDu doc id takes precedence over
                        // the audio check, and the audio check takes precedence over the zip flag
                        // and the type.
                        if (!FileUtil.isPostfixImage(postfix)) {
                            if (!TextUtils.isEmpty(tagObj.fuJianInfo.getBaiDuYunDocId())) {
                                Intent intent = new Intent(getActivity(), BaiDuDocShowActivity.class);
                                intent.putExtra(BaiDuDocShowActivity.FUJIANID, tagObj.fuJianInfo.getFuJianId());
                                intent.putExtra("from", 1);
                                startActivity(intent);
                            } else if (FileUtil.isPostfixAudio(tagObj.fuJianInfo.getTuoZhanMing())) {
                                // A timestamped file name gives every click a new path, so broswer
                                // never finds an earlier audio download on disk and fetches the file
                                // again.
                                broswer(url, System.currentTimeMillis() + "." + tagObj.fuJianInfo.getTuoZhanMing());
                            } else {
                                if (tagObj.fuJianInfo.getShiFouZipH5BiaoZhi() == 1) {
                                    // The flag must be set before broswer runs, because both
                                    // broswer and download read it and then reset it to
                                    // false.
                                    isH5ZipH5BiaoZhi = true;
                                    broswer(url, name + "." + tuoZhanMing);
                                } else {
                                    // Type 6 is the same value generateHtml uses for link views,
                                    // whose url comes from getWaiBuLianJieUrl instead of
                                    // getZiYuanLuJing.
                                    if (type == 6) {
                                        String urlTmp = url;
                                        // External links without a scheme are opened as http
                                        if (!url.startsWith("http://") && !url.startsWith("https://")) {
                                            urlTmp = "http://" + url;
                                        }

                                        Intent intent = new Intent();
                                        // ACTION_VIEW with the parsed uri lets the system pick an
                                        // app to show the link.
                                        intent.setAction(Intent.ACTION_VIEW);
                                        Uri content_url = Uri.parse(urlTmp);
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    } else if (BaseDataUtil.isShiPin(type)) {
                                        // The video screen gets only the attachment id and from =
                                        // 0; the url is not passed.
                                        Intent i = new Intent(getActivity_(), Activity_ShowVideo.class);
                                        i.putExtra("xueXiDanMuLuFuJianId", id);
                                        i.putExtra("from", 0);
                                        startActivity(i);
                                    } else if (BaseDataUtil.isShiTi(type) || BaseDataUtil.isShiJuan(type)) {
                                        // Test and paper types open the details screen with a
                                        // MyResc that carries the id, title and answer state, with
                                        // the type sent as a string and from = 5.
                                        MyResc myResc = new MyResc();
                                        myResc.setWoDeZiYuanId(id);
                                        myResc.setZiYuanBiaoTi(name);
                                        myResc.setShiJuanDaTiZhuangTai(tagObj.fuJianInfo.getShiJuanDaTiZhuangTai());
                                        Intent intent = new Intent(getActivity(),
                                                MyResourceDetails_New.class);
                                        intent.putExtra("title", name);
                                        intent.putExtra("myResces", myResc);
                                        intent.putExtra("type", type + "");
                                        intent.putExtra("from", 5);
                                        startActivity(intent);
                                    }

                                }
                            }
                        }
                    }
                });
                break;
        }
    }


    /**
     * Resolves filename under Constant.filePath and either opens a local copy or downloads it. For
     * "notes.zip", dot is 5 and the extracted folder is Constant.filePath + "/notes". A path that
     * isInFilePath rejects, such as one from "../x.pdf", stops with a toast. For a zip, the folder
     * path must pass the same check.
     */
    private void broswer(String url, String filename) {
        mFilepath = Constant.filePath + "/" + filename;
        int dot = filename.lastIndexOf(".");
        if (!isInFilePath(mFilepath) || (isH5ZipH5BiaoZhi && dot >= 0
                && !isInFilePath(Constant.filePath + "/" + filename.substring(0, dot)))) {
            // Resetting the flag on rejection keeps the next, unrelated click from being treated
            // as a zip.
            isH5ZipH5BiaoZhi = false;
            Toast.makeText(getActivity_(), "下载链接错误", Toast.LENGTH_LONG).show();
            return;
        }
        File f = new File(mFilepath);
        if (f.exists()) {
            // A zip that is already on disk is not extracted again; the host is pointed at the
            // folder named after the file and asked to refresh that folder's listing.
            if (isH5ZipH5BiaoZhi) {
                isH5ZipH5BiaoZhi = false;
                ((MyResourceDetails_New) getActivity()).openZipOrRarPath = Constant.filePath + "/" +
                        filename.substring(0, filename.lastIndexOf("."));
                ((MyResourceDetails_New) getActivity()).refreshFileList(((MyResourceDetails_New) getActivity()).
                        openZipOrRarPath);
            } else {
                // A file found on disk is opened directly, with no network request.
                open(mFilepath);
            }

        } else {
            mHandler.sendEmptyMessage(PROGRESS_SHOW);
            // When no local copy exists, download saves to the same Constant.filePath + "/" +
            // filename path that was checked here.
            download(url, filename);
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * With base /d/files, the target /d/files/a passes, but /d/filesX/a fails because the prefix
     * must include the separator. Any IOException from canonicalisation counts as outside.
     */
    private boolean isInFilePath(String path) {
        try {
            String base = new File(Constant.filePath).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * AsyModel is created on first use and reused. The result returns through updateSuccess or
     * updateFail because this fragment is passed as the listener.
     */
    private void upDateResource() {
        if (asyModel == null)
            asyModel = new AsyModel();
        progressbar.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(shiChangZiYuanId)) {
            asyModel.gengXinWoDeZiYuan(getActivity(), mZiyuanId, shiChangZiYuanId, this);
        }

    }

    /**
     * Cancelling each task lets its onCancel delete the partial file. Removing all callbacks drops
     * any click routing still queued. Setting mHandler to null makes the download callbacks skip
     * their UI work after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (DownloadTask task : mDownloadTask) {
            task.cancel();
        }
        mDownloadTask.clear();

        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        System.gc();
    }

    /**
     * Field initializer bound to the looper of the thread that constructs the fragment;
     * onCreateView creates a new one if this has been nulled.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PROGRESS_SHOW:
                    break;
                case PROGRESS_UPDATE_PROGRESS:
                    break;
                case PROGRESS_HIDE:
                    break;
                default:
                    break;
            }
        }
    };

    private void initView() {

        haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();

    }

    /**
     * Sends the logged-in user id from the application's token together with mZiyuanId. A response
     * whose code is "1" and whose list is non-empty is rendered, and the progress bar is hidden in
     * every outcome.
     */
    private void getDate() {
        RequestParams params = new RequestParams();
        params.put("yongHuId", MyApplication.getInstance().getTokenInfo().getData().getYongHuId());
        params.put("woDeZiYuanId", mZiyuanId);
        String url = HttpUtil.huoQuXueXiDanXiangQingChuLiH5App;
        HttpUtil.startHttp(getActivity(), url, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject response) {
                // Gson maps the whole JSON response onto HuoQuXueXiDanXiangQingResult before the
                // code check.
                HuoQuXueXiDanXiangQingResult result = GsonUtils.json2Bean(response.toString(),
                        HuoQuXueXiDanXiangQingResult.class);
                if (result.getCode().equals("1")) {
                    if (!ListUtils.isEmpty(result.getList())) {
                        generateView(result);
                    }
                }
                progressbar.setVisibility(View.GONE);

            }

            @Override
            public void onFail() {
                progressbar.setVisibility(View.GONE);
                // Uses the context saved in onAttach, not getActivity.
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hides the update banner and reloads the record; getDate's callback then hides the progress
     * bar that upDateResource showed.
     */
    @Override
    public void updateSuccess(String success) {
        rl_res_update.setVisibility(View.GONE);
        getDate();
    }

    @Override
    public void updateFail(String fail) {
        // Only hides the progress bar and shows a toast; the update banner stays visible so the
        // user can try again.
        progressbar.setVisibility(View.GONE);
        Toast.makeText(getActivity(), R.string.update_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void xiuGaiZiYuanChaKanZhuangTaiSuccess(JSONObject response) {

    }

    @Override
    public void xiuGaiZiYuanChaKanZhuangTaiFail(JSONObject response) {

    }

    /**
     * Renders only the first item of the result list, although the list may hold more.
     */
    private void generateView(HuoQuXueXiDanXiangQingResult result) {
        if (!ListUtils.isEmpty(result.getList())) {
            // The banner is only ever made visible here; updateSuccess is what hides it.
            if (result.getList().get(0).getShiFouXuYaoGengXin() == 1) {
                rl_res_update.setVisibility(View.VISIBLE);
            }
            shiChangZiYuanId = result.getList().get(0).getShiChangZiYuanId();
            List<MuLuInfo> muLuInfos = result.getList().get(0).getMuLu();
            // Sorts the list from the result in place by getShunXu ascending, so shunXu values 3,
            // 1, 2 render as 1, 2, 3.
            Collections.sort(muLuInfos, new Comparator<MuLuInfo>() {

                @Override
                public int compare(MuLuInfo lhs, MuLuInfo rhs) {
                    // The last branch is reached only when the two values are equal, so it always
                    // yields 0.
                    return lhs.getShunXu() > rhs.getShunXu() ? 1 : lhs.getShunXu() < rhs.getShunXu() ? -1 : lhs.getShunXu() - rhs.getShunXu();
                }
            });

            XueXiDanXiangQing listinfo = result.getList().get(0);
            addTitleView(listinfo);

            StringBuffer buffer = generateHtml(listinfo, muLuInfos);
            MyResc myResc = new MyResc();
            // The source is "0" only when getLaiYuan equals this exact literal; every other value,
            // null included, gives "1".
            if ("原创".equals(listinfo.getLaiYuan())) {
                myResc.setZiYuanLaiYuan("0");
            } else {
                myResc.setZiYuanLaiYuan("1");
            }
            // Sent through the default EventBus to whatever subscribers receive MyResc events.
            EventBus.getDefault().post(myResc);
            // Writes the buffer's contents to xuexidan.html under Constant.filePath, replacing the
            // result of the previous load.
            FileUtils.writeFile(Constant.filePath + "/xuexidan.html", buffer.toString());
            buffer.toString();
        }
    }

    private void addTitleView(XueXiDanXiangQing listinfo) {
        // Fills the header text from the record; the label prefixes are fixed literals placed
        // before each value.
        tv_biaoti.setText(listinfo.getBiaoTi());
        tv_laiyuan.setText("来源：" + listinfo.getLaiYuan());
        tv_time.setText(listinfo.getChuangJianShiJian());
        tv_miaoshu.setText(listinfo.getMiaoShu());

        // With zero recipients the reading row is hidden, but its text is still set below.
        if (listinfo.getFaSongRenShu() == 0) {
            rl_yuedu.setVisibility(View.GONE);
        }
        // With 3 readers and 10 recipients the value part reads "3/10".
        tv_yuedu.setText("阅读：" + listinfo.getYueDuRenShu() + "/" + listinfo.getFaSongRenShu());
        List<BiaoQianInfo> biaoQianInfoList = listinfo.getBiaoQian();
        List<String> biaoqianmingcheng = new ArrayList<>();
        // Tag names are taken in list order and replace whatever tags the container showed before.
        for (BiaoQianInfo biaoqianinfo : biaoQianInfoList) {
            biaoqianmingcheng.add(biaoqianinfo.getMingCheng());
        }
        tag_group_.setTags(biaoqianmingcheng);
    }

    /**
     * Keeps the inflater and context for later use: generateHtml inflates every content view with
     * mInflater, and getDate's failure toast uses context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    // Adds native views for the first two directory levels to ll_content; the returned buffer stays empty
    private StringBuffer generateHtml(XueXiDanXiangQing listinfo,
                                      List<MuLuInfo> muLuInfos) {
        // The same scale is passed to HtmlHelper.fromHtml for every title, note and link text
        // below.
        float imageScale = 2.5F;
        StringBuffer buffer = new StringBuffer();
        // Clearing both the views and the image list means a reload, as after updateSuccess,
        // rebuilds the content instead of appending to it.
        ll_content.removeAllViews();
        mImageBrowser.clear();
        MuLuInfo rootMulu = NativeAdapterUtil.getRootMulu(muLuInfos);
        List<MuLuInfo> muLuInfo = null;
        // When no root entry is found the loop below runs zero times and ll_content stays empty.
        if (rootMulu == null) {
            muLuInfo = new ArrayList<>();
        } else {
            muLuInfo = NativeAdapterUtil.getMuLuInfo(muLuInfos, rootMulu.getXueXiDanMuLuId());
        }
        int i = 0;
        int size = muLuInfo.size();
        for (MuLuInfo item1 : muLuInfo) {
            if (i != 0 && i < size) {
                View line = mInflater.inflate(R.layout.view_xuexidan_dashline, null);
                ll_content.addView(line);
            }


            // A level-one title needs only a non-null name, so an empty string still adds a title
            // view; level-two titles below require non-empty text.
            if (item1.getMingCheng() != null) {
                View titleView = mInflater.inflate(R.layout.view_xuexidan_title, null);
                TextView title = (TextView) titleView.findViewById(R.id.tv_title);
                HtmlHelper.fromHtml(getActivity(), item1.getMingCheng(), title, imageScale);
                ll_content.addView(titleView);
            }


            if (!TextUtils.isEmpty(item1.getBeiZhu())) {
                View beizhView = mInflater.inflate(R.layout.view_xuexidan_beizhu, null);
                TextView beizhu = (TextView) beizhView.findViewById(R.id.tv_beizhu);
                // The note text is wrapped by RegularUtil.generateBeiZhuDiv before HtmlHelper
                // renders it into the TextView.
                String beizhuStr = RegularUtil.generateBeiZhuDiv(item1.getBeiZhu(), 480);
                HtmlHelper.fromHtml(getActivity(), beizhuStr, beizhu, imageScale);
                ll_content.addView(beizhView);
            }

            // Children of this entry are looked up with the same getMuLuInfo call used for the
            // root. All of this entry's level-two content is added before the entry's own
            // attachments below, and deeper levels are not rendered.
            List<MuLuInfo> muLuInfo2 = NativeAdapterUtil.getMuLuInfo(muLuInfos, item1.getXueXiDanMuLuId());
            if (muLuInfo2 != null && muLuInfo2.size() != 0) {
                for (MuLuInfo item2 : muLuInfo2) {

                    if (!TextUtils.isEmpty(item2.getMingCheng())) {
                        View titleView = mInflater.inflate(R.layout.view_xuexidan_title_sub, null);
                        TextView title = (TextView) titleView.findViewById(R.id.tv_title);
                        HtmlHelper.fromHtml(getActivity(), item2.getMingCheng(), title, imageScale);
                        ll_content.addView(titleView);
                    }

                    if (!TextUtils.isEmpty(item2.getBeiZhu())) {
                        View beizhView = mInflater.inflate(R.layout.view_xuexidan_beizhu, null);
                        TextView beizhu = (TextView) beizhView.findViewById(R.id.tv_beizhu);
                        String beizhuStr = RegularUtil.generateBeiZhuDiv(item2.getBeiZhu(), 480);
                        HtmlHelper.fromHtml(getActivity(), beizhuStr, beizhu, imageScale);
                        ll_content.addView(beizhView);
                    }


                    List<FuJianInfo> fuJian3 = item2.getFuJian();
                    // Each attachment becomes exactly one view, chosen in this order: an image
                    // postfix, then LeiXing 2 for video, then 6 for a link, and anything else as a
                    // resource link. An image file with LeiXing 2 therefore renders as an image.
                    for (FuJianInfo fuJianInfo : fuJian3) {
                        if (FileUtil.isPostfixImage(fuJianInfo.getTuoZhanMing())) {
                            View imageView = mInflater.inflate(R.layout.view_xuexidan_image, null);
                            ImageView view = (ImageView) imageView.findViewById(R.id.iv_image);
                            ll_content.addView(imageView);
                            String url = fuJianInfo.getZiYuanLuJing();
                            // Picasso loads the image asynchronously into the view that has
                            // already been added.
                            Picasso.with(getActivity()).load(url).into(view);
                            String name = fuJianInfo.getBiaoTi();
                            int type = fuJianInfo.getLeiXing();
                            String id = fuJianInfo.getFuJianId();
                            imageView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                            // Each image also gets a Data entry in mImageBrowser, with the same
                            // url passed in both url positions.
                            mImageBrowser.add(new Data(0, name, url, url, null, 20));
                            imageView.setOnClickListener(this);

                        } else if (fuJianInfo.getLeiXing() == 2) {
                            // For video, the click target and the tag belong to the inner
                            // ScaleLayout, not to the whole inflated view.
                            View vedioView = mInflater.inflate(R.layout.view_xuexidan_shipin, null);
                            ScaleLayout sl_vedio = (ScaleLayout) vedioView.findViewById(R.id.sl_vedio);
                            ll_content.addView(vedioView);
                            String url = fuJianInfo.getZiYuanLuJing();
                            String name = fuJianInfo.getBiaoTi();
                            int type = fuJianInfo.getLeiXing();
                            String id = fuJianInfo.getFuJianId();
                            sl_vedio.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                            sl_vedio.setOnClickListener(this);


                        } else {
                            if (fuJianInfo.getLeiXing() == 6) {
                                // Link views are made focusable, and their url comes from
                                // getWaiBuLianJieUrl, which onClick opens with ACTION_VIEW.
                                View outlinkView = mInflater.inflate(R.layout.view_xuexidan_outlink, null);
                                outlinkView.setFocusable(true);
                                TextView outlink = (TextView) outlinkView.findViewById(R.id.tv_outline);
                                HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), outlink, imageScale);
                                ll_content.addView(outlinkView);
                                TextPaint paint = outlink.getPaint();
                                // Paint.setFlags replaces every flag at once, so anti-aliasing is
                                // switched back on in the next step after the underline is set.
                                paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                outlink.getPaint().setAntiAlias(true);

                                String url = fuJianInfo.getWaiBuLianJieUrl();
                                String name = fuJianInfo.getBiaoTi();
                                int type = fuJianInfo.getLeiXing();
                                String id = fuJianInfo.getFuJianId();
                                outlinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                                outlinkView.setOnClickListener(this);
                            } else {

                                // Resource links carry getKaoLaZiYuanId as their id rather than
                                // getFuJianId, and onClick passes that id to the test and paper
                                // screens.
                                View resourceLinkView = mInflater.inflate(R.layout.view_xuexidan_resourcelink, null);
                                resourceLinkView.setFocusable(true);
                                TextView resourceLink = (TextView) resourceLinkView.findViewById(R.id.tv_resource_link);
                                ImageView icon_type = (ImageView) resourceLinkView.findViewById(R.id.icon_type);
                                HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), resourceLink, imageScale);
                                // The small icon is chosen from both the type and the file
                                // extension.
                                icon_type.setImageResource(TypeHelper.getSmallDefaultHolder(fuJianInfo.getLeiXing(), fuJianInfo.getTuoZhanMing()));

                                resourceLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                                resourceLink.getPaint().setAntiAlias(true);
                                ll_content.addView(resourceLinkView);
                                String url = fuJianInfo.getZiYuanLuJing();
                                String name = fuJianInfo.getBiaoTi();
                                int type = fuJianInfo.getLeiXing();
                                String id = fuJianInfo.getKaoLaZiYuanId();
                                resourceLinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                                resourceLinkView.setOnClickListener(this);
                            }
                        }

                    }
                }
            }
            // The level-one entry's own attachments use the same four-way dispatch as the
            // level-two ones above.
            List<FuJianInfo> fuJian = item1.getFuJian();
            for (FuJianInfo fuJianInfo : fuJian) {
                if (FileUtil.isPostfixImage(fuJianInfo.getTuoZhanMing())) {
                    View imageView = mInflater.inflate(R.layout.view_xuexidan_image, null);
                    ImageView view = (ImageView) imageView.findViewById(R.id.iv_image);
                    ll_content.addView(imageView);
                    String url = fuJianInfo.getZiYuanLuJing();
                    Picasso.with(getActivity()).load(url).into(view);
                    String name = fuJianInfo.getBiaoTi();
                    int type = fuJianInfo.getLeiXing();
                    String id = fuJianInfo.getFuJianId();
                    imageView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                    mImageBrowser.add(new Data(0, name, url, url, null, 20));
                    imageView.setOnClickListener(this);
                } else if (fuJianInfo.getLeiXing() == 2) {
                    View vedioView = mInflater.inflate(R.layout.view_xuexidan_shipin, null);
                    ScaleLayout sl_vedio = (ScaleLayout) vedioView.findViewById(R.id.sl_vedio);
                    ll_content.addView(vedioView);
                    String url = fuJianInfo.getZiYuanLuJing();
                    String name = fuJianInfo.getBiaoTi();
                    int type = fuJianInfo.getLeiXing();
                    String id = fuJianInfo.getFuJianId();
                    sl_vedio.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                    sl_vedio.setOnClickListener(this);


                } else {
                    if (fuJianInfo.getLeiXing() == 6) {
                        View outlinkView = mInflater.inflate(R.layout.view_xuexidan_outlink, null);
                        outlinkView.setFocusable(true);
                        TextView outlink = (TextView) outlinkView.findViewById(R.id.tv_outline);
                        HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), outlink, imageScale);
                        ll_content.addView(outlinkView);
                        outlink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        outlink.getPaint().setAntiAlias(true);

                        String url = fuJianInfo.getWaiBuLianJieUrl();
                        String name = fuJianInfo.getBiaoTi();
                        int type = fuJianInfo.getLeiXing();
                        String id = fuJianInfo.getFuJianId();
                        outlinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                        outlinkView.setOnClickListener(this);
                    } else {


                        View resourceLinkView = mInflater.inflate(R.layout.view_xuexidan_resourcelink, null);
                        resourceLinkView.setFocusable(true);
                        TextView resourceLink = (TextView) resourceLinkView.findViewById(R.id.tv_resource_link);
                        ImageView icon_type = (ImageView) resourceLinkView.findViewById(R.id.icon_type);
                        // Here the icon is set before the title text, the reverse of the level-two
                        // branch; each sets different views, so the result is the same.
                        icon_type.setImageResource(TypeHelper.getSmallDefaultHolder(fuJianInfo.getLeiXing(), fuJianInfo.getTuoZhanMing()));
                        HtmlHelper.fromHtml(getActivity(), fuJianInfo.getBiaoTi(), resourceLink, imageScale);
                        resourceLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        resourceLink.getPaint().setAntiAlias(true);
                        ll_content.addView(resourceLinkView);
                        String url = fuJianInfo.getZiYuanLuJing();
                        String name = fuJianInfo.getBiaoTi();
                        int type = fuJianInfo.getLeiXing();
                        String id = fuJianInfo.getKaoLaZiYuanId();
                        resourceLinkView.setTag(new ResrouceTagObj(url, name, type, id, fuJianInfo));
                        resourceLinkView.setOnClickListener(this);
                    }
                }

            }
        }


        return buffer;
    }

    /**
     * Immutable holder set as a view tag so that onClick can recover the url, title, type, id and
     * attachment info of the tapped view.
     */
    private static final class ResrouceTagObj {
        final String url;
        final String name;
        final int type;
        final String id;
        final FuJianInfo fuJianInfo;

        ResrouceTagObj(String url, String name, int type, String id, FuJianInfo fuJianInfo) {
            this.url = url;
            this.name = name;
            this.type = type;
            this.id = id;
            this.fuJianInfo = fuJianInfo;
        }
    }

    /**
     * Flattens the tree depth-first into mDatas2. If the root's children are A, which has child
     * A1, and then B, the nodes are A (id 1, parent 0), A1 (id 2, parent 1) and B (id 3, parent
     * 0). mDatas2 is not cleared first, so a second call appends again with ids that continue from
     * the current size.
     */
    private void initDatas(List<MuLuInfo> muLuInfos) {
        MuLuInfo rootMulu = NativeAdapterUtil.getRootMulu(muLuInfos);
        if (rootMulu != null) {
            List<MuLuInfo> muLuInfo = NativeAdapterUtil.getMuLuInfo(muLuInfos, rootMulu.getXueXiDanMuLuId());
            int i = 0;
            int rootParentId = 0;
            for (MuLuInfo itemMulu : muLuInfo) {
                int _id = 1 + mDatas2.size();
                String name = itemMulu.getMingCheng();
                FileBean mulu = new FileBean<>(_id, rootParentId, name, itemMulu);
                // Only top-level entries get their position within the parent recorded; deeper
                // entries are left unchanged by findChileMulu.
                itemMulu.setChildPositionInParent(i);
                mDatas2.add(mulu);
                findChileMulu(muLuInfos, itemMulu, _id);
                i++;
            }

        }
    }

    /**
     * Adds each child before recursing into it, so every node's id is smaller than the ids of all
     * its descendants.
     */
    private void findChileMulu(List<MuLuInfo> muLuInfos, MuLuInfo fatherMulu, int fatherId) {
        List<MuLuInfo> muLuInfo = NativeAdapterUtil.getMuLuInfo(muLuInfos, fatherMulu.getXueXiDanMuLuId());
        for (MuLuInfo itemMulu : muLuInfo) {
            int _id = 1 + mDatas2.size();
            String name = itemMulu.getMingCheng();
            FileBean mulu_ = new FileBean<>(_id, fatherId, name, itemMulu);
            mDatas2.add(mulu_);
            findChileMulu(muLuInfos, itemMulu, _id);
        }
    }


    /**
     * Linear scan over mDatas2 that compares getXueXiDanMuLuId with equals; every node's info must
     * be a MuLuInfo, or the cast throws.
     */
    private boolean contain(String xueXiDanMuLuId) {
        for (FileBean item : mDatas2) {
            if (((MuLuInfo) item.getInfo()).getXueXiDanMuLuId().equals(xueXiDanMuLuId))
                return true;
        }
        return false;
    }

    /**
     * The zip flag is captured and then reset at once, so this download alone is handled as a zip
     * and later clicks start clean. The task runs on a new thread, and its callbacks decide
     * between extracting and opening.
     */
    private void download(String url, String fileName) {
        final String filename = Constant.filePath + "/" + fileName;
        final boolean isZip = isH5ZipH5BiaoZhi;
        isH5ZipH5BiaoZhi = false;
        DownloadTask task = new DownloadTask(new DownLoadListener() {

            @Override
            public void onCancel() {
                // A cancelled download, as in onDestroyView, leaves no partial file behind.
                FileUtils.deleteFile(filename);
            }

            @Override
            public void onDone(boolean canceled, int error) {
                // A null handler means the view has been destroyed, so no toast, extraction or
                // opening happens.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(PROGRESS_HIDE);
                    // Only RESULT_DOWNLOAD_ERROR deletes the downloaded file; RESULT_URL_ERROR and
                    // RESULT_NO_ENOUGH_SPACE show a toast and leave it in place. Every other value,
                    // including 0, takes the success path.
                    if (error == DownloadTask.RESULT_DOWNLOAD_ERROR) {
                        Toast.makeText(getActivity_(), "下载失败", Toast.LENGTH_LONG)
                                .show();
                        FileUtils.deleteFile(filename);
                    } else if (error == DownloadTask.RESULT_URL_ERROR) {
                        Toast.makeText(getActivity_(), "下载链接错误", Toast.LENGTH_LONG).show();
                    } else if (error == DownloadTask.RESULT_NO_ENOUGH_SPACE) {
                        Toast.makeText(getActivity_(), "存储空间不足", Toast.LENGTH_LONG).show();
                    } else {
                        // A zip is extracted into the folder named by removing the last extension,
                        // and the host is pointed at that folder; unlike broswer, refreshFileList
                        // is not called here.
                        if (isZip) {
                            ExtractFile ef;
                            try {
                                ef = new ExtractFile(getActivity(), filename,
                                        Constant.filePath + "/" + fileName.substring(0, fileName.lastIndexOf(".")));
                                ef.exec();
                                ((MyResourceDetails_New) getActivity()).openZipOrRarPath = Constant.filePath + "/" +
                                        fileName.substring(0, fileName.lastIndexOf("."));
                            } catch (IOException e) {
                                e.printStackTrace();
                                // A failed extraction only shows a toast; the downloaded archive
                                // stays on disk.
                                Toast.makeText(getActivity_(), "解压失败", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            // A non-zip file is opened as soon as its download finishes, through
                            // the same open used for files already on disk.
                            open(filename);
                        }
                    }
                }

            }

            @Override
            public void onPercentUpdate(int percent) {
                if (mHandler != null) {
                    // The percentage travels as arg1 of the message.
                    mHandler.sendMessage(mHandler.obtainMessage(PROGRESS_UPDATE_PROGRESS, percent, 0));
                }
            }

        }, url, filename);
        // Kept in the list before the thread starts so onDestroyView can cancel it.
        mDownloadTask.add(task);
        new Thread(task).start();
    }


    /**
     * Hands the file to IntentHelper only when it exists; a missing file does nothing at all.
     */
    private void open(String tempPath) {
        File file = new File(tempPath);
        if (file.exists())
            IntentHelper.openFile(getActivity_(), file);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts the StudyUtils timer each time the fragment resumes; onDestroy saves the time,
        // and onPause leaves the timer running.
        StudyUtils.startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Study time is saved before super.onDestroy runs.
        StudyUtils.saveStudyTime(getContext());
        super.onDestroy();
    }

    /**
     * Keeps link navigation inside the same WebView by loading the url itself and returning true.
     * It resubmits forms by sending the resend message, and it hides the fragment's progress bar
     * when a page finishes loading.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend,
                                       Message resend) {
            super.onFormResubmission(view, dontResend, resend);
            resend.sendToTarget();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressbar.setVisibility(View.GONE);
        }

    }


}
