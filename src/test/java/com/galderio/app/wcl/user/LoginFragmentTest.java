/*
 * Tests the login screen. openLogin starts it through BaseFragmentActivity.toFragment and builds
 * the recorded intent; login fills in phone and password and taps the button. One test logs out,
 * checks the title and which buttons show, then logs in with a stub account and waits for the
 * screen to finish with user P001 in the session. The other keeps a session object and checks that
 * empty fields, a wrong password and a success reply without a user all leave that same session in
 * place.
 */
package com.galderio.app.wcl.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.testing.Harness;
import com.my.base.BaseFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

	@BeforeClass
	public static void backend() throws Exception {
		Harness.startBackend();
	}

	public static BaseFragmentActivity openLogin() {
		// toFragment only records an intent on the application; building an activity from that
		// intent is what creates the screen.
		BaseFragmentActivity.toFragment(RuntimeEnvironment.getApplication());
		return Robolectric.buildActivity(BaseFragmentActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
	}

	public static void login(BaseFragmentActivity screen, String user, String password) {
		((EditText) screen.findViewById(R.id.login_edit_user)).setText(user);
		((EditText) screen.findViewById(R.id.login_edit_password)).setText(password);
		screen.findViewById(R.id.login_btn_login).performClick();
	}

	@Test
	public void loginScreenLogsInAndTheAccountBecomesTheSession() throws Exception {
		LoginBean.logout();
		BaseFragmentActivity screen = openLogin();
		assertEquals("登录", ((TextView) screen.findViewById(R.id.base_title_text)).getText().toString());
		// On login the code zone and the register button stay hidden, while the forget button
		// shows.
		assertEquals(View.GONE, screen.findViewById(R.id.user_code_zone).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.user_btn_regist).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.login_btn_forget).getVisibility());

		login(screen, "13000000000", "123456");
		// Finishing shows that the login answer arrived and was accepted.
		assertTrue(Harness.waitFor(screen::isFinishing));
		assertEquals("P001", LoginBean.getInstance().id);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyFieldsAndAWrongPasswordKeepTheSession() throws Exception {
		// The test expects a new LoginBean to become the current instance, as the assertSame calls
		// below check; its TOKEN marks it.
		LoginBean session = new LoginBean();
		session.TOKEN = "kept";
		BaseFragmentActivity screen = openLogin();

		// Empty fields are caught before any request, so their toasts can be read at once; the
		// wrong password needs a round trip, hence waitFor.
		login(screen, "", "123456");
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		login(screen, "13000000000", "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		login(screen, "13000000000", "wrong");
		assertTrue(Harness.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertSame(session, LoginBean.getInstance());
		// parse returns null for a success reply with no user, and the session stays the same
		// object.
		assertNull(LoginBean.parse("{\"resultCode\":\"SUCCESS\"}")); // a success without its user
		assertSame(session, LoginBean.getInstance());
		assertFalse(screen.isFinishing());

		// The back button closes the screen even though no login succeeded.
		screen.findViewById(R.id.base_btn_back).performClick();
		assertTrue(screen.isFinishing());
	}
}
