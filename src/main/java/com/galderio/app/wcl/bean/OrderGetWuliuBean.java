/*
 * Turns the server's reply to a shipping lookup for an order into a bean with the base code and
 * message plus a value and a type string. A null reply, or text that is not a JSON object, gives
 * null.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONObject;

/**
 * 获取物流信息URL
 */
public class OrderGetWuliuBean extends BaseBean{
	private static final long serialVersionUID = -6470324789603925690L;	
	
	public static final String TYPE_URL = "url";//获取的是url物流

	public static String serverUrl = "http://api.example:8055/cms/qtbOrderInterface.do?service=getOrderExpress";

	public String value;//物流对应的url,解析的原始值
	public String type;//url类型，可能是url,也可能取到的是一个json串
	
	public static OrderGetWuliuBean parse(String ret) {
		OrderGetWuliuBean bean = null;
		if (ret == null)
			return bean;

		try {
			JSONObject json = new JSONObject(ret);
			bean = new OrderGetWuliuBean();
			bean.parseBaseCodeMsg(json);
			// A missing value or type key becomes an empty string, not null.
			bean.value = json.optString("value");
			bean.type = json.optString("type");
		} catch (Exception e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}
	
}
