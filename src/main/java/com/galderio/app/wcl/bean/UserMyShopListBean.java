/*
 * Parses one page of the user's shops from the MyShopersList array via ShopListData.parseListDate,
 * takes the total from MyShoperCount, and appends later pages through addListBean. currentPage
 * comes from Utils.countCurrentPage over the list size and PAGE_SIZE, and hasMore compares the
 * accumulated list size with totalItems.
 */
package com.galderio.app.wcl.bean;

import com.galderio.app.wcl.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的店铺数据
 *  　　　　
 */
public class UserMyShopListBean extends BaseBean {
	public static final String methodName = "getMyShopersList";
	public static final String serverUrl = "http://cms.service.example:8055/cms/getMyShopersList";

	/**
	 * 每页条数
	 */
	public static final int PAGE_SIZE = 10;

	private static final long serialVersionUID = 8328429990037945332L;

	public int currentPage;
	public int totalPages;
	public int page_size;
	public int totalItems;
	public ArrayList<ShopListData> list = new ArrayList<ShopListData>();

	public static UserMyShopListBean parseUserMyShopListBean(String result) {
		if (result == null) {
			return null;
		}

		UserMyShopListBean r = null;
		try {
			JSONObject obj = new JSONObject(result);

			r = new UserMyShopListBean();

			JSONArray items = obj.getJSONArray("MyShopersList");
			int l = items.length();
			for (int i = 0; i < l; i++) {
				ShopListData item = ShopListData.parseListDate(items
						.getString(i));
				if (item != null) {
					r.list.add(item);
				}
			}

			// A missing MyShoperCount throws, so the whole page becomes null.
			r.totalItems = obj.getInt("MyShoperCount");
			r.currentPage = Utils.countCurrentPage(r.list.size(), PAGE_SIZE) - 1;

		} catch (JSONException e) {
			e.printStackTrace();
			r = null;
		}

		return r;
	}

	/**
	 * Returns each shop's LOGO_PATH in list order, one slot per item, so the array lines up with
	 * list positions.
	 */
	public String[] getImages() {
		String[] imgs = new String[list.size()];

		int size = list.size();
		for (int i = 0; i < size; i++) {
			imgs[i] = list.get(i).LOGO_PATH;
		}
		return imgs;
	}

	public void addListBean(UserMyShopListBean bean) {
		list.addAll(bean.list);
		totalItems = bean.totalItems;
		// Recomputed from the merged list size and not reduced by one, unlike in the parser.
		currentPage = Utils.countCurrentPage(list.size(), PAGE_SIZE);
	}

	public boolean hasMore() {
		// With totalItems 23, 20 loaded items give true and 23 give false.
		return list.size() < totalItems;
	}

}
