/*
 * Shows a full-screen list of courses where one can be selected, and on confirm passes the chosen
 * id and name to CourseCallBack. Callers fill the list through setDatas, and show toggles
 * visibility and resets each item's state to 0 before opening. Item taps keep a single selection
 * and record its id and name, which the confirm button then sends.
 */
package com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bralevo.shop.mobile.classroom.adapter.YbmCourseAdapter;
import com.bralevo.shop.mobile.classroom.domain.YbmName;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择科目弹出框
 */
public class YbmSelectCoursePopwindow extends PopupWindow implements
		AdapterView.OnItemClickListener {

	private YbmCourseAdapter adapter;
	private List<YbmName.DataBean.ListBean> dataBeanList;
	private Context context;
	/**
	 * Last tapped course name and id; both stay empty strings until an item is tapped, and that
	 * empty pair is what confirm sends.
	 */
	private String name = "";
	private String id = "";
	private CourseCallBack callBack;

	public YbmSelectCoursePopwindow(Context context, CourseCallBack callBack) {
		super();
		this.context = context;
		this.callBack = callBack;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.course_subject_pop_layout, null);
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		ColorDrawable dw = new ColorDrawable(0x99000000);
		setBackgroundDrawable(dw);
		setAnimationStyle(R.style.AnimationPreview);

		dataBeanList = new ArrayList<>();
		adapter = new YbmCourseAdapter(context);
		ListView sort_subject_lv = (ListView) view
				.findViewById(R.id.sort_subject_lv);
		sort_subject_lv.setAdapter(adapter);

		Button sub_sure_btn = (Button) view.findViewById(R.id.sub_sure_btn);
		sub_sure_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (callBack != null) {
					// Sends the last tapped pair even if the list has changed since.
					callBack.courseCall(id, name);
				}
				dismiss();
			}
		});

		sort_subject_lv.setOnItemClickListener(this);

	}

	public void show(View parent) {
		if (!this.isShowing()) {
			// Only the state value is reset here; selection flags and name/id remain from earlier
			// opens.
			for (YbmName.DataBean.ListBean bean : dataBeanList) {
				bean.setState(0);
			}
			adapter.setList(dataBeanList);
			this.showAsDropDown(parent, 0, 0);
		} else {
			this.dismiss();
		}
	}

	public void setDatas(List<YbmName.DataBean.ListBean> datas) {
		// Appends rather than replaces, so a second call adds the items again; getDatasSize lets
		// callers check whether data is already loaded.
		dataBeanList.addAll(datas);
		adapter.setList(dataBeanList);
	}

	public int getDatasSize() {
		return dataBeanList.size();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long rowId) {
		// Clears every flag so exactly one item is selected after a tap.
		for (YbmName.DataBean.ListBean bean : dataBeanList) {
			bean.setSelect(false);
		}
		dataBeanList.get(position).setSelect(true);
		name = dataBeanList.get(position).getName();
		id = dataBeanList.get(position).getId();
		adapter.setList(dataBeanList);
	}

}
