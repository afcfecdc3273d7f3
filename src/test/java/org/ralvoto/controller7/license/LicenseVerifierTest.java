/*
 * Tests the licence path when verification refuses. After the start-up messages run, the app is
 * not tagged full and no dialog has appeared. The settings activity's full-licence row, position 1
 * in the fifth group, then opens the invalid-licence dialog. The dialog's second button starts a
 * view intent for this app's store page and closes the dialog.
 */
package org.ralvoto.controller7.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import mobi.ralvoto.launcher.plugin.controller7.R;
import mobi.ralvoto.launcher.plugin.controller7.RalvotoController7;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.AppTestBase;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenseVerifierTest extends AppTestBase {

	/** Silently the free version at start; the full-licence row shows the store offer. */
	@Test
	public void refusedLicenceGivesTheFreeVersionAndOffersThePurchase() {
		// Idling runs the start-up verification, which refuses without showing anything.
		idle();
		assertFalse(AppSettings.isFullVersionTagged(app()));
		assertNull(ShadowDialog.getLatestDialog());

		RalvotoController7 activity = Robolectric.buildActivity(RalvotoController7.class).setup().get();
		ViewGroup column = (ViewGroup) activity.findViewById(R.id.mainContainer);
		((cn.belrotor.ioslikeui.IosLikeListContainer) column.getChildAt(4)).getListView().performItemClick(null, 1, 1);
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.license_title_invalid), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		// Showing the offer does not change the full-version tag.
		assertFalse(AppSettings.isFullVersionTagged(app()));

		ViewGroup buttons = (ViewGroup) dialog.findViewById(R.id.button_layout);
		assertEquals(activity.getString(R.string.remove_app_license_get_button), ((TextView) buttons.getChildAt(1)).getText().toString());
		buttons.getChildAt(1).performClick();
		Intent store = shadowOf(app()).getNextStartedActivity();
		// Skips earlier queued starts until the view intent is reached. If no such start exists,
		// store becomes null and the loop throws.
		while (!Intent.ACTION_VIEW.equals(store.getAction())) {
			store = shadowOf(app()).getNextStartedActivity();
		}
		// The store link is built from this app's own package name.
		assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());
		assertFalse(dialog.isShowing());
	}
}
