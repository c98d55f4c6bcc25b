/*
 * A full-screen popup listing subject entries through MskCourseAdapter. Tapping a row marks it as
 * the only selected entry and stores its id and name, and the confirm button passes them to the
 * CourseCallBack and closes the popup. Outside taps are turned off, so the popup closes only
 * through the button or another show call.
 */
package com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bralevo.shop.mobile.classroom.adapter.MskCourseAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.MskxkEntity;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

public class MskSelectCoursePopwindow extends PopupWindow implements AdapterView.OnItemClickListener {
    /**
     * Empty until a row is tapped, so confirming with nothing picked sends empty strings. Neither
     * this nor id is reset by show, so reopening and confirming resends the last pick.
     */
    private String name = "";
    private String id = "";
    private CourseCallBack callBack;
    private Context context;
    private List<MskxkEntity.DataBean>dataBeanList;
    private MskCourseAdapter adapter;

    public MskSelectCoursePopwindow(Context context, final CourseCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.course_subject_pop_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x99000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);
        dataBeanList = new ArrayList<>();
        adapter = new MskCourseAdapter(context);
        ListView sort_subject_lv = (ListView) view.findViewById(R.id.sort_subject_lv);
        sort_subject_lv.setAdapter(adapter);
        Button sub_sure_btn = (Button) view.findViewById(R.id.sub_sure_btn);
        sub_sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack!=null){
                    callBack.courseCall(id,name);
                }
                dismiss();
            }
        });
        sort_subject_lv.setOnItemClickListener(this);
    }

    /**
     * 点击显示pop
     */
    public void show(View v) {
        // Before each display, every entry's state is set to 0 and the list is passed to the
        // adapter again. The select flags set in onItemClick are left as they are.
        if (!this.isShowing()) {
            for (MskxkEntity.DataBean bean:dataBeanList){
                bean.setState(0);
            }
            adapter.setList(dataBeanList);
            this.showAsDropDown(v, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Appends to the list and does not replace it, so calling it twice shows each entry twice.
     * getDatasSize lets callers check whether data has already been loaded.
     */
    public void setDatas(List<MskxkEntity.DataBean>datas){
        dataBeanList.addAll(datas);
        adapter.setList(dataBeanList);
    }
    public int getDatasSize(){
        return dataBeanList.size();
    }

    /**
     * The position indexes dataBeanList directly, which matches the rows because the adapter is
     * always given this same list in the same order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (MskxkEntity.DataBean bean:dataBeanList){
            bean.setSelect(false);
        }
        dataBeanList.get(position).setSelect(true);
        name = dataBeanList.get(position).getName();
        // The field is written through this because the callback's id parameter shadows it.
        this.id = dataBeanList.get(position).getId();
        adapter.setList(dataBeanList);
    }
}
