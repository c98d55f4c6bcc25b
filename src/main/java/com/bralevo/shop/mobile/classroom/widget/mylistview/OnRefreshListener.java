package com.bralevo.shop.mobile.classroom.widget.mylistview;

/**
 * description:加载更多监听
 *
 */
public interface OnRefreshListener {

    /**
     * 加载更多
     */
    public void onLoadingMore();

}
