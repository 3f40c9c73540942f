/*
 * Checks the staff list opened by a company page's staff button: it pages with the footer, resets
 * to one page with the header, and a row tap opens the person page.
 */
package com.galderio.app.wcl.friends;

import static com.galderio.app.wcl.circle.Pages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.circle.WeiboPersonBaseFragment;
import com.galderio.app.wcl.testing.Harness;
import com.my.base.BaseFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendsBaseFragmentTest {

	@BeforeClass
	public static void backend() throws Exception {
		Harness.startBackend();
	}

	@Test
	public void staffButtonListsTheCompanysPeoplePagedAndOpensAPerson() throws Exception {
		company(start(), "C001").findViewById(R.id.weibo_btn_companylist).performClick();
		BaseFragmentActivity staff = follow();
		assertTrue(Harness.waitFor(() -> items(staff, R.id.list_listview) == 10));
		click(staff, R.id.list_listview, false);
		assertTrue(Harness.waitFor(() -> items(staff, R.id.list_listview) == 13));
		assertEquals("没有更多了", edge(staff, R.id.list_listview, false).getText().toString());
		// A header tap after load-more must drop back to the first 10 rows.
		click(staff, R.id.list_listview, true);
		assertTrue(Harness.waitFor(() -> items(staff, R.id.list_listview) == 10));

		((ListView) staff.findViewById(R.id.list_listview)).performItemClick(null, 1, 0);
		// Position 1 is the first row after the header. The started intent names the person
		// fragment class and passes the person id in its args bundle.
		Intent person = next();
		assertEquals(WeiboPersonBaseFragment.class.getName(), person.getStringExtra("fragment"));
		assertEquals("P001", person.getBundleExtra("args").getString("id"));
	}
}
