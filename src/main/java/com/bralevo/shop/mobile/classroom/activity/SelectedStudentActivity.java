/*
 * Multi-select list of children for a class evaluation. onCreate collects already-evaluated ids
 * from "classAttendanceBean". It builds children from the "keciDetails" entries that have a child
 * id, or else from the bean's own list, and pre-checks the rows whose id was collected. The
 * ListView's checked positions hold the selection. Confirming copies them into each child's
 * selected flag and returns the checked children in list order.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.ClassAttendanceBean;
import com.bralevo.shop.mobile.classroom.domain.HaiZiEntity;
import com.bralevo.shop.mobile.classroom.domain.KeciDetails;
import com.bralevo.shop.mobile.classroom.domain.SelectedChildEntity;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂评价选择孩子：列出课次的学生（无课次详情时列出评价里已有的孩子），
 * 已评价的孩子预先勾选；"确定"把勾选的孩子以SelectedChildEntity返回。
 */
public class SelectedStudentActivity extends UIFragmentActivity {
    private ListView lv_student;
    /**
     * Row i of the list view is children.get(i); the names and check positions rely on this order.
     */
    private List<HaiZiEntity> children = new ArrayList<HaiZiEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectedstudentactivity);
        KeciDetails keciDetails = (KeciDetails) getIntent().getSerializableExtra("keciDetails");
        ClassAttendanceBean classAttendanceBean = (ClassAttendanceBean) getIntent().getSerializableExtra("classAttendanceBean");

        // Ids of children already in the evaluation; used only for the initial checks.
        List<String> selectedIds = new ArrayList<String>();
        if (classAttendanceBean != null && classAttendanceBean.getHaiZiList() != null) {
            for (HaiZiEntity entity : classAttendanceBean.getHaiZiList()) {
                selectedIds.add(entity.getHaiZiId());
            }
        }
        // The lesson's student list wins whenever it exists, even if empty; the evaluation's
        // children are used only when keciDetails or its list is null.
        if (keciDetails != null && keciDetails.getList() != null) {
            for (KeciDetails.ListEntity entity : keciDetails.getList()) {
                // Entries without a child id are skipped, so they are neither listed nor
                // selectable.
                if (TextUtils.isEmpty(entity.getHaiZiId())) {
                    continue;
                }
                HaiZiEntity child = new HaiZiEntity();
                child.setHaiZiId(entity.getHaiZiId());
                child.setStudentName(entity.getZhenShiXingMing());
                children.add(child);
            }
        } else if (classAttendanceBean != null && classAttendanceBean.getHaiZiList() != null) {
            children.addAll(classAttendanceBean.getHaiZiList());
        }

        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("选择孩子");
        findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button title_right_btn = (Button) findViewById(R.id.title_right_btn);
        title_right_btn.setVisibility(View.VISIBLE);
        title_right_btn.setText("确定");
        title_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<HaiZiEntity> selected = new ArrayList<HaiZiEntity>();
                for (int i = 0; i < children.size(); i++) {
                    // The checked state comes from the list view, not from the entities.
                    boolean checked = lv_student.isItemChecked(i);
                    children.get(i).setSelected(checked);
                    if (checked) {
                        selected.add(children.get(i));
                    }
                }
                SelectedChildEntity entity = new SelectedChildEntity();
                // Returned even when nothing is checked, as an empty list.
                entity.setChildList(selected);
                setResult(RESULT_OK, new Intent().putExtra("selectedChildEntity", entity));
                finish();
            }
        });

        List<String> names = new ArrayList<String>();
        for (HaiZiEntity child : children) {
            names.add(child.getStudentName());
        }
        lv_student = (ListView) findViewById(R.id.lv_student);
        // Multiple-choice mode must be set before setItemChecked, or the initial checks would not
        // be kept.
        lv_student.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv_student.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < children.size(); i++) {
            // A child starts checked only if its id appears among the evaluation's children.
            lv_student.setItemChecked(i, selectedIds.contains(children.get(i).getHaiZiId()));
        }
        TextView tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        tv_no_data.setVisibility(children.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
