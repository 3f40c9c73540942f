/*
 * Maps one person record from JSON into public fields, turning the two "1"-flags into booleans and
 * running HEAD_ICON through the inherited parsePhoto.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsListData extends BaseBean {

	private static final long serialVersionUID = 1L;
	public String ID;
	public String HEAD_ICON;
	public String NAME;
	public String DYNAMIC_NUM;
	public String FANS_NUM;
	public String SIGN_STR;
	public String care_num;
	public String EASA_MOB_USERNAME;
	public String LOGIN_NAME;
	public boolean isCare = false;
	public boolean ISFRIEND = false;

	public static FriendsListData parseListDate(String json) {
		if (json == null) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);

			FriendsListData data = new FriendsListData();
			data.ID = obj.optString("ID");
			data.HEAD_ICON = parsePhoto(obj,"HEAD_ICON");
			data.NAME = obj.optString("NAME");
			// The JSON key here is lower-case dynamic_num, unlike the field name.
			data.DYNAMIC_NUM = obj.optString("dynamic_num");
			data.FANS_NUM = obj.optString("FANS_NUM");
			data.SIGN_STR = obj.optString("SIGN_STR");
			data.care_num = obj.optString("care_num");
			data.EASA_MOB_USERNAME = obj.optString("EASA_MOB_USERNAME");
			data.LOGIN_NAME = obj.optString("LOGIN_NAME");
			// Only the exact string "1" counts as true; "0", "true" or a missing key all give
			// false.
			data.isCare = obj.optString("isCare").equals("1") ? true : false;
			data.ISFRIEND = obj.optString("ISFRIEND").equals("1") ? true : false;
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Joins the login name and id with an underscore, e.g. LOGIN_NAME "abc" and ID "42" give
	 * "abc_42"; a field that was never set prints as "null".
	 */
	public String getHuanUserName(){
		return LOGIN_NAME + "_" + ID;
	}
}
