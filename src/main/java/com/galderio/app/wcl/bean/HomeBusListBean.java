/*
 * Parses a city's hot-trade list into HomeBusListData items, caches it in one fixed file, and lets
 * callers pick an item by trade code or filter items by name. parse fills total and rows only when
 * the inherited parseBaseCodeMsg returns true.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import com.my.utils.ObjectCacheUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeBusListBean extends BaseBean{

	private static final long serialVersionUID = 8328429990037945332L;
	
	public static final String methodName = "qtbInterface.do?service=getHotTradeByCity";
	public static final String serverUrl = "http://cms.example:8055/cms/" + methodName;
	
	public int total;
	
	public ArrayList<HomeBusListData> list = new ArrayList<HomeBusListData>();
	
	private static final String FILE_CACHE = "/data/data/com.galderio.app/typelist.suncco";
	public static HomeBusListBean parse(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			HomeBusListBean listBean = new HomeBusListBean();
			if(listBean.parseBaseCodeMsg(obj)){
				// A missing total or rows array throws JSONException, and parse then returns null.
				listBean.total = obj.getInt("total");
				JSONArray listjson = obj.getJSONArray("rows");
				int length = listjson.length();
				for (int i = 0; i < length; i++) {
					HomeBusListData listData = HomeBusListData
							.parseListDate(listjson.getString(i));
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

	/**
	 * Returns the first list entry whose code equals the argument's code, skipping entries with
	 * empty codes. A null argument or no match yields a new item named "首页" with an empty code, so
	 * the result is never null.
	 */
	public HomeBusListData setCurrentData(HomeBusListData code){
		if(code != null){
			HomeBusListData data;
			int size = list.size();
			for(int j=0;j<size;j++){
				data = list.get(j);
				if(!TextUtils.isEmpty(data.code) && data.code.equals(code.code)){
					return data;
				}
			}
		}
		return new HomeBusListData("首页","");
	}
	
	public static HomeBusListBean getFromCache() {
		HomeBusListBean bean = (HomeBusListBean) ObjectCacheUtils
				.readObject(FILE_CACHE);
		return bean;
	}

	public void save() {
		ObjectCacheUtils.cacheObject(FILE_CACHE, this);
	}
	/**
	 * Builds a new bean holding the items whose name contains key, in list order; its total stays
	 * 0 and nothing is cached. An empty key matches every item, and a null key throws
	 * NullPointerException.
	 */
	public HomeBusListBean getListBeanBySearchKey(String key){
		HomeBusListBean bean = new HomeBusListBean();
		int size = list.size();
		for(int i=0;i<size;i++){
			HomeBusListData data = list.get(i);
			if(data.name.contains(key)){
				bean.list.add(data);
			}
		}
		return bean;
	}
}
