/*
 * Wraps the caller's adapter in WrapAdapter, which puts a header view at position 0 and a footer
 * view at the last position, and forwards the caller's change notifications shifted by one. Pull
 * to refresh works by resizing the header's layout height from touch moves. A release above
 * refreshHeight starts a refresh and holds the header at that height until refreshComplete. Load
 * more starts from onScrollStateChanged when scrolling stops near the end. isRefreshing and
 * isLoadingData block a second refresh or load until the caller ends the current one.
 */
package com.bralevo.shop.mobile.classroom.widget.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带下拉刷新和上拉加载更多的RecyclerView：列表前加一个刷新头，列表后加一个加载更多的脚。
 * 在顶部向下拉过一定距离松手时回调 LoadingListener.onRefresh()；滚到最后一行时回调 onLoadMore()。
 * 调用者在数据回来后调用 refreshComplete() / loadMoreComplete() 收起。
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Negative view types for the header and footer; the inner adapter's types pass through
     * unchanged, so they must not equal these two values.
     */
    private static final int TYPE_HEADER = -1001;
    private static final int TYPE_FOOTER = -1002;
    /** 下拉超过这个高度(dp)松手即刷新 */
    private static final int REFRESH_DP = 60;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing = false;
    private boolean isLoadingData = false;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private LoadingListener mLoadingListener;
    private WrapAdapter mWrapAdapter;
    private AdapterDataObserver mDataObserver;

    private LinearLayout headerView;
    private ImageView arrowView;
    private TextView headerText;
    private TextView footerView;
    /**
     * -1 means no gesture start is recorded; onTouchEvent then takes the current event's raw Y as
     * the start.
     */
    private float lastY = -1;
    private final int refreshHeight;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // REFRESH_DP in pixels: the header must be pulled taller than this to refresh, and it
        // stays this tall while refreshing.
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, REFRESH_DP,
                getResources().getDisplayMetrics());
        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.CENTER);
        arrowView = new ImageView(context);
        headerText = new TextView(context);
        headerText.setText("下拉刷新");
        headerView.addView(arrowView);
        headerView.addView(headerText);
        // The header starts at height 0 and takes no space; pulling changes only this height.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setText("正在加载...");
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.setVisibility(GONE);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * Disabling also hides the footer; enabling shows nothing until the next load more starts.
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footerView.setVisibility(GONE);
        }
    }

    /** 刷新头上的进度样式（保存下来，刷新时只显示文字） */
    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        arrowView.setImageResource(resId);
    }

    /** 下拉刷新结束，收起刷新头 */
    public void refreshComplete() {
        // Clearing isRefreshing lets both pull to refresh and load more run again.
        isRefreshing = false;
        setHeaderHeight(0);
        headerText.setText("下拉刷新");
        arrowView.setVisibility(VISIBLE);
    }

    /** 加载更多结束，隐藏加载脚 */
    public void loadMoreComplete() {
        // Clearing isLoadingData lets the next idle scroll near the end start another load.
        isLoadingData = false;
        footerView.setVisibility(GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Stops listening to the previous inner adapter, so its changes are no longer forwarded
        // into the new wrapper.
        if (mWrapAdapter != null && mDataObserver != null) {
            mWrapAdapter.inner.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        mDataObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                mWrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Inner positions are one less than wrapper positions because of the header; for
                // example, an insert at inner 0 is reported at wrapper position 1.
                mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mWrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mWrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
            }
        };
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load more only starts when scrolling has stopped, paging is enabled, nothing is in
        // flight, and a listener and an adapter exist.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled
                || isLoadingData || isRefreshing || mWrapAdapter == null) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        // Stays -1 for layout managers that are not a LinearLayoutManager, which then never
        // trigger load more; GridLayoutManager is a LinearLayoutManager, so it works.
        int last = -1;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        }
        // 最后一行（加载脚）可见且数据不为空时加载下一页
        if (last >= mWrapAdapter.getItemCount() - 2 && mWrapAdapter.inner.getItemCount() > 0) {
            isLoadingData = true;
            footerView.setVisibility(VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Seeds lastY when no start was recorded, so the first move isn't measured from -1.
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                // Pulls the header only at the top; once the header has height, upward moves also
                // get through so it can shrink back.
                if (pullRefreshEnabled && !isRefreshing && isOnTop() && (dy > 0 || headerHeight() > 0)) {
                    // Half the finger distance goes to the header: a 100px pull adds 50px, and
                    // Math.max keeps the height from going below 0.
                    setHeaderHeight(Math.max(0, headerHeight() + (int) (dy / 2)));
                    headerText.setText(headerHeight() > refreshHeight ? "松开刷新" : "下拉刷新");
                    if (headerHeight() > 0) {
                        // While the header shows, the event is not passed to RecyclerView, so the
                        // list doesn't scroll at the same time.
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && !isRefreshing && isOnTop()) {
                    // A release past refreshHeight locks the header at that height and calls
                    // onRefresh; otherwise the header collapses, and it always collapses when no
                    // listener is set.
                    if (headerHeight() > refreshHeight && mLoadingListener != null) {
                        isRefreshing = true;
                        setHeaderHeight(refreshHeight);
                        arrowView.setVisibility(GONE);
                        headerText.setText("正在刷新...");
                        mLoadingListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean isOnTop() {
        // True when the list can't scroll further up, meaning the first row is fully shown.
        return !canScrollVertically(-1);
    }

    private int headerHeight() {
        // The header's layout height is the pull state; this relies on the layout params set in
        // the constructor.
        return headerView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        lp.height = height;
        headerView.setLayoutParams(lp);
    }

    /** 在调用者的Adapter前后加上刷新头和加载脚 */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            // The footer is always the last position, even with an empty inner list: count 0 gives
            // the header at 0 and the footer at 1.
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // Header and footer are single view instances, so each of these holders wraps the
                // same view.
                return new ViewHolder(headerView) {
                };
            }
            if (viewType == TYPE_FOOTER) {
                return new ViewHolder(footerView) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer have nothing to bind; other positions map to inner position - 1.
            if (position > 0 && position < getItemCount() - 1) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager lm = recyclerView.getLayoutManager();
            // On a grid, the header and footer span the full width, and each data item takes one
            // column.
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager glm = (GridLayoutManager) lm;
                glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = getItemViewType(position);
                        return type == TYPE_HEADER || type == TYPE_FOOTER ? glm.getSpanCount() : 1;
                    }
                });
            }
        }
    }
}
