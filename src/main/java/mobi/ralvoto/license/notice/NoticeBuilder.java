/*
 * Wraps a platform Notification.Builder so that calls chain: each setter passes one value on and
 * returns this, and build sets the small icon last and then makes the Notification.
 */
package mobi.ralvoto.license.notice;

import android.app.Notification;
import android.content.Context;

/**
 * Builds the notification of a licence event.
 */
public final class NoticeBuilder {

	private final Notification.Builder builder;

	public NoticeBuilder(Context context) {
		builder = new Notification.Builder(context);
	}

	public NoticeBuilder setTitle(String title) {
		builder.setContentTitle(title);
		return this;
	}

	public NoticeBuilder setContent(String content) {
		builder.setContentText(content);
		return this;
	}

	public NoticeBuilder setAutoCancel() {
		builder.setAutoCancel(true);
		return this;
	}

	public NoticeBuilder setDefaults() {
		// DEFAULT_ALL turns on the default sound, vibration and lights together.
		builder.setDefaults(Notification.DEFAULT_ALL);
		return this;
	}

	public Notification build(int icon) {
		return builder.setSmallIcon(icon).build();
	}
}
