/*
 * Same flow as the calculator button, but for the timer package list. With no package configured
 * nothing happens; otherwise the panel slides out and the first package's launch intent is started
 * when it is non-null.
 */
package org.ralvoto.controller7.widget;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.uihelper.LaunchHelper;

final class TimerClickListener implements View.OnClickListener {

	final ToolsView toolsView;

	TimerClickListener(ToolsView tools) {
	    toolsView = tools;
	}

	@Override
	public final void onClick(View view) {
		final ArrayList<String> packages = AppSettings.getTimerPackages(toolsView.context);
		if (packages.size() != 0) {
			LaunchHelper.prepareLaunch(toolsView.context);
			toolsView.hidePushView();
			final Intent intent = toolsView.packageManager.getLaunchIntentForPackage(packages.get(0));
			if (intent != null) {
			    toolsView.context.startActivity(intent);
			}
		}
	}

}
