/*
 * Holds one keyword's sec_ids and sec_name, both read with optString, so missing keys give empty
 * strings; only text that is not a JSON object makes parseListDate return null.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeMapSecListData extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;
	
	public String sec_ids;
	public String sec_name;
	
	public static TypeMapSecListData parseListDate(String jsonStr) {
		if (jsonStr == null)
			return null;
		TypeMapSecListData bean = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			bean = new TypeMapSecListData();
			bean.sec_ids = jsonObject.optString("sec_ids");
			bean.sec_name = jsonObject.optString("sec_name");
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}

}
