/*
 * Parses one brand wall entry from JSON. It reads the company name and code with optString and the
 * title image through the inherited parsePhoto helper. WallComListBean calls it for each row and
 * drops null results.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌墙列表数据
 * 　　　　
 */
public class WallComListData extends BaseBean {
	
	public static final int TYPE_SCENE = 1; //场景
	public static final int TYPE_HOTEL = 2; //酒店
	public static final int TYPE_GIFT = 3; //赠送
	public static final int TYPE_NEWS = 4; //资讯

	private static final long serialVersionUID = 8328429990037945332L;
	public String COMPANY;		//公司名称,
	public String TITLE_IMG_PATH;	//标题图片路径,
	public String COMPANY_CODE; 	//公司代码

	public static WallComListData parseListDate(String myListDate) {
		if (myListDate == null) {
			return null;
		}
		
		WallComListData r = null;
		try {
			JSONObject obj = new JSONObject(myListDate);
			
			r = new WallComListData();
			r.COMPANY = obj.optString("COMPANY");
			r.TITLE_IMG_PATH = parsePhoto(obj, "TITLE_IMG_PATH");
			r.COMPANY_CODE = obj.optString("COMPANY_CODE");
			

		} catch (JSONException e) {
			// Malformed JSON, or any JSONException raised while reading the fields, gives null for
			// the entry.
			e.printStackTrace();
			r = null;
		}
		return r;
	}

}
