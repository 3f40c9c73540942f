/*
 * Generic host activity that shows one Fragment, named by class in the intent extras, inside
 * R.id.content. The static toFragment and toFragmentRequest methods build that intent from a class
 * name and an arguments Bundle, and onCreate instantiates the fragment from them. Back presses go
 * first to the shown fragment if it is a BaseFragment. The single-argument toFragment opens the
 * login screen.
 */
package com.my.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.galderio.app.wcl.R;
import com.galderio.app.wcl.user.LoginFragment;

/**
 * 承载一个 Fragment 的界面（容器 R.id.content）
 */
public class BaseFragmentActivity extends BaseActivity {
	static final String EXTRA_FRAGMENT = "fragment";
	static final String EXTRA_ARGS = "args";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_fragment_activity);
		String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
		// Skipped when state is restored, because the FragmentManager brings back the previous
		// fragment itself and adding it again would create a duplicate.
		if (name != null && savedInstanceState == null) {
			// A missing args extra leaves the fragment with no arguments; toFragment(Context,
			// Class) always passes an empty Bundle instead.
			initFragment(Fragment.instantiate(this, name, getIntent().getBundleExtra(EXTRA_ARGS)));
		}
	}

	public void initFragment(Fragment fragment) {
		// Uses replace with no back-stack entry, so this fragment becomes the root content.
		getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
	}

	/** 回退一层 Fragment，没有可回退的返回 false */
	public boolean onPopBack() {
		FragmentManager fm = getSupportFragmentManager();
		if (fm.getBackStackEntryCount() == 0) {
			return false;
		}
		fm.popBackStack();
		return true;
	}

	@Override
	public void onBackPressed() {
		Fragment shown = getSupportFragmentManager().findFragmentById(R.id.content);
		// A BaseFragment that returns true has handled back; otherwise the default behaviour runs.
		if (shown instanceof BaseFragment && ((BaseFragment) shown).onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

	public static void toFragment(Context context, Class<? extends Fragment> cls) {
		toFragment(context, cls, new Bundle());
	}

	public static void toFragment(Context context, Class<? extends Fragment> cls, Bundle args) {
		Intent intent = getIntent(context, cls, args);
		// Starting an activity from a non-Activity context, such as the application, requires
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * The result returns to the caller's onActivityResult with this requestCode.
	 */
	public static void toFragmentRequest(Activity context, Class<? extends Fragment> cls, Bundle args, int requestCode) {
		context.startActivityForResult(getIntent(context, cls, args), requestCode);
	}

	/** 打开登录界面 */
	public static void toFragment(Context context) {
		toFragment(context, LoginFragment.class);
	}

	private static Intent getIntent(Context context, Class<? extends Fragment> cls, Bundle args) {
		return new Intent(context, BaseFragmentActivity.class)
				.putExtra(EXTRA_FRAGMENT, cls.getName())
				.putExtra(EXTRA_ARGS, args);
	}
}
