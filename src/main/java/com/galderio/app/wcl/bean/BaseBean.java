/*
 * Base for the JSON beans: it holds the server's result code and message, read from the
 * "resultCode" and "value" keys, and turns relative image or link paths into absolute URLs.
 * Subclasses call parseBaseCodeMsg on their parsed root before reading their own fields.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBean implements Serializable{
	private static final long serialVersionUID = -6470324789603925690L;

	public static final String CODE_OK = "SUCCESS";

	public String basecode = "";
	public String msg;

	/**
	 * Returns null for null input or invalid JSON; missing keys leave basecode and msg as empty
	 * strings.
	 */
	public static BaseBean parseBaseBean(String res) {
		BaseBean bean = null;
		if (res == null)
			return bean;

		JSONObject json;
		try {
			json = new JSONObject(res);
			bean = new BaseBean();

			bean.basecode = json.optString("resultCode");
			bean.msg = json.optString("value");

		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return bean;
	}

	public BaseBean() {
		super();
	}

	/**
	 * Gives false before any parse, because basecode starts as an empty string.
	 */
	public boolean isCodeOk() {
		return basecode.equals(CODE_OK);
	}

	/**
	 * Returns true only when "resultCode" equals "SUCCESS"; basecode and msg are overwritten
	 * either way, so msg can be read after a failed code.
	 */
	public boolean parseBaseCodeMsg(JSONObject json) {
		try {
			basecode = json.optString("resultCode");
			msg = json.optString("value")+"";

			if (basecode.equals(CODE_OK)) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String parsePhoto(JSONObject json, String key) {
		String photo = json.optString(key);
		if (!TextUtils.isEmpty(photo)) {
			if (!photo.contains("http://") && !photo.contains("https://")) {
				if(photo.contains("www."))
					photo = "http://"+photo;
				else
					photo = "http://resource.portal.example:8055/cms/" + photo;
			}

		} else{
			photo = "";
		}
		return photo;
	}
	
	/**
	 * Same rules as parsePhoto but for a given string; null also yields an empty string.
	 */
	public static String parsePhotoByUrl(String url) {
		String photo = url;
		if (!TextUtils.isEmpty(photo)) {
			if (!photo.contains("http://") && !photo.contains("https://")) {
				if(photo.contains("www."))
					photo = "http://"+photo;
				else
					photo = "http://resource.portal.example:8055/cms/" + photo;
			}

		} else{
			photo = "";
		}
		return photo;
	}
	
	public static String parseContentUrl(JSONObject json, String key) {
		String url = json.optString(key);
		if (!TextUtils.isEmpty(url)) {
			if (!url.contains("http://") && !url.contains("https://")) {
				if(url.startsWith("www."))
					url = "http://"+url;
				else
					url = "http://cms.portal.example:8055/cms/" + url;
			}

		}
		return url;
	}

	/**
	 * getFields includes inherited public fields such as basecode and msg, each written as type,
	 * name and value.
	 */
	@Override
	public String toString() {

		Class<?> cls = this.getClass();

		Field[] f = cls.getFields();

		StringBuffer item = null;

		StringBuffer buf = new StringBuffer();
		String clsname = cls.getName();
		clsname = clsname.substring(clsname.lastIndexOf(".") + 1);
		buf.append(" Class : {" + clsname);

		String itemType = null;
		String itemName = null;

		Object value = null;

		Field temp_f = null;

		for (int i = 0, size = f.length; i < size; i++) {
			item = new StringBuffer();
			itemType = f[i].getType().getName();
			itemType = itemType.substring(itemType.lastIndexOf(".") + 1);

			itemName = f[i].getName();
			item.append(itemType + " : ");
			item.append("\"" + itemName + "\" = ");

			try {
				boolean isAccessible = f[i].isAccessible();
				f[i].setAccessible(true);

				temp_f = cls.getField(itemName);
				value = temp_f.get(this);

				item.append(value);

				f[i].setAccessible(isAccessible);

			} catch (Exception e) {
				e.printStackTrace();
			}
			if (i != size - 1)
				item.append(",");
			buf.append(item.toString());
		}

		buf.append("}");

		return buf.toString();

	}

}
