/*
 * Turns the plain-text reply of the password reset request into a bean whose isSuccess is true
 * only when the trimmed reply equals "1", and returns null for null input.
 */
package com.galderio.app.wcl.bean;

/**
 * 重置密码bean
 * 　　　　
 */
public class UserReSetBean extends BaseBean {
	public static final String serverUrl = "http://cms.service.example:8055/cms/reSetPasswd";
	public static final String methodName = "reSetPasswd";
	private static final long serialVersionUID = -6470324789603925690L;

	public boolean isSuccess = false;

	public static UserReSetBean parseUserReSetBean(String result) {
		if (result == null) {
			return null;
		}

		UserReSetBean r = null;
		try {
			r = new UserReSetBean();
			
			//string "1":请求成功
			r.isSuccess = result.trim().equals("1"); 			

		} catch (Exception e) {
			e.printStackTrace();
			r = null;
		}
		return r;
	}
}
