/*
 * Toggles the torch on each click of the flash button, but only on devices AppSettings reports as
 * having a flash. Turning it on uses the preview surface holder that ToolsView took from its
 * SurfaceView.
 */
package org.ralvoto.controller7.widget;

import android.view.View;

import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.controller7.widget.shortcuttool.Flashlight;

final class FlashlampClickListener implements View.OnClickListener {

	final ToolsView toolsView;

	FlashlampClickListener(ToolsView tools) {
	    toolsView = tools;
	}

	@Override
	public final void onClick(View view) {
		if (AppSettings.hasCameraFlash(toolsView.context)) {
			final Flashlight light = AppSettings.getShortcutTool();
			if (light.isTorchOn()) {
				light.turnOff();
			} else {
				light.turnOn(toolsView.surfaceHolder);
			}
		}
	}

}
