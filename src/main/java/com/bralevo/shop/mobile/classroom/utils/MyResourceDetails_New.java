/*
 * Shows the details of one of the user's resources in a single activity, choosing the content
 * fragment by a numeric resource type read from the launching Intent. onCreate registers with
 * EventBus, binds the views, reads the Intent in initparams, sets up the title bar in initView and
 * then calls showType. For papers (type 4), showType asks a presenter for data, and the fragment
 * is built later in the presenter's result callback. The mode-switch callbacks change the answer
 * state, which is held both in a field and in the shared MyResc object, then reload the paper and
 * post a ClearPaper event. onResume and onDestroy record entry and exit seconds, and onDestroy
 * saves the time spent as a browsing record.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.IShiJuanPresenterImpl;
import com.bralevo.shop.mobile.classroom.activity.SwitchModeForPaper;
import com.bralevo.shop.mobile.classroom.communication_module.bean.DialogHelper;
import com.bralevo.shop.mobile.classroom.domain.ClearPaper;
import com.bralevo.shop.mobile.classroom.domain.MyResc;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnInfo;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnResult;
import com.bralevo.shop.mobile.classroom.fragment.ActivityShiJuan_Fragment4_DaiPiGai;
import com.bralevo.shop.mobile.classroom.fragment.ActivityShiJuan_Fragment4_Dati;
import com.bralevo.shop.mobile.classroom.fragment.ActivityShiPin_Fragment2_New;
import com.bralevo.shop.mobile.classroom.fragment.ActivityShiTi_Fragment3_Native_UI;
import com.bralevo.shop.mobile.classroom.fragment.ActivityXueXiDan_Fragment5_Native_UI_;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * 我的资源内容详情界面
 *
 */
public class MyResourceDetails_New extends UIFragmentActivity implements NotifySwitchPaperListener, ExtractFileListener, IShiJuanView {

    @BindView(R.id.titlebar)
    LinearLayout titlebar;
    @BindView(R.id.rl_back_mydb)
    RelativeLayout mRlBackMydb;
    @BindView(R.id.tv_retitle1111)
    TextView mTvRetitle1111;
    @BindView(R.id.dfsf)
    LinearLayout mDfsf;
    @BindView(R.id.iv_menu)
    ImageView mIvMenu;
    @BindView(R.id.btn_edit)
    Button mBtnEdit;
    @BindView(R.id.rl_title_bar)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    /**
     * Static, so every instance shares it; each initparams call sets it again from the stored
     * login state, with an empty string when no userId is stored.
     */
    public static String userid;
    /**
     * Whole seconds since the epoch, set in onResume; onDestroy subtracts it from exitTime.
     */
    private long comeTime;
    private long exitTime;
    public static final int DEL_SUCCESS = 0x71;
    /**
     * Taken from the Intent; when true, initparams reads plain extras instead of a MyResc, and
     * initView hides the menu icon.
     */
    public boolean isFive_deparment_reousrce = false;
    private String title = "";//资源标题

    /**
     * Stays -1 when the Intent has no usable type, in which case showType matches no case and the
     * container stays empty.
     */
    private int resourceType = -1;//资源类别
    private String resourceId = "";
    /**
     * Overwritten by each mode switch and again by the state that comes back with the paper data;
     * that returned value picks the paper fragment.
     */
    private int shiJuanHuoShiTiZhuangTai = -1;// 判断是试题答案还是试卷答案，或者批改试卷
    public MyResc myResc;

    private ActivityShiPin_Fragment2_New activityShiPin_fragment2;
    private ActivityJiaoAn_Fragment1_New activityJiaoAn_fragment1;// 教案fragment


    /**
     * The fragment placed in fl_container; the mode-switch methods cast it to SwitchModeForPaper.
     */
    private Fragment mCurrentFragment;
    private int position;
    /**
     * Static list that collects the path of every file refreshFileList visits; entries from
     * earlier calls and earlier instances remain in it.
     */
    private static ArrayList filelist = new ArrayList();
    boolean BIDFORYUEJUAN = false;
    int mCurrent;
    boolean isDaTiMode = false;
    /**
     * Starts true, but on the MyResc path initparams replaces it with the isChangeMode extra,
     * which defaults to false.
     */
    boolean isPigaiMode = true;
    private int from = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, which is why this
        // comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registration is undone in onDestroy; until then the onEvent methods receive MyResc and
        // PaperSubmitEvent posts.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_resource_details_new);
        // Binding has to come before initView, which writes to mTvRetitle1111 and mIvMenu.
        ButterKnife.bind(this);
        initparams();
        initView();
        // resourceType is only known after initparams, so this step runs last.
        showType(resourceType);
    }

    /**
     * Maps the resource type to a fragment: 1 and 7 share the lesson-plan fragment, 2 gets the
     * video fragment, 3 and 5 get fragments built from the MyResc id, and 4 defers to
     * getShijuanDada. Any other value, including the default -1, shows nothing. Types 3, 4 and 5
     * read myResc, so they depend on initparams having taken the MyResc path.
     */
    private void showType(int resourceType) {
        // mCurrent keeps the type that was last requested here.
        mCurrent = resourceType;
        switch (resourceType) {
            case 1:
                //加载教案的内容
                activityJiaoAn_fragment1 = ActivityJiaoAn_Fragment1_New.newInstance(resourceId, isFive_deparment_reousrce);
                mCurrentFragment = activityJiaoAn_fragment1;
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, activityJiaoAn_fragment1).commit();
                break;
            case 2:
                //加载视频的内容
                activityShiPin_fragment2 = ActivityShiPin_Fragment2_New.newInstance(resourceId, isFive_deparment_reousrce);
                mCurrentFragment = activityShiPin_fragment2;
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, activityShiPin_fragment2).commit();
                break;
            case 3:
                //加载试题的内容
                mCurrentFragment = ActivityShiTi_Fragment3_Native_UI.newInstance(myResc.getWoDeZiYuanId());
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mCurrentFragment).commit();
                break;
            case 4:
                //加载试卷的内容
                getShijuanDada();
                break;
            case 5:
                //加载学习单的内容
                mCurrentFragment = ActivityXueXiDan_Fragment5_Native_UI_.newInstance(myResc.getWoDeZiYuanId());
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mCurrentFragment).commit();
                break;
            case 7:
                // 学案，使用教案的布局
                activityJiaoAn_fragment1 = ActivityJiaoAn_Fragment1_New.newInstance(resourceId, isFive_deparment_reousrce);
                mCurrentFragment = activityJiaoAn_fragment1;
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, activityJiaoAn_fragment1).commit();
                break;
        }
    }

    private String mTaskId;
    private String studentId;
    private int mPaperTime;
    private long mTaskEndTime;

    /**
     * Shows the progress bar and asks a newly created presenter for the paper by its MyResc id;
     * the result and error callbacks near the end of this class hide the bar again.
     */
    public void getShijuanDada() {
        //加载试卷的内容
        mProgressbar.setVisibility(View.VISIBLE);
        mIShiJuanPresenter = new IShiJuanPresenterImpl(MyResourceDetails_New.this);
        mIShiJuanPresenter.huoQuShiTiHuoShiJuanQuZuoDa(MyResourceDetails_New.this, myResc.getWoDeZiYuanId());
    }

    /**
     * Slides the title bar 300 pixels up over 500 ms when video goes full screen, and back down
     * when it leaves. Each animation starts from a fixed value, so the bar is first set to 0 or
     * -300 before it moves.
     */
    public void onFullVideoPlayToggle(boolean isFull) {
        if (isFull) {
            PropertyValuesHolder pvh = PropertyValuesHolder.ofFloat("translationY", 0f, -300f);
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(titlebar, pvh);
            //全屏时上移隐藏标题栏
            anim.setDuration(500);
            anim.start();

        } else {
            PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("translationY", -300f, 0f);
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(titlebar, pvh2);
            anim.setDuration(500);
            anim.start();

        }
    }


    /**
     * The generated binder wires this method to the menu icon's click; its body is empty, so
     * tapping the icon changes nothing on this screen.
     */
    @OnClick(R.id.iv_menu)
    public void showDialog() {
    }

    Animator.AnimatorListener listener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so the duration computed in onDestroy counts only from the most
        // recent resume.
        comeTime = System.currentTimeMillis() / 1000;

    }

    /**
     * Reads the paper-timing and task extras and decides whether the menu icon is shown. The three
     * hiding checks run after the hideRightButton choice, so any one of them overrides a false
     * extra.
     */
    public void initView() {
        fl_container = (FrameLayout) findViewById(R.id.fl_container);
        mTvRetitle1111.setText("" + getResources().getString(R.string.detail));
        Intent intent = getIntent();
        from = intent.getIntExtra("from", -1);
        // examTime defaults to 0 and taskEndTime to 0L when absent; both are passed on to the
        // answering fragment.
        mPaperTime = intent.getIntExtra("examTime", 0);
        mTaskEndTime = intent.getLongExtra("taskEndTime", 0L);
        mTaskId = intent.getStringExtra("taskId");
        studentId = intent.getStringExtra("studentId");
        boolean isHide = getIntent().getBooleanExtra("hideRightButton", false);
        if (isHide) {
            mIvMenu.setVisibility(View.GONE);

        } else {
            mIvMenu.setVisibility(View.VISIBLE);
        }
        if (isFive_deparment_reousrce) {
            mIvMenu.setVisibility(View.GONE);
        }
        // isScanYuejuan was already set by initparams, which runs before this method.
        if (isScanYuejuan) {
            mIvMenu.setVisibility(View.GONE);

        }
    }

    public String openZipOrRarPath = "";

    public boolean error;

    public String studentID;

    public String windows_flag;

    /**
     * 读取Intent传递过来的参数
     */
    private void initparams() {
        // 获取用户标识
        userid = getSharedPreferences("loginstate", MODE_PRIVATE).getString(
                "userId", "");
        // The flag chooses between two sources: the MyResc object from the extras, or plain type,
        // resourceId and title extras.
        isFive_deparment_reousrce = getIntent().getBooleanExtra("opne_five_department_res", false);
        if (!isFive_deparment_reousrce) {
            String yongHuid = getIntent().getStringExtra("yongHuId");
            // A yongHuId extra that differs from the logged-in user's id stops setup and shows
            // only a dialog whose button closes the activity; a missing extra skips this check.
            if (yongHuid != null && !yongHuid.equals(MyApplication.getInstance().getTokenInfo().getData().getYongHuId())) {
                DialogHelper.showComfirm(MyResourceDetails_New.this, "", "您不能作答他人的试卷!",
                        "取消", "确定", false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyResourceDetails_New.this.finish();
                            }
                        });

                // Returning here leaves myResc, resourceType and resourceId at their defaults;
                // onCreate still runs initView, and showType then falls through with type -1.
                return;
            }
            position = getIntent().getIntExtra("position", 0);
            // The type arrives as a string. Empty, null or the literal text "null" keep the
            // default -1; otherwise parseInt runs, so "4" gives 4 and shows a paper, and a
            // non-numeric value throws NumberFormatException.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("type")) && !getIntent().getStringExtra("type").equals("null")) {
                resourceType = Integer.parseInt(getIntent().getStringExtra("type"));

            }

            // myResc is dereferenced right below, so this path requires the myResces extra to be
            // present.
            myResc = (MyResc) getIntent().getSerializableExtra("myResces");
            BIDFORYUEJUAN = getIntent().getBooleanExtra("bidforyuejuan", false);
            isScanYuejuan = getIntent().getBooleanExtra("isScanYuejuan", false);
            isPigaiMode = getIntent().getBooleanExtra("isChangeMode", false);
            xuanShangId = getIntent().getStringExtra("xuanShangId");
            // 资源id
            resourceId = myResc.getWoDeZiYuanId();
            title = myResc.getZiYuanBiaoTi();

            shiJuanHuoShiTiZhuangTai = myResc.getShiJuanDaTiZhuangTai();

            windows_flag = getIntent().getStringExtra("flag");
            studentID = getIntent().getStringExtra("studentID");
        } else {
            // This path has no empty check: a missing or non-numeric type makes parseInt throw.
            resourceType = Integer.parseInt(getIntent().getStringExtra("type"));
            // 资源id
            resourceId = getIntent().getStringExtra("resourceId");
            title = getIntent().getStringExtra("title");

            windows_flag = getIntent().getStringExtra("flag");
            studentID = getIntent().getStringExtra("studentID");
        }
    }


    private FrameLayout fl_container;
    private DialogHelper helper3;
    private DialogHelper helper4;
    private DialogHelper helper5;
    private DialogHelper helper6;
    private DialogHelper dialogHelper7, dialogHelper8, dialogHelper9,
            dialogHelper10;
    public boolean isCodeResource;
    private SwitchModeForPaper switchModeForPaper;
    TextView weizuodatextView;
    TextView defaulpigaitextView;
    public boolean isScanYuejuan = false;
    String xuanShangId = null;
    public boolean isShowCePingId = false;
    /**
     * Moves the paper to state 1 and records it in the shared MyResc with the changed flag set. It
     * then relabels the marking text view if one exists, reloads type-4 papers and posts a
     * ClearPaper event with the type and state to EventBus subscribers.
     */
    @Override
    public void switchPaper(String wodeZiyuanId) {
        shiJuanHuoShiTiZhuangTai = 1;
        myResc.setShiJuanDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
        myResc.setChangeDaTiZhuangTai(true);
        switchModeForPaper = null;
        if (defaulpigaitextView != null)
            defaulpigaitextView.setText(getResources().getString(R.string.enter_read_mode));
        if (resourceType == 4) {
            getShijuanDada();
            // The cast has no instanceof check, so for type 4 the fragment held in
            // mCurrentFragment must implement SwitchModeForPaper.
            switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
        }
        ClearPaper clearPaper = new ClearPaper();
        clearPaper.setZiYuanLeixing(resourceType);
        clearPaper.setDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
        EventBus.getDefault().post(clearPaper);
    }

    /**
     * Follows the same sequence for state 2, but also reloads type-3 items through the paper
     * request. When the bidforyuejuan extra was true, it also posts the plain string event
     * "piyuechenggong" after ClearPaper.
     */
    @Override
    public void switchPaper2(String wodeZiyuanId) {
        shiJuanHuoShiTiZhuangTai = 2;
        myResc.setShiJuanDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
        myResc.setChangeDaTiZhuangTai(true);
        switchModeForPaper = null;
        if (resourceType == 4) {
            getShijuanDada();
            switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
        } else if (resourceType == 3) {
            getShijuanDada();
            switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
        }
        ClearPaper clearPaper = new ClearPaper();
        clearPaper.setZiYuanLeixing(resourceType);
        clearPaper.setDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
        EventBus.getDefault().post(clearPaper);
        if (BIDFORYUEJUAN) {
            EventBus.getDefault().post("piyuechenggong");
        }
    }

    /**
     * State 0 returns to answering: type 4 is reloaded through the presenter, while type 3
     * re-places the current fragment in the container instead of fetching again.
     */
    @Override
    public void switchPaper3(String wodeZiyuanId) {
        //做答模式

        shiJuanHuoShiTiZhuangTai = 0;
        myResc.setShiJuanDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
        myResc.setChangeDaTiZhuangTai(true);
        isDaTiMode = false;
        switchModeForPaper = null;
        if (weizuodatextView != null) weizuodatextView.setText(getResources().getString(R.string.enter_answers_mode));
        if (resourceType == 4) {
            getShijuanDada();
            switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
        } else if (resourceType == 3) {
            switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mCurrentFragment).commit();
        }
        ClearPaper clearPaper = new ClearPaper();
        clearPaper.setZiYuanLeixing(resourceType);
        clearPaper.setDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
        EventBus.getDefault().post(clearPaper);
    }

    /**
     * Stores mode as the state unchanged. Modes 0 and 1 relabel their text views, modes 0 to 2
     * reload type-4 papers, and any other mode only updates MyResc and posts ClearPaper. Example:
     * mode 1 with type 4 sets state 1, changes the marking label and calls getShijuanDada.
     */
    @Override
    public void commonSwitcher(String wodeZiyuanId, int mode) {
        // 模式选择 0 为做答 1为作答批改
        shiJuanHuoShiTiZhuangTai = mode;
        myResc.setShiJuanDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
        myResc.setChangeDaTiZhuangTai(true);
        if (mode == 0) {
            switchModeForPaper = null;
            if (weizuodatextView != null) weizuodatextView.setText(getResources().getString(R.string.enter_answers_mode));
            if (resourceType == 4) {
                getShijuanDada();
                switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
            }
        } else if (mode == 1) {
            switchModeForPaper = null;
            if (defaulpigaitextView != null)
                defaulpigaitextView.setText(getResources().getString(R.string.enter_read_mode));
            if (resourceType == 4) {
                getShijuanDada();
                switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
            }
        } else if (mode == 2) {
            switchModeForPaper = null;
            if (resourceType == 4) {
                getShijuanDada();
                switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
            }
        }
        ClearPaper clearPaper = new ClearPaper();
        clearPaper.setZiYuanLeixing(resourceType);
        clearPaper.setDaTiZhuangTai(shiJuanHuoShiTiZhuangTai);
        EventBus.getDefault().post(clearPaper);
    }

    @Override
    public void daSanZhuangTai(String wodeZiyuanId) {


        // Replaces the content with a lesson-plan fragment built from the given id alone, whatever
        // resourceType is.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.fl_container,
                        ActivityJiaoAn_Fragment1_New.newInstance(wodeZiyuanId))
                .commit();
    }

    /**
     * Score notifications are accepted but not used on this screen.
     */
    @Override
    public void notifyPrade(String keGuanTiZhengQuelv, String chengGongJiBai,
                            String fenXiangUrl, String ziYuanBiaoTi) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Walks strPath depth-first, adding each file path to filelist, and opens a file named
     * index.html through IntentHelper. The return ends only the current directory level, so a
     * parent keeps scanning its remaining entries after a nested index.html was opened, and may
     * open another one.
     */
    public void refreshFileList(String strPath) {
        File dir = new File(strPath);
        File[] files = dir.listFiles();
        // listFiles gives null when the path is not a readable directory, so nothing is collected
        // in that case.
        if (files == null)
            return;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                refreshFileList(files[i].getAbsolutePath());
            } else {
                File tempFile = files[i];
                files[i].getAbsolutePath().toLowerCase();
                filelist.add(files[i].getAbsolutePath());
                if (tempFile.getName().equals("index.html")) {
                    // 调用系统默认的App打开zip包内的Html文件

                    IntentHelper.openFile(MyResourceDetails_New.this,
                            new File(files[i].getAbsolutePath()));
                    return;
                }
            }
        }
    }

    @Override
    public void onExtraFileSucceed() {
        // Runs after extraction succeeds; openZipOrRarPath must already hold the extracted
        // folder's path by then.
        refreshFileList(openZipOrRarPath);
    }

    @Override
    public void onExtraFileFailed() {

    }

    /**
     * Copies only the source field from a posted MyResc into this screen's own MyResc.
     */
    public void onEvent(MyResc result) {
        myResc.setZiYuanLaiYuan(result.getZiYuanLaiYuan());


    }

    /**
     * Any posted PaperSubmitEvent closes this screen.
     */
    public void onEvent(PaperSubmitEvent paperSubmitEvent) {
        //接收到了eventBus消息
        finish();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        exitTime = System.currentTimeMillis() / 1000;
        // Time on the screen in whole seconds since the last onResume; for example, resumed at
        // 1000 and destroyed at 1090 gives 90.
        long playProgress = exitTime - comeTime;
        LogUtils.d("task  src info ----" +
                "playProgress:" + playProgress +
                ",comeTime=" + comeTime +
                ",exitTime=" + exitTime
        );
        // Saves the duration and both timestamps, as strings, together with the task, student and
        // resource ids and the logged-in user name; the first and last arguments are fixed at
        // false and 1.
        ResourceBrowserUtils.saveBrowserRecord(
                false,
                mTaskId,
                studentId,
                resourceId,
                MyApplication.getInstance().getTokenInfo().getData().getRuankoUserName(),
                playProgress,
                comeTime + "",
                exitTime + "",
                1
        );
        super.onDestroy();


    }

    IShiJuanPresenterImpl mIShiJuanPresenter;


    /**
     * Hides the progress bar and, only when the code is "1", builds a fragment from the first list
     * item, whose stored state picks the fragment. A state outside 0, 1, 2 and -1 creates no new
     * fragment, so the previous mCurrentFragment is placed again.
     */
    @Override
    public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(ResourceDetailfoJiaoAnResult result) {
        mProgressbar.setVisibility(View.GONE);
        mProgressbar.setVisibility(View.GONE);
        if (result.getCode().equals("1")) {
            ResourceDetailfoJiaoAnInfo listinfo = result.getList().get(0);
            shiJuanHuoShiTiZhuangTai = listinfo.getShiJuanDaTiZhuangTai();
            // State 0 builds the answering page; states 1, 2 and -1 the submitted paper's page.
            if (shiJuanHuoShiTiZhuangTai != -1 && shiJuanHuoShiTiZhuangTai == 0) {
                //作答
                mCurrentFragment = ActivityShiJuan_Fragment4_Dati.newInstance(result, from, mTaskId, resourceId, mPaperTime, mTaskEndTime);
                if (mCurrentFragment instanceof SwitchModeForPaper) {
                    switchModeForPaper = (SwitchModeForPaper) mCurrentFragment;
                }
            } else if (shiJuanHuoShiTiZhuangTai == 1 || shiJuanHuoShiTiZhuangTai == -1 || shiJuanHuoShiTiZhuangTai == 2) {
                mCurrentFragment = ActivityShiJuan_Fragment4_DaiPiGai.newInstance(result, myResc, isScanYuejuan, xuanShangId, isPigaiMode);
            }

            // commitAllowingStateLoss lets the replace go through even when the callback arrives
            // after state was saved, while an activity that is already finishing skips it.
            if (!isFinishing()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mCurrentFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(String requestError) {
        // On error only the progress bar is hidden; the container keeps whatever it showed before.
        mProgressbar.setVisibility(View.GONE);

    }

    /**
     * This callback and the ones after it, for marking and saving answers, do nothing on this
     * screen.
     */
    @Override
    public void shiTiHuoShiJuanPiGaiResutl(String result) {

    }

    @Override
    public void shiTiHuoShiJuanPiGaiError() {

    }

    @Override
    public void baoCunShiTiZuoDaResult(String result) {

    }

    @Override
    public void baoCunShiTiZuoDaError(String errro) {

    }

    @Override
    public void baoCunShiJuanZuoDaResult(String result) {

    }

    @Override
    public void baoCunShiJuanTiZuoDaError(String error) {

    }

    @Override
    public void baoCunShiJuanTiZuoDaError() {

    }
}
