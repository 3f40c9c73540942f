/*
 * Parses one page of comments on a dynamic after the inherited parseBaseCodeMsg check, keeping at
 * most PAGE_SIZE rows through WeiboCommentListData.parseListDate, and appends later pages with
 * addListBean. hasmore starts from total against one page and is then recomputed from the merged
 * list size against the newest total.
 */
package com.galderio.app.wcl.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说说评论列表
 * 　　　　
 */
public class WeiboCommentListBean extends BaseBean {
	public static final String methodName = "qtbInterface.do?service=getDynamicComment";
	public static final String serverUrl = "http://cms.service.example:8055/cms/qtbInterface.do?service=getDynamicComment";

	/**
	 * 每页条数
	 */
	public static final int PAGE_SIZE = 10;

	private static final long serialVersionUID = 8328429990037945332L;
	
	public boolean hasmore = false;
	public int total;
	public ArrayList<WeiboCommentListData> list = new ArrayList<WeiboCommentListData>();

	public static WeiboCommentListBean parse(String result) {
		if (result == null) {
			return null;
		}

		WeiboCommentListBean r = null;
		try {
			JSONObject obj = new JSONObject(result);

			r = new WeiboCommentListBean();
			// A failed base check returns the bean with no items and hasmore false, not null.
			if(!r.parseBaseCodeMsg(obj)){
				return r;
			}

			int totalItems = obj.getInt("total");
			r.total = totalItems;
			// For total 25, hasmore is true and at most 10 rows are kept. After merges it stays
			// true at 20 items and becomes false at 25.
			r.hasmore = totalItems > PAGE_SIZE;
			JSONArray items = obj.getJSONArray("rows");
			int l = items.length();
			for (int i = 0; i < l && i < PAGE_SIZE; i++) {
				WeiboCommentListData item = WeiboCommentListData.parseListDate(items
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

	public void addListBean(WeiboCommentListBean bean) {
		list.addAll(bean.list);
		hasmore = list.size() < bean.total;
	}

	public boolean hasMore() {
		return hasmore;
	}
}
