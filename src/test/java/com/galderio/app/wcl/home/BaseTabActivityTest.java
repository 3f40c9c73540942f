/*
 * Tests how BaseTabActivity starts: automatic login of the default account, and choosing a tab
 * from the index extra both at start and on a later intent. It also covers restoring a session
 * saved by an explicit login once the static in-memory session is gone.
 */
package com.galderio.app.wcl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.lang.reflect.Field;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.circle.Pages;

import com.galderio.app.wcl.nearby.NearByBaseActivity;
import com.galderio.app.wcl.testing.Harness;
import com.galderio.app.wcl.user.LoginBean;
import com.galderio.app.wcl.user.LoginFragmentTest;
import com.my.base.BaseFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseTabActivityTest {

	@BeforeClass
	public static void backend() throws Exception {
		Harness.startBackend();
	}

	@Test
	public void startLogsInTheDefaultAccountAndShowsTheHomeTab() throws Exception {
		// Logging out first forces the start to log in instead of reusing a session.
		LoginBean.logout();
		BaseTabActivity tabs = Robolectric.buildActivity(BaseTabActivity.class).setup().get();

		assertTrue(Harness.waitFor(() -> LoginBean.isLogined() && !LoginBean.getInstance().TOKEN.isEmpty()));
		assertEquals("13000000000", LoginBean.getInstance().PHONE_NUMBER);
		assertEquals("C001", LoginBean.getInstance().BELONG_COM_CODE);
		assertEquals(3, tabs.getTabWidget().getTabCount());
		assertTrue(tabs.getCurrentActivity() instanceof HomeWebActivity);
		assertTrue(tabs.mMainTabBut1.isSelected());
	}

	@Test
	public void indexExtraPicksTheTabAtStartAndWhenBroughtToTheFront() throws Exception {
		// Index 1 picks the second tab at creation; newIntent with index 2 must then switch the
		// running activity to the third tab.
		ActivityController<BaseTabActivity> controller = Robolectric
				.buildActivity(BaseTabActivity.class, new Intent().putExtra("index", 1)).setup();
		assertTrue(controller.get().getCurrentActivity() instanceof HomeBaseActivity);

		controller.newIntent(new Intent().putExtra("index", 2));
		assertTrue(controller.get().getCurrentActivity() instanceof NearByBaseActivity);

		// A tab button tap must still switch tabs after the tabs were chosen by intent.
		controller.get().mMainTabBut1.performClick();
		assertTrue(controller.get().getCurrentActivity() instanceof HomeWebActivity);
	}

	@Test
	public void aSessionSavedByLogInIsRestoredAtTheNextStart() throws Exception {
		BaseFragmentActivity login = LoginFragmentTest.openLogin();
		LoginFragmentTest.login(login, "13900000001", "654321");
		assertTrue(Harness.waitFor(login::isFinishing));
		String token = LoginBean.getInstance().TOKEN;
		// Clearing the static mLoginBean by reflection leaves only the saved copy, so the next
		// getInstance has to read it back.
		Field session = LoginBean.class.getDeclaredField("mLoginBean");
		session.setAccessible(true);
		session.set(null, null); // the app's process ends: only its data folder keeps the session

		// Opening the home sections again acts as the next start; the restored id and token must
		// belong to the second account.
		HomeListFragmentNew list = HomeListFragmentNewTest.sections();
		assertEquals("P002", LoginBean.getInstance().id);
		assertEquals(token, LoginBean.getInstance().TOKEN);
		// Item 0 of section 5 opens the second account's company. Its card must load before the
		// name and follow button are checked.
		HomeListFragmentNewTest.item(list, 5, 0).performClick();
		BaseFragmentActivity company = Pages.follow();
		assertTrue(Harness.waitFor(() -> Pages.text(company, R.id.weibo_com_fansnum).startsWith("粉丝：")));
		assertEquals("厦门星河动画有限公司", Pages.text(company, R.id.weibo_user_name));
		assertEquals(View.INVISIBLE, company.findViewById(R.id.weibo_btn_addcare).getVisibility()); // the user's own company

		LoginBean.logout(); // then the next start has no session to restore
		HomeListFragmentNewTest.sections();
		// With no saved session, the start logs in the default account again.
		assertTrue(Harness.waitFor(() -> LoginBean.isLogined()));
		assertEquals("P001", LoginBean.getInstance().id);
	}
}
