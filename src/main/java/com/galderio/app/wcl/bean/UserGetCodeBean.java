/*
 * Wraps the plain-text reply of the verification-code request, keeping the raw text in code and
 * setting isSuccess when that text trims to "1".
 */
package com.galderio.app.wcl.bean;

/**
 * 获取验证码bean
 * 　　　　
 */
public class UserGetCodeBean extends BaseBean {
	public static final String serverUrl = "http://cms.service.example:8055/cms/getValidateCode";
	public static final String methodName = "getValidateCode";
	private static final long serialVersionUID = -6470324789603925690L;

	public boolean isSuccess = false;
	public String code;

	public static UserGetCodeBean parseUserGetCodeBean(String result) {
		if (result == null) {
			return null;
		}

		UserGetCodeBean r = null;
		try {
			r = new UserGetCodeBean();
			
			//string "1":请求成功
			r.code = result;
			
			// code keeps the untrimmed text, and " 1 " still counts as success.
			r.isSuccess = r.code.trim().equals("1"); 			

		} catch (Exception e) {
			e.printStackTrace();
			r = null;
		}
		return r;
	}
}
