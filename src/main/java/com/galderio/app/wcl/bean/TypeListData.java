/*
 * Holds one top-level category and its keyword list, parsed from JSON by parseListDate. It also
 * has an isCheck flag that the getChecked methods of TypeListBean and ShopFilterCateListBean read
 * to build selection strings.
 */
package com.galderio.app.wcl.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeListData extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;
	
	public String ids;//id
	public String c_type_name;//标题
	public String c_type_img_url;//logo地址
	public int offerCount;
	public int needCount;
	public int res_id;
	/**
	 * Never null: the list starts empty and stays empty when the response has no keywords for this
	 * category.
	 */
	public ArrayList<TypeSecondListData> listSecond = new ArrayList<TypeSecondListData>();
	
	/**
	 * Not read from JSON, so every parsed category starts unchecked.
	 */
	public boolean isCheck = false;
	
	public static TypeListData parseListDate(String jsonStr) {
		if (jsonStr == null)
			return null;
		TypeListData bean = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			bean = new TypeListData();
			bean.ids = jsonObject.optString("ids");
			bean.c_type_name = jsonObject.optString("c_type_name");
			bean.c_type_img_url = jsonObject.optString("c_type_img_url");
			bean.offerCount = jsonObject.optInt("offerCount");
			bean.needCount = jsonObject.optInt("needCount");
			
			// SecondTypesByBigTypesId is optional; optJSONArray returns null when it is absent,
			// and the check below skips the loop in that case.
			JSONArray secondTypesArray = jsonObject.optJSONArray("SecondTypesByBigTypesId");
			if(secondTypesArray != null) {
				int length = secondTypesArray.length();
				for (int i = 0; i < length; i++) {
					String jsonObj = secondTypesArray.getString(i);
					TypeSecondListData listData = TypeSecondListData.parseListDate(jsonObj);
					if(listData != null) {
						bean.listSecond.add(listData);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}

}
