/*
 * Shows the result of scanning a parent or student code: the parent's avatar, name, phone and
 * relationship, the linked children, and each child's sessions. It also lets the user pick
 * children and submit them for pickup or drop-off. onCreate binds the views, and initView reads
 * the intent extras. A studentId extra selects initStudentData; otherwise initParentData runs.
 * Either request's success callback parses the JSON into mPengResultBean and calls setView.
 * setView derives state from the child count, and both the row adapter and onClick read it.
 * Checkboxes and the submit button appear only with two or more children. onClick joins the
 * checked ids and passes them to commit, which posts them and closes the screen when the server
 * returns code 0.
 */
package com.dalvenor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvenor.model.PengResultBean;
import com.bralevo.shop.mobile.classroom.adapter.CommonAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonViewHolder;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class PengResultActivity extends UIFragmentActivity implements View.OnClickListener {
    @BindView(R.id.peng_result_parent_head)
    CircleImageView mPengResultParentHead;
    @BindView(R.id.peng_result_parent_name)
    TextView mPengResultParentName;
    @BindView(R.id.peng_result_parent_phone)
    TextView mPengResultParentPhone;
    @BindView(R.id.peng_result_child_list)
    ListView mPengResultChildList;
    @BindView(R.id.peng_result_no_list)
    LinearLayout mPengResultNoList;
    @BindView(R.id.peng_result_no_list_txt)
    TextView mPengResultNoListTxt;
    @BindView(R.id.peng_result_btn_ly)
    LinearLayout mPengResultBtnLy;
    @BindView(R.id.guanxi_tv)
    TextView guanxi_tv;
    @BindView(R.id.guanxi_ll)
    LinearLayout guanxi_ll;

    private String parentId;//家长id
    private String studentId;//学生id
    /**
     * Taken from the intent and sent unchanged with each of the three requests; it stays 0 if the
     * extra is absent.
     */
    private int type;
    /**
     * Rebuilt from scratch on every submit click, so ids from an earlier click never carry over.
     */
    private StringBuffer mStudentId;//选择的学生id
    /**
     * Assigned only in setView, so before a successful response it stays 0 and the submit handler
     * does nothing.
     */
    private int state = 0;//0 没有学生 1 一个学生 2 多个学生
    private PengResultBean mPengResultBean;
    private CommonAdapter<PengResultBean.DataEntity.StudentEntity> studentAdapter;//一级适配器
    private CommonAdapter<PengResultBean.DataEntity.StudentEntity.KeCiEntity> keciAdapter;//二级适配器
    /**
     * Sent only by the parent-scan request; the student-scan request and commit ignore it.
     */
    private String relationship;

    /**
     * setContentView must come before ButterKnife.bind, because binding looks up the annotated
     * views in the layout just set. initView comes last because its request callbacks write to
     * those bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peng_result);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * title_textView and left_button are not declared in this class, so they are looked up by hand
     * here instead of being bound.
     */
    public void initView() {
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("扫描结果");
        left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(this);
        Intent intent = getIntent();
        // Each extra is read only when present; a missing one leaves the field null, and that null
        // goes into the request parameters as it is.
        if (intent.hasExtra("parentId")) {
            parentId = intent.getStringExtra("parentId");
        }
        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 3);
        }
        if (intent.hasExtra("relationship")) {
            relationship = intent.getStringExtra("relationship");
        }
        // The presence of studentId alone chooses the endpoint: student scan when it is present,
        // parent scan otherwise.
        if (intent.hasExtra("studentId")) {
            studentId = intent.getStringExtra("studentId");
            initStudentData();
        } else {
            initParentData();
        }
    }

    /**
     * 设置显示内容的方法
     */
    public void setView() {
        // Examples: a null or empty student list gives state 0, one student gives 1, and three
        // students give 2.
        if (mPengResultBean.getData().getStudent()==null||mPengResultBean.getData().getStudent().isEmpty()){
            state=0;
        }else if (mPengResultBean.getData().getStudent().size()>1){
            state=2;
        }else{
            state=1;
        }

        // The relationship row is hidden when the value is null or empty, so no blank label shows.
        if (TextUtils.isEmpty(mPengResultBean.getData().getRelationship())) {
            guanxi_ll.setVisibility(View.GONE);
        } else {
            guanxi_ll.setVisibility(View.VISIBLE);
            guanxi_tv.setText(mPengResultBean.getData().getRelationship());

        }
        //设置家长信息
        if (!StringUtils.isEmpty(mPengResultBean.getData().getParentImage())) {
            // A bare image name is appended to a fixed base address, and Picasso loads it
            // asynchronously into the circular view. Empty fields leave whatever the layout shows.
            Picasso.with(this).load("http://images.example/" + mPengResultBean.getData().getParentImage()).into(mPengResultParentHead);
        }
        if (!StringUtils.isEmpty(mPengResultBean.getData().getParentName())) {
            mPengResultParentName.setText(mPengResultBean.getData().getParentName());
        }
        if (!StringUtils.isEmpty(mPengResultBean.getData().getPhone())) {
            mPengResultParentPhone.setText(mPengResultBean.getData().getPhone());
        }
        // With no children, the empty panel replaces the list and the submit row is hidden, so
        // commit cannot be reached.
        if (state == 0) {
            mPengResultChildList.setVisibility(View.GONE);
            mPengResultNoList.setVisibility(View.VISIBLE);
            mPengResultBtnLy.setVisibility(View.GONE);
        } else {
            mPengResultChildList.setVisibility(View.VISIBLE);
            mPengResultNoList.setVisibility(View.GONE);

            //初始化学生的布局
            if (state==2){
                // The submit row shows only when there is more than one child to choose from; with
                // a single child it stays hidden.
                mPengResultBtnLy.setVisibility(View.VISIBLE);
            }else{
                mPengResultBtnLy.setVisibility(View.GONE);
            }
            // The adapter wraps the bean's own student list, so checked flags set in rows live on
            // the same objects that onClick later iterates.
            studentAdapter = new CommonAdapter<PengResultBean.DataEntity.StudentEntity>(this, R.layout.adapter_peng_result_child, mPengResultBean.getData().getStudent()) {
                @Override
                public void convert(final CommonViewHolder holder, final PengResultBean.DataEntity.StudentEntity studentEntity) {
                    //显示学生信息
                    if (state==2){//大于一个
                        // The icon is set from isChecked on every bind, so a recycled row view
                        // shows the current student's choice and not the previous one's.
                        holder.setVisible2(R.id.result_student_item_isCheck,true);
                        if (studentEntity.isChecked()) {
                            holder.setImageResource(R.id.result_student_item_isCheck, R.drawable.sel_check_on_white);
                        } else {
                            holder.setImageResource(R.id.result_student_item_isCheck, R.drawable.sel_check_off);
                        }
                        // The click flips the flag and swaps the icon in place, with no adapter
                        // refresh; the flag is what submission reads.
                        holder.setOnClickListener(R.id.result_student_item_isCheck, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (studentEntity.isChecked()) {
                                    studentEntity.setChecked(false);
                                    holder.setImageResource(R.id.result_student_item_isCheck, R.drawable.sel_check_off);
                                } else {
                                    studentEntity.setChecked(true);
                                    holder.setImageResource(R.id.result_student_item_isCheck, R.drawable.sel_check_on_white);
                                }

                            }
                        });
                    }else{
                        holder.setVisible2(R.id.result_student_item_isCheck,false);
                    }

                    if (!StringUtils.isEmpty(studentEntity.getStuName())) {
                        holder.setText(R.id.result_student_item_name, studentEntity.getStuName());
                    }
                    if (!StringUtils.isEmpty(studentEntity.getStuImage())) {
                        // Values that already contain "http" are used as full addresses; anything
                        // else is treated as a name relative to the image base.
                        if (studentEntity.getStuImage().contains("http")) {
                            holder.loadCirImageView(R.id.result_student_item_head, studentEntity.getStuImage());
                        } else {
                            holder.loadCirImageView(R.id.result_student_item_head, "http://images.example/" + studentEntity.getStuImage());
                        }
                    }
                    //根据课程是否为空 判断是否显示课程
                    if (studentEntity.getKeCi() == null || studentEntity.getKeCi().isEmpty()) {
                        // Without sessions, the nested list is hidden and the no-sessions
                        // placeholder is shown instead.
                        holder.setVisible(R.id.result_student_keci_list, false);
                        holder.setVisible(R.id.result_student_keci_no_list, true);

                    } else {
                        holder.setVisible(R.id.result_student_keci_list, true);
                        holder.setVisible(R.id.result_student_keci_no_list, false);
                        //初始化课程信息
                        keciAdapter = new CommonAdapter<PengResultBean.DataEntity.StudentEntity.KeCiEntity>(PengResultActivity.this, R.layout.adapter_peng_result_child_keci, studentEntity.getKeCi()) {
                            @Override
                            public void convert(CommonViewHolder holder, PengResultBean.DataEntity.StudentEntity.KeCiEntity keCiEntity) {
                                // Each session row shows its start time, end time and class name
                                // straight from the entity, with no empty check.
                                holder.setText(R.id.peng_result_child_keci_startTime, keCiEntity.getStartTime());
                                holder.setText(R.id.peng_result_child_keci_endTime, keCiEntity.getEndTime());
                                holder.setText(R.id.peng_result_child_keci_name, keCiEntity.getBanJiMingCheng());
                            }
                        };
                    }
                    ListViewForScrollView listView = (ListViewForScrollView) holder.getView(R.id.result_student_keci_list);
                    listView.setAdapter(keciAdapter);

                }
            };
            // Setting the adapter triggers convert for each visible student row.
            mPengResultChildList.setAdapter(studentAdapter);
        }

    }

    /**
     * 扫描家长二维码 获取数据
     */
    public void initParentData() {
        // The progress dialog opens before the request and is dismissed in both onOk and onFail,
        // so neither outcome leaves it on screen.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("parentId", parentId);
        params.put("type", type);
        params.put("ruankuUserName", app.getTokenInfo().getData().getRuankoUserName());
        params.put("role", 3);
        // Uses the first organisation of the logged-in user; an empty list throws
        // IndexOutOfBoundsException here.
        params.put("orgId", app.getTokenInfo().getData().getOrg().get(0).getId());
        params.put("relationship",relationship);
        HttpUtil.startHttp(PengResultActivity.this, HttpUtil.URL + "public2_1_0/sweepPageV2", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                // Gson maps the whole response; code 0 with non-null data is the only path that
                // reaches setView.
                mPengResultBean = new Gson().fromJson(obj.toString(), PengResultBean.class);
                if (mPengResultBean.getCode() == 0) {
                    if (mPengResultBean.getData() != null) {
                        setView();
                    } else {
                        showToast("无数据");
                    }
                } else {
                    // A nonzero code shows the server message both as a toast and inside the empty
                    // panel, so it remains visible after the toast fades.
                    showToast(mPengResultBean.getMsg());
                    mPengResultNoList.setVisibility(View.VISIBLE);
                    mPengResultNoListTxt.setText(mPengResultBean.getMsg());
                }
            }

            @Override
            public void onFail() {
                // On failure only the dialog is closed; mPengResultBean and state keep their
                // earlier values.
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * 扫描学生二维码 获取数据
     */
    public void initStudentData() {
        // Mirrors initParentData but also sends studentId, omits relationship and calls the
        // student-scan endpoint; the response is handled the same way.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("parentId", parentId);
        params.put("studentId", studentId);
        params.put("type", type);
        params.put("ruankuUserName", app.getTokenInfo().getData().getRuankoUserName());
        params.put("role", 3);
        params.put("orgId", app.getTokenInfo().getData().getOrg().get(0).getId());
        HttpUtil.startHttp(PengResultActivity.this, HttpUtil.URL + "public2_1_0/studentSweep2", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                mPengResultBean = new Gson().fromJson(obj.toString(), PengResultBean.class);
                if (mPengResultBean.getCode() == 0) {
                    if (mPengResultBean.getData() != null) {
                        setView();
                    } else {
                        showToast("无数据");
                    }
                } else {
                    showToast(mPengResultBean.getMsg());
                    mPengResultNoList.setVisibility(View.VISIBLE);
                    mPengResultNoListTxt.setText(mPengResultBean.getMsg());
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is routed here; the submit button has its own handler.
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
        }
    }

    /**
     * Does nothing unless state is 2. Checked ids are joined with a trailing comma, so checked ids
     * 7 and 9 give "7,9,", which is sent as it is. If nothing is checked, the string stays empty
     * and the user is asked to pick at least one child.
     */
    @OnClick(R.id.peng_result_btn)
    public void onClick() {
        if (state==2){
            mStudentId=new StringBuffer();
            for (PengResultBean.DataEntity.StudentEntity studentEntity : mPengResultBean.getData().getStudent()) {
                if (studentEntity.isChecked()){
                    mStudentId.append(studentEntity.getStudentId());
                    mStudentId.append(",");
                }
            }
            if (StringUtils.isEmpty(mStudentId.toString())){
                showToast("请至少选择一个孩子");
            }else{
                commit(mStudentId.toString(),type);
            }
        }
    }
    /**
     * Unlike the two scan requests, role is added only when loginState is 2. On code 0 the
     * activity closes; otherwise the server message is shown and the screen stays open.
     */
    public void  commit(String id,int type){
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("studentId", id);
        params.put("type", type);
        params.put("ruankuUserName", app.getTokenInfo().getData().getRuankoUserName());
        if (app.getTokenInfo().getData().getLoginState() == 2) {
            params.put("role", 3);
        }
        params.put("orgId", app.getTokenInfo().getData().getOrg().get(0).getId());
        HttpUtil.startHttp(PengResultActivity.this, HttpUtil.URL + "public2_1_0/sweep2", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                // Reads code and msg straight from the JSON without mapping to a bean, since only
                // these two keys are used.
                int code = obj.optInt("code");
                String msg = obj.optString("msg");
                if (code == 0) {
                    showToast("接送成功！");
                    finish();
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }
}
