/*
 * Holds one shop row from a search result, filled from its JSON object by parseListDate. Missing
 * keys fall back to the opt defaults: empty strings, 0 and false.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopListData extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;
	
	public static final int TYPE_SCENE = 0X01;
	public static final int TYPE_HOTEL = 0X02;
	public static final int TYPE_GIFT = 0X03;
	public static final int TYPE_NEWS = 0X04;

	public String ID;//id
	public String name;//标题
	public String COMPANY_CODE;
	public boolean IS_GOOD_AUTH;
	public String SORT_INDEX;
	
	public String LOGO_PATH;//logo地址
	public int SCAN_COUNT;//浏览量
	public int FANS_COUNT;
	public float lat;
	public float longtitude;
	public int DISTANCE;
	
	
	public static ShopListData parseListDate(String jsonStr) {
		if (jsonStr == null)
			return null;
		ShopListData bean = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			bean = new ShopListData();
			bean.ID = jsonObject.optString("ID");
			// The upper-case NAME key is stored in the lower-case name field.
			bean.name = jsonObject.optString("NAME");
			bean.COMPANY_CODE = jsonObject.optString("COMPANY_CODE");
			bean.SORT_INDEX = jsonObject.optString("SORT_INDEX");
			bean.IS_GOOD_AUTH = jsonObject.optBoolean("IS_GOOD_AUTH");
			// LOGO_PATH goes through parsePhoto instead of optString.
			bean.LOGO_PATH = parsePhoto(jsonObject, "LOGO_PATH");
			bean.SCAN_COUNT = jsonObject.optInt("SCAN_COUNT");
			bean.FANS_COUNT = jsonObject.optInt("FANS_COUNT");
			// optDouble gives NaN for a missing LAT or LNG, and the float cast keeps it NaN.
			bean.lat = (float) jsonObject.optDouble("LAT");
			bean.longtitude = (float) jsonObject.optDouble("LNG");
			bean.DISTANCE = jsonObject.optInt("DISTANCE");
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}

}
