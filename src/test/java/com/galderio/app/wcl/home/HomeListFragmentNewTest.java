/*
 * Tests HomeListFragmentNew, the zone list of the home tab. sections() opens tab 1 and finds the
 * fragment in R.id.home_list_zone. It waits until mView holds six zone views, the sixth with four
 * children, and then clears the recorded intents. item() reaches a child by zone and position, and
 * each click is checked with opened() from HomeWebActivityTest, which turns the next started
 * intent into a short "Class id" or "action url" string. One test steps the banner's timer on the
 * paused main looper; the other covers each click event type, including an outer link whose
 * expected URL carries the session token.
 */
package com.galderio.app.wcl.home;

import static com.galderio.app.wcl.home.HomeWebActivityTest.opened;
import static com.galderio.app.wcl.circle.Pages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.HomeDataListData;
import com.galderio.app.wcl.nearby.NearByBaseActivity;
import com.galderio.app.wcl.testing.Harness;
import com.galderio.app.wcl.user.LoginBean;
import com.galderio.app.wcl.view.FlingGallery;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeListFragmentNewTest {

	@BeforeClass
	public static void backend() throws Exception {
		Harness.startBackend();
	}

	/** Opens the 推荐 tab and waits until the stand-in's six zones are laid out. */
	static HomeListFragmentNew sections() throws Exception {
		BaseTabActivity tabs = Robolectric.buildActivity(BaseTabActivity.class, new Intent().putExtra("index", 1)).setup().get();
		HomeBaseActivity home = (HomeBaseActivity) tabs.getCurrentActivity();
		HomeListFragmentNew list = (HomeListFragmentNew) home.getSupportFragmentManager().findFragmentById(R.id.home_list_zone);
		// Both counts are needed: the test later reads item(list, 5, 3), which exists only once
		// the sixth zone has its four children.
		assertTrue(Harness.waitFor(() -> list.mView.getChildCount() == 6 && ((ViewGroup) list.mView.getChildAt(5)).getChildCount() == 4));
		// Starts the intent record empty, so each opened() call reports only the click just made.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return list;
	}

	/**
	 * section picks the zone view inside mView and position picks a child of that zone. An
	 * out-of-range position gives null from getChildAt.
	 */
	static View item(HomeListFragmentNew list, int section, int position) {
		return ((ViewGroup) list.mView.getChildAt(section)).getChildAt(position);
	}

	@Test
	public void zonesShowTheirItemsAndTheBannerTurnsEveryFiveSeconds() throws Exception {
		HomeListFragmentNew list = sections();
		assertEquals("热门推荐", text(list.mView.getChildAt(0), R.id.home_item_title_text));
		assertEquals("海湾文创园招商", text(item(list, 2, 1), R.id.home_item_name));
		assertEquals("优质办公空间", text(item(list, 2, 1), R.id.home_item_intro));
		assertEquals("导演何静", text(item(list, 5, 3), R.id.home_item_name));
		// The item in the sixth zone hides its intro view rather than showing it empty.
		assertEquals(View.GONE, item(list, 5, 3).findViewById(R.id.home_item_intro).getVisibility());

		FlingGallery banner = (FlingGallery) list.mView.findViewById(R.id.home_item_gallery);
		// Each pass runs five seconds of the main looper and expects the selection to move one
		// step. The modulo 3 checks the wrap after three images, e.g. from position 2 back to 0.
		for (int i = 0; i < 4; i++) {
			int before = banner.getSelectedItemPosition();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
			assertEquals((before + 1) % 3, banner.getSelectedItemPosition());
		}
		// Idling after setSelection lets the gallery lay out the chosen view before
		// getSelectedView is clicked.
		banner.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		banner.getSelectedView().performClick();
		assertEquals("WeiboComBaseFragment C002", opened());
	}

	@Test
	public void eachClickEventOpensItsScreen() throws Exception {
		HomeListFragmentNew list = sections();
		item(list, 2, 0).performClick();
		assertEquals("WebViewActivity http://cms.app.example:8055/cms/mobilepage.do?m=cont&channelId=130&sourceId=S002", opened());
		item(list, 2, 2).performClick();
		assertEquals("WeiboPersonBaseFragment P002", opened());
		item(list, 3, 3).performClick();
		assertEquals("WebViewActivity http://resource.portal.example:8055/portal/events.html", opened());
		item(list, 4, 1).performClick();
		// A trade click switches to tab 2 and hands the trade over through the static
		// NearByBaseActivity.newData. The test resets that field so later tests start without it.
		assertEquals("BaseTabActivity 2", opened());
		assertEquals("WCL002", NearByBaseActivity.newData.trade_code);
		assertEquals("创意园区", NearByBaseActivity.newData.trade_name);
		NearByBaseActivity.newData = null;
		FlingGallery banner = (FlingGallery) list.mView.findViewById(R.id.home_item_gallery);
		banner.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		banner.getSelectedView().performClick();
		assertEquals("android.intent.action.VIEW http://www.example.com/news", opened()); // another site: no session token

		// The outer-link check below needs a session token, so it first waits for the login made
		// when the tab opened.
		assertTrue(Harness.waitFor(LoginBean::isLogined));
		HomeDataListData own = new HomeDataListData(); // an outer link to the app's own server
		own.click_event = HomeDataListData.CLICK_WEB_OUT;
		own.out_link = "http://resource.portal.example:8055/portal/vote.html?id=3";
		// The item is built by hand so that its link can point at the app's own server. The
		// expected URL is the link with token and mobileType appended after "&".
		own.OnClick(list.getActivity());
		assertEquals("android.intent.action.VIEW " + own.out_link + "&token=" + LoginBean.getInstance().TOKEN + "&mobileType=android", opened());
	}
}
