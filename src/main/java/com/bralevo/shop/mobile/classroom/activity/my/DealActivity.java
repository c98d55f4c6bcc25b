/*
 * Shows the user service agreement from its static layout; the code only sets the title and closes
 * the screen when the back button is tapped.
 */
package com.bralevo.shop.mobile.classroom.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

/**
 * 用户服务协议
 */
public class DealActivity extends UIFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal);
		((TextView) findViewById(R.id.title_textView)).setText("用户服务协议");
		findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
