/*
 * Holds one delivery address built from a JSON object; ReceiptAddListBean.parse builds one for
 * each row. Parsing gives null only for a null argument or for text that is not a JSON object.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收货地址
 */
public class ReceiptAddData extends BaseBean{
	public String resultCode;// 错误码
	public String ADD_ID;// 传给后台的地址id
	public String POST_CODE;// 邮编
	public String PERSON_ID;// 用户名
	public String PHONE_NUMBER;// 电话号码
	public String REAL_PERSON;// 真实姓名--联系人
	public String ADDR_DETAIL;// 地址详细信息
	
	public static ReceiptAddData parse(String ret) {
		ReceiptAddData bean = null;
		if (ret == null)
			return bean;

		try {
			JSONObject json = new JSONObject(ret);
			bean = new ReceiptAddData();
			bean.resultCode=json.optString("resultCode");
			
			// The server's key is ID. Its value goes into ADD_ID, the id passed back to the
			// server.
			bean.ADD_ID = json.optString("ID");
			bean.POST_CODE = json.optString("POST_CODE");
			bean.PERSON_ID = json.optString("PERSON_ID");
			bean.PHONE_NUMBER = json.optString("PHONE_NUMBER");
			bean.REAL_PERSON = json.optString("REAL_PERSON");
			bean.ADDR_DETAIL = json.optString("ADDR_DETAIL");
			
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}

}
