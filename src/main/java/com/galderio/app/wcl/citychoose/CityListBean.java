/*
 * Parses the list of opened cities. After the base code and message check, each row object is
 * mapped field by field into a CityListDate, with the camel-case keys cityName, areaId and cityId
 * copied into lowercase fields. Returns null on empty input or bad JSON.
 */
package com.galderio.app.wcl.citychoose;

import android.text.TextUtils;

import com.galderio.app.wcl.bean.BaseBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已开通城市列表
 */
public class CityListBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	public int total;
	public ArrayList<CityListDate> list = new ArrayList<CityListDate>();

	public static CityListBean parse(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			CityListBean bean = new CityListBean();
			if (bean.parseBaseCodeMsg(obj)) {
				// optInt, so a missing total gives 0, while rows must be present or the parse
				// fails.
				bean.total = obj.optInt("total");
				JSONArray rows = obj.getJSONArray("rows");
				for (int i = 0; i < rows.length(); i++) {
					// No row is skipped. Each entry must be a JSON object, otherwise the whole
					// parse returns null.
					JSONObject row = rows.getJSONObject(i);
					CityListDate data = new CityListDate();
					data.cityname = row.optString("cityName");
					data.id = row.optString("id");
					data.areaid = row.optString("areaId");
					data.cityid = row.optString("cityId");
					bean.list.add(data);
				}
			}
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
