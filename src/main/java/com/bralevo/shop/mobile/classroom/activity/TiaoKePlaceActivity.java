/*
 * Lets the user choose one classroom for a rescheduled lesson. onCreate reads the extras, wires a
 * single-choice list and a confirm button, then fills the list either from a passed
 * TiaoKeJiaoShiEntity or by asking the server with keCiId. Both paths end in showClassrooms, which
 * rebuilds mData and preselects the row whose id equals checkedJiaoShiId. Confirm returns the
 * first selected row; with no row selected it only shows a toast and the screen stays open.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bralevo.shop.mobile.classroom.domain.TiaoKeJiaoShiDetailEntity;
import com.bralevo.shop.mobile.classroom.domain.TiaoKeJiaoShiEntity;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 调课地点：选择新的上课教室，返回 RESULT_OK 和 "classroom"（TiaoKeJiaoShiDetailEntity）。
 * 已选过新时间时列出该时间可用的教室（tiaoKeJiaoShiEntity），否则按课次原时间查询可用教室。
 */
public class TiaoKePlaceActivity extends UIFragmentActivity {

    private TextView tv_original_place;
    private ListView lv_classroom;
    private TextView tv_no_classroom;

    /**
     * Final and refilled in place by showClassrooms, so the adapter, the item click handler and
     * the confirm button all see the same list object.
     */
    private final List<TiaoKeJiaoShiDetailEntity> mData = new ArrayList<>();
    private ClassroomAdapter mAdapter;
    /**
     * Sent to the server only when no usable preloaded classroom list was passed in.
     */
    private String keCiId;
    /** 进入时要勾选的教室：上次选过的新教室，没有时为原教室 */
    private String checkedJiaoShiId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiaoke_place);
        // title_textView and left_button are not declared here, so these assignments fill fields
        // inherited from UIFragmentActivity.
        title_textView = (TextView) findViewById(R.id.title_textView);
        left_button = (Button) findViewById(R.id.left_button);
        Button title_right_btn = (Button) findViewById(R.id.title_right_btn);
        tv_original_place = (TextView) findViewById(R.id.tv_original_place);
        lv_classroom = (ListView) findViewById(R.id.lv_classroom);
        tv_no_classroom = (TextView) findViewById(R.id.tv_no_classroom);

        title_textView.setText("调课地点");
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        keCiId = intent.getStringExtra("keCiId");
        String originalPlace = intent.getStringExtra("originalPlace");
        // A missing or empty originalPlace shows as blank text.
        tv_original_place.setText(TextUtils.isEmpty(originalPlace) ? "" : originalPlace);
        // newJiaoShiId wins over yuanJiaoShiId; if both are empty, no row starts out selected.
        checkedJiaoShiId = intent.getStringExtra("newJiaoShiId");
        if (TextUtils.isEmpty(checkedJiaoShiId)) {
            checkedJiaoShiId = intent.getStringExtra("yuanJiaoShiId");
        }

        mAdapter = new ClassroomAdapter();
        lv_classroom.setAdapter(mAdapter);
        lv_classroom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 单选
                for (int i = 0; i < mData.size(); i++) {
                    // Every row is rewritten so that only the tapped one stays selected; tapping
                    // row 2 of 4 leaves index 2 alone selected, and at most one row is ever
                    // selected.
                    mData.get(i).setSelected(i == position);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        title_right_btn.setVisibility(View.VISIBLE);
        title_right_btn.setText("确定");
        title_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the first selected row. The entity travels as an Intent extra, so its
                // type must be Serializable or Parcelable.
                for (TiaoKeJiaoShiDetailEntity classroom : mData) {
                    if (classroom.isSelected()) {
                        Intent data = new Intent();
                        data.putExtra("classroom", classroom);
                        setResult(RESULT_OK, data);
                        finish();
                        return;
                    }
                }
                // With no selection the screen stays open and no result is set.
                showToast("请选择教室");
            }
        });

        // A non-empty preloaded list skips the network; a missing entity, missing data or an empty
        // list all fall back to searchClass.
        TiaoKeJiaoShiEntity tiaoKeJiaoShiEntity = (TiaoKeJiaoShiEntity) intent.getSerializableExtra("tiaoKeJiaoShiEntity");
        if (tiaoKeJiaoShiEntity != null && tiaoKeJiaoShiEntity.getData() != null && !tiaoKeJiaoShiEntity.getData().isEmpty()) {
            showClassrooms(tiaoKeJiaoShiEntity.getData());
        } else {
            searchClass();
        }
    }

    /**
     * 查询课次原上课时间可用的教室
     */
    private void searchClass() {
        // The progress dialog is closed in both onOk and onFail.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("keCiId", keCiId);
        HttpUtil.startHttp(this, HttpUtil.URL_SEARCH_CLASS, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();
                // fastjson maps the whole response, so code, msg and data all come from one parse.
                TiaoKeJiaoShiEntity entity = JSON.parseObject(obj.toString(), TiaoKeJiaoShiEntity.class);
                // Success needs code 0 and non-null data; any other outcome empties the list so
                // the empty-state text appears, and shows the server message if there is one.
                if (entity.getCode() == 0 && entity.getData() != null) {
                    showClassrooms(entity.getData());
                } else {
                    showClassrooms(new ArrayList<TiaoKeJiaoShiDetailEntity>());
                    if (!TextUtils.isEmpty(entity.getMsg())) {
                        showToast(entity.getMsg());
                    }
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
                // A network failure also empties the list, which brings up the no-classroom hint
                // without a toast.
                showClassrooms(new ArrayList<TiaoKeJiaoShiDetailEntity>());
            }
        });
    }

    private void showClassrooms(List<TiaoKeJiaoShiDetailEntity> classrooms) {
        // Only the elements are kept, not the passed list, so later changes to that list don't
        // reach the adapter.
        mData.clear();
        for (TiaoKeJiaoShiDetailEntity classroom : classrooms) {
            // Overwrites every entity's selected flag; with ids A, B and C and a checked id of B,
            // only B ends up selected, and an empty checked id selects none.
            classroom.setSelected(!TextUtils.isEmpty(checkedJiaoShiId) && checkedJiaoShiId.equals(classroom.getJiaoShiId()));
            mData.add(classroom);
        }
        // The empty-state hint is visible exactly when mData is empty.
        tv_no_classroom.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private class ClassroomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public TiaoKeJiaoShiDetailEntity getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(TiaoKePlaceActivity.this).inflate(R.layout.item_tiaoke_place, parent, false);
            }
            TiaoKeJiaoShiDetailEntity classroom = getItem(position);
            ((TextView) convertView.findViewById(R.id.item_place_name)).setText(classroom.getJiaoShiMing());
            // The check mark is reapplied on every bind, so a recycled row never keeps a stale
            // check.
            convertView.findViewById(R.id.item_place_check).setSelected(classroom.isSelected());
            return convertView;
        }
    }
}
