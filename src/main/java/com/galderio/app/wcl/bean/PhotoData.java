/*
 * Picks the image to show. A non-empty local path, prefixed with Constans.FILE_PREFIX, wins over
 * urlOnWeb, which is returned as is, even when null.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import com.my.base.Constans;

public class PhotoData extends BaseBean{
	private static final long serialVersionUID = 1L;
	public String content;// 描述
	public String path;
	public String urlOnWeb;// 网络图片地址
	
	public String getUrlStr(){
		String ret="";
		if(!TextUtils.isEmpty(path)){
			ret=Constans.FILE_PREFIX+path;
		}else{
			ret=urlOnWeb;
		}
		return ret;
	}
	
}
