/*
 * Parses the group member list with fastjson into rows, reads the result code with org.json, and
 * indexes members in hashmap by userNameOfHX. The whole bean is written to and read back from a
 * fixed cache file through ObjectCacheUtils.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.my.utils.ObjectCacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChatGroupMembersListBean extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;
	
	public  static  final String serverUrl = "http://cms.portal.example:8055/cms/qtbIMInterface.do?service=getChatGroupMembers";
	public static final String methodName = "qtbIMInterface.do?service=getChatGroupMembers";
	/** This bean's own cache file. */
	private static final String FILE_CACHE = "/data/data/com.galderio.app/chatgroupmembers.cache";
	
	public ArrayList<ChatGroupMembersListData> rows = new ArrayList<ChatGroupMembersListData>();
	public Map<String,ChatGroupMembersListData> hashmap = new HashMap<String,ChatGroupMembersListData>();
	
	public int total;

	
	public static ChatGroupMembersListBean parse(String res) {
		ChatGroupMembersListBean listBean = null;
		if (TextUtils.isEmpty(res))
			return null;

		try {
			listBean = JSONObject.parseObject(res, ChatGroupMembersListBean.class);
			 org.json.JSONObject jo = new org.json.JSONObject(res);
			 listBean.parseBaseCodeMsg(jo);
			 int size = listBean.rows.size();
			 for(int i=0;i<size;i++){
				 ChatGroupMembersListData data = listBean.rows.get(i);
				 // A repeated userNameOfHX leaves only the last member in hashmap.
				 listBean.hashmap.put(data.userNameOfHX, data);
			 }
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return listBean;
	}

	/**
	 * Returns whatever readObject gives, cast to this type; the cast throws if the file holds
	 * another class.
	 */
	public static ChatGroupMembersListBean getFromCache(){
		ChatGroupMembersListBean object = (ChatGroupMembersListBean)ObjectCacheUtils.readObject(FILE_CACHE);
		return object;
	}
	
	
	public void save(){
		ObjectCacheUtils.cacheObject(FILE_CACHE, this);
	}
	
	/**
	 * Always false: this list keeps no paging state.
	 */
	public boolean hasMore() {
		return false;
	}

	/**
	 * Appends rows only; hashmap and total are not updated, so lookups miss the added members.
	 */
	public void addListBean(ChatGroupMembersListBean bean) {
		this.rows.addAll(bean.rows);
	}

}
