/*
 * Parses one page of the user's needs from the MyNeedsList array through
 * NeedListData.parseListData, reads the total from MyNeedsCount, and merges later pages with
 * addListBean. currentPage comes from Utils.countCurrentPage over the list size and PAGE_SIZE, and
 * hasMore compares the list size with the total.
 */
package com.galderio.app.wcl.bean;

import com.galderio.app.wcl.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的需求列表页
 *  　　　　
 */
public class UserMyNeedListBean extends BaseBean {
	public static final String serverUrl = "http://cms.service.example:8055/cms/getMyNeedsList";
	public static final String methodName = "getMyNeedsList";
	
	/**
	 * 每页条数
	 */
	public static final int PAGE_SIZE = 10;
	
	private static final long serialVersionUID = 8328429990037945332L;

	public int currentPage;
	public int totalPages;
	public int page_size;
	public int totalItems;
	public ArrayList<NeedListData> list = new ArrayList<NeedListData>();

	public static UserMyNeedListBean parseUserMyNeedListBean(String result) {
		if (result == null) {
			return null;
		}

		UserMyNeedListBean r = null;
		try {
			JSONObject obj = new JSONObject(result);

			r = new UserMyNeedListBean();

			JSONArray items = obj.getJSONArray("MyNeedsList");
			int l = items.length();
			for (int i = 0; i < l; i++) {
				NeedListData item = NeedListData.parseListData(items
						.getString(i));
				if (item != null) {
					r.list.add(item);
				}
			}
			
			// getInt throws when MyNeedsCount is missing, which turns the whole page into null
			// even if items were already read.
			r.totalItems = obj.getInt("MyNeedsCount");
			// One is subtracted from the helper's result here, while addListBean uses the result
			// unchanged.
			r.currentPage = Utils.countCurrentPage(r.list.size(), PAGE_SIZE) - 1;
			
		} catch (JSONException e) {
			e.printStackTrace();
			r = null;
		}

		return r;
	}
	
	public void addListBean(UserMyNeedListBean bean){
		list.addAll(bean.list);
		totalItems = bean.totalItems;
		currentPage = Utils.countCurrentPage(list.size(), PAGE_SIZE);
	}
	
	public boolean hasMore() {
		// With totalItems 25, lists of 10 and 20 give true and a list of 25 gives false.
		return list.size() < totalItems;
	}
}
