/*
 * Parses one category entry with big_ids, big_name and an optional sec_types array of
 * TypeMapSecListData keywords.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeMapBigListData extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;

	public String big_ids;
	public String big_name;
	
	public ArrayList<TypeMapSecListData> list = new ArrayList<TypeMapSecListData>();

	public static TypeMapBigListData parseListData(String jsonStr) {
		// Empty input gives null, and so does text that is not a JSON object.
		if(TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		TypeMapBigListData temBean = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			temBean = new TypeMapBigListData();
			
			temBean.big_ids = jsonObject.optString("big_ids");
			temBean.big_name = jsonObject.optString("big_name");

			// A missing sec_types leaves list empty instead of failing, and a sec_types element
			// that is not an object is skipped because TypeMapSecListData.parseListDate returns
			// null for it.
			JSONArray secTypesArray = jsonObject.optJSONArray("sec_types");
			if(secTypesArray != null) {
				int length = secTypesArray.length();
				for (int i = 0; i < length; i++) {
					String jsonObj = secTypesArray.getString(i);
					TypeMapSecListData bean = TypeMapSecListData.parseListDate(jsonObj);
					if(bean != null) temBean.list.add(bean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			temBean = null;
		}
		return temBean;
	}

}
