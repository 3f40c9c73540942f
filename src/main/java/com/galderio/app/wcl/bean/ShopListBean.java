/*
 * Parses one page of nearby or keyword shop search results into ShopListData rows and merges later
 * pages into the first. parse reads total and at most PAGE_SIZE rows. addListBean appends another
 * parsed page and works out again whether more remain. getImages returns logo paths in the same
 * order as the merged list.
 */
package com.galderio.app.wcl.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopListBean extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;
	public static final String methodName = "qtbInterface.do?service=nearSearchCom";
	public static final String serverUrl = "http://cms.server.example:8055/cms/qtbInterface.do?service=nearSearchCom";
	public static final String serverUrlSearch = "http://cms.server.example:8055/cms/qtbInterface.do?service=keywordSearchCom";
	
	public static final int PAGE_SIZE = 10;
	
	public ArrayList<ShopListData> list = new ArrayList<ShopListData>();
	
	public int total;
	public boolean hasmore = false;
	
	public static final String[] DISTANCES = {"1000", "2000", "3000", "5000", "10000", "100000"};
	public static ShopListBean parse(String jsonStr) {
		if (jsonStr == null)
			return null;
		ShopListBean temBean = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			temBean = new ShopListBean();
			// total and rows are read only when parseBaseCodeMsg returns true; otherwise an empty
			// bean with hasmore false is returned.
			boolean isRet = temBean.parseBaseCodeMsg(jsonObject);
			if (isRet) {
				temBean.total = jsonObject.getInt("total");
				temBean.hasmore = temBean.total > PAGE_SIZE;
				JSONArray rowsArray = jsonObject.getJSONArray("rows");
				int length = rowsArray.length();
				// Rows past PAGE_SIZE are dropped even if the server sends more.
				for (int i = 0; i < length && i<PAGE_SIZE; i++) {
					String jsonObj = rowsArray.getString(i);
					ShopListData listData = ShopListData.parseListDate(jsonObj);
					if(listData != null) temBean.list.add(listData);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			temBean = null;
		}
		return temBean;
	}

	public String[] getImages() {
		int len = list.size();
		String[] imgs = new String[len];
		for(int i = 0; i < len; i++) {
			imgs[i] = list.get(i).LOGO_PATH;
		}
		return imgs;
	}
	
	public void addListBean(ShopListBean bean) {
		list.addAll(bean.list);
		// Example: with total 25, hasmore is true after the first page of 10 and after the second
		// (20 < 25), and false once a third page adds 5 (25 is not below 25).
		hasmore = list.size() < bean.total;
	}
	
	public boolean hasMore() {
		return hasmore;
	}

}
