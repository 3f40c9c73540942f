/*
 * Holds one chat group row in private fields behind getters and setters, which fastjson uses when
 * ChatGroupListBean.parse maps the "rows" array.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatGroupListData extends BaseBean {

	private static final long serialVersionUID = 1L;
	private String groupId;
	
	private String groupName;
	
	private String groupIdOfHX;
	
	private String nikeName;
	
	private String memberId;
	
	private String userNameOfHX;
	/**
	 * Only this getter replaces a null or empty value with an empty string; the others return the
	 * field as stored.
	 */
	public String getGroupId() {
		return TextUtils.isEmpty(groupId)?"":groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupIdOfHX() {
		return groupIdOfHX;
	}

	public void setGroupIdOfHX(String groupIdOfHX) {
		this.groupIdOfHX = groupIdOfHX;
	}

	public String getNikeName() {
		return nikeName;
	}

	public void setNikeName(String nikeName) {
		this.nikeName = nikeName;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getUserNameOfHX() {
		return userNameOfHX;
	}

	public void setUserNameOfHX(String userNameOfHX) {
		this.userNameOfHX = userNameOfHX;
	}
	
	/**
	 * Returns null for null or invalid JSON text; valid text gives a new object with every field
	 * null, since no keys are read.
	 */
	public static ChatGroupListData parseListDate(String res) {
		ChatGroupListData d = null;
		if (res == null)
			return null;

		try {

			// only checks that the text is valid JSON
			new JSONObject(res);

			d = new ChatGroupListData();

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return d;
	}

}
