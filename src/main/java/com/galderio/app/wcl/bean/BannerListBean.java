package com.galderio.app.wcl.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of the getFirstPageAds call: the banner entries that parsed, in server order.
 */
public class BannerListBean extends BaseBean{
	
	private static final long serialVersionUID = 8328429990037945332L;
	public ArrayList<BannerListData> list = new ArrayList<BannerListData>();
	
	public int size;
	public int count;
	
	public  static  final String serverUrl = "http://cms.portal.example:8055/cms/getFirstPageAds";
	public  static final String methodName = "getFirstPageAds";

	/**
	 * Returns null for null input, invalid JSON or a missing "FirstPageAds" array. Each element of
	 * "FirstPageAds" is turned back into text and parsed on its own. Elements that fail to parse
	 * are skipped, so list can be shorter than the array.
	 */
	public static BannerListBean parse(String res)
	{
		BannerListBean listBean = null;
		if(res == null)
			return null;
		
		try
		{
		
			JSONObject jsobj = new JSONObject(res);
			listBean =new BannerListBean();
			
			JSONArray array = jsobj.getJSONArray("FirstPageAds");
			
			int length = array.length();
			for(int i=0;i<length;i++)
			{
				BannerListData d = null;
				d = BannerListData.parseListDate(array.getString(i));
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
	
	 /**
	  * Image URLs in the same order as list. An empty list gives an empty array.
	  */
	 public String[] getImages(){
		 int count = list.size();
		 String[] imgs = new String[count];
		 for(int i=0;i<count;i++){
			 imgs[i] = list.get(i).c_ads_img_url;
		 }
		 return imgs;
	 }

}
