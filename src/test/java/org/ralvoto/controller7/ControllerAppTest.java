/*
 * Checks the application's start-up sequence. Right after creation the controller service has
 * started, the bar and panel are attached, and a broadcast reports the switch as on. After the
 * main looper runs the pending refusal, all of this is undone and an off broadcast follows. The
 * test ends by creating ControllerService directly and checking that it posts a foreground
 * notification.
 */
package org.ralvoto.controller7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.license.AppSettings;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ControllerAppTest extends AppTestBase {

	/** The start runs the controller until the validation stand-in refuses. */
	@Test
	public void startRunsTheControllerUntilValidationRefuses() {
		ShadowApplication android = shadowOf(app());
		// No idle has happened yet, so these assertions see the state before any posted message
		// runs.
		assertEquals(ControllerService.class.getName(), android.getNextStartedService().getComponent().getClassName());
		assertTrue(bar().isAttached());
		assertNotNull(panel());
		assertTrue(lastBroadcast("com.fm.notice.SendBroadcastTest").getBooleanExtra("NoticeSwitchState", false));

		// The refusal is posted to the looper, so it only takes effect once the looper is idled.
		idle();
		assertFalse(AppSettings.isControllerEnabled(app()));
		assertFalse(bar().isAttached());
		assertEquals(null, panel());
		assertEquals(ControllerService.class.getName(), android.getNextStoppedService().getComponent().getClassName());
		assertFalse(lastBroadcast("com.fm.notice.SendBroadcastTest").getBooleanExtra("NoticeSwitchState", true));

		// Building the service separately runs its onCreate on an instance the test can inspect.
		ControllerService service = Robolectric.buildService(ControllerService.class).create().get();
		assertNotNull(shadowOf(service).getLastForegroundNotification());
	}

}
