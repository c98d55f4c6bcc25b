/*
 * Shows a paged performance ranking for one month and lets the user pick another month. onCreate
 * binds the views, fills the month label with the current month and calls getData. getData
 * requests one page of 10 items for the stored oid and the chosen month. The shared fields pageNo
 * and month steer each request: load-more raises pageNo, and picking a month resets it to 1. The
 * response handler then uses pageNo to decide whether to replace the adapter's list or append to
 * it.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.shop.mobile.classroom.adapter.JixiaoAdapter;
import com.bralevo.shop.mobile.classroom.domain.Jixiao;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogHelper2;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.classroom.widget.StringCallback;
import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 绩效排行
 * 
 *
 */
public class JixiaoActivity extends UIFragmentActivity {
	@BindView(R.id.jixiao_xlv)
	XListView jixiao_xlv;
	private JixiaoAdapter adapter;
	/**
	 * One-based page number sent in the request path; only the value 1 makes a response replace
	 * the list instead of extending it.
	 */
	private int pageNo = 1;
	@BindView(R.id.xuanzeyuefen_ll)
	LinearLayout xuanzeyuefen_ll;
	@BindView(R.id.xuanzeyuefen_tv)
	TextView xuanzeyuefen_tv;
	@BindView(R.id.title_textView)
	TextView title_textView;
	@BindView(R.id.left_button)
	Button left_button;
	private SharedPreferences mSp;
	/**
	 * Month in the hyphenated form the request path uses. It is converted from the label text by
	 * turning 年 into a hyphen and dropping 月, so a label YYYY年MM月 becomes YYYY-MM.
	 */
	private String month;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jixiao);
		ButterKnife.bind(this);
		mSp = getSharedPreferences("USER", Context.MODE_PRIVATE);
		title_textView.setText("绩效排行");
		adapter = new JixiaoAdapter(this);

		jixiao_xlv.setAdapter(adapter);
		// Pull-to-refresh is off, which is why onRefresh is empty; load-more stays off until a
		// response brings a full page.
		jixiao_xlv.setPullRefreshEnable(false);
		jixiao_xlv.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				pageNo++;
				getData(month);
			}
		});
		left_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reset to 0 before closing, as onBackPressed also does.
				APPUtil.selectPostion = 0;
				finish();
			}
		});
		xuanzeyuefen_tv.setText(getMonth());
		xuanzeyuefen_ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				DialogHelper2 helper2 = new DialogHelper2(JixiaoActivity.this);
				helper2.list(new StringCallback() {
					
					@Override
					public void get(String content) {
						xuanzeyuefen_tv.setText(content);
						month=content.replace("年", "-").replace("月", "");
						// Going back to page 1 makes the next response replace the list rather
						// than append to the previous month's rows.
						pageNo = 1;
						getData(month);
					}
				});
			}
		});
		month = getMonth().replace("年", "-").replace("月", "");
		getData(month);
	}

	private String getMonth() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");// 设置日期格式
		return sdf.format(new Date());

	}

	private void getData(String month) {
		DialogUtil.showProgressDialog(this);
		Map<String, Object> params = new HashMap<String, Object>();
		// The path ends with pageNo and the page size 10, for example .../date/YYYY-MM/2/10 for
		// the second page.
		OkhttpRequestManager.getInstance(this).requestAsyn(
				HttpUtil.performance + mSp.getString("oid", "") + "/date/" + month + "/" + pageNo + "/" + 10,
				OkhttpRequestManager.TYPE_GET, params, new ReqCallBack<String>() {

					@Override
					public void onReqSuccess(String result) {
						DialogUtil.dismissDialog();
						Jixiao jixiao = GsonUtils.json2Bean(result,
								Jixiao.class);
						// Load-more is turned on only when a response holds a full page of 10 items.
						if (jixiao.getData().size() >= 10) {
							jixiao_xlv.setPullLoadEnable(true);
						} else {
							jixiao_xlv.setPullLoadEnable(false);
						}
						// A later page is appended. This passes the field month rather than the
						// getData parameter. Both hold the same value here.
						if (pageNo > 1) {
							adapter.addList(jixiao.getData());
							jixiao_xlv.stopLoadMore();
						} else {
							adapter.setList(jixiao.getData(),JixiaoActivity.this.month);
						}

					}

					@Override
					public void onReqFailed(String errorMsg) {
						// On failure only the progress dialog is closed, and the list keeps what
						// it already showed.
						DialogUtil.dismissDialog();
					}
				});

	}
	@Override
	public void onBackPressed() {
		APPUtil.selectPostion=0;
		finish();
		super.onBackPressed();
	}
}
