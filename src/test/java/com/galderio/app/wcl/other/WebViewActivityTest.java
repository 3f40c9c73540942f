/*
 * Checks WebViewActivity.toWebView. It starts WebViewActivity with a URL and a title; the built
 * activity shows the title and loads the URL in R.id.about_webview, and its back button finishes
 * it. No back end is needed, so there is no BeforeClass start.
 */
package com.galderio.app.wcl.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.galderio.app.wcl.R;
import com.my.base.BaseFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

	@Test
	public void pageOpensInTheAppWithItsTitleAndBackCloses() {
		// The host activity serves only as the context that starts the page.
		BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
		WebViewActivity.toWebView(host, "http://cms.example:8055/cms/case/1.html", "成功案例");
		// The recorded intent is built into a real activity so that its extras reach the page's
		// setup.
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
				shadowOf(host).getNextStartedActivity()).setup().get();

		assertEquals("成功案例", ((TextView) page.findViewById(R.id.base_title_text)).getText().toString());
		assertEquals("http://cms.example:8055/cms/case/1.html",
				shadowOf((WebView) page.findViewById(R.id.about_webview)).getLastLoadedUrl());
		page.findViewById(R.id.base_btn_back).performClick();
		assertTrue(page.isFinishing());
	}
}
