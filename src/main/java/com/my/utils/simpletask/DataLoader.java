/*
 * Two-step job for SimpleAsyncTask: load on a worker thread, then deliver on the main thread.
 */
package com.my.utils.simpletask;

public interface DataLoader<T> {
	/** 在后台线程执行 */
	T dataLoad();

	/** 在主线程接收结果 */
	void onResult(T t);
}
