/*
 * Holds one keyword under a category: its ids, name, image url and the c_big_type_ids it belongs
 * to. It also has an isCheck flag that the getChecked methods read when building selection
 * strings.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeSecondListData extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;
	
	public static final int TYPE_SCENE = 0X01;
	public static final int TYPE_HOTEL = 0X02;
	public static final int TYPE_GIFT = 0X03;
	public static final int TYPE_NEWS = 0X04;

	public String ids;//id
	public String c_sec_type_name;//标题
	public String c_sec_type_img_url;//logo地址
	public String c_big_type_ids;
	
	/**
	 * Starts false after parsing, since the JSON has no field for it.
	 */
	public boolean isCheck = false;
	
	public static TypeSecondListData parseListDate(String jsonStr) {
		if (jsonStr == null)
			return null;
		TypeSecondListData bean = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			bean = new TypeSecondListData();
			bean.ids = jsonObject.optString("ids");
			// All four fields use optString, so a missing key gives an empty string rather than a
			// failed parse.
			bean.c_big_type_ids = jsonObject.optString("c_big_type_ids");
			bean.c_sec_type_name = jsonObject.optString("c_sec_type_name");
			bean.c_sec_type_img_url = jsonObject.optString("c_sec_type_img_url");
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}

}
