/*
 * Parses one page of the brand wall after the inherited parseBaseCodeMsg check, keeping at most
 * PAGE_SIZE rows, and merges later pages into the same bean. hasmore is first judged from total
 * against one page, then from the merged list size against the newest total.
 */
package com.galderio.app.wcl.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 品牌墙列表页
 * 　　　　
 */
public class WallComListBean extends BaseBean {
	public static final String serverUrl = "http://cms.service.example:8055/cms/qtbInterface.do?service=getBrandWall";
	public static final int PAGE_SIZE = 40; //每页条数
	private static final long serialVersionUID = 8328429990037945332L;
	public ArrayList<WallComListData> list = new ArrayList<WallComListData>();
	public boolean hasmore = false;
	public int total;

	public static WallComListBean parse(String result) {
		if (result == null) {
			return null;
		}

		WallComListBean r = null;
		try {
			JSONObject obj = new JSONObject(result);

			r = new WallComListBean();
			// When the base check fails, the bean is returned with an empty list and hasmore false
			// rather than null.
			if(!r.parseBaseCodeMsg(obj)){
				return r;
			}
			
			r.total = obj.getInt("total");
			// With total 95, hasmore is true and only the first 40 rows are kept, even if the
			// reply holds more.
			r.hasmore = r.total > PAGE_SIZE;
			JSONArray items = obj.getJSONArray("rows");
			int l = items.length();
			for (int i = 0; i < l && i < PAGE_SIZE; i++) {
				WallComListData item = WallComListData.parseListDate(items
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
	
	
	
	public void addListBean(WallComListBean bean){
		list.addAll(bean.list);
		// In that example, 80 merged items stay below 95 and keep hasmore true, and at 95 it turns
		// false.
		hasmore = list.size() < bean.total;
	}
	
	public boolean hasMore() {
		return hasmore;
	}
}
