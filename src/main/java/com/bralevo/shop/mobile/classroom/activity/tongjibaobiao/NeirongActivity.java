/*
 * Shows two bar charts of content counts for a chosen month, each with three bars. onCreate binds
 * the views, wraps each chart in a BarChartManager, shows the current month in the label and
 * requests that month's statistics for the stored oid. Picking a month in the dialog updates the
 * label and calls getData again with the converted month. Unlike the ranking screen, no month or
 * page number is kept in a field. The response fills one chart with its first three counts and the
 * other with the last three.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.bralevo.shop.mobile.classroom.domain.Neirong;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.BarChartManager;
import com.bralevo.shop.mobile.classroom.utils.DialogHelper2;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.classroom.widget.StringCallback;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 内容发布
 * 
 *
 */
public class NeirongActivity extends UIFragmentActivity {

	@BindView(R.id.yuanzhang_barchart)
	BarChart yuanzhang_barchart;
	@BindView(R.id.laoshi_barchart)
	BarChart laoshi_barchart;

	/**
	 * barChartManager1 draws yuanzhang_barchart and barChartManager2 draws laoshi_barchart. Both
	 * are created once in onCreate and reused on every month change.
	 */
	private BarChartManager barChartManager1;
	private BarChartManager barChartManager2;
	@BindView(R.id.neirong_xuanzeyuefen_ll)
	LinearLayout neirong_xuanzeyuefen_ll;
	@BindView(R.id.xuanzeyuefen_tv)
	TextView xuanzeyuefen_tv;
	@BindView(R.id.title_textView)
	TextView title_textView;
	@BindView(R.id.left_button)
	Button left_button;
	private SharedPreferences mSp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.neirongfabu);
		ButterKnife.bind(this);
		mSp = getSharedPreferences("USER", Context.MODE_PRIVATE);
		title_textView.setText("内容发布");
		left_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				APPUtil.selectPostion = 0;
				finish();
			}
		});
		barChartManager1 = new BarChartManager(yuanzhang_barchart);
		barChartManager2 = new BarChartManager(laoshi_barchart);
		xuanzeyuefen_tv.setText(getMonth());
		neirong_xuanzeyuefen_ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogHelper2 helper2 = new DialogHelper2(NeirongActivity.this);
				helper2.list(new StringCallback() {

					@Override
					public void get(String content) {
						xuanzeyuefen_tv.setText(content);
						// The label text YYYY年MM月 becomes YYYY-MM for the request path.
						getData(content.replace("年", "-").replace("月", ""));
					}
				});
			}
		});
		getData(getMonth().replace("年", "-").replace("月", ""));
	}

	private String getMonth() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");// 设置日期格式
		return sdf.format(new Date());

	}

	private void getData(String month) {
		DialogUtil.showProgressDialog(this);
		Map<String, Object> params = new HashMap<String, Object>();
		OkhttpRequestManager.getInstance(this).requestAsyn(
				HttpUtil.statistics + mSp.getString("oid", "") + "/date/" + month,
				OkhttpRequestManager.TYPE_GET, params, new ReqCallBack<String>() {

					@Override
					public void onReqSuccess(String result) {
						DialogUtil.dismissDialog();
						Neirong neirong = GsonUtils
								.json2Bean(result, Neirong.class);
						// X positions 0, 1 and 2 are shared by both charts and line up with the
						// three entries of each label array.
						ArrayList<Float> xValues = new ArrayList<Float>();
						for (int i = 0; i < 3; i++) {
							xValues.add((float) i);
						}

						List<Float> yValues1 = new ArrayList<Float>();
						List<Float> yValues2 = new ArrayList<Float>();

						// Each list is filled at indexes 0, 1 and 2 in order, so these calls
						// amount to appends. Their order must match the label arrays below, or
						// bars get the wrong names.
						yValues1.add(0,
								neirong.getData().getOneWeekDietCount());
						yValues1.add(1,
								neirong.getData().getHotInformationCount());
						yValues1.add(2,
								neirong.getData().getAnnouncementCount());

						yValues2.add(0, neirong.getData().getTimeSceneCount());
						yValues2.add(1, neirong.getData().getClassWorkCount());
						yValues2.add(2,
								neirong.getData().getTeacherEvaluateCount());

						String[] xLables = { "一周食谱", "热点资讯", "园区公告" };
						String[] xLables2 = { "精彩瞬间", "班级作业", "作业点评" };

						// Both charts are drawn in the theme colour, and each bar takes its name
						// from the label at the same index as its y value.
						barChartManager1.showBarChart(NeirongActivity.this, xValues,
								yValues1, getResources().getColor(R.color.theme),
								xLables);
						barChartManager2.showBarChart(NeirongActivity.this, xValues,
								yValues2, getResources().getColor(R.color.theme),
								xLables2);

					}

					@Override
					public void onReqFailed(String errorMsg) {
						DialogUtil.dismissDialog();
						// Clearing both charts on failure keeps an earlier month's bars from
						// standing under a newly chosen month label; the error message is then
						// shown as a toast.
						yuanzhang_barchart.clear();
						laoshi_barchart.clear();
						Toast.makeText(NeirongActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
					}
				});

	}

	@Override
	public void onBackPressed() {
		// Same reset as the back button's click handler, done before closing.
		APPUtil.selectPostion=0;
		finish();
		super.onBackPressed();
	}
}
