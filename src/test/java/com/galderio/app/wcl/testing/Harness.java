/*
 * Shared test helpers. startBackend launches the Python stub server once per JVM and ends it at
 * JVM shutdown; the app's requests reach it through the http.proxyPort system property. waitFor
 * drives the Robolectric main looper until a condition holds, offline points the proxy at port 1,
 * fetch does a GET, and snapshot renders an activity to PNG. Tests call startBackend in
 * BeforeClass, before any request is made.
 */
package com.galderio.app.wcl.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

/**
 * Test harness: starts the back end's stand-in (stubs/server) once per JVM on the proxy port the
 * JVM was given, waits for the app's background requests, and saves screens as PNG.
 */
public class Harness {
	/** Once per JVM: each Robolectric sandbox has its own copy of this class, so the flag is a system property. */
	public static void startBackend() throws Exception {
		// System is loaded once for the whole JVM, so locking on it makes concurrent starts wait
		// for one another across sandboxes.
		synchronized (System.class) {
			if (System.getProperty("stub.started") == null) {
				start();
				System.setProperty("stub.started", "yes");
			}
		}
	}

	private static void start() throws Exception {
		// The port defaults to 18055 when the JVM has no proxy port set.
		String port = System.getProperty("http.proxyPort", "18055");
		Process backend = new ProcessBuilder("python3", System.getProperty("stub.dir", "stubs/server") + "/backend.py", "--port", port)
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(backend.getInputStream(), "UTF-8"));
		// Blocks until the server prints its first line, which must contain "listening"; tests
		// therefore only go on once it is up.
		String line = out.readLine();
		if (line == null || !line.contains("listening")) {
			throw new IllegalStateException("back end stand-in did not start: " + line);
		}
		// The hook destroys the process at JVM exit, so it stays up across all test classes of the
		// run.
		Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
	}

	/** Runs the main looper until the condition holds (background requests answer meanwhile). */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// Fifteen-second limit. On timeout waitFor returns false, and asserting on that is left to
		// the caller.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			// Idling runs posted callbacks, including responses delivered to the main thread; the
			// 20 ms sleep gives background threads time between checks.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}

	/** Until closed, the app's requests reach nothing, as with the network down. */
	public static AutoCloseable offline() {
		String port = System.getProperty("http.proxyPort");
		// With the proxy at port 1, requests fail to connect; the returned closer puts the
		// previous port back.
		System.setProperty("http.proxyPort", "1");
		return () -> System.setProperty("http.proxyPort", port);
	}

	/** GET through the JVM's proxy, e.g. the stand-in's SMS outbox. */
	public static String fetch(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
			StringBuilder body = new StringBuilder();
			// Lines are joined without separators.
			for (String line; (line = in.readLine()) != null;) {
				body.append(line);
			}
			return body.toString();
		}
	}

	/** Draws the activity's window into target/screens/NAME.png. */
	public static File snapshot(Activity activity, String name) throws Exception {
		View decor = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's current size, so the window must already be laid out.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File dir = new File(System.getProperty("screens.dir", "target/screens"));
		dir.mkdirs();
		File file = new File(dir, name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
