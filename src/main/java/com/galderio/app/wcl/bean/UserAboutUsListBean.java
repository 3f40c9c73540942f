/*
 * Parses the about-us reply by reading the SoftInfoItems array and handing each element to
 * UserAboutListData.parseListDate, keeping only the items that parse. getStrItems then exposes the
 * item names, in list order, as a plain array.
 */
package com.galderio.app.wcl.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关于我们数据
 *  　　　　
 */
public class UserAboutUsListBean extends BaseBean {
	public static final String methodName = "getSoftInfoItems";
	public static final String serverUrl = "http://cms.service.example:8055/cms/getSoftInfoItems";
	private static final long serialVersionUID = -6470324789603925690L;
	public ArrayList<UserAboutListData> list = new ArrayList<UserAboutListData>();

	public static UserAboutUsListBean parseUserAboutUsListBean(String result) {
		if (result == null) {
			return null;
		}

		UserAboutUsListBean r = null;
		try {
			JSONObject obj = new JSONObject(result);

			r = new UserAboutUsListBean();

			// getJSONArray throws when SoftInfoItems is missing or is not an array, so the whole
			// bean becomes null rather than an empty list.
			JSONArray items = obj.getJSONArray("SoftInfoItems");
			int l = items.length();
			for (int i = 0; i < l; i++) {
				UserAboutListData item = UserAboutListData.parseListDate(items
						.getString(i));
				if (item != null) {
					r.list.add(item);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			r = null;
		}

		return r;
	}
	
	/**
	 * Each slot lines up with the same list position, and an empty list gives a zero-length array.
	 */
	public String[] getStrItems(){
		String[] items = new String[list.size()];
		
		int size = list.size();
		for(int i = 0; i < size; i++){
			items[i] = list.get(i).i_name;
		}		
		return items;
	}
	
}
