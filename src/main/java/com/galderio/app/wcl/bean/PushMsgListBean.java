/*
 * Parses the push-message endpoint's reply into a list, and also serves as a file-backed shared
 * instance of recent messages. getInstance returns that instance: it loads it from FILE_CACHE when
 * none exists yet and creates an empty one if that read gives null. AddPushMsg appends, trims and
 * saves.
 */
package com.galderio.app.wcl.bean;

import com.my.utils.ObjectCacheUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 推送消息列表
 * 
 *  缓存最多只有9个最新的推送消息
 */

public class PushMsgListBean  extends BaseBean{

	private static final int MAX_COUNTS=10;
	
	private static final String FILE_CACHE ="/data/data/com.galderio.app/pushmsglist.suncco";
	
	private static PushMsgListBean mListBean;
	
	private static final long serialVersionUID = 8328429990037945332L;
	
	public ArrayList<PushMsgListData> list;
	
	public static final String methodName="getPushMessage";
	
	public static final String serverUrl ="http://api.example:8055/cms/getPushMessage";
	
	private PushMsgListBean(){
		// Every construction, including each parse call, replaces the shared
		// instance that getInstance returns.
		mListBean = this;
		list=new ArrayList<PushMsgListData>();
	}
	
	/**
	 * An absent android_push array gives an empty list, not a failure. Elements that parseListDate
	 * rejects are skipped. Only a null reply or invalid JSON returns null.
	 */
	public static PushMsgListBean parse(String ret) {
		PushMsgListBean bean = null;
		if (ret == null)
			return bean;

		try {
			JSONObject json = new JSONObject(ret);
			bean = new PushMsgListBean();
			JSONArray dataArray = json.optJSONArray("android_push");
			PushMsgListData listData = null;
			if(dataArray!=null){
				int arraylen = dataArray.length();
				for (int i = 0; i < arraylen; i++) {
					listData = PushMsgListData.parseListDate(dataArray.getString(i));
					if (listData != null) {
						bean.list.add(listData);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}
	
	public static PushMsgListBean getInstance(){
		if(mListBean==null){
			mListBean= getFromCache();
		}

		if(mListBean==null){
			mListBean= new PushMsgListBean();
		}
		return mListBean;
	}
	
	public static PushMsgListBean getFromCache(){
		return (PushMsgListBean) ObjectCacheUtils.readObject(FILE_CACHE);
	}

	// 保存缓存
	public void save() {
		ObjectCacheUtils.cacheObject(FILE_CACHE, this);
	}

	
	/***
	 * 判断是否缓存中有相同消息
	 * @return
	 */
	public boolean checkedIsMsgExist(PushMsgListData bean){
		// A null message is reported as present, so it is treated as a duplicate. Otherwise
		// messages match on equal c_ids.
		boolean flag=true;
		if(bean==null){
			return flag;
		}
		int len=list.size();
		for(int i=0;i<len;i++){
			PushMsgListData mBean=list.get(i);
			if(mBean.c_ids.equals(bean.c_ids)){
				return flag;
			}
		}
		return false;
	}
	
	//添加新的推送消息
	public void AddPushMsg(PushMsgListData bean){
		// The list is written to the cache file on every call. With MAX_COUNTS at 10, the tenth
		// add removes index 0 and leaves nine.
		list.add(bean);
		if(list.size()>=MAX_COUNTS){//大于规定个数就移除前面的
			list.remove(0);
		}
		save();
	}
}
