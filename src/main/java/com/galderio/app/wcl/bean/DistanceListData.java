/*
 * Holds one id string and an integer distance parsed from JSON, and formats that distance for
 * display in metres or kilometres.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class DistanceListData extends BaseBean{

	private static final long serialVersionUID = 8328429990037945332L;

	public String ids;
	public int distance;

	public static DistanceListData parseListDate(String json) {
		if (json == null) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			DistanceListData data = new DistanceListData();
			data.ids = obj.optString("ids");
			// A missing distance becomes 0 through optInt, which formats as "0米".
			data.distance = obj.optInt("distance");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * At or below 1000 the raw value gets the 米 suffix, e.g. 1000 gives "1000米"; above it, 1234
	 * rounds to 1.2 and gives "1.2公里", while 1950 rounds to 2.0 and the trailing ".0" is cut to
	 * give "2公里".
	 */
	public String getDistanceStr(){
		String str = "";
		if(distance <= 1000){
			str = distance + "米";
		} else {
			// kilometres rounded to one decimal place
			double dis = Math.round(distance / 100.0) / 10.0;
			str = String.valueOf(dis);
			if(str.endsWith("0")){
				str =str.substring(0,str.indexOf(".")) + "公里";
			} else {
				str = dis  + "公里";
			}
		}
		return str;
	}
}
