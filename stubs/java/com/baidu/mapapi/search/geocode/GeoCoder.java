// Stand-in for Baidu search SDK's GeoCoder: names a point, answered by the geocoding service
// (api.map.baidu.com/reverse_geocoding/v3, played by the backend stand-in).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.StandInWebApi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONObject;

public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		final LatLng point = option.location;
		StandInWebApi.get("reverse_geocoding/v3/?output=json&location=" + point.latitude + "," + point.longitude,
				new StandInWebApi.Answer() {
					@Override
					public void onAnswer(JSONObject json) {
						ReverseGeoCodeResult result = new ReverseGeoCodeResult();
						JSONObject r = json == null ? null : json.optJSONObject("result");
						if (json == null) {
							result.error = SearchResult.ERRORNO.NETWORK_ERROR;
						} else if (json.optInt("status", -1) == 0 && r != null) {
							result.error = SearchResult.ERRORNO.NO_ERROR;
							result.address = r.optString("formatted_address");
							JSONObject loc = r.optJSONObject("location");
							result.location = new LatLng(loc.optDouble("lat"), loc.optDouble("lng"));
							JSONObject c = r.optJSONObject("addressComponent");
							result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
							result.addressDetail.province = c.optString("province");
							result.addressDetail.city = c.optString("city");
							result.addressDetail.district = c.optString("district");
						}
						if (listener != null) {
							listener.onGetReverseGeoCodeResult(result);
						}
					}
				});
		// Always true, even when the answer later fails. The SDK's reverseGeoCode returns false
		// when the search could not be started, but here every failure reaches the listener only
		// through the result's error.
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
