/*
 * Runs one web request for a caller. start hands this object to a new SimpleAsyncTask. dataLoad
 * merges the caller's entries with fixed system entries, fetches text through WebResourceUtils,
 * and parses it by calling the public static parse(String) of the bean class given at
 * construction. onResult reports the parsed object, or null, to the WebTaskCallback with the
 * caller's what code, so one callback can tell several requests apart. isGet must be set before
 * start so dataLoad sees the chosen mode.
 */
package com.my.utils;

import android.content.Context;
import android.net.Uri;

import com.galderio.app.wcl.user.LoginBean;
import com.my.base.Constans;
import com.my.utils.simpletask.DataLoader;
import com.my.utils.simpletask.SimpleAsyncTask;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class WebTask implements DataLoader<Object> {
	private boolean isGet=false;

	protected SimpleAsyncTask<Object> mTask;
	private Context mContext ;
	private WebTaskCallback mCallBack ;
	
	private ArrayList<HashMap<String,String>> params;
	private Class<?> mBaseBeanClass;
	private String serverUrl;
	private int what = 0;
	public WebTask(Context context,Class<?> baseBeanclass, String serviceUrl, ArrayList<HashMap<String,String>> params, WebTaskCallback callback, int what) {
		this.params=params;
		this.mBaseBeanClass = baseBeanclass;
		this.serverUrl = serviceUrl;
		this.mContext = context;
		this.what = what;
		this.mCallBack = callback;
	}

	public boolean isGet(boolean isGet){
		this.isGet=isGet;
		return this.isGet;
	}
	public void start() {
		mTask = new SimpleAsyncTask<Object>(mContext, this);
		mTask.execute();
	}

	public void cancel() {
		if (mTask != null) {
			mTask.cancel(true);
		}
		// The callback hears of cancellation whether or not start was ever called, and only the
		// latest task is cancelled because each start replaces mTask.
		mCallBack.onWebTaskCancel();
	}

	/**
	 * 异步执行
	 */
	@Override
	public Object dataLoad() {
		// each run adds the system parameters to its own copies, so a task started again sends them once
		ArrayList<HashMap<String,String>> params = new ArrayList<HashMap<String,String>>();
		String serverUrl = this.serverUrl;
		if (this.params != null) {
			params.addAll(this.params);
		}
		HashMap<String,String> map = new HashMap<String,String>();
		// The token entry is added only when a LoginBean instance exists; a null TOKEN is sent as
		// the text null because of the string concatenation.
		if(LoginBean.getInstance()!=null){
			map.put("name", "token");
			map.put("value", LoginBean.getInstance().TOKEN+"");
			params.add(map);
		}
		
		map = new HashMap<String,String>();
		map.put("name", "_av");
		map.put("value", SystemParamsUtils.getAPPVersonCode(this.mContext) + "");
		params.add(map);

		map = new HashMap<String,String>();
		map.put("name", "_an");
		map.put("value", "qtb");
		params.add(map);
		
		long time = new Date().getTime();
		map = new HashMap<String,String>();
		map.put("name", "_ct");
		map.put("value", time + "");
		params.add(map);

		map = new HashMap<String,String>();
		map.put("name", "_mt");
		map.put("value", Constans.MOBILE_TYPE);
		params.add(map);
		
		map = new HashMap<String,String>();
		map.put("name", "_auth");
		map.put("value", SystemParamsUtils.getAPPVersonCode(this.mContext) + "");
		params.add(map);
		
		/*******************Get*********************/
		if(isGet&&params!=null){
			// Each entry is appended as &name=value with the value URI-encoded, and the system
			// entries are included. For example, base URL u with entry a = b c becomes u&a=b%20c.
			for(int i=0;i<params.size();i++){
				HashMap<String,String> param =params.get(i);
				serverUrl+="&"+param.get("name")+"="+Uri.encode(param.get("value"));
			}
		}
		String result = WebResourceUtils.getStringFromUrl(serverUrl, params);
		
		LogUtil.i("webtask  result : " + (result==null?"null":result.trim()));
		return invokeStaticMethod(mBaseBeanClass, result);
	}

	@Override
	public void onResult(Object t) {
		try {
			// A null covers both a failed fetch and a failed parse, since invokeStaticMethod
			// returns null on any reflection error, and both reach onWebTaskNetError.
			if (t == null) {
				mCallBack.onWebTaskNetError(what);
			} else {
				mCallBack.onWebResult(t, what);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 调用VO对象的parse方法 解析数据
	 * */
	private Object invokeStaticMethod(Class<?> c, String json) {
		Object o = null;
		String methodName = "parse";
		try {
			Method method = c.getMethod(methodName, String.class);
			// The Class object is passed as the receiver, which reflection ignores for a static
			// method; any lookup or invocation failure is printed and ends as null.
			o = method.invoke(c, json);
			return o;
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return null;
	}
}
