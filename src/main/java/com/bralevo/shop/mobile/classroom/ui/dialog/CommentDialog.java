/*
 * Builds and shows a bottom-anchored dialog with a text field and a send button, and hands the
 * trimmed text to the caller's listener on each tap. commentDialog builds its own plain Dialog
 * rather than an instance of this class.
 */
package com.bralevo.shop.mobile.classroom.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bralevo.shop.mobile.yd.R;

public class CommentDialog extends Dialog {
	
	public CommentDialog(Context context) {
		super(context);
	}
	
	public static void commentDialog(final Context ctx, final OnReplayResultListener onReplayResultListener) {
		
		// The view is inflated with a null parent, so its size comes from the LayoutParams passed
		// to setContentView below.
		View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_comment, null);
		
		Button btn_send = (Button) view.findViewById(R.id.btn_send);
		final EditText et_comment = (EditText) view.findViewById(R.id.et_comment);
		final Dialog dialog = new Dialog(ctx, R.style.transparentFrameWindowStyle2);
		dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
		        LinearLayout.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		// ADJUST_RESIZE shrinks the window when the keyboard opens so the field stays visible, and
		// STATE_HIDDEN keeps the keyboard closed when the dialog first appears.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
		        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// ctx must be an Activity, or this cast throws ClassCastException. The y offset is the
		// display height in pixels (1920 on a 1080x1920 screen), which pushes the window down as
		// far as it can go.
		wl.y = ((Activity)ctx).getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// 设置窗口高度为包裹内容
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 将属性设置给窗体
		dialog.onWindowAttributesChanged(wl);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		
		btn_send.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener gets the trimmed text on every tap, even when it is empty. The
				// dialog closes only for non-empty text, so a blank send leaves it open.
				onReplayResultListener.getText(et_comment.getText().toString().trim());
				if(!TextUtils.isEmpty(et_comment.getText().toString().trim())) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}
		});
		dialog.show();
	}
	
	public interface OnReplayResultListener {
		public void getText(String replayContent);
	}
}
