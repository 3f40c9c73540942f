/*
 * Parses one collected-shop entry from JSON into public fields. It uses the lenient opt getters,
 * so absent keys become empty strings, 0 or NaN rather than errors. The stored image path is
 * reduced to its first part when several paths are joined by semicolons.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏数据列表
 * 　　　　
 */
public class UserMyFavListData extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;
	public String ids; //收藏主键	
	public String c_shoper_ids; //商家主键	
	public String c_shoper_name; //商家名称	
	public String c_shoper_add; //商家地址	
	public String c_shoper_service_area; //商家提供服务区域	
	/**
	 * optInt yields 0 when the key is missing or cannot be read as a number, and the same holds
	 * for c_starts and c_distatce.
	 */
	public int c_collects;//收藏	
	public String c_shoper_tel; //商家电话	
	public String c_shoper_service_time; //商家服务时间	
	public String c_shoper_imgs; //商家照片路径	
	public String c_Shopuser_ids; //商家用户表id	
	/**
	 * Both coordinates are filled with a float cast of optDouble, so a missing coordinate becomes
	 * NaN and precision beyond float is lost.
	 */
	public float c_latitude;//商家纬度	
	public float c_longitude;//商家经度	
	public String c_big_types_ids; //商家提供服务一级分类	
	public String c_sec_types_ids; //商家提供服务二级分类	
	public int c_starts;//商家星级	
	public int c_distatce;//距离
	public String c_img_dir; //目录

	public static UserMyFavListData parseListDate(String myListDate) {
		if (myListDate == null) {
			return null;
		}
		
		UserMyFavListData r = null;
		try {
			JSONObject obj = new JSONObject(myListDate);
			
			r = new UserMyFavListData();
			r.ids = obj.optString("ids");
			r.c_shoper_ids = obj.optString("c_shoper_ids");
			r.c_shoper_name = obj.optString("c_shoper_name");
			r.c_shoper_add = obj.optString("c_shoper_add");
			r.c_shoper_service_area = obj.optString("c_shoper_service_area");
			r.c_collects = obj.optInt("c_collects");
			r.c_shoper_tel = obj.optString("c_shoper_tel");
			r.c_shoper_service_time = obj.optString("c_shoper_service_time");
			r.c_shoper_imgs = obj.optString("c_shoper_imgs");
			// 多张图片以分号分隔时只取第一张
			if(!TextUtils.isEmpty(r.c_shoper_imgs) && r.c_shoper_imgs.contains(";")){
				String[] its = r.c_shoper_imgs.split(";");
				for(int i = 0, l = its.length; i < l; i++){
					if(i == 0){
						r.c_shoper_imgs = its[i];
					}
				}
			}
			r.c_Shopuser_ids = obj.optString("c_Shopuser_ids");
			r.c_latitude = (float) obj.optDouble("c_latitude");
			r.c_longitude = (float) obj.optDouble("c_longitude");
			r.c_big_types_ids = obj.optString("c_big_types_ids");
			r.c_sec_types_ids = obj.optString("c_sec_types_ids");
			r.c_starts = obj.optInt("c_starts");
			r.c_distatce = obj.optInt("c_distatce");
			r.c_img_dir = obj.optString("c_img_dir");
			

		} catch (JSONException e) {
			// Only JSONException is caught, which here comes from a malformed input string, and it
			// makes the whole entry null so the list parser skips it.
			e.printStackTrace();
			r = null;
		}
		return r;
	}

}
