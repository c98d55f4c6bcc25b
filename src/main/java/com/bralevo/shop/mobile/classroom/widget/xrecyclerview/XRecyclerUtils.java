/*
 * Both helpers end a page request on an XRecyclerView: the first runs after data comes back, and
 * the second runs after a failure.
 */
package com.bralevo.shop.mobile.classroom.widget.xrecyclerview;

import java.util.List;

/**
 * XRecyclerView分页列表的公用收尾：一页数据回来或请求失败后收起刷新头/加载脚
 */
public class XRecyclerUtils {

    /**
     * 一页数据回来后：收起对应的刷新头或加载脚；不满一页说明没有下一页，关闭加载更多。
     */
    public static void setRefreshAndLoad(boolean isLoadMore, List<?> list, int pageSize, XRecyclerView view) {
        if (isLoadMore) {
            view.loadMoreComplete();
        } else {
            view.refreshComplete();
        }
        // A full page keeps paging on; for example, pageSize 10 with 7 items, or a null list,
        // turns it off.
        view.setLoadingMoreEnabled(list != null && list.size() >= pageSize);
    }

    /**
     * 请求失败后收起刷新头或加载脚；第一页失败时关闭加载更多，以免空列表上继续翻页。
     */
    public static void fallStopRefresh(boolean isLoadMore, XRecyclerView view, int page) {
        if (isLoadMore) {
            view.loadMoreComplete();
        } else {
            view.refreshComplete();
        }
        if (page <= 1) {
            view.setLoadingMoreEnabled(false);
        }
    }
}
