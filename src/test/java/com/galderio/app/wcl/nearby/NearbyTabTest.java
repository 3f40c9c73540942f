/*
 * Tests the nearby tab. start() opens tab 2 and feeds a GPS fix through the LocationManager
 * shadow, waiting until BaiduLocUtil.mLocation holds it, so that shop distances can be shown. The
 * category page is an HTML asset: tapLink hands a link to the WebView's client, which puts a
 * NearbyBaseFragment into R.id.content while the page stays loaded. items() turns any list adapter
 * into names, and assertShops waits until the shop list matches. The tests cover back and title
 * navigation, the sort, distance and two-level category pop-ups, the home trade event, every
 * category link, and the search screen.
 */
package com.galderio.app.wcl.nearby;

import static com.galderio.app.wcl.circle.Pages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.HomeDataListData;
import com.galderio.app.wcl.bean.ShopListData;
import com.galderio.app.wcl.home.BaseTabActivity;
import com.galderio.app.wcl.home.HomeWebActivity;
import com.galderio.app.wcl.map.BaiduLocUtil;
import com.galderio.app.wcl.testing.Harness;
import com.my.base.BaseFragmentActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NearbyTabTest {
	/**
	 * Shop names as the stub back end returns them.
	 */
	static final String XINGHE = "厦门星河动画有限公司", LUDAO = "鹭岛影视传媒有限公司", YUNFAN = "厦门云帆信息科技有限公司";

	@BeforeClass
	public static void backend() throws Exception {
		Harness.startBackend();
	}

	/** The app started on the nearby tab, the device at lat/lng. */
	static BaseTabActivity start(double lat, double lng) throws Exception {
		// Index 2 selects the nearby tab.
		BaseTabActivity tabs = Robolectric.buildActivity(BaseTabActivity.class, new Intent().putExtra("index", 2)).setup().get();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(lat);
		here.setLongitude(lng);
		// The fix goes to the current tab activity's LocationManager. The wait compares latitude
		// rather than only checking for null, so a location left from earlier with another
		// latitude is not taken.
		shadowOf((LocationManager) tabs.getCurrentActivity().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		assertTrue(Harness.waitFor(() -> BaiduLocUtil.mLocation != null && BaiduLocUtil.mLocation.getLatitude() == lat));
		return tabs;
	}

	/**
	 * Idles the main looper first, so pending fragment transactions commit before the content
	 * fragment is read.
	 */
	static Fragment shown(FragmentActivity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.content);
	}

	/** A tapped link of the category page: the WebView asks its client, which opens the list. */
	static NearbyBaseFragment tapLink(NearByBaseActivity nearby, String href) {
		shown(nearby);
		WebView web = (WebView) nearby.findViewById(R.id.about_webview);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// A true result means the client handled the link itself, so the WebView does not navigate
		// away.
		assertTrue(client.shouldOverrideUrlLoading(web, "file:///android_asset/home/" + href));
		assertEquals("file:///android_asset/home/category.html", shadowOf(web).getLastLoadedUrl()); // the page stays
		return (NearbyBaseFragment) shown(nearby);
	}

	static List<String> items(ListView list) {
		List<String> names = new ArrayList<>();
		// A null list or adapter gives an empty list, so assertShops can poll before the list
		// exists.
		Adapter adapter = list == null ? null : list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Null items are skipped. ShopListData rows are named by their name field; other
			// items, such as pop-up labels, by toString.
			Object item = adapter.getItem(i);
			if (item != null) {
				names.add(item instanceof ShopListData ? ((ShopListData) item).name : item.toString());
			}
		}
		return names;
	}

	static List<String> rowDistances(Activity activity) {
		ListView list = (ListView) activity.findViewById(R.id.nearby_shop_listview);
		List<String> labels = new ArrayList<>();
		// Skips the first and last adapter positions, which hold no shop row, and reads the
		// distance label of each row in between.
		for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
			labels.add(text(list.getAdapter().getView(i, null, list), R.id.nearby_shop_distance));
		}
		return labels;
	}

	static void assertShops(Activity activity, String... expected) throws Exception {
		// The wait's result is ignored; the assertEquals that follows reports any mismatch with
		// both lists.
		Harness.waitFor(() -> items((ListView) activity.findViewById(R.id.nearby_shop_listview)).equals(Arrays.asList(expected)));
		assertEquals(Arrays.asList(expected), items((ListView) activity.findViewById(R.id.nearby_shop_listview)));
	}

	static void click(ListView list, String name) throws Exception {
		// Waits for the name to appear, then clicks by its index in items(), passing a null view
		// and the position as the id.
		assertTrue(Harness.waitFor(() -> items(list).contains(name)));
		int position = items(list).indexOf(name);
		list.performItemClick(null, position, position);
	}

	@Test
	public void categoryLinkShowsTheTradeShopsAndBackLeavesTheTab() throws Exception {
		BaseTabActivity tabs = start(24.4798, 118.0894);
		NearByBaseActivity nearby = (NearByBaseActivity) tabs.getCurrentActivity();
		assertTrue(shown(nearby) instanceof CategoryFragment);

		tapLink(nearby, "shops.html?tradeCode=WCL004");
		assertEquals("动漫影视", text(nearby, R.id.nearby_filter_cate_text));
		assertShops(nearby, XINGHE, LUDAO);
		// Back from the shop list returns to the category page rather than leaving the tab.
		nearby.onBackPressed();
		assertTrue(shown(nearby) instanceof CategoryFragment);

		tapLink(nearby, "shops.html?tradeCode=WCL006");
		assertEquals("信息技术", text(nearby, R.id.nearby_filter_cate_text));
		assertShops(nearby, YUNFAN);
		nearby.findViewById(R.id.base_title_left_text).performClick();
		assertTrue(shown(nearby) instanceof CategoryFragment);

		// Back on the category page leaves the nearby tab: the home activity is shown again with
		// the first tab button selected.
		nearby.onBackPressed();
		assertTrue(tabs.getCurrentActivity() instanceof HomeWebActivity);
		assertTrue(tabs.mMainTabBut1.isSelected());
	}

	@Test
	public void filtersReloadTheShopsAndAShopOpensItsCompany() throws Exception {
		// With this fix the same trade lists the two shops the other way round, the one at 0m
		// first.
		NearByBaseActivity nearby = (NearByBaseActivity) start(24.4702, 118.1135).getCurrentActivity();
		NearbyBaseFragment fragment = tapLink(nearby, "shops.html?tradeCode=WCL004");
		assertShops(nearby, LUDAO, XINGHE);
		assertEquals(Arrays.asList("0m", "2.5km"), rowDistances(nearby));

		// Sort pop-up: picking 粉丝最多 reorders the same two shops.
		nearby.findViewById(R.id.nearby_filter_fav).performClick();
		click((ListView) fragment.mPopCollect.getContentView(), "粉丝最多");
		assertShops(nearby, XINGHE, LUDAO);

		assertEquals("全部", text(nearby, R.id.nearby_filter_text_distance));
		nearby.findViewById(R.id.nearby_filter_distance).performClick();
		ListView distances = (ListView) fragment.mPopDistance.getContentView();
		// The distance pop-up lists its choices in this order. Choosing 1km drops the shop 2.5km
		// away.
		assertEquals(Arrays.asList("全部", "1km", "2km", "3km", "5km", "10km", "100km"), items(distances));
		click(distances, "1km");
		assertEquals("1km", text(nearby, R.id.nearby_filter_text_distance));
		assertShops(nearby, LUDAO);

		nearby.findViewById(R.id.nearby_filter_distance).performClick();
		// Reopened, the pop-up keeps 1km checked at position 1.
		assertEquals(1, ((ListView) fragment.mPopDistance.getContentView()).getCheckedItemPosition());
		// Distance goes back to 全部 before the category changes, so only the category narrows the
		// list.
		click((ListView) fragment.mPopDistance.getContentView(), "全部");
		nearby.findViewById(R.id.nearby_filter_cate).performClick();
		// The category pop-up has two lists: the first level picks the trade and the second picks
		// a sub-trade inside it.
		click((ListView) fragment.mPopCate.getContentView().findViewById(R.id.pop_nearby_first), "动漫影视");
		click((ListView) fragment.mPopCate.getContentView().findViewById(R.id.pop_nearby_second), "动画制作");
		assertEquals("动画制作", text(nearby, R.id.nearby_filter_cate_text));
		assertShops(nearby, XINGHE);

		// reopened on the chosen first level: its "全部" takes the whole first level
		nearby.findViewById(R.id.nearby_filter_cate).performClick();
		ListView second = (ListView) fragment.mPopCate.getContentView().findViewById(R.id.pop_nearby_second);
		assertTrue(Harness.waitFor(() -> items(second).contains("影视拍摄")));
		second.performItemClick(null, 0, 0);
		assertEquals("动漫影视", text(nearby, R.id.nearby_filter_cate_text));
		// The sort chosen earlier survives the category change.
		assertEquals("粉丝最多", text(nearby, R.id.nearby_filter_text_fav));
		assertShops(nearby, XINGHE, LUDAO);

		ListView list = (ListView) nearby.findViewById(R.id.nearby_shop_listview);
		// Position 0 is not a shop row, so position 2 is the second shop; its intent must name
		// company C003.
		list.performItemClick(null, 2, 0);
		Intent company = shadowOf(nearby).getNextStartedActivity();
		assertEquals("com.galderio.app.wcl.circle.WeiboComBaseFragment", company.getStringExtra("fragment"));
		assertEquals("C003", company.getBundleExtra("args").getString("id"));
	}

	@Test
	public void homeTradeEventShowsItsShopsOnTheNearbyTab() throws Exception {
		ActivityController<BaseTabActivity> tabs = Robolectric.buildActivity(BaseTabActivity.class).setup();
		// The home trade event is a custom-scheme URL carrying trade code and name. The intent it
		// starts is delivered with newIntent, as to a tab screen that is already running.
		HomeDataListData.intentTo(tabs.get().getCurrentActivity(), "swordorder://126?tradecode=WCL006&tradename=信息技术");
		tabs.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		NearByBaseActivity nearby = (NearByBaseActivity) tabs.get().getCurrentActivity();
		assertTrue(shown(nearby) instanceof NearbyBaseFragment);
		assertEquals("信息技术", text(nearby, R.id.nearby_filter_cate_text));
		assertShops(nearby, YUNFAN);

		// The title button leads to the category page for a trade opened this way too.
		nearby.findViewById(R.id.base_title_left_text).performClick();
		assertTrue(shown(nearby) instanceof CategoryFragment);
	}

	@Test
	public void everyCategoryLinkGivesItsTradeCodeAndLabel() throws Exception {
		NearByBaseActivity nearby = (NearByBaseActivity) start(24.4798, 118.0894).getCurrentActivity();
		InputStream in = nearby.getAssets().open("home/category.html");
		String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		// Group 1 is the whole href ending in a WCL0 code, group 2 is that code, and group 3 is
		// the link label.
		Matcher link = Pattern.compile("<a href=\"([^\"]*=(WCL0\\d\\d))\">([^<]+)</a>").matcher(page);
		int links = 0;
		for (; link.find(); links++) {
			NearbyBaseFragment fragment = tapLink(nearby, link.group(1));
			assertEquals(link.group(3), text(nearby, R.id.nearby_filter_cate_text));
			// The trade code is read from the ShopListFragment nested in the fragment's
			// R.id.nearby_list_zone.
			assertEquals(link.group(2), ((ShopListFragment) fragment.getChildFragmentManager()
					.findFragmentById(R.id.nearby_list_zone)).tradeCode);
			// Returning to the category page puts the next link in the same starting state.
			nearby.findViewById(R.id.base_title_left_text).performClick();
			assertTrue(shown(nearby) instanceof CategoryFragment);
		}
		// The count fails the test if the pattern matches fewer links than the page has.
		assertEquals(12, links);
	}
	@Test
	public void searchFindsShopsByNameAndOpensTheCompany() throws Exception {
		NearByBaseActivity nearby = (NearByBaseActivity) start(24.4798, 118.0894).getCurrentActivity();
		tapLink(nearby, "shops.html?tradeCode=WCL004");
		// The title's right button starts the search screen, which is built here from the recorded
		// intent.
		nearby.findViewById(R.id.base_btn_right).performClick();
		BaseFragmentActivity search = Robolectric.buildActivity(BaseFragmentActivity.class,
				shadowOf(nearby).getNextStartedActivity()).setup().get();
		assertTrue(shown(search) instanceof SearchBaseFragment);
		((EditText) search.findViewById(R.id.search_edit)).setText("星河");
		search.findViewById(R.id.search_btn).performClick();
		assertShops(search, XINGHE);
		((ListView) search.findViewById(R.id.nearby_shop_listview)).performItemClick(null, 1, 0);
		assertEquals("C002", shadowOf(search).getNextStartedActivity().getBundleExtra("args").getString("id"));
	}

	@Test
	public void searchNeedsAKeywordAndLoadMoreKeepsTheShops() throws Exception {
		start(24.4798, 118.0894);
		// The search fragment is opened directly; start() above only supplies the location.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class)
				.putExtra("fragment", SearchBaseFragment.class.getName());
		BaseFragmentActivity search = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
		EditText edit = (EditText) search.findViewById(R.id.search_edit);
		// A blank keyword shows a toast and runs no search.
		edit.setText(" ");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

		edit.setText("厦门");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		String[] xiamen = { YUNFAN, XINGHE, "厦门海湾文创园管理有限公司", "厦门蓝鲸广告有限公司", "厦门墨韵书画院" };
		assertShops(search, xiamen);
		ListView list = (ListView) search.findViewById(R.id.nearby_shop_listview);
		// The last adapter position is the load-more footer TextView. Clicking it asks for the
		// next page; the footer text then changes while the list keeps the same five shops.
		TextView footer = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		assertTrue(Harness.waitFor(() -> footer.getText().toString().equals("没有更多了")));
		assertShops(search, xiamen);

		edit.setText("无此企业");
		search.findViewById(R.id.search_btn).performClick();
		// A keyword with no match empties the list.
		assertShops(search);
	}
}
