/*
 * An EditText for a six-digit numeric password that draws its own look. The constructor sets the
 * input type, a length filter and the paints. onDraw draws a bordered row of six cells and one dot
 * per entered digit instead of the text.
 */
package com.talretix.wallet.classroom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6 位支付密码输入框：只收数字，最多 6 位；画成 6 个格子，每输入一位显示一个圆点。
 */
public class PasswordInputView extends EditText {

    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The LengthFilter caps the text at six characters, which lets a listener treat a length
        // of six as complete.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 不画文字本身，只画格子和圆点
        float w = getWidth();
        float h = getHeight();
        float cell = w / LENGTH;
        // The border is inset by one pixel so that the two-pixel stroke is not cut off at the
        // view's edges.
        canvas.drawRect(new RectF(1, 1, w - 1, h - 1), borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, h, borderPaint);
        }
        int n = getText() == null ? 0 : getText().length();
        // For a 600 by 100 view, each cell is 100 wide, the dot radius is 12.5, and the dots sit
        // at x = 50, 150, 250 and so on.
        float r = Math.min(cell, h) / 8;
        for (int i = 0; i < n; i++) {
            canvas.drawCircle(cell * i + cell / 2, h / 2, r, dotPaint);
        }
    }
}
