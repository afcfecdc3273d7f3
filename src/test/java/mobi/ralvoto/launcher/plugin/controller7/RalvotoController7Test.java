/*
 * Robolectric tests of the settings activity. start builds it with setup and drains the main
 * looper, group digs the ListView out of the column's index-th IosLikeListContainer, and
 * startedActivity pops the next recorded activity start. The tests check the five groups and the
 * screens their rows open, the extra theme rows of the full version, and the switches that attach
 * or detach the floating bar and start or stop ControllerService. Each startedActivity call
 * consumes one queued start, so the order of these calls decides which start an assertion sees.
 */
package mobi.ralvoto.launcher.plugin.controller7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.belrotor.ioslikeui.IosLikeListContainer;
import cn.belrotor.ioslikeui.SettingInfo;

import mobi.ralvoto.guide.Guide_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.AppTestBase;
import org.ralvoto.controller7.ControllerService;
import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.controller7.settings.AboutUsActivity;
import org.ralvoto.controller7.settings.WallPapersSettings;
import org.ralvoto.controller7.settings.WidgetSettings;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RalvotoController7Test extends AppTestBase {

	static RalvotoController7 start() {
		RalvotoController7 activity = Robolectric.buildActivity(RalvotoController7.class).setup().get();
		// Idles so that messages posted during creation, such as the guide launch, have run before
		// callers inspect the activity.
		idle();
		return activity;
	}

	/**
	 * Index runs 0 to 4 in column order. The cast throws if that child is not an
	 * IosLikeListContainer.
	 */
	static ListView group(Activity activity, int index) {
		ViewGroup column = (ViewGroup) activity.findViewById(R.id.mainContainer);
		return ((IosLikeListContainer) column.getChildAt(index)).getListView();
	}

	static String startedActivity(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Returns null when no start is queued. Otherwise it removes one entry, so the next call
		// sees the start after it.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** The five groups, the free version's theme group apart from the next, the rows' screens, the guide once. */
	@Test
	public void settingsScreenShowsItsGroupsAndOpensTheirScreens() {
		RalvotoController7 activity = start();
		// The first start of the settings screen opens the guide. The last line of this test shows
		// that a second start does not.
		assertEquals(Guide_Activity.class.getName(), startedActivity(activity));
		assertEquals(5, ((ViewGroup) activity.findViewById(R.id.mainContainer)).getChildCount());
		assertEquals("RALVOTO_CONTROLLER", ((SettingInfo) group(activity, 0).getItemAtPosition(0)).getId());
		ListView theme = group(activity, 3);
		assertEquals(1, theme.getCount());
		// In the free version the single theme row ends above its container's bottom edge, so a
		// gap separates this group from the next.
		assertTrue(((ViewGroup) theme.getParent()).getHeight() > theme.getBottom());

		// Position 0 is the only theme row here, and it opens WidgetSettings.
		theme.performItemClick(null, 0, 0);
		assertEquals(WidgetSettings.class.getName(), startedActivity(activity));
		group(activity, 4).performItemClick(null, 0, 0);
		assertEquals(AboutUsActivity.class.getName(), startedActivity(activity));

		// A second activity built in the same test queues no start, so the guide is shown only
		// once.
		assertNull(startedActivity(start()));
	}

	@Test
	public void fullVersionKeepsTheWallpaperAndBlurRows() {
		// Idles first so the start-up messages have run before the full-version flag is set.
		idle();
		AppSettings.setFullVersion(app(), true);
		RalvotoController7 activity = start();
		ListView theme = group(activity, 3);
		assertEquals(3, theme.getCount());
		// Discards the guide start queued at creation, so the next call returns the row's start.
		startedActivity(activity);
		// Of the three full-version theme rows, position 1 opens the wallpaper settings.
		theme.performItemClick(null, 1, 1);
		assertEquals(WallPapersSettings.class.getName(), startedActivity(activity));
	}

	/** The controller, lock-screen and in-apps switches. */
	@Test
	public void switchesTurnTheControllerAndItsPlacesOnAndOff() {
		RalvotoController7 activity = start();
		// Off at this point because the start-up refusal has already run during start().
		assertFalse(AppSettings.isControllerEnabled(app()));
		assertFalse(bar().isAttached());

		// Group 0 row 0 toggles the controller. The idle lets the bar attach and the service start
		// before the checks.
		group(activity, 0).performItemClick(null, 0, 0);
		idle();
		assertTrue(AppSettings.isControllerEnabled(app()));
		assertTrue(bar().isAttached());
		assertEquals(ControllerService.class.getName(), lastStartedService().getComponent().getClassName());

		// Group 2 is show-in-apps. One tap turns it off and detaches the bar, and a second tap
		// reattaches it.
		group(activity, 2).performItemClick(null, 0, 0);
		assertFalse(AppSettings.isShownInApps(app()));
		assertFalse(bar().isAttached());
		group(activity, 2).performItemClick(null, 0, 0);
		assertTrue(bar().isAttached());

		// Group 1 is the lock-screen switch, which is on by default, so one tap turns it off.
		group(activity, 1).performItemClick(null, 0, 0);
		assertFalse(AppSettings.isShownInLockScreen(app()));

		group(activity, 0).performItemClick(null, 0, 0);
		idle();
		assertFalse(AppSettings.isControllerEnabled(app()));
		assertFalse(bar().isAttached());
		// Turning the controller off stops ControllerService as well as detaching the bar.
		assertEquals(ControllerService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
	}
}
