// Stand-in for Baidu map SDK's MapStatusUpdate: a change of the map's status (a new status, or a
// new zoom level around the same centre).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
	private final MapStatus status;
	private final float zoom;

	MapStatusUpdate(MapStatus status, float zoom) {
		this.status = status;
		this.zoom = zoom;
	}

	MapStatus applyTo(MapStatus old) {
		return status != null ? status : new MapStatus(old.target, zoom);
	}
}
