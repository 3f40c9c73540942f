/*
 * Exercises bean classes without a server: cache round trips, paging flags built from hand-made
 * JSON, and small parser cases. Most checks go through reflection, so one loop covers many
 * classes.
 */
package com.galderio.app.wcl.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the screens rest on: caches, paging, image addresses and the parsers' answers. */
@RunWith(RobolectricTestRunner.class)
public class BeanRulesTest {

	@Test
	public void eachCachedBeanReadsBackItsOwnClass() throws Exception {
		Class<?>[] cached = { TypeListBean.class, ChatGroupMembersListBean.class, ComServerInfoDetailBean.class,
				ComServerInfoListBean.class, HomeBusListBean.class, FriendsListBean.class, HomeCityListBean.class,
				HomeDataListBean.class, HomeProvinceListBean.class, HomeRegionListBean.class, PushMsgListBean.class };
		for (Class<?> c : cached) {
			// Constructors may be private, so each one is opened before the bean is created and
			// saved.
			Constructor<?> make = c.getDeclaredConstructor();
			make.setAccessible(true);
			c.getMethod("save").invoke(make.newInstance());
		}
		// Every bean is saved before any is read back, so two classes sharing one cache slot would
		// return the wrong class here.
		for (Class<?> c : cached) {
			assertTrue(c.getName(), c.isInstance(c.getMethod("getFromCache").invoke(null)));
		}
		assertNotNull(PushMsgCacheBean.getInstance());
	}

	static Object page(Class<?> c, int total, int rows) throws Exception {
		// For example, total 12 with rows 2 builds
		// {"resultCode":"SUCCESS","total":12,"rows":[{"ID":"0"},{"ID":"1"}]}, which is handed to
		// the class's static parse.
		StringBuilder json = new StringBuilder("{\"resultCode\":\"SUCCESS\",\"total\":" + total + ",\"rows\":[");
		for (int i = 0; i < rows; i++) {
			json.append(i == 0 ? "" : ",").append("{\"ID\":\"" + i + "\"}");
		}
		return c.getMethod("parse", String.class).invoke(null, json.append("]}").toString());
	}

	@Test
	public void pagedListsStopAfterTheLastPage() throws Exception {
		for (Class<?> c : new Class<?>[] { ComServerInfoListBean.class, OrderListBean.class, ShopListBean.class,
				ComProductListBean.class, WallComListBean.class, WeiboCommentListBean.class }) {
			// With PAGE_SIZE 10, a first page of 10 rows out of 12 must set hasmore, and appending
			// the last 2 rows (12 of 12) must clear it.
			int size = c.getField("PAGE_SIZE").getInt(null);
			Object first = page(c, size + 2, size);
			assertTrue(c.getName(), c.getField("hasmore").getBoolean(first));
			c.getMethod("addListBean", c).invoke(first, page(c, size + 2, 2));
			assertFalse(c.getName(), c.getField("hasmore").getBoolean(first));
		}
	}

	@Test
	public void parsersKeepAddressesAndKeywordsAndRefuseAMissingList() {
		assertEquals("https://img.example.org/a.png", BaseBean.parsePhotoByUrl("https://img.example.org/a.png"));
		// A result code other than SUCCESS makes the banner parser return null rather than an
		// empty list.
		assertNull(BannerListBean.parse("{\"resultCode\":\"FAIL\"}"));

		TypeListBean types = TypeListBean.parse("{\"BigTypes\":[{\"ids\":\"WCL004\",\"SecondTypesByBigTypesId\":[{\"ids\":\"K01\"},{\"ids\":\"K02\"}]}]}");
		// Only the second type under the first big type is checked, and the result lists it as big
		// id, dash, type id and a closing semicolon.
		types.list.get(0).listSecond.get(1).isCheck = true;
		assertEquals("WCL004-K02;", types.getCheckedTypesMapStr());
	}
}
