/*
 * Shows one customer's details as swipeable pages, one page per entry in the server reply, with a
 * synchronised tab bar of titles. onCreate reads the customer id from the intent extra "id" and
 * calls getData. getData fetches the detail for that id and for the oid stored in the USER
 * preferences. On a non-empty reply it builds one title and one fragment per entry, wires the
 * pager and tab bar, and posts the first entry on the default EventBus.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.MyFragmentPagerAdapter;
import com.bralevo.shop.mobile.classroom.domain.Customerdetail;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.fragment.kehudetail.DetailFragment;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.widget.SyncHorizontalScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class KehuDetailActivity extends UIFragmentActivity implements
		View.OnClickListener {

	private SharedPreferences mSp;
	private ViewPager detail_vp;
	private String jiazhangId;
	private List<MainFragment> fragments;
	private MyFragmentPagerAdapter myFragmentPagerAdapter;
	private SyncHorizontalScrollView mSyncTablayout; // 连续对齐的导航栏
	private String[] titlesOne ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kehu_detail);
		APPUtil.back = true;
		TextView title_textView = (TextView) findViewById(R.id.title_textView);
		title_textView.setText("客户详情");
		Button left_button = (Button) findViewById(R.id.left_button);
		left_button.setOnClickListener(this);
		this.mSp = getSharedPreferences("USER", MODE_PRIVATE);
		// Used as the last path segment of the detail request.
		jiazhangId = getIntent().getStringExtra("id");
		detail_vp = (ViewPager) findViewById(R.id.detail_vp);
		mSyncTablayout = (SyncHorizontalScrollView) findViewById(R.id.sync_tablayout);
		fragments = new ArrayList<MainFragment>();

		getData();

	}

	private void getData() {
		DialogUtil.showProgressDialog(this);
		HttpUtil.get(HttpUtil.CENTER_TALRETIX
						+ "wdorganization/v1/customerdetail/"
						+ mSp.getString("oid", "") + "/" + jiazhangId,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject obj) {
						// The dialog is closed before parsing, so it goes away whether or not any
						// pages are built.
						DialogUtil.dismissDialog();
						Customerdetail customerdetail = GsonUtils.json2Bean(
								obj.toString(), Customerdetail.class);
						// With an empty list nothing is set up and the pager is left without an
						// adapter.
						if(customerdetail.getData().size()>0){
							titlesOne =new String[customerdetail.getData().size()];
							for (int i = 0; i < customerdetail.getData().size(); i++) {
							// Titles and fragments are added in the same loop, so tab i and page i
							// refer to the same entry; for example, three entries give three tabs
							// and three pages.
							titlesOne[i]	= customerdetail.getData().get(i).getAgentName();
								fragments.add(DetailFragment.newInstance( ));
							}

							myFragmentPagerAdapter = new MyFragmentPagerAdapter(
									getSupportFragmentManager(), fragments);
							detail_vp.setAdapter(myFragmentPagerAdapter);
							// ViewPager treats a limit below 1 as 1, so the page next to the
							// current one is still created.
							detail_vp.setOffscreenPageLimit(0);
							mSyncTablayout.setSomeParam(detail_vp,
									titlesOne,
									customerdetail, KehuDetailActivity.this);
							Customerdetail.DataBean dataBean = customerdetail.getData().get(0);
							// Posting the first entry hands the initially selected page's data to
							// whatever is subscribed to that type; the tab bar is given the full
							// reply above.
							EventBus.getDefault().post(dataBean);
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		}
	}
}
