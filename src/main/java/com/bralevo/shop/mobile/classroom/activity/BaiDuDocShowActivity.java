/*
 * Opens a cloud-hosted document in a BDocView. Its host, id, token, page count, type and title
 * come from one of two sources: a serialized resource object in the intent, or, when an attachment
 * id is passed, a presenter request whose JSON reply arrives in
 * IXueXiDanMuLuFuJianXiangQingSuccess. Both paths fill the same fields and then call
 * toShowBaiDuDoc, which loads the document and tracks the furthest page reached. Resume and pause
 * start and save a study timer unless the launcher passed from = 1. onDestroy sends a browse
 * record with the seconds since the last resume, the page reached and a finished flag.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.bdocreader.BDocInfo;
import com.baidu.bdocreader.BDocView;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnInfo;
import com.bralevo.shop.mobile.classroom.domain.XueXiDanBaiDuXiangQin;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.ResourceBrowserUtils;
import com.bralevo.shop.mobile.classroom.utils.StudyUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;

public class BaiDuDocShowActivity extends UIFragmentActivity implements IXueXiDanMuLuFuJianXiangQingView {

    /**
     * Intent extra keys that launchers put values under; this class reads the resource object,
     * attachment id and title through them.
     */
    public static String RESOURCEDETAILFOJIAOANINFO = "resourceDetailfoJiaoAnInfo";
    public static String HOST = "host";
    public static String DOCID = "docId";
    public static String TOKEN = "token";
    public static String TOTALPAGE = "totalPage";
    public static String TUOZHANMING = "tuoZhanMing";
    public static String FUJIANID = "fuJianId";
    public static String TITLE = "title";


    /**
     * Defaults for the document fields; both loading paths overwrite host, docId, token,
     * totalPage, docType and docTitle before toShowBaiDuDoc reads them.
     */
    String host = "BCEDOC";
    String docId = "doc-ghwqy8jayw4trpc";
    String docType = "pdf";
    String token = "TOKEN";
    int totalPage = 4;
    String docTitle = null;
    private BDocView mDocView;
    private Handler mHandler;
    private ProgressBar mProgress;

    String thisDocDir;
    String outputPath;
    private IXueXiDanMuLuFuJianXiangQingPresenterImpl mIXueXiDanMuLuFuJianXiangQingPresenterImpl;
    private String fuJianId;
    private String getBiaoti;
    private TextView title_textView;
    /**
     * Stays -1 when the launcher sends no "from" extra; only the value 1 turns off the study timer
     * in onResume and onPause.
     */
    private int from = -1;
    private String taskId;
    private String resourceId;
    private String studentId;
    /**
     * comeTime is set on every resume; curPage holds the highest page number the viewer has
     * reported, starting at 0.
     */
    private long comeTime;
    private int curPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_baodudocshow);
        title_textView = (TextView) this.findViewById(R.id.title_textView);
        Button left_button = (Button) this.findViewById(R.id.left_button);
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mHandler = new Handler();
        mDocView = (BDocView) this.findViewById(R.id.dv_doc);
        mProgress = (ProgressBar) this.findViewById(R.id.progressBar);
        // Each document is cached in its own folder, named by docId, under the app's external
        // files directory.
        outputPath = this.getExternalFilesDir(null).getAbsolutePath();
        fuJianId = this.getIntent().getStringExtra(FUJIANID);
        getBiaoti = this.getIntent().getStringExtra(TITLE);

        from = getIntent().getIntExtra("from", -1);
        taskId = getIntent().getStringExtra("taskId");
        resourceId = getIntent().getStringExtra("resource");
        studentId = getIntent().getStringExtra("studentId");


        // With no attachment id, the document data must come from the serialized extra. If that
        // extra is absent, the getter calls throw and the catch only hides the progress bar,
        // leaving the viewer empty.
        if (TextUtils.isEmpty(fuJianId)) {
            ResourceDetailfoJiaoAnInfo resourceDetailfoJiaoAnInfo = (ResourceDetailfoJiaoAnInfo) this.getIntent().getSerializableExtra(RESOURCEDETAILFOJIAOANINFO);
            try {
                host = resourceDetailfoJiaoAnInfo.getHost();
                docId = resourceDetailfoJiaoAnInfo.getBaiDuYunDocId();
                token = resourceDetailfoJiaoAnInfo.getToken();
                totalPage = resourceDetailfoJiaoAnInfo.getBaiDuYunDocPageCount();
                docType = resourceDetailfoJiaoAnInfo.getTuoZhanMing();
                thisDocDir = outputPath + "/" + docId;
                docTitle = resourceDetailfoJiaoAnInfo.getBiaoTi();
                title_textView.setText(docTitle);
                toShowBaiDuDoc();
            } catch (Exception e) {
                e.printStackTrace();
                mProgress.setVisibility(View.GONE);
            }
        } else {
            // With an attachment id the data is fetched instead, and the reply comes back through
            // the success or fail callback below.
            mIXueXiDanMuLuFuJianXiangQingPresenterImpl = new IXueXiDanMuLuFuJianXiangQingPresenterImpl(this);
            if (!TextUtils.isEmpty(fuJianId)) {
                mIXueXiDanMuLuFuJianXiangQingPresenterImpl.huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App(BaiDuDocShowActivity.this, fuJianId);
            }
        }
        ResourceBrowserUtils.isOpenRescource = true;

    }


    @Override
    public void IXueXiDanMuLuFuJianXiangQingSuccess(String str) {
        // Only a code of "1" counts as success, and then only the first list entry is used; any
        // other code shows the server message as a toast.
        XueXiDanBaiDuXiangQin mXueXiDanBaiDuXiangQin = GsonUtils.json2Bean(str, XueXiDanBaiDuXiangQin.class);

        if (mXueXiDanBaiDuXiangQin.getCode().equals("1")) {
            XueXiDanBaiDuXiangQin.ListBean listBean = mXueXiDanBaiDuXiangQin.getList().get(0);
            host = listBean.getHost();
            docId = listBean.getBaiDuYunDocId();
            token = listBean.getToken();
            totalPage = listBean.getBaiDuYunDocPageCount();
            docType = listBean.getTuoZhanMing();
            thisDocDir = outputPath + "/" + docId;
            docTitle = listBean.getBiaoTi();
            title_textView.setText(docTitle);
            toShowBaiDuDoc();
        } else {
            Toast.makeText(BaiDuDocShowActivity.this, mXueXiDanBaiDuXiangQin.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void IXueXiDanMuLuFuJianXiangQingFail(String str) {
        mProgress.setVisibility(View.GONE);
    }


    /**
     * Reads the document fields set by onCreate or the success callback, so it must run after they
     * are filled. It builds the document info with page preview turned off, attaches a load
     * listener and starts loading.
     */
    private void toShowBaiDuDoc() {
        //(1)创建文档信息类
        BDocInfo docInfo = new BDocInfo(host, docId, docType, token)
                .setLocalFileDir(thisDocDir)  //文档本地缓存路径
                .setTotalPage(totalPage)      //设置文档总页数
                .setDocTitle(docTitle)        //设置文档名称
                .setStartPage(startPage);
        docInfo.disablePagePreview(); // 禁用页面预览

        //(2)设置文档加载监听器
        mDocView.setOnDocLoadStateListener(new BDocView.OnDocLoadStateListener() {
            //当文档加载完成时回调
            @Override
            public void onDocLoadComplete() {
                Log.d("test", "onDocLoadComplete");
                // View changes are posted through mHandler, which was created on the main thread
                // in onCreate, so they run there whatever thread calls the listener.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.setVisibility(View.GONE);  //(加载完成，进度条消失)
                        mDocView.setVisibility(View.VISIBLE);
                    }
                });
            }

            //当文档打开失败时回调
            @Override
            public void onDocLoadFailed(String error) {
                Log.d("test", "onDocLoadFailed = " + error);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mProgress.setVisibility(View.GONE);
                    }
                });
            }

            //当前页变化时回调，记录浏览到的最大页
            @Override
            public void onCurrentPageChanged(int currentPage) {
                Log.i("test", "currentPage = " + currentPage);
                // Keeps the maximum, so paging back does not lower it: visiting pages 2, 3 and
                // then 1 leaves curPage at 3.
                curPage = Math.max(currentPage, curPage);
            }
        });

        //(3)加载文档
        mDocView.loadDoc(docInfo);

    }

    private static int startPage = 1; //起始显示页

    @Override
    protected void onResume() {
        super.onResume();
        if (from != 1)
            StudyUtils.startTimer();
        // Reset on each resume, so the seconds sent in onDestroy count only from the last time the
        // screen came back to the front.
        comeTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (from != 1)
            StudyUtils.saveStudyTime(BaiDuDocShowActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        long leaverTime = System.currentTimeMillis();
        long browserTime = (leaverTime - comeTime) / 1000;
        // The stored page is raised by one before reporting. With totalPage 4 and a highest page
        // of 3, curPage becomes 4, 4 > 4 is false and isFinish is 1; a highest page of 2 gives 3
        // and isFinish 0.
        curPage = curPage + 1;
        int isFinish = totalPage > curPage ? 0 : 1;
        ResourceBrowserUtils.saveBrowserRecord(false, taskId, studentId, resourceId, app.getTokenInfo().getData().getRuankoUserName(), browserTime,
                "0", curPage + "", isFinish);
        super.onDestroy();
    }
}
