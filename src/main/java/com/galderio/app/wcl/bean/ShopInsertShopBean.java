/*
 * Wraps the insertOneShoper response, whose body is read as a plain success flag rather than as
 * JSON.
 */
package com.galderio.app.wcl.bean;

public class ShopInsertShopBean extends BaseBean {
	private static final long serialVersionUID = 8328429990037945332L;
	public static final String methodName = "insertOneShoper";
	public static final String serverUrl = "http://cms.server.example:8055/cms/insertOneShoper";

	public static final int TYPE_SHOP = 0X01;
	public static final int TYPE_NEED = 0X02;

	public boolean isSuccess;
	
	public static ShopInsertShopBean parseShopInsertShopBean(String jsonStr) {
		if (jsonStr == null)
			return null;
		ShopInsertShopBean bean = null;
		try {
			bean = new ShopInsertShopBean();
			
			// Success is only the exact text "1"; nothing is trimmed, so "1" followed by a newline
			// counts as failure.
			bean.isSuccess = jsonStr.equals("1");
			
		} catch (Exception e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}

}
