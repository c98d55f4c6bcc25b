// Stand-in for Baidu map SDK's OverlayOptions: describes an overlay to add to a BaiduMap.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
	abstract Overlay build(BaiduMap map);
}
