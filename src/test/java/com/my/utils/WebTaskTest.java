package com.my.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.bean.HomeCityListBean;
import com.galderio.app.wcl.testing.Harness;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebTaskTest {

	@BeforeClass
	public static void backend() throws Exception {
		Harness.startBackend();
	}

	public static class Calls implements WebTaskCallback {
		public final List<Object> calls = new ArrayList<>();

		public void onWebResult(Object obj, int what) {
			calls.add(Looper.myLooper() == Looper.getMainLooper() ? obj : "off main thread");
		}

		public void onWebTaskNetError(int what) {
			calls.add(what + ":error:" + (Looper.myLooper() == Looper.getMainLooper()));
		}

		public void onWebTaskCancel() {
		}
	}

	@Test
	public void answerIsParsedByTheBeanAndAnUnparsableOneIsANetError() throws Exception {
		Calls calls = new Calls();
		HttpMethods.HomeCityList(RuntimeEnvironment.getApplication(), "440000", calls, 1);
		assertTrue(Harness.waitFor(() -> calls.calls.size() == 1));
		HomeCityListBean cities = (HomeCityListBean) calls.calls.get(0);
		assertEquals(2, cities.total);
		assertEquals("深圳", cities.list.get(1).cityName);

		HttpMethods.HomeGetBigTypes(RuntimeEnvironment.getApplication(), calls, 2);
		assertTrue(Harness.waitFor(() -> calls.calls.size() == 2));
		assertEquals("2:error:true", calls.calls.get(1));
	}
}
