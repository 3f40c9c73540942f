/*
 * Holds one trade entry: its name, code, parent code and sort index, read from the TRADE_NAME,
 * TRADE_CODE, P_TRADE_CODE and SORT_INDEX keys.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeBusListData extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;

	public String name;
	public String pcode;
	public String code;
	public String sortindex;

	public static HomeBusListData parseListDate(String json) {
		if (json == null) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);

			HomeBusListData data = new HomeBusListData();
			data.name = obj.optString("TRADE_NAME");
			data.code = obj.optString("TRADE_CODE");
			data.pcode = obj.optString("P_TRADE_CODE");
			data.sortindex = obj.optString("SORT_INDEX");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * parseListDate uses the no-argument constructor; the two-argument one builds items directly,
	 * such as the fallback in HomeBusListBean.setCurrentData, and leaves pcode and sortindex null.
	 */
	public HomeBusListData(){
		
	}
	public HomeBusListData(String name , String code){
		this.name = name;
		this.code = code;
	}
}
