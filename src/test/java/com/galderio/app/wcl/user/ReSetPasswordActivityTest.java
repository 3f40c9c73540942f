package com.galderio.app.wcl.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.testing.Harness;
import com.my.base.BaseFragmentActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReSetPasswordActivityTest {

	@BeforeClass
	public static void backend() throws Exception {
		Harness.startBackend();
	}

	static ReSetPasswordActivity openReset(BaseFragmentActivity login) {
		login.findViewById(R.id.login_btn_forget).performClick();
		Intent intent = shadowOf(login).getNextStartedActivity();
		assertEquals(ReSetPasswordActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ReSetPasswordActivity.class, intent).setup().get();
	}

	static void fill(Activity screen, String phone, String password, String code) {
		((EditText) screen.findViewById(R.id.login_edit_user)).setText(phone);
		((EditText) screen.findViewById(R.id.login_edit_password)).setText(password);
		((EditText) screen.findViewById(R.id.user_edit_code)).setText(code);
	}

	@Test
	public void forgottenPasswordIsResetWithTheTextedCodeAndTheNewOneLogsIn() throws Exception {
		BaseFragmentActivity login = LoginFragmentTest.openLogin();
		ReSetPasswordActivity reset = openReset(login);

		fill(reset, "13800000004", "", "");
		reset.findViewById(R.id.user_btn_getcode).performClick();
		assertTrue(Harness.waitFor(() -> "短信已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast())));
		String code = new JSONObject(Harness.fetch("http://sms.example/sms/outbox?phone=13800000004")).getString("code");

		fill(reset, "13800000004", "246810", code);
		reset.findViewById(R.id.user_btn_regist).performClick();
		assertTrue(Harness.waitFor(reset::isFinishing));
		assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());

		LoginFragmentTest.login(login, "13800000004", "246810");
		assertTrue(Harness.waitFor(login::isFinishing));
		assertEquals("P004", LoginBean.getInstance().id);
	}

	@Test
	public void emptyFieldsAndAWrongCodeAreRefused() throws Exception {
		ReSetPasswordActivity reset = openReset(LoginFragmentTest.openLogin());
		reset.findViewById(R.id.user_btn_getcode).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		fill(reset, "13800000005", "", "123456");
		reset.findViewById(R.id.user_btn_regist).performClick();
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		fill(reset, "13800000005", "135790", "");
		reset.findViewById(R.id.user_btn_regist).performClick();
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

		fill(reset, "13800000005", "135790", "wrong");
		reset.findViewById(R.id.user_btn_regist).performClick();
		assertTrue(Harness.waitFor(() -> "重置密码失败".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(reset.isFinishing());
	}
}
