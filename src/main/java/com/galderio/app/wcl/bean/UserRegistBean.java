/*
 * Parses the login-or-register JSON reply. The status text is stored, isSuccess is true only when
 * it equals a fixed success string, and only in that case are the user's ids, c_name and c_car
 * read from userInfo.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONObject;

/**
 * 用户登录注册bean
 * 　　　　
 */
public class UserRegistBean extends BaseBean {
	public static final String serverUrl = "http://cms.service.example:8055/cms/userLoginOrReg";
	public static final String methodName = "userLoginOrReg";
	private static final long serialVersionUID = -6470324789603925690L;

	public boolean isSuccess = false;
	
	public String ids;
	public String c_name;
	public String c_car;
	public String regist_status;

	public static UserRegistBean parse(String result) {
		if (result == null) {
			return null;
		}
		

		UserRegistBean r = null;
		try {
			JSONObject obj = new JSONObject(result);
			r = new UserRegistBean();
			// A missing status becomes an empty string, which leaves isSuccess false and skips
			// userInfo.
			r.regist_status = obj.optString("status");
			r.isSuccess = r.regist_status.equals("注册成功"); 
			
			if(r.isSuccess){
				obj = obj.getJSONObject("userInfo");
				// getString throws when ids is absent, so a success status without ids still ends
				// in null.
				r.ids = obj.getString("ids");
				r.c_name = obj.optString("c_name");
				r.c_car = obj.optString("c_car");
			}

		} catch (Exception e) {
			e.printStackTrace();
			r = null;
		}
		return r;
	}
}
