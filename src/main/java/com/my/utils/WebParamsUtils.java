/*
 * Collects request parameters in insertion order, each as a map with the keys "name" and "value",
 * in the form WebResourceUtils.getStringFromUrl reads. Duplicate names are kept as separate
 * entries, and formatParams returns the list itself, not a copy.
 */
package com.my.utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 请求参数：每个参数是一个 {name, value} 的 map
 */
public class WebParamsUtils {
	private final ArrayList<HashMap<String, String>> params = new ArrayList<HashMap<String, String>>();

	public void addNameAndValue(String name, String value) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("name", name);
		map.put("value", value);
		params.add(map);
	}

	public ArrayList<HashMap<String, String>> formatParams() {
		return params;
	}
}
