/*
 * Builds one "my needs" entry from a JSON object string. optString tolerates missing keys, so null
 * comes back only when the string does not parse as a JSON object.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的需求
 */
public class NeedListData extends BaseBean {
	private static final long serialVersionUID = 1L;

	public String ids;
	public String c_title;
	public String c_content;

	public static NeedListData parseListData(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			NeedListData data = new NeedListData();
			data.ids = obj.optString("ids");
			data.c_title = obj.optString("c_title");
			data.c_content = obj.optString("c_content");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
