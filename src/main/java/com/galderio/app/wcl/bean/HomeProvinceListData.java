/*
 * Holds one province record parsed from a JSON object with the keys provinceId, shortName and
 * spell.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeProvinceListData extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;
	public String provinceId;// "provinceId"
	public String shortName;// "shortName"
	public String spell;// "spell"
	public String provinceName;
	/**
	 * Null input or malformed JSON yields null; provinceName is not read from the JSON, so it
	 * stays null after parsing.
	 */
	public static HomeProvinceListData parseListDate(String jsonData) {
		if(jsonData == null ){
			return null;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			HomeProvinceListData data = new HomeProvinceListData();
			data.provinceId = jsonObject.optString("provinceId");
			data.shortName = jsonObject.optString("shortName");
			data.spell = jsonObject.optString("spell");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public HomeProvinceListData() {
	}

	public HomeProvinceListData(String name, String code) {
	}
}
