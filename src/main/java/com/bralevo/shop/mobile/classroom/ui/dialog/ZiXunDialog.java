/*
 * Shows a dialog with a chat row and a phone row, with the phone number added to the phone row's
 * label. Taps go to an ICallBack: the chat row calls cancel and the phone row calls confirm.
 */
package com.bralevo.shop.mobile.classroom.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.widget.ICallBack;

public class ZiXunDialog extends Dialog implements View.OnClickListener{

    private ICallBack iCallBack;
    private String phone;
    private TextView take_phone;

    public ZiXunDialog( Context context, int themeResId,ICallBack iCallBack,String phone) {
        super(context, themeResId);
        this.iCallBack = iCallBack;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zixun);
        initView();
    }

    public void initView(){
        findViewById(R.id.to_chat_ly).setOnClickListener(this);
        findViewById(R.id.take_phone_ly).setOnClickListener(this);
        take_phone = (TextView) findViewById(R.id.take_phone_txt);
        // The label puts phone inside full-width parentheses. A null phone prints as the text null
        // because of string concatenation.
        take_phone.setText("电话咨询（"+phone+"）");
    }

    /**
     * This handler never calls dismiss, so the dialog stays open after either tap unless something
     * else closes it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.to_chat_ly:
                iCallBack.cancel();
                break;
            case R.id.take_phone_ly:
                iCallBack.confirm();
                break;
        }
    }
}
