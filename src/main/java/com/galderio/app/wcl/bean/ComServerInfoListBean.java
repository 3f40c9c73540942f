/*
 * Parses one page of a company's service list, caches it in a fixed file and merges later pages.
 * parse reads the result code, the total and every row; addListBean appends another page and
 * recomputes hasmore; save and getFromCache write and read the whole bean through
 * ObjectCacheUtils.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import com.my.utils.ObjectCacheUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComServerInfoListBean extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;

	public static final String serverUrl = "http://cms.portal.example:8055/cms/qtbCompanyInterface.do?service=getComServerList";
	public static final String methodName = "qtbCompanyInterface.do?service=getComServerList";
	private static final String FILE_CACHE = "/data/data/com.galderio.app/comserverinfolist.cache";

	public ArrayList<ComServerInfoListData> list = new ArrayList<ComServerInfoListData>();
	public int total;
	public boolean hasmore = false;

	public static final int PAGE_SIZE = 10;

	public static ComServerInfoListBean parse(String res) {
		ComServerInfoListBean listBean = null;
		if (TextUtils.isEmpty(res))
			return null;

		try {
			JSONObject root = new JSONObject(res);
			listBean = new ComServerInfoListBean();

			// A code other than success still returns an empty bean; a missing "total" or "rows"
			// makes parse return null.
			if (listBean.parseBaseCodeMsg(root)) {
				listBean.total = root.getInt("total");
				// For the first page hasmore comes from total: total 11 gives true, total 10 false.
				// addListBean counts the later pages in.
				listBean.hasmore = listBean.total > PAGE_SIZE;

				JSONArray rows = root.getJSONArray("rows");

				int length = rows.length();
				// Unlike the product list, every row is kept, even past PAGE_SIZE.
				for (int i = 0; i < length; i++) {
					ComServerInfoListData d = ComServerInfoListData
							.parseListDate(rows.getString(i));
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

	/** Reads this class's own cache file. */
	public static ComServerInfoListBean getFromCache() {
		// The cast throws if the file holds another class.
		ComServerInfoListBean object = (ComServerInfoListBean) ObjectCacheUtils
				.readObject(FILE_CACHE);
		return object;
	}

	public void save() {
		ObjectCacheUtils.cacheObject(FILE_CACHE, this);
	}

	public boolean hasMore() {
		return hasmore;
	}

	/**
	 * hasmore is checked against the added page's total: 10 rows held plus 10 added, against a
	 * total of 20, gives false.
	 */
	public void addListBean(ComServerInfoListBean bean) {
		this.list.addAll(bean.list);
		// More pages remain while fewer rows than the total have arrived.
		this.hasmore = this.list.size() < bean.total;
	}

}
