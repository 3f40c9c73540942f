/*
 * Parses a rows/total response into HomeBusListData entries for the region list and keeps a
 * serialized copy in its own FILE_CACHE file, apart from the province list's file. parse returns
 * null on empty input or malformed JSON, getFromCache reads back whatever save last wrote, and
 * setCurrentData maps a selection onto an entry of list.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import com.my.utils.ObjectCacheUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeRegionListBean extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;
	public static final String methodName = "qtbInterface.do?service=getHotTradeByCity";
	public static final String serverUrl = "http://cms.app.example:8055/cms/qtbInterface.do?service=getHotTradeByCity";

	public ArrayList<HomeBusListData> list = new ArrayList<HomeBusListData>();

	public int total;// "total"

	public static HomeRegionListBean parse(String jsonData) {
		if (TextUtils.isEmpty(jsonData))
			return null;
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			HomeRegionListBean bean = new HomeRegionListBean();
			if (bean.parseBaseCodeMsg(jsonObject)) {
				// Read only after parseBaseCodeMsg succeeds; if total or rows is missing the call
				// throws, and the whole parse yields null.
				bean.total = jsonObject.getInt("total");
				JSONArray jsonArray = jsonObject.getJSONArray("rows");
				int l = jsonArray.length();
				for (int i = 0; i < l; i++) {
					HomeBusListData data = HomeBusListData
							.parseListDate(jsonArray.getString(i));
					if (data != null)
						bean.list.add(data);
				}
			}
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Matching is by code only, and entries with an empty code are skipped, so a null or empty
	 * bus.code never matches. The fallback is a fresh entry built with "首页" and an empty string.
	 */
	public HomeBusListData setCurrentData(HomeBusListData bus) {
		if (bus != null) {
			int l = list.size();
			for (int i = 0; i < l; i++) {
				HomeBusListData mBus = list.get(i);
				if (!TextUtils.isEmpty(mBus.code) && mBus.code.equals(bus.code)) {
					return mBus;
				}
			}
		}
		return new HomeBusListData("首页", "");
	}

	private static final String FILE_CACHE = "/data/data/com.galderio.app/homeregionlist.suncco";

	public static HomeRegionListBean getFromCache() {
		return (HomeRegionListBean) ObjectCacheUtils.readObject(FILE_CACHE);
	}

	public void save() {
		ObjectCacheUtils.cacheObject(FILE_CACHE, this);
	}
}
