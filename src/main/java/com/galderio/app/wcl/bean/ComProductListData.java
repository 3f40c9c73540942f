/*
 * Reads one product row from JSON text and turns the link and title image into absolute URLs with
 * BaseBean's helpers; null or unparsable text gives null.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ComProductListData extends BaseBean {

	private static final long serialVersionUID = 8328429990037945332L;

	public static final String MODE_SCAN = "SCAN";
	public static final String MODE_PAY = "PAY";

	public String ID;
	public String CONT_LINK_URL;
	public String INTRO;
	public String TITLE_IMG_PATH;
	public String CREATETIME;
	public String TITLE;
	public float CURT_PRICE = 0;
	public String PRICE_UNIT;
	public String PAY_OR_SCAN;

	public static ComProductListData parseListDate(String res) {
		ComProductListData d = null;
		if (res == null)
			return null;

		try {

			JSONObject jsobj = new JSONObject(res);

			d = new ComProductListData();

			d.ID = jsobj.optString("ID");
			d.CONT_LINK_URL = parseContentUrl(jsobj, "CONT_LINK_URL");
			d.INTRO = jsobj.optString("INTRO");
			d.TITLE_IMG_PATH = parsePhoto(jsobj, "TITLE_IMG_PATH");
			d.CREATETIME = jsobj.optString("CREATETIME");
			d.TITLE = jsobj.optString("TITLE");
			String curt_price = jsobj.optString("CURT_PRICE");
			// CURT_PRICE stays 0 when the key is absent or empty; a value that is present but not
			// a number makes getDouble throw, and the whole row becomes null.
			if (!TextUtils.isEmpty(curt_price))
				d.CURT_PRICE = (float) jsobj.getDouble("CURT_PRICE");

			d.PRICE_UNIT = jsobj.optString("PRICE_UNIT");
			d.PAY_OR_SCAN = jsobj.optString("PAY_OR_SCAN");

		} catch (JSONException e) {
			e.printStackTrace();
			// Drops the half-filled object, so the list bean skips this row.
			d = null;
		}

		return d;
	}
	
}
