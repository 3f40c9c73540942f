/*
 * Parses the collections reply: each element of the "CollectionsList" array is turned back into
 * text and parsed by CollectionListData, and non-null results are added to list.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionListBean extends BaseBean{
	
	private static final long serialVersionUID = 8328429990037945332L;

	public ArrayList<CollectionListData> list = new ArrayList<CollectionListData>();
	
	public  static  final String serverUrl =  "http://cms.portal.example:8055/cms/getCollectionsList";
	public  static final String methodName = "getCollectionsList";
	
	public static CollectionListBean parseCollectionListBean(String res)
	{
		CollectionListBean listBean = null;

		// Null or empty input, invalid JSON or a missing "CollectionsList" array all give null; an
		// empty array gives a bean with an empty list.
		if(TextUtils.isEmpty(res))
			return null;
		
		try
		{
			JSONObject jsobj = new JSONObject(res);
			listBean =new CollectionListBean();
			
			JSONArray array = jsobj.getJSONArray("CollectionsList");
			
			int length = array.length();
			for(int i=0;i<length;i++)
			{
				CollectionListData d = null;
				d = CollectionListData.parseListDate(array.getString(i));
				if(d!=null)
					listBean.list.add(d);
			}
			
		}catch(JSONException e)
		{
			e.printStackTrace();
			return null;
		}
		
		return listBean;
	}
	
}
