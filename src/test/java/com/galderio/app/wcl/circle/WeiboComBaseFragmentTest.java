/*
 * Tests the company home page against the back end from Harness. It covers what the page shows for
 * the user's own company, following and unfollowing another company, and how the page behaves when
 * its card cannot be loaded. Screens are opened through Pages, so the logged-in account and the
 * started-activity queue carry over between steps and must be read in order.
 */
package com.galderio.app.wcl.circle;

import static com.galderio.app.wcl.circle.Pages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.home.BaseTabActivity;
import com.galderio.app.wcl.testing.Harness;
import com.galderio.app.wcl.user.LoginFragment;
import com.my.base.BaseFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeiboComBaseFragmentTest {

	@BeforeClass
	public static void backend() throws Exception {
		Harness.startBackend();
	}

	@Test
	public void ownCompanyPageShowsCardNewsInfoAndShares() throws Exception {
		// A null id opens the company of the logged-in user.
		BaseFragmentActivity page = company(start(), null);
		assertEquals("厦门云帆信息科技有限公司", text(page, R.id.weibo_user_name));
		assertTrue(text(page, R.id.weibo_com_scancount).startsWith("人气："));
		assertTrue(text(page, R.id.weibo_com_sign).startsWith("专注移动应用"));
		assertTrue(Harness.waitFor(() -> items(page, R.id.weibo_listview) == 10));
		// The footer tap loads the second page, taking the list from 10 to 13 rows.
		click(page, R.id.weibo_listview, false);
		assertTrue(Harness.waitFor(() -> items(page, R.id.weibo_listview) == 13));

		// Share starts a chooser whose EXTRA_INTENT holds the share intent. Its text must name the
		// company code and carry no session token.
		page.findViewById(R.id.base_title_right_text).performClick();
		Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("companyCode=C001"));
		assertFalse(share.getStringExtra(Intent.EXTRA_TEXT).contains("token=")); // a published link

		// The name card opens the info view, whose buttons open the website, dial the phone number
		// and show a QR code popup.
		page.findViewById(R.id.weibo_comnamecar).performClick();
		assertTrue(Harness.waitFor(() -> page.findViewById(R.id.com_btn_tel) != null));
		page.findViewById(R.id.com_btn_guanfang).performClick();
		assertEquals("http://www.example.org/c1", next().getDataString());
		page.findViewById(R.id.com_btn_tel).performClick();
		assertEquals("tel:0592-5501111", next().getDataString());
		page.findViewById(R.id.com_btn_qrcodecar).performClick();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}

	@Test
	public void followTogglesInTheStandInAndTheDefaultAccountIsAskedToLogIn() throws Exception {
		BaseTabActivity tabs = start();
		BaseFragmentActivity other = company(tabs, "C002");
		assertEquals("厦门星河动画有限公司", text(other, R.id.weibo_user_name));
		// For another company, the default account gets a confirmation dialog, and confirming
		// starts the login screen instead of following.
		other.findViewById(R.id.weibo_btn_addcare).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
		assertEquals(LoginFragment.class.getName(), next().getStringExtra("fragment"));

		// Logs in as a second account so the follow tap reaches the back end.
		login(tabs, "13900000001", "654321");
		for (int i = 0; i < 2; i++) { // follow or unfollow, then back again
			BaseFragmentActivity page = company(tabs, "C001");
			String care = text(page, R.id.weibo_btn_addcare);
			// substring(3) drops the three-character label before the count.
			int fans = Integer.parseInt(text(page, R.id.weibo_com_fansnum).substring(3));
			page.findViewById(R.id.weibo_btn_addcare).performClick();
			assertTrue(Harness.waitFor(() -> !care.equals(text(page, R.id.weibo_btn_addcare))));
			// The button text before the tap sets the direction: from "+关注" the count rises by
			// one, otherwise it falls by one.
			int step = care.equals("+关注") ? 1 : -1;
			assertEquals("粉丝：" + (fans + step), text(page, R.id.weibo_com_fansnum));
			// Reopening the page reads its state again, so the button and count must match what
			// the tap produced; two rounds leave the state as it was.
			BaseFragmentActivity again = company(tabs, "C001");
			assertEquals(text(page, R.id.weibo_btn_addcare), text(again, R.id.weibo_btn_addcare));
			assertEquals("粉丝：" + (fans + step), text(again, R.id.weibo_com_fansnum));
		}
		// Switches back to the default account.
		login(tabs, "13000000000", "123456");
	}

	@Test
	public void aPageWithoutItsCardStaysUsable() throws Exception {
		BaseTabActivity tabs = start();
		Bundle args = new Bundle();
		args.putString("id", "C002");
		BaseFragmentActivity page;
		// Harness.offline cuts requests until the try block closes it, so the card request fails.
		try (AutoCloseable offline = Harness.offline()) {
			BaseFragmentActivity.toFragment(tabs.getCurrentActivity(), WeiboComBaseFragment.class, args);
			page = follow();
			WeiboComBaseFragment company = (WeiboComBaseFragment) shown(page);
			// The failed card request must toast the network error and still dismiss the progress
			// dialog.
			assertTrue(Harness.waitFor(() -> page.getString(R.string.app_net_exc).equals(ShadowToast.getTextOfLatestToast())));
			assertFalse(company.mProgress.isShowing());
			page.findViewById(R.id.base_title_right_text).performClick(); // share: nothing to share yet
			assertNull(next());
		}
		page.findViewById(R.id.weibo_comservers).performClick(); // the tab loads the card first
		// With the network back, the services tab loads the missing card, so its entries and the
		// company name appear.
		assertTrue(Harness.waitFor(() -> page.getWindow().getDecorView().findViewWithTag("130") != null));
		assertEquals("厦门星河动画有限公司", text(page, R.id.weibo_user_name));

		BaseFragmentActivity own = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
		own.initFragment(WeiboComBaseFragment.newInstance(own)); // no arguments: the user's company
		assertTrue(Harness.waitFor(() -> "厦门云帆信息科技有限公司".equals(text(own, R.id.weibo_user_name))));
		BaseFragmentActivity info = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
		info.initFragment(WeiboComServerInfoFragment.newInstance(info)); // made without the card
		// The fragment is created without card data, and idling the looper lets it finish setting
		// up before the tap.
		shadowOf(Looper.getMainLooper()).idle();
		info.findViewById(R.id.com_btn_tel).performClick();
		// The phone tap must start nothing when the fragment has no card data.
		assertNull(next());
	}
}
