/*
 * Draws a vertical list of strings with the selected one in the middle row, larger and darker,
 * between two divider lines. Touch moves add up into a pixel offset. Each time the offset passes
 * half a row, the selected index steps by one and the offset moves back by a row, so selected and
 * offset together give the scroll position. Lifting the finger drops the offset, which snaps the
 * current row to the center, and setData resets both.
 */
package com.bralevo.shop.mobile.classroom.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖排显示 setData 给的文字，中间一行是选中项；上下拖动换选中项，松手后停在最近的一行。
 * 新设数据时选中下标 1（各选择器把默认值放在下标 1），数据只有一项时选中下标 0。
 */
public class WheelView extends View {
    /** 可见行数，中间一行为选中项 */
    private static final int VISIBLE_ROWS = 5;
    /** 新数据默认选中的下标 */
    private static final int DEFAULT_INDEX = 1;

    private final List<String> data = new ArrayList<String>();
    private int selected;
    /** 拖动中未满一行的偏移(px) */
    private float offset;
    private float lastY;
    /**
     * Row height is 2.5 times the 16sp text size, so 40sp; measuring, drawing and the drag
     * thresholds all step by it.
     */
    private final float rowHeight;
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        rowHeight = textSize * 2.5f;
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(Color.parseColor("#999999"));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setTextSize(textSize * 1.2f);
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DCDCDC"));
    }

    /**
     * 设置滚轮的文字并回到默认选中项
     */
    public void setData(ArrayList<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Clamps the default to the data: 0 or 1 items give index 0, and two or more give index 1,
        // so data.get(selected) stays in range whenever data isn't empty.
        selected = Math.min(DEFAULT_INDEX, Math.max(0, data.size() - 1));
        offset = 0;
        invalidate();
    }

    /**
     * 选中项的文字，没有数据时为空串
     */
    public String getSelectedText() {
        // The check is needed because selected is 0 on empty data, and get(0) would throw.
        if (data.isEmpty()) {
            return "";
        }
        return data.get(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly five rows of height unless the parent fixes it; with 40px rows that is
        // 200px.
        int height = (int) (rowHeight * VISIBLE_ROWS);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, linePaint);
        // half is 3, so rows -3 through 3 are drawn, one more than the two visible on each side,
        // so a row sliding in from an edge during a drag is already painted.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            Paint paint = i == 0 ? selectedPaint : normalPaint;
            // offset shifts every row together; negative i places a row above the center and
            // positive i below it.
            float y = centerY + i * rowHeight + offset;
            // 文字基线：行中心下移半个字高
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(index), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // With rowHeight 100, dragging down 130px from offset 0 decrements selected once
                // and leaves offset at 30; another 80px makes 110, which steps again and leaves
                // 10.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // 向下拖过半行选上一项，向上拖过半行选下一项
                while (offset > rowHeight / 2 && selected > 0) {
                    selected--;
                    offset -= rowHeight;
                }
                while (offset < -rowHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += rowHeight;
                }
                // 到头后不再移动
                if ((selected == 0 && offset > 0) || (selected == data.size() - 1 && offset < 0)) {
                    offset = 0;
                }
                invalidate();
                return true;
            // Up, cancel and any other action drop the leftover offset, so the selected row snaps
            // back to the center without animation.
            default:
                offset = 0;
                invalidate();
                return true;
        }
    }
}
