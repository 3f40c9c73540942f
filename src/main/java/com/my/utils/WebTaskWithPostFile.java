/*
 * Sends a WebTask request that also uploads local files; the file entries are merged into the
 * ordinary parameter list before the WebTask constructor runs.
 */
package com.my.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 与 WebTask 相同，另把 fileParams 中的本地文件按 multipart 上传
 */
public class WebTaskWithPostFile extends WebTask {

	public WebTaskWithPostFile(Context context, Class<?> baseBeanclass, String serviceUrl, ArrayList<HashMap<String, String>> params,
			ArrayList<HashMap<String, String>> fileParams, WebTaskCallback callback, int what) {
		super(context, baseBeanclass, serviceUrl, withFiles(params, fileParams), callback, what);
	}

	private static ArrayList<HashMap<String, String>> withFiles(ArrayList<HashMap<String, String>> params,
			ArrayList<HashMap<String, String>> fileParams) {
		// Each file map gets the marker "file" = "1" and is appended to params, so the caller's
		// list and maps change in place; fileParams must not be null.
		for (HashMap<String, String> file : fileParams) {
			file.put("file", "1");
			params.add(file);
		}
		return params;
	}
}
