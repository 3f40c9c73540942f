/*
 * Holds app-wide constants: the list page size and startup delay, the server and resource base
 * URLs, a debug switch, and local directories built on the external storage root.
 */
package com.my.base;

import android.annotation.SuppressLint;
import android.os.Environment;

/*******************************************************
 * 
 * Description 这个类用于配置网络的url，以及线程的控制参数
 * 
 ******************************************************/
@SuppressLint("SdCardPath")
public class Constans {
	public static final int LIST_PAGE_SIZE = 10;// 每页的列表中，加载多少条记录。
	public static final int INIT_DATA_DELAY = 300;// 启动APP时，延时加截数据。
	//手机类型标识
	public static final String MOBILE_TYPE = "android";
	public static final boolean DEBUG = true; // 日志控制
	
	public static final String FILE_PREFIX="file://";//图片本地缓存路径前缀
	public static final String WEB_PREFIX="http://cms.wcl.example:8055/cms/";
	public static final String SERVICE_AUTH_KEY="YOUR_SERVICE_AUTH_KEY";
	
	
	
    public static final String IMG_PREFIX = "http://resource.wcl.example:8055/cms/";
    public static final String SERVICE_URL = "http://cms.wcl.example:8055/cms/";
    public static final String QRCODE_PREFIX = "http://cms.wcl.example";
    public static final String QRCODE_VEDIO_PREFIX = "http://cms.wcl.example";
	/**
	 * Evaluated once when the class is first loaded, so the storage root is fixed for the process;
	 * the folder paths below are built by appending to it.
	 */
	public final static String DIR = Environment.getExternalStorageDirectory() + "/.KingTomBo/";

	public final static String DIR_IMG = DIR + "images/";
	/**
	 * Resolves to the same folder as DIR_IMG, so temporary photos and cached images share one
	 * directory.
	 */
	public final static String DIR_PHOTO_TEMP = DIR+"images/"; //照片临时文件目录
	public final static String DIR_WEBVIEWCACHE = DIR+"webview/";

	public final static String DATA_DIR = "/data/data/com.galderio.app/";
	public final static String DEFAULTNAME="13000000000";// 默认用户名
	public final static String DEFAULTPW="123456";// 默认密码

	public final static String DIR_SAVE_PHOTO = Environment.getExternalStorageDirectory() + "/和谐古美/"; //存储照片目录

	
}
