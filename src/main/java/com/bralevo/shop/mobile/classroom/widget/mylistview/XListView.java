/*
 * Extends ListView with pull-to-refresh and load-more, both driven by onTouchEvent. Dragging down
 * at the top grows the inner header layout; releasing beyond mPullDistance calls startRefresh,
 * which holds the header open until stopRefresh. Dragging up at the last row, or tapping the
 * footer text, calls startLoadMore, which blocks further loads until stopLoadMore. The list
 * registers itself as its own scroll listener to learn the row count and forwards the calls to any
 * listener set by callers.
 */
package com.bralevo.shop.mobile.classroom.widget.mylistview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的ListView。
 * 顶部的刷新头在构造时作为第一个HeaderView加入，所以点击的position比适配器的行号多1；
 * 底部的"查看更多"在setAdapter时加入，setPullLoadEnable(false)时隐藏。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** 刷新、加载更多的回调 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	// 下拉超过这个高度(dp)松手即刷新，上拉超过它即加载更多
	private static final int PULL_DP = 60;
	// 手指移动距离与刷新头拉开高度之比
	private static final float OFFSET_RADIO = 1.8f;

	private IXListViewListener mListener;
	private OnScrollListener mScrollListener;

	private LinearLayout mHeaderView;
	private LinearLayout mHeaderContent;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	private LinearLayout mFooterView;
	private TextView mFooterText;

	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;
	/**
	 * Off until setPullLoadEnable(true), which also shows the footer text.
	 */
	private boolean mEnablePullLoad = false;
	private boolean mPullLoading = false;
	private boolean mIsFooterReady = false;

	private float mLastY = -1;
	private int mHeaderHeight = 0;
	/**
	 * Upward finger distance (px) gathered at the bottom during one gesture.
	 */
	private int mPullUp = 0;
	/**
	 * Row count from onScroll, header and footer rows included.
	 */
	private int mTotalItemCount;
	private int mPullDistance;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		super.setOnScrollListener(this);
		// 60dp in px, e.g. 180 at density 3.0; the footer padding is a quarter of it, 45px.
		mPullDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PULL_DP,
				context.getResources().getDisplayMetrics());

		// 外层随内容高度，内层的高度即拉开的距离（ListView按UNSPECIFIED量HeaderView，高度只能放在内层）
		mHeaderView = new LinearLayout(context);
		mHeaderContent = new LinearLayout(context);
		mHeaderContent.setOrientation(LinearLayout.VERTICAL);
		mHeaderContent.setGravity(Gravity.CENTER);
		mHeaderHint = new TextView(context);
		mHeaderHint.setTextColor(Color.GRAY);
		mHeaderHint.setText("下拉刷新");
		mHeaderTime = new TextView(context);
		mHeaderTime.setTextColor(Color.GRAY);
		mHeaderTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		mHeaderContent.addView(mHeaderHint);
		mHeaderContent.addView(mHeaderTime);
		mHeaderView.addView(mHeaderContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		// Added as not selectable, so it is not treated as a selectable row.
		addHeaderView(mHeaderView, null, false);

		// 同理：隐藏的是内层文字，外层随之变成0高
		mFooterView = new LinearLayout(context);
		mFooterText = new TextView(context);
		mFooterText.setGravity(Gravity.CENTER);
		mFooterText.setTextColor(Color.GRAY);
		int pad = mPullDistance / 4;
		mFooterText.setPadding(0, pad, 0, pad);
		mFooterText.setText("查看更多");
		mFooterText.setVisibility(View.GONE);
		mFooterText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		mFooterView.addView(mFooterText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 底部只加一次
		if (!mIsFooterReady) {
			mIsFooterReady = true;
			// Added only on the first setAdapter, before super.setAdapter, since older platform
			// versions reject footers added after an adapter.
			addFooterView(mFooterView, null, false);
		}
		super.setAdapter(adapter);
	}

	/** 是否允许下拉刷新 */
	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		if (!enable) {
			// Collapses any header already pulled open.
			setHeaderHeight(0);
		}
	}

	/** 是否允许加载更多：不允许时隐藏底部 */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		// Clears an in-progress load so the footer can trigger again.
		mPullLoading = false;
		mFooterText.setText("查看更多");
		mFooterText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/** 刷新结束，收起刷新头 */
	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderHint.setText("下拉刷新");
			setHeaderHeight(0);
		}
	}

	/** 加载更多结束 */
	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterText.setText("查看更多");
		}
	}

	/** 刷新头上显示的上次刷新时间 */
	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListener = l;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Keeps the caller's listener; the list stays registered as its own listener, set through
		// super.
		mScrollListener = l;
	}

	private void setHeaderHeight(int height) {
		// Never below 0, so pushing up while the header is open closes it but no further.
		mHeaderHeight = Math.max(0, height);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
		lp.height = mHeaderHeight;
		mHeaderContent.setLayoutParams(lp);
	}

	private void startRefresh() {
		mPullRefreshing = true;
		mHeaderHint.setText("正在刷新...");
		// Holds the header at exactly the trigger height while the refresh runs.
		setHeaderHeight(mPullDistance);
		if (mListener != null) {
			mListener.onRefresh();
		}
	}

	private void startLoadMore() {
		// Ignored while disabled or while a load is in progress, so repeated taps or pulls fire
		// onLoadMore once.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterText.setText("正在加载...");
		if (mListener != null) {
			mListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A move with no DOWN seen starts from the current point.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Row 0 is the header, so this means the top is showing; once the header is open,
			// moves in either direction resize it.
			if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
					&& (mHeaderHeight > 0 || deltaY > 0)) {
				// 在顶部下拉：拉开刷新头
				setHeaderHeight(mHeaderHeight + (int) (deltaY / OFFSET_RADIO));
				mHeaderHint.setText(mHeaderHeight > mPullDistance ? "松开刷新数据" : "下拉刷新");
				// Keeps the list scrolled to the top while the header grows.
				setSelection(0);
				// Consumed so the list does not scroll at the same time.
				return true;
			} else if (getLastVisiblePosition() == mTotalItemCount - 1 && deltaY < 0) {
				// 在底部上拉
				mPullUp += (int) -deltaY;
			}
			break;
		// Handles UP, CANCEL and any other action as the end of the gesture.
		default:
			mLastY = -1;
			if (!mPullRefreshing && mHeaderHeight > 0) {
				// Releasing past the trigger height starts a refresh; less snaps the header shut.
				if (mEnablePullRefresh && mHeaderHeight > mPullDistance) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			// Needs more than half the trigger distance, e.g. over 90px when it is 180px.
			if (mPullUp > mPullDistance / 2) {
				startLoadMore();
			}
			mPullUp = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Saved for the bottom check in onTouchEvent.
		mTotalItemCount = totalItemCount;
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
