/*
 * Holds a place described by address parts plus latitude and longitude.
 */
package com.bririrex.app.sdk.location.model;

import java.util.List;

public class LocationInfo {
	public String address = "";// goe地址
	public String province;// 省
	public String city = "";// 市
	public int cityCode;// cityCode
	public String district; // 区
	public List business;// bussiness
	public String street;// 街道
	public String streetNumber;// 门牌号
	public double lat;// 纬度
	public double lng;// 经度

	/**
	 * Joins province and city, treating a null part as absent: with both null it gives "", and
	 * province "Guangdong" with city "Shenzhen" gives "GuangdongShenzhen".
	 */
	public String getRegion() {
		if (province == null)
			return city == null ? "" : city;
		if (city == null)
			return province;
		return province + city;
	}

	@Override
	public String toString() {
		return "VLocationInfo [lat=" + lat + ", lng=" + lng + ", address="
				+ address + ", province=" + province + ", city=" + city
				+ ", cityCode=" + cityCode + ", district=" + district
				+ ", business=" + business + ", street=" + street
				+ ", street_number=" + streetNumber + "]";
	}
}
