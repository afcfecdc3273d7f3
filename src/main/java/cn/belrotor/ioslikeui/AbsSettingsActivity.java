/*
 * Builds a fixed frame, a title bar over a column, in onCreate, then runs two empty hooks that
 * subclasses override to fill the column through addView. The title bar follows the activity title
 * through onTitleChanged, and the return button finishes the activity.
 */
package cn.belrotor.ioslikeui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.ralvoto.launcher.plugin.controller7.R;

/**
 * A settings screen: a title bar with a return button over a scrolling column. Subclasses fill the
 * column from initSettings or initContent through addView.
 */
public abstract class AbsSettingsActivity extends Activity {

	private TextView titleView;
	private View returnButton;
	private LinearLayout column;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ios_abs_setting_activity);
		titleView = (TextView) findViewById(R.id.title);
		returnButton = findViewById(R.id.buttonLeft);
		column = (LinearLayout) findViewById(R.id.mainContainer);
		returnButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Both hooks run after the column is found, so addView works inside them; initSettings
		// always runs before initContent.
		initSettings();
		initContent();
	}

	protected void initSettings() {
	}

	protected void initContent() {
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// setTitle can reach here before onCreate has found the view.
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	protected void enableReturnButton(boolean enable) {
		returnButton.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void addView(View view) {
		column.addView(view);
	}
}
