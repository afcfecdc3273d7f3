/*
 * Passes the guide loader's finished event to PushView.removeNoti, which drops the notification
 * area.
 */
package org.ralvoto.controller7.widget;

import mobi.ralvoto.guide.loader.OnFinishedListener;

final class NotiListener implements OnFinishedListener {

	final PushView pushView;

	NotiListener(PushView holder) {
		pushView = holder;
	}

	@Override
	public final void onFinished() {
		pushView.removeNoti();
	}

}
