/*
 * Callback contract for changing the Fragment shown in a shared container, either to a given
 * Fragment or without naming one.
 */
package com.galderio.app.wcl.sinterface;

import android.support.v4.app.Fragment;

/**
 * 在同一容器中切换 Fragment
 */
public interface SwitchFragment {
	void switchFragment(Fragment f);

	void switchFragment();
}
