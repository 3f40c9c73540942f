/*
 * Parses the StartsList array of the getStartsList response into StarsListData entries, reparsing
 * each element from its JSON text with StarsListData.parseListDate.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import com.my.utils.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StarsListBean extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;
	public static final String methodName = "getStartsList";
	public static final String serverUrl = "http://cms.server.example:8055/cms/getStartsList";
	
	public ArrayList<StarsListData> list = new ArrayList<StarsListData>();
	
	public static StarsListBean parseStarsListBean(String jsonStr) {
		// Null or empty input returns null, and so does a response without StartsList, because
		// getJSONArray then throws.
		if(TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		StarsListBean temBean = null;
		try {
			LogUtil.e(""+jsonStr);
			
			JSONObject jsonObject = new JSONObject(jsonStr);
			temBean = new StarsListBean();
			
			JSONArray starsArray = jsonObject.getJSONArray("StartsList");
			int length = starsArray.length();
			for (int i = 0; i < length; i++) {
				String jsonObj = starsArray.getString(i);
				StarsListData listData = StarsListData.parseListDate(jsonObj);
				// Elements that are not JSON objects come back as null and are skipped, so list
				// can be shorter than the array.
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
