/*
 * Turns one JSON object text into a ComServerInfoListData holding an item's id, intro, title,
 * creation time, and link, image and video paths. The link and video fields go through the
 * inherited parseContentUrl, and the image goes through parsePhoto, instead of being copied raw.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class ComServerInfoListData extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;

	public String ID;
	public String CONT_LINK_URL;
	public String INTRO;
	public String TITLE_IMG_PATH;
	public String CREATETIME;
	public String TITLE;
	public String VEDIO_PATH;

	/**
	 * Null input and text that does not parse as JSON both give null; keys that are absent become
	 * empty strings through optString.
	 */
	public static ComServerInfoListData parseListDate(String json) {
		if (json == null) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);

			ComServerInfoListData data = new ComServerInfoListData();
			data.ID = obj.optString("ID");
			data.CONT_LINK_URL = parseContentUrl(obj,"CONT_LINK_URL");
			data.INTRO = obj.optString("INTRO");
			data.TITLE_IMG_PATH = parsePhoto(obj,"TITLE_IMG_PATH");
			data.CREATETIME = obj.optString("CREATETIME");
			data.TITLE = obj.optString("TITLE");
			data.VEDIO_PATH = parseContentUrl(obj,"VEDIO_PATH");
			return data;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
