/*
 * Builds and shows Android dialogs: bottom sheets that rise from the screen edge (attendance
 * actions, share options, photo source, a 13-month picker), a centered confirm box, a delete sheet
 * and a horizontal progress dialog. The instance sheet methods share mDialog and mView, and the
 * first of them called builds the dialog. After that, any of them only re-shows that same dialog.
 * Their buttons go to this class's onClick, which dismisses the sheet and forwards the view to the
 * listener given to setOnClickListener. The static methods build a new dialog on each call and
 * wire their own dismiss-then-forward handlers. The context must be an Activity, because the
 * height and finishing checks cast it.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.tongjibaobiao.YuefenAdapter;
import com.bralevo.shop.mobile.classroom.widget.StringCallback;
import com.bralevo.shop.mobile.yd.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DialogHelper2 implements View.OnClickListener {

	/**
	 * Shared by every sheet method and null until one of them builds it. The progress methods
	 * never touch it.
	 */
	Dialog mDialog;
	Dialog mProgress;
	/**
	 * Set together with mDialog. When both are null, a sheet method builds the dialog; otherwise
	 * it only re-shows it.
	 */
	View mView;
	Context mContext;
	SelectWhichRoleListener mSelectWhichRoleListener;
	/**
	 * Receives each sheet click after onClick has dismissed the sheet. Callers tell the actions
	 * apart by the view's id.
	 */
	OnClickListener mOnClickListener;
	public interface SelectWhichRoleListener{
		void whichRole(int roleId);
	}

	/**
	 * The progress methods check the context for null, but the sheet methods inflate with it
	 * directly, so they need a non-null Activity.
	 */
	public DialogHelper2(Context context) {
		super();
		this.mContext = context;
	}
	
	/**
	 * Builds the progress dialog but does not show it. showProgress shows it and setProgress moves
	 * the bar. It has its own Dialog in mProgress and its own view, and leaves the shared mView
	 * that the sheet methods check untouched.
	 */
	public void intiProgressHorizontal(boolean cancel) {
		if (mContext != null) {
			// 定义dialog
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.down, null);
			// Kept in a field so setProgress can move the bar after the dialog is built.
			mProgressHorizontalBar = (ProgressBar) view.findViewById(R.id.download);
			mProgress = new Dialog(mContext,
					R.style.transparentFrameWindowStyle);
			LinearLayout.LayoutParams lps  = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			lps.gravity = Gravity.CENTER;
			mProgress.setContentView(view,lps);
			Window window = mProgress.getWindow();
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = 0;
			wl.width = LayoutParams.WRAP_CONTENT;
			wl.height = LayoutParams.WRAP_CONTENT;
			// Zero offsets with wrap-content size, together with the centered content gravity,
			// place this dialog in the middle rather than at the bottom edge.
			mProgress.onWindowAttributesChanged(wl);
			mProgress.setCanceledOnTouchOutside(cancel);
		}
	}
	int count = 0;

	/**
	 * Builds the publish, edit, delete and cancel sheet on the first call. Later calls only
	 * re-show mDialog, even if another sheet method built it.
	 */
	public void editAttendance() {
		if (mDialog == null && mView == null) {
			mView = LayoutInflater.from(mContext).inflate(
					R.layout.editattendancelayout, null);
			TextView tv_publish = (TextView) mView.findViewById(R.id.tv_publish);
			TextView tv_edit = (TextView) mView.findViewById(R.id.tv_edit);
			TextView tv_delete = (TextView) mView.findViewById(R.id.tv_delete);
			TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
			mDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			// Setting y to the full display height pushes the window to the bottom edge, and
			// MATCH_PARENT width makes the sheet span the screen. This cast is why the context
			// must be an Activity.
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
			wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			mDialog.onWindowAttributesChanged(wl);
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();

			// All four rows go to onClick, which dismisses the sheet and then forwards the view.
			tv_publish.setOnClickListener(this);
			tv_edit.setOnClickListener(this);
			tv_delete.setOnClickListener(this);
			tv_cancel.setOnClickListener(this);
		} else {
			mDialog.show();
		}
	}

	/**
	 * Returns null when the context is null. Otherwise it builds a new sheet on each call,
	 * independent of the instance fields. Both buttons dismiss it and then pass the clicked view
	 * to the same callback, so the caller must check the id to tell delete from cancel.
	 */
	public static Dialog deleteAttendance(Context mContext, final OnClickListener onClickListener) {
		Dialog mDialog = null;
		if (mContext != null) {
			View mView = LayoutInflater.from(mContext).inflate(
					R.layout.deleteattendancelayout, null);
			TextView tv_delete = (TextView) mView.findViewById(R.id.tv_delete);
			TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
			mDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
			wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			mDialog.onWindowAttributesChanged(wl);
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();

			// The local mDialog is reassigned, so the anonymous listeners capture this final copy
			// instead.
			final Dialog dialog = mDialog;
			tv_delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					if (onClickListener != null) {
						onClickListener.onClick(v);
					}
				}
			});

			tv_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
					if (onClickListener != null) {
						onClickListener.onClick(v);
					}

				}
			});
		}
		return mDialog;
	}

	/**
	 * Does nothing until intiProgressHorizontal has found the bar. The value is measured against
	 * the bar's max from the layout.
	 */
	public void setProgress(int progress) { 
		if (mProgressHorizontalBar != null) {
			mProgressHorizontalBar.setProgress(progress);
			
		}
	}

	/**
	 * Acts only on the progress dialog, not on the sheet in mDialog, and does the same as
	 * dismissProgressDialog.
	 */
	public void dismiss() {
		if (mContext != null) {
			// Skips dialog calls once the Activity is finishing, when its window is being torn
			// down.
			if (!((Activity) mContext).isFinishing()) {
				if (mProgress != null) {
					if (mProgress.isShowing()) {
						mProgress.dismiss();
					}
				}
			}
		}
	}

	/**
	 * Does nothing before intiProgressHorizontal has built mProgress.
	 */
	public void showProgress() {
		if (mContext != null) {
			if (!((Activity) mContext).isFinishing()) {
				if (mProgress != null) {
					mProgress.show();
				}
			}
		}
	}

	/**
	 * Reports only the progress dialog. A visible sheet does not count.
	 */
	public boolean isShowing() {
		if (mProgress != null) {
			return mProgress.isShowing();
		}
		return false;
	}

	public void dismissProgressDialog() {
		if (mContext != null) {
			if (!((Activity) mContext).isFinishing()) {
				if (mProgress != null) {
					if (mProgress.isShowing()) {
						mProgress.dismiss();
					}
				}
			}
		}
	}

	/**
	 * Same as the full overload with cancelable set to true.
	 */
	public static Dialog showComfirm(Context ctx, String title, String msg,
			String leftButton, String rightButton, OnClickListener onClickListener) {
		return showComfirm(ctx, title, msg, leftButton, rightButton, true, onClickListener);
	}
	/**
	 * Returns null for a null context. Each empty or null text hides its view, so an empty
	 * leftButton leaves a single button. Both buttons dismiss and then forward to the same
	 * listener, which can tell btn_1 from btn_2 by id.
	 */
	public static Dialog showComfirm(Context ctx, String title, String msg,
			String leftButton, String rightButton, boolean cancelable, final OnClickListener onClickListener) {
		Dialog dialog = null;
		if (ctx == null) {
			return dialog;
		}
		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_comfirm,
				null);
		// The title view is looked up through the support library's id rather than the app's own
		// R.
		TextView tv_title = (TextView) view.findViewById(android.support.v4.R.id.title);
		TextView tv_message = (TextView) view.findViewById(R.id.alert_message);
		Button button1 = (Button) view.findViewById(R.id.btn_1);
		Button button2 = (Button) view.findViewById(R.id.btn_2);
		if(!TextUtils.isEmpty(title)) {
			tv_title.setText(title);
		} else {
			tv_title.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(msg)) {
			tv_message.setText(msg);
		} else {
			tv_message.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(leftButton)) {
			button1.setText(leftButton);
		} else {
			button1.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(rightButton)) {
			button2.setText(rightButton);
		} else {
			button2.setVisibility(View.GONE);
		}
		
		dialog = new Dialog(ctx,
				R.style.transparentFrameWindowStyle);
		LinearLayout.LayoutParams lps  = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		lps.gravity = Gravity.CENTER;
		dialog.setContentView(view,lps);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = 0;
		wl.width = LayoutParams.WRAP_CONTENT;
		wl.height = LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		// 设置可以用“返回键”关闭dialog
		dialog.setCanceledOnTouchOutside(cancelable);
		// When cancelable is false, neither the back key nor an outside touch closes the dialog,
		// so only the buttons do.
		dialog.setCancelable(cancelable);
		dialog.show();
		final Dialog dialog1 = dialog;
		button1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog1.dismiss();
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
			}
		});
		return dialog;
	}
	
	/**
	 * A field rather than a local, so the re-show path of showHuoquFenxiang can still relabel it.
	 */
	Button button1 = null;
	/**
	 * stateText must not be null. A ziJiZiYuanBiaoZi of 1 shows button0 and hides button1 and
	 * button3, but only on the first build. On later calls, only the "查看" relabel of button1 is
	 * applied.
	 */
	public void showHuoquFenxiang(Integer ziJiZiYuanBiaoZi, String stateText) {
		if (mDialog == null && mView == null) {
			mView = LayoutInflater.from(mContext).inflate(
					R.layout.dialog_huoqufenxiang, null);
			Button button0 = (Button) mView.findViewById(R.id.button0);
			button1 = (Button) mView.findViewById(R.id.button1);
			Button button2 = (Button) mView.findViewById(R.id.button2);
			Button button3 = (Button) mView.findViewById(R.id.button3);
			Button button4 = (Button) mView.findViewById(R.id.button4);

			if (stateText.equals("查看")) {
				button1.setText("查看");
			}
			// The null check runs before unboxing, so a null flag skips the block instead of
			// throwing.
			if (ziJiZiYuanBiaoZi != null && ziJiZiYuanBiaoZi == 1) {
				button0.setVisibility(View.VISIBLE);
				button1.setVisibility(View.GONE);
				button3.setVisibility(View.GONE);
			}
			mDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
			wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			mDialog.onWindowAttributesChanged(wl);
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();

			button0.setOnClickListener(this);
			button1.setOnClickListener(this);
			button2.setOnClickListener(this);
			button3.setOnClickListener(this);
			button4.setOnClickListener(this);
		} else {
			if (stateText.equals("查看")) {
				// button1 is still null if another sheet method built the shared dialog, hence the
				// guard.
				if (button1 != null) {
					button1.setText("查看");
				}
			}
			mDialog.show();
		}
	}
	
	/**
	 * Offers taking a photo, choosing one from the album, or cancelling. It follows the same
	 * build-once, re-show-later rule as the other sheets.
	 */
	public void takePicture() {
		if (mDialog == null && mView == null) {
			mView = LayoutInflater.from(mContext).inflate(
					R.layout.takepicturelayout, null);
			TextView tv_take_pic = (TextView) mView.findViewById(R.id.tv_take_pic);
			TextView tv_select_pic_from_album = (TextView) mView.findViewById(R.id.tv_select_pic_from_album);
			TextView tv_cancel = (TextView) mView.findViewById(R.id.tv_cancel);
			mDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
			wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			mDialog.onWindowAttributesChanged(wl);
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();

			tv_take_pic.setOnClickListener(this);
			tv_select_pic_from_album.setOnClickListener(this);
			tv_cancel.setOnClickListener(this);
		} else {
			mDialog.show();
		}
	}
	
	/**
	 * before is a month offset from now, and a negative value goes back. Calendar carries the
	 * year, so -2 applied in January gives November of the year before, as "yyyy年MM月".
	 */
	private String getMonth(int before) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());// 设置为当前系统时间
		calendar.add(Calendar.MONTH, before);
		return simpleDateFormat.format(calendar.getTime());
	}
	
	public interface TextChangedListener{
		void onTextChanged(CharSequence s,int start,int before,int count, Dialog mDialog);
	}
	
	/**
	 * Shows the current month and the twelve before it. The chosen label goes to the callback, and
	 * the sheet closes.
	 */
	public void list(final StringCallback callback) {
		if (mDialog == null && mView == null) {
			mView = LayoutInflater.from(mContext).inflate(
					R.layout.list, null);
	    	ListView yuefen_lv = (ListView) mView.findViewById(R.id.yuefen_lv);
	    	final ArrayList<String> yuelist = new ArrayList<String>();
	    	// Index 0 is the current month and index 12 is the same month one year earlier, so the
	    	// list runs newest first.
	    	yuelist.add(getMonth(0));
	    	yuelist.add(getMonth(-1));
	    	yuelist.add(getMonth(-2));
	    	yuelist.add(getMonth(-3));
	    	yuelist.add(getMonth(-4));
	    	yuelist.add(getMonth(-5));
	    	yuelist.add(getMonth(-6));
	    	yuelist.add(getMonth(-7));
	    	yuelist.add(getMonth(-8));
	    	yuelist.add(getMonth(-9));
	    	yuelist.add(getMonth(-10));
	    	yuelist.add(getMonth(-11));
	    	yuelist.add(getMonth(-12));
	    	final YuefenAdapter adapter = new YuefenAdapter(mContext);
	    	yuefen_lv.setAdapter(adapter);
	    	adapter.setList(yuelist);
	    	yuefen_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
	    		public void onItemClick(AdapterView<?> adapterView, View view, int i, long cursorid) {
	    			// The selection is kept in the static APPUtil.selectPostion, so it outlives
	    			// this dialog, and the adapter highlights that row.
	    			APPUtil.selectPostion = i;
					adapter.setSelectPosition(APPUtil.selectPostion);
					callback.get(yuelist.get(i));
					// mDialog is assigned just below, before the dialog is shown, so it is set by
					// the time a row can be clicked.
					mDialog.dismiss();
	    		}
	    	});
			mDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
			mDialog.setContentView(mView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			Window window = mDialog.getWindow();
			window.setWindowAnimations(R.style.main_menu_animstyle);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = ((Activity) mContext).getWindowManager().getDefaultDisplay()
					.getHeight();
			wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			mDialog.onWindowAttributesChanged(wl);
			mDialog.setCanceledOnTouchOutside(true);
			mDialog.show();
		} else {
			mDialog.show();
		}
	}
	
	public static String fileName = "";
	
	public OnClickListener getOnClickListener() {
		return mOnClickListener;
	}

	public void setOnClickListener(OnClickListener mOnClickListener) {
		this.mOnClickListener = mOnClickListener;
	}

	public void setSelectWhichRoleListener(SelectWhichRoleListener mSelectWhichRoleListener) {
		this.mSelectWhichRoleListener = mSelectWhichRoleListener;
	}

	/**
	 * Only sheet views built after mDialog is assigned are wired here, so mDialog is non-null when
	 * this runs.
	 */
	@Override
	public void onClick(View v) {
		if (mDialog.isShowing()) {
			mDialog.dismiss();
		}
		if (mOnClickListener != null) {
			mOnClickListener.onClick(v);
		}
	}
	
	/**
	 * Separate from View.OnClickListener: callers implement this one to get clicks after the
	 * dialog is dismissed.
	 */
	public interface OnClickListener{
		void onClick(View v);
	}
	
	public interface OnReplayResultListener {
		void onEdittextResult(String result);
	}
	
	/**
	 * Null until intiProgressHorizontal has run with a non-null context.
	 */
	ProgressBar mProgressHorizontalBar;
}
