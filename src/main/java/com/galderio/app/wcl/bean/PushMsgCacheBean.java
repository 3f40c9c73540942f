/*
 * Keeps recent push messages in one shared instance. It is loaded from a file on first use and
 * written back after each add. The private constructor registers itself as that instance, so
 * getInstance creates a new object only when no instance exists and the cache read gives null.
 */
package com.galderio.app.wcl.bean;

import com.my.utils.ObjectCacheUtils;

import java.util.ArrayList;

/*
 * 推送消息
 * 
 *  缓存最多只有9个最新的推送消息
 */

public class PushMsgCacheBean  extends BaseBean{

	private static final int MAX_COUNTS=10;
	
	private static final String FILE_CACHE ="/data/data/com.galderio.app/pushmsgcache.suncco";
	
	private static PushMsgCacheBean mListBean;
	
	private static final long serialVersionUID = 8328429990037945332L;
	
	private ArrayList<PushMsgListData> list;
	
	private PushMsgCacheBean(){
		mListBean = this;
		list=new ArrayList<PushMsgListData>();
	}
	
	public static PushMsgCacheBean getInstance(){
		if(mListBean==null){
			mListBean= getFromCache();
		}

		if(mListBean==null){
			mListBean= new PushMsgCacheBean();
		}
		return mListBean;
	}
	
	public static PushMsgCacheBean getFromCache(){
		return (PushMsgCacheBean) ObjectCacheUtils.readObject(FILE_CACHE);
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
		// A null message counts as already cached. Otherwise a message is present when its c_ids
		// equals one in the list.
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
		list.add(bean);
		// With MAX_COUNTS at 10, adding the tenth message drops the oldest, so nine remain.
		if(list.size()>=MAX_COUNTS){//大于规定个数就移除前面的
			list.remove(0);
		}
		save();
	}
}
