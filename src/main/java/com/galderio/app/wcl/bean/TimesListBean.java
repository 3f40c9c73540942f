/*
 * Parses a TimesList array into TimesListData entries, reparsing each element from its JSON text.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimesListBean extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;
	
	public ArrayList<TimesListData> list = new ArrayList<TimesListData>();
	
	public static TimesListBean parseTimesListBean(String jsonStr) {
		// Empty input or a missing TimesList key gives null, while an empty array gives a bean
		// with an empty list.
		if(TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		TimesListBean temBean = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			temBean = new TimesListBean();
			
			JSONArray timesArray = jsonObject.getJSONArray("TimesList");
			int length = timesArray.length();
			for (int i = 0; i < length; i++) {
				String jsonObj = timesArray.getString(i);
				TimesListData listData = TimesListData.parseListDate(jsonObj);
				// Elements that fail to parse return null and are left out.
				if(listData != null) {
					temBean.list.add(listData);
				}
			}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
			temBean = null;
		}
		return temBean;
	}
	
}
