/*
 * Represents one home-page zone: a name, an integer widget code and its HomeDataListData items,
 * parsed from a zone object and optionally cached in a fixed file. HomeDataBean.parse calls parse
 * once per zone, and the WIDGET_* constants name the integer codes from 101 to 115 that
 * show_widget can be compared with.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import com.my.utils.ObjectCacheUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeDataListBean extends BaseBean{

	public static final int WIDGET_TITLE = 101;//标题
	public static final int WIDGET_IMG_WIDTHINTRO = 102;//图片加简介
	public static final int WIDGET_BANNER = 103;//图片轮播
	public static final int WIDGET_1X1_FULL = 104;
	public static final int WIDGET_2X1_FULL = 105;
	public static final int WIDGET_4X1_FULL = 106;
	public static final int WIDGET_1X1_HALF = 107;
	public static final int WIDGET_2X1_HALF = 108;
	public static final int WIDGET_1X1_FOUR = 109;
	public static final int WIDGET_1X1_FULL_INTRO = 110;//图片加简介
	public static final int WIDGET_2X1_FULL_INTRO = 111;//图片加简介
	public static final int WIDGET_4X1_FULL_INTRO = 112;//图片加简介
	public static final int WIDGET_1X1_HALF_INTRO = 113;//图片加简介
	public static final int WIDGET_2X1_HALF_INTRO = 114;//图片加简介
	public static final int WIDGET_1X1_FOUR_INTRO = 115;//图片加简介
	
	/**
	 * A fixed serialization id keeps the stream version of this Serializable bean stable across
	 * recompiles.
	 */
	private static final long serialVersionUID = 8328429990037945332L;
	
	public static final String methodName = "Q_HOT_TRADE_4G_V1";
	public static final String serverUrl = "http://cms.example:8055/cms/" + methodName;
	
	public String show_zone_id;
	public String show_zone_name;
	public String show_zone_index;
	public int show_widget;
	
	public ArrayList<HomeDataListData> list = new ArrayList<HomeDataListData>();
	
	private static final String FILE_CACHE = "/data/data/com.galderio.app/homedatalist.suncco";
	/**
	 * Unlike the response-level parsers, this one does not call parseBaseCodeMsg. SHOW_WIDGET is
	 * required: a missing or non-integer value throws JSONException and returns null. A missing
	 * SHOW_ZONE_NAME gives an empty string.
	 */
	public static HomeDataListBean parse(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject obj = new JSONObject(json);
			HomeDataListBean listBean = new HomeDataListBean();
			listBean.show_zone_name = obj.optString("SHOW_ZONE_NAME");
			listBean.show_widget = obj.getInt("SHOW_WIDGET");
			JSONArray listjson = obj.getJSONArray("rows");
			int length = listjson.length();
			// Each row is re-read as text and parsed by HomeDataListData.parseListDate; rows that
			// fail come back null and are left out, so list can be shorter than rows.
			for (int i = 0; i < length; i++) {
				HomeDataListData listData = HomeDataListData
						.parseListDate(listjson.getString(i));
				if (listData != null) {
					listBean.list.add(listData);
				}
			}
			return listBean;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns whatever save() last wrote to FILE_CACHE, cast to this class. save and getFromCache
	 * both use this single path, which every instance shares.
	 */
	public static HomeDataListBean getFromCache() {
		HomeDataListBean bean = (HomeDataListBean) ObjectCacheUtils
				.readObject(FILE_CACHE);
		return bean;
	}

	public void save() {
		ObjectCacheUtils.cacheObject(FILE_CACHE, this);
	}
}
