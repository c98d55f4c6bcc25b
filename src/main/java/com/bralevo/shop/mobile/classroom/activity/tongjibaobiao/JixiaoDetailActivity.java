/*
 * Shows one person's performance details for a month. onCreate reads the name, avatar URL, rank,
 * score, username and month from the launching intent. It displays the first four at once and
 * wires the title button to open JixiaoGuizeActivity. getData then requests the activity counts
 * for that username and month under the stored oid. The success handler writes five of those
 * counts into the counter views, each with a unit suffix.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.domain.JixiaoDetail;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 绩效值详情
 * 
 *
 */
public class JixiaoDetailActivity extends UIFragmentActivity {
	@BindView(R.id.title_right_btn)
	Button title_right_btn;
	@BindView(R.id.title_textView)
	TextView title_textView;
	private String name;
	private String touxiang;
	private int rank;
	private int jixiaozhi;
	@BindView(R.id.detail_touxiang)
	CircleImageView detail_touxiang;
	@BindView(R.id.detail_zhanghao)
	TextView detail_zhanghao;
	@BindView(R.id.detail_paihang)
	TextView detail_paihang;
	@BindView(R.id.detail_jixiaozhi)
	TextView detail_jixiaozhi;
	@BindView(R.id.detail_denglu)
	TextView detail_denglu;
	@BindView(R.id.detail_jcsj)
	TextView detail_jcsj;
	@BindView(R.id.detail_bjgg)
	TextView detail_bjgg;
	@BindView(R.id.detail_bjzy)
	TextView detail_bjzy;
	@BindView(R.id.detail_zydp)
	TextView detail_zydp;
	private String username;
	private String month;
	private SharedPreferences mSp;
	@BindView(R.id.left_button)
	Button left_button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jixiaodetail);
		ButterKnife.bind(this);
		name = getIntent().getStringExtra("name");
		touxiang = getIntent().getStringExtra("touxiang");
		// Missing int extras fall back to rank 1 and score 0; the string extras are null when
		// absent.
		rank = getIntent().getIntExtra("rank", 1);
		jixiaozhi = getIntent().getIntExtra("jixiaozhi", 0);
		username = getIntent().getStringExtra("username");
		month = getIntent().getStringExtra("month");
		mSp = getSharedPreferences("USER", Context.MODE_PRIVATE);
		title_textView.setText("绩效值详情");
		// The right title button is made visible and relabelled here, because this screen uses it
		// to open the rules page.
		title_right_btn.setVisibility(View.VISIBLE);
		title_right_btn.setText("绩效规则");
		title_right_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(JixiaoDetailActivity.this,
						JixiaoGuizeActivity.class));
			}
		});
		left_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		detail_zhanghao.setText(name);
		// The placeholder image shows until Picasso has loaded the avatar into the view.
		Picasso.with(this).load(touxiang).placeholder(R.drawable.icon_head_no_sign_in)
				.into(detail_touxiang);
		// Adding an empty string turns the int into its decimal text, since setText with a plain
		// int would be read as a resource id.
		detail_paihang.setText(rank + "");
		detail_jixiaozhi.setText(jixiaozhi + "");
		getData(month);
	}

	private void getData(String month) {
		DialogUtil.showProgressDialog(this);
		Map<String, Object> params = new HashMap<String, Object>();
		// The path is oid/user/username/date/month after the teacher_performance base, and month
		// is used exactly as the intent delivered it.
		OkhttpRequestManager.getInstance(this).requestAsyn(
				HttpUtil.teacher_performance + mSp.getString("oid", "")+ "/user/" + username + "/date/"
						+ month,
				OkhttpRequestManager.TYPE_GET, params, new ReqCallBack<String>() {

					@Override
					public void onReqSuccess(String result) {
						DialogUtil.dismissDialog();
						JixiaoDetail detail = GsonUtils.json2Bean(result,
								JixiaoDetail.class);
						// The login count gets the suffix 次, while the four content counts below
						// get 条.
						detail_denglu.setText(detail.getData().getLoginCount() + "次");
						detail_jcsj.setText(detail.getData().getTimeSceneCount() + "条");
						detail_bjgg.setText(detail.getData().getAnnouncementCount()
								+ "条");
						detail_bjzy.setText(detail.getData().getClassWorkCount() + "条");
						detail_zydp.setText(detail.getData().getTeacherEvaluateCount()
								+ "条");

					}

					@Override
					public void onReqFailed(String errorMsg) {
						// Failure only closes the dialog, so the counter views keep whatever text
						// they had.
						DialogUtil.dismissDialog();
					}
				});
	}

}
