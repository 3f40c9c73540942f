/*
 * Parses the home menu response: when parseBaseCodeMsg accepts the object, each element of its
 * "data" array becomes a HomeMenuListData in list, and elements that fail to parse are dropped.
 */
package com.galderio.app.wcl.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @file #主界面菜单 list
 */
public class HomeMenuListBean extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;
	public int count;
	public int size;
	public ArrayList<HomeMenuListData> list = new ArrayList<HomeMenuListData>();

	public static HomeMenuListBean parse(String jsonData) {
		if (jsonData == null) {
			return null;
		}
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			HomeMenuListBean bean = new HomeMenuListBean();
			// When this returns false the bean is still returned, with an empty list; a missing
			// "data" array throws, and the whole result is then null.
			if(bean.parseBaseCodeMsg(jsonObject)){
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				int length = jsonArray.length();
				for(int i = 0; i< length; i++){
					HomeMenuListData data = HomeMenuListData.parseListDate(jsonArray.getString(i));
					if(data != null){
						bean.list.add(data);
					}
				}
			}
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
}
