/*
 * Holds the profile of the logged-in user and keeps the one current instance in a static field
 * that every constructor call overwrites. parse builds a bean from a login response and puts the
 * previous user back when the response is rejected or malformed. save and getFromCache write and
 * read an instance to a fixed file so a login survives a restart, and logout clears both the field
 * and the file. Callers ask isLogined, getInstance and getPersonId rather than passing the bean
 * around.
 */
package com.galderio.app.wcl.user;

import com.galderio.app.wcl.bean.BaseBean;
import com.my.utils.ObjectCacheUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginBean extends BaseBean{

	public static final String serverUrl = "http://api.example:8055/cms/qtbAuthInterface.do?service=accessApp";
	public static final String serverUrlForRegist = "http://api.example:8055/cms/getValidateCode";
	public static final String methodName = "qtbAuthInterface.do?service=accessApp";
	private static final String FILE_CACHE = "/data/data/com.galderio.app/login.suncco";
	private static final long serialVersionUID = -3139200569787872797L;
	/**
	 * Set by every constructor call and by getFromCache, and cleared by logout; null means nobody
	 * is logged in, which isLogined and getPersonId test.
	 */
	private static LoginBean mLoginBean;//当前登录成功的用户，单例对象

	/**
	 * Any new LoginBean, even a half-parsed one, becomes the current user here; parse relies on
	 * this and restores the old value when parsing fails.
	 */
	public LoginBean() {
		mLoginBean = this;
	}

	public static LoginBean getInstance(){
		return mLoginBean;
	}

	//是否登录
	public static boolean isLogined(){
		return mLoginBean != null;
	}
	//获取ID
	public static String getPersonId(){
		// Goes through StringBuilder, so a logged-in user with a null id yields "null" rather than
		// ""; an id of "42" yields "42".
		return mLoginBean==null?"":new StringBuilder().append(mLoginBean.id).toString();
	}
	public static void logout() {
		if(mLoginBean != null){
			mLoginBean = null;
		}
		new File(FILE_CACHE).delete();//否则下次启动会从缓存恢复登录
	}

	/**
	 * Returns null for null input or unparsable JSON. When parseBaseCodeMsg rejects the response
	 * it returns a bean holding only what that call set. On success the new bean stays the current
	 * user.
	 */
	public static LoginBean parse(String json){
		LoginBean bean = null;
		if(json != null){
			LoginBean last = mLoginBean;//登录被拒或应答有误时保留原来的登录用户
			try {
				JSONObject obj = new JSONObject(json);
				bean = new LoginBean();
				if(bean.parseBaseCodeMsg(obj)){
					// A response that passes the code check but has no "value" object throws here,
					// and the catch restores the previous user.
					obj = obj.getJSONObject("value");
					// optString gives "" for a missing key, so absent fields become empty strings,
					// not null.
					bean.id = obj.optString("ID");
					bean.name = obj.optString("NAME");
					bean.login_name = obj.optString("LOGIN_NAME");
					bean.head_icon = parsePhoto(obj,"HEAD_ICON");
					bean.qrcode_addr = parsePhoto(obj, "QRCODE_ADDR");
					bean.sex = obj.optString("SEX");
					bean.BIRTHDAY = obj.optString("BIRTHDAY");
					bean.PHONE_NUMBER = obj.optString("PHONE_NUMBER");
					bean.SIGN_STR = obj.optString("SIGN_STR");
					bean.BELONG_COM_CODE = obj.optString("BELONG_COM_CODE");
					bean.belong_com = obj.optString("BELONG_COM");
					bean.COMPANY_QRCODE = parsePhoto(obj,"COMPANY_QRCODE");
					bean.COMPANY_LOGO = parsePhoto(obj,"COMPANY_LOGO");
					bean.FANS_NUM = obj.optString("FANS_NUM");
					bean.CARE_NUM = obj.optString("CARE_NUM");
					bean.DYNAMIC_NUM = obj.optString("DYNAMIC_NUM");
					bean.TOKEN = obj.optString("TOKEN");
					bean.CARE_COMPANY_STAT = obj.optString("CARE_COMPANY_STAT");
					bean.care_person_stat = obj.optString("CARE_PERSON_STAT");
					bean.NICE_COMPANY_DYNAMIC_STAT = obj.optString("NICE_COMPANY_DYNAMIC_STAT");
					bean.COLLECT_COMPANY_DYNAMIC_STAT = obj.optString("COLLECT_COMPANY_DYNAMIC_STAT");
					bean.AREA = obj.optString("AREA");
				}else{
					mLoginBean = last;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				bean = null;
				mLoginBean = last;
			}
		}
		return bean;
	}

	public static LoginBean getFromCache(){
		LoginBean data = (LoginBean) ObjectCacheUtils.readObject(FILE_CACHE);
		if (data != null) {
			// This assignment is what makes a cached user count as logged in; when nothing is
			// cached the current user is left untouched.
			mLoginBean = data;
		}
		return data;
	}

	public String id;//登陆用户的ID
	public String name;//登陆用户的名字
	public String login_name;//登陆用户的登陆名
	public String head_icon;//登陆用户的头像地址
	public String qrcode_addr;//登陆用户的二维码地址
	public String sex;//登陆用户的性别
	public String BIRTHDAY;
	public String PHONE_NUMBER;
	public String SIGN_STR;
	public String BELONG_COM_CODE;
	public String belong_com;
	public String COMPANY_QRCODE;
	public String COMPANY_LOGO;
	public String FANS_NUM;
	public String CARE_NUM;
	public String DYNAMIC_NUM;
	public String TOKEN;
	public String CARE_COMPANY_STAT;
	public String care_person_stat;
	public String NICE_COMPANY_DYNAMIC_STAT;
	public String COLLECT_COMPANY_DYNAMIC_STAT;
	public String nice_person_dynamic_stat;
	public String collect_person_dynamic_stat;
	public String AREA;//地区
	/**
	 * Writes this instance to the same file that getFromCache reads and logout deletes.
	 */
	public void save() {
		ObjectCacheUtils.cacheObject(FILE_CACHE, this);
	}

	public String getHuanUserName(){
		// Joins login_name and id with an underscore, e.g. "abc" and "7" give "abc_7"; a null
		// field appears as "null".
		return new StringBuilder().append(login_name).append("_").append(id).toString();
	}

	@Override
	public String toString() {
		return "LoginBean [id=" + id + ", name=" + name + ", login_name="
				+ login_name + ", head_icon=" + head_icon + ", qrcode_addr="
				+ qrcode_addr + ", sex=" + sex + ", BIRTHDAY=" + BIRTHDAY
				+ ", PHONE_NUMBER=" + PHONE_NUMBER + ", SIGN_STR=" + SIGN_STR
				+ ", BELONG_COM_CODE=" + BELONG_COM_CODE + ", belong_com="
				+ belong_com + ", COMPANY_QRCODE=" + COMPANY_QRCODE
				+ ", COMPANY_LOGO=" + COMPANY_LOGO + ", FANS_NUM=" + FANS_NUM
				+ ", CARE_NUM=" + CARE_NUM + ", DYNAMIC_NUM=" + DYNAMIC_NUM
				+ ", TOKEN=" + TOKEN + ", CARE_COMPANY_STAT="
				+ CARE_COMPANY_STAT + ", care_person_stat=" + care_person_stat
				+ ", NICE_COMPANY_DYNAMIC_STAT=" + NICE_COMPANY_DYNAMIC_STAT
				+ ", COLLECT_COMPANY_DYNAMIC_STAT="
				+ COLLECT_COMPANY_DYNAMIC_STAT + ", nice_person_dynamic_stat="
				+ nice_person_dynamic_stat + ", collect_person_dynamic_stat="
				+ collect_person_dynamic_stat + ", AREA="
				+ AREA + "]";
	}

}
