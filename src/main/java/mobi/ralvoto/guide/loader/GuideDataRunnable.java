/*
 * Loads the guide response for GuideView on a worker thread. It stores the last item's title,
 * description, icon URL and package name, plus the remote name, on the view's fields. It then
 * posts message 4 so the text can show, loads the icon and posts message 6. A null response or an
 * empty item list posts message 5, so the handler falls back to defaults.
 */
package mobi.ralvoto.guide.loader;

import android.os.Message;

import java.util.ArrayList;
import java.util.Map;

import mobi.ralvoto.guide.data.GuideResponse;
import mobi.ralvoto.guide.util.ImageLoader;

final class GuideDataRunnable implements Runnable {

	final GuideView owner;

	GuideDataRunnable(GuideView owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		GuideResponse response = owner.dataSource.loadResponse();

		if (response != null) {
			owner.remoteName = response.getRemoteName();
			ArrayList list = response.getItems();
			if (list != null && list.size() > 0) {
				// Only the last map in the list is used; earlier items are ignored.
				Map map = (Map)list.get(list.size() - 1);
				owner.title = (String)map.get("strTitle");
				owner.description = (String)map.get("strDescription");
				owner.iconUrl = (String)map.get("urlIcon");
				owner.packName = (String)map.get("strAppPackName");
				Message msg = new Message();
				// The text fields are set before message 4 is sent, so the handler reads the new
				// values. The icon load comes after the send so that the text does not wait on the
				// network.
				msg.what = 4;
				owner.handler.sendMessage(msg);
				owner.icon = ImageLoader.getInstance(owner.context).load(owner.iconUrl, true);
				msg = new Message();
				msg.what = 6;
				owner.handler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 5;
				owner.handler.sendMessage(msg);
			}
		} else {
			Message msg = new Message();
			msg.what = 5;
			owner.handler.sendMessage(msg);
		}
	}
}
