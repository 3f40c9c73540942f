/*
 * Reads the reply to adding a favourite. TYPE_SHOP and TYPE_NEED name the kind of item favourited.
 */
package com.galderio.app.wcl.bean;

/**
 * 收藏
 */
public class ShopAddFavBean extends BaseBean{
	private static final long serialVersionUID = 8328429990037945332L;	

	//1为商家，2为爆料信息
	public static final int TYPE_SHOP=1;
	public static final int TYPE_NEED=2;
	
	public boolean isSuccess;//true代表成功,false失败
	
	public static final String methodName="addOneShoperCollection";
	
	public static final String serverUrl ="http://api.example:8055/cms/addOneShoperCollection";
	
	// 返回内容为"1"表示成功
	public static ShopAddFavBean parseShopAddFavBean(String ret) {
		ShopAddFavBean bean = null;
		if (ret == null)
			return bean;

		try {
			bean = new ShopAddFavBean();
			// Surrounding whitespace is ignored: " 1\n" gives true, while "0" or "true" give
			// false.
			bean.isSuccess = ret.trim().equals("1");
		} catch (Exception e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}
	
	
}
