/*
 * Applies GuideView's background results on the handler's thread. Message 4 shows the loaded title
 * and description, or default strings when the title is empty. Message 5 resets the view to a
 * fallback package with the default icon and text. Message 6 shows the loaded icon, or the default
 * icon when loading gave null.
 */
package mobi.ralvoto.guide.loader;

import android.os.Message;
import android.text.TextUtils;

import cn.belrotor.ioslikeui.util.WeakRefHandler;
import mobi.ralvoto.guide.DrawableRes;
import mobi.ralvoto.guide.StringRes;

final class GuideHandler extends WeakRefHandler {

	public GuideHandler(GuideView guideView) {
		super(guideView);
	}

	@Override
	public final void handleMessage(Message msg) {
		final GuideView guideView = (GuideView) getOwner();
		// When getOwner returns null the message is dropped. Any message code other than 4, 5 and
		// 6 is also ignored.
		if (guideView != null) {
			switch (msg.what) {
				case 4:
					if (!TextUtils.isEmpty(guideView.title)) {
						guideView.titleView.setText(guideView.title);
						guideView.descView.setText(guideView.description);
					} else {
						guideView.titleView.setText(guideView.context.getResources().getString(StringRes.default_title));
						guideView.descView.setText(guideView.context.getResources().getString(StringRes.default_desc));
					}
					break;
				case 5:
					// Resetting packName also changes what ActionClickListener tries to launch on
					// the next click.
					guideView.packName = "org.ralvoto.messages7";
					guideView.iconView.setImageResource(DrawableRes.default_icon);
					guideView.titleView.setText(guideView.context.getResources().getString(StringRes.default_title));
					guideView.descView.setText(guideView.context.getResources().getString(StringRes.default_desc));
					break;
				case 6:
					if (guideView.icon != null) {
						guideView.iconView.setImageBitmap(guideView.icon);
					} else {
						guideView.iconView.setImageResource(DrawableRes.default_icon);
					}
					break;
			}
		}
	}
}
