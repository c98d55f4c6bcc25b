/*
 * Lets the user pick a course search term and hands it back through the default EventBus as a
 * plain String before closing. The history comes from the app-wide historyList on MyApplication.
 * Tapping an entry posts that entry, while a search key on the input field appends a new non-empty
 * term to the list and posts the typed text. The clear label empties the adapter's list.
 */
package com.bralevo.shop.mobile.classroom.activity.course;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.adapter.HisAdapter;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;

import de.greenrobot.event.EventBus;

/**
 * 搜索课程
 *
 */
public class SearchCourseActivity extends UIFragmentActivity implements View.OnClickListener{

	private HisAdapter hisAdapter;
	private ListViewForScrollView course_search_history_lv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_search_course);
		hisAdapter = new HisAdapter(this);
		// 取消
		TextView search_cancel_tv = (TextView) findViewById(R.id.search_cancel_tv);
		search_cancel_tv.setOnClickListener(this);
		// 历史搜索词条listview
		course_search_history_lv = (ListViewForScrollView) findViewById(R.id.course_search_history_lv);
		course_search_history_lv.setAdapter(hisAdapter);
		// History is read from the application object, so terms added on one visit appear on the
		// next while the app process lives.
		hisAdapter.setList(MyApplication.getInstance().historyList);

		course_search_history_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 收起软键盘
				APPUtil.hideSoftInput(SearchCourseActivity.this);
				// 发送选中的历史搜索词
				String	name =  (String)hisAdapter.getItem(position);
				// Subscribers for String events receive the chosen term; finish then returns to
				// the calling screen.
				EventBus.getDefault().post(name);
				finish();

			}
		});

		// 清除历史搜索
		final TextView course_search_qingchu_tv = (TextView) findViewById(R.id.course_search_qingchu_tv);
		course_search_qingchu_tv.setOnClickListener(this);
		// The clear label is hidden only when there is no history on open; clearing does not hide
		// it again.
		if(MyApplication.getInstance().historyList.isEmpty()){
			course_search_qingchu_tv.setVisibility(View.GONE);
		}else{
			course_search_qingchu_tv.setVisibility(View.VISIBLE);
		}
		// 搜索框
		final EditText search_course_edt = (EditText) findViewById(R.id.search_course_edt);
		// 搜索
		search_course_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Either the IME search action or an Enter key event triggers a search; event can
				// be null, hence the check.
				if(actionId == EditorInfo.IME_ACTION_SEARCH ||
						(event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
					// 搜索
					String content = search_course_edt.getText().toString().trim();
					// Each term is stored once, and new terms go to the end of the list. An empty term
					// is not stored; it still clears the course list's keyword.
					if(!content.isEmpty() && !MyApplication.getInstance().historyList.contains(content)){
						MyApplication.getInstance().historyList.add(content);
					}
					hisAdapter.setList(MyApplication.getInstance().historyList);
					course_search_qingchu_tv.setVisibility(View.VISIBLE);
					EventBus.getDefault().post(content);
					finish();
					// Returning true consumes the action so the default editor handling does not
					// run.
					return true;
				}
				return false;
			}
		});

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_cancel_tv:
			finish();
			break;
		case R.id.course_search_qingchu_tv:// 清空历史记录
			if ((hisAdapter != null)&&(hisAdapter.getList() != null)) {
				hisAdapter.clearList();
			}
			break;

		default:
			break;
		}
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
