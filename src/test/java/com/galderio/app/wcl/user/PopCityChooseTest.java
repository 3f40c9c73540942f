package com.galderio.app.wcl.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.HomeCityListBean;
import com.galderio.app.wcl.testing.Harness;
import com.my.base.BaseFragmentActivity;
import com.my.utils.WebTaskTest;

import java.util.concurrent.atomic.AtomicReference;

import kankan.wheel.widget.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PopCityChooseTest {

	@BeforeClass
	public static void backend() throws Exception {
		Harness.startBackend();
	}

	static String middle(WheelView wheel) {
		return ((TextView) wheel.getChildAt(wheel.getChildCount() / 2)).getText().toString();
	}

	static void drag(View view, float dy) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100 + dy, 0));
	}

	@Test
	public void provinceWheelReloadsTheCitiesAndOkHandsOnProvinceAndCity() throws Exception {
		BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
		WebTaskTest.Calls provinces = new WebTaskTest.Calls();
		HttpMethods.HomeProvinceList(host, provinces, 1);
		assertTrue(Harness.waitFor(() -> provinces.calls.size() == 1));

		AtomicReference<String> chosen = new AtomicReference<>();
		PopCityChoose pop = new PopCityChoose(host, (HomeCityListBean) provinces.calls.get(0), "", chosen::set);
		View decor = host.getWindow().getDecorView();
		pop.showAtLocation(decor, Gravity.BOTTOM, 0, 0);
		WheelView wheelP = (WheelView) pop.getContentView().findViewById(R.id.pop_wheelview_province);
		WheelView wheelC = (WheelView) pop.getContentView().findViewById(R.id.pop_wheelview_city);
		assertEquals("福建", middle(wheelP));
		assertTrue(Harness.waitFor(() -> wheelC.getChildCount() > 0 && middle(wheelC).equals("厦门")));

		drag(wheelP, -50);
		assertEquals("广东", middle(wheelP));
		assertTrue(Harness.waitFor(() -> middle(wheelC).equals("广州")));
		drag(wheelC, -50);
		pop.getContentView().findViewById(R.id.pop_btn_ok).performClick();
		assertEquals("广东·深圳", chosen.get());
		assertFalse(pop.isShowing());

		try (AutoCloseable offline = Harness.offline()) {
			drag(wheelP, 50);
			assertTrue(Harness.waitFor(() -> host.getString(R.string.app_net_exc).equals(ShadowToast.getTextOfLatestToast())));
			assertFalse(pop.myProgressDialog.isShowing());
		}
		chosen.set(null);
		pop.showAtLocation(decor, Gravity.BOTTOM, 0, 0);
		pop.getContentView().findViewById(R.id.pop_btn_cancel).performClick();
		assertFalse(pop.isShowing());
		assertNull(chosen.get());
	}
}
