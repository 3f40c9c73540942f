/*
 * Opens a person page through HomeDataListData.intentTo with an app link carrying personid, as a
 * tapped item would, then follows the started activity. A known id must show the person's name,
 * sign and counts; an unknown id must surface the back end's error message as a toast.
 */
package com.galderio.app.wcl.circle;

import static com.galderio.app.wcl.circle.Pages.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.HomeDataListData;
import com.galderio.app.wcl.home.BaseTabActivity;
import com.galderio.app.wcl.testing.Harness;
import com.my.base.BaseFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeiboPersonBaseFragmentTest {

	@BeforeClass
	public static void backend() throws Exception {
		Harness.startBackend();
	}

	@Test
	public void personLinkShowsThePerson() throws Exception {
		HomeDataListData.intentTo(start().getCurrentActivity(), "swordorder://123?personid=P002");
		BaseFragmentActivity page = follow();
		assertTrue(Harness.waitFor(() -> "林晓雯".equals(text(page, R.id.weibo_user_name))));
		assertEquals("画出心中的世界", text(page, R.id.weibo_user_sign));
		// The fans count is followed by two spaces and then the posts label.
		assertTrue(text(page, R.id.weibo_user_num).startsWith("粉丝：3  动态："));
	}

	@Test
	public void unknownPersonGivesTheStandInsMessage() throws Exception {
		HomeDataListData.intentTo(start().getCurrentActivity(), "swordorder://123?personid=P999");
		follow();
		assertTrue(Harness.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast())));
	}
}
