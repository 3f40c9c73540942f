/*
 * Holds one group member row in public fields, which fastjson fills when
 * ChatGroupMembersListBean.parse maps the "rows" array.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatGroupMembersListData extends BaseBean {

	private static final long serialVersionUID = 1L;
	
	public String groupId;
	
	public String groupName;
	
	public String groupIdOfHX;
	
	public String nikeName;
	
	public String memberId;
	
	public String userNameOfHX;
	
	public String testGroupAfeng;		

/**
 * Returns null for null or invalid JSON; valid text gives an object with all fields null, as no
 * keys are read.
 */
public static ChatGroupMembersListData parseListDate(String res) {
	ChatGroupMembersListData d = null;
	if (res == null)
		return null;

	try {

		// only checks that the text is valid JSON
		new JSONObject(res);

		d = new ChatGroupMembersListData();

	} catch (JSONException e) {
		e.printStackTrace();
	}

	return d;
}

}
