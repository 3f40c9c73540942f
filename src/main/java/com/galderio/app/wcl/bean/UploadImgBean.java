/*
 * Turns a plain-text image upload reply into a bean whose isSuccess flag is set when the trimmed
 * reply equals RESULT_SUCCESS, and returns null for null input.
 */
package com.galderio.app.wcl.bean;

/**
 * 上传头像Bean
 * 
 */
public class UploadImgBean extends BaseBean {
	public static final String serverUrl = "http://cms.service.example:8055/cms/uploadImage";
	public static final String methodName = "uploadImage";
	public static final String TYPE_SHOP = "Shoper"; // 商家头像
	public static final String TYPE_NEED = "Need"; // 需求头像
	public static final String RESULT_SUCCESS = "1"; // 上传成功
	public static final String RESULT_FAIED = "0"; // 上传失败

	private static final long serialVersionUID = -6470324789603925690L;

	public boolean isSuccess = false;

	/**
	 * No JSON is parsed here: " 1\n" trims to "1" and succeeds, while "0", an empty reply or any
	 * other text leaves isSuccess false.
	 */
	public static UploadImgBean parseUploadImgBean(String str) {
		if (str == null) {
			return null;
		}

		UploadImgBean r = null;
		try {
			r = new UploadImgBean();
			r.isSuccess = str.trim().equals(RESULT_SUCCESS);
		} catch (Exception e) {
			e.printStackTrace();
			r = null;
		}
		return r;
	}
}
