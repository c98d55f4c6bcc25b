/*
 * Hub screen that sends the user to one of three statistics screens. initView binds the title bar
 * and three tappable rows; each row has its own anonymous listener that starts StatisticsActivity,
 * ZhuanhuaActivity or DaiJinQuanTongJiActivity with no extras. The activity itself listens only to
 * the title bar's left button, which closes the screen.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.activity.DaiJinQuanTongJiActivity;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

public class FlowrateStatisticsActivity extends UIFragmentActivity implements
		OnClickListener {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistics);
		initView();
	}

	/**
	 * Must run after setContentView, because every findViewById here reads the activity_statistics
	 * layout; an id missing from it would return null and throw at setOnClickListener.
	 */
	private void initView() {
		TextView title_text = (TextView) findViewById(R.id.title_textView);
		Button left_button = (Button) findViewById(R.id.left_button);
		title_text.setText("数据统计");
		left_button.setOnClickListener(this);
		RelativeLayout statics_ll1 = (RelativeLayout) findViewById(R.id.statics_ll1);
		statics_ll1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(FlowrateStatisticsActivity.this, StatisticsActivity.class));
			}
		});
		RelativeLayout statics_ll2 = (RelativeLayout) findViewById(R.id.statics_ll2);
		statics_ll2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(FlowrateStatisticsActivity.this, ZhuanhuaActivity.class));
			}
		});
		RelativeLayout statics_ll3 = (RelativeLayout) findViewById(R.id.statics_ll3);
		statics_ll3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(FlowrateStatisticsActivity.this, DaiJinQuanTongJiActivity.class));
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the left button is routed here, since the three rows use their own listeners, so
		// every other id falls through to default.
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;

		default:
			break;
		}
	}
	public void onBackPressed() {
		super.onBackPressed();
		finish();

	}
}
