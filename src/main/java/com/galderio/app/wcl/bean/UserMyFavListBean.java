/*
 * Parses one page of the user's collection list from the MyCollectionsList array, passing each
 * element through UserMyFavListData.parseListDate, and merges later pages into the same bean with
 * addListBean. Paging relies on currentPage and totalPages, which the parser leaves at 0.
 */
package com.galderio.app.wcl.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏列表bean
 * 　　　　
 */
public class UserMyFavListBean extends BaseBean {
	public static final String serverUrl = "http://cms.service.example:8055/cms/getMyCollectionsList";
	public static final String methodName = "getMyCollectionsList";
	
	/**
	 * 每页条数
	 */
	public static final int PAGE_SIZE = 10;
	
	private static final long serialVersionUID = 8328429990037945332L;

	public int currentPage;
	public int totalPages;
	public int page_size;
	public int totalItems;
	public ArrayList<UserMyFavListData> list = new ArrayList<UserMyFavListData>();

	public static UserMyFavListBean parseUserMyFavListBean(String result) {
		if (result == null) {
			return null;
		}

		UserMyFavListBean r = null;
		try {
			JSONObject obj = new JSONObject(result);

			r = new UserMyFavListBean();

			JSONArray items = obj.getJSONArray("MyCollectionsList");
			int l = items.length();
			for (int i = 0; i < l; i++) {
				UserMyFavListData item = UserMyFavListData.parseListDate(items
						.getString(i));
				if (item != null) {
					r.list.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			r = null;
		}

		return r;
	}
	
	/**
	 * Builds one image path per item, already cut down to the first path by the item parser.
	 */
	public String[] getImages(){
		String[] imgs = new String[list.size()];
		
		int size = list.size();
		for(int i = 0; i < size; i++){
			imgs[i] = list.get(i).c_shoper_imgs;
		}		
		return imgs;
	}

	public void addListBean(UserMyFavListBean bean){
		list.addAll(bean.list);
		// Only the list grows: currentPage and totalPages are overwritten with the newer page's
		// values, while totalItems and page_size are left as they were.
		currentPage = bean.currentPage;
		totalPages = bean.totalPages;
	}
	
	public boolean hasMore() {
		// With totalPages 3, currentPage 1 gives true and currentPage 2 gives false, and
		// totalPages 0 always gives false.
		return totalPages != 0 && currentPage < totalPages - 1;
	}
}
