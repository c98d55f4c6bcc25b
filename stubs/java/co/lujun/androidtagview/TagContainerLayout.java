// Stand-in for androidtagview's TagContainerLayout: a wrapping row of tags, one TextView a tag.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class TagContainerLayout extends ViewGroup {
	/**
	 * The gap between tags and between rows is a fixed 8 pixels here, and the layout attributes
	 * are not read; the library lets both intervals be set.
	 */
	private static final int GAP = 8;

	public TagContainerLayout(Context context) {
		super(context);
	}

	public TagContainerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTags(String... tags) {
		setTags(Arrays.asList(tags));
	}

	public void setTags(List<String> tags) {
		removeAllViews();
		for (String tag : tags) {
			TextView view = new TextView(getContext());
			view.setText(tag);
			view.setPadding(12, 4, 12, 4);
			addView(view);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + GAP;
				rowHeight = 0;
			}
			x += child.getMeasuredWidth() + GAP;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + rowHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + GAP;
				rowHeight = 0;
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + GAP;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}
}
