package com.galderio.app.wcl.bean;

// SKELETON: to be written
public class WeiboListBean extends BaseBean {
	public static WeiboListBean parse(String json) {
		return null;
	}
}
