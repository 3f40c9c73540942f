/*
 * Builds one comment on a post from a JSON object string. Text fields are copied with optString,
 * so a missing key does not fail the parse. HEAD_ICON is resolved through parsePhoto. Any
 * JSONException makes the result null.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说说评论
 */
public class WeiboCommentListData extends BaseBean {
	private static final long serialVersionUID = 1L;

	public String ID;
	public String CONTENT;
	public String CREATE_TIME;
	public String PERSON_ID;
	public String PERSON_NAME;
	public String HEAD_ICON;

	public static WeiboCommentListData parseListDate(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			WeiboCommentListData data = new WeiboCommentListData();
			data.ID = obj.optString("ID");
			data.CONTENT = obj.optString("CONTENT");
			data.CREATE_TIME = obj.optString("CREATE_TIME");
			data.PERSON_ID = obj.optString("PERSON_ID");
			data.PERSON_NAME = obj.optString("PERSON_NAME");
			data.HEAD_ICON = parsePhoto(obj, "HEAD_ICON");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
