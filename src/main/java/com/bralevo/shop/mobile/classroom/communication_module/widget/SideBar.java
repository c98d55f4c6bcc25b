/*
 * Vertical index of the letters A to Z and "#", each given an equal slice of the height. A touch
 * maps its y position to a letter. When that letter changes, the listener is told and the optional
 * centre TextView shows it. On release, both the highlight and the centre text are cleared.
 */
package com.bralevo.shop.mobile.classroom.communication_module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧的字母索引条：按下/滑动时把所在字母告诉监听者，并在中间的提示框显示该字母
 */
public class SideBar extends View {

    // 26个字母和#
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    // 选中的字母
    private int choose = -1;
    private Paint paint = new Paint();
    // 中间显示字母的提示框
    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        if (height == 0) {
            return;
        }
        // Integer slice height. With a height of 540 and 27 letters, each slot is 20 px and the
        // text size is max(10, 13) = 13.
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(Math.max(10, singleHeight * 2 / 3));
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            // Uses the bottom of each slot as the text baseline.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // 点击y坐标所占总高度的比例*letters数组的长度就等于点击letters中的个数
        final int touchedIndex = getHeight() == 0 ? -1 : (int) (y / getHeight() * letters.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Reports only when the finger enters a different slot. Positions below the last
                // slot are ignored.
                if (oldChoose != touchedIndex && touchedIndex >= 0 && touchedIndex < letters.length) {
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letters[touchedIndex]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letters[touchedIndex]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    choose = touchedIndex;
                    invalidate();
                }
                break;
        }
        // Consumes every event, so the bar keeps receiving the whole gesture after the down event.
        return true;
    }

    /**
     * 向外公开的方法
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * 触摸字母变化的接口
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
