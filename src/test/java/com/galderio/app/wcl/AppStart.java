/*
 * Drives the app under Robolectric with native graphics on a 360x640 dp xhdpi screen. It starts
 * the back end from Harness, opens BaseTabActivity and waits for the automatic login. It then
 * visits the home, recommend and nearby tabs and finally a shop list, saving a picture through
 * save after each step.
 */
package com.galderio.app.wcl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.galderio.app.wcl.home.BaseTabActivity;
import com.galderio.app.wcl.testing.Harness;
import com.galderio.app.wcl.user.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): runs the stand-in back end, opens BaseTabActivity as a user would and
 * writes a PNG of each tab's screen to target/screens/. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		Harness.startBackend();
		BaseTabActivity tabs = Robolectric.buildActivity(BaseTabActivity.class).setup().get();
		// Login finishes asynchronously; a non-null TOKEN is the sign that the session can be
		// used.
		Harness.waitFor(() -> LoginBean.isLogined() && LoginBean.getInstance().TOKEN != null);
		System.out.println("logged in: " + LoginBean.getInstance().name + " of " + LoginBean.getInstance().belong_com);
		// Tab 0 hosts a WebView, so only the address it was given can be checked, not its content.
		WebView home = (WebView) tabs.getCurrentActivity().findViewById(R.id.about_webview);
		System.out.println("tab 0 shows " + shadowOf(home).getLastLoadedUrl() + " (Robolectric draws no page content)");
		save(tabs, "tab0-home");

		tabs.findViewById(R.id.main_tab_but2).performClick();
		ViewGroup zones = (ViewGroup) tabs.getCurrentActivity().findViewById(R.id.home_list_zone);
		// The tab is ready once the zone container has a first section that itself holds views.
		Harness.waitFor(() -> zones.getChildCount() > 0 && ((ViewGroup) zones.getChildAt(0)).getChildCount() > 0);
		save(tabs, "tab1-recommend");

		tabs.findViewById(R.id.main_tab_but3).performClick();
		Activity nearby = tabs.getCurrentActivity();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(24.4798);
		here.setLongitude(118.0894);
		// A fixed GPS location is pushed through the LocationManager shadow so the nearby tab has
		// a position to work from.
		shadowOf((LocationManager) nearby.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		save(tabs, "tab2-nearby");
		// the user taps the trade 动漫影视 on the category page
		WebView categories = (WebView) nearby.findViewById(R.id.about_webview);
		WebViewClient client = shadowOf(categories).getWebViewClient();
		// The category page itself is not run, so the user's tap is replayed by calling its
		// WebViewClient with the link the page would follow.
		client.shouldOverrideUrlLoading(categories, "file:///android_asset/home/shops.html?tradeCode=WCL004");
		Harness.waitFor(() -> nearby.findViewById(R.id.nearby_shop_listview) != null
				&& ((ListView) nearby.findViewById(R.id.nearby_shop_listview)).getCount() > 2);
		save(tabs, "tab2-nearby-shops");
	}

	/** Lets images arrive, then writes the screen. */
	private static void save(Activity activity, String name) throws Exception {
		// The deadline is in wall-clock time: waitFor keeps polling until 1500 ms have passed,
		// giving images fetched in the background time to finish.
		long end = System.currentTimeMillis() + 1500;
		Harness.waitFor(() -> System.currentTimeMillis() > end);
		System.out.println("screen: " + Harness.snapshot(activity, name));
	}
}
