/*
 * Wraps the plain-text reply of the location change call in a success flag.
 */
package com.galderio.app.wcl.bean;

public class LocationChangeBean  extends BaseBean {

	/** get  */
	public static final String methodName = "calculateDistatceByLocation";
	public static final String serverUrl = "http://cms.app.example:8055/cms/calculateDistatceByLocation";

	private static final long serialVersionUID = 8328429990037945332L;
	
	public boolean isSuccess;
	
	/**
	 * The body is not parsed as JSON: isSuccess is true only for exactly "1", so "0", " 1" or
	 * "1\n" all give false, and null input gives null.
	 */
	public static LocationChangeBean parseLocationChangeBean(String jsonData) {
		if(jsonData == null ){
			return null;
		}
		try {
			LocationChangeBean bean = new LocationChangeBean();
			bean.isSuccess = jsonData.equals("1");
			return bean;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
