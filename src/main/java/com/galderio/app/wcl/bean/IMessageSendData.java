/*
 * Reads the result of sending a chat message, keeping only resultCode, as a string.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息发送结果
 */
public class IMessageSendData extends BaseBean {
	
	public static final String methodName = "chat.do?m=sendMsg";
	public static final String serverUrl = "http://cms.app.example:8055/cms/chat.do?m=sendMsg";
	
	public String resultCode;//"resultCode"
	
	/**
	 * Null input or malformed JSON gives null; a missing resultCode gives an empty string rather
	 * than null.
	 */
	public static IMessageSendData parse(String jsonData) {
		if(jsonData == null ){
			return null;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			IMessageSendData data = new IMessageSendData();
			data.resultCode = jsonObject.optString("resultCode");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
