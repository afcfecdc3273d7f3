/*
 * Wraps IPhoneDialog.BuilderEx for two-button licence dialogs with cancel on the left, and posts
 * licence notifications under one fixed id.
 */
package mobi.ralvoto.license;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import cn.belrotor.ioslikeui.IPhoneDialog;

import mobi.ralvoto.launcher.plugin.controller7.R;

/**
 * The licence dialogs, shown as iOS-style dialogs, and the licence notification.
 */
public final class DialogHelper {

	/**
	 * One fixed id, so each new notice replaces the one already shown.
	 */
	private static final int NOTICE_ID = 0x11c;

	/** The check could not be made: cancel, or retry. */
	public static void showRetryDialog(Context context, View.OnClickListener cancel, View.OnClickListener retry) {
		showDialog(context, context.getString(R.string.license_title_network_error), context.getString(R.string.license_desc_network_error),
				R.string.cancel_button, cancel, R.string.license_button_left_network_error, retry);
	}

	/** The server did not answer in time: cancel, or retry. */
	public static void showFailureDialog(Context context, View.OnClickListener cancel, View.OnClickListener retry) {
		// Same buttons and retry label as showRetryDialog; only the title and message differ.
		showDialog(context, context.getString(R.string.license_title_network_timeout), context.getString(R.string.license_desc_network_timeout),
				R.string.cancel_button, cancel, R.string.license_button_left_network_error, retry);
	}

	public static void showDialog(Context context, String title, String message, int leftText, View.OnClickListener left,
			int rightText, View.OnClickListener right) {
		// Two buttons per row keep both side by side; the left button is added first, and each
		// closes the dialog before its listener runs.
		new IPhoneDialog.BuilderEx(context, 2).setTitle(title).setMessage(message)
				.setNegativeButton(leftText, left).setPositiveButton(rightText, right).show();
	}

	public static void showNotice(Context context, Notification notification) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTICE_ID, notification);
	}
}
