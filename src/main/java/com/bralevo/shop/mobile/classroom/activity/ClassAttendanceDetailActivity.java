/*
 * Shows one classroom assessment passed as the serialized extra "classAttendanceBean" and lets the
 * teacher act on it according to extra "type". Type 1 offers only deletion through a confirm
 * dialog; any other value opens a menu to publish, edit or delete a draft. Clicks from both
 * dialogs arrive in dialogListener, which calls publish or delete or starts the edit screen. Both
 * requests go through request, which shows a progress dialog, posts the form and closes this
 * screen when the server returns code "1".
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.ClassAssessmentPicDetailTwoAdapter;
import com.bralevo.shop.mobile.classroom.domain.AttendanceImgListEntity;
import com.bralevo.shop.mobile.classroom.domain.ClassAttendanceBean;
import com.bralevo.shop.mobile.classroom.domain.HaiZiEntity;
import com.bralevo.shop.mobile.classroom.domain.PictureLocalAndNetBean;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogHelper2;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 课堂评价详情。type 1：已发布的评价，可删除；type 0：草稿箱里的评价，可发布、编辑、删除。
 */
public class ClassAttendanceDetailActivity extends UIFragmentActivity implements View.OnClickListener {
    private TextView tv_detail_title, tv_detail_time, tv_detail_students, tv_detail_period, tv_detail_content;
    private Button title_right_btn;
    private RecyclerView recycler_detail_pic;

    private int type;
    private String keCiId;
    private String orderId;
    private ClassAttendanceBean classAttendanceBean;
    private ArrayList<PictureLocalAndNetBean> imgList = new ArrayList<PictureLocalAndNetBean>();
    private DialogHelper2 mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classattendancedetailactivity);
        // A missing "type" defaults to 0, which selects draft mode everywhere below.
        type = getIntent().getIntExtra("type", 0);
        keCiId = getIntent().getStringExtra("keCiId");
        // Only the first of a comma-separated list of lesson ids is kept, e.g. "12,15" becomes
        // "12". This single id is what publish sends and what the edit screen receives.
        if (!TextUtils.isEmpty(keCiId)) {
            keCiId = keCiId.split(",")[0];
        }
        orderId = getIntent().getStringExtra("orderId");
        // publish and delete read this bean directly, so those actions require it to be present;
        // showData alone tolerates null.
        classAttendanceBean = (ClassAttendanceBean) getIntent().getSerializableExtra("classAttendanceBean");

        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText(type == 1 ? "课堂评价详情" : "草稿详情");
        findViewById(R.id.left_button).setOnClickListener(this);
        title_right_btn = (Button) findViewById(R.id.title_right_btn);
        title_right_btn.setVisibility(View.VISIBLE);
        title_right_btn.setText(type == 1 ? "删除" : "操作");
        title_right_btn.setOnClickListener(this);
        tv_detail_title = (TextView) findViewById(R.id.tv_detail_title);
        tv_detail_time = (TextView) findViewById(R.id.tv_detail_time);
        tv_detail_students = (TextView) findViewById(R.id.tv_detail_students);
        tv_detail_period = (TextView) findViewById(R.id.tv_detail_period);
        tv_detail_content = (TextView) findViewById(R.id.tv_detail_content);
        recycler_detail_pic = (RecyclerView) findViewById(R.id.recycler_detail_pic);
        // Three images per row.
        recycler_detail_pic.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter shares imgList, so showData only has to add to that list and notify.
        recycler_detail_pic.setAdapter(new ClassAssessmentPicDetailTwoAdapter(this, imgList));
        showData();
    }

    private void showData() {
        if (classAttendanceBean == null) {
            return;
        }
        tv_detail_title.setText(classAttendanceBean.getBiaoTi());
        tv_detail_time.setText(classAttendanceBean.getGengXinShiJian());
        tv_detail_content.setText(classAttendanceBean.getBiJiNeiRong());
        // Student names are joined with the Chinese enumeration comma; the separator goes before
        // every name but the first, e.g. students A and B show as "A、B" with nothing trailing.
        StringBuilder names = new StringBuilder();
        if (classAttendanceBean.getHaiZiList() != null) {
            for (HaiZiEntity entity : classAttendanceBean.getHaiZiList()) {
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(entity.getStudentName());
            }
        }
        tv_detail_students.setText(names.toString());
        // School stage, grade and subject are each translated only when present and left empty
        // otherwise. The three parts are always joined by single spaces, so a bean with only a
        // grade shows " <grade> " with both spaces kept.
        tv_detail_period.setText((TextUtils.isEmpty(classAttendanceBean.getXueDuan()) ? "" : NianJiXueKeUtil.xueDuan(this, classAttendanceBean.getXueDuan()))
                + " " + (TextUtils.isEmpty(classAttendanceBean.getNianJi()) ? "" : NianJiXueKeUtil.nianJi(this, classAttendanceBean.getNianJi()))
                + " " + (TextUtils.isEmpty(classAttendanceBean.getXueKe()) ? "" : NianJiXueKeUtil.xueKe(this, classAttendanceBean.getXueKe())));
        // Images are appended to imgList rather than replacing it; showData runs once from
        // onCreate, so the list starts empty.
        if (classAttendanceBean.getImgList() != null) {
            for (AttendanceImgListEntity entity : classAttendanceBean.getImgList()) {
                imgList.add(new PictureLocalAndNetBean(entity.getUrl(), entity.getImgId(), false));
            }
            recycler_detail_pic.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.title_right_btn:
                // Published items (type 1) go straight to the delete confirmation. Drafts get the
                // action menu, whose helper is built on the first tap and reused on later ones.
                if (type == 1) {
                    DialogHelper2.deleteAttendance(this, dialogListener);
                } else {
                    if (mDialog == null) {
                        mDialog = new DialogHelper2(this);
                        mDialog.setOnClickListener(dialogListener);
                    }
                    mDialog.editAttendance();
                }
                break;
        }
    }

    /**
     * Shared by the delete confirmation and the draft menu. It dispatches on the id of the tapped
     * view and ignores ids other than these three.
     */
    private DialogHelper2.OnClickListener dialogListener = new DialogHelper2.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_publish:
                    publish();
                    break;
                case R.id.tv_edit:
                    // 编辑草稿：AddClassAttendanceActivity的type 1为编辑已有评价
                    startActivity(new Intent(ClassAttendanceDetailActivity.this, AddClassAttendanceActivity.class)
                            .putExtra("type", 1)
                            .putExtra("keCiId", keCiId)
                            .putExtra("orderId", orderId)
                            .putExtra("classAttendanceBean", classAttendanceBean));
                    // This screen closes after launching the editor, so coming back does not
                    // return to the old, unedited details.
                    finish();
                    break;
                case R.id.tv_delete:
                    delete();
                    break;
            }
        }
    };

    /** 把草稿原样发布 */
    private void publish() {
        // Builds the child id list with a comma after every id, e.g. ids 3 and 7 give "3,7,". A
        // missing or empty student list sends an empty string.
        StringBuilder haiZiIds = new StringBuilder();
        if (classAttendanceBean.getHaiZiList() != null) {
            for (HaiZiEntity entity : classAttendanceBean.getHaiZiList()) {
                haiZiIds.append(entity.getHaiZiId()).append(",");
            }
        }
        RequestParams params = new RequestParams();
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("keTangBiJiId", classAttendanceBean.getKeTangBiJiId());
        params.put("keCiId", keCiId);
        params.put("dingDanId", orderId);
        params.put("haiZiIds", haiZiIds.toString());
        params.put("biaoTi", classAttendanceBean.getBiaoTi());
        params.put("biJiNeiRong", classAttendanceBean.getBiJiNeiRong());
        params.put("shouKeHuanJie", 2);
        // The draft is published as it was stored, with its saved title and content and no
        // re-editing.
        request(HttpUtil.URL_FABU_NOTE, params, "发布成功");
    }

    /**
     * Deletion needs only the user id and the note id, so published items and drafts use the same
     * request.
     */
    private void delete() {
        RequestParams params = new RequestParams();
        params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
        params.put("keTangBiJiId", classAttendanceBean.getKeTangBiJiId());
        request(HttpUtil.URL_DEL_CLASSNOTE, params, "删除成功");
    }

    /**
     * Common path for publish and delete. The progress dialog is dismissed first in both
     * callbacks; the screen closes only on code "1", and any other reply shows the server message
     * while staying on this screen.
     */
    private void request(String url, RequestParams params, final String okText) {
        DialogUtil.showProgressDialog(this);
        HttpUtil.startHttp(this, url, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject response) {
                DialogUtil.dismissDialog();
                // optString returns "" when "code" is missing, which counts as failure here.
                if ("1".equals(response.optString("code"))) {
                    showToast(okText);
                    finish();
                } else {
                    showToast(response.optString("message"));
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
                // Network or server failures show a fixed error toast and keep the screen open.
                showToast("服务器错误");
            }
        });
    }
}
