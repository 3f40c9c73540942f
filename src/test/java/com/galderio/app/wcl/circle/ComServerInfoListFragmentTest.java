/*
 * Tests the company service lists against the back end from Harness: paging with the footer,
 * refreshing with the header, row taps that open a web page, and reloading after the host activity
 * is recreated. Sizes come from Pages.items, so 10 means one full first page and 13 adds the last
 * three rows.
 */
package com.galderio.app.wcl.circle;

import static com.galderio.app.wcl.circle.Pages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.testing.Harness;
import com.my.base.BaseFragmentActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ComServerInfoListFragmentTest {
	static final int LIST = R.id.list_listview;

	@BeforeClass
	public static void backend() throws Exception {
		Harness.startBackend();
	}

	/** Opens an entry of the services tab; its list asks page 1 after 300 ms. */
	static void openService(BaseFragmentActivity page, String listType, Class<?> cls) throws Exception {
		// Opens the services tab, then the entry whose view tag is listType, and waits until the
		// expected fragment class is the one shown.
		page.findViewById(R.id.weibo_comservers).performClick();
		assertTrue(Harness.waitFor(() -> page.getWindow().getDecorView().findViewWithTag(listType) != null));
		page.getWindow().getDecorView().findViewWithTag(listType).performClick();
		assertTrue(Harness.waitFor(() -> cls.isInstance(shown(page))));
		// Advancing the main looper by 300 ms lets the delayed first-page request fire; without
		// it, the list would stay empty.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	@Test
	public void serviceListsFromTheCompanyPagePageAndOpenTheirEntries() throws Exception {
		BaseFragmentActivity page = company(start(), "C001");
		openService(page, "130", ComServerInfoListFragment.class);
		assertEquals("企业动态", text(page, R.id.base_title_text));
		assertTrue(Harness.waitFor(() -> items(page, LIST) == 10));
		click(page, LIST, false);
		assertTrue(Harness.waitFor(() -> items(page, LIST) == 13));
		// Once the second page brings the total to 13, the footer must show the no-more text.
		assertEquals(page.getString(R.string.list_no_more), edge(page, LIST, false).getText().toString());
		((ListView) page.findViewById(LIST)).performItemClick(null, 1, 0);
		// Position 1 is the first row after the header; its tap starts an activity whose intent
		// carries the page address and title.
		Intent web = next();
		assertEquals("http://www.example.org/c1/news/11.html", web.getStringExtra("url"));
		assertEquals("员工技能大赛落幕", web.getStringExtra("title"));
		// Back must return the same activity to the company fragment.
		page.findViewById(R.id.base_btn_back).performClick();
		assertTrue(Harness.waitFor(() -> shown(page) instanceof WeiboComBaseFragment));

		openService(page, "135", ComVedioListFragment.class);
		assertTrue(Harness.waitFor(() -> items(page, LIST) == 2));
		((ListView) page.findViewById(LIST)).performItemClick(null, 2, 0);
		// Video entries also open a web page; position 2 is the second row after the header.
		assertTrue(next().getStringExtra("url").startsWith("http://www.example.org/c1/video/"));
	}

	@Test
	public void refreshAfterLoadMoreStartsAgainFromPageOneInBothListsAndARecreatedListLoadsAgain() throws Exception {
		// Runs the same sequence for the service list (i = 0) and the video list (i = 1), each
		// hosted directly through initFragment in a bare BaseFragmentActivity.
		for (int i = 0; i < 2; i++) {
			ActivityController<BaseFragmentActivity> host = Robolectric.buildActivity(BaseFragmentActivity.class).setup();
			BaseFragmentActivity a = host.get();
			a.initFragment(i == 0 ? ComServerInfoListFragment.newInstance(a, "C001", "130", "企业动态", "云帆")
					: ComVedioListFragment.newInstance(a, "C001", "130", "企业动态"));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			assertTrue(Harness.waitFor(() -> items(a, LIST) == 10));
			click(a, LIST, false);
			assertTrue(Harness.waitFor(() -> items(a, LIST) == 13));
			// A header tap after load-more must bring the list back to exactly one page. The next
			// footer tap must then fetch page two again, not a third page.
			click(a, LIST, true);
			assertTrue(Harness.waitFor(() -> items(a, LIST) == 10));
			click(a, LIST, false);
			assertTrue(Harness.waitFor(() -> items(a, LIST) == 13));

			// recreate builds a new activity whose list must issue its own first-page request
			// after the 300 ms delay.
			BaseFragmentActivity again = host.recreate().get(); // e.g. after a rotation
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			assertTrue(Harness.waitFor(() -> items(again, LIST) == 10));
		}
	}
}
