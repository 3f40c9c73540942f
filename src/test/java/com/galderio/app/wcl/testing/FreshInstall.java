/*
 * JUnit run listener that empties the app's data directory before each test and makes sure it
 * exists.
 */
package com.galderio.app.wcl.testing;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.File;

/**
 * Surefire listener: before each test (and the README start) the app's data folder
 * /data/data/com.galderio.app/ exists and is empty, as after a fresh install. A device makes it at
 * install; Robolectric does not.
 */
public class FreshInstall extends RunListener {
	static final File DATA_DIR = new File("/data/data/com.galderio.app");

	@Override
	public void testStarted(Description description) {
		// listFiles returns null when the directory is missing, so the first run only creates it.
		// Only direct entries are deleted, and the results of delete are not checked.
		File[] files = DATA_DIR.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
		DATA_DIR.mkdirs();
	}
}
