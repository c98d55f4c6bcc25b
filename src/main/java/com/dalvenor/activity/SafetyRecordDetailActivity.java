/*
 * Shows one student's safety record. It reads a record id from the launching intent, sends it with
 * an org id kept in shared preferences to the server, parses the JSON reply with Gson, and fills a
 * header and two lists. Control runs onCreate → initView → initData, and the network callback
 * calls setView only when the reply's code is 0 and its data is non-null. For each list, setView
 * shows either the ListView or its empty-state text and builds a CommonAdapter whose convert
 * method fills one row. The back button finishes the activity.
 */
package com.dalvenor.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvenor.model.SafetyDetailBean;
import com.bralevo.shop.mobile.classroom.adapter.CommonAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonViewHolder;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DateUtils;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class SafetyRecordDetailActivity extends UIFragmentActivity implements View.OnClickListener {


    @BindView(R.id.safety_record_detail_student_name)
    TextView mSafetyRecordDetailStudentName;
    @BindView(R.id.safety_record_detail_class_name)
    TextView mSafetyRecordDetailClassName;
    @BindView(R.id.safety_record_detail_time_txt)
    TextView mSafetyRecordDetailTimeTxt;
    @BindView(R.id.safety_record_detail_keci_lv)
    ListView mSafetyRecordDetailKeciLv;
    @BindView(R.id.safety_record_detail_record_lv)
    ListView mSafetyRecordDetailRecordLv;
    @BindView(R.id.safety_record_detail_keci_null)
    TextView mSafetyRecordDetailKeciNull;
    @BindView(R.id.safety_record_detail_record_null)
    TextView mSafetyRecordDetailRecordNull;


    /**
     * Each adapter is built anew in setView on every successful reply, and stays null while its
     * list has no items.
     */
    private CommonAdapter<SafetyDetailBean.DataEntity.KeciEntity> keciAdapter;
    private CommonAdapter<SafetyDetailBean.DataEntity.JiLuEntity> jiLuAdapter;
    /**
     * Stays null when the intent carries no "id" extra.
     */
    private String id;
    /**
     * Opened in onCreate before initView, because initView starts the request that reads the
     * stored org id.
     */
    private SharedPreferences mSp;
    /**
     * Assigned by the network callback; setView reads it, and so do the record rows, which take
     * the parent name from it.
     */
    private SafetyDetailBean mSafetyDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_record_detail);
        // Binding must follow setContentView, since the bound views are looked up in that layout.
        ButterKnife.bind(this);
        mSp = getSharedPreferences("USER", MODE_PRIVATE);
        initView();
    }


    public void initView() {
        // The title view is looked up directly rather than bound, and the back button is routed to
        // this activity's onClick.
        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("安全记录详情");
        findViewById(R.id.left_button).setOnClickListener(this);

        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        // The request starts as soon as the screen is set up, with whatever id was read above.
        initData();
    }


    /**
     * 设置数据显示
     */
    public void setView() {


        // Assumes getData() is non-null; initData checks this before it calls setView.
        mSafetyRecordDetailStudentName.setText(mSafetyDetailBean.getData().getStuName());
        mSafetyRecordDetailClassName.setText(mSafetyDetailBean.getData().getOrgName());
        mSafetyRecordDetailTimeTxt.setText(DateUtils.transString(mSafetyDetailBean.getData().getNow()));

        //课次列表
        if (mSafetyDetailBean.getData().getKeCi() != null && !mSafetyDetailBean.getData().getKeCi().isEmpty()) {
            mSafetyRecordDetailKeciNull.setVisibility(View.GONE);
            mSafetyRecordDetailKeciLv.setVisibility(View.VISIBLE);
            keciAdapter = new CommonAdapter<SafetyDetailBean.DataEntity.KeciEntity>(this, R.layout.item_safety_keci_list, mSafetyDetailBean.getData().getKeCi()) {
                @Override
                public void convert(CommonViewHolder holder, SafetyDetailBean.DataEntity.KeciEntity keciEntity) {
                    // Row numbers start at 1, so the row at index 0 shows "1".
                    holder.setText(R.id.safety_detail_num_txt, "" + (holder.getIndex() + 1));
                    holder.setText(R.id.safety_detail_start_time_txt, keciEntity.getStartTime());
                    holder.setText(R.id.safety_detail_end_time_txt, keciEntity.getEndTime());
                    holder.setText(R.id.safety_detail_keci_name_txt, keciEntity.getBanJiMingCheng());
                }
            };
            mSafetyRecordDetailKeciLv.setAdapter(keciAdapter);
        } else {
            mSafetyRecordDetailKeciNull.setVisibility(View.VISIBLE);
            mSafetyRecordDetailKeciLv.setVisibility(View.GONE);
        }


        //记录列表
        if (mSafetyDetailBean.getData().getJiLu() != null && !mSafetyDetailBean.getData().getJiLu().isEmpty()) {
            mSafetyRecordDetailRecordLv.setVisibility(View.VISIBLE);
            mSafetyRecordDetailRecordNull.setVisibility(View.GONE);
            jiLuAdapter = new CommonAdapter<SafetyDetailBean.DataEntity.JiLuEntity>(this, R.layout.item_safety_record_list, mSafetyDetailBean.getData().getJiLu()) {
                @Override
                public void convert(CommonViewHolder holder, SafetyDetailBean.DataEntity.JiLuEntity jiLuEntity) {

                    // An empty time clears the view's text.
                    if (!StringUtils.isEmpty(jiLuEntity.getTime())) {
                        holder.setText(R.id.safety_detail_jilu_item_time, jiLuEntity.getTime());
                    } else {
                        holder.setText(R.id.safety_detail_jilu_item_time, "");
                    }


                    // These defaults apply whenever the type is empty or matches none of the four
                    // strings below; without them such a row would keep whatever its views held
                    // before.
                    holder.setText(R.id.safety_detail_jilu_item_type, "");
                    holder.setTextColor(R.id.safety_detail_jilu_item_type, getResources().getColor(R.color.text_color));
                    holder.setVisible(R.id.safety_detail_jilu_item_ly, false);
                    if (!StringUtils.isEmpty(jiLuEntity.getType())) {


                        String type = jiLuEntity.getType();
                        holder.setText(R.id.safety_detail_jilu_item_type, type);
                        // The first two type strings color the text and show the extra layout,
                        // filled with the parent name from the record's top-level data and the
                        // entry's own name. The last two only change the color and keep that
                        // layout hidden.
                        if (type.equals("扫一扫")) {
                            holder.setTextColor(R.id.safety_detail_jilu_item_type, getResources().getColor(R.color.safe_type_saoyisao_txt));
                            holder.setVisible(R.id.safety_detail_jilu_item_ly,true);
                            holder.setText(R.id.safety_detail_jilu_item_parent,mSafetyDetailBean.getData().getParName());
                            holder.setText(R.id.safety_detail_jilu_item_class,jiLuEntity.getName());
                        } else if (type.equals("碰一碰")) {
                            holder.setTextColor(R.id.safety_detail_jilu_item_type, getResources().getColor(R.color.safe_type_pengyipeng_txt));
                            holder.setVisible(R.id.safety_detail_jilu_item_ly, true);
                            holder.setText(R.id.safety_detail_jilu_item_parent,mSafetyDetailBean.getData().getParName());
                            holder.setText(R.id.safety_detail_jilu_item_class,jiLuEntity.getName());

                        } else if (type.equals("指纹打卡")) {
                            holder.setTextColor(R.id.safety_detail_jilu_item_type, getResources().getColor(R.color.safe_type_zhiwendaka_txt));
                            holder.setVisible(R.id.safety_detail_jilu_item_ly,false);
                        } else if (type.equals("课堂点名")) {
                            holder.setTextColor(R.id.safety_detail_jilu_item_type, getResources().getColor(R.color.safe_type_ketangdianming_txt));
                            holder.setVisible(R.id.safety_detail_jilu_item_ly,false);
                        }
                    }
                }
            };
            mSafetyRecordDetailRecordLv.setAdapter(jiLuAdapter);
        } else {
            // Hidden together with its empty text shown, mirroring the Keci branch above.
            mSafetyRecordDetailRecordLv.setVisibility(View.GONE);
            mSafetyRecordDetailRecordNull.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 获取数据
     */
    public void initData() {
        // Both callbacks dismiss this dialog, so it closes whether the request succeeds or fails.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("id", id);
        // Falls back to an empty value when no "oid" has been stored.
        params.put("orgId", mSp.getString("oid",""));
        HttpUtil.startHttp(this, HttpUtil.URL + "/public2_1_0/studentSafeRecord2", params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                // The whole reply is mapped by field name onto SafetyDetailBean before the code is
                // checked.
                mSafetyDetailBean = new Gson().fromJson(obj.toString(), SafetyDetailBean.class);
                // Only code 0 counts as success here; any other code shows the server's msg text
                // as a toast.
                if (mSafetyDetailBean.getCode() == 0) {
                    if (mSafetyDetailBean.getData() != null) {
                        setView();
                    } else {
                        // A successful code with no data leaves the views unfilled and only shows
                        // a toast.
                        showToast("无数据");
                    }
                } else {
                    showToast(mSafetyDetailBean.getMsg());
                }
            }

            @Override
            public void onFail() {
                // On failure the dialog closes but no message appears, and the views stay as the
                // layout left them.
                DialogUtil.dismissDialog();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {

        // Only the back button registers this listener in initView; any other id falls through
        // with no action.
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
        }

    }

}
