/*
 * Reads "ids" as text and "collections" as an int from one JSON entry; null or invalid text gives
 * null, and missing keys give "" and 0.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionListData extends BaseBean{
	
	private static final long serialVersionUID = 8328429990037945332L;	
	
	public int collections;
	public String ids;
	
	
	public static CollectionListData parseListDate(String res)
	{
		CollectionListData d = null;
		if(res==null)
			return null;
		
		try {
			
			JSONObject jsobj = new JSONObject(res);
		
			d= new CollectionListData();
			
			d.ids =jsobj.optString("ids");
			d.collections = jsobj.optInt("collections");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return d;
	}
	
}
