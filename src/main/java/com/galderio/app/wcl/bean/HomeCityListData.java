/*
 * Holds one place record whose fields cover the city, province and district levels, each copied as
 * a string from the JSON key of the same name.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeCityListData extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;

	public String cityId;
	public String provinceId;
	public String cityPath;
	public String cityName;
	public String shortName;
	public String spell;
	public String areaId;
	public String provinceName;
	public String districtId;
	public String districtName;
	public String postCode;
	public String districtPath;
	public String districtType;

	public static HomeCityListData parseListDate(String json) {
		if (json == null) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);

			// optString turns each absent key into an empty string, so a province row leaves its
			// city and district fields empty rather than null.
			HomeCityListData data = new HomeCityListData();
			data.cityId = obj.optString("cityId");
			data.provinceId = obj.optString("provinceId");
			data.cityPath = obj.optString("cityPath");
			data.cityName = obj.optString("cityName");
			data.shortName = obj.optString("shortName");
			data.spell = obj.optString("spell");
			data.areaId = obj.optString("areaId");
			data.provinceName = obj.optString("provinceName");
			data.districtId = obj.optString("districtId");
			data.districtName = obj.optString("districtName");
			data.postCode = obj.optString("postCode");
			data.districtPath = obj.optString("districtPath");
			data.districtType = obj.optString("districtType");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Neither constructor sets any field; values come only from parseListDate or from direct
	 * assignment.
	 */
	public HomeCityListData(){

	}
	public HomeCityListData(String name , String code){

	}
}
