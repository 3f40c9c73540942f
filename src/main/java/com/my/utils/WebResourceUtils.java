/*
 * Sends one synchronous HTTP POST and returns the response body as a UTF-8 string, or null on any
 * exception or on a status other than 200. If any parameter map also has a "file" key, the whole
 * body becomes multipart/form-data and the values of those parameters are read as file paths to
 * upload. Otherwise the body is URL-encoded form data. The call blocks on network I/O, so callers
 * must run it off the main thread.
 */
package com.my.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class WebResourceUtils {
	/**
	 * Marks the boundaries between multipart sections, so this text must not occur inside any
	 * part's content.
	 */
	static final String BOUNDARY = "----wclFormBoundary";

	/**
	 * POST 参数（含 file 标记的参数按 multipart 上传文件），返回响应内容，失败返回 null
	 */
	public static String getStringFromUrl(String url, ArrayList<HashMap<String, String>> params) {
		HttpURLConnection conn = null;
		try {
			boolean multipart = false;
			for (HashMap<String, String> param : params) {
				// A single file parameter anywhere switches the whole request to multipart; the
				// value stored under "file" is never read.
				multipart |= param.containsKey("file");
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			// Allows 15 s to connect and 30 s for each read.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + BOUNDARY
					: "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			if (multipart) {
				writeMultipart(out, params);
			} else {
				StringBuilder body = new StringBuilder();
				for (HashMap<String, String> param : params) {
					if (body.length() > 0)
						body.append('&');
					// Names and values are URL-encoded: name "a b" with value "1&2" becomes
					// "a+b=1%262". A null value is sent as the text "null" because of the appended
					// "".
					body.append(URLEncoder.encode(param.get("name"), "UTF-8")).append('=')
							.append(URLEncoder.encode(param.get("value") + "", "UTF-8"));
				}
				out.write(body.toString().getBytes("UTF-8"));
			}
			out.close();
			// Any status other than 200, including other 2xx codes, returns null without reading
			// the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return new String(readAll(conn.getInputStream()), "UTF-8");
		} catch (Exception e) {
			LogUtil.e("request failed " + url + " : " + e);
			return null;
		} finally {
			// The finally block disconnects on every path, including the early returns and
			// exceptions.
			if (conn != null)
				conn.disconnect();
		}
	}

	private static void writeMultipart(OutputStream out, ArrayList<HashMap<String, String>> params) throws Exception {
		for (HashMap<String, String> param : params) {
			String name = param.get("name");
			String value = param.get("value") + "";
			out.write(("--" + BOUNDARY + "\r\n").getBytes("UTF-8"));
			if (param.containsKey("file")) {
				File file = new File(value);
				out.write(("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + file.getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				FileInputStream in = new FileInputStream(file);
				out.write(readAll(in));
				in.close();
			} else {
				out.write(("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value).getBytes("UTF-8"));
			}
			// Ends each part's content with CRLF before the next boundary line.
			out.write("\r\n".getBytes("UTF-8"));
		}
		// The trailing "--" on the boundary marks the end of the multipart body.
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		// read returns -1 only at end of stream and may fill less than the buffer, so only the
		// first n bytes are copied each time.
		while ((n = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}
}
