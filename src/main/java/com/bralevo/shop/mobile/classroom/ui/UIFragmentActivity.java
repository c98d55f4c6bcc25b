/*
 * Base FragmentActivity shared by screens. On create it stores itself as mContext, takes the
 * application singleton and registers a chat connection listener, which onDestroy removes.
 * onResume and onPause report page start and end to analytics under a name taken from toString,
 * and onResume also resets the chat notifier. It also offers helpers for toasts, hiding the
 * keyboard, navigation, the version name and a two-button confirm dialog kept in alertDialog.
 */
package com.bralevo.shop.mobile.classroom.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.controller.HXSDKHelper;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.widget.ICallBack;
import com.umeng.analytics.MobclickAgent;

public class UIFragmentActivity extends FragmentActivity {
	
	  protected static final String TAG = "UIFragmentActivity";
	public TextView title_textView;
	public Button left_button;
	public Button right_button;
	public RelativeLayout base_line_title;
	public Context mContext;
	public Button title_rightclose_btn;
	public ImageButton title_right_share_image;
	public ImageButton title_right_attention;

	
	public boolean isConflict = false;
	private boolean isCurrentAccountRemoved = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first because the toast helpers and creatDialog all read mContext.
		mContext = this;
		app = MyApplication.getInstance();
		//初始化环信
		initHuanxin();
	}
	/**
	 * 初始化环信
	 */
	private void initHuanxin(){
		if (getIntent().getBooleanExtra("conflict", false) && !isConflictDialogShow) {
		} else if (getIntent().getBooleanExtra("account_removed", false) && !isAccountRemovedDialogShow) {
		}
		// 注册一个监听连接状态的listener
		connectionListener = new MyConnectionListener();
		// Added once per created activity and removed in onDestroy, so the registration lives
		// exactly as long as the activity.
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		//开始初始化环信
		 EMChat.getInstance().setAppInited();
	}
	/**
	 * 收起键盘
	 */
	public void hideSoftInput(){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		if(imm!=null){
			// The window token comes from the focused view, so nothing is hidden when no view has
			// focus.
			View view = getCurrentFocus();
			if(view!=null){
				imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * 整个页面触摸事件,用于收键盘
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent receives only touches that no view consumed, so tapping empty
		// space closes the keyboard before default handling.
		APPUtil.hideSoftInput(this);
			return super.onTouchEvent(event);
	}

	/**
	 * Default page size for subclasses that load lists in pages.
	 */
	protected int pageSize = 10;
	protected void onPause() {
		super.onPause();
		// The page end is reported before the session pause, mirroring the start-then-resume order
		// in onResume.
		MobclickAgent.onPageEnd(getRunningActivityName());
		MobclickAgent.onPause(this);
	}

	protected void goNext(Class<?> clazz, Intent intent) {
		if (intent == null) {
			// A null intent is allowed; a caller's intent keeps its extras because setClass only
			// changes the target.
			intent = new Intent();
		}
		intent.setClass(this, clazz);
		startActivity(intent);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getRunningActivityName());
		MobclickAgent.onResume(this);
		// The notifier may be absent, so it is reset only when present.
		if (HXSDKHelper.getInstance().getNotifier() != null)
			HXSDKHelper.getInstance().getNotifier().reset();
	}

	@Override
	protected void onDestroy() {
		if (connectionListener != null) {
			EMChatManager.getInstance().removeConnectionListener(connectionListener);
			// Cleared so the removal runs only once.
			connectionListener = null;
		}
		super.onDestroy();
	}


	public void showToast(String text) {
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}
	
	
	public void course_detail_btn(String text){
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}
	public void showToast(int text) {
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}

	public void closeSoftKey() {
		// The decor view's token works even with no focused view; peekDecorView returns null
		// before the decor exists.
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	protected AlertDialog alertDialog;

	protected MyApplication app;


	private AlertDialog.Builder conflictBuilder;
	private AlertDialog.Builder accountRemovedBuilder;
	private boolean isConflictDialogShow;
	private boolean isAccountRemovedDialogShow;
	private MyConnectionListener connectionListener;

	/***
	 * 获取版本号
	 * 
	 * @return 当前应用的版本号
	 */
	public String getVersion() {
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
			return info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// If the package lookup fails, a localized fallback string is returned instead of the
			// version.
			return getString(R.string.can_not_find_version_name);
		}
	}

	/**
	 * 获取当前Activity名字
	 * @return String
	 */
	private String getRunningActivityName() {
		String contextString = this.toString();
		// Takes the text between the last dot and the "@", e.g. "com.x.ui.MainActivity@1a2b" gives
		// "MainActivity".
		return contextString.substring(contextString.lastIndexOf(".") + 1, contextString.indexOf("@"));
	}

	/**
	 *  普通跳转
	 */
	public <T> void startActivity(Class<T> class1) {
		Intent intent = new Intent(this, class1);
		startActivity(intent);
	}

	protected void creatDialog(String str, final ICallBack iCallBack) {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, 3);
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_friend, null);
		builder.setView(view);

		TextView dialog_del_friend_title = (TextView) view.findViewById(R.id.dialog_del_friend_title);
		TextView dialog_fbcg_cancel = (TextView) view.findViewById(R.id.dialog_del_friend_cancel);
		TextView dialog_fbcg_sure = (TextView) view.findViewById(R.id.dialog_del_friend_sure);

		dialog_del_friend_title.setText(str);
		dialog_fbcg_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// alertDialog is assigned by builder.show() at the end, before any click can
				// arrive.
				alertDialog.dismiss();
			}
		});

		dialog_fbcg_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the callback runs.
				alertDialog.dismiss();
				iCallBack.confirm();

			}
		});

		// A later creatDialog call overwrites this field, so buttons always dismiss the newest
		// dialog.
		alertDialog = builder.show();
	}




	/***********************
	 * 环信
	 *************************************/

	/**
	 * 连接监听listener
	 * 
	 */
	private class MyConnectionListener implements EMConnectionListener {

		@Override
		public void onConnected() {}

		@Override
		public void onDisconnected(final int error) {
			// Strings are read on the listener's thread before posting, and error is final so the
			// Runnable can read it.
			final String st1 = getResources().getString(R.string.Less_than_chat_server_connection);
			final String st2 = getResources().getString(R.string.the_current_network);
			runOnUiThread(new Runnable() {
				public void run() {
					if (error == -1023 || error != -1014) {
					}
				}
			});
		}
	}
}
