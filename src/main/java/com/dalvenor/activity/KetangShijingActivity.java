/*
 * Shows a paged, pull-to-refresh list of classroom posts for one lesson: highlights when flag is
 * 0, class homework otherwise. Each post can carry a photo grid, submission counts and a delete
 * button. When nearType is 1, onResume first fetches this month's schedule (the classroom or the
 * teacher schedule, chosen by login state), then fetches the first lesson's details to fill in the
 * lesson fields, and only then calls getData. Otherwise getData runs at once with the ids from the
 * intent. getData, the list listener and deleteShare share pageNo, isLoadMore and the adapter's
 * list. The camera button opens the camera or an album screen and passes on the same lesson
 * fields, so those fields must be filled in before a post is made.
 */
package com.dalvenor.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.dalvenor.widget.ChoosePhotoDialog;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.HomeActivity;
import com.bralevo.shop.mobile.classroom.activity.ImagePagerActivity;
import com.bralevo.shop.mobile.classroom.activity.my.AlbumActivity;
import com.bralevo.shop.mobile.classroom.adapter.CommonAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonRyAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonRyViewHolder;
import com.bralevo.shop.mobile.classroom.adapter.CommonViewHolder;
import com.bralevo.shop.mobile.classroom.communication_module.bean.MontDate;
import com.bralevo.shop.mobile.classroom.domain.ImageItem;
import com.bralevo.shop.mobile.classroom.domain.KeCiDetailBean;
import com.bralevo.shop.mobile.classroom.domain.KeciDetails;
import com.bralevo.shop.mobile.classroom.domain.LaoshiMontDate;
import com.bralevo.shop.mobile.classroom.domain.Shijin;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.ui.dialog.MyCommonDialog;
import com.bralevo.shop.mobile.classroom.utils.Bimp;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.classroom.utils.StringLinUtils;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.utils.ToastUtil;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.widget.GridViewForScrollView;
import com.bralevo.shop.mobile.classroom.widget.xrecyclerview.XRecyclerView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 课堂精彩瞬间
 */
public class KetangShijingActivity extends UIFragmentActivity implements OnClickListener {
    /**
     * Filled in by ButterKnife in onCreate. Everything from initView on assumes it is already
     * bound.
     */
    @BindView(R.id.ketang_shijing_xlv)
    XRecyclerView mKetangShijingXlv;

    /**
     * Backed by sceneBeans. getData replaces or appends its data, and deleteShare removes single
     * items from it.
     */
    private CommonRyAdapter<Shijin.DataBean.TeachTimeSceneBean> mCommonRyAdapter;

    /**
     * The 1-based page that getData asks for. Load-more raises it before the request, and a failed
     * load-more lowers it again so that a retry asks for the same page. For example, after page 2
     * a load-more asks for 3, and if that fails pageNo goes back to 2.
     */
    private int pageNo = 1;
    /**
     * Picks append versus replace in getData and picks which list indicator to stop:
     * loadMoreComplete or refreshComplete. The list listener sets it, and onResume resets it.
     */
    private boolean isLoadMore = false;

    private List<Shijin.DataBean.TeachTimeSceneBean> sceneBeans = new ArrayList();
    private SharedPreferences mSp;
    @BindView(R.id.no_jcsj_ll)
    LinearLayout no_jcsj_ll;
    @BindView(R.id.no_jcsj_tv)
    TextView no_jcsj_tv;
    @BindView(R.id.no_jcsj_iv)
    ImageView no_jcsj_iv;
    @BindView(R.id.fabu_tv)
    TextView fabu_tv;
    /**
     * These start as intent extras and can be overwritten by getDetail or getLaoshiDetail.
     * erpDaKeCiId is part of the getData URL. The rest, together with type, section, subject and
     * grade, are only passed on to the album and compose screens.
     */
    private String classesId, oid, keCiId, erpDaKeCiId;
    private int type;
    private String section;
    private String subject;
    private String grade;
    private ImageView title_more;
    /**
     * Read from the intent, with a default of 0. A value of 1 means the lesson is looked up from
     * the schedule before loading. It is also sent as a parameter with both schedule requests.
     */
    private int nearType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initView, because initView reads the bound views
        // and findViewById results.
        setContentView(R.layout.activity_ketang_shijing);
        ButterKnife.bind(this);
        // The "USER" preferences are read only for keTangId, in getDayDate.
        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        NianJiXueKeUtil.huoquNianJiXueKe(this);
        initView();
    }

    /***
     * onResume()时根据nearType判断是先获取课表再取数据，还是直接获取数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        //当前系统时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        // Every resume starts over from page 1 in replace mode, so coming back from the compose or
        // album screen reloads the list from the top.
        isLoadMore = false;
        pageNo = 1;
        // Example paths: with nearType 1 and login state 2, the chain is getDayDate, then
        // getDetail, then getData. With nearType 1 and any other login state, it is
        // getLaoShiyueKeBiao, then getLaoshiDetail, then getData. With any other nearType, getData
        // runs straight away with the intent's ids.
        if (nearType == 1) {
            // 登录状态为2时获取课堂课表
            if (MyApplication.getInstance().getTokenInfo().getData().getLoginState() == 2) {
                getDayDate();
            } else {
                // 否则获取老师课表
                getLaoShiyueKeBiao();
            }
        } else {
            getData();
        }
    }

    /**
     * Mode read from the intent. It picks the title, the empty-state image and text, and which
     * delete button a row shows. It is the last segment of the getData URL and is passed on to the
     * album and compose screens.
     */
    private int flag;

    //初始化
    private void initView() {
        Intent intent = getIntent();
        //nearType为1时先获取课表再取数据
        nearType = intent.getIntExtra("nearType", 0);

        if (intent.hasExtra("classesId"))
            classesId = intent.getStringExtra("classesId");
        if (intent.hasExtra("oid"))
            oid = intent.getStringExtra("oid");
        if (intent.hasExtra("keCiId"))
            keCiId = intent.getStringExtra("keCiId");
        erpDaKeCiId = intent.getStringExtra("erpDaKeCiId");
        // Can be null if the extra is absent. getLaoshiDetail replaces it, and it is passed on as
        // a Serializable extra.
        keciDetails = (KeciDetails) getIntent().getSerializableExtra("keciDetails");

        type = intent.getIntExtra("type", 0);
        section = intent.getStringExtra("section");
        subject = intent.getStringExtra("subject");
        grade = intent.getStringExtra("grade");

        flag = intent.getIntExtra("flag", 0);
        title_textView = (TextView) findViewById(R.id.title_textView);
        // Only 0 gives the highlights title. Every other flag value gives the homework title.
        if (flag == 0) {
            title_textView.setText("精彩瞬间");
        } else {
            title_textView.setText("班级作业");
        }

        findViewById(R.id.left_button).setOnClickListener(this);
        title_more = (ImageView) findViewById(R.id.title_more);
        // The camera icon opens the photo chooser in onClick. The empty-schedule branches hide it
        // again.
        title_more.setImageResource(R.drawable.camera);
        title_more.setVisibility(View.VISIBLE);
        title_more.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mKetangShijingXlv.setLayoutManager(layoutManager);

        mKetangShijingXlv.setRefreshProgressStyle(22);
        mKetangShijingXlv.setLoadingMoreProgressStyle(7);
        mKetangShijingXlv.setArrowImageView(R.drawable.xlistview_arrow);
        // Both gestures start enabled. getData turns load-more off once a page comes back with
        // fewer than 10 items.
        mKetangShijingXlv.setLoadingMoreEnabled(true);
        mKetangShijingXlv.setPullRefreshEnabled(true);
        mCommonRyAdapter = new CommonRyAdapter<Shijin.DataBean.TeachTimeSceneBean>(this,
                sceneBeans, R.layout.adapter_shijing) {
            @Override
            public void convert(CommonRyViewHolder holder, final Shijin.DataBean.TeachTimeSceneBean bean, int position) {
                // A post with no user gives a null path here, so the head view keeps the
                // placeholder image.
                Picasso.with(mContext).load(bean.getUser() != null ? bean.getUser().getAvatar() : null).placeholder(R.drawable.icon_head_no_sign_in).
                        into((CircleImageView) holder.getView(R.id.item_shijing_head));


                // Falls back to the logged-in user's name from the token info when the post has no
                // user or its name is empty.
                if (bean.getUser() != null && !StringUtils.isEmpty(bean.getUser().getName())) {
                    holder.setText(R.id.item_shijing_name, bean.getUser().getName());
                } else {
                    holder.setText(R.id.item_shijing_name, app.getTokenInfo().getData().getRuankoUserName());
                }

                if (!StringUtils.isEmpty(bean.getCreateTime())) {
                    holder.setText(R.id.item_shijing_time, bean.getCreateTime());
                }
                if (!StringUtils.isEmpty(bean.getContent())) {
                    holder.setViewVisibility(R.id.item_shijing_content, View.VISIBLE);
                    holder.setText(R.id.item_shijing_content, bean.getContent());
                } else {
                    holder.setViewVisibility(R.id.item_shijing_content, View.GONE);
                }


                String type = "";

                // Maps courseType values 0 to 4 to a course-kind label. Any other value leaves the
                // label empty, so the text ends in a bare space.
                switch (bean.getCourseType()) {
                    case 0:
                        type = "一对一";
                        break;
                    case 1:
                        type = "小组课";
                        break;
                    case 2:
                        type = "多科强化班";
                        break;
                    case 3:
                        type = "影课";
                        break;
                    case 4:
                        type = "托管";
                        break;
                }
                // The grade is left out when it is empty. For example, section S, subject M and
                // courseType 1 give "SM" followed by a space and the group-class label. With grade
                // G added, the text is "SGM" followed by the label.
                if (TextUtils.isEmpty(bean.getGrade())) {
                    holder.setText(R.id.xuekexueduan_tv, bean.getSection() + bean.getSubject() + " " + type);
                } else {
                    holder.setText(R.id.xuekexueduan_tv, bean.getSection() + bean.getGrade() + bean.getSubject() + " " + type);
                }

                // 点击跳转课程详情
                holder.setOnClickListener(R.id.xuekexueduan_tv, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, TuoguanKeciDetailActivity.class);
                        intent.putExtra("keCiId", bean.getKeCiId());
                        intent.putExtra("erpDuuId", bean.getErpDaKeCiId());
                        mContext.startActivity(intent);
                    }
                });
                // 班级作业
                holder.setOnClickListener(R.id.item_zuoye_cancel, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for confirmation first. deleteShare is called from the dialog's
                        // negative-listener callback, and the positive callback does nothing.
                        new MyCommonDialog(mContext, "确定删除？", null, "取消", "确定").setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                            @Override
                            public void dialogPositiveListener(View customView, DialogInterface mDialog, int which) {

                            }

                            @Override
                            public void dialogNegativeListener(View customView, DialogInterface mDialog, int which) {
                                deleteShare(bean);
                            }
                        }).showDialog();

                    }
                });
                // 精彩瞬间
                holder.setOnClickListener(R.id.item_jcsj_cancel, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MyCommonDialog(mContext, "确定删除？", null, "取消", "确定").setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                            @Override
                            public void dialogPositiveListener(View customView, DialogInterface mDialog, int which) {

                            }

                            @Override
                            public void dialogNegativeListener(View customView, DialogInterface mDialog, int which) {
                                deleteShare(bean);
                            }
                        }).showDialog();

                    }
                });
                // Sets the base visibility for each mode. The ownership block below then overrides
                // the cancel buttons, so the order matters. For example, with flag 0 and the
                // user's own post, item_jcsj_cancel is first hidden here and then shown.
                if (flag == 1) {
                    holder.setViewVisibility(R.id.item_zuoye_rl, View.VISIBLE);
                    holder.setViewVisibility(R.id.item_jcsj_cancel, View.GONE);
                } else {
                    holder.setViewVisibility(R.id.item_zuoye_rl, View.GONE);
                    //老师删除按钮
                    holder.setViewVisibility(R.id.item_jcsj_cancel, View.GONE);
                }

                // Only posts whose userName equals the logged-in user's name get a delete button:
                // the highlights button when flag is 0, the homework button otherwise.
                if (bean.getUserName().equals(app.getTokenInfo().getData().getRuankoUserName())) {
                    if (flag == 0) {
                        holder.setViewVisibility(R.id.item_jcsj_cancel, View.VISIBLE);
                    } else {
                        holder.setViewVisibility(R.id.item_zuoye_cancel, View.VISIBLE);
                    }
                } else {
                    holder.setViewVisibility(R.id.item_jcsj_cancel, View.GONE);
                    holder.setViewVisibility(R.id.item_zuoye_cancel, View.GONE);
                }
                // The two text views read together as a count. For example, submitCount 3 and
                // allCount 20 show "3" and "/20 人已交". Tapping the second one opens
                // BanjiZuoyeActivity2 with the post id and both counts.
                holder.setText(R.id.yijiao1_tv, bean.getSubmitCount() + "");
                holder.setText(R.id.yijiao2_tv, "/" + bean.getAllCount() + " 人已交");
                holder.setOnClickListener(R.id.yijiao2_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BanjiZuoyeActivity2.class);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("allCount", bean.getAllCount());
                        intent.putExtra("submitCount", bean.getSubmitCount());
                        mContext.startActivity(intent);
                    }
                });
                // A new image adapter is built on each bind, so a recycled row always shows this
                // post's photos.
                if (!bean.getTsp().isEmpty()) {
                    // 显示九宫格图片
                    holder.setViewVisibility(R.id.item_shijing_gv, View.VISIBLE);
                    CommonAdapter<Shijin.DataBean.TeachTimeSceneBean.TspBean> imageAdapter
                            = new CommonAdapter<Shijin.DataBean.TeachTimeSceneBean.TspBean>(
                            mContext, R.layout.fragment_scenery_share_imageitem, bean.getTsp()) {
                        @Override
                        public void convert(CommonViewHolder holder, Shijin.DataBean.TeachTimeSceneBean.TspBean s) {
                            // Thumbnails are resized to 200 by 200 and center-cropped, with a
                            // default image shown until they load.
                            Picasso.with(mContext).load(s.getQiniuPhotoUrl()).resize(200, 200).centerCrop().
                                    placeholder(R.drawable.default_error).into((ImageView) holder.getView(R.id.iv_user_img));
                        }
                    };
                    ((GridViewForScrollView) holder.getView(R.id.item_shijing_gv)).setAdapter(imageAdapter);
                    // Built in the same order as the grid's data, so the tapped grid position is
                    // the right index into this list. For example, tapping the third photo opens
                    // the pager at index 2.
                    final ArrayList<String> urls = new ArrayList<String>();
                    for (Shijin.DataBean.TeachTimeSceneBean.TspBean tspBean : bean.getTsp()) {
                        urls.add(tspBean.getQiniuPhotoUrl());
                    }
                    // 点击图片新页面放大显示

                    ((GridViewForScrollView) holder.getView(R.id.item_shijing_gv)).setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {

                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                            intent.putExtra("image_urls", urls);
                            intent.putExtra("image_index", position);
                            mContext.startActivity(intent);
                        }
                    });


                } else {
                    // Rows without photos hide the grid, so a recycled row does not keep the
                    // previous post's images.
                    holder.setViewVisibility(R.id.item_shijing_gv, View.GONE);
                }
            }
        };
        mKetangShijingXlv.setAdapter(mCommonRyAdapter);
        // Refresh goes back to page 1 and replaces the list. Load-more moves to the next page and
        // appends. Both use the current erpDaKeCiId and flag.
        mKetangShijingXlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoadMore = false;
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                pageNo++;
                getData();
            }
        });
    }


    /** The empty state in place of the list, for an empty first page or after the last item is deleted. */
    private void showNoContent() {
        mKetangShijingXlv.setVisibility(View.GONE);
        no_jcsj_ll.setVisibility(View.VISIBLE);

        // A flag of 0 gets the highlights empty-state image and text. Every other flag gets the
        // homework prompt.
        if (flag == 0) {
            no_jcsj_iv.setImageResource(R.drawable.no_jcsj);
            no_jcsj_tv.setText("没有精彩瞬间内容，快去发布吧");
        } else {
            no_jcsj_iv.setImageResource(R.drawable.nodata);
            no_jcsj_tv.setText("你还没有布置过作业哦,\n点击右上角按钮布置作业吧~");
        }
    }

    //删除
    private void deleteShare(final Shijin.DataBean.TeachTimeSceneBean sceneBean) {
        // The progress dialog is closed in both callbacks, whatever the result.
        DialogUtil.showProgressDialog(KetangShijingActivity.this);
        HashMap<String, Object> params = new HashMap<>();
        // Only the post id is sent, as a JSON POST body.
        params.put("id", sceneBean.getId());
        OkhttpRequestManager.getInstance(KetangShijingActivity.this).requestAsyn(
                HttpUtil.CENTER_TALRETIX + "/class/v1/timescene/abrogate", OkhttpRequestManager.TYPE_POST_JSON, params,
                new ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        DialogUtil.dismissDialog();
                        try {
                            JSONObject obj = new JSONObject(result);
                            String code = obj.optString("code");
                            String message = obj.optString("msg");
                            // A code of "1" means success. The server's msg is toasted in both
                            // branches.
                            if (code.equals("1")) {
                                ToastUtil.MyToast(mContext, message);

                                // Removes the bound bean from the adapter's list locally and
                                // redraws, without reloading from the server.
                                mCommonRyAdapter.getDatas().remove(sceneBean);
                                mCommonRyAdapter.notifyDataSetChanged();
                                // When the last row is deleted, any pending indicator is stopped
                                // first and then the empty state replaces the list.
                                if (mCommonRyAdapter.getDatas().size() == 0) {
                                    if (isLoadMore) {
                                        mKetangShijingXlv.loadMoreComplete();
                                    } else {
                                        mKetangShijingXlv.refreshComplete();
                                    }
                                    showNoContent();
                                }
                            } else {
                                ToastUtil.MyToast(mContext, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        // On a network failure the dialog closes, no message is shown and the list
                        // is unchanged.
                        DialogUtil.dismissDialog();
                    }
                });
    }

    /***
     * 获取老师当月课表，取第一个课次的详情
     */
    void getLaoShiyueKeBiao() {
        DialogUtil.showProgressDialog(this);
        Calendar calendar = Calendar.getInstance();
        // Moves the calendar to day 1 of the current month. The start and end dates sent are built
        // from this calendar.
        calendar.set(Calendar.DATE, 1);
        RequestParams params = new RequestParams();
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("qiShiRiQi", StringLinUtils.kbStartTime(calendar));
        params.put("jieZhiRiQi", StringLinUtils.kbEndTime(calendar));
        params.put("nearType", nearType);
        HttpUtil.startHttp(this, HttpUtil.URL_YUEKEBIAO, params, new HttpUtil.HttpCallBack() {

            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                LaoshiMontDate laoshiMontDate = GsonUtils.json2Bean(obj.toString(), LaoshiMontDate.class);

                // An empty or missing schedule never reaches getData. It shows the empty state,
                // hides the camera button and shows a button that opens HomeActivity with flag 1.
                if (laoshiMontDate.getList() == null || laoshiMontDate.getList().isEmpty()) {
                    mKetangShijingXlv.refreshComplete();
                    mKetangShijingXlv.setVisibility(View.GONE);
                    no_jcsj_ll.setVisibility(View.VISIBLE);
                    title_more.setVisibility(View.GONE);
                    fabu_tv.setVisibility(View.VISIBLE);
                    fabu_tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(KetangShijingActivity.this, HomeActivity.class);
                            intent.putExtra("flag", 1);
                            KetangShijingActivity.this.startActivity(intent);
                        }
                    });
                    if (flag == 0) {
                        no_jcsj_iv.setImageResource(R.drawable.no_jcsj);
                        no_jcsj_tv.setText("没有精彩瞬间内容，\n可前往课表选择课次发布哦");
                    } else {
                        no_jcsj_iv.setImageResource(R.drawable.nodata);
                        no_jcsj_tv.setText("今天没有课程安排，\n可前往课表选择课次布置作业哦~");
                    }
                } else {
                    // Only the first schedule entry is used. Its business type, ERP lesson uuid
                    // and lesson id go to getLaoshiDetail.
                    LaoshiMontDate.ListBean entity = laoshiMontDate.getList().get(0);
                    getLaoshiDetail(entity.getYeWuLeiXing(), entity.getErpDaKeBiaoKeCiUuid(), entity.getKeCiId());
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    /***
     * 获取课堂当月课表，取第一个课次的详情
     */
    void getDayDate() {
        DialogUtil.showProgressDialog(this);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        //开始时间
        params.put("qiShiRiQi", StringLinUtils.kbStartTime(calendar));
        //结束时间
        params.put("jieZhiRiQi", StringLinUtils.kbEndTime(calendar));
        //课堂id
        params.put("keTangId", mSp.getString("keTangId", ""));
        params.put("nearType", nearType);
        HttpUtil.startHttp(this, HttpUtil.huoQuKeTangYueKeBiao, params, new HttpUtil.HttpCallBack() {

            @Override
            public void onOk(JSONObject json) {
                DialogUtil.dismissDialog();
                MontDate montDate = GsonUtils.json2Bean(json.toString(), MontDate.class);
                if (montDate.getList() != null && !montDate.getList().isEmpty()) {
                    // Only the first entry's lesson id and ERP uuid go on to getDetail.
                    getDetail(montDate.getList().get(0).getKeCiId(), montDate.getList().get(0).getErpDaKeBiaoKeCiUuid());
                } else {
                    // The same empty-schedule state as in getLaoShiyueKeBiao: no list load, a
                    // publish button instead of the camera, and text chosen by flag.
                    mKetangShijingXlv.refreshComplete();
                    mKetangShijingXlv.setVisibility(View.GONE);
                    no_jcsj_ll.setVisibility(View.VISIBLE);
                    title_more.setVisibility(View.GONE);
                    fabu_tv.setVisibility(View.VISIBLE);
                    fabu_tv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(KetangShijingActivity.this, HomeActivity.class);
                            intent.putExtra("flag", 1);
                            KetangShijingActivity.this.startActivity(intent);
                        }
                    });
                    if (flag == 0) {
                        no_jcsj_iv.setImageResource(R.drawable.no_jcsj);
                        no_jcsj_tv.setText("没有精彩瞬间内容，\n可前往课表选择课次发布哦");
                    } else {
                        no_jcsj_iv.setImageResource(R.drawable.nodata);
                        no_jcsj_tv.setText("今天没有课程安排，\n可前往课表选择课次布置作业哦~");
                    }
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }

        });
    }

    /**
     * Set either from the intent or from the getLaoshiDetail response. It is only passed on to the
     * album and compose screens.
     */
    private KeciDetails keciDetails;

    /**
     * Sends only the lesson id. keciDetails is replaced by the parsed response whatever its code.
     * Only on code 1 are the values passed in from the schedule stored in keCiId, erpDaKeCiId and
     * type, before getData loads the list. Any other code just shows a failure toast.
     */
    void getLaoshiDetail(final int leixing, final String erpid, final String id) {
        DialogUtil.showProgressDialog(this);
        final RequestParams params = new RequestParams();
        params.put("keCiId", id);
        HttpUtil.startHttp(this, HttpUtil.URL_KECI_XIANGQING, params, new HttpUtil.HttpCallBack() {


            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                keciDetails = JSON.parseObject(obj.toString(), KeciDetails.class);
                if (keciDetails.getCode() == 1) {
                    keCiId = id;
                    erpDaKeCiId = erpid;
                    type = leixing;
                    getData();
                } else {
                    showToast("获取失败");
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    /***
     * 获取课次详情
     * @param kid
     */
    private void getDetail(String kid, final String erpDuuId) {
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("keCiId", kid);
        params.put("erpDuuId", erpDuuId);

        HttpUtil.startHttp(mContext, HttpUtil.huoQuKeTangKeCiXiangQing, params, new HttpUtil.HttpCallBack() {

            @Override
            public void onOk(JSONObject json) {
                DialogUtil.dismissDialog();
                KeCiDetailBean detailBean = GsonUtils.json2Bean(json.toString(), KeCiDetailBean.class);
                //当前课程详情获取成功
                if (detailBean.getCode().equals("1")) {
                    erpDaKeCiId = detailBean.getList().get(0).getErpDaKeBiaoKeCiUuid();
                    oid = detailBean.getList().get(0).getJiGouId();
                    classesId = detailBean.getList().get(0).getErpBanJiId();
                    keCiId = detailBean.getList().get(0).getKeCiId();
                    type = detailBean.getList().get(0).getYeWuLeiXing();
                    section = NianJiXueKeUtil.xueDuan(KetangShijingActivity.this, detailBean.getList().get(0).getXueDuan());
                    subject = NianJiXueKeUtil.xueKe(KetangShijingActivity.this, detailBean.getList().get(0).getXueKe());
                    grade = NianJiXueKeUtil.nianJi(KetangShijingActivity.this, detailBean.getList().get(0).getNianJi());
                    getData();

                } else {
                    showToast("获取失败");
                }

            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }

        });
    }

    /**
     * Builds the URL from the base, "/class/v1/timescene/", the user name, erpDaKeCiId, "/0/",
     * pageNo, pageSize and flag. For example, user u, lesson e, page 2 and flag 1 give
     * ".../timescene/u/e/0/2/" followed by pageSize and "/1". The params map is sent empty.
     */
    public void getData() {
        DialogUtil.showProgressDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        OkhttpRequestManager.getInstance(this).requestAsyn(
                HttpUtil.CENTER_TALRETIX + "/class/v1/timescene/" + app.getTokenInfo().getData().getRuankoUserName() + "/" + erpDaKeCiId
                        + "/0/" + pageNo + "/" + pageSize + "/" + flag, OkhttpRequestManager.TYPE_GET, params, new ReqCallBack<String>() {

                    @Override
                    public void onReqSuccess(String result) {
                        DialogUtil.dismissDialog();
                        Shijin shijin = GsonUtils.json2Bean(result, Shijin.class);
                        if (shijin.getCode() == 1) {
                            //没有数据时显示提示界面
                            if (shijin.getData().getTeachTimeScene().size() == 0) {
                                if (isLoadMore) {
                                    mKetangShijingXlv.loadMoreComplete();
                                } else {
                                    mKetangShijingXlv.refreshComplete();
                                    showNoContent();
                                }
                            } else {
                                //有数据时显示列表
                                mKetangShijingXlv.setVisibility(View.VISIBLE);
                                no_jcsj_ll.setVisibility(View.GONE);
                                // A page with fewer than 10 items is taken to be the last one. For
                                // example, 7 items turn load-more off and 10 keep it on.
                                if (shijin.getData().getTeachTimeScene().size() < 10) {
                                    mKetangShijingXlv.setLoadingMoreEnabled(false);
                                } else {
                                    mKetangShijingXlv.setLoadingMoreEnabled(true);
                                }
                                //有课次精彩瞬间
                                if (isLoadMore) {
                                    mCommonRyAdapter.addList(shijin.getData().getTeachTimeScene());
                                } else {
                                    mCommonRyAdapter.setDatas(shijin.getData().getTeachTimeScene());
                                }
                            }
                            stopListRefresh();
                        } else {
                            // When the server rejects the request, the page number is rolled back
                            // so the next load-more asks for the same page. The server's msg is
                            // then toasted.
                            if (isLoadMore) {
                                pageNo--;
                            }
                            stopListRefresh();
                            showToast(shijin.getMsg());
                        }
                    }

                    // Stops whichever indicator matches the current mode. Both the success and
                    // failure paths call it, so the list never keeps spinning.
                    void stopListRefresh() {
                        if (isLoadMore) {
                            mKetangShijingXlv.loadMoreComplete();
                        } else {
                            mKetangShijingXlv.refreshComplete();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        DialogUtil.dismissDialog();
                        // A network failure rolls back pageNo in the same way, but shows no
                        // message.
                        if (isLoadMore) {
                            pageNo--;
                        }
                        stopListRefresh();
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.title_more:
                //相册or拍照
                ChoosePhotoDialog.OnChoosePhotoClickListener listener = new ChoosePhotoDialog.OnChoosePhotoClickListener() {
                    @Override
                    public void getText(int text) {
                        // Choice 1 opens the camera. Any other value opens AlbumActivity with
                        // every lesson field, flag and keciDetails. onActivityResult has no case
                        // for TO_ALBUM_TWO, so coming back from the album only triggers the reload
                        // in onResume.
                        switch (text) {
                            case 1:
                                photo();

                                break;

                            default:
                                Intent intent = new Intent(KetangShijingActivity.this, AlbumActivity.class);
                                intent.putExtra("classname", "KetangShijingActivity");
                                intent.putExtra("oid", oid);
                                intent.putExtra("classesId", classesId);
                                intent.putExtra("keCiId", keCiId);
                                intent.putExtra("erpDaKeCiId", erpDaKeCiId);
                                intent.putExtra("type", type);
                                intent.putExtra("section", section);
                                intent.putExtra("subject", subject);
                                intent.putExtra("grade", grade);
                                intent.putExtra("keciDetails", keciDetails);
                                intent.putExtra("flag", flag);

                                startActivityForResult(intent, TO_ALBUM_TWO);
                                break;
                        }

                    }
                };
                // The chooser is shown centered, with the auth_dialog style.
                ChoosePhotoDialog photoDialog = new ChoosePhotoDialog(this, listener, R.style.auth_dialog);
                photoDialog.getWindow().setGravity(Gravity.CENTER);
                photoDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * The request code for the camera intent. It is matched in onActivityResult.
     */
    private static final int TAKE_PICTURE = 0x000002;


    public void photo() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is random and sits at the root of external storage. The path is kept in
        // photoPath so onActivityResult can decode the file the camera writes through
        // EXTRA_OUTPUT.
        photoPath = Environment.getExternalStorageDirectory() + "/"
                + String.valueOf(Math.random()) + ".jpg";
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                .fromFile(new File(photoPath)));
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    private String photoPath;
    private static final int TO_ALBUM_TWO = 258;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled camera does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE:
                    // Bimp.tempSelectBitmap is a static selection list capped at 9 here. The new
                    // photo is added only when there are fewer than 9, but the compose screen
                    // opens either way. For example, with 9 photos already chosen, it opens
                    // without the new one.
                    if (Bimp.tempSelectBitmap.size() < 9) {

                        Bitmap bm = BitmapFactory.decodeFile(photoPath);
                        ImageItem takePhoto = new ImageItem();
                        takePhoto.setBitmap(bm);
                        takePhoto.setImagePath(photoPath);
                        Bimp.tempSelectBitmap.add(takePhoto);
                    }

                    // The compose screen gets the same lesson fields, flag and keciDetails as the
                    // album screen.
                    Intent intent = new Intent(KetangShijingActivity.this, AddKeTangShijingActivity.class);
                    intent.putExtra("classname", "KetangShijingActivity");
                    intent.putExtra("oid", oid);
                    intent.putExtra("classesId", classesId);
                    intent.putExtra("keCiId", keCiId);
                    intent.putExtra("erpDaKeCiId", erpDaKeCiId);
                    intent.putExtra("type", type);
                    intent.putExtra("section", section);
                    intent.putExtra("subject", subject);
                    intent.putExtra("grade", grade);
                    intent.putExtra("flag", flag);
                    intent.putExtra("keciDetails", keciDetails);

                    startActivity(intent);

                    break;


                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
