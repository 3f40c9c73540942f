/*
 * Turns one banner entry in JSON text into public fields; parseListDate returns null for null or
 * unparsable text, and missing keys become empty strings or 0.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerListData extends BaseBean{
	
	private static final long serialVersionUID = 8328429990037945332L;
	
	public static final int TYPE_SCENE = 1;//场景
	public static final int TYPE_HOTEL = 2;//住宿服务
	public static final int TYPE_GIFT = 3;//伴手礼
	public static final int TYPE_NEWS = 4;//文闻

	public String ids;
	public String c_page_id;
	public String c_ads_img_url;
	public String c_ads_url;
	
	public int type;
	
	public int res_id;
	
	public static BannerListData parseListDate(String res)
	{
		BannerListData d = null;
		if(res==null)
			return null;
		
		try {
			
			JSONObject jsobj = new JSONObject(res);
		
			d= new BannerListData();
			
			d.ids =jsobj.optString("ids");
			d.c_page_id = jsobj.optString("c_page_id");
			d.c_ads_img_url = jsobj.optString("c_ads_img_url");
			d.c_ads_url = jsobj.optString("c_ads_url");
			// type takes the "c_sequence" value, and a missing or non-numeric value gives 0, which
			// matches none of the TYPE_ constants.
			d.type = jsobj.optInt("c_sequence");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return d;
	}
	
}
