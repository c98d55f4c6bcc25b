/*
 * Plays one video whose address is fetched from the server. The from extra picks the request:
 * XUE_XI_DAN looks up a study-sheet attachment by xueXiDanMuLuFuJianId, and SHIPING (the default)
 * looks up a user resource by woDeZiYuanId. Both requests take the first segment of the first URL
 * entry of the first item and pass it to the RealPlayer, which stays hidden until a reply arrives.
 * Pause and resume are passed on to the player, and for task launches the entry and exit times are
 * recorded.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.domain.FujianShiPinInfo;
import com.bralevo.shop.mobile.classroom.domain.FujianShiPinResultInfo;
import com.bralevo.shop.mobile.classroom.domain.MyVideo;
import com.bralevo.shop.mobile.classroom.domain.ShowResource;
import com.bralevo.shop.mobile.classroom.domain.VideoUrl;
import com.bralevo.shop.mobile.classroom.ijkplayer.RealPlayer;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.widget.CustomProgressDialog;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONObject;

/**
 * 根据传入的资源id获取视频地址并播放
 */
public class Activity_ShowVideo extends AppCompatActivity {
	private String biaoti;

	public static final int XUE_XI_DAN = 0;// 学习单中的附件视频
	public static final int SHIPING = 1;// 我的资源中视频
	private String xueXiDanMuLuFuJianId;
	private String woDeZiYuanId;
	/**
	 * Stays -1 only when there is no intent, and then neither request runs.
	 */
	private int from = -1;
	private RealPlayer mPlayer;
	private CustomProgressDialog mPd;
	private static final String TAG = Activity_ShowVideo.class.getSimpleName();
	private boolean isTask = false;// 是否是任务传递过来的任务
	private long exitTime;
	private long comeTime;
	private long playDuration;
	private long toTalDuration;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_show_video);

		initView();
	}

	public void initView() {
		initParams();
		mPlayer = (RealPlayer) findViewById(R.id.video);
		// Kept hidden until a reply supplies a URL.
		mPlayer.setVisibility(View.INVISIBLE);

		if (from == XUE_XI_DAN) {
			getData();

		} else if (from == SHIPING) {
			getDate();
		}

		if (isTask) {
			comeTime = System.currentTimeMillis();// 进入界面的时间戳
		}

	}



	private void initParams() {
		Intent intent = getIntent();
		if (intent != null) {
			biaoti = intent.getStringExtra("biaoti");
			// A missing from extra means SHIPING, so the my-resource request is the default.
			from = intent.getIntExtra("from", SHIPING);
			isTask = intent.getBooleanExtra("isTask", false);
			woDeZiYuanId = getIntent().getStringExtra("woDeZiYuanId");
			xueXiDanMuLuFuJianId = getIntent().getStringExtra(
					"xueXiDanMuLuFuJianId");
		}
	}

	private void getData() {
		showProgressDialog("正在加载...");
		RequestParams params = new RequestParams();
		params.put("xueXiDanMuLuFuJianId", xueXiDanMuLuFuJianId);
		HttpUtil.startHttp(this, HttpUtil.huoQuXueXiDanMuLuFuJianXiangQing,
				params, new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject json) {
						FujianShiPinResultInfo showResource = GsonUtils.json2Bean(
								json.toString(), FujianShiPinResultInfo.class);

						// Any code other than "1" shows the server's message and closes the
						// screen.
						if (TextUtils.equals(showResource.getCode(), "1")) {
							if (showResource.getList().isEmpty()) {
								disMissDialog();
								Toast.makeText(Activity_ShowVideo.this, "获取资源失败",
										Toast.LENGTH_SHORT).show();
								finish();
								return;
							}
							String url;
							FujianShiPinInfo fujianShiPinInfo = showResource.getList()
									.get(0);// 视频对象
							List<MyVideo> video = fujianShiPinInfo.getUrl();// 视频地址列表
							// An empty item list, URL list or segment list each ends with a
							// failure toast and finish().
							if (video.isEmpty() || video.get(0).getSegment().isEmpty()) {
								disMissDialog();
								Toast.makeText(Activity_ShowVideo.this, "获取资源失败",
										Toast.LENGTH_SHORT).show();
								finish();
								return;
							}
							MyVideo myVideo = video.get(0);// 视频地址
							List<VideoUrl> videoUrls = myVideo.getSegment();// 各个片段的视频资源
							url = videoUrls.get(0).getUrl();// 视频地址
							playMeida(url);
							mPlayer.setVisibility(View.VISIBLE);
						} else {
							Toast.makeText(Activity_ShowVideo.this,
									showResource.getMessage(), Toast.LENGTH_SHORT)
									.show();
							finish();
						}

						// This also runs after finish(); disMissDialog ignores a dialog that is
						// not showing.
						disMissDialog();
					}

					@Override
					public void onFail() {
						disMissDialog();
						finish();
					}

				});
	}

	private void getDate() {
		showProgressDialog("正在加载...");
		RequestParams params = new RequestParams();
		// Reads the user id from the application's token info.
		params.put("yongHuId",
				MyApplication.getInstance().getTokenInfo().getData()
						.getRuankoUserId());
		params.put("woDeZiYuanId", woDeZiYuanId);
		HttpUtil.startHttp(this, HttpUtil.getMyVideo, params,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject json) {
						ShowResource showResource = GsonUtils.json2Bean(
								json.toString(), ShowResource.class);
						String code = showResource.getCode();

						if (code.equals("1")) {
							if (showResource.getList().isEmpty()) {
								disMissDialog();
								Toast.makeText(Activity_ShowVideo.this, "获取资源失败",
										Toast.LENGTH_SHORT).show();
								finish();
								return;
							}
							String url = "http://abc";// 如果列表为空，url也为空，传入错误的url
							ShowResource.ListBean listBean = showResource.getList()
									.get(0);// 视频对象

							List<ShowResource.ListBean.UrlBean> urlBeen = listBean
									.getUrl();// 视频地址列表

							// Unlike getData, missing entries here don't close the screen: url
							// keeps its initial value and is still passed to playMeida.
							if (listBean.getUrl() != null && !urlBeen.isEmpty()
									&& !urlBeen.get(0).getSegment().isEmpty()) {
								if (urlBeen.get(0).getSegment().get(0).getUrl() != null)
									url = urlBeen.get(0).getSegment().get(0).getUrl();// 视频地址
							}
							playMeida(url);
							mPlayer.setVisibility(View.VISIBLE);
						} else {
							Toast.makeText(Activity_ShowVideo.this,
									showResource.getMessage(), Toast.LENGTH_SHORT)
									.show();
							finish();
						}

						disMissDialog();
					}

					@Override
					public void onFail() {
						finish();
						disMissDialog();
					}

				});
	}

	public void showProgressDialog(String msg) {
		// The dialog is created once and reused, so later calls only change its message.
		if (mPd == null) {
			mPd = CustomProgressDialog.createDialog(this);
		}
		mPd.setMessage(msg);
		mPd.setCanceledOnTouchOutside(false);
		mPd.show();

	}

	public void disMissDialog() {
		if (null != mPd && mPd.isShowing()) {
			mPd.dismiss();
		}
	}

	public void playMeida(String url) {
        // A null or empty URL is ignored and the player is not set up.
        if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, "")) {
			mPlayer.setRealUp(url, true, "", this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mPlayer.onVideoPause();
		// For task launches, exitTime and comeTime from initView mark when the user entered and
		// left the screen.
		if (isTask) {
			exitTime = System.currentTimeMillis();// 退出界面的时间戳
			
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mPlayer.onVideoResume();
	}

}
