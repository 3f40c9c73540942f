/*
 * Robolectric shadow of Activity whose getParent returns the real mParent field, so a tab's child
 * activity reaches the tab activity that hosts it.
 */
package com.galderio.app.wcl.testing;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Lets a tab's child activity see its real parent (the tab activity). */
@Implements(Activity.class)
public class ParentActivityShadow extends ShadowActivity {
	@Implementation
	protected Activity getParent() {
		// Reads the framework's private field by reflection.
		return ReflectionHelpers.getField(realActivity, "mParent");
	}
}
