/*
 * Parses the private-message conversation list. After the base check passes, every entry of rows
 * goes to IMessageListData.parse, and only non-null results are kept. No total is read, so this
 * bean carries no paging count. Returns null on empty input or bad JSON.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私信会话列表
 */
public class WeiboMsgListBean extends BaseBean {
	private static final long serialVersionUID = 1L;

	public ArrayList<IMessageListData> list = new ArrayList<IMessageListData>();

	public static WeiboMsgListBean parse(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			WeiboMsgListBean bean = new WeiboMsgListBean();
			// If the check fails, the bean is still returned with an empty list.
			if (bean.parseBaseCodeMsg(obj)) {
				JSONArray rows = obj.getJSONArray("rows");
				for (int i = 0; i < rows.length(); i++) {
					IMessageListData data = IMessageListData.parse(rows.getString(i));
					if (data != null)
						bean.list.add(data);
				}
			}
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
