/*
 * Runs PushView's queued work: ANIMATE_UP and ANIMATE_DOWN each advance one slide step, and the
 * notification codes grow or reset the overlay window. Every branch needs getOwner() to return the
 * view, and the notification codes also need it attached. PushView passes itself as both
 * constructor arguments, so owner and pushView are the same view.
 */
package org.ralvoto.controller7.widget;

import android.os.Message;

import org.ralvoto.controller7.license.AppSettings;

final class PushMessageHandler extends PushViewMessageHandler {

	final PushView pushView;

	PushMessageHandler(PushView layout, PushView holder) {
		super(holder);
		pushView = layout;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		final PushView holder = (PushView) getOwner();
		if (holder != null) {
			switch (msg.what) {
			case ANIMATE_UP:
				holder.animateScroll(true);
				break;

			case ANIMATE_DOWN:
				holder.animateScroll(false);
				break;
			case PushView.msgNotiShow:
				if (holder.getParent() != null) {
					final int height = holder.notiLayout.getHeight();
					// The window grows by the notification height but never past the long side
					// minus the status bar. With a 1920 side and a 50 bar, height 1500 plus 300
					// gives 1800, while 1500 plus 400 clamps to 1870 and panelHeight becomes 1870
					// minus step.
					if (holder.windowParams.height + height >= AppSettings
							.getMaxScreenSide(holder.context)
							- AppSettings.getStatusBarHeight()) {
						holder.windowParams.height = AppSettings
								.getMaxScreenSide(holder.context)
								- AppSettings.getStatusBarHeight();
						holder.panelHeight = holder.windowParams.height
								- holder.step;
					} else {
						holder.windowParams.height += height;
						holder.panelHeight += height - holder.step;
					}
					// Shifts y one step toward the shown position, the same direction ANIMATE_UP
					// moves it.
					holder.windowParams.y -= holder.step;
					holder.windowManager.updateViewLayout(pushView,
							holder.windowParams);
				}
				break;

			case PushView.msgNotiHide:
				if (holder.getParent() != null) {
				    // Restores the height init gave the panel and puts y back at the long screen
				    // side.
				    final int height = (int) (AppSettings.getMaxScreenSide(pushView.context) * FloatingView.TOOLS_VIEW_HEIGHT_SCALE);
					holder.windowParams.height = height;
					holder.windowParams.y = AppSettings
							.getMaxScreenSide(holder.context);
					holder.panelHeight = height;
					holder.windowManager.updateViewLayout(pushView,
							holder.windowParams);
				}
				break;
			default:
				break;
			}
		}
	}

}
