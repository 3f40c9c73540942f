/*
 * Parses paged person lists from the CMS into FriendsListData items and keeps one list on disk at
 * a fixed path. parse reads the response through the inherited parseBaseCodeMsg first and fills
 * total and rows only when that returns true; otherwise an empty bean is still returned. save and
 * getFromCache write and read that single cache file, and addListBean appends another page's items
 * onto the current list.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import com.my.utils.ObjectCacheUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendsListBean extends BaseBean{

	private static final long serialVersionUID = 8328429990037945332L;

	public static final String methodName = "qtbInterface.do?service=searchPerson";
	public static final String serverUrl = "http://cms.example:8055/cms/" + methodName;
	public static final String serverUrlCompanyList = "http://cms.example:8055/cms/qtbPersonInterface.do?service=getListOfPerson";
	public static final String serverUrlPersonList = "http://cms.example:8055/cms/qtbPersonInterface.do?service=getListOfPerson";
	public static final String serverUrlPersonData = "http://cms.example:8055/cms/qtbPersonInterface.do?service=getPersonDetail";
	public static final String LIST_TYPE_FANS = "fansList";
	public static final String LIST_TYPE_FRIENDS = "friendList";
	public static final String LIST_TYPE_CARECOM = "careCompanyList";
	public static final String LIST_TYPE_COMPANY = "companyPersonList";
	public static final String LIST_TYPE_CARE_PERSON = "carePersonList";
	
	public int total;
	
	public ArrayList<FriendsListData> list = new ArrayList<FriendsListData>();
	
	private static final String FILE_CACHE = "/data/data/com.galderio.app/friendslist.suncco";
	public static FriendsListBean parse(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			FriendsListBean listBean = new FriendsListBean();
			if(listBean.parseBaseCodeMsg(obj)){
				// total is required here: a missing or non-integer total throws JSONException and
				// the whole parse returns null, as does a missing rows array.
				listBean.total = obj.getInt("total");
				JSONArray listjson = obj.getJSONArray("rows");
				int length = listjson.length();
				for (int i = 0; i < length; i++) {
					// Each element is read back as text with getString and re-parsed by the item
					// parser; elements that fail give null and are skipped.
					FriendsListData listData = FriendsListData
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
	 * Reads back whatever save() last wrote to FILE_CACHE, cast to this class; if another type was
	 * stored there, the cast throws ClassCastException.
	 */
	public static FriendsListBean getFromCache() {
		FriendsListBean bean = (FriendsListBean) ObjectCacheUtils
				.readObject(FILE_CACHE);
		return bean;
	}

	public void save() {
		ObjectCacheUtils.cacheObject(FILE_CACHE, this);
	}

	public boolean hasMore() {
		return false;
	}
	/**
	 * Appends the other bean's items in order without changing total; duplicates are kept, and a
	 * null argument throws NullPointerException.
	 */
	public void addListBean(FriendsListBean listBean) {
		list.addAll(listBean.list);
	}
}
