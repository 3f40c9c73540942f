/*
 * Reads the unread message count response, keeping its value field as a string, not a number.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *@file #未读消息查询接口 
 */
public class IMessageUnreadMsgData extends BaseBean {
	
	public static final String methodName = "chat.do?m=getTotolUnReadNum";
	public static final String serverUrl = "http://cms.app.example:8055/cms/chat.do?m=getTotolUnReadNum";
	
	public String value;//"value"
	
	/**
	 * Null or malformed input gives null; a missing "value" key gives an empty string, which is
	 * not a number.
	 */
	public static IMessageUnreadMsgData parse(String jsonData) {
		if(jsonData == null ){
			return null;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			IMessageUnreadMsgData data = new IMessageUnreadMsgData();
			data.value = jsonObject.optString("value");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
