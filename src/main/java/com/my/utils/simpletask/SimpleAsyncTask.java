/*
 * Runs one DataLoader through AsyncTask: dataLoad runs on the worker thread, and its return value,
 * null included, goes to onResult on the main thread; the Context argument is not kept.
 */
package com.my.utils.simpletask;

import android.content.Context;
import android.os.AsyncTask;

public class SimpleAsyncTask<T> extends AsyncTask<Void, Void, T> {
	private final DataLoader<T> mLoader;

	public SimpleAsyncTask(Context context, DataLoader<T> loader) {
		mLoader = loader;
	}

	@Override
	protected T doInBackground(Void... params) {
		return mLoader.dataLoad();
	}

	@Override
	protected void onPostExecute(T result) {
		mLoader.onResult(result);
	}
}
