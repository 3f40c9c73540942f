/*
 * Parses the reply listing delivery addresses into total and a list of ReceiptAddData. It also
 * holds the method names and URLs for the query and save endpoints.
 */
package com.galderio.app.wcl.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收货地址列表
 */
public class ReceiptAddListBean extends BaseBean{
	public ArrayList<ReceiptAddData> list;
	public int total;
	
	public static final String methodName="qtbPersonInterface.do?service=getReceiptPlace";
	public static final String serverUrl ="http://api.example:8055/cms/qtbPersonInterface.do?service=getReceiptPlace";
	
	public static final String SaveMethodName="qtbPersonInterface.do?service=setReceiptPlace";
	public static final String saveServerUrl ="http://api.example:8055/cms/qtbPersonInterface.do?service=setReceiptPlace";

	public ReceiptAddListBean() {
		list = new ArrayList<ReceiptAddData>();
	}

	public static ReceiptAddListBean parse(String ret) {
		ReceiptAddListBean bean = null;
		if (ret == null)
			return bean;

		try {
			JSONObject json = new JSONObject(ret);
			bean = new ReceiptAddListBean();
			
			// total and rows are both required. If either is missing, a JSONException is thrown
			// and the whole parse returns null.
			bean.total=json.getInt("total");
			JSONArray dataArray = json.getJSONArray("rows");
			ReceiptAddData date = null;
			int arraylen = dataArray.length();
			for (int i = 0; i < arraylen; i++) {
				// Each element is passed on as text and parsed again. Rows that come back null are
				// left out, so list can be shorter than rows.
				date = ReceiptAddData.parse(dataArray.getString(i));
				if (date != null) {
					bean.list.add(date);
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}
	
	
}
