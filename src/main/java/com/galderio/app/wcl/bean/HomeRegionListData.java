/*
 * Holds one region record, read from the TRADE_NAME, TRADE_CODE, P_TRADE_CODE and SORT_INDEX keys
 * or built directly from a name and code.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeRegionListData extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;
	public String name;//"TRADE_NAME"
	public String code;//"TRADE_CODE"
	public String pcode;//"P_TRADE_CODE"
	public String sortindex;
	
	
	public static HomeRegionListData parseListDate(String jsonData) {
		if(jsonData == null ){
			return null;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			HomeRegionListData data = new HomeRegionListData();
			data.name = jsonObject.optString("TRADE_NAME");
			data.code = jsonObject.optString("TRADE_CODE");
			data.pcode = jsonObject.optString("P_TRADE_CODE");
			data.sortindex = jsonObject.optString("SORT_INDEX");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public HomeRegionListData() {
		super();
	}

	/**
	 * Sets only name and code, so pcode and sortindex stay null here, while in parsed records
	 * missing keys become empty strings.
	 */
	public HomeRegionListData(String name, String code) {
		super();
		this.name = name;
		this.code = code;
	}
}
