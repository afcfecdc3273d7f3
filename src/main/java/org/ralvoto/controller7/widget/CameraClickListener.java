/*
 * Slides the push panel out and opens the still-image camera action on every click, with no
 * package lookup.
 */
package org.ralvoto.controller7.widget;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import org.ralvoto.uihelper.LaunchHelper;

final class CameraClickListener implements View.OnClickListener {

	final ToolsView toolsView;

	CameraClickListener(ToolsView tools) {
	    this.toolsView = tools;
	}

	@Override
	public final void onClick(View v) {
		LaunchHelper.prepareLaunch(toolsView.context);
		toolsView.hidePushView();
		final Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
		// NEW_TASK lets startActivity run from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		toolsView.context.startActivity(intent);
	}

}
