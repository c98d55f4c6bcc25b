/*
 * Shows a web page passed in by intent inside a WebView and lets that page hand resource ids back
 * to native screens through a JavaScript bridge named koclashop. A bridge call either opens a
 * video or detail screen directly, or fetches the resource record with getData_kejian. That record
 * is kept in mListinfo, and broswer then opens a cached copy under Constant.filePath or starts a
 * background download. Packaged H5 resources (zip flag 1) are unpacked into a folder named after
 * the title and opened through the first index.html found there. mListinfo must be set before
 * broswer or the download callbacks run.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.Constant;
import com.bralevo.shop.mobile.classroom.communication_module.bean.DialogHelper;
import com.bralevo.shop.mobile.classroom.domain.MyResc;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnInfo;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnResult;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.FileUtil;
import com.bralevo.shop.mobile.classroom.utils.FileUtils;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.IntentHelper;
import com.bralevo.shop.mobile.classroom.utils.ListUtils;
import com.bralevo.shop.mobile.classroom.utils.MyResourceDetails_New;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import in.srain.cube.update.DownLoadListener;
import in.srain.cube.update.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 显示互站内广告的web界面
 */
public class Activity_ShowAdvertis extends UIFragmentActivity {

	private WebView webView;
	private String baseUrl;
	private TextView mTvCount;
	private int mCount;
	private boolean mIsFromAdd;
	private boolean mIsmsg;
	private ProgressBar progressBar;
	private static final int PROGRESS_SHOW = 0;
	private static final int PROGRESS_UPDATE_PROGRESS = 1;
	private static final int PROGRESS_HIDE = 2;
	private String url = "";
	private String mFilepath;
	/**
	 * Static, so the file paths collected by refreshFileList pile up across all instances of this
	 * activity.
	 */
	private static ArrayList filelist = new ArrayList<String>();
	/**
	 * Resource record from the latest getData_kejian reply; broswer and the download callbacks
	 * read its title and extension from here.
	 */
	private ResourceDetailfoJiaoAnInfo mListinfo;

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
	//webview下载资源专用
	boolean isH5ZipH5BiaoZhi = false;

	/**
	 * Every download started by download() is kept in this list, and each one runs on its own
	 * thread.
	 */
	private List<DownloadTask> mDownloadTask = new ArrayList<>();
	private boolean youKe = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_advertis2);

		initView();

	}


	@SuppressLint("JavascriptInterface")
	public void initView() {
		Button left_button = (Button) findViewById(R.id.left_button);
		final TextView title_textView = (TextView) findViewById(R.id.title_textView);
		left_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});
		webView = (WebView) this.findViewById(R.id.webView);
		progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
		Intent it = getIntent();
		// The url extra is loaded as given; the title extra is read below and shortened for the
		// title bar.
		baseUrl = it.getStringExtra("url");
		mIsFromAdd = getIntent().getBooleanExtra("isFromAdd", false);
		mCount = getIntent().getIntExtra("count", 0);
		String title = getIntent().getStringExtra("title");

		WebSettings webSettings = webView.getSettings();
		webSettings
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setJavaScriptEnabled(true);
		//使用页面的 viewport 设置，支持宽视图
		webSettings.setUseWideViewPort(true);
		//不显示内置的缩放控件
		webSettings.setDisplayZoomControls(false);
		//页面按屏幕宽度缩小显示
		webSettings.setLoadWithOverviewMode(true);
		//允许缩放
		webSettings.setSupportZoom(true);
		//启用或禁用 WebView 内置变焦
		webSettings.setBuiltInZoomControls(true);
		//设置webview的缓存机制
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new MyWebViewClient());

		// Page script reaches JavaScriptInterface as window.koclashop.
		webView.addJavascriptInterface(new JavaScriptInterface(), "koclashop");

		url = baseUrl;

		// All cookies and the cache are cleared before the first load, and with LOAD_NO_CACHE
		// above, each page is fetched fresh rather than reusing an earlier session.
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();
		webView.clearCache(true);

		webView.loadUrl(url);
		// Titles longer than ten characters are cut: a 12-character title shows its first 10
		// characters followed by "..".
		if(title.length()<=10){
			title_textView.setText(title);
		}else{
			title_textView.setText(title.substring(0,10)+"..");
		}
	}

	//如果是文档的话
	private void getData_kejian(String  chuliId) {
		// Posts the user id and the resource id; both reply paths dismiss the progress dialog
		// before doing anything else.
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		params.put("yongHuId", app.getTokenInfo().getData().getRuankoUserId());
		params.put("woDeZiYuanId", chuliId );
		HttpUtil.startHttp(this, HttpUtil.huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App, params,
				new HttpUtil.HttpCallBack() {
					@Override
					public void onOk(JSONObject json) {
						DialogUtil.dismissDialog();
						ResourceDetailfoJiaoAnResult resRet = GsonUtils.json2Bean(
								json.toString(), ResourceDetailfoJiaoAnResult.class);
						// Only code "1" is handled; with any other code, or an empty list, the
						// reply is dropped without a message.
						if (resRet.getCode().equals("1")) {
							if (ListUtils.isEmpty(resRet.getList())) {
								return;
							}
							if (ListUtils.isEmpty(resRet.getList())) {
								return;
							}
							mListinfo = resRet.getList().get(0);
							// The zip flag wins over a Baidu doc id, which wins over the image
							// test, and anything else goes to broswer. The file name is the title
							// plus "." plus the extension.
							if (mListinfo.getShiFouZipH5BiaoZhi() == 1) {
								isH5ZipH5BiaoZhi = true;
								broswer(mListinfo.getUrl(),mListinfo.getBiaoTi()+"."+mListinfo.getTuoZhanMing());
							} else if (!TextUtils.isEmpty(mListinfo.getBaiDuYunDocId())) {
								Intent intent = new Intent(Activity_ShowAdvertis.this, BaiDuDocShowActivity.class);
								intent.putExtra(BaiDuDocShowActivity.RESOURCEDETAILFOJIAOANINFO, mListinfo);
								startActivity(intent);
							} else {
								if (FileUtil.isImage(mListinfo.getUrl())) {
									if (!TextUtils.isEmpty(mListinfo.getUrl())) {
										ArrayList<String> imgsUrl = new ArrayList<>();
										imgsUrl.add(mListinfo.getUrl());
										Intent intent = new Intent(Activity_ShowAdvertis.this, ImagePagerActivity.class);
										intent.putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, imgsUrl);
										intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, 0);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(intent);
									}
								} else {
									broswer(mListinfo.getUrl(),mListinfo.getBiaoTi()+"."+mListinfo.getTuoZhanMing());
								}
							}
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();


					}
				});
	}

	/**
	 * Opens url as a local file named filename under Constant.filePath, and downloads it first
	 * when no copy exists yet.
	 */
	private void broswer(String url,String filename) {
		// A null extension turns the name into, say, "Lesson.null", so that suffix is replaced
		// with the extension read from the URL: for ".../a.pdf" the name becomes "Lesson.pdf".
		if (filename.endsWith("null")) {
			String fileExtenstion = MimeTypeMap.getFileExtensionFromUrl(url);
			filename = filename.substring(0, filename.length() - "null".length()) + fileExtenstion;
		}
		// Whether any app can open the file is decided from the record's extension, not from the
		// corrected name; when no app can, only a confirm dialog is shown.
		if (IntentHelper.isIntentAvailable(this, Intent.ACTION_VIEW, mListinfo.getTuoZhanMing())) {
			String filepath = Constant.filePath + "/" + filename;
			// The target file, and for packages also the unpack folder, must resolve inside
			// Constant.filePath; a title such as "../x" resolves outside, so the method stops here
			// with a failure toast.
			if (!isInsideFolder(Constant.filePath, filepath)
					|| (isH5ZipH5BiaoZhi && !isInsideFolder(Constant.filePath,
							Constant.filePath + "/" + mListinfo.getBiaoTi()))) {
				Toast.makeText(this, "打开失败", Toast.LENGTH_SHORT).show();
				return;
			}
			mFilepath = filepath;
			File f = new File(mFilepath);
			// An existing copy is reused: for a package, its already unpacked folder is searched;
			// any other file is handed to an external viewer.
			if (f.exists()) {
				if(isH5ZipH5BiaoZhi){
					String openZipOrRarPath = Constant.filePath + "/"+mListinfo.getBiaoTi();
					refreshFileList(openZipOrRarPath);
				}else{
					IntentHelper.openFile(this, new File(mFilepath));
				}
			} else {
				download(url, filename);
			}
		} else {
			String title = "";
			String msg = "没有可以打开该类型资源的应用！";

			String cancel = "取消";
			String ok = "确定";
			DialogHelper.showComfirm(this, title, msg, cancel, ok, null);
		}
	}
	/**
	 * Compares canonical paths, so ".." segments and links are resolved first. The separator added
	 * to base keeps "/files2/a" from matching base "/files". An IOException counts as outside.
	 */
	private static boolean isInsideFolder(String folder, String path) {
		try {
			String base = new File(folder).getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base += File.separator;
			}
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	/**
	 * Runs a DownloadTask on a new thread that writes to Constant.filePath/fileName; results
	 * arrive through the listener below.
	 */
	private void download(String url ,String fileName  ) {
		String filename = Constant.filePath + "/" + fileName;
		DownloadTask task = new DownloadTask(new DownLoadListener() {

			@Override
			public void onPercentUpdate(int percent) {
			}

			@Override
			public void onCancel() {
				// A cancelled download deletes the target file.
				FileUtils.deleteFile(filename);
			}

			@Override
			public void onDone(boolean canceled, int error) {
				if (mHandler != null) {
					mHandler.sendEmptyMessage(PROGRESS_HIDE);
					// Error 3 shows a failure toast and deletes the target file; 2 (bad link) and
					// 4 (no storage space) only show a message. Any other value counts as success.
					if (error == 3) {
						Toast.makeText(Activity_ShowAdvertis.this, "下载失败", Toast.LENGTH_LONG).show();
						FileUtils.deleteFile(filename);
					} else if (error == 2) {
						Toast.makeText(Activity_ShowAdvertis.this, "下载链接错误", Toast.LENGTH_LONG).show();
					} else if (error == 4) {
						Toast.makeText(Activity_ShowAdvertis.this, "存储空间不足", Toast.LENGTH_LONG).show();
					} else {
						// A package is unpacked into a folder named after the resource title; any
						// other file is opened directly. An IOException from ExtractFile shows a
						// failure toast.
						if(isH5ZipH5BiaoZhi){
							try {
								String openZipOrRarPath = Constant.filePath + "/"+mListinfo.getBiaoTi();
								ExtractFile ef = new ExtractFile(Activity_ShowAdvertis.this,filename , openZipOrRarPath);
								ef.exec();
							} catch (IOException e) {
								e.printStackTrace();
								Toast.makeText(Activity_ShowAdvertis.this, "打开失败", Toast.LENGTH_SHORT).show();
							}
						}else{
							IntentHelper.openFile(Activity_ShowAdvertis.this, new File(filename));
						}
					}
				}

			}
		}, url, filename);
		mDownloadTask.add(task);
		new Thread(task).start();
	}
	/**
	 * Walks strPath depth first, entering subdirectories in listFiles order and recording in
	 * filelist each file it meets. At the first plain file of a directory it stops that
	 * directory's loop: it opens that file if it is index.html, and otherwise searches the
	 * directory's subtree with findIndexFile. A folder that is missing or can't be read returns at
	 * once.
	 */
	public void refreshFileList(String strPath) {

		File dir = new File(strPath);
		File[] files = dir.listFiles();

		if (files == null ) return;
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				refreshFileList(files[i].getAbsolutePath());
			} else {
				File tempFile =files[i];
				String tempFilePath = files[i].getAbsolutePath().toLowerCase();
				filelist.add(files[i].getAbsolutePath());
				if(tempFile.getName().equals("index.html")){
					IntentHelper.openFile(this, new File(files[i].getAbsolutePath()));
					return;
				}else{
					File indexFile = findIndexFile(dir);
					if (indexFile != null) {
						IntentHelper.openFile(this, indexFile);
					} else {
						Toast.makeText(this, "打开失败", Toast.LENGTH_SHORT).show();
					}
					return;
				}

			}
		}
	}

	/**
	 * Depth-first search for the first file named exactly index.html (case-sensitive); returns
	 * null when there is none or the folder can't be listed.
	 */
	private static File findIndexFile(File dir) {
		File[] files = dir.listFiles();
		if (files == null) return null;
		for (File f : files) {
			if (f.isDirectory()) {
				File found = findIndexFile(f);
				if (found != null) return found;
			} else if (f.getName().equals("index.html")) {
				return f;
			}
		}
		return null;
	}
	/**
	 * 给H5网页的分享按钮增加点击监听
	 */
	private void addImageClickListner() {
		// 给 weiXin2 和 qqZone2 两个元素添加 onclick 函数，点击时调用本地的分享接口
		webView.loadUrl("javascript:(function(){   var obj = document.getElementById(\"weiXin2\");   obj.onclick = function()                  {                         window.androidlistner.shareToWeixin();                       return false;                  };    obj = document.getElementById(\"qqZone2\");   obj.onclick = function()                  {                         window.androidlistner.shareToQQZone();                       return false;                  }; })()");


	}

	@Override
	public void onBackPressed() {
		// Back first steps through the WebView history, and closes the screen only when there is
		// no history left.
		if(!webView.canGoBack()){
			finish();
		}else{
			webView.goBack();
		}
	}
	@SuppressLint("JavascriptInterface")
	class JavaScriptInterface {
		@JavascriptInterface
		public void backToApp(){
			finish();
		}

		@JavascriptInterface
		public void toWoDeZiYuan(String woDeZiYuanId ,String Type){

			// Type must be a decimal integer string, or Integer.valueOf throws
			// NumberFormatException. Type 2 opens the video screen, 1 and 7 fetch the record
			// through getData_kejian, and every other value opens the generic details screen.
			if(Integer.valueOf(Type)== 2){
				Intent intent1=new Intent(Activity_ShowAdvertis.this,Activity_ShowVideo.class);
				intent1.putExtra("woDeZiYuanId",woDeZiYuanId);
				// biaoti and title come from this activity's own intent, not from the page.
				intent1.putExtra("biaoti",getIntent().getStringExtra("biaoti"));
				intent1.putExtra("from",Activity_ShowVideo.SHIPING);
				startActivity(intent1);
			}else  if(Integer.valueOf(Type)== 1
					||Integer.valueOf(Type)== 7){
					getData_kejian(woDeZiYuanId);
			}else{
				Intent intent = new Intent(Activity_ShowAdvertis.this, MyResourceDetails_New.class);
				intent.putExtra("title", getIntent().getStringExtra("title"));
				MyResc myResc = new MyResc();
				myResc.setWoDeZiYuanId(woDeZiYuanId);
				intent.putExtra("type", Type);
				intent.putExtra("resourceId", woDeZiYuanId);
				intent.putExtra("myResces", myResc);
				intent.putExtra("position", getIntent().getIntExtra("position", 0));
				startActivity(intent);
			}

		}
	}



	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A tel: link opens a confirm dialog showing the number after the four-character
			// prefix, and confirming fires ACTION_CALL. Returning true keeps the WebView from
			// loading the link itself; returning false lets it load every other URL.
			if (url.startsWith("tel:")) {
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Activity_ShowAdvertis.this);
				builder.setTitle("提示");
				builder.setMessage(url.substring(4, url.length()));

				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse(url));
						startActivity(intent);
						dialog.dismiss();
					}
				});
				builder.show();
				return true;
			} else {
				return false;
			}
		}

		/**
		 * 页面要求重新提交表单时，直接重新提交
		 *
		 * @param view
		 * @param dontResend
		 * @param resend
		 */
		@Override
		public void onFormResubmission(WebView view, Message dontResend,
									   Message resend) {
			resend.sendToTarget();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Each navigation replaces the DOM, so the share handlers for weiXin2 and qqZone2 are
			// injected again after every page finishes.
			addImageClickListner();
			progressBar.setVisibility(View.GONE);
		}

	}

}
