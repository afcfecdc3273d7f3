/*
 * Opens the WidgetSettings activity in a new task for every message it receives, whatever its what
 * code, as long as getOwner() still returns the layout. The intent's component is built from the
 * layout field's appContext and started from the owner's.
 */
package org.ralvoto.controller7.widget;

import android.content.Intent;
import android.os.Message;

import org.ralvoto.controller7.settings.WidgetSettings;

final class SettingsHandler extends LayoutMessageHandler {

	final ControolCenterLayout layout;

	SettingsHandler(ControolCenterLayout mainLayout, ControolCenterLayout holder) {
		super(holder);
		layout = mainLayout;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		final ControolCenterLayout holder = (ControolCenterLayout) getOwner();
		if (holder != null) {
			final Intent intent = new Intent(layout.appContext, WidgetSettings.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			holder.appContext.startActivity(intent);
		}
	}

}
