/*
 * Fetches one exercise resource by its id and shows it: metadata goes into text views and tag
 * groups, the exercise body into a WebView as a generated HTML page, and read records into a grid.
 * newInstance stores the id in the arguments, onCreate reads it and caches pixel sizes, and
 * onCreateView inflates the layout, wires views in findViews and starts the request through
 * initView. After the page loads, injected script attaches click handlers that call
 * JavaScriptInterface, which opens a video screen or fetches an attachment through broswer,
 * download and open, all sharing mFilepath. An update banner refreshes the resource through
 * AsyModel, and a successful update reloads the data.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import co.lujun.androidtagview.TagContainerLayout;

import com.bralevo.shop.mobile.classroom.Constant;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.ActivityBrowseRecord;
import com.bralevo.shop.mobile.classroom.activity.Activity_ShowVideo;
import com.bralevo.shop.mobile.classroom.activity.AsyModel;
import com.bralevo.shop.mobile.classroom.activity.RegularUtil;
import com.bralevo.shop.mobile.classroom.adapter.MyGradViewAdapter;
import com.bralevo.shop.mobile.classroom.domain.HaoYouYiDuJiLuList;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnInfo;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnResult;
import com.bralevo.shop.mobile.classroom.utils.DateTimeFormatUtil;
import com.bralevo.shop.mobile.classroom.utils.DisplayUtil;
import com.bralevo.shop.mobile.classroom.utils.FileUtil;
import com.bralevo.shop.mobile.classroom.utils.HtmlTextUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.IntentHelper;
import com.bralevo.shop.mobile.classroom.utils.ListUtils;
import com.bralevo.shop.mobile.classroom.utils.URLHelper;
import com.bralevo.shop.mobile.classroom.utils.UpdateResListener;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import in.srain.cube.update.DownLoadListener;
import in.srain.cube.update.DownloadTask;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

import org.json.JSONObject;

/**
 * Implements UpdateResListener so AsyModel can report the result of an update started in
 * upDateResource back through updateSuccess and updateFail.
 */
public class ActivityShiTi_Fragment3_Native_UI extends Fragment implements View.OnClickListener ,UpdateResListener{

	/**
	 * Bundle key under which newInstance stores the resource id and onCreate reads it back into
	 * mZiYuanId.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	/**
	 * What codes posted to mHandler by broswer and the download listeners;
	 * PROGRESS_UPDATE_PROGRESS carries the percent in arg1.
	 */
	private static final int PROGRESS_SHOW = 0;
	private static final int PROGRESS_UPDATE_PROGRESS = 1;
	private static final int PROGRESS_HIDE = 2;

	private View view;
	private String mZiYuanId;
	Drawable drawableknowleup;
	Drawable drawableknowledown;

	private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();
	/**
	 * Pixel sizes read once in onCreate and spliced into the CSS that bindDataToView builds for
	 * the WebView page.
	 */
	private int text_height;
	private int textsize_mulu_title;
	private int textsize_mulu_beizhu;
	private int textsize_daan_jiexi;
	private int textsize_mulu_paddingBottom;
	private int textsize_mulu_paddingLeft;
	private int textsize_mulu_paddingRight;
	int width_mulu_beizhu_percent;
	private int textsize_mulu_paddingTop;
	int dividerHeight;

	/**
	 * True while the knowledge-point panel is expanded; onClick flips it and swaps the arrow
	 * drawable and panel visibility together.
	 */
	private boolean knowLedgeSwitch = false;

	GridView gradview1;
	TagGroup tag_group; //标签
	TagGroup tag_groups; // 知识点
	TagContainerLayout tag_group_; //标签
	TagContainerLayout tagcontainerLayout1; //知识点
	ProgressBar progressbar;
	String fengMian;

	WebView tv_shiTiNeiRong;
	ImageView iv_image;

	LinearLayout iv_jiaoan; // 资源附件
	TextView tv_title; // 标题
	TextView tv_time; // 时间
	TextView tv_xueduan; // 学段
	TextView tv_xueke; // 学科
	TextView tv_nianduan; // 年段
	TextView tv_leixing; // 类型
	TextView tv_laiyuan; // 来源
	TextView tv_liulanshu; // 浏览数
	TextView tv_readall;

	TextView tv_knowledge;
	LinearLayout ll_knowledge;

	TextView tv_neirong;

	RelativeLayout rl_title_image;
	LinearLayout ll_scan;
	/**
	 * Bound to the looper of the thread that constructs the fragment. onDestroyView sets it to
	 * null, and the download listeners check for null before posting, so late download callbacks
	 * do nothing once the view is gone.
	 */
	Handler mHandler = new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case PROGRESS_SHOW:
					break;

				case PROGRESS_HIDE:
					break;
				case PROGRESS_UPDATE_PROGRESS:
					break;
			}
		}
	};

	/**
	 * Written by broswer before a download starts; the download listeners open the path this field
	 * holds at the moment they finish, not the filename they were created with.
	 */
	private String mFilepath;
	MyGradViewAdapter haoYouYiDuJiLuAdapter;
	boolean fengMianLoadSucceed;
	/**
	 * While true, tapping tv_readall does not open the browse record screen.
	 */
	boolean error;
	private String mUrl;

	RelativeLayout rl_res_update;
	TextView tv_to_Update;
	private AsyModel asyModel;
	/**
	 * Market resource id taken from a response that asks for an update; upDateResource passes it
	 * to AsyModel together with mZiYuanId.
	 */
	private String shiChangZiYuanId;


	/**
	 * Passes the id through setArguments rather than a constructor, so the framework can restore
	 * it when it recreates the fragment with the empty constructor.
	 */
	public static ActivityShiTi_Fragment3_Native_UI newInstance(String ziYuanId) {
		ActivityShiTi_Fragment3_Native_UI fragment = new ActivityShiTi_Fragment3_Native_UI();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, ziYuanId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Returns the host activity, falling back to the parent fragment's activity when getActivity()
	 * is null, for example while this fragment is not attached directly.
	 */
	private Activity getActivity_() {
		Activity activity = getActivity();
		if (activity == null) {
			activity = getParentFragment().getActivity();
		}
		return activity;
	}

	/**
	 * The framework needs a public no-argument constructor to re-create the fragment; state
	 * arrives through the arguments instead.
	 */
	public ActivityShiTi_Fragment3_Native_UI() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments mZiYuanId stays null and is sent to the server as is by getDateShiti.
		if (getArguments() != null) {
			mZiYuanId = getArguments().getString(ARG_PARAM1);
		}


		// getDimensionPixelOffset truncates to whole pixels, while getDimensionPixelSize rounds
		// and yields at least one pixel for a non-zero size.
		text_height = getResources().getDimensionPixelOffset(R.dimen.text_height);
		textsize_mulu_title = getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_title);
		textsize_mulu_beizhu = getResources().getDimensionPixelSize(R.dimen.textsize_mulu_beizhu);
		textsize_daan_jiexi = getResources().getDimensionPixelSize(R.dimen.textsize_daan_jiexi);
		textsize_mulu_paddingBottom = getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_paddingBottom);
		textsize_mulu_paddingLeft = getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_paddingLeft);
		textsize_mulu_paddingRight = getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_paddingRight);
		textsize_mulu_paddingTop = getResources().getDimensionPixelOffset(R.dimen.textsize_mulu_paddingTop);
		dividerHeight = getResources().getDimensionPixelOffset(R.dimen.dividerHeight);

		// Text width as a percent of the screen width. With a 1080-pixel screen and both paddings
		// at 40 pixels: (1080 - 40 - 40) * 100 / 1080 = 92.59, cast to 92.
		int width = DisplayUtil.getScreenMetrics(getActivity_()).x;
		width_mulu_beizhu_percent = (int) ((width - getResources().getDimension(R.dimen.textsize_mulu_beizhu_paddingRight) - getResources()
				.getDimension(R.dimen.textsize_mulu_beizhu_paddingLeft)) * 100f / width);

	}

	View mHeader;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// mHeader and view point to the same root; findViews looks up all children through
		// mHeader.
		mHeader = view = View.inflate(getActivity_(),
				R.layout.fragment_activity_shiti_fragment3_native_ui, null);
		// onDestroyView sets the handler to null, so a view rebuilt later, for instance from the
		// back stack, needs a fresh handler before download callbacks can use it.
		if (mHandler == null) {
			mHandler = new Handler(Looper.myLooper());
		}


		// findViews must come first: initView starts the request whose callback writes into the
		// views found there.
		findViews();
		initView();
		// Resets the placeholder image after findViews has already set it.
		iv_image.setImageResource(R.drawable.bg_resource);
		return view;
	}

	@Override
	public void onDestroyView() {
		// Destroying the WebView frees its page, and clearing and nulling mHandler drops queued
		// progress messages and makes the download listeners return early.
		super.onDestroyView();
		if (tv_shiTiNeiRong != null) {
			// destroy WebView
			tv_shiTiNeiRong.removeAllViews();
			tv_shiTiNeiRong.destroy();
		}
		mHandler.removeCallbacksAndMessages(null);
		mHandler = null;
	}

	/**
	 * Looks up the views, attaches click listeners, and configures the WebView, its JavaScript
	 * bridge and its clients before any content is loaded.
	 */
	private void findViews() {

		rl_title_image = (RelativeLayout) mHeader.findViewById(R.id.rl_title_image);

		iv_jiaoan = (LinearLayout) mHeader.findViewById(R.id.ll_jiaoan);

		// The attachment area stays hidden; attachments are reached through the "source" elements
		// inside the WebView page.
		iv_jiaoan.setVisibility(View.GONE);
		tv_readall = (TextView) mHeader.findViewById(R.id.tv_readall);
		tv_readall.setOnClickListener(this);

		tv_title = (TextView) mHeader.findViewById(R.id.tv_title);
		tv_time = (TextView) mHeader.findViewById(R.id.tv_time);
		tv_xueduan = (TextView) mHeader.findViewById(R.id.tv_xueduan);
		tv_xueke = (TextView) mHeader.findViewById(R.id.tv_xueke);
		tv_nianduan = (TextView) mHeader.findViewById(R.id.tv_nianduan);
		tv_leixing = (TextView) mHeader.findViewById(R.id.tv_leixing);
		tv_laiyuan = (TextView) mHeader.findViewById(R.id.tv_laiyuan);
		tv_liulanshu = (TextView) mHeader.findViewById(R.id.tv_liulanshu);
		tv_neirong = (TextView) mHeader.findViewById(R.id.tv_neirong);
		iv_image = (ImageView) mHeader.findViewById(R.id.iv_image);
		iv_image.setOnClickListener(this);

		tag_group = (TagGroup) mHeader.findViewById(R.id.tag_group);
		tag_group_ = (TagContainerLayout) mHeader.findViewById(R.id.tag_group_);

		tagcontainerLayout1 = (TagContainerLayout) mHeader.findViewById(R.id.tagcontainerLayout1);
		gradview1 = (GridView) mHeader.findViewById(R.id.gradview1);
		tv_shiTiNeiRong = (WebView) mHeader.findViewById(R.id.tv_shiTiNeiRong);
		progressbar = (ProgressBar) mHeader.findViewById(R.id.progressbar);

		iv_logo = (ImageView) mHeader.findViewById(R.id.iv_logo);
		iv_type = (ImageView) mHeader.findViewById(R.id.iv_type);

		tv_knowledge = (TextView) mHeader.findViewById(R.id.tv_knowledge);
		tag_groups = (TagGroup) mHeader.findViewById(R.id.tag_groups);
		ll_knowledge = (LinearLayout) mHeader.findViewById(R.id.ll_knowledge);
		tv_knowledge.setOnClickListener(this);


		ll_scan = (LinearLayout) mHeader.findViewById(R.id.ll_scan);

		rl_res_update = (RelativeLayout) mHeader.findViewById(R.id.rl_res_update);
		tv_to_Update = (TextView) mHeader.findViewById(R.id.tv_to_Update);

		tv_to_Update.setOnClickListener(this);

		iv_image.setImageResource(R.drawable.bg_resource);

		// webView settings
		WebSettings settings = tv_shiTiNeiRong.getSettings();
		// 适应内容大小
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		// With the wide viewport off, the page lays out at the WebView's own width, matching the
		// width=device-width viewport in the generated header.
		settings.setUseWideViewPort(false);
		settings.setUseWideViewPort(false);
		settings.setLoadWithOverviewMode(true);

		// Plugin state is set only from API 8 up, where the setting exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			settings.setPluginState(WebSettings.PluginState.ON);
		}


		tv_shiTiNeiRong.setVerticalScrollBarEnabled(false);
		tv_shiTiNeiRong.setHorizontalScrollBarEnabled(false); // 滚动条水平不显示
		// Fixing text zoom at 100 percent keeps page text at the CSS pixel sizes built in
		// bindDataToView instead of scaling it with the system font setting.
		int	fontSize = 100;
		settings.setTextZoom(fontSize);

		tv_shiTiNeiRong.setInitialScale(100);
		// From API 11 the zoom controls are turned off through the settings; on older versions the
		// controller is reached through reflection, and any failure is printed and ignored.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			settings.setBuiltInZoomControls(false);
			settings.setDisplayZoomControls(false);
		} else {
			try {
				Class<?> webview = Class.forName("android.webkit.WebView");
				Method method = webview
						.getMethod("getZoomButtonsController");
				ZoomButtonsController zoom_controll = (ZoomButtonsController) method
						.invoke(tv_shiTiNeiRong);
				zoom_controll.setZoomInEnabled(false);
				zoom_controll.setZoomOutEnabled(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// JavaScript is needed for the page's scripts, for MathJax and for the click handlers that
		// addImageClickListner injects; those handlers call the bridge registered next as
		// window.androidlistner.
		settings.setJavaScriptEnabled(true);

		// 监听js调用androidlistner
		tv_shiTiNeiRong.addJavascriptInterface(new JavaScriptInterface(), "androidlistner");

		// 创建myWebViewClient对象，设置WebViewClient
		MyWebViewClient webviewClient = new MyWebViewClient();
		// The client sends links out of the view and injects the click handlers once a page has
		// finished loading.
		tv_shiTiNeiRong.setWebViewClient(webviewClient);
		tv_shiTiNeiRong.setWebChromeClient(new WebChromeClient());

		// Compound drawables need explicit bounds to be drawn; the up arrow marks the collapsed
		// knowledge panel and the down arrow the expanded one.
		drawableknowleup = getActivity_().getResources().getDrawable(R.drawable.icon_arrowupgreen);
		drawableknowleup.setBounds(0, 0, 20, 20);//第一0是距左边距离，第二0是距上边距离，20，20分别是长宽
		drawableknowledown = getActivity_().getResources().getDrawable(R.drawable.icon_arrowdowngreen);
		drawableknowledown.setBounds(0, 0, 20, 20);//第一0是距左边距离，第二0是距上边距离，20，20分别是长宽
		tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);
		// The description view and the title image start hidden; bindDataToView still fills the
		// description.
		tv_neirong.setVisibility(View.GONE);
		rl_title_image.setVisibility(View.GONE);

	}

	ImageView iv_logo;
	ImageView iv_type;

	@Override
	public void onClick(View v) {
		// Tapping tv_knowledge toggles the panel, tv_readall opens the browse records for this
		// resource under the "ResId" extra, and tv_to_Update starts an update.
		switch (v.getId()) {
			case R.id.tv_knowledge:
				if(!knowLedgeSwitch){
					knowLedgeSwitch = true;
					tv_knowledge.setCompoundDrawables(null, null, drawableknowledown, null);
					ll_knowledge.setVisibility(View.VISIBLE);
				}else{
					knowLedgeSwitch = false;
					tv_knowledge.setCompoundDrawables(null, null, drawableknowleup, null);
					ll_knowledge.setVisibility(View.GONE);
				}
				break;

			case R.id.tv_readall:
				if(!error)
					startActivity(new Intent(getActivity_(), ActivityBrowseRecord.class).putExtra("ResId", mZiYuanId));
				break;
			case R.id.tv_to_Update:
				upDateResource();
				break;
		}
	}

	private void initView() {
		getDateShiti();
	}

	/**
	 * Posts the user id and resource id. On success the JSON is parsed with Gson; a code other
	 * than "1" or an empty list returns without touching any view. onFail does nothing, so the
	 * screen keeps whatever it showed before.
	 */
	private void getDateShiti() {
		RequestParams params = new RequestParams();
		params.put("yongHuId", MyApplication.getInstance().getTokenInfo().getData().getYongHuId());
		params.put("woDeZiYuanId", mZiYuanId);
		String url = HttpUtil.huoQuWoDeShiTiZiYuanXiangQing;
		HttpUtil.startHttp(getActivity(), url, params, new HttpUtil.HttpCallBack() {
			@Override
			public void onOk(JSONObject obj) {
				final ResourceDetailfoJiaoAnResult resRet = GsonUtils.json2Bean(
						obj.toString(),
						ResourceDetailfoJiaoAnResult.class);

				if (!resRet.getCode().equals("1")
						|| ListUtils.isEmpty(resRet.getList())) {
					return;
				}
				if (resRet.getShiFouXuYaoGengXin() != null) {//1 需要 0 不需要
					// Only the value "1" stores the market id and shows the banner; a null or
					// other value leaves the banner as it was.
					if (resRet.getShiFouXuYaoGengXin().equals("1")) {
						shiChangZiYuanId = resRet.getShiChangZiYuanId();
						rl_res_update.setVisibility(View.VISIBLE);
					}
				}

				bindDataToView(resRet);
				// Clearing before addAll keeps a reload after an update from doubling the records;
				// a new adapter is set on each load.
				haoYouYiDuJiLuList.clear();
				haoYouYiDuJiLuList.addAll(resRet.getHaoYouYiDuJiLuList());
				haoYouYiDuJiLuAdapter = new MyGradViewAdapter(haoYouYiDuJiLuList, getActivity_());
				gradview1.setAdapter(haoYouYiDuJiLuAdapter);

			}

			@Override
			public void onFail() {
			}
		});

	}

	/**
	 * 更新资源
	 */
	private void upDateResource() {
		// The AsyModel is created on first use and reused by later taps; the progress bar is shown
		// before the request so it covers the whole update.
		if(asyModel == null){
			asyModel = new AsyModel();
		}

	initProgressDialog();

	asyModel.gengXinWoDeZiYuan(getActivity(), mZiYuanId , shiChangZiYuanId, this);
}

	/**
	 * 显示进度条
	 */
	private void initProgressDialog() {

	progressbar.setVisibility(View.VISIBLE);
	}
	/**
	 * 更新资源成功
	 */
	@Override
	public void updateSuccess(String success) {
		// The progress bar shown by upDateResource is not hidden here; the reload ends in a new
		// page, and onPageFinished hides it.
		rl_res_update.setVisibility(View.GONE);
		getDateShiti();
	}


	/**
	 * 更新资源失败
	 */
	@Override
	public void updateFail(String fail) {
		// On failure nothing reloads, so the progress bar is hidden here and the banner stays
		// visible for another try.
		progressbar.setVisibility(View.GONE);
		Toast.makeText(getActivity(),
				getResources().getString(R.string.update_error),
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Only the first entry of the result list is shown; an empty list leaves all views unchanged.
	 */
	private void bindDataToView(final ResourceDetailfoJiaoAnResult result) {
		if (ListUtils.isEmpty(result.getList())) {
			return;
		}
		final ResourceDetailfoJiaoAnInfo listinfo = result.getList()
				.get(0);


		// Knowledge points arrive as one comma-separated string, so "a,b" becomes the tags ["a",
		// "b"] in both tag views; the toggle appears only when the string is non-empty.
		if(!TextUtils.isEmpty(listinfo.getZhiShiDianMingChengs())){
			tv_knowledge.setVisibility(View.VISIBLE);
			tag_groups.setTags(listinfo.getZhiShiDianMingChengs().split(","));
			tagcontainerLayout1.setTags(listinfo.getZhiShiDianMingChengs().split(","));
		}

		fengMian = URLHelper.encodedURL(listinfo.getZiYuanTuPian());

		if (!TextUtils.isEmpty(listinfo.getBiaoTi())) {
			tv_title.setText(Html.fromHtml(listinfo.getBiaoTi()));
		} else {
			tv_title.setText("");
		}
		tv_time.setText(DateTimeFormatUtil.getDefault(listinfo
				.getChuangJianShiJian()));


		tv_laiyuan.setText("来源 : " + listinfo.getZiYuanLaiYuan());
		if (listinfo.getZiYuanLaiYuan().equals("获取") || listinfo.getZiYuanLaiYuan().equals("市场")) {
			tv_laiyuan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listinfo.getShiFouXiaJia() == 0 && result.getShiChangZiYuanId() == null) {
						return;
					}

				}
			});
		}
		// Shows viewed count over sent count, so 5 viewed of 20 sent gives "阅读:5/20"; a null count
		// is concatenated as "null".
		tv_liulanshu.setText("阅读:" + listinfo.getLiuLanRenShu() + "/" + listinfo.getFaSongRenShu());// 浏览数

		// The scan row is hidden only when the sent count is exactly 0; a null count leaves it
		// visible.
		if (listinfo.getFaSongRenShu() != null) {
			if (listinfo.getFaSongRenShu() == 0) {
				ll_scan.setVisibility(View.GONE);
			}
		}



		// A new image cache for each bind, so images in the description are not shared between
		// loads.
		HashMap<String, Drawable> mImageCache = new HashMap<String, Drawable>();
		if (!TextUtils.isEmpty(listinfo.getMiaoShu())) {
			HtmlTextUtil.fromHtml(tv_neirong, listinfo.getMiaoShu(), getActivity_(), mImageCache);
		} else {
			tv_neirong.setText("");
		}


		// The CSS uses the pixel sizes cached in onCreate; with text_height at 40 the first rule
		// reads ".shiti *{line-height:40px;".
		String css = "   .shiti *{line-height:"+text_height+"px;" +
				"       background-color:#FFFFFF;" +
				"       font-size:"+ textsize_mulu_title + "px;" +
				"   }" +
				"    .col-lg-offset-1 {" +
				"       margin-left: 0;" +
				"    }" +
				"        .col-lg-1{" +
				"       margin: 0px auto;" +
				"       padding-left: 0;" +
				"   }" +
				"   .col-lg-11 {" +
				"        width: 100%;" +
				"        font-size: "+textsize_mulu_beizhu +"px;" +
				"        margin: 10px auto;" +
				"        padding-left: 0;" +
				"   }" +
				"   span.label-default{" +
				"       margin-bottom: 15px;" +
				"       font-size:"+textsize_daan_jiexi+"px;" +
				"   }" +
				"   div.well {" +
				"       width: 100%;" +
				"       font-size: "+textsize_mulu_beizhu +"px;;" +
				"        margin:auto;" +
				"    }" +
				"   div.well{" +
				"       background:inherit;" +
				"   }" +
				"    .content div{" +
				"       font-size: "+textsize_mulu_beizhu +"px;" +
				"    }" +
				"   .well div{" +
				"       font-size: "+textsize_mulu_beizhu +"px;" +
				"    }" +
				"   td {" +
				"      font-size: "+textsize_mulu_beizhu +"px;" +
				"            margin:auto;" +
				"          padding:"+textsize_mulu_paddingLeft+"px;" +
				"   }" +
				"   p {" +
				"      font-size: "+textsize_mulu_title+"px;" +
				"         }" +
				"   div.col-lg-1{" +
				"       margin-top: 14px;" +
				"   }" +
				"   div.col-xs-1{" +
				"       font-size:"+textsize_mulu_title+"px;" +
				"       padding-top:10px;" +
				"       padding-bottom:10px;" +
				"    }" +
				"    div.col-xs-11{" +
				"       font-size:"+textsize_mulu_title+"px;" +
				"       padding-top:10px;" +
				"       padding-bottom:10px;" +
				"    }" +
				"    .row{" +
				"       padding-left:"+textsize_mulu_paddingLeft+"px;" +
				"       padding-right:"+textsize_mulu_paddingRight+"px;" +
				"       width: 100%;" +
				"   }";

		// Stylesheets and jQuery with Bootstrap come from HttpUtil.BaseUrl_BK, and MathJax is
		// configured to treat text between $ and $, or between \( and \), as inline math.
		String header = "<head>" +
				"  <title>试题详情</title>" +
				"  <meta charset=\"utf-8\"/>" +
				"  <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\"/>" +
				"  <meta name=\"viewport\" content=\"target-densitydpi=device-dpi, width=device-width, " +
				"initial-scale=1, user-scalable=no, minimum-scale=1.0, maximum-scale=1.0\"/>" +
				"  <meta content=\"telephone=no\" name=\"format-detection\" />" +
				"  <!-- Latest compiled and minified CSS -->" +
				"  <link rel=\"stylesheet\" href=\"" + HttpUtil.BaseUrl_BK + "css/bootstrap.css\"/>" +
				"  <!-- Optional theme -->" +
				"  <link rel=\"stylesheet\" href=\"" + HttpUtil.BaseUrl_BK + "css/bootstrap-theme.css\"/>" +
				"  <link href=\"" + HttpUtil.BaseUrl_BK + "css/examPaperStyle.css\" rel=\"stylesheet\"/>" +
				"  <!-- Latest compiled and minified JavaScript -->" +
				"  <script src=\"" + HttpUtil.BaseUrl_BK + "js/jquery-1.10.2.min.js\"></script>" +
				"  <script src=\"" + HttpUtil.BaseUrl_BK + "js/bootstrap-3.0.0.min.js\"></script>" +
				"  <script src=\"https://cdn.mathjax.org/mathjax/latest/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +
				"  <script type=\"text/x-mathjax-config\">" +
				"    MathJax.Hub.Config({" +
				"      tex2jax: {inlineMath: [['$','$'], ['\\\\(','\\\\)']]}" +
				"    });" +
				"  </script>" +
				"  <style type=\"text/css\">"+css+"  </style>" +
				"</head>";

		// The exercise HTML is passed through RegularUtil.filterTextWhenFontsizeSmall2 with the
		// small text size and wrapped in the div that the .shiti rules style; the body's top
		// margin is dividerHeight.
		StringBuffer buffer = new StringBuffer();
		buffer.append(header)
				.append("<body style=\"background-color:#E5E5E5; width:100%;  padding:0px;  " +
						"margin:" + dividerHeight + "px 0px auto; word-break:break-all;\">")
				.append("<div class=\"shiti\">")
				.append(RegularUtil.filterTextWhenFontsizeSmall2(listinfo.getShiTiNeiRong(), textsize_mulu_beizhu))
				.append("</div>");
		buffer.append("</body>");

		// loadData reads the string like a URL, so % and # are escaped first. The % pass must come
		// first: "50%" becomes "50%25" and "#fff" becomes "%23fff", while doing # first would turn
		// the new "%23" into "%2523".
		tv_shiTiNeiRong.loadData(
				buffer.toString().replace("%", "%25").replace("#", "%23"),
				"text/html; charset=UTF-8", null);

		// Label names are copied into an array of the list's size and set on both tag views; an
		// empty list sets an empty array.
		String[] tags = new String[listinfo.getSuoShuBiaoQianList().size()];
		for(int i=0;i<listinfo.getSuoShuBiaoQianList().size();i++){
			tags[i] = listinfo.getSuoShuBiaoQianList().get(i).getBiaoQianMingCheng();
		}
		tag_group.setTags(tags);
		tag_group_.setTags(tags);


	}


		/**
		 * Injected after each page load, since it needs the DOM. An image whose class is not
		 * exactly "video" passes its src, its index among non-video images and the comma-joined
		 * list of their srcs; for images [a, video, b], b gets index 2 - 1 = 1 and the list is
		 * "a,b,". Elements with class "source" pass their attributes to onBroswer, and each
		 * handler returns false to cancel the default action.
		 */
		private void addImageClickListner() {
			// 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
			tv_shiTiNeiRong.loadUrl("javascript:("
					+ "function(){"
					+ "   var objs = document.getElementsByTagName(\"img\");"
					+ "   var imgurl='';"
					+ "    var video_button_count='';"
					+ "    for(var i=0;i<objs.length;i++)"
					+ "   {"
					+ "       clazz_ = objs[i].getAttribute(\"class\");"
					+ "       console.log(\"class=\"+clazz_);"
					+ "        isvideo = (clazz_ === \"video\");"
					+ "        console.log(\"(clazz_=== video)-->\" + isvideo );"
					+ "       if(!isvideo){"
					+ "           console.log(\"src-->\" + objs[i].src );"
					+ "           imgurl+=objs[i].src+',';"
					+ "           objs[i].onclick = function(url,position,allurls)"
					+ "                           {"
					+ "                                 return function()"
					+ "                                      {"
					+ "                                            window.androidlistner.openImage(url,position,imgurl);"
					+ "                                            return false;"
					+ "                                      };"
					+ "                           }(objs[i].src,i-video_button_count);"
					+ "        }"
					+ "       else{"
					+ "           video_button_count ++;"
					+ "        }"
					+ "   }"
					+ "   objs = document.getElementsByClassName(\"source\");"
					+ "    for(var i=0;i<objs.length;i++)"
					+ "   {"
					+ "        resourceurl = objs[i].getAttribute(\"resourceurl\") ;"
					+ "        name = objs[i].getAttribute(\"name\") ;"
					+ "        type = objs[i].getAttribute(\"type\") ;"
					+ "        resourceid = objs[i].getAttribute(\"resourceid\") ;"
					+ "        objs[i].onclick= function (resourceurl,name,type,resourceid)"
					+ "                       {"
					+ "                          return function()"
					+ "                                 {"
					+ "                                      window.androidlistner.onBroswer(resourceurl,name,type,resourceid);"
					+ "                                      return false;"
					+ "                                 };"
					+ "                       }(resourceurl,name,type,resourceid);"
					+ "   }"
					+ "})()");
	}

	class JavaScriptInterface {
		@JavascriptInterface
		public void openImage(String img, int position, String allUlrs) {

		}

		@JavascriptInterface
		public void onBroswer(final String url, final String name, String type, final String id) {
			// Integer.valueOf throws NumberFormatException when the type attribute is missing or
			// not numeric. Type 2 opens the video screen with the id; any other type downloads or
			// opens the url.
			final int type_ = Integer.valueOf(type);
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					if(type_ != 2) {
						mUrl = url;
						broswer(mUrl);
					}else {
						Intent intent = new Intent(getActivity_(), Activity_ShowVideo.class);
						intent.putExtra("xueXiDanMuLuFuJianId", id);
						intent.putExtra("from", 0);
						startActivity(intent);
					}
				}
			});

		}
	}

	/**
	 * Saves into Constant.filePath under the given name. When the task finishes, the listener
	 * hides progress, shows a toast for an error, URL or space failure code, and otherwise opens
	 * mFilepath.
	 */
	private void download(String url, String fileName) {

		String filename = Constant.filePath + "/" + fileName;

		DownLoadListener listener = new DownLoadListener() {
			@Override
			public void onCancel() {
			}

			@Override
			public void onDone(boolean canceled , int resultCode) {
				if( null == mHandler )
					return;

				mHandler.sendEmptyMessage(PROGRESS_HIDE);

				if(resultCode == DownloadTask.RESULT_DOWNLOAD_ERROR){
					Toast.makeText(ActivityShiTi_Fragment3_Native_UI.this.getActivity_(), "下载失败", Toast.LENGTH_LONG).show();
				}else if(resultCode == DownloadTask.RESULT_URL_ERROR){
					Toast.makeText(ActivityShiTi_Fragment3_Native_UI.this.getActivity_(), "下载链接错误", Toast.LENGTH_LONG).show();
				}else if(resultCode == DownloadTask.RESULT_NO_ENOUGH_SPACE){
					Toast.makeText(ActivityShiTi_Fragment3_Native_UI.this.getActivity_(),"存储空间不足", Toast.LENGTH_LONG).show();
				}else{
					open(mFilepath);
				}
			}

			@Override
			public void onPercentUpdate(int percent) {
				if (null == mHandler)
					return;

				mHandler.sendMessage(mHandler.obtainMessage(
						PROGRESS_UPDATE_PROGRESS, percent, 0));
			}
		};

		DownloadTask task = new DownloadTask(listener, url, filename);

		new Handler().post(task);
	}

	/**
	 * Same flow as the overload above, but the file name is taken from the url by
	 * FileUtil.getFileName.
	 */
	private void download(String url) {

		String filename = Constant.filePath + "/" + FileUtil.getFileName(url);

		DownLoadListener listener = new DownLoadListener() {
			@Override
			public void onCancel() {
			}

			@Override
			public void onDone(boolean canceled , int resultCode) {
				if( null == mHandler )
					return;

				mHandler.sendEmptyMessage(PROGRESS_HIDE);
				if(resultCode == DownloadTask.RESULT_DOWNLOAD_ERROR){
					Toast.makeText(ActivityShiTi_Fragment3_Native_UI.this.getActivity_(), "下载失败", Toast.LENGTH_LONG).show();
				}else if(resultCode == DownloadTask.RESULT_URL_ERROR){
					Toast.makeText(ActivityShiTi_Fragment3_Native_UI.this.getActivity_(), "下载链接错误", Toast.LENGTH_LONG).show();
				}else if(resultCode == DownloadTask.RESULT_NO_ENOUGH_SPACE){
					Toast.makeText(ActivityShiTi_Fragment3_Native_UI.this.getActivity_(),"存储空间不足", Toast.LENGTH_LONG).show();
				}else
					open(mFilepath);
			}

			@Override
			public void onPercentUpdate(int percent) {
				if (null == mHandler)
					return;

				mHandler.sendMessage(mHandler.obtainMessage(
						PROGRESS_UPDATE_PROGRESS, percent, 0));
			}
		};

		DownloadTask task = new DownloadTask(listener, url, filename);

		new Handler().post(task);
	}

	/**
	 * A file already under Constant.filePath with the same name is opened without downloading, so
	 * two urls with the same file name share one local copy.
	 */
	private void broswer(String url, String filename) {

		// 拼接文件的下载目录获到完整路径
		mFilepath  = Constant.filePath + "/" + filename;

		// 判断文件是否存在
		File f = new File(mFilepath);
		if (f.exists()) {
			// 通过本地软件直接进行读取内容
			open(mFilepath);
		} else {
			// 通知显示进度
			mHandler.sendEmptyMessage(PROGRESS_SHOW);
			// 开始进行下载
			download(url, filename);
		}
	}

	/**
	 * The file name comes from the url; an existing local file is opened at once, otherwise
	 * progress is signalled and the download starts.
	 */
	private void broswer(String url) {

		// 截取url中的文件名 并拼接文件的下载目录获到完整路径
		mFilepath  = Constant.filePath + "/" + FileUtil.getFileName(url);

		// 判断文件是否存在
		File f = new File(mFilepath);
		if (f.exists()) {
			// 通过本地软件直接进行读取内容
			open(mFilepath);
		} else {
			// 通知显示进度
			mHandler.sendEmptyMessage(PROGRESS_SHOW);
			// 开始进行下载
			download(url);
		}
	}

	/**
	 * Hands the file to IntentHelper.openFile with the activity from getActivity_.
	 */
	private void open(String tempPath) {
		IntentHelper.openFile(getActivity_(), new File(tempPath));
	}

	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i("test", "=========" + url);
			// A link opens in the browser, outside this view, which carries the app's interface.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return true;
		}

		@Override
		public void onFormResubmission(WebView view, Message dontResend, Message resend) {
			super.onFormResubmission(view, dontResend, resend);
			// Resends a form POST without asking the user.
			resend.sendToTarget();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			// Relayout and redraw let the view resize to the loaded content before the progress
			// bar is hidden and the click handlers are attached.
			view.requestLayout();
			view.invalidate();

			super.onPageFinished(view, url);

			// 隐藏进度条
			progressbar.setVisibility(View.GONE);
			addImageClickListner();

		}
	}


}
