/*
 * Shows a message with confirm and cancel buttons, sized to 70% of the screen width, and passes
 * each tap to an optional listener before closing. The constructor only stores the message. Views
 * are looked up in onCreate, so setTitle, setNoText and setYesText take effect only once the
 * dialog has been created.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bralevo.shop.mobile.yd.R;

public class SimpleDialog extends Dialog implements
		android.view.View.OnClickListener {
	private Activity context;
	private TextView no_bind,tv_tishiyu,yes_bind;
	private String message;
	private OnOKClickListener clickListener;
	private OnNOClickListener onNOClickListener;

	public SimpleDialog(Context context, int theme, String message) {
		super(context, theme);
		// The cast requires the context to be an Activity, because onCreate needs its
		// getWindowManager; any other Context throws ClassCastException here.
		this.context = (Activity) context;
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_simple_dialog);
		//获取屏幕分辨率 
	WindowManager m=context.getWindowManager();
	Display d=m.getDefaultDisplay();
		
		WindowManager.LayoutParams p = getWindow().getAttributes(); 
		      p.height =  WindowManager.LayoutParams.WRAP_CONTENT ; //高度自适应
		      // For example, a display 1080 pixels wide gives a dialog 756 pixels wide.
		      p.width = (int) (d.getWidth()*0.7);//宽度设置为屏幕的0.7 
		      getWindow().setAttributes(p);     //设置生效 
		
		tv_tishiyu=(TextView) findViewById(R.id.tv_tishiyu);
		tv_tishiyu.setText(this.message);
		
		// An empty BitmapDrawable draws nothing, so the theme's window background is replaced and
		// only the layout's own background shows.
		getWindow().setBackgroundDrawable(new BitmapDrawable());
		  
		no_bind = (TextView) findViewById(R.id.no_bind);
		yes_bind = (TextView) findViewById(R.id.yes_bind);
		
		no_bind.setOnClickListener(this);
		yes_bind.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// The listener runs before cancel(), and either button closes the dialog even when no
		// listener is set.
		switch (v.getId()) {
		case R.id.yes_bind:
			EnableDelayUtil.setDelayed( yes_bind);
			Log.d("SimpleDialogActivity", "------------sure--------");
			Log.d("SimpleDialogActivity", "------------sure--------");
			Log.d("SimpleDialogActivity", "------------要删除的id是=");
			if (clickListener != null) {
				clickListener.onClick( );
			}
			cancel();
			break;
		case R.id.no_bind:
			EnableDelayUtil.setDelayed( no_bind);
			Log.d("SimpleDialogActivity", "------------cancle--------");
			Log.d("SimpleDialogActivity", "------------cancle--------");
			if (onNOClickListener != null) {
				onNOClickListener.onClick();
			}
			cancel();
			break;
		default:
			break;
		}

	}

	public interface OnOKClickListener {
		void onClick();
	}

	public void setOnOKClickListener(OnOKClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface OnNOClickListener {
		void onClick();
	}

	public void setOnNOClickListener(OnNOClickListener clickListener) {
		this.onNOClickListener = clickListener;
	}
	
	/**
	 * Takes a String, so it overloads Dialog.setTitle(CharSequence) and sets the message text, not
	 * a window title. It must be called after onCreate, since tv_tishiyu is null before that.
	 */
	public void setTitle(String title)
	{
		tv_tishiyu.setText(title);
	}
	
	/**
	 * Before onCreate the button is null, so this only logs and the text is lost.
	 */
	public void setNoText(String title)
	{
		if(no_bind==null)
		{
			Log.d("SimpleDialogActivity", "------------no_bind==null");
		}else
		{
		
		no_bind.setText(title);
		}
	}
	
	public void setYesText(String title)
	{
		if(yes_bind==null)
		{
			Log.d("SimpleDialogActivity", "------------yes_bind==null");
		}else
		{
		yes_bind.setText(title);
		}
		
	}
}
