/*
 * Parses the shop search-condition response into TypeListData categories, each holding its
 * TypeSecondListData keywords, and turns the check marks set on them into request and display
 * strings. parseShopFilterCateListBean builds the tree, and save and getFromCache keep it in a
 * local file. The getChecked methods only read isCheck flags, so they give empty strings until the
 * list has been filled by parsing or loading from cache.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import com.my.utils.LogUtil;
import com.my.utils.ObjectCacheUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopFilterCateListBean extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;
	public static final String methodName = "getShoperSearchCondition";
	public static final String serverUrl = "http://cms.server.example:8055/cms/getShoperSearchCondition";
	
	public ArrayList<TypeListData> list = new ArrayList<TypeListData>();
	
	/** 解析数据 */
	public static ShopFilterCateListBean parseShopFilterCateListBean(String jsonStr) {
		// Null or empty input gives null, the same result as malformed JSON, so callers cannot
		// tell the two apart.
		if(TextUtils.isEmpty(jsonStr)) {
			return null;
		}
		ShopFilterCateListBean temBean = null;
		try {
			LogUtil.e(""+jsonStr);
			
			JSONObject jsonObject = new JSONObject(jsonStr);
			temBean = new ShopFilterCateListBean();
			
			// Both ShoperSearchCondition and its BigTypes array are required; if either is
			// missing, getJSONObject or getJSONArray throws and the whole result becomes null.
			JSONObject json = jsonObject.getJSONObject("ShoperSearchCondition");
			
			JSONArray bigTypesArray = json.getJSONArray("BigTypes");
			int length = bigTypesArray.length();
			for (int i = 0; i < length; i++) {
				// Each element is read back as JSON text and reparsed by
				// TypeListData.parseListDate; elements that fail come back null and are left out
				// of list.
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
	
	private static final String FILE_CACHE = "/data/data/com.galderio.app/shopfilterlist.cache";
	/** 获取内部缓存数据 */
	public static ShopFilterCateListBean getFromCache() {
		return (ShopFilterCateListBean) ObjectCacheUtils.readObject(FILE_CACHE);
	}
	/**
	 * Writes to the same file that getFromCache reads, and getFromCache casts whatever that file
	 * holds to this type.
	 */
	public void save(){
		ObjectCacheUtils.cacheObject(FILE_CACHE, this);
	}
	
	/** 获取选中类别字符串*/
	public String getCheckedBigTypesStr() {
		// Joins the ids of checked categories, each followed by ';'; for example, checked ids 1
		// and 3 give "1;3;", and nothing checked gives an empty string.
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
		// Collects checked keyword ids across all categories, including keywords under categories
		// that are not themselves checked.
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
		// Only checked categories contribute, and keywords under an unchecked category are
		// ignored. Example: category 1 checked with keywords 11 and 12 checked, then category 2
		// checked with no keywords checked, gives "1-11;12;,2-,".
		StringBuilder builder = new StringBuilder();

		int size = list.size();
		for (int i = 0; i < size; i++) {
			final TypeListData data = list.get(i);
			boolean isSecChecked = false;
			
			if(data.isCheck) {
				int sizeSec = data.listSecond.size();
				for (int j = 0; j < sizeSec; j++) {
					TypeSecondListData dataSecond = data.listSecond.get(j);
					if(dataSecond.isCheck) {
						// 类别前缀只在第一个选中的关键字前添加
						if(!isSecChecked) {
							builder.append(data.ids+"-");
						}
						isSecChecked = true;
						builder.append(dataSecond.ids+";");
					}
				}
				if(!isSecChecked) {
					builder.append(data.ids+"-,");
				} else {
					builder.append(",");
				}
			}
		}
		return builder.toString();
	}
	
	/** 选中类别（类别+关键字）*/
	public String getCheckedTypesMapStrForText() {
		// Builds the same selection with names, one checked category per line. Example: Food with
		// Tea and Cake checked, then Shops with no keyword checked, gives "Food-Tea,Cake," then a
		// line break, then "Shops-".
		StringBuilder builder = new StringBuilder();

		int size = list.size();
		for (int i = 0; i < size; i++) {
			final TypeListData data = list.get(i);
			boolean isSecChecked = false;
			
			if(data.isCheck) {
				// A line break goes only before the second and later categories, so the text never
				// starts with one.
				builder.append(builder.length() == 0 ? "": "\n");
				int sizeSec = data.listSecond.size();
				for (int j = 0; j < sizeSec; j++) {
					TypeSecondListData dataSecond = data.listSecond.get(j);
					if(dataSecond.isCheck) {
						// 类别名称只在第一个选中的关键字前添加
						if(!isSecChecked) {
							builder.append(data.c_type_name+"-");
						}
						isSecChecked = true;
						builder.append(dataSecond.c_sec_type_name+",");
					}
				}
				if(!isSecChecked) {
					builder.append(data.c_type_name+"-");
				} else {
					builder.append("");
				}
			}
		}
		return builder.toString();
	}
	
}
