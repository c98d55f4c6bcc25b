/*
 * Shows one paper's details and its question blocks, opens ShijuanDatiActivity for answering, and
 * saves the answers it returns. newInstance puts the result into the arguments and sets from, task
 * ids and timing through setters. onCreateView runs initView, which picks the header: the task
 * header with PaperTimer when from is 0, otherwise the detail header. onActivityCreated runs init,
 * which binds that result to the views and the DatikaAdapter. Answers come back in
 * onActivityResult into mDaans, the commit button saves them through IShiJuanPresenterImpl, and
 * the IShiJuanView callbacks post EventBus events. Fields such as mDaans, mShiJuanTiMuListDetail,
 * kaiShiZuoDaShiJian and from are shared by all of these steps.
 */
package com.bralevo.shop.mobile.classroom.fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.lujun.androidtagview.TagContainerLayout;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.ActivityBrowseRecord;
import com.bralevo.shop.mobile.classroom.activity.AsyModel;
import com.bralevo.shop.mobile.classroom.activity.IShiJuanPresenterImpl;
import com.bralevo.shop.mobile.classroom.activity.ShijuanDatiActivity;
import com.bralevo.shop.mobile.classroom.activity.SwitchModeForPaper;
import com.bralevo.shop.mobile.classroom.adapter.DatikaAdapter;
import com.bralevo.shop.mobile.classroom.adapter.MyGradViewAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.CodeAndMsgBean;
import com.bralevo.shop.mobile.classroom.communication_module.bean.DialogHelper;
import com.bralevo.shop.mobile.classroom.domain.BaoCunChengGongEntity;
import com.bralevo.shop.mobile.classroom.domain.DatiXiangqingInfo;
import com.bralevo.shop.mobile.classroom.domain.HaoYouYiDuJiLuList;
import com.bralevo.shop.mobile.classroom.domain.MyResc;
import com.bralevo.shop.mobile.classroom.domain.RefreshShijuan;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnInfo;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnResult;
import com.bralevo.shop.mobile.classroom.domain.Shangchuan;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuList;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuListDetail;
import com.bralevo.shop.mobile.classroom.domain.UploadFileInfo;
import com.bralevo.shop.mobile.classroom.utils.DateTimeFormatUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.IOnButtonClickListener;
import com.bralevo.shop.mobile.classroom.utils.IShiJuanView;
import com.bralevo.shop.mobile.classroom.utils.ListUtils;
import com.bralevo.shop.mobile.classroom.utils.MyResourceDetails_New;
import com.bralevo.shop.mobile.classroom.utils.NotifySwitchPaperListener;
import com.bralevo.shop.mobile.classroom.utils.PaperSubmitEvent;
import com.bralevo.shop.mobile.classroom.utils.PaperTimer;
import com.bralevo.shop.mobile.classroom.utils.ResourceBrowserUtils;
import com.bralevo.shop.mobile.classroom.utils.UpdateResListener;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import in.srain.cube.update.DownloadTask;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.json.JSONObject;

/**
 * Serves as the view for the presenter, the click target for the adapter, the mode switch target,
 * the update listener and the paper timer listener, so most of its public methods are callbacks
 * from those objects.
 */
public class ActivityShiJuan_Fragment4_Dati extends Fragment implements View.OnClickListener , IShiJuanView, IOnButtonClickListener,SwitchModeForPaper,UpdateResListener,PaperTimer.IPaperTaskListener {

    /**
     * Bundle key under which newInstance stores the serialized result that onCreate reads back
     * into data.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int PROGRESS_SHOW = 0;
    private static final int PROGRESS_HIDE = 2;
    private static final int PROGRESS_UPDATE_PROGRESS = 1;
    /**
     * Message codes for mHandler: updatePaperTime sends UPDATE_PAPER_TIME with the seconds in
     * arg1, and taskOrExamEnd sends TASK_TIME_END or EXAM_TIME_END as empty messages.
     */
    private static final int UPDATE_PAPER_TIME = 3;
    private static final int TASK_TIME_END = 4;
    private static final int EXAM_TIME_END = 5;

    private static final String TAG = "ActivityShiJuan_Fragmen";

    /**
     * Result handed in through the arguments. init binds it once without any network request, and
     * it stays null when the fragment has no arguments.
     */
    ResourceDetailfoJiaoAnResult data;


    LinearLayout ll_knowledge;
    TextView tv_to_Update;

    private View mHeader;

    private View view;
    TextView tv_readall;
    Drawable drawableknowledown;
    Drawable drawableknowleup;
    TextView tv_xueduan;
    TextView tv_liulanshu;
    TextView tv_title;
    TextView tv_time;
    TextView tv_nianduan;
    TextView tv_neirong;
    GridView gradview1;
    TextView tv_xueke;
    TextView tv_leixing;
    TextView tv_laiyuan;
    TextView tv_knowledge;

    ListView mListView;
    ShiJuanTiMuList mShiJuanTiMuList;
    /**
     * Question blocks of the paper. Each block's getXuanXiang list gives that block's items, and
     * their order across all blocks matches the order of the flat answer list in mDaans.
     */
    List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail;
    TagContainerLayout tag_groups;

    /**
     * Whether the knowledge tag area is expanded. It starts false, which matches the up arrow set
     * in initView.
     */
    private boolean knowLedgeSwitch = false;
    boolean error;
    LinearLayout ll_scan;
    private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList=new ArrayList<>();
    MyGradViewAdapter haoYouYiDuJiLuAdapter;
    DatikaAdapter mXuanxiangAdapter;
    ProgressBar progressbar;
    private boolean loadFinished;
    private TextView tv_paper_time;
    /**
     * Download tasks cancelled and cleared in onDestroyView.
     */
    private List<DownloadTask> mDownloadTask = new ArrayList<>();
    Button btn_commit;
    List<UploadFileInfo> files = new ArrayList<>();
    /**
     * Flat answer list returned by the answering screen, with one entry per item across all blocks
     * in block order. It stays null until the first return and is sent back to the screen on each
     * later launch.
     */
    ArrayList<DatiXiangqingInfo> mDaans;
    /**
     * Per-block slices of mDaans built in onActivityResult. They are subList views, so they share
     * their elements with mDaans.
     */
    List<List<DatiXiangqingInfo>> mDaansSameToShiJuanTiMuListDetail;
    public boolean isChangeMode = false;

    String daanJsonStr;
    String fengMian;
    boolean fengMianLoadSucceed;
    RelativeLayout rl_res_update;
    DialogHelper dialogHelper;
    String ziYuanBiaoTi;
    /**
     * Mode passed by newInstance, -1 by default. A value of 0 selects task mode: task header,
     * PaperTimer, the extra upload in baocunzuoye, and PaperSubmitEvent on success.
     */
    private int from = -1;
    /**
     * Reused result array for toCalculateAnaserQuestion: [0] is the checked count and [1] the
     * unchecked count. Each call overwrites it and returns the same instance.
     */
    int[] zuoda_weizuoda = new int[2];
    IShiJuanPresenterImpl mIShiJuanPresenter;

    private String mResourceId;
    private String mTaskId;
    private int mPaperTime;
    private long mTaskEndTime;
    private Context mContext;
    private View mTaskView;
    private View mFooter;


    /**
     * Total number of items over all blocks. initCountTimu only ever adds to it, and the
     * begin-answer button needs it to be above zero.
     */
    private int TIMUTOTAL = 0;
    private UploadFileInfo file;
    private String shiChangZiYuanId;
    NotifySwitchPaperListener notifySwitchPaperListener;

    private String shiTiId;

    private String woDeZiYuanId;
    private AsyModel asyModel;
    /**
     * Time the user first started answering or saving. createKaiShiZuoDaShiJian sets it once, and
     * its string form goes to the answering screen and to the save request.
     */
    public Timestamp kaiShiZuoDaShiJian=null;

    DialogHelper downloadProgress;
    /**
     * Handler tied to the looper of the thread that creates the fragment. onDestroyView sets it to
     * null, so the timer callbacks check for null before sending.
     */
    Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    TagGroup tag_group;

    /**
     * Only data goes into the arguments Bundle. from, the task id, the resource id, the paper time
     * and the end time are set through setters, so they exist only in this instance's fields.
     */
    public static ActivityShiJuan_Fragment4_Dati newInstance(ResourceDetailfoJiaoAnResult data, int from, String taskId, String woDeZiYuanId, int paperTime, long taskEndTime) {
        ActivityShiJuan_Fragment4_Dati fragment = new ActivityShiJuan_Fragment4_Dati();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, data);
        fragment.setFrom(from);
        fragment.setPaperTime(paperTime);
        fragment.setTaskId(taskId);
        fragment.setResourceId(woDeZiYuanId);
        fragment.setmTaskEndTime(taskEndTime);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFrom(int from) {
        this.from = from;
    }


    public void setResourceId(String woDeZiYuanId) {
        this.mResourceId = woDeZiYuanId;
    }

    public void setTaskId(String taskId) {
        this.mTaskId = taskId;
    }

    public void setmTaskEndTime(long taskEndTime) {
        this.mTaskEndTime = taskEndTime;
    }

    public ActivityShiJuan_Fragment4_Dati() {
        // Required empty public constructor
    }

    public void setPaperTime(int paperTime) {
        mPaperTime = paperTime;
    }

    /**
     * Falls back to the parent fragment's activity when this fragment has none of its own.
     */
    private Activity getActivity_() {
        Activity activity = getActivity();
        if (activity == null)
            activity = getParentFragment().getActivity();
        return activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the bare constructor. data then
        // stays null and init skips binding.
        if (getArguments() != null) {
            data = (ResourceDetailfoJiaoAnResult) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = View.inflate(getActivity(), R.layout.fragment_activity_shijuan_fragment4_dati, null);
        mHeader = View.inflate(getActivity(), R.layout.shijuan_header_view, null);
        mTaskView = View.inflate(getActivity(), R.layout.shijuan_task_view, null);
        mFooter = View.inflate(getActivity(), R.layout.footer_divider_20dp, null);
        initView();
        // Sets the static flag in ResourceBrowserUtils each time the view is created.
        ResourceBrowserUtils.isOpenRescource=true;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs here, not in onCreateView, because it casts the attached activity to
        // MyResourceDetails_New and needs the views that initView found.
        init();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent means no payload came back, so the current answers and button text are
        // left as they are.
        if (data == null)
            return;
        // COMMIT_SUCCESS carries a save result rather than answers. Only the code "1" counts as
        // success, and in task mode a PaperSubmitEvent is posted as well.
        if(resultCode==ShijuanDatiActivity.COMMIT_SUCCESS){
            BaoCunChengGongEntity baoCunChengGongEntity = (BaoCunChengGongEntity) data.getSerializableExtra("baoCunChengGongEntity");
            if (baoCunChengGongEntity!=null&&baoCunChengGongEntity.getCode().equals("1")){
                saveSuccessTodo(baoCunChengGongEntity);
                if(from==0)
                    EventBus.getDefault().post(new PaperSubmitEvent());
            }
            return;
        }

        // Every result code other than COMMIT_SUCCESS is read as the answer list.
        mDaans = (ArrayList<DatiXiangqingInfo>) data.getSerializableExtra("DaAn");
        // If any answer is checked the button reads commit, otherwise begin. onClick compares this
        // text to choose between opening the answering screen and submitting.
        boolean isCheck = false;
        for (DatiXiangqingInfo item : mDaans) {
            if (item.isChecked()) {
                isCheck = true;
                break;
            }
        }
        if (isCheck)
            btn_commit.setText(getActivity().getResources().getString(R.string.commit_paper));
        else
            btn_commit.setText(getActivity().getResources().getString(R.string.begin_answer));


        // Splits the flat answer list into per-block slices by each block's item count. For counts
        // [3, 2], the slices are [0,3) and [3,5). mDaans must hold at least the total count, or
        // subList throws.
        mDaansSameToShiJuanTiMuListDetail = new ArrayList<>(mShiJuanTiMuListDetail.size());
        int[] itemPerCount = new int[mShiJuanTiMuListDetail.size()];
        for (int i = 0; i < itemPerCount.length; i++) {
            itemPerCount[i] = mShiJuanTiMuListDetail.get(i).getXuanXiang().size();
        }

        int start = 0, end = 0;
        for (int i = 0; i < itemPerCount.length; i++) {
            end = end + itemPerCount[i];
            List<DatiXiangqingInfo> tmp = mDaans.subList(start, end);
            mDaansSameToShiJuanTiMuListDetail.add(tmp);
            start = end;
        }

        // Copies each answer onto its matching item as the extra and mirrors its checked state, so
        // the adapter can draw answered items after notifyDataSetChanged.
        for (int i = 0; i < mDaansSameToShiJuanTiMuListDetail.size(); i++) {
            for (int j = 0; j < mDaansSameToShiJuanTiMuListDetail.get(i).size(); j++) {
                mShiJuanTiMuListDetail.get(i).getXuanXiang().get(j).setExtra(mDaansSameToShiJuanTiMuListDetail.get(i).get(j));
                mShiJuanTiMuListDetail.get(i).getXuanXiang().get(j).setChecked(mDaansSameToShiJuanTiMuListDetail.get(i).get(j).isChecked());
            }
        }

        mXuanxiangAdapter.notifyDataSetChanged();
    }

    /**
     * Tells the host listener about the new answer state through notifSwitchPaper.
     */
    private void saveSuccessTodo(BaoCunChengGongEntity baoCunChengGongEntity) {
        notifSwitchPaper(baoCunChengGongEntity);
        if (baoCunChengGongEntity.getShiJuanDaTiZhuangTai() == 2) {
        }
    }

    private void init() {
        // The cast requires the host activity to be MyResourceDetails_New. In scan mode the
        // resource update bar is hidden.
        if(((MyResourceDetails_New)getActivity()).isScanYuejuan){
            rl_res_update.setVisibility(View.GONE);
        }
        dialogHelper = new DialogHelper(getActivity());
        // The presenter reports back through the IShiJuanView methods of this fragment, in the
        // mode given by the DATIYEMAINBAOCUNDAAN constant.
        mIShiJuanPresenter = new IShiJuanPresenterImpl(this, IShiJuanPresenterImpl.DATIYEMAINBAOCUNDAAN);

        // The argument result goes through the same handler as a loaded result, so binding follows
        // its code and state checks.
        if (data != null)
            huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // In task mode the fragment registers itself with the shared PaperTimer on every resume,
        // so updatePaperTime and taskOrExamEnd reach this instance.
        if (from==0){
            PaperTimer.getInstance().setListner(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the shared timer, cancels pending downloads, and drops queued handler messages.
        // mHandler is then nulled so later timer callbacks are ignored.
        PaperTimer.getInstance().stopTimer();
        for(DownloadTask task:mDownloadTask){
            task.cancel();
        }
        mDownloadTask.clear();
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        System.gc();
    }

    private void initView() {
        // The list, progress bar, commit button and update bar come from the fragment layout, and
        // the detail fields come from mHeader.
        mListView = (ListView) view.findViewById(R.id.list);
        progressbar = (ProgressBar) view.findViewById(R.id.progressbar);

        tv_readall = (TextView) mHeader.findViewById(R.id.tv_readall);
        tv_readall.setOnClickListener(this);

        tv_title = (TextView) mHeader.findViewById(R.id.tv_title);
        tv_time = (TextView) mHeader.findViewById(R.id.tv_time);
        tv_xueduan = (TextView) mHeader.findViewById(R.id.tv_xueduan);
        tv_xueke = (TextView) mHeader.findViewById(R.id.tv_xueke);
        tv_nianduan = (TextView) mHeader.findViewById(R.id.tv_nianduan);
        tv_leixing = (TextView) mHeader.findViewById(R.id.tv_leixing);
        tv_laiyuan = (TextView) mHeader.findViewById(R.id.tv_laiyuan);
        tv_liulanshu = (TextView) mHeader.findViewById(R.id.tv_liulanshu);
        tv_neirong = (TextView) mHeader.findViewById(R.id.tv_neirong);
        tag_group = (TagGroup) mHeader.findViewById(R.id.tag_group);

        gradview1 = (GridView) mHeader.findViewById(R.id.gradview1);

        tv_knowledge = (TextView) mHeader.findViewById(R.id.tv_knowledge);
        tag_groups = (TagContainerLayout) mHeader.findViewById(R.id.tagcontainerLayout1);

        ll_knowledge = (LinearLayout) mHeader.findViewById(R.id.ll_knowledge);
        tv_knowledge.setOnClickListener(this);
        ll_scan = (LinearLayout) mHeader.findViewById(R.id.ll_scan);

        btn_commit = (Button) view.findViewById(R.id.btn_commit);
        btn_commit.setOnClickListener(this);

        rl_res_update = (RelativeLayout) view.findViewById(R.id.rl_res_update);
        tv_to_Update = (TextView) view.findViewById(R.id.tv_to_Update);
        tv_to_Update.setOnClickListener(this);

        // setCompoundDrawables uses the drawable's own bounds, so both arrows get explicit 20x20
        // pixel bounds before use.
        drawableknowleup = getActivity().getResources().getDrawable(R.drawable.icon_green_arrow_up_);
        drawableknowleup.setBounds(0, 0, 20, 20);
        drawableknowledown = getActivity().getResources().getDrawable(R.drawable.icon_green_arrow_down_);
        drawableknowledown.setBounds(0, 0, 20, 20);
        tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);

        tv_paper_time = (TextView) mTaskView.findViewById(R.id.paper_time);

        // Exactly one header is added, before any adapter is set. In task mode the timer starts
        // from mPaperTime minutes turned into seconds (45 gives 2700) together with mTaskEndTime.
        if (from==0){
            mHeader.setVisibility(View.GONE);
            mTaskView.setVisibility(View.VISIBLE);
            mListView.addHeaderView(mTaskView);
            PaperTimer.getInstance().init(mPaperTime*60,mTaskEndTime);
        }else{
            mHeader.setVisibility(View.VISIBLE);
            mTaskView.setVisibility(View.GONE);
            mListView.addHeaderView(mHeader);
        }

        mListView.addFooterView(mFooter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // Showing the begin text means no answers have been checked yet. The answering
                // screen then opens at item 0, but only if the paper has at least one item.
                if (btn_commit.getText().toString().equals(getActivity().getResources().getString(R.string.begin_answer))) {
                    if (TIMUTOTAL >0)
                        startToShiTiDetail(0);
                } else {
                    // Counts checked and unchecked entries of mDaans, per item rather than per
                    // block. With 10 entries and 7 checked, the general confirm dialog reads that
                    // 3 remain.
                    int daTiArray[] = toCalculateAnaserQuestion();
                    // Task mode with unchecked items gets the incomplete warning first. Otherwise
                    // nothing checked gets a notice, and any other case gets the confirm dialog.
                    if(from==0&&daTiArray[1]!=0){
                        dialogHelper.showComfirm(getActivity(), "",
                                "您还未完成试卷，确定交卷吗啊？",
                                getActivity().getResources().getString(R.string.cancel),
                                getActivity().getResources().getString(R.string.sure), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the dialog button with id btn_2 starts the save.
                                        if (v.getId() == R.id.btn_2) {
                                            baoCunShiJuanZuoDa();
                                        }
                                    }
                                });
                        return;
                    }else if(daTiArray[0]==0){
                        // No save is started from this dialog, whichever button is pressed.
                        dialogHelper.showComfirm(getActivity(), "",
                                "你还没作答任何试题哦！",
                                getActivity().getResources().getString(R.string.cancel),
                                getActivity().getResources().getString(R.string.sure), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (v.getId() == R.id.btn_2) {
                                        }
                                    }
                                });
                        return;
                    }else{
                        dialogHelper.showComfirm(getActivity(), "",
                                daTiArray[1]==0?"确认交卷?":("还有"+daTiArray[1]+"题未作答,确认交卷?"),
                                getActivity().getResources().getString(R.string.cancel),
                                getActivity().getResources().getString(R.string.sure), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (v.getId() == R.id.btn_2) {
                                            baoCunShiJuanZuoDa();
                                        }
                                    }
                                });
                        return;
                    }

                }
                break;

            case R.id.tv_knowledge:
                // Toggles the knowledge area and swaps the arrow to match the new state.
                if (!knowLedgeSwitch) {
                    knowLedgeSwitch = true;

                    tv_knowledge.setCompoundDrawables(null, null, drawableknowledown, null);

                    ll_knowledge.setVisibility(View.VISIBLE);

                } else {
                    knowLedgeSwitch = false;

                    tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);

                    ll_knowledge.setVisibility(View.GONE);

                }

                break;
            case R.id.tv_readall:
                // Opens the browse record screen for woDeZiYuanId, but only while error is false.
                if (!error) {
                    startActivity(new Intent(getActivity(), ActivityBrowseRecord.class).putExtra("ResId", woDeZiYuanId));
                }
                break;
            case R.id.tv_to_Update:
                upDateResource();
                break;

        }
    }

    /**
     * AsyModel is created on first use. The result of the request comes back to updateSuccess or
     * updateFail, since this fragment is passed as the listener.
     */
    private void upDateResource() {
        if (asyModel==null){
            asyModel = new AsyModel();
        }
        progressbar.setVisibility(View.VISIBLE);
        asyModel.gengXinWoDeZiYuan(getActivity(),woDeZiYuanId,shiChangZiYuanId,this);
    }

    /**
     * 作答题目
     */
    private int[] toCalculateAnaserQuestion() {

        // With no answers returned yet, both counts are zero.
        if (mDaans == null) {
            zuoda_weizuoda[0] = 0;
            zuoda_weizuoda[1] = 0;
        } else {
            int yiDaTi = 0;
            int weiDaTi = 0;
            for (DatiXiangqingInfo datiXiangqingInfo: mDaans) {
                if(datiXiangqingInfo.isChecked()){
                    yiDaTi++;
                }else{
                    weiDaTi++;
                }
            }
            zuoda_weizuoda[0] = yiDaTi;
            zuoda_weizuoda[1] = weiDaTi;
        }

        return zuoda_weizuoda;
    }

    /**
     * 保存试卷作答信息
     *
     */
    public void baoCunShiJuanZuoDa() {
        // The start time is fixed before the presenter saves, and the result arrives in
        // baoCunShiJuanZuoDaResult. In task mode a second request to baocunzuoye follows.
        createKaiShiZuoDaShiJian();
        mIShiJuanPresenter.baoCunShiJuanZuoDa(getActivity(), woDeZiYuanId, mDaans, kaiShiZuoDaShiJian+"",from);
        if (from==0){
           baocunzuoye();
        }
    }

    private void baocunzuoye() {
        // The request carries empty params, and the task id, resource id and user id are put in
        // the URL path instead. It uses mContext, which is set in onAttach.
        RequestParams params = new RequestParams();
        HttpUtil.startHttp(mContext, HttpUtil.shangChuanZiYuanBaiDuDoc + "/taskId/" + mTaskId
                        + "/ziYuanId/" + mResourceId + "/ruanKoId/" + MyApplication.getInstance().getTokenInfo().getData().getRuankoUserId(),
                params, new HttpUtil.HttpCallBack() {

                    @Override
                    public void onOk(JSONObject json) {
                        Shangchuan shangchuan = GsonUtils.json2Bean(json.toString(), Shangchuan.class);
                        if (shangchuan.getCode()==1){
                        }
                    }
                    @Override
                    public void onFail() {
                        // A failed request shows a short network error toast.
                        Toast.makeText(mContext,"网络请求错误",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void createKaiShiZuoDaShiJian() {
        // Only the first call sets the time, so opening the answering screen again or saving keeps
        // the original start.
        if (kaiShiZuoDaShiJian==null)
            kaiShiZuoDaShiJian= new Timestamp(System.currentTimeMillis());
    }

    public String getKaiShiZuoDaSHIjian(){
        // Returns the Timestamp's string form, or null when answering has not started.
        return kaiShiZuoDaShiJian!=null?kaiShiZuoDaShiJian+"":null;
    }

    @Override
    public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(ResourceDetailfoJiaoAnResult data) {
        // Any exception here is printed and swallowed, so binding done before the failure stays on
        // screen.
        try{
            progressbar.setVisibility(View.GONE);
            // Acts only when the code is "1" and the list is non-empty, and reads only its first
            // element.
            if (data.getCode().equals("1")) {
                if (!ListUtils.isEmpty(data.getList())) {
                    ResourceDetailfoJiaoAnInfo listinfo = data.getList().get(0);
                    woDeZiYuanId =listinfo.getWoDeZiYuanId();
                    // The update bar is shown only when the update flag is "1" and the host is not
                    // in scan mode. The market resource id is kept for upDateResource.
                    if (data.getShiFouXuYaoGengXin()!=null&&data.getShiFouXuYaoGengXin().equals("1")&&
                            !((MyResourceDetails_New)getActivity()).isScanYuejuan){
                        shiChangZiYuanId = data.getShiChangZiYuanId();
                        rl_res_update.setVisibility(View.VISIBLE);
                    }

                    // A ShiJuanDaSanZhuangTai of 0 hands control to the host listener and binds
                    // nothing. Any other state binds the views and the read-record grid.
                    if (listinfo.getShiJuanDaSanZhuangTai() == 0 ){

                        notifySwitchPaperListener.daSanZhuangTai(woDeZiYuanId);

                    }else{
                        bindDataToView(data);
                        // The field list is cleared and refilled before a new adapter is built on
                        // it, so the grid shows only this result's records.
                        haoYouYiDuJiLuList.clear();
                        if(!ListUtils.isEmpty(data.getHaoYouYiDuJiLuList())){
                            haoYouYiDuJiLuList.addAll(data.getHaoYouYiDuJiLuList());
                        }
                        haoYouYiDuJiLuAdapter = new MyGradViewAdapter(haoYouYiDuJiLuList, getActivity());
                        gradview1.setAdapter(haoYouYiDuJiLuAdapter);
                    }


                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(String error) {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void baoCunShiTiZuoDaResult(String result) {

    }

    @Override
    public void baoCunShiTiZuoDaError(String error) {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public void baoCunShiJuanTiZuoDaError(String error) {

    }

    @Override
    public void baoCunShiJuanTiZuoDaError() {
        Toast.makeText(mContext,"网络请求错误",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void baoCunShiJuanZuoDaResult(String result) {
        try {
            // Parse failures and a missing code are caught and printed.
            BaoCunChengGongEntity baoCunChengGongEntity = GsonUtils.json2Bean(result, BaoCunChengGongEntity.class);
            // On code "1", task mode posts PaperSubmitEvent. Any other mode updates the host
            // listener and posts RefreshShijuan(true).
            if (baoCunChengGongEntity.getCode().equals("1")){
                if (from==0){
                    EventBus.getDefault().post(new PaperSubmitEvent());
                }else {
                    saveSuccessTodo(baoCunChengGongEntity);
                    EventBus.getDefault().post(new RefreshShijuan(true));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shiTiHuoShiJuanPiGaiResutl(String result) {

    }

    @Override
    public void shiTiHuoShiJuanPiGaiError() {

    }

    /**
     * Binds only the first list element to the header fields and the question list.
     */
    private void bindDataToView(final ResourceDetailfoJiaoAnResult result) {
        if (!ListUtils.isEmpty(result.getList())) {


            final ResourceDetailfoJiaoAnInfo jiaoAnInfo = result.getList().get(0);

            // Knowledge names arrive as one comma-separated string. "A,B" becomes two tags, and
            // the toggle text is shown only when there are names.
            if(!TextUtils.isEmpty(jiaoAnInfo.getZhiShiDianMingChengs())){
                tv_knowledge.setVisibility(View.VISIBLE);
                tag_groups.setTags(jiaoAnInfo.getZhiShiDianMingChengs().split(","));
            }

            fengMian =  jiaoAnInfo.getZiYuanTuPian();

            // 资源标题，普通文本格式
            if (!TextUtils.isEmpty(jiaoAnInfo.getBiaoTi())) {
                ziYuanBiaoTi = jiaoAnInfo.getBiaoTi();
                // The title and the description go through Html.fromHtml, so markup in them is
                // rendered.
                tv_title.setText(Html.fromHtml(ziYuanBiaoTi));
            } else
                tv_title.setText("");// 资源标题

            tv_time.setText(DateTimeFormatUtil.getDefault(jiaoAnInfo.getChuangJianShiJian()));// 资源时间
            tv_leixing.setText("试卷");
            tv_laiyuan.setText("来源 : " + jiaoAnInfo.getZiYuanLaiYuan());

            // Posts the source through EventBus as "0" when it equals "原创" and as "1" for any
            // other value.
            MyResc myResc = new MyResc();
            if(jiaoAnInfo.getZiYuanLaiYuan().equals("原创")){
                myResc.setZiYuanLaiYuan("0");
            }else{
                myResc.setZiYuanLaiYuan("1");
            }
            EventBus.getDefault().post(myResc);

            if(jiaoAnInfo.getZiYuanLaiYuan().equals("获取")||jiaoAnInfo.getZiYuanLaiYuan().equals("市场")){
                tv_laiyuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (jiaoAnInfo.getShiFouXiaJia() == 0) {
                            if (result.getShiChangZiYuanId() == null) {

                            } else {
                            }
                        }
                    }
                });
            }


            // Shows the read count over the sent count. The scan area is hidden when the sent
            // count is 0.
            tv_liulanshu.setText("阅读:" + jiaoAnInfo.getLiuLanRenShu() + "/" + jiaoAnInfo.getFaSongRenShu());// 阅读数
            if(jiaoAnInfo.getFaSongRenShu()!=null){
                if(jiaoAnInfo.getFaSongRenShu().intValue() == 0){
                    ll_scan.setVisibility(View.GONE);
                }


            }

            if(jiaoAnInfo.getFaSongRenShu()!=null){
                if(jiaoAnInfo.getFaSongRenShu().intValue() == 0){
                    ll_scan.setVisibility(View.GONE);
                }


            }
            if (!TextUtils.isEmpty(jiaoAnInfo.getMiaoShu())) {
                tv_neirong.setText(Html.fromHtml(jiaoAnInfo.getMiaoShu()));// 资源描述
            } else
                tv_neirong.setText("");// 资源描述

            // Builds the tag array from the names in SuoShuBiaoQianList. That list must be
            // non-null.
            String[] tags = new String[jiaoAnInfo.getSuoShuBiaoQianList().size()];
            for (int i = 0; i < jiaoAnInfo.getSuoShuBiaoQianList().size(); i++) {
                tags[i] = jiaoAnInfo.getSuoShuBiaoQianList().get(i).getBiaoQianMingCheng();
            }
            tag_group.setTags(tags);

            // Block scores and the item total are computed before the adapter is created. The
            // adapter is built in mode 0, and the commit button is shown only when a paper list
            // exists.
            if (result.getShiJuanList() != null) {

                mShiJuanTiMuList = result.getShiJuanList();
                mShiJuanTiMuListDetail = result.getShiJuanList().getList();

                initBlockScore(mShiJuanTiMuListDetail);
                initCountTimu(mShiJuanTiMuListDetail);

                mXuanxiangAdapter = new DatikaAdapter(getActivity(), mShiJuanTiMuListDetail, 0);
                mXuanxiangAdapter.setOnButtonClickListener(this);
                mListView.setAdapter(mXuanxiangAdapter);
                btn_commit.setVisibility(View.VISIBLE);

            }
        }
    }

    private void initBlockScore(List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail) {
        for (ShiJuanTiMuListDetail shiJuanTiMuListDetail : mShiJuanTiMuListDetail) {
            // Adds up the scores of a block's items. For scores 2, 3 and 5 the block total is 10.
            int j = shiJuanTiMuListDetail.getXuanXiang().size();
            double blockScore = 0;
            for (int i =0;i<j;i++){
                blockScore += shiJuanTiMuListDetail.getXuanXiang().get(i).getScore();//分数进行累加
            }
            shiJuanTiMuListDetail.setPaperBlocksScore(blockScore);//设置块总分数
        }
    }

    private void initCountTimu(List<ShiJuanTiMuListDetail> mShiJuanTiMuListDetail) {
        for (ShiJuanTiMuListDetail shiJuanTiMuListDetail : mShiJuanTiMuListDetail) {
            // Adds each block's item count to the total. Blocks of 3 and 2 items add 5.
            TIMUTOTAL += shiJuanTiMuListDetail.getXuanXiang().size();
        }
    }

    @Override
    public void onButtonClicked(int positionOnGridView) {

    }

    @Override
    public void onButtonClicked(int positionOfListView, int positionOnGridView, int totalPosition) {
        // totalPosition is the flat item index across blocks and becomes the answering screen's
        // starting position.
        startToShiTiDetail(totalPosition);
    }

    private void startToShiTiDetail(int current) {
        // The start time is fixed first, so the zuoDaShijian extra holds a real time.
        createKaiShiZuoDaShiJian();
        // Request code 1000. The result comes back to onActivityResult either as a "DaAn" answer
        // list or as result code COMMIT_SUCCESS with a save result. mDaans is null until the first
        // return.
        startActivityForResult(new Intent(getActivity(), ShijuanDatiActivity.class).putExtra("ShiJuanTiMuList", mShiJuanTiMuList)
                .putExtra("Current", current)                       //自动定位到第几题
                .putExtra("DaAn", mDaans)
				.putExtra("isChangeMode", isChangeMode)
                .putExtra("shiJuanDaTiZhuangTai", 0)//未做答/已申请阅卷/已完成阅卷
                .putExtra("woDeZiYuanId", woDeZiYuanId)
                .putExtra("zuoDaShijian", kaiShiZuoDaShiJian+"")
                .putExtra("from", from), 1000);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is used for toasts and HTTP calls. The listener is set only when the host
        // implements NotifySwitchPaperListener.
        mContext = context;
        if (context instanceof NotifySwitchPaperListener){
            notifySwitchPaperListener = (NotifySwitchPaperListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // In task mode the shared timer is also stopped on detach.
        if (from==0)
            PaperTimer.getInstance().stopTimer();
    }

    private void notifSwitchPaper(BaoCunChengGongEntity baoCunChengGongEntity) {
        // Does nothing when the host does not implement NotifySwitchPaperListener.
        if (notifySwitchPaperListener!=null)
            notifySwitchPaperListener.commonSwitcher(woDeZiYuanId,baoCunChengGongEntity.getShiJuanDaTiZhuangTai());
    }

    @Override
    public void switcherMode(boolean isChangeMode) {
        // Change mode hides the commit button. The flag is also passed to the answering screen on
        // each launch.
        this.isChangeMode = isChangeMode;
        if (isChangeMode){
            btn_commit.setVisibility(View.GONE);
        }else{
            btn_commit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearPaper(int qingKongBiaoZhi) {

    }

    @Override
    public void hindAnswer() {

    }

    @Override
    public void updateSuccess(String success) {
        CodeAndMsgBean mCodeAndMsgBean = GsonUtils.json2Bean(success, CodeAndMsgBean.class);
        // Code "1" hides the update bar and asks the host to reload the paper. Any other code is
        // handled as a failure.
        if(mCodeAndMsgBean.getCode().equals("1")){
            rl_res_update.setVisibility(View.GONE);
            ((MyResourceDetails_New)getActivity()).getShijuanDada();
        }else{
            updateFail(success);
        }
    }

    @Override
    public void updateFail(String jsonObject) {
        // Hides the progress bar and shows the update error text.
        progressbar.setVisibility(View.GONE);
        Toast.makeText(getActivity(),getResources().getString(R.string.update_error),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updatePaperTime(int second) {
        // Timer ticks go through mHandler so the work happens on its looper. Once the view is
        // destroyed the handler is null and ticks are dropped.
        if (mHandler!=null){
            Message message = mHandler.obtainMessage(UPDATE_PAPER_TIME);
            message.arg1=second;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void taskOrExamEnd(boolean isExamEnd) {
        if (mHandler!=null){
            // Exam end and task end are sent as different message codes.
            if (isExamEnd){
                mHandler.sendEmptyMessage(EXAM_TIME_END);
            }else{
                mHandler.sendEmptyMessage(TASK_TIME_END);
            }
        }
    }
}
