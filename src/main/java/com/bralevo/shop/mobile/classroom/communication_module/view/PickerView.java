/*
 * Vertical wheel picker drawn on a canvas. The selected item sits at the centre, and neighbouring
 * rows shrink and fade with distance. Dragging moves mMoveLen and steps mCurrentSelected one row
 * at a time. On release the offset snaps back to zero and the listener gets the selected text. In
 * cyclic mode, indexAt wraps around the list ends; otherwise it returns -1, so drawing skips those
 * rows and dragging stops there.
 */
package com.bralevo.shop.mobile.classroom.communication_module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：一列文字，选中项居中放大，上下各显示两项；上下拖动换选中项，
 * 松手后停在最近的一项并回调 onSelect。可设为循环（首尾相接）。
 */
public class PickerView extends View {
    /** 可见的行数，每行高为控件高度的五分之一 */
    private static final int VISIBLE_ROWS = 5;

    public interface onSelectListener {
        void onSelect(String text);
    }

    private List<String> mDataList = new ArrayList<String>();
    /**
     * Index into mDataList of the centred item.
     */
    private int mCurrentSelected;
    private boolean mCyclic;
    private onSelectListener mSelectListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastDownY;
    /** 拖动中的偏移（像素），向上拖为负 */
    private float mMoveLen;

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> datas) {
        // Keeps the caller's list itself and jumps back to the first item.
        mDataList = datas;
        mCurrentSelected = 0;
        invalidate();
    }

    /** 首尾是否相接 */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setSelected(int selected) {
        // Out-of-range indexes are ignored, including the -1 that setSelected(String) gets for a
        // missing text.
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            invalidate();
        }
    }

    /** 按文字选中；没有这一项时不变 */
    public void setSelected(String text) {
        setSelected(mDataList.indexOf(text));
    }

    public int getSelected() {
        return mCurrentSelected;
    }

    private float rowHeight() {
        // max(1, …) keeps the row height above zero before layout. With a height of 500, each row
        // is 100 px.
        return Math.max(1, getHeight()) / (float) VISIBLE_ROWS;
    }

    /** 选中项之后第 offset 项的下标，越界（非循环时）为 -1 */
    private int indexAt(int offset) {
        int size = mDataList.size();
        int i = mCurrentSelected + offset;
        if (mCyclic) {
            // Wraps negative offsets too. With size 5 and i = -1, ((-1 % 5) + 5) % 5 gives 4. An
            // empty list gives -1 instead of dividing by zero.
            return size == 0 ? -1 : ((i % size) + size) % size;
        }
        return i >= 0 && i < size ? i : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f + mMoveLen;
        // Offsets run from -3 to 3, one row beyond each visible edge, so rows sliding in during a
        // drag are drawn before they reach the view.
        for (int offset = -VISIBLE_ROWS / 2 - 1; offset <= VISIBLE_ROWS / 2 + 1; offset++) {
            int index = indexAt(offset);
            if (index < 0) {
                continue;
            }
            float y = centerY + offset * row;
            // 离中间越远字越小越淡
            float scale = Math.max(0f, 1f - Math.abs(y - getHeight() / 2f) / (getHeight() / 2f + 1));
            mPaint.setTextSize(row * (0.35f + 0.3f * scale));
            mPaint.setColor(Color.argb((int) (80 + 175 * scale), 0x33, 0x33, 0x33));
            mPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Offsets the baseline by half of ascent + descent, so the text is centred vertically
            // on y.
            canvas.drawText(mDataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the distance since the last event, so mMoveLen is the drag not yet turned
                // into item changes.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // 拖过一行就换一项：向上拖选后面的项
                float row = rowHeight();
                // Each half row dragged up selects the next item and gives back one row of offset.
                // With a 100 px row, a 130 px upward drag moves forward one item and leaves −30
                // px. At a non-cyclic end the loop stops, and the offset only moves the text.
                while (mMoveLen <= -row / 2 && indexAt(1) >= 0) {
                    mCurrentSelected = indexAt(1);
                    mMoveLen += row;
                }
                while (mMoveLen >= row / 2 && indexAt(-1) >= 0) {
                    mCurrentSelected = indexAt(-1);
                    mMoveLen -= row;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing snaps to the current item with no animation, then reports it unless
                // the list is empty.
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null && !mDataList.isEmpty()) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
        }
        return true;
    }
}
