/*
 * Builds a tab strip for a ViewPager: a row of clickable titles above a colored indicator line.
 * setViewPager fills the row and listens to the pager, so page scrolls move the line and page
 * selection restyles the titles. setNavLine then sizes and shows the line. moveLine records the
 * fractional page in linePosition; while the titles are not measured it does nothing else, and
 * onLayout replays that position after a layout pass.
 */
package com.bralevo.shop.mobile.classroom.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 分页标题栏：一排标题加一条跟随页面移动的指示线。点标题切到对应页，翻页时标题变色、指示线跟着滑动。
 */
public class NavitationLayout extends LinearLayout {
    private LinearLayout titleRow;
    private View navLine;
    private TextView[] titleViews = new TextView[0];
    private ViewPager viewPager;
    private int unselectColor;
    private int selectColor;
    private int unselectSize;
    private int selectSize;
    /** 指示线当前所在的页（可带小数，滑动中） */
    private float linePosition;

    public NavitationLayout(Context context) {
        this(context, null);
    }

    public NavitationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        // Height 0 with weight 1 lets the title row take whatever height is left after the line
        // box.
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        FrameLayout lineBox = new FrameLayout(context);
        navLine = new View(context);
        navLine.setVisibility(GONE);
        // The line starts 0 wide and hidden; moveLine sets its width from the current title, and
        // setNavLine sets its height and shows it.
        lineBox.addView(navLine, new FrameLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        addView(lineBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param titles        每页的标题，顺序与页面一致
     * @param unselectColor 未选中标题的颜色（颜色资源 id）
     * @param selectColor   选中标题的颜色（颜色资源 id）
     * @param unselectSize  未选中标题字号（sp）
     * @param selectSize    选中标题字号（sp）
     * @param leftMargin    每个标题左边距（dp）
     * @param rightMargin   每个标题右边距（dp）
     * @param isAverage     true 时各标题平分宽度，否则按文字宽度排列
     */
    public void setViewPager(Context context, String[] titles, ViewPager viewPager, int unselectColor, int selectColor,
                             int unselectSize, int selectSize, int leftMargin, int rightMargin, boolean isAverage) {
        this.viewPager = viewPager;
        // Resource ids are resolved to color values once here, so selectTitle works with plain
        // ints.
        this.unselectColor = context.getResources().getColor(unselectColor);
        this.selectColor = context.getResources().getColor(selectColor);
        this.unselectSize = unselectSize;
        this.selectSize = selectSize;
        // Clearing the row and rebuilding the array lets a repeated call replace the titles
        // instead of appending to them.
        titleRow.removeAllViews();
        titleViews = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // Each listener keeps its own page index, so tapping the third title calls
            // setCurrentItem(2).
            final int page = i;
            TextView tv = new TextView(context);
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavitationLayout.this.viewPager.setCurrentItem(page);
                }
            });
            // Equal width uses zero width with weight 1, which splits the row evenly; otherwise
            // each title is as wide as its text.
            LayoutParams lp = isAverage ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.leftMargin = dp(leftMargin);
            lp.rightMargin = dp(rightMargin);
            titleRow.addView(tv, lp);
            titleViews[i] = tv;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe the page is fractional, e.g. page 1 with offset 0.25 gives 1.25,
                // so the line tracks the finger.
                moveLine(position + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                selectTitle(position);
                moveLine(position);
            }
        });
        // Styles the current page now; the listener only reacts to later changes.
        selectTitle(viewPager.getCurrentItem());
    }

    /**
     * 设置指示线
     *
     * @param height          线高（dp）
     * @param color           线的颜色（颜色资源 id）
     * @param currentPosition 线开始所在的页
     */
    public void setNavLine(Context context, int height, int color, int currentPosition) {
        navLine.setBackgroundColor(context.getResources().getColor(color));
        navLine.getLayoutParams().height = dp(height);
        navLine.setVisibility(VISIBLE);
        // If the titles are not measured yet, this only records the position for onLayout to
        // apply.
        moveLine(currentPosition);
    }

    private void selectTitle(int position) {
        for (int i = 0; i < titleViews.length; i++) {
            // A position outside the titles leaves every title in the unselected style.
            titleViews[i].setTextColor(i == position ? selectColor : unselectColor);
            titleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectSize : unselectSize);
        }
    }

    /** 指示线与第 position 个标题同宽、对齐；标题还没量出宽度时，等布局后再放 */
    private void moveLine(float position) {
        linePosition = position;
        // Before the first layout all widths are 0, so placing the line now would leave it at 0
        // with no width.
        if (titleViews.length == 0 || titleViews[0].getWidth() == 0) {
            return;
        }
        int index = Math.min((int) position, titleViews.length - 1);
        TextView tv = titleViews[index];
        // Distance from this title's left edge to the next one's; it is 0 for the last title, so
        // the line cannot slide past it.
        float next = index + 1 < titleViews.length ? titleViews[index + 1].getLeft() - tv.getLeft() : 0;
        // Width snaps to the title at the integer index rather than blending. requestLayout runs
        // only when the width actually changes, not on every scroll frame.
        if (navLine.getLayoutParams().width != tv.getWidth()) {
            navLine.getLayoutParams().width = tv.getWidth();
            navLine.requestLayout();
        }
        // E.g. titles at left 0 and 120 with position 0.5: translation is 0 + 0.5 × 120 = 60.
        navLine.setTranslationX(tv.getLeft() + (position - index) * next);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Posted so it runs after this layout pass, when child widths and left edges are
            // final.
            post(new Runnable() {
                @Override
                public void run() {
                    moveLine(linePosition);
                }
            });
        }
    }

    private int dp(int value) {
        // Truncates to int, e.g. 8dp at density 2.0 gives 16px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
