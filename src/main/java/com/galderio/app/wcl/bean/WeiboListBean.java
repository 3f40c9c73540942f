/*
 * Parses one page of posts and lets pages be merged. parse reads total and rows, addListBean
 * appends a later page's items, and hasMore compares the items held so far against the server
 * total, which drives load-more in paging screens.
 */
package com.galderio.app.wcl.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说说列表（企业、个人动态）
 */
public class WeiboListBean extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;

	public int total;
	public ArrayList<WeiboListData> list = new ArrayList<WeiboListData>();

	public static WeiboListBean parse(String result) {
		if (result == null) {
			return null;
		}

		WeiboListBean r = null;
		try {
			JSONObject obj = new JSONObject(result);

			r = new WeiboListBean();
			// On a failed base check the bean returns early with total 0 and no items, so hasMore
			// is false for it.
			if(!r.parseBaseCodeMsg(obj)){
				return r;
			}

			r.total = obj.getInt("total");
			JSONArray items = obj.getJSONArray("rows");
			int l = items.length();
			for (int i = 0; i < l; i++) {
				WeiboListData item = WeiboListData.parseListDate(items.getString(i));
				if (item != null) {
					r.list.add(item);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// Any JSON error, including a missing total or rows, turns the result into null.
			r = null;
		}

		return r;
	}

	public void addListBean(WeiboListBean bean) {
		list.addAll(bean.list);
	}

	public boolean hasMore() {
		// Example: with total 25 and two pages of 10 merged, 20 < 25, so one more page is wanted.
		return list.size() < total;
	}
}
