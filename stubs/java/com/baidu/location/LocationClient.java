// Stand-in for Baidu location SDK's LocationClient: the device's position. start() asks the
// location service (api.map.baidu.com/location/ip, played by the backend stand-in) for the
// device's fix and hands it to the registered listeners on the main thread.
package com.baidu.location;

import android.content.Context;

import com.baidu.mapapi.StandInWebApi;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/**
	 * Each start() asks for one fix; the option's scan span is not used, whereas Baidu's client
	 * repeats fixes when the span is 1000 ms or more.
	 */
	public void start() {
		started = true;
		StandInWebApi.get("location/ip?coor=" + StandInWebApi.enc(option.coorType), new StandInWebApi.Answer() {
			@Override
			public void onAnswer(JSONObject json) {
				JSONObject content = json == null ? null : json.optJSONObject("content");
				if (!started || content == null) {
					return;
				}
				BDLocation fix = new BDLocation();
				JSONObject point = content.optJSONObject("point");
				fix.latitude = point.optDouble("y");
				fix.longitude = point.optDouble("x");
				JSONObject detail = content.optJSONObject("address_detail");
				fix.province = detail.optString("province");
				fix.city = detail.optString("city");
				fix.district = detail.optString("district");
				fix.addrStr = content.optString("address");
				for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
					l.onReceiveLocation(fix);
				}
			}
		});
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}
}
