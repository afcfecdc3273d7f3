/*
 * Runs on its own thread after GuideFetchTask posts the parsed guide. It waits 200 ms and then
 * loads the real icons for the current app, its dependencies and its options through the task's
 * ImageLoader. It replaces each entry's default bitmap in place and posts message 3 with the guide
 * to the task's handler, or message 1 when there is no current app.
 */
package mobi.ralvoto.guide.loader;

import android.graphics.Bitmap;
import android.os.Message;

import java.util.ArrayList;

import mobi.ralvoto.guide.list.AppInfo;
import mobi.ralvoto.guide.list.GuideResult;

final class DelayedNotifier implements Runnable {

	final GuideFetchTask owner;
	final GuideResult guide;

	DelayedNotifier(GuideFetchTask owner, GuideResult guide) {
		this.owner = owner;
		this.guide = guide;
	}

	@Override
	public final void run() {
		try {
			// An interrupt only cuts the pause short; loading continues.
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		Message msg = new Message();
		AppInfo appCurr = guide.getCurrentApp();
		if (appCurr != null) {
			if (appCurr.getIconUrl() != null) {
				// The loads block, which is fine here only because this runs off the main thread.
				Bitmap icon = owner.imageLoader.load(appCurr.getIconUrl(), true);
				appCurr.setIcon(icon);
			}
			// what is set before the loops, but the message is sent only after every icon has been
			// loaded.
			msg.what = 3;
			ArrayList appDependsList = guide.getDependencies();
			// Null entries and entries without an icon URL keep the default icon set by the
			// parser.
			for (int j = 0; j < appDependsList.size(); j++) {
				AppInfo appDepends = (AppInfo) appDependsList.get(j);
				if (appDepends != null && appDepends.getIconUrl() != null) {
					Bitmap icon = owner.imageLoader.load(appDepends.getIconUrl(), true);
					appDepends.setIcon(icon);
				}
			}
			ArrayList optionList = guide.getOptions();
			for (int k = 0; k < optionList.size(); k++) {
				AppInfo appOption = (AppInfo) optionList.get(k);
				if (appOption != null && appOption.getIconUrl() != null) {
					Bitmap icon = owner.imageLoader.load(appOption.getIconUrl(), true);
					appOption.setIcon(icon);
				}
			}
			msg.obj = guide;
		} else {
			msg.what = 1;
		}
		if (owner.handler != null) {
			owner.handler.sendMessage(msg);
		}
	}
}
