// Stand-in for baoyz's swipemenulistview (not served): a ListView whose rows open a menu of buttons
// (built by a SwipeMenuCreator) when swiped to the left, and close it when swiped to the right. A click
// on a button is handed to the OnMenuItemClickListener with the row's position and the button's index.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * Unlike the library's view, this one has no swipe-direction setting, no swipe or menu-state
 * listeners, no interpolators and no smoothOpenMenu, and the menu always sits on the right of the
 * row.
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator mMenuCreator;
	private OnMenuItemClickListener mOnMenuItemClickListener;
	private int mTouchSlop;
	private float mDownX;
	private float mDownY;
	private int mTouchPosition = INVALID_POSITION;
	private boolean mSwiping;
	private RowLayout mOpenRow;

	public SwipeMenuListView(Context context) {
		super(context);
		init();
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		mMenuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mOnMenuItemClickListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = ev.getX();
				mDownY = ev.getY();
				mSwiping = false;
				mTouchPosition = pointToPosition((int) mDownX, (int) mDownY);
				break;
			case MotionEvent.ACTION_MOVE:
				if (!mSwiping) {
					float dx = ev.getX() - mDownX;
					float dy = ev.getY() - mDownY;
					if (mTouchPosition != INVALID_POSITION && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
						// 横向滑动：取消列表自己的点击/滚动
						mSwiping = true;
						MotionEvent cancel = MotionEvent.obtain(ev);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.dispatchTouchEvent(cancel);
						cancel.recycle();
					}
				}
				if (mSwiping) {
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mSwiping) {
					mSwiping = false;
					View row = getChildAt(mTouchPosition - getFirstVisiblePosition());
					if (row instanceof RowLayout) {
						// In the library the row follows the finger and springs open or shut. Here
						// nothing moves during the drag, and at release the direction alone
						// decides: any net move to the left opens the menu, anything else closes
						// it.
						if (ev.getX() < mDownX) {
							openRow((RowLayout) row);
						} else {
							((RowLayout) row).closeMenu();
						}
					}
					return true;
				}
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void openRow(RowLayout row) {
		if (mOpenRow != null && mOpenRow != row) {
			mOpenRow.closeMenu();
		}
		row.openMenu();
		mOpenRow = row;
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	/** 一行：左边是原来的内容，右边是菜单（关闭时隐藏） */
	private class RowLayout extends LinearLayout {
		private View mContentView;
		private final LinearLayout mMenuView;
		private final SwipeMenu mMenu;
		private int mPosition;

		RowLayout(View contentView, SwipeMenu menu) {
			super(SwipeMenuListView.this.getContext());
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
			mMenu = menu;
			setContentView(contentView);
			mMenuView = new LinearLayout(getContext());
			mMenuView.setOrientation(HORIZONTAL);
			mMenuView.setGravity(Gravity.CENTER_VERTICAL);
			List<SwipeMenuItem> items = menu.getMenuItems();
			for (int i = 0; i < items.size(); i++) {
				mMenuView.addView(createItemView(items.get(i), i));
			}
			mMenuView.setVisibility(GONE);
			addView(mMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}

		private View createItemView(SwipeMenuItem item, final int index) {
			TextView tv = new TextView(getContext());
			tv.setText(item.getTitle());
			tv.setGravity(Gravity.CENTER);
			if (item.getTitleSize() > 0) {
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
			}
			tv.setTextColor(item.getTitleColor());
			if (item.getBackground() != null) {
				tv.setBackground(item.getBackground());
			}
			int width = item.getWidth() > 0 ? item.getWidth() : dp(80);
			int height = item.getHeight() > 0 ? item.getHeight() : LayoutParams.MATCH_PARENT;
			tv.setLayoutParams(new LayoutParams(width, height));
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean keepOpen = mOnMenuItemClickListener != null
							&& mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index);
					if (!keepOpen) {
						closeMenu();
					}
				}
			});
			return tv;
		}

		View getContentView() {
			return mContentView;
		}

		void setContentView(View contentView) {
			if (mContentView != null) {
				removeView(mContentView);
			}
			mContentView = contentView;
			ViewGroup.LayoutParams lp = contentView.getLayoutParams();
			int height = lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
			addView(contentView, 0, new LayoutParams(0, height, 1));
		}

		void openMenu() {
			// The menu becomes visible beside the content, and the content shrinks because it has
			// weight 1. In the library the menu instead slides in from beyond the row's right
			// edge.
			mMenuView.setVisibility(VISIBLE);
		}

		void closeMenu() {
			mMenuView.setVisibility(GONE);
			if (mOpenRow == this) {
				mOpenRow = null;
			}
		}
	}

	/** 包装使用者的适配器，给每一行加上菜单 */
	private class MenuAdapter implements WrapperListAdapter {
		private final ListAdapter mAdapter;

		MenuAdapter(ListAdapter adapter) {
			mAdapter = adapter;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return mAdapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RowLayout row;
			if (convertView instanceof RowLayout) {
				row = (RowLayout) convertView;
				View content = mAdapter.getView(position, row.getContentView(), parent);
				if (content != row.getContentView()) {
					row.setContentView(content);
				}
			} else {
				View content = mAdapter.getView(position, null, parent);
				// Each new row gets its own menu from the creator, and recycled rows keep theirs.
				// Unlike the library, no view type is set on the menu, so the creator cannot build
				// different menus for different row types.
				SwipeMenu menu = new SwipeMenu(getContext());
				if (mMenuCreator != null) {
					mMenuCreator.create(menu);
				}
				row = new RowLayout(content, menu);
			}
			row.mPosition = position;
			row.closeMenu();
			return row;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return mAdapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return mAdapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			mAdapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			mAdapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return mAdapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return mAdapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return mAdapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return mAdapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return mAdapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return mAdapter.isEmpty();
		}
	}
}
