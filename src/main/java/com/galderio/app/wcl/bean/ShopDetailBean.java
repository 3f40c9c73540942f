/*
 * Holds one shop's details and builds them from the OneShoperInfo object of the server reply.
 * Parsing splits the image list and collects category pairs from c_type_map. getMyTypeList then
 * marks, in the cached category list, the big categories and second-level categories that appear
 * in listTypeMap.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户详情
 *
 * ids	商户id
 * c_shoper_name	名称
 * c_shoper_add	地址
 * c_shoper_service_area	服务区域
 * c_collects	收藏数
 * c_shoper_tel	电话
 * c_shoper_service_time	服务时间
 * c_shoper_imgs	n张图片路径，以分号隔开
 */
public class ShopDetailBean extends BaseBean{
	private static final long serialVersionUID = 8328429990037945332L;	

	public String c_shoper_service_area;

	public String c_shoper_add;

	public String c_shoper_tel;

	public String c_shoper_name;

	public String c_shoper_imgs;

	public String ids;

	public int c_collects;

	public String c_shoper_service_time;
	
	public String c_shopuser_ids;//用户id
	
	public String c_big_types_ids;//类别id
	
	public String c_sec_types_ids;//二级类别id
	
	public float c_latitude;
	
	public float c_longitude;
	
	public int c_starts;
	
	public String c_img_dir;//商户图片存储目录
	
	public String c_shoper_notes;//备注
	
	/**
	 * -1 means no distance was given. Parsing keeps this value whenever c_distatce is empty or
	 * missing.
	 */
	public int c_distatce=-1;//距离当前位置
	
	public ArrayList<String> listImgs;//商户图片
	
	public ArrayList<TypeMapBigListData> listTypeMap;

	public ShopDetailBean() {
		listImgs= new ArrayList<String>();
		listTypeMap=new ArrayList<TypeMapBigListData>();
	}

	public static final String methodName="getOneShoperInfo";
	
	public static final String serverUrl ="http://api.example:8055/cms/getOneShoperInfo";

	public static ShopDetailBean parseShopDetailBean(String ret) {
		ShopDetailBean data = null;
		if (ret == null)
			return data;

		try {
			JSONObject json = new JSONObject(ret);
			data = new ShopDetailBean();
			// The fields sit under OneShoperInfo. A reply without that object throws, and parsing
			// returns null.
			json = json.getJSONObject("OneShoperInfo");
			data.ids = json.optString("ids");
			data.c_shoper_name = json.optString("c_shoper_name");// 名称
			data.c_shoper_add = json.optString("c_shoper_add");// 地址
			data.c_shoper_service_area = json.optString("c_shoper_service_area");// 服务区域
			data.c_collects = json.optInt("c_collects");// 收藏数
			data.c_shoper_tel = json.optString("c_shoper_tel");// 电话
			data.c_shoper_service_time = json.optString("c_shoper_service_time");// 服务时间
			
			// n张图片路径，以分号隔开
			data.c_shoper_imgs = json.optString("c_shoper_imgs");
			// "a.jpg;b.jpg" gives listImgs [a.jpg, b.jpg] and rewrites c_shoper_imgs to a.jpg, the
			// first image. "a.jpg" alone puts one entry in listImgs and leaves c_shoper_imgs
			// unchanged. An empty value leaves listImgs empty.
			if(!TextUtils.isEmpty(data.c_shoper_imgs)){
				if(data.c_shoper_imgs.contains(";")){
					String [] array=data.c_shoper_imgs.split(";");
					for(String img:array){
						data.listImgs.add(img);
					}
					data.c_shoper_imgs=data.listImgs.get(0);
				}else{
					data.listImgs.add(data.c_shoper_imgs);
				}
			}
			
			
			data.c_shopuser_ids = json.optString("c_shopuser_ids");
			// optDouble yields NaN for a missing or non-numeric value, so the coordinates can be
			// NaN after parsing.
			data.c_latitude = (float) json.optDouble("c_latitude");
			data.c_longitude = (float) json.optDouble("c_longitude");
			data.c_big_types_ids = json.optString("c_big_types_ids");
			data.c_sec_types_ids = json.optString("c_sec_types_ids");
			data.c_starts = json.optInt("c_starts");
			// Reading the value as text first separates an absent distance from a zero one: a
			// missing value gives -1, "0" gives 0.
			String tmp=json.optString("c_distatce");
			if(TextUtils.isEmpty(tmp)){
				data.c_distatce=-1;
			}else{
				data.c_distatce = json.optInt("c_distatce");
			}
			data.c_img_dir = json.optString("c_img_dir");
			data.c_shoper_notes = json.optString("c_shoper_notes");
			
			// c_type_map is required. If it is absent, getJSONArray throws and the whole detail
			// parses to null.
			JSONArray dataArray = json.getJSONArray("c_type_map");
			if(dataArray!=null){
				int arraylen = dataArray.length();
				for (int i = 0; i < arraylen; i++) {
					TypeMapBigListData listData = TypeMapBigListData.parseListData(dataArray.getString(i));
					if (listData != null) {
						data.listTypeMap.add(listData);
					}
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			data = null;
		}
		return data;
	}
	
	/**
	 * Returns null when ShopFilterCateListBean.getFromCache gives null. Otherwise it sets isCheck
	 * on each cached big category whose ids equals a big_ids in listTypeMap. Within such a
	 * category, it sets isCheck on each second-level item whose ids equals a sec_ids of that
	 * entry. Flags are only set here, never cleared.
	 */
	public ShopFilterCateListBean getMyTypeList(){
		ShopFilterCateListBean mListBean= ShopFilterCateListBean.getFromCache();
		if(mListBean==null){
			return null;
		}
		TypeMapBigListData mapBig;
		int len=listTypeMap.size();
		for(int i=0;i<len;i++){
			mapBig=listTypeMap.get(i);
			//选中大类
			int len2=mListBean.list.size();
			for(int j=0;j<len2;j++){
				TypeListData typedata=mListBean.list.get(j);
				if(mapBig.big_ids.equals(typedata.ids)){
					typedata.isCheck=true;
					//选中二级
					int len3=typedata.listSecond.size();
					for(int k=0;k<len3;k++){
						TypeSecondListData typeSecData=typedata.listSecond.get(k);
						int len4=mapBig.list.size();
						for(int a=0;a<len4;a++){
							TypeMapSecListData mapSec=mapBig.list.get(a);
							if(mapSec.sec_ids.equals(typeSecData.ids)){
								typeSecData.isCheck=true;
							}
						}
					}
				}
			}
		}
		
		return mListBean;
	}
	
}
