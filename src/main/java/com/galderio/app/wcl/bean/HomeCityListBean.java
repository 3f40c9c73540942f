/*
 * Parses city, province or district lists into HomeCityListData rows and caches one list in a
 * fixed file. The three URL constants are the endpoints for all cities, all provinces and the
 * districts of a city. All three share this parser, so each row fills only the keys its response
 * carries. Rows are read only when the inherited parseBaseCodeMsg returns true.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import com.my.utils.ObjectCacheUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeCityListBean extends BaseBean{

	private static final long serialVersionUID = 8328429990037945332L;
	public static final String serverUrlAllCitylist = "http://cms.example:8055/cms/qtbInterface.do?service=getAllCity";
	public static final String serverUrlAllProvince = "http://cms.example:8055/cms/qtbInterface.do?service=getAllProvince";
	public static final String serverUrlAllDistrictlist = "http://cms.example:8055/cms/qtbInterface.do?service=getDistrictOfCity";
	
	public int total;
	
	public ArrayList<HomeCityListData> list = new ArrayList<HomeCityListData>();
	
	private static final String FILE_CACHE = "/data/data/com.galderio.app/homecitylist.suncco";
	/**
	 * Null or empty input, bad JSON, or a missing total or rows array gives null; a response that
	 * parseBaseCodeMsg rejects still gives an empty bean with total 0.
	 */
	public static HomeCityListBean parse(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			HomeCityListBean listBean = new HomeCityListBean();
			if(listBean.parseBaseCodeMsg(obj)){
				listBean.total = obj.getInt("total");
				JSONArray listjson = obj.getJSONArray("rows");
				int length = listjson.length();
				for (int i = 0; i < length; i++) {
					HomeCityListData listData = HomeCityListData
							.parseListDate(listjson.getString(i));
					if (listData != null) {
						listBean.list.add(listData);
					}
				}
			}
			return listBean;
		} catch (JSONException e) {
			e. printStackTrace();
		}
		return null;
	}

	/**
	 * Returns whatever save() last wrote to FILE_CACHE, cast to this class.
	 */
	public static HomeCityListBean getFromCache() {
		HomeCityListBean bean = (HomeCityListBean) ObjectCacheUtils
				.readObject(FILE_CACHE);
		return bean;
	}

	public void save() {
		ObjectCacheUtils.cacheObject(FILE_CACHE, this);
	}
}
