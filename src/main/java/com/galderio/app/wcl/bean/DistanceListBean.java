/*
 * Parses a response whose DistanceList array holds one JSON object per entry, builds a
 * DistanceListData for each, and collects them in list; serverUrl is the CMS base with methodName
 * appended.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DistanceListBean extends BaseBean{

	private static final long serialVersionUID = 8328429990037945332L;
	public static final String methodName = "getDistanceList";
	public static final String serverUrl = "http://cms.example:8055/cms/" + methodName;
	
	public ArrayList<DistanceListData> list = new ArrayList<DistanceListData>();
	
	/**
	 * Returns null for null or empty text, for unparsable JSON and when DistanceList is missing;
	 * entries whose own parse fails come back null and are dropped, so list can be shorter than
	 * the array.
	 */
	public static DistanceListBean parseDistanceListBean(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			DistanceListBean listBean = new DistanceListBean();
			JSONArray listjson = obj.getJSONArray("DistanceList");
			int length = listjson.length();
			for (int i = 0; i < length; i++) {
				DistanceListData listData = DistanceListData
						.parseListDate(listjson.getString(i));
				if (listData != null) {
					listBean.list.add(listData);
				}
			}
			return listBean;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
