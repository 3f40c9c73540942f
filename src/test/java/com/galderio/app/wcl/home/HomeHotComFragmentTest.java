/*
 * Robolectric test of the recommendation tab (index 1), which logs in and lays out a grid of six
 * company tiles. It taps the fifth tile and checks the intent that the tap starts. It then builds
 * that page from the intent and waits for the company name to load from the stub back end, which
 * BeforeClass starts once before the class.
 */
package com.galderio.app.wcl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.circle.WeiboComBaseFragment;
import com.galderio.app.wcl.testing.Harness;
import com.galderio.app.wcl.user.LoginBean;
import com.my.base.BaseFragmentActivity;
import com.suncco.view.MyGridView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeHotComFragmentTest {

	@BeforeClass
	public static void backend() throws Exception {
		Harness.startBackend();
	}

	@Test
	public void aTileOpensTheOwnCompanyPage() throws Exception {
		// Logging out first means the wait below can only pass once the tab screen has logged in
		// again.
		LoginBean.logout();
		BaseTabActivity tabs = Robolectric.buildActivity(BaseTabActivity.class, new Intent().putExtra("index", 1)).setup().get();
		MyGridView tiles = (MyGridView) tabs.getCurrentActivity().findViewById(R.id.fragment_gridview);
		assertTrue(Harness.waitFor(() -> LoginBean.isLogined() && tiles.getChildCount() == 6));
		// Clears the intents recorded during setup, so getNextStartedActivity below returns the
		// one the tile tap starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

		// Position 4 is the fifth of the six tiles. The test expects its intent to open
		// WeiboComBaseFragment with an empty args bundle, and the built page to then show the
		// expected name.
		tiles.performItemClick(tiles.getChildAt(4), 4, 0);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WeiboComBaseFragment.class.getName(), intent.getStringExtra("fragment"));
		assertTrue(intent.getBundleExtra("args").isEmpty());
		BaseFragmentActivity page = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
		TextView name = (TextView) page.findViewById(R.id.weibo_user_name);
		assertTrue(Harness.waitFor(() -> "厦门云帆信息科技有限公司".equals(name.getText().toString())));
	}
}
