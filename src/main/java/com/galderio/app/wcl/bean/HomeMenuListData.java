/*
 * Builds one home menu item from a JSON object, taking each field from the key of the same name.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面菜单项
 */
public class HomeMenuListData extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;
	public String title;//"title"
	public String view_id;//"view_id"
	public String image_url;//"image_url"
	public String description;//"description"
	/** @see #TYPE_SCENE or #TYPE_HOTEL or #TYPE_GIFT or #TYPE_NEWS */
	public int type;
	public static final int TYPE_SCENE = 1;
	public static final int TYPE_HOTEL = 2;
	public static final int TYPE_GIFT = 3;
	public static final int TYPE_NEWS = 4;
	
	
	/**
	 * Returns null for null or malformed input; a missing string key becomes an empty string.
	 */
	public static HomeMenuListData parseListDate(String jsonData) {
		if(jsonData == null ){
			return null;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			HomeMenuListData data = new HomeMenuListData();
			data.title = jsonObject.optString("title");
			data.view_id = jsonObject.optString("view_id");
			data.image_url = jsonObject.optString("image_url");
			data.description = jsonObject.optString("description");
			// optInt yields 0 for a missing or non-numeric type, which is none of TYPE_SCENE to
			// TYPE_NEWS (1–4).
			data.type = jsonObject.optInt("type");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
