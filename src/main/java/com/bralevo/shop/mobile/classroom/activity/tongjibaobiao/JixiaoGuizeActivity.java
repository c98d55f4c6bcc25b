/*
 * Static rules page; its text comes entirely from the jixiao_guize layout, and the code only sets
 * the title and closes the screen from the back button.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

/**
 * 绩效规则：绩效值怎样由登录次数和各类内容的发布条数算出
 */
public class JixiaoGuizeActivity extends UIFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jixiao_guize);
		// These locals shadow any inherited fields of the same name, which this method leaves
		// untouched.
		TextView title_textView = (TextView) findViewById(R.id.title_textView);
		title_textView.setText("绩效规则");
		Button left_button = (Button) findViewById(R.id.left_button);
		left_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
