/*
 * Collects a title, message, cancel flag and buttons in BuilderEx, then show builds a fresh dialog
 * from one layout and lays the buttons out in a row or a column. Each button is wrapped so that it
 * dismisses the dialog before the caller's listener runs, and the last shown dialog is kept in a
 * static field.
 */
package cn.belrotor.ioslikeui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobi.ralvoto.launcher.plugin.controller7.R;

/**
 * An iOS-style dialog: a title, a message and a row of text buttons.
 */
public final class IPhoneDialog extends Dialog {

	/**
	 * Written by every show call from any builder and not cleared here, so it can hold a dismissed
	 * dialog.
	 */
	private static IPhoneDialog currentDialog;

	IPhoneDialog(Context context) {
		super(context);
		// Must come before setContentView; the framework rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.iphone_dlg_ex);
	}

	/**
	 * Builds and shows the dialog. Each button closes it, then calls its listener, if any.
	 */
	public static final class BuilderEx {

		private final Context context;
		private final int buttonsPerRow;
		private CharSequence title;
		private CharSequence message;
		private int messageHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
		private boolean cancelable = true;
		/**
		 * Kept in step with buttonListeners: index i of each list describes the same button, in
		 * the order the set calls were made.
		 */
		private final List<Integer> buttonTexts = new ArrayList<Integer>();
		private final List<View.OnClickListener> buttonListeners = new ArrayList<View.OnClickListener>();

		public BuilderEx(Context context, int buttonsPerRow) {
			this.context = context;
			this.buttonsPerRow = buttonsPerRow;
		}

		public BuilderEx setTitle(int titleId) {
			return setTitle(context.getString(titleId));
		}

		public BuilderEx setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public BuilderEx setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		public BuilderEx setMessageHeight(int height) {
			messageHeight = height;
			return this;
		}

		public BuilderEx setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		/**
		 * The three setters differ in name only: each appends a button, so buttons appear in call
		 * order.
		 */
		public BuilderEx setNegativeButton(int textId, View.OnClickListener listener) {
			return addButton(textId, listener);
		}

		public BuilderEx setPositiveButton(int textId, View.OnClickListener listener) {
			return addButton(textId, listener);
		}

		public BuilderEx setNeutralButton(int textId, View.OnClickListener listener) {
			return addButton(textId, listener);
		}

		private BuilderEx addButton(int textId, View.OnClickListener listener) {
			buttonTexts.add(textId);
			buttonListeners.add(listener);
			return this;
		}

		public IPhoneDialog show() {
			final IPhoneDialog dialog = new IPhoneDialog(context);
			dialog.setCancelable(cancelable);
			((TextView) dialog.findViewById(R.id.title)).setText(title);
			TextView messageView = (TextView) dialog.findViewById(R.id.message);
			messageView.setText(message);
			messageView.getLayoutParams().height = messageHeight;
			LinearLayout buttons = (LinearLayout) dialog.findViewById(R.id.button_layout);
			// Example: buttonsPerRow 2 with two buttons gives a row; a third button turns the
			// layout into a column.
			buttons.setOrientation(buttonTexts.size() <= buttonsPerRow ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
			for (int i = 0; i < buttonTexts.size(); i++) {
				final View.OnClickListener listener = buttonListeners.get(i);
				TextView button = (TextView) View.inflate(context, R.layout.iphone_alert_dlg_item, null);
				button.setText(buttonTexts.get(i));
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Dismissing first lets a listener show another dialog without this one
						// still on screen.
						dialog.dismiss();
						if (listener != null) {
							listener.onClick(v);
						}
					}
				});
				// Weight 1 shares a row's width equally among the buttons.
				buttons.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
			dialog.show();
			currentDialog = dialog;
			return dialog;
		}

		public static IPhoneDialog getCurrentDialog() {
			return currentDialog;
		}
	}
}
