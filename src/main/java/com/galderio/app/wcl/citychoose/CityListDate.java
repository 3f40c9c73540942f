/*
 * Holds one city and can persist itself. save hands this object to ObjectCacheUtils under a fixed
 * file path, which is why the class implements Serializable. Default city constants sit alongside.
 */
package com.galderio.app.wcl.citychoose;

import com.my.utils.ObjectCacheUtils;

import java.io.Serializable;

/**
 * 城市
 */
public class CityListDate implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final String FILE_CACHE = "/data/data/com.galderio.app/city.suncco";
	/** 默认城市：厦门 */
	public static final String INIT_AREAID = "350200";
	public static final String INIT_CITY_NAME = "厦门";

	public String cityname;
	public String id;
	public String areaid;
	public String cityid;

	public void save() {
		ObjectCacheUtils.cacheObject(FILE_CACHE, this);
	}
}
