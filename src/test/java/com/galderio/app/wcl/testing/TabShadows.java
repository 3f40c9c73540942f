/*
 * Shadow classes for tab hosting. The shadows for TabHost, TabSpec, ActivityGroup and TabActivity
 * are empty, so the framework's own code runs; the last two inherit getParent from
 * ParentActivityShadow. From SDK 34 on, a static shadow answers false to the sandbox activity
 * check.
 */
package com.galderio.app.wcl.testing;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Empty shadows so that the real TabHost / TabActivity code runs and starts the tab activities
 * (Robolectric's own only record tab state).
 */
public class TabShadows {
	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(ActivityGroup.class)
	public static class Group extends ParentActivityShadow {
	}

	@Implements(TabActivity.class)
	public static class Tabs extends ParentActivityShadow {
	}

	/**
	 * Returning false makes every intent count as an ordinary activity intent, so tab activities
	 * start along the usual path.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false, minSdk = 34)
	public static class SandboxAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
