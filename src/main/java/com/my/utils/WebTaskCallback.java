/*
 * Receives a WebTask's outcome on the main thread: a parsed result or a network error, each tagged
 * with its request code, or a cancellation.
 */
package com.my.utils;

/**
 * WebTask 的结果回调，均在主线程调用
 */
public interface WebTaskCallback {
	void onWebResult(Object obj, int what);

	void onWebTaskNetError(int what);

	void onWebTaskCancel();
}
