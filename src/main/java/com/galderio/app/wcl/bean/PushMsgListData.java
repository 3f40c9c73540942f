/*
 * Holds one push message built from its JSON text. c_push_type picks the jump target among
 * TYPE_SHOP, TYPE_NEED and TYPE_WEB, and c_ids carries the jump id.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONObject;

public class PushMsgListData extends BaseBean{
	private static final long serialVersionUID = -6470324789603925690L;	

	public String c_ids;//跳转id
	public int c_push_type;//跳转类型
	public String contents;//推送消息
	
	//1为商家，2为爆料信息，3为url
	public static final int TYPE_SHOP=1;
	public static final int TYPE_NEED=2;
	public static final int TYPE_WEB=3;
	
	
	public static PushMsgListData parseListDate(String ret){
		PushMsgListData date = null;
		if (ret == null)
			return date;

		try {
			JSONObject json = new JSONObject(ret);
			date = new PushMsgListData();
			date.c_ids = json.optString("c_ids");
			// A missing type parses as 0, which matches none of the three constants.
			date.c_push_type = json.optInt("c_push_type");
			date.contents = json.optString("contents");
			
		} catch (Exception e) {
			e.printStackTrace();
			date = null;
		}
		return date;
	}
}
