/*
 * Tests the HTML home page of the tab screen and holds opened(), the helper the other home tests
 * use to read which screen the app started. The main test walks the hrefs of home/index.html in
 * document order. It passes each one to the page's WebViewClient as a tapped URL and compares the
 * started screen with an expected list. It then checks that the back key and the title button both
 * bring the WebView back to HOME without finishing the tab activity.
 */
package com.galderio.app.wcl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.citychoose.CityListDate;
import com.galderio.app.wcl.nearby.NearByBaseActivity;
import com.galderio.app.wcl.testing.Harness;
import com.my.base.BaseApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class HomeWebActivityTest {
	/**
	 * Asset URL the WebView must load at start and return to on back.
	 */
	static final String HOME = "file:///android_asset/home/index.html";

	@BeforeClass
	public static void backend() throws Exception {
		Harness.startBackend();
	}

	/** The screen the app opened last: "Class id" for pages, "action url" for the outside browser. */
	static String opened() {
		// Takes the next recorded intent off the queue, so each call reports one screen, and a
		// call with nothing new started returns null.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		// An intent without a component is implicit; here that is the VIEW action that goes to the
		// outside browser.
		if (intent.getComponent() == null) {
			return intent.getAction() + " " + intent.getDataString();
		}
		// Fragment pages go through a host activity with a fragment class name and an args bundle.
		// List pages carry code and listtype, e.g. "ComServerInfoListFragment C001 130"; other
		// pages carry just an id.
		if (intent.hasExtra("args")) {
			Bundle args = intent.getBundleExtra("args");
			String id = args.containsKey("listtype") ? args.getString("code") + " " + args.getString("listtype") : args.getString("id");
			return intent.getStringExtra("fragment").replaceAll(".*\\.", "") + " " + id;
		}
		// Other activities are named by their simple class name plus the url extra or the tab
		// index, e.g. "BaseTabActivity 2". The index is -1 when the intent has none.
		String cls = intent.getComponent().getClassName().replaceAll(".*\\.", "");
		return cls + " " + (intent.hasExtra("url") ? intent.getStringExtra("url") : intent.getIntExtra("index", -1));
	}

	@Test
	public void homePageLinksOpenTheirScreensAndBackAndTitleReturnHome() throws Exception {
		// A fresh CityListDate lets the test check the area id that starting the tab screen fills
		// in.
		BaseApp.sCityData = new CityListDate();
		HomeWebActivity home = (HomeWebActivity) Robolectric.buildActivity(BaseTabActivity.class).setup().get().getCurrentActivity();
		assertEquals("350200", BaseApp.sCityData.areaid);
		WebView web = (WebView) home.findViewById(R.id.about_webview);
		assertEquals(HOME, web.getUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

		// One entry per href in index.html, in order. The final null is an ordinary link that
		// starts no screen and loads inside the same WebView.
		String[] expected = {
				"android.intent.action.VIEW http://www.example.com/news",
				"WebViewActivity http://resource.portal.example:8055/portal/events.html",
				"WeiboComBaseFragment C001",
				"WeiboPersonBaseFragment P002",
				"ComServerInfoListFragment C001 130",
				"ComVedioListFragment C001 135",
				"BaseTabActivity 2",
				null };
		// The \A delimiter makes next() return the whole asset as one string.
		String html = new Scanner(home.getAssets().open("home/index.html"), "UTF-8").useDelimiter("\\A").next();
		Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
		String last = null;
		for (String screen : expected) {
			// The result of find() is not checked, so the page must hold at least as many hrefs as
			// there are expected entries, or group(1) throws.
			link.find();
			last = link.group(1);
			client.shouldOverrideUrlLoading(web, last);
			// The href is the assertion message, so a failure names its link.
			assertEquals(last, screen, opened());
		}
		// The trade link in the list left its code and name in the static newData; the test resets
		// it for later tests.
		assertEquals("WCL004", NearByBaseActivity.newData.trade_code);
		assertEquals("动漫影视", NearByBaseActivity.newData.trade_name);
		NearByBaseActivity.newData = null;
		// the ordinary link loaded in the same page (the shadow keeps history only as pages commit)
		assertEquals(last, shadowOf(web).getLastLoadedUrl());
		shadowOf(web).pushEntryToHistory(HOME);
		shadowOf(web).pushEntryToHistory(last);
		// Back goes to the tab activity, the parent, which must pass it to the WebView so that it
		// goes back to HOME instead of finishing.
		home.getParent().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(HOME, web.getUrl());
		assertFalse(home.getParent().isFinishing());

		// The ordinary link is loaded again; the title's left text must then load HOME.
		client.shouldOverrideUrlLoading(web, last);
		home.findViewById(R.id.base_title_left_text).performClick();
		assertEquals(HOME, shadowOf(web).getLastLoadedUrl());
		shadowOf(web).pushEntryToHistory(HOME); // the home page commits, then finishes loading
		// Once HOME has finished loading, the test expects no back step left in the history and no
		// screen started.
		client.onPageFinished(web, HOME);
		assertFalse(web.canGoBack());
		assertNull(opened());
	}
}
