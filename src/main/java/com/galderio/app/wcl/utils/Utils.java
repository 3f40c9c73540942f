/*
 * Formatting helpers for distance labels and page counts.
 */
package com.galderio.app.wcl.utils;

public class Utils {

	/** 距离标签：不到 1000 米显示 "500m"，否则 "1.5km" */
	public static String getDistanceM(int metres) {
		if (metres < 1000) {
			return metres + "m";
		}
		// Rounds to a tenth of a kilometre: 1549 m gives round(15.49) = 15, then 1.5 and "1.5km";
		// 2000 m gives "2.0", trimmed to "2km".
		String km = String.valueOf(Math.round(metres / 100.0) / 10.0);
		return (km.endsWith(".0") ? km.substring(0, km.length() - 2) : km) + "km";
	}

	/** 已加载 count 条、每页 pageSize 条时的页数 */
	public static int countCurrentPage(int count, int pageSize) {
		// Ceiling division: 21 items at 10 per page gives (21 + 9) / 10 = 3, and 0 items gives 0.
		// pageSize must be positive.
		return (count + pageSize - 1) / pageSize;
	}
}
