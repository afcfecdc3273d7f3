/*
 * Checks that tapping the about screen's row at position 4, while the controller is on, ends with
 * the controller setting off and the bar detached, but only after the main looper has run.
 */
package org.ralvoto.controller7.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import cn.belrotor.ioslikeui.IosLikeListContainer;

import mobi.ralvoto.launcher.plugin.controller7.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.AppTestBase;
import org.ralvoto.controller7.license.AppSettings;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationTest extends AppTestBase {

	/** Switched on again after the refusal at start, the controller runs until validated again. */
	@Test
	public void aboutRowValidatesAgainAndTheRefusalStopsTheController() {
		switchOnAgain();
		assertTrue(bar().isAttached());

		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		ViewGroup column = (ViewGroup) about.findViewById(R.id.mainContainer);
		((IosLikeListContainer) column.getChildAt(0)).getListView().performItemClick(null, 4, 4);
		// The stubs post their refusal to the main looper, so right after the click nothing has
		// changed yet; the two checks below expect the change only after idle().
		assertTrue(bar().isAttached());
		idle();
		assertFalse(AppSettings.isControllerEnabled(app()));
		assertFalse(bar().isAttached());
	}
}
