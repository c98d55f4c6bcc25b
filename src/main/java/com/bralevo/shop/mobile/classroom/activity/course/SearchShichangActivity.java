/*
 * Search box for the course market. Pressing the keyboard's search action or Enter hides the
 * keyboard, posts the trimmed text as an Event on the default EventBus and closes the screen; the
 * cancel button only closes it. No search runs here, so the query only has an effect if a
 * subscriber for Event is registered when it is posted.
 */
package com.bralevo.shop.mobile.classroom.activity.course;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.Event;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.yd.R;

import de.greenrobot.event.EventBus;

/**
 * 搜索精品课市场：输入课程名按搜索，把搜索词作为 Event 发给市场页，由市场页去搜索
 */
public class SearchShichangActivity extends UIFragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_search_shichang);
		// 取消
		findViewById(R.id.search_cancel_tv).setOnClickListener(this);
		// 搜索框
		final EditText search_shichang_edt = (EditText) findViewById(R.id.search_shichang_edt);
		search_shichang_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// event can be null for IME actions, so it is checked before reading its key code;
				// an empty query is still posted.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					APPUtil.hideSoftInput(SearchShichangActivity.this);
					EventBus.getDefault().post(new Event(search_shichang_edt.getText().toString().trim()));
					finish();
					// Returning true consumes the action so the editor takes no further default
					// handling.
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.search_cancel_tv) {
			finish();
		}
	}
}
