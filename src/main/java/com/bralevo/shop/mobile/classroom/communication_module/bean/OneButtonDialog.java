/*
 * Shows a single-button dialog: onCreate loads the layout, sizes the window and wires the button,
 * and a click runs the optional listener and then closes the dialog. setTitle and setYes_bind
 * write into views found in onCreate, so they only work after the dialog has been shown.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.yd.R;

public class OneButtonDialog extends Dialog implements View.OnClickListener{
    private Activity context;
    private TextView yes_bind;
    private OnOKClickListener clickListener;
    private TextView tv_tishiyu;
    public OneButtonDialog(Context context, int theme) {
        super(context, theme);
        // The cast means the given Context must be an Activity; any other Context throws
        // ClassCastException here, and the Activity is needed later for its WindowManager.
        this.context = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onebutton_dialog);
        tv_tishiyu = (TextView)findViewById(R.id.tv_tishiyu);

        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高

        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;   //高度随内容自适应
        // For a display 1080 pixels wide the width becomes 1080 * 0.7 = 756 pixels; the int cast
        // drops any fraction.
        p.width = (int) (d.getWidth() * 0.7);    //宽度设置为屏幕的0.7
        getWindow().setAttributes(p);


        getWindow().setBackgroundDrawable(new BitmapDrawable());//取消window获得焦点处的默认边框
        yes_bind = (TextView) findViewById(R.id.yes_bind);
        yes_bind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes_bind:
                EnableDelayUtil.setDelayed(yes_bind);
                Log.d("SimpleDialogActivity", "------------要删除的id是=");
                if (clickListener != null) {
                    clickListener.onClick();
                }
                // cancel() runs after the listener, so the listener still sees the dialog open,
                // and the dialog closes whether or not a listener was set.
                cancel();
                break;
        }
    }

    public interface OnOKClickListener {
        public void onClick();
    }

    public void setOnOKClickListener(OnOKClickListener clickListener) {
        this.clickListener = clickListener;
    }



    /**
     * For String arguments this overload is chosen over Dialog's setTitle(CharSequence) and puts
     * the text in tv_tishiyu instead of the window title; tv_tishiyu is null before onCreate.
     */
    public void setTitle(String title) {
        tv_tishiyu.setText(title);
    }

    public void setYes_bind(String title) {
        yes_bind.setText(title);
    }


}
