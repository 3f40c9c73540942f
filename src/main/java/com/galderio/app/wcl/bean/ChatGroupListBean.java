/*
 * Parses the group list reply with fastjson into rows, then reads the result code with org.json
 * and indexes each row in hashmap by getGroupIdOfHX. Empty input, or any exception while parsing,
 * gives null.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChatGroupListBean extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;
	
	public  static  final String serverUrl = "http://cms.portal.example:8055/cms/qtbIMInterface.do?service=getMyChatGroup";
	public static final String methodName = "qtbIMInterface.do?service=getMyChatGroup";

	public String resultCode;
	public ArrayList<ChatGroupListData> rows = new ArrayList<ChatGroupListData>();
	public Map<String,ChatGroupListData> hashmap = new HashMap<String,ChatGroupListData>();
	public int total;
	
	
	public static ChatGroupListBean parse(String res) {
		ChatGroupListBean listBean = null;
		if (TextUtils.isEmpty(res))
			return null;

		try {
			 listBean = JSONObject.parseObject(res, ChatGroupListBean.class);
			 org.json.JSONObject jo = new org.json.JSONObject(res);
			 listBean.parseBaseCodeMsg(jo);
			 int size = listBean.rows.size();
			 for(int i=0;i<size;i++){
				 ChatGroupListData data = listBean.rows.get(i);
				 // Rows that share an id leave only the last one in hashmap, and a null id becomes
				 // a null key.
				 listBean.hashmap.put(data.getGroupIdOfHX(), data);
			 }
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return listBean;
	}

	
}
