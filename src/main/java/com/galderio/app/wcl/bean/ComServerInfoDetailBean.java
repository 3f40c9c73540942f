/*
 * Parses a company card reply and keeps it in a fixed cache file. parse checks the result code and
 * then reads the fields from the nested "value" object, making the logo and QR code paths
 * absolute; getFromCache and save read and write the whole bean through ObjectCacheUtils.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import com.my.utils.ObjectCacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ComServerInfoDetailBean extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;

	public static final String serverUrl = "http://cms.portal.example:8055/cms/qtbCompanyInterface.do?service=getCompanyCard";
	private static final String FILE_CACHE = "/data/data/com.galderio.app/comserverinfodetail.cache";

	public String ID;
	public String LOGO_PATH;
	public String NAME;
	public String DYNAMIC_NUM;
	public String COMPANY_CODE;
	public String SHORT_NAME;
	public String FANS_COUNT;
	public String SCAN_COUNT;
	public String INTRO;
	public String TRADE_NAME;
	public String TRADE_CODE;
	public String WEIAPP;
	public String ADDR;
	public String WEBSITE;
	public String CONTACT_NUMBER;
	public float LAT;
	public float LNG;
	public String QRCODE;
	public boolean isCare = false;

	public static ComServerInfoDetailBean parse(String res) {

		ComServerInfoDetailBean data = null;
		if (TextUtils.isEmpty(res))
			return null;

		try {
			JSONObject root = new JSONObject(res);
			data = new ComServerInfoDetailBean();
			
			// With a code other than success the bean is still returned, holding only basecode and
			// msg, with every other field at its default.
			if(data.parseBaseCodeMsg(root)){
				// parseBaseCodeMsg has already read "value" as text; here it must be an object, or
				// getJSONObject throws and parse returns null.
				root = root.getJSONObject("value");
				
				data.ID = root.optString("ID");
				data.LOGO_PATH = parsePhoto(root, "LOGO_PATH");
				data.NAME = root.optString("NAME");
				// This count comes from the lowercase key "dynamic_num", unlike the uppercase keys
				// around it.
				data.DYNAMIC_NUM = root.optString("dynamic_num");
				data.COMPANY_CODE = root.optString("COMPANY_CODE");
				data.SHORT_NAME = root.optString("SHORT_NAME");
				data.FANS_COUNT = root.optString("FANS_COUNT");
				data.SCAN_COUNT = root.optString("SCAN_COUNT");
				data.INTRO = root.optString("INTRO");
				data.TRADE_NAME = root.optString("TRADE_NAME");
				data.TRADE_CODE = root.optString("TRADE_CODE");
				data.WEIAPP = root.optString("WEIAPP");
				data.ADDR = root.optString("ADDR");
				data.WEBSITE = root.optString("WEBSITE");
				data.CONTACT_NUMBER = root.optString("CONTACT_NUMBER");
				// optDouble gives NaN for a missing or non-numeric value, so LAT and LNG can be
				// NaN.
				data.LAT = (float)root.optDouble("LAT");
				data.LNG = (float)root.optDouble("LNG");
				data.QRCODE = parsePhoto(root, "QRCODE");
				
				// Only the exact text "1" counts as followed; a missing key gives "" and so false.
				data.isCare = root.optString("ISCARE").equals("1");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return data;
	}

	/** Reads this class's own cache file. */
	public static ComServerInfoDetailBean getFromCache() {
		// The cast throws if the file holds another class.
		ComServerInfoDetailBean object = (ComServerInfoDetailBean) ObjectCacheUtils
				.readObject(FILE_CACHE);
		return object;
	}

	public void save() {
		ObjectCacheUtils.cacheObject(FILE_CACHE, this);
	}

}
