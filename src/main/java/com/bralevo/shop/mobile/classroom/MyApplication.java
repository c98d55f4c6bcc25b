/*
 * Application object that sets up the SDKs the app depends on in onCreate, keeps the logged-in
 * user's session data in memory, and offers shared helpers for HTTP posts, screen size and closing
 * screens. The constructor publishes the instance through static fields. onCreate creates the
 * xUtils client that both doPost methods use, so those must not be called before onCreate has run.
 * Activity lifecycle callbacks keep openScreens in step with created and destroyed activities, and
 * exit() finishes them. Screen size and keTangId live in static fields backed by SharedPreferences
 * and reload from there when the static is empty.
 */
package com.bralevo.shop.mobile.classroom;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.bralevo.shop.mobile.classroom.communication_module.bean.User;
import com.bralevo.shop.mobile.classroom.domain.Address;
import com.bralevo.shop.mobile.classroom.domain.Avatar;
import com.bralevo.shop.mobile.classroom.domain.Id;
import com.bralevo.shop.mobile.classroom.domain.LoginBean;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;
import com.bralevo.shop.mobile.classroom.utils.CommonUtils;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.bralevo.shop.mobile.classroom.utils.SharedPreferencesUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.ToastCommom;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends MultiDexApplication {
	/** 当前用户username */
	public static String currentUserNick = "";

	public static int caozuoType;
	/**
	 * Set in the constructor, so static callers such as doPost's network check can use it once the
	 * application object exists.
	 */
	public static Context applicationContext;
	private static MyApplication instance;
	// login user name
	public final String PREF_USERNAME = "username";

	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
	public static String keTangId;

	//判断头像是否更改过
	public static boolean flag_changeheadImage = true;
	public static boolean flag_changeheadImage_inMeFragment = true;

	public AsyncHttpClient asyncHttpClient = null;
	public LoginBean mLoginBean;
	private LoginTokenInfo mTokenInfo;
	private Address my_address = null;
	public static boolean message_state_switch = true;
	public static boolean HuanXinLoginOk = false;
	public static String versionName  = "";
	public static Integer versionCode = 0;
	public static String quDaoId = "";
	public int caoZuoLeiXing = -1;
	private Id myId = null;
	private String code;   //密码验证码
	private Avatar my_avatar = null; //头像
	private BDLocation location = null; //定位信息
	/**
	 * setMyLocation copies these from each location it is given.
	 */
	public double Latitude, Longitude; //定位的纬度、经度
	private boolean isConflict = false;
	private boolean isCurrentAccountRemoved = false;
	public static int width = 0;
	public static int height = 0;
	private static float screenDensity;
	public static ToastCommom toastCommom;
	public List<String> historyList = new ArrayList<String>();// 搜索历史
	public List<String> shichangHistoryList = new ArrayList<String>();// 试听搜索历史
	public MyApplication() {

		// Assigned in the constructor rather than in onCreate, so the static handles exist before
		// any SDK set up in onCreate runs.
		applicationContext = this;
		instance = this;

		asyncHttpClient = new AsyncHttpClient();
		// The timeout is in milliseconds, so 60000 is 60 seconds.
		asyncHttpClient.setTimeout(60000);
	}
	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	protected void attachBaseContext(Context base) {

		super.attachBaseContext(base);

		// Runs after super.attachBaseContext so the secondary dex files are loaded before any
		// class from them is used.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {

		super.onCreate();
		QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
			@Override
			public void onCoreInitFinished() {

			}

			@Override
			public void onViewInitFinished(boolean b) {

				Log.e("@@", "加载内核是否成功:" + b);
			}
		});
		SDKInitializer.initialize(getApplicationContext());

		toastCommom = ToastCommom.createToastConfig();//土司
		EMChat.getInstance().setAutoLogin(true);//如果获取到的登录信息不为空，则自动登陆

		hxSDKHelper.onInit(applicationContext);


		CrashReport.initCrashReport(instance, "YOUR_BUGLY_APP_ID", false);

		//开启调试模式
		EMChat.getInstance().setDebugMode(true);
		//http初始化和配置
		http = new HttpUtils();
		// 设置超时时间
		http.configTimeout(60000);
		// Reads the notification switch; with no stored value it defaults to true.
		SharedPreferences sharedPreferences = getSharedPreferences("msgWarningState", Activity.MODE_PRIVATE);
		message_state_switch = sharedPreferences.getBoolean("messageState", true);
		// 拿到应用的渠道名称
		PackageInfo info = null;
		ApplicationInfo appInfo = null;
		try {
			// GET_META_DATA is needed here, otherwise appInfo.metaData would be null at the
			// channel lookup below.
			appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		versionName = info.versionName;
		versionCode = info.versionCode;

		// The channel id comes from the manifest meta-data key UMENG_CHANNEL.
		quDaoId = appInfo.metaData.getString("UMENG_CHANNEL");
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				// Pairs with the remove in onActivityDestroyed, so openScreens holds only
				// activities that have been created and not yet destroyed.
				openScreens.add(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				openScreens.remove(activity);
			}
		});
	}


	public void setTokenInfo(LoginTokenInfo tokenInfo) {

		this.mTokenInfo = tokenInfo;
	}

	public LoginTokenInfo getTokenInfo() {

		return mTokenInfo;
	}

	public String getKeTangId() {

		// Falls back to the keTangId preference when the static field is null or empty. If the
		// stored value is also empty, every call reads the preference again.
		if (TextUtils.isEmpty(keTangId)) {
			keTangId = SharedPreferencesUtils.getString(getApplicationContext(), "keTangId", "");
			return keTangId;
		} else {
			return keTangId;
		}
	}

	public void setKeTangId(String mKeTangId) {

		// Only updates the static field; the preference that getKeTangId reads is not written
		// here.
		keTangId = mKeTangId;
	}
	public LoginBean getLoginBean() {

		return mLoginBean;
	}

	public void setLoginBean(LoginBean mLoginBean) {

		this.mLoginBean = mLoginBean;
	}


	public String loginBeanStr;

	public String getLoginBeanStr() {

		return loginBeanStr;
	}

	public void setLoginBeanStr(String mLoginBean) {

		this.loginBeanStr = mLoginBean;
	}

	public Map<String, User> getContactList() {

		return hxSDKHelper.getContactList();
	}

	public void setContactList(Map<String, User> contactList) {

		hxSDKHelper.setContactList(contactList);
	}


	public  String getUserName() {

		return hxSDKHelper.getHXId();
	}

	public  String getPassword() {

		return hxSDKHelper.getPassword();
	}

	public  Id getId() {

		return myId;
	}

	public  void setId(Id id) {

		myId = id;
	}
	public Address getAddress() {
		return my_address;
	}

	public void setAddress(Address add) {
		my_address = add;
	}

	public BDLocation getMyLocation(){

		return location;
	}

	public void setMyLocation(BDLocation location){
		this.location = location;
		// location must be non-null, since its coordinates are read right away.
		Latitude = location.getLatitude();
		Longitude = location.getLongitude();
	}


	public  void setUserName(String username) {

		hxSDKHelper.setHXId(username);
	}

	public  void setPassword(String pwd) {

		hxSDKHelper.setPassword(pwd);
	}

	public  void logout(EMCallBack emCallBack) {

		hxSDKHelper.logout(emCallBack);
	}
	public String getCode() {
		return code;
	}
	public void setCode(String myCode) {
		this.code = myCode;
	}
	public Avatar getAvatar() {
		return my_avatar;
	}
	public void setAvatar(Avatar ava) {
		my_avatar = ava;
	}
	/** The app's screens that are open, which exit() closes. */
	private final List<Activity> openScreens = new ArrayList<>();

	public void exit() {
		// Iterates over a copy so that removals made by onActivityDestroyed cannot change the list
		// while it is being walked.
		for (Activity screen : new ArrayList<>(openScreens)) {
			screen.finish();
		}
	}


	public HttpUtils http;

	/** 使用xutils进行post联网获取数据 */
	public void doPost(String url, RequestParams params, RequestCallBack<String> callBack) {

		// Passes the callback straight to xUtils, without the network check, toasts or JSON check
		// of the other overload.
		http.send(HttpRequest.HttpMethod.POST, url, params, callBack);
	}

	/**自定义回调*/
	public interface httpCallBack {
		/**
		 * error is null when the failure comes from having no network or from a body that is not a
		 * JSON object.
		 */
		void onFailure(HttpException error, String msg);

		void onSuccess(ResponseInfo<String> response);
	}

	/** 使用xutils进行post联网获取数据 */
	public void doPost(String url, RequestParams params, final httpCallBack callBack) {
		// With no network, the caller's onFailure runs at once with a null error and an empty
		// message, and no request is sent.
		if (!CommonUtils.isNetWorkConnected(applicationContext)) {
			toastCommom.ToastShow(applicationContext, "当前网络不可用", R.drawable.without_net);
			callBack.onFailure(null, "");
			return;
		}

		http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				LogUtils.i(msg);

				toastCommom.ToastShow(applicationContext, "服务器开小差了，请稍后", R.drawable.service_out);

				callBack.onFailure(error, msg);
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				// A null response calls neither callback method.
				if(response != null){
					String jsonStr = response.result;
					JSONObject object = null;
					try {
						// This parse only checks that the body is a JSON object. For example,
						// "{\"code\":0}" reaches onSuccess, while "[1,2]" throws here and goes to
						// onFailure with the raw text as msg.
						object = new JSONObject(jsonStr);
					} catch (JSONException e) {
						e.printStackTrace();
						String s = "json解析失败 error msg:" + e.getMessage();
						LogUtils.i(s);
						callBack.onFailure(null,jsonStr);
						return;
					}
					object.optString("code");
					// The caller receives the raw response, not the parsed object.
					callBack.onSuccess(response);
				}
			}
		});
	}

	/**
	 * 退出登录,清空数据
	 */
	public void outLoginUser() {
		// 清空缓存数据：
		SharedPreferences sharedPreferences = getSharedPreferences(
				"loginInfo", MODE_PRIVATE);
		// Removes only the password key and leaves the other loginInfo entries; commit writes
		// synchronously.
		sharedPreferences.edit().remove("password").commit();

	}

	// 初始化屏幕宽度的数值
	public static void initScreen(Activity mActivity) {
		DisplayMetrics metric = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		width = metric.widthPixels; // 屏幕宽度（像素）
		height = metric.heightPixels; // 屏幕高度（像素）
		screenDensity = metric.density;// 屏幕密度（0.75 / 1.0 / 1.5）
		// Storing the size lets getWidth and getHeight recover it after the static fields reset,
		// for example in a new process.
		SharedPreferencesUtils.putInt(mActivity,"screenW", width);
		SharedPreferencesUtils.putInt(mActivity,"screenH", height);
	}

	public int getWidth() {
		// 0 means the width was not measured in this process, so the stored value is used. The
		// result is still 0 if initScreen has never run.
		if (width == 0) {
			width = SharedPreferencesUtils.getInt(applicationContext,"screenW", 0);
		}
		return width;
	}


	public int getHeight() {
		// Uses the same fallback as getWidth, with the screenH key.
		if (height==0){
			height =SharedPreferencesUtils.getInt(applicationContext,"screenH", 0);
		}
		return height;
	}

	public boolean getConflict() {

		return isConflict;
	}

	public boolean getCurrentAccountRemoved() {

		return isCurrentAccountRemoved;
	}
}
