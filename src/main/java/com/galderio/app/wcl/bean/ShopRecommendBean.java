/*
 * Wraps the updateOneShoperStarts response, whose body is read as a success flag rather than as
 * JSON.
 */
package com.galderio.app.wcl.bean;

public class ShopRecommendBean extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;
	public static final String methodName = "updateOneShoperStarts";
	public static final String serverUrl = "http://cms.server.example:8055/cms/updateOneShoperStarts";

	public boolean isSuccess;
	
	public static ShopRecommendBean parseShopRecommendBean(String jsonStr) {
		if (jsonStr == null)
			return null;
		ShopRecommendBean bean = null;
		try {
			bean = new ShopRecommendBean();
			
			// Surrounding whitespace is trimmed first, so "1" with a trailing newline still counts
			// as success; any other text is failure.
			bean.isSuccess = jsonStr.trim().equals("1");
			
		} catch (Exception e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}

}
