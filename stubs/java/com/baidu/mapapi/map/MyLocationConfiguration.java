// Stand-in for Baidu map SDK's MyLocationConfiguration: only the location modes.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
	public enum LocationMode {
		NORMAL
	}
}
