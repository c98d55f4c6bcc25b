/*
 * Shows pupils' submissions for one assignment as a paged, pull-to-refresh list and lets the
 * teacher add, copy or delete a comment on each one. onCreate reads the assignment id and counts
 * from the launching Intent, builds the list and its adapter in initView, then requests page one
 * through getData. The refresh and load-more listeners set isLoadMore and pageNo before each
 * getData call. getData's callback uses those two fields to decide whether to replace or append
 * the adapter's rows. A row's comment actions post to the server through dianping, and on success
 * they update that row's bean in place and redraw the list.
 */
package com.dalvenor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.shop.mobile.classroom.activity.ImagePagerActivity;
import com.bralevo.shop.mobile.classroom.adapter.CommonAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonRyAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonRyViewHolder;
import com.bralevo.shop.mobile.classroom.adapter.CommonViewHolder;
import com.bralevo.shop.mobile.classroom.domain.Zuoye;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.ui.dialog.CommentDialog;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.PopupList;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.widget.GridViewForScrollView;
import com.bralevo.shop.mobile.classroom.widget.xrecyclerview.XRecyclerView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BanjiZuoyeActivity2 extends UIFragmentActivity implements View.OnClickListener {

    @BindView(R.id.xuesheng_zuoye_xv2)
    XRecyclerView xuesheng_zuoye_xv2;
    @BindView(R.id.no_jcsj_ll)
    LinearLayout no_jcsj_ll;
    @BindView(R.id.no_jcsj_tv)
    TextView no_jcsj_tv;
    @BindView(R.id.no_jcsj_iv)
    ImageView no_jcsj_iv;

    /**
     * Adapter over list; getData fills it with setDatas on refresh and with addList on load more.
     */
    private CommonRyAdapter<Zuoye.DataBean.SubmitClassWorkListBean> mCommonRyAdapter;
    /**
     * 1-based page number sent in the request path; load more raises it before the request, and a
     * failed load more lowers it again.
     */
    private int pageNo = 1;
    /**
     * Set by the loading listener before each getData call, so the shared callback knows whether
     * to append or replace and which spinner to stop.
     */
    private boolean isLoadMore = false;
    private List<Zuoye.DataBean.SubmitClassWorkListBean> list = new ArrayList<>();
    private String zuoye_id;
    /**
     * Both counts default to 0 when the Intent lacks the extra, and they are used only in the
     * title.
     */
    private int allCount;
    private int submitCount;
    /**
     * Last raw screen coordinates of a touch on a comment view, written by the touch listener and
     * read by the long-click listener to place the popup.
     */
    private float mRawX;
    private float mRawY;
    /**
     * The order of these entries matters, because onPopupListClick treats index 0 as copy and any
     * other index as delete.
     */
    private List<String> popupMenuItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.zuoye2);
        ButterKnife.bind(this);
        // The extras must be read before initView, which puts the counts in the title, and before
        // getData, which puts zuoye_id in the URL.
        zuoye_id = getIntent().getStringExtra("id");
        allCount = getIntent().getIntExtra("allCount",0);
        submitCount = getIntent().getIntExtra("submitCount",0);
        popupMenuItemList.add(getString(R.string.copy));
        popupMenuItemList.add(getString(R.string.delete));
        initView();
        getData(zuoye_id);
    }

    private void initView() {
        title_textView = (TextView) this.findViewById(R.id.title_textView);
        // For example, submitCount 5 and allCount 30 give a title ending in (5/30).
        title_textView.setText("学生作业("+submitCount+"/"+allCount+")");
        findViewById(R.id.left_button).setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xuesheng_zuoye_xv2.setLayoutManager(layoutManager);

        xuesheng_zuoye_xv2.setRefreshProgressStyle(22);
        xuesheng_zuoye_xv2.setLoadingMoreProgressStyle(7);
        xuesheng_zuoye_xv2.setArrowImageView(R.drawable.xlistview_arrow);
        xuesheng_zuoye_xv2.setLoadingMoreEnabled(true);
        xuesheng_zuoye_xv2.setPullRefreshEnabled(true);
        // Rows are bound from the same list instance the activity holds; the anonymous adapter
        // also carries the comment request its rows use.
        mCommonRyAdapter = new CommonRyAdapter<Zuoye.DataBean.SubmitClassWorkListBean>(this, list, R.layout.adapter_zuoye2) {


            // Posts the teacher's comment; an empty comment deletes the existing one
            private void dianping(final Zuoye.DataBean.SubmitClassWorkListBean bean, final String teacherEvaluate) {
                // The id is always sent, but teacherEvaluate is added only when it is non-empty,
                // so a delete request carries the id alone.
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", bean.getId());
                if(!StringUtils.isEmpty(teacherEvaluate))
                    params.put("teacherEvaluate", teacherEvaluate);
                DialogUtil.showProgressDialog(mContext);
                OkhttpRequestManager.getInstance(mContext).requestAsyn(HttpUtil.CENTER_TALRETIX + "/class/v1/timescene/teacherEvaluate", OkhttpRequestManager.TYPE_POST_JSON, params, new ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                DialogUtil.dismissDialog();
                                try {
                                    JSONObject json = new JSONObject(result);
                                    int code = json.optInt("code");
                                    // Only code 1 updates the bean; any other code, or a failed
                                    // request, leaves the row unchanged and shows no message.
                                    if (code == 1) {
                                        if(!StringUtils.isEmpty(teacherEvaluate)) {
                                            showToast("点评成功");
                                            // The bean is changed in place and
                                            // notifyDataSetChanged rebinds the rows, so convert
                                            // shows or hides the comment text from the new value.
                                            bean.setTeacherEvaluate(teacherEvaluate);
                                            notifyDataSetChanged();
                                        }else{
                                            showToast("删除成功");
                                            bean.setTeacherEvaluate("");
                                            notifyDataSetChanged();
                                        }
                                    }
                                }catch (JSONException ex){
                                    // Unparseable response text is only logged; the progress
                                    // dialog has already been dismissed above.
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                DialogUtil.dismissDialog();
                            }
                        }
                );
            }

            @Override
            public void convert(final CommonRyViewHolder holder, final Zuoye.DataBean.SubmitClassWorkListBean workListBean, final int position ) {
                // Called for each bound row; every listener below is attached again on each bind
                // and captures this row's bean, holder and position.
                Picasso.with(mContext).load(workListBean.getStudentPhoto()).placeholder(R.drawable.icon_head_no_sign_in).into((CircleImageView) holder.getView(R.id.zuoye_head2));
                holder.setText(R.id.item_zuoye_name2,workListBean.getStudentName());
                holder.setText(R.id.jiazhang_name,"(" +workListBean.getParentName()+ ")");
                holder.setText(R.id.item_zuoye_time2,workListBean.getCreateTime());
                // Visibility is set in both branches, so a reused row view does not keep the
                // previous row's shown or hidden state.
                if(!StringUtils.isEmpty(workListBean.getContent())) {
                    holder.setViewVisibility(R.id.item_zuoye_content2,View.VISIBLE);
                    holder.setText(R.id.item_zuoye_content2,workListBean.getContent());
                }else{
                    holder.setViewVisibility(R.id.item_zuoye_content2,View.GONE);
                }

                if(!StringUtils.isEmpty(workListBean.getTeacherEvaluate())) {
                    holder.setViewVisibility(R.id.item_dianping_content_tv,View.VISIBLE);
                    holder.setText(R.id.item_dianping_content_tv,workListBean.getTeacherEvaluate());
                }else{
                    holder.setViewVisibility(R.id.item_dianping_content_tv,View.GONE);
                }

                holder.setOnClickListener(R.id.item_dianping, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentDialog.commentDialog(mContext, new CommentDialog.OnReplayResultListener() {

                                    @Override
                                    public void getText(String replyText) {
                                        // An empty reply is rejected here, so the comment dialog
                                        // never triggers a delete; deleting happens only through
                                        // the popup menu.
                                        if(StringUtils.isEmpty(replyText)){
                                            Toast.makeText(BanjiZuoyeActivity2.this, "请输入点评内容", Toast.LENGTH_SHORT).show();
                                        }else{
                                            dianping(workListBean,replyText);
                                        }
                                    }
                                });
                    }
                    });

                // Remember the touch position so the popup menu can be shown there on long click
                holder.getView(R.id.item_dianping_content_tv).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false lets the event continue, so the long click still fires
                        // after these coordinates are stored.
                        mRawX = event.getRawX();
                        mRawY = event.getRawY();
                        return false;
                    }
                });

                holder.getView(R.id.item_dianping_content_tv).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        PopupList popupList = new PopupList(v.getContext());
                        // The popup is placed at the last touch point, 10 pixels higher.
                        popupList.showPopupListWindow(v, position, mRawX, mRawY - 10, popupMenuItemList,
                                new PopupList.PopupListListener() {
                                    @Override
                                    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                                        return true;
                                    }

                                    @Override
                                    public void onPopupListClick(View contextView, int contextPosition, int position) {
                                        // This position is the menu index and shadows the row
                                        // position; 0 matches the copy entry added first in
                                        // onCreate.
                                        if (position == 0) {
                                            ClipboardManager cm = (ClipboardManager) getSystemService
                                                    (Context.CLIPBOARD_SERVICE);
                                            if (cm != null) {
                                                // Copies the text currently displayed, which convert
                                                // set from the bean's comment.
                                                cm.setText(((TextView) holder.getView(R.id.item_dianping_content_tv)).getText());
                                                showToast("复制成功");
                                            }
                                        } else {
                                            // An empty string makes dianping send a delete and
                                            // clear the comment on success.
                                            dianping(workListBean, "");
                                        }
                                    }
                                });
                        // Returning true consumes the long click, so it is not treated as handled
                        // elsewhere.
                        return true;
                    }
                });

                // A null or empty photo list hides the grid; otherwise a new image adapter is
                // built for this row's photos on every bind.
                if(workListBean.getTsp()== null || workListBean.getTsp().isEmpty()){
                    holder.setViewVisibility(R.id.item_zuoye_gv2, View.GONE);
                }else{
                    holder.setViewVisibility(R.id.item_zuoye_gv2, View.VISIBLE);
                    CommonAdapter<Zuoye.DataBean.SubmitClassWorkListBean.TspBean> imageAdapter = new CommonAdapter<Zuoye.DataBean.SubmitClassWorkListBean.TspBean>(BanjiZuoyeActivity2.this.mContext, R.layout.fragment_scenery_share_imageitem, workListBean.getTsp()) {
                        @Override
                        public void convert(CommonViewHolder holder, Zuoye.DataBean.SubmitClassWorkListBean.TspBean tspBean ) {
                            // Thumbnails are resized and center-cropped to 200 by 200 before
                            // display.
                            Picasso.with(mContext).load(tspBean.getQiniuPhotoUrl()).resize(200, 200).centerCrop().
                                    placeholder(R.drawable.default_error).into((ImageView) holder.getView(R.id.iv_user_img));
                        }
                    };
                    ((GridViewForScrollView)holder.getView(R.id.item_zuoye_gv2)).setAdapter(imageAdapter);
                    // urls follows the same order as getTsp, so the tapped grid position is also
                    // that photo's index in the pager.
                    final ArrayList<String> urls = new ArrayList<>();
                    for(Zuoye.DataBean.SubmitClassWorkListBean.TspBean bean :workListBean.getTsp()){
                        urls.add(bean.getQiniuPhotoUrl());
                    }
                    ((GridViewForScrollView)holder.getView(R.id.item_zuoye_gv2)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(BanjiZuoyeActivity2.this.mContext, ImagePagerActivity.class);
                            intent.putExtra("image_urls", urls);
                            // For example, tapping the third thumbnail sends index 2 together with
                            // all of this row's photo URLs.
                            intent.putExtra("image_index", position);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        };
        xuesheng_zuoye_xv2.setAdapter(mCommonRyAdapter);

        xuesheng_zuoye_xv2.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets to page 1, so the response replaces the list rather than
                // extending it.
                isLoadMore = false;
                pageNo = 1;
               getData(zuoye_id);
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // The page is advanced before the request; getData's callback undoes this if the
                // load fails.
                pageNo++;
                getData(zuoye_id);
            }
        });
    }


    /**
     * Fetches one page of submissions for the given assignment, with pageNo and pageSize in the
     * URL path and an empty params map. The progress dialog is dismissed on both success and
     * failure.
     */
    public void getData(String id) {
        DialogUtil.showProgressDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        OkhttpRequestManager.getInstance(this).requestAsyn(HttpUtil.CENTER_TALRETIX + "/class/v1/timescene/classWork/"+id+"/pageNo/"+pageNo+"/pageSize/"+pageSize, OkhttpRequestManager.TYPE_GET, params, new ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        DialogUtil.dismissDialog();
                        Zuoye zuoye = GsonUtils.json2Bean(result,Zuoye.class);
                        // Any code other than 1 is handled as a failed load.
                        if(zuoye.getCode() == 1){
                            // An empty page shows the no-data panel only on refresh; on load more
                            // the current rows stay and only the footer spinner is stopped.
                            if(zuoye.getData().getSubmitClassWorkList().size() == 0){
                                if (isLoadMore)
                                    xuesheng_zuoye_xv2.loadMoreComplete();
                                else {
                                    xuesheng_zuoye_xv2.refreshComplete();
                                    xuesheng_zuoye_xv2.setVisibility(View.GONE);
                                    no_jcsj_ll.setVisibility(View.VISIBLE);
                                    no_jcsj_iv.setImageResource(R.drawable.nodata);
                                    no_jcsj_tv.setText("还没有学生提交作业哦~");
                                }
                            }else{
                                xuesheng_zuoye_xv2.setVisibility(View.VISIBLE);
                                no_jcsj_ll.setVisibility(View.GONE);
                                // A page with fewer than 10 items switches load more off. For
                                // example, 7 items turns it off, while 10 keeps it on for the next
                                // page.
                                if(zuoye.getData().getSubmitClassWorkList().size() < 10)
                                    xuesheng_zuoye_xv2.setLoadingMoreEnabled(false);
                                else
                                    xuesheng_zuoye_xv2.setLoadingMoreEnabled(true);

                                // Load more appends to the adapter's rows; a refresh replaces
                                // them.
                                if (isLoadMore)
                                    mCommonRyAdapter.addList(zuoye.getData().getSubmitClassWorkList());
                                else
                                    mCommonRyAdapter.setDatas(zuoye.getData().getSubmitClassWorkList());
                            }

                            stopListRefresh();
                        }else{
                            // Rolls back the increment from onLoadMore, so that after pageNo goes
                            // from 2 to 3 and fails, the next load more asks for page 3 again.
                            if (isLoadMore)
                                pageNo--;
                            stopListRefresh();
                            showToast("加载失败");
                        }
                    }
                    // Stops whichever spinner the current request started, chosen by isLoadMore.
                    void stopListRefresh() {
                        if (isLoadMore)
                            xuesheng_zuoye_xv2.loadMoreComplete();
                        else
                            xuesheng_zuoye_xv2.refreshComplete();
                    }
                    @Override
                    public void onReqFailed (String errorMsg){
                        DialogUtil.dismissDialog();
                        // A network failure rolls back pageNo the same way as a bad code, but it
                        // shows no toast.
                        if (isLoadMore)
                            pageNo--;
                        stopListRefresh();
                    }
                }

        );
    }

    @Override
    public void onClick (View v){
        // Only the back button is handled; it closes the activity.
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
        }
    }
}
