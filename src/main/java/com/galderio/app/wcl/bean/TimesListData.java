/*
 * Holds one ids/c_time pair, both read with optString, so missing keys become empty strings.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class TimesListData extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;
	
	public String ids;
	public String c_time;
	
	public String getDistanceStr() {
		return "";
	}
	
	public static TimesListData parseListDate(String jsonStr) {
		if (jsonStr == null)
			return null;
		TimesListData bean = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			bean = new TimesListData();
			bean.ids = jsonObject.optString("ids");
			// c_time is kept as the raw string from the response, with no date parsing here.
			bean.c_time = jsonObject.optString("c_time");
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}

}
