/*
 * Tests the receiver for the launcher's plug-in messages; send broadcasts a message type and a
 * target package and then idles. The first test shows that, for this package, type 1 turns the
 * controller on, type 2 turns it off, and type 3 answers with a broadcast whose switch state
 * follows the setting. Messages for another package change nothing. The second test checks that
 * the boot receiver is registered and that a boot broadcast leaves the enabled setting as it was.
 */
package org.ralvoto.controller7.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.AppTestBase;
import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.controller7.receiver.ControllerBootReceiver;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginReceiverTest extends AppTestBase {

	static void send(int type, String pkg) {
		app().sendBroadcast(new Intent("com.fm.controller.ReceiverBroadcastTest")
				.putExtra("NoticeTypeFlag", type).putExtra("PluginPkgFlag", pkg));
		idle();
	}

	/** The launcher opens, closes and queries the plug-in; other packages' messages are left. */
	@Test
	public void launcherSwitchesAndQueriesThePlugin() {
		// The idle lets the start-up refusal turn the controller off first, so type 1 is seen
		// switching it on.
		idle();
		String self = app().getPackageName();
		send(1, self);
		assertTrue(AppSettings.isControllerEnabled(app()));
		assertTrue(bar().isAttached());

		// These are the off and type-4 messages aimed at another package; the controller stays on.
		send(2, "some.other.plugin");
		send(4, "some.other.plugin");
		assertTrue(AppSettings.isControllerEnabled(app()));

		send(3, self);
		// lastBroadcast picks the newest reply, which reports on while the controller is enabled.
		assertTrue(lastBroadcast("com.fm.notice.SendBroadcastTest").getBooleanExtra("NoticeSwitchState", false));

		send(2, self);
		assertFalse(AppSettings.isControllerEnabled(app()));
		assertFalse(bar().isAttached());
		send(3, self);
		assertFalse(lastBroadcast("com.fm.notice.SendBroadcastTest").getBooleanExtra("NoticeSwitchState", true));
	}

	@Test
	public void bootReceiverIsRegisteredAndLeavesTheWorkToTheApplication() {
		idle();
		boolean enabled = AppSettings.isControllerEnabled(app());
		// The registered receivers are looked up by intent, and the first one must be
		// ControllerBootReceiver.
		assertEquals(ControllerBootReceiver.class, shadowOf(app()).getReceiversForIntent(new Intent(Intent.ACTION_BOOT_COMPLETED)).get(0).getClass());
		app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		// The setting is compared with its value before the broadcast rather than with a fixed
		// value.
		assertEquals(enabled, AppSettings.isControllerEnabled(app()));
	}
}
