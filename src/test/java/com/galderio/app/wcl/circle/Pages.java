/*
 * Shared steps for the circle, friends and home tests that open screens the way the app does:
 * through BaseTabActivity, activity intents and the login call. Each step waits with
 * Harness.waitFor for a visible sign that it has finished. next and follow consume Robolectric's
 * queue of started activities, so they must be called in the order the activities were started.
 */
package com.galderio.app.wcl.circle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.home.BaseTabActivity;
import com.galderio.app.wcl.user.LoginBean;
import com.galderio.app.wcl.testing.Harness;
import com.my.base.BaseFragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Ways into the company screens as the app takes them. */
public class Pages {
	public static BaseTabActivity start() throws Exception {
		// Logging out first makes the tab activity's start log in again, which ends with the
		// default account logged in.
		LoginBean.logout();
		BaseTabActivity tabs = Robolectric.buildActivity(BaseTabActivity.class).setup().get();
		assertTrue(Harness.waitFor(() -> LoginBean.isLogined() && "13000000000".equals(LoginBean.getInstance().PHONE_NUMBER)));
		return tabs;
	}

	public static void login(BaseTabActivity tabs, String phone, String password) throws Exception {
		// The tab activity serves as both Context and callback, with request code 0; success shows
		// as the new phone number in LoginBean.
		HttpMethods.UserLogin(tabs, phone, password, tabs, 0);
		assertTrue(Harness.waitFor(() -> phone.equals(LoginBean.getInstance().PHONE_NUMBER)));
	}

	/** The company page as the app opens it (null id: own company), card loaded. */
	public static BaseFragmentActivity company(BaseTabActivity tabs, String id) throws Exception {
		Bundle args = new Bundle();
		if (id != null)
			args.putString("id", id);
		BaseFragmentActivity.toFragment(tabs.getCurrentActivity(), WeiboComBaseFragment.class, args);
		BaseFragmentActivity page = follow();
		// The fans label prefix is taken as the sign that the company card has loaded.
		assertTrue(Harness.waitFor(() -> text(page, R.id.weibo_com_fansnum).startsWith("粉丝：")));
		return page;
	}

	static Fragment shown(BaseFragmentActivity a) {
		return a.getSupportFragmentManager().findFragmentById(R.id.content);
	}

	public static Intent next() {
		// Returns null when no activity has been started since the last call.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	public static BaseFragmentActivity follow() {
		return Robolectric.buildActivity(BaseFragmentActivity.class, next()).setup().get();
	}

	public static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	public static int items(Activity a, int listId) {
		ListView l = (ListView) a.findViewById(listId);
		// Header and footer views are not counted: 10 rows plus both give getCount 12 and a result
		// of 10. -1 means the list is not in the layout yet, so waits on a size keep polling.
		return l == null ? -1 : l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	/** The list's footer (load more), or with header true its header (refresh). */
	public static TextView edge(Activity a, int listId, boolean header) {
		ListView l = (ListView) a.findViewById(listId);
		// For header and footer positions, the list's wrapping adapter returns the attached view
		// itself, so a click on it reaches the list's own listener.
		return (TextView) l.getAdapter().getView(header ? 0 : l.getCount() - 1, null, l);
	}

	public static void click(Activity a, int listId, boolean header) {
		edge(a, listId, header).performClick();
	}
}
