/*
 * Parses one page of a company's product list and merges later pages into it. parse reads the
 * result code, the total and at most PAGE_SIZE rows; addListBean appends a later page and
 * recomputes hasmore from the combined size.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComProductListBean extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;

	public static final String methodName = "qtbCompanyInterface.do?service=getComServerList";
	public static final String serverUrl = "http://cms.portal.example:8055/cms/qtbCompanyInterface.do?service=getComServerList";

	public ArrayList<ComProductListData> list = new ArrayList<ComProductListData>();
	public int total;
	public boolean hasmore = false;

	public static final int PAGE_SIZE = 10;

	public static ComProductListBean parse(String res) {
		ComProductListBean listBean = null;
		if (TextUtils.isEmpty(res))
			return null;

		try {
			JSONObject root = new JSONObject(res);
			listBean = new ComProductListBean();

			// A code other than "SUCCESS" still returns a bean with total 0, hasmore false and an
			// empty list; a missing "total" or "rows" makes parse return null.
			if (listBean.parseBaseCodeMsg(root)) {
				listBean.total = root.getInt("total");
				// For the first page hasmore comes from total: total 25 gives true, total 10
				// false. addListBean counts the later pages in.
				listBean.hasmore = listBean.total > PAGE_SIZE;

				JSONArray rows = root.getJSONArray("rows");

				int length = rows.length();
				// Rows after the first PAGE_SIZE (10) are dropped even when the reply holds more.
				for (int i = 0; i < length && i < PAGE_SIZE; i++) {
					ComProductListData d = ComProductListData.parseListDate(rows
							.getString(i));
					if (d != null) {
						listBean.list.add(d);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return listBean;
	}

	public boolean hasMore() {
		return hasmore;
	}

	/**
	 * hasmore is checked against the added page's total: 10 rows held plus 10 added, against a
	 * total of 25, gives true.
	 */
	public void addListBean(ComProductListBean bean) {
		this.list.addAll(bean.list);
		// More pages remain while fewer rows than the total have arrived.
		this.hasmore = this.list.size() < bean.total;
	}

}
