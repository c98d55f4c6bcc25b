/*
 * Compound layout that inflates the bank_picker layout into itself and fills its single wheel with
 * a fixed list of fifteen bank names. The wheel is kept in a public static field, so each newly
 * inflated instance overwrites it and other code can reach the wheel without holding the view.
 */
package com.bralevo.shop.mobile.classroom.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;

public class BankPicker extends LinearLayout {
    public static WheelView mWheelBank;
    private Context context;

    public BankPicker(Context context) {
        this(context, null);
        this.context = context;
    }

    public BankPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.bank_picker, this);
        // Assigned only here, so the static field stays null until some instance has finished
        // inflating.
        mWheelBank = (WheelView) findViewById(R.id.bank);

        mWheelBank.setData(getBankData());
    }

    /**
     * Indices 0 to 14 are filled in ascending order, so the wheel shows the names exactly in this
     * sequence.
     */
    private ArrayList<String> getBankData() {
        ArrayList<String> list = new ArrayList<String>();
        list.add(0, "中国工商银行");
        list.add(1, "中国银行");
        list.add(2, "交通银行");
        list.add(3, "平安银行");
        list.add(4, "民生银行");
        list.add(5, "华夏银行");
        list.add(6, "兴业银行");
        list.add(7, "中国邮政储蓄银行");
        list.add(8, "中国农业银行");
        list.add(9, "中国建设银行");
        list.add(10, "中信银行");
        list.add(11, "招商银行");
        list.add(12, "中国光大银行");
        list.add(13, "上海浦东发展银行");
        list.add(14, "中国广发银行");
        return list;
    }
}
