/*
 * Parses a chat message response into a list of IMessageListData, reading total and each element
 * of rows. Unlike the home beans, it makes no base code check before reading these keys.
 */
package com.galderio.app.wcl.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取消息记录
 */
public class IMessageListBean extends BaseBean {

	/**get */
	public static final String methodName = "chat.do?m=recieveMsg";
	public static final String serverUrl = "http://cms.app.example:8055/cms/chat.do?m=recieveMsg";
	/**get history*/
	public static final String histroyMethodName = "chat.do?m=getChatRecord";
	public static final String historyServerUrl = "http://cms.app.example:8055/cms/chat.do?m=getChatRecord";
	
	public ArrayList<IMessageListData> list = new ArrayList<IMessageListData>();
	
	public int total;//"total"
	
	/**
	 * Null input gives null, and so do a missing total or rows or malformed JSON, while an element
	 * that fails to parse is left out of list. getString hands each element's JSON text back to
	 * IMessageListData.parse.
	 */
	public static IMessageListBean parse(String jsonData) {
		if(jsonData == null ){
			return null;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			IMessageListBean bean = new IMessageListBean();
			bean.total = jsonObject.getInt("total");
			JSONArray jsonArray = jsonObject.getJSONArray("rows");
			int l = jsonArray.length();
			for(int i = 0; i < l ; i++){
				IMessageListData data = IMessageListData.parse(jsonArray.getString(i));
				if(data != null){
					bean.list.add(data);
				}
			}
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
