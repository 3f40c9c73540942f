/*
 * Builds one post from a JSON object string: content, time, publisher, like count and comment
 * count. The counts are kept as the strings sent, and the publisher icon is resolved through
 * parsePhoto. Returns null on a JSON error, and list parsers skip such entries.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说说
 */
public class WeiboListData extends BaseBean {
	private static final long serialVersionUID = 1L;

	public String CONTENT;
	public String CREATE_TIME;
	public String PUBLISHER_NAME;
	public String PUBLISHER_ICON;
	public String NICE_NUM;
	public String COMMENT_NUM;

	public static WeiboListData parseListDate(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			WeiboListData data = new WeiboListData();
			data.CONTENT = obj.optString("CONTENT");
			data.CREATE_TIME = obj.optString("CREATE_TIME");
			data.PUBLISHER_NAME = obj.optString("PUBLISHER_NAME");
			data.PUBLISHER_ICON = parsePhoto(obj, "PUBLISHER_ICON");
			data.NICE_NUM = obj.optString("NICE_NUM");
			data.COMMENT_NUM = obj.optString("COMMENT_NUM");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
