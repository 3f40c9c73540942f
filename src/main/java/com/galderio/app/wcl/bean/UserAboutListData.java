/*
 * Parses one JSON object into an about-us item holding ids, i_name and i_url; UserAboutUsListBean
 * calls it for each row and drops rows that come back null.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  关于我们数据列表
 * 　　　　
 */
public class UserAboutListData extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;
	public String ids;
	public String  i_name;
	public String i_url;
	
	public static UserAboutListData parseListDate(String myListDate) {
		if (myListDate == null) {
			return null;
		}
		
		UserAboutListData r = null;
		try {
			// Malformed JSON reaches the catch and gives null, while missing keys become empty
			// strings through optString.
			JSONObject obj = new JSONObject(myListDate);
			
			r = new UserAboutListData();
			r.ids = obj.optString("ids");
			r.i_name = obj.optString("i_name");
			r.i_url = obj.optString("i_url");
			
		} catch(JSONException e) {
			e.printStackTrace();
			r = null;
		}
		
		return r;
	}
	

}
