// Stand-in for Baidu map SDK's MapView: there are no map tiles here; the view draws a plain ground
// with its markers (as dots around the map's centre) and keeps the map state in its BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
	private final BaiduMap map = new BaiduMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void showZoomControls(boolean show) {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
		map.clear();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xE0));
		MapStatus status = map.getMapStatus();
		if (status.target == null) {
			return;
		}
		// 缩放级别每加一级，一像素代表的经纬度减半
		double degreesPerPixel = 360.0 / (256 * Math.pow(2, status.zoom));
		paint.setColor(Color.rgb(0xE0, 0x40, 0x30));
		for (Overlay o : map.overlays()) {
			if (o instanceof Marker) {
				LatLng p = ((Marker) o).getPosition();
				float x = (float) (getWidth() / 2 + (p.longitude - status.target.longitude) / degreesPerPixel);
				float y = (float) (getHeight() / 2 - (p.latitude - status.target.latitude) / degreesPerPixel);
				canvas.drawCircle(x, y, 12, paint);
			}
		}
	}

	/** 点击地图：把点到的位置换算成经纬度交给地图的点击监听 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a lifted finger counts, as a click at that point; dragging and pinching never move
		// or zoom the map here, unlike Baidu's MapView, and onMapPoiClick is never called.
		MapStatus status = map.getMapStatus();
		if (event.getAction() == MotionEvent.ACTION_UP && status.target != null && map.clickListener != null) {
			double degreesPerPixel = 360.0 / (256 * Math.pow(2, status.zoom));
			double lng = status.target.longitude + (event.getX() - getWidth() / 2) * degreesPerPixel;
			double lat = status.target.latitude - (event.getY() - getHeight() / 2) * degreesPerPixel;
			map.clickListener.onMapClick(new LatLng(lat, lng));
		}
		return true;
	}
}
