// Stand-in for Baidu location SDK's BDLocation: a position fix with its address. The fields are
// filled in this package (by the location client).
package com.baidu.location;

public class BDLocation {
	double latitude;
	double longitude;
	String addrStr;
	String province;
	String city;
	String district;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}
}
