/*
 * Parses a channel content list reply. The base code and message check runs first, and only when
 * it passes are total and each entry of rows read, each entry going through
 * HomeDataListData.parseListDate. Returns null on empty input or malformed JSON.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 频道内容列表
 */
public class MoreListBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	public int total;
	public ArrayList<HomeDataListData> list = new ArrayList<HomeDataListData>();

	public static MoreListBean parse(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			MoreListBean bean = new MoreListBean();
			// When the base check fails, the bean is still returned, with total 0 and an empty
			// list.
			if (bean.parseBaseCodeMsg(obj)) {
				// getInt throws when total is missing or not numeric, which lands in the catch and
				// makes the whole result null.
				bean.total = obj.getInt("total");
				JSONArray rows = obj.getJSONArray("rows");
				for (int i = 0; i < rows.length(); i++) {
					HomeDataListData data = HomeDataListData.parseListDate(rows.getString(i));
					if (data != null)
						bean.list.add(data);
				}
			}
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
