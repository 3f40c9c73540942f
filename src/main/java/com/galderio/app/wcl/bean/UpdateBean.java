/*
 * Parses the app update-info response, starting with parseBaseCodeMsg. On failure it stores the
 * server's value text in msg; on success it reads the download link, version code and intro from
 * the first row.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateBean extends BaseBean{

	private static final long serialVersionUID = -3139200569787872797L;

	public static final String methodName = "qtbAuthInterface.do?service=getAppUpdateInfo";
	public static final String serverUrl = "http://cms.server.example:8055/cms/qtbAuthInterface.do?service=getAppUpdateInfo";
	
	public String downurl;//下载地址
	public String versionName;//文件版本名称
	public int versionCode;//文件版本号
	public String INTRO;//更新内容
	public boolean isSucess = false;
	
	public static UpdateBean parse(String jsonStr){
		
		UpdateBean temBean = null;
		
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			temBean = new UpdateBean();
			
			boolean isRet = temBean.parseBaseCodeMsg(jsonObject);
			if(!isRet) {
				// On failure msg is overwritten with the value field, which is an empty string if
				// that field is absent.
				temBean.msg = jsonObject.optString("value");
			}
			else {
				JSONArray rowsArray = jsonObject.getJSONArray("rows");
				// An empty rows array makes getJSONObject(0) throw, and the whole result becomes
				// null.
				JSONObject json = rowsArray.getJSONObject(0);
				temBean.downurl = json.optString("DOWN_LINK");
				temBean.versionCode = json.optInt("APP_VERSION");
				temBean.INTRO = json.optString("INTRO");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			temBean = null;
		}
		return temBean;
	}
	
}
