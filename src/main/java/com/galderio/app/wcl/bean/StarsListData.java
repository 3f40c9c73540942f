/*
 * Holds one ids/starts pair from the stars list, read by parseListDate with optString and optInt.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class StarsListData extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;
	
	public static final int TYPE_SCENE = 0X01;
	public static final int TYPE_HOTEL = 0X02;
	public static final int TYPE_GIFT = 0X03;
	public static final int TYPE_NEWS = 0X04;
	
	public String ids;
	public int starts;
	
	public static StarsListData parseListDate(String jsonStr) {
		if (jsonStr == null)
			return null;
		StarsListData bean = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			bean = new StarsListData();
			
			bean.ids = jsonObject.optString("ids");
			// A missing or non-numeric starts value becomes 0, and a missing ids becomes an empty
			// string.
			bean.starts = jsonObject.optInt("starts");
			
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}

}
