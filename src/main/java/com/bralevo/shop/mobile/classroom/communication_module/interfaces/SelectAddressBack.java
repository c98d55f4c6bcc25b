/*
 * Callback that hands the caller the place the user picked from the search results.
 */
package com.bralevo.shop.mobile.classroom.communication_module.interfaces;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * 在地址搜索结果列表里选中一个地点时的回调
 */
public interface SelectAddressBack {
    void selectedAddress(PoiInfo mPoiInfo);
}
