/*
 * Parses the home-page index response. Each element of rows is itself a zone parsed by
 * HomeDataListBean.parse, so the result is a list of zones, each with its own item list. Zones are
 * read only when the inherited parseBaseCodeMsg returns true.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeDataBean extends BaseBean{

	private static final long serialVersionUID = 8328429990037945332L;
	
	public static final String methodName = "qtbInterface.do?service=indexData";
	public static final String serverUrl = "http://cms.example:8055/cms/" + methodName;

	public int total;
	
	public ArrayList<HomeDataListBean> list = new ArrayList<HomeDataListBean>();
	
	public static HomeDataBean parse(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			HomeDataBean listBean = new HomeDataBean();
			if(listBean.parseBaseCodeMsg(obj)){
				JSONArray listjson = obj.getJSONArray("rows");
				int length = listjson.length();
				for (int i = 0; i < length; i++) {
					HomeDataListBean listData = HomeDataListBean
							.parse(listjson.getString(i));
					// A zone without an integer SHOW_WIDGET or without a rows array parses to null
					// and is skipped here, so one bad zone does not drop the others.
					if (listData != null) {
						listBean.list.add(listData);
					}
				}
			}
			return listBean;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
