/*
 * Lets a user reset a password by requesting an SMS code and then submitting the account, new
 * password and code. It reuses the registration layout, retitling the screen and relabelling the
 * register button. Both steps show the loading dialog and call HttpMethods with their own request
 * code. onWebResult tells them apart by that code, toasts the outcome and dismisses the dialog; a
 * successful reset returns RESULT_OK to the caller and closes the screen.
 */
package com.galderio.app.wcl.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galderio.app.wcl.HttpMethods;
import com.galderio.app.wcl.R;
import com.galderio.app.wcl.bean.UserActBean;
import com.my.base.BaseActivity;
import com.my.base.BaseApp;
import com.my.utils.MySharedPreferences;
import com.my.utils.WebTaskCallback;
import com.suncco.view.LoadingProgressDialog;

public class ReSetPasswordActivity extends BaseActivity implements View.OnClickListener,WebTaskCallback{

	/**
	 * Request codes echoed back to onWebResult to tell the two calls apart.
	 */
	static final int WEB_RESET_RESULT = 55;//重置密码结果

	static final int WEB_GET_CODE = 56;//获取验证码

	public static final int LOGIN_TYPE_DEFAUT = -1;
	public static final int LOGIN_TYPE_ORDER = 11;

	EditText editUser,editPassword,editCode,editPasswordSecond;

	LoadingProgressDialog mProgress;
	MySharedPreferences mySharedPreferences;

	View login_view;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_regist_activity);
		initViews();
		initData();
	}

	public void initViews(){
		mProgress = new LoadingProgressDialog(this);
		mySharedPreferences = new MySharedPreferences(mContext);
		setTitleLeftButton(this);
		setTitle("重置密码");
		editUser = (EditText) findViewById(R.id.login_edit_user);
		editPassword = (EditText) findViewById(R.id.login_edit_password);
		editPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean bRet = false;
				// Only the DONE action is consumed; other keyboard actions keep their default
				// handling.
				if(actionId == EditorInfo.IME_ACTION_DONE) {
					//login
					findViewById(R.id.login_btn_login).performClick();
					bRet = true;
				}
				return bRet;
			}
		});

		findViewById(R.id.user_btn_getcode).setOnClickListener(this);
		editCode = (EditText) findViewById(R.id.user_edit_code);
		findViewById(R.id.user_btn_regist).setOnClickListener(this);
		((Button)findViewById(R.id.user_btn_regist)).setText("重置密码");
	}

	private void initData(){
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}


	/**
	 * Checks the trimmed account, password and code in that order and stops at the first empty one
	 * with its toast, so a whitespace-only entry counts as empty. Only when all three are present
	 * does it send.
	 */
	private void resetPassword(){
		user = editUser.getText().toString().trim();
		password = editPassword.getText().toString().trim();
		code = editCode.getText().toString().trim();
		if(TextUtils.isEmpty(user)) {
			BaseApp.showToast(R.string.user_user_empty);
		}else if(TextUtils.isEmpty(password)){
			BaseApp.showToast(R.string.user_password_empty);
		}else if(TextUtils.isEmpty(code)){
			BaseApp.showToast(R.string.user_code_empty);
		}else{
			postResetPassword();
		}
	}


	/**
	 * Filled by resetPassword and getCode so postResetPassword can send them.
	 */
	String user,password;
	String code;
	private void postResetPassword(){
		mProgress.show();
		HttpMethods.UserReSetPassword(mContext,user,password,code,this,WEB_RESET_RESULT);
	}

	private void getUserInfo(String userID){

	}

	private void getCode(){
		// Only the account is needed to ask for a code; if it is empty a toast appears and nothing
		// is sent.
		user = editUser.getText().toString().trim();
		if(TextUtils.isEmpty(user)){
			BaseApp.showToast(R.string.user_user_empty);
		}else{
			mProgress.show();
			HttpMethods.UserSendForgetMsgCode(mContext, user, this, WEB_GET_CODE);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.base_btn_back:
				finish();
				break;
			case R.id.user_btn_regist:
				resetPassword();
				break;
			case R.id.user_btn_getcode:
				getCode();
				break;
		}
	}

	@Override
	public void onWebResult(Object obj, int what) {
		switch (what) {
			case WEB_RESET_RESULT:
				UserActBean beanReset = (UserActBean) obj;
				if(beanReset.isCodeOk()){

					BaseApp.showToast("重置密码成功");
					// RESULT_OK tells the launching screen that the reset went through before this
					// one closes.
					setResult(RESULT_OK);
					finish();
				}else{
					BaseApp.showToast("重置密码失败");
				}
				// Dismissed after either outcome; the cancel and network-error callbacks also
				// dismiss it, so the dialog closes however the request ends.
				mProgress.dismiss();
				break;
			case WEB_GET_CODE:
				UserActBean bean = (UserActBean) obj;
				if(bean.isCodeOk()){
					BaseApp.showToast("短信已发送，请注意查收");
				}else{
					BaseApp.showToast("短信发送失败，请重试");
				}
				mProgress.dismiss();
				break;
		}
	}

	@Override
	public void onWebTaskCancel() {
		mProgress.dismiss();
	}

	@Override
	public void onWebTaskNetError(int what) {
		mProgress.dismiss();
		BaseApp.showToast(R.string.app_net_exc);
	}

}
