/*
 * Holds one chat message (sender and receiver ids and names, content and creation time), each read
 * from the JSON key of the same name.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class IMessageListData extends BaseBean {
	
	public String fromId;
	public String fromName;
	public String toId;
	public String toName;
	public String content;
	public String createTime;
	
	/**
	 * Returns null for null or malformed input; an absent key gives an empty string, never null.
	 */
	public static IMessageListData parse(String jsonData) {
		if(jsonData == null ){
			return null;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			IMessageListData data = new IMessageListData();
			data.fromId = jsonObject.optString("fromId");
			data.fromName = jsonObject.optString("fromName");
			data.toId = jsonObject.optString("toId");
			data.toName = jsonObject.optString("toName");
			data.content = jsonObject.optString("content");
			data.createTime = jsonObject.optString("createTime");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
