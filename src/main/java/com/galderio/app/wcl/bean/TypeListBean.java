/*
 * Parses the getBigTypes response into TypeListData categories and their keywords, caches the list
 * in its own file, and turns the isCheck flags set on it into id strings for requests. Parsing and
 * the first two getChecked methods work as in ShopFilterCateListBean, but BigTypes sits at the top
 * level here and getCheckedTypesMapStr uses a different layout.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import com.my.utils.ObjectCacheUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeListBean extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;
	public static final String methodName = "getBigTypes";
	public static final String serverUrl = "http://cms.server.example:8055/cms/getBigTypes";
	
	public ArrayList<TypeListData> list = new ArrayList<TypeListData>();
	public int count;
	public int size;
	
	public static TypeListBean parse(String jsonStr) {
		if(TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		TypeListBean temBean = null;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			temBean = new TypeListBean();
			
			// BigTypes is read at the top level; if it is missing, the result is null.
			JSONArray bigTypesArray = jsonObject.getJSONArray("BigTypes");
			int length = bigTypesArray.length();
			for (int i = 0; i < length; i++) {
				String jsonObj = bigTypesArray.getString(i);
				TypeListData bean = TypeListData.parseListDate(jsonObj);
				if(bean != null) temBean.list.add(bean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			temBean = null;
		}
		return temBean;
	}
	
	/**
	 * This is a separate file from the filter-list cache, so the two beans do not overwrite each
	 * other.
	 */
	private static final String FILE_CACHE = "/data/data/com.galderio.app/typelist.cache";
	/** 获取内部缓存数据 */
	public static TypeListBean getFromCache() {
		return (TypeListBean) ObjectCacheUtils.readObject(FILE_CACHE);
	}
	public void save(){
		ObjectCacheUtils.cacheObject(FILE_CACHE, this);
	}
	
	/** 获取选中类别*/
	public String getCheckedBigTypesStr() {
		StringBuilder builder = new StringBuilder();

		int size = list.size();
		for (int i = 0; i < size; i++) {
			final TypeListData data = list.get(i);
			if(data.isCheck) {
				builder.append(data.ids+";");
			}
		}
		return builder.toString();
	}
	
	/** 获取选中关键字*/
	public String getCheckedSecondTypesStr() {
		StringBuilder builder = new StringBuilder();

		int size = list.size();
		for (int i = 0; i < size; i++) {
			final TypeListData data = list.get(i);
			
			int sizeSec = data.listSecond.size();
			for (int j = 0; j < sizeSec; j++) {
				TypeSecondListData dataSecond = data.listSecond.get(j);
				if(dataSecond.isCheck) {
					builder.append(dataSecond.ids+";");
				}
			}
		}
		return builder.toString();
	}
	
	/** 获取选中类别（类别+关键字）*/
	public String getCheckedTypesMapStr() {
		// Unlike ShopFilterCateListBean, this lists every checked keyword, even under an unchecked
		// category, each with its own category prefix. Example: category 1 checked with keyword 11
		// checked, and category 2 unchecked with keyword 21 checked, gives "1-,1-11;2-21;".
		StringBuilder builder = new StringBuilder();

		int size = list.size();
		for (int i = 0; i < size; i++) {
			final TypeListData data = list.get(i);
			if(data.isCheck) {
				builder.append(data.ids+"-,");
			}
			int sizeSec = data.listSecond.size();
			for (int j = 0; j < sizeSec; j++) {
				TypeSecondListData dataSecond = data.listSecond.get(j);
				if(dataSecond.isCheck) {
					// When the category id is empty the prefix is dropped, so the entry is just
					// the keyword id followed by ';'.
					builder.append((TextUtils.isEmpty(data.ids)?"":data.ids+"-")+dataSecond.ids+";");
				}
			}
		}
		return builder.toString();
	}
	
}
