// Stand-in for Baidu search SDK's PoiSearch: a keyword search in a city, answered by the place
// service (api.map.baidu.com/place/v2/search, played by the backend stand-in).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.StandInWebApi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class PoiSearch {
	private static final int PAGE_SIZE = 10;
	private OnGetPoiSearchResultListener listener;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchInCity(PoiCitySearchOption option) {
		StandInWebApi.get("place/v2/search?output=json&query=" + StandInWebApi.enc(option.keyword)
				+ "&region=" + StandInWebApi.enc(option.city) + "&page_num=" + option.pageNum
				+ "&page_size=" + PAGE_SIZE, new StandInWebApi.Answer() {
			@Override
			public void onAnswer(JSONObject json) {
				PoiResult result = new PoiResult();
				if (json == null) {
					result.error = SearchResult.ERRORNO.NETWORK_ERROR;
				} else if (json.optInt("status", -1) == 0 && json.optJSONArray("results") != null
						&& json.optJSONArray("results").length() > 0) {
					result.error = SearchResult.ERRORNO.NO_ERROR;
					result.allPoi = new ArrayList<PoiInfo>();
					JSONArray results = json.optJSONArray("results");
					for (int i = 0; i < results.length(); i++) {
						JSONObject r = results.optJSONObject(i);
						PoiInfo poi = new PoiInfo();
						poi.name = r.optString("name");
						poi.address = r.optString("address");
						poi.city = r.optString("city");
						JSONObject loc = r.optJSONObject("location");
						poi.location = new LatLng(loc.optDouble("lat"), loc.optDouble("lng"));
						result.allPoi.add(poi);
					}
				}
				if (listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
		// Always true, even when the answer later fails. The SDK's searchInCity returns false when
		// the search could not be started, but here every failure reaches the listener only
		// through the result's error.
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
