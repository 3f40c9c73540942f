/*
 * Login screen built on the registration layout, with the code field and register button hidden
 * and the login and forgot-password buttons shown. The view is inflated once in onCreate and
 * simply returned by onCreateView. login validates both trimmed fields, shows a progress dialog
 * and sends the request. Every callback path dismisses that dialog, and a successful response
 * saves the returned LoginBean and finishes the host activity.
 */
package com.galderio.app.wcl.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.my.base.BaseFragment;
import com.my.utils.WebTaskCallback;
import com.suncco.view.LoadingProgressDialog;

/**
 * 登录
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, WebTaskCallback {

	/**
	 * Request id passed to HttpMethods.UserLogin; the callbacks don't check it, because this is
	 * the fragment's only request.
	 */
	static final int WEB_LOGIN = 11;

	BaseActivity mContext;
	EditText editUser, editPassword;
	LoadingProgressDialog mProgress;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = (BaseActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null parent is used because onCreate has no container yet, so layout parameters on the
		// layout root aren't applied at inflation.
		mView = LayoutInflater.from(mContext).inflate(R.layout.user_regist_activity, null, false);
		initViews();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return mView;
	}

	private void initViews() {
		// Runs from onCreate, after onAttach has set mContext.
		mProgress = new LoadingProgressDialog(mContext);
		setTitle("登录");
		setTitleLeftButton(this);
		editUser = (EditText) mView.findViewById(R.id.login_edit_user);
		editPassword = (EditText) mView.findViewById(R.id.login_edit_password);
		mView.findViewById(R.id.user_code_zone).setVisibility(View.GONE);
		mView.findViewById(R.id.user_btn_regist).setVisibility(View.GONE);
		mView.findViewById(R.id.login_btn_login).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.login_btn_login).setOnClickListener(this);
		mView.findViewById(R.id.login_btn_forget).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.login_btn_forget).setOnClickListener(this);
	}

	private void login() {
		String user = editUser.getText().toString().trim();
		String password = editPassword.getText().toString().trim();
		// The user name is checked first, so with both fields empty only the user-name message
		// appears.
		if (TextUtils.isEmpty(user)) {
			BaseApp.showToast(R.string.user_user_empty);
		} else if (TextUtils.isEmpty(password)) {
			BaseApp.showToast(R.string.user_password_empty);
		} else {
			mProgress.show();
			// Both values are trimmed, so leading and trailing spaces in the password are not
			// sent.
			HttpMethods.UserLogin(mContext, user, password, this, WEB_LOGIN);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.base_btn_back:
			mContext.finish();
			break;
		case R.id.login_btn_login:
			login();
			break;
		case R.id.login_btn_forget:
			startActivity(new Intent(mContext, ReSetPasswordActivity.class));
			break;
		}
	}

	@Override
	public void onWebResult(Object obj, int what) {
		// The dialog closes before the result is examined, so it is dismissed whether the login
		// succeeded or failed.
		mProgress.dismiss();
		LoginBean bean = (LoginBean) obj;
		if (bean.isCodeOk()) {
			// bean.save persists the login, then finishing the host activity returns to the screen
			// that opened login.
			bean.save();
			BaseApp.showToast("登录成功");
			mContext.finish();
		} else {
			// Appending "" shows the text "null" rather than passing a null message when the
			// server sends none.
			BaseApp.showToast(bean.msg + "");
		}
	}

	@Override
	public void onWebTaskNetError(int what) {
		mProgress.dismiss();
		BaseApp.showToast(R.string.app_net_exc);
	}

	@Override
	public void onWebTaskCancel() {
		// A cancelled request shows no message; only the progress dialog closes.
		mProgress.dismiss();
	}
}
