/*
 * Builds the About screen from two parts: a settings list from the about-us array, whose taps go
 * to AboutUsItemClickListener, and an EULA bar pinned to the bottom of the main layout that opens
 * through EulaClickListener. The clickTimes array holds the last three tap times on the version
 * item. The listener shifts and reads that array, so its length sets how many quick taps are
 * needed.
 */
package org.ralvoto.controller7.settings;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.belrotor.ioslikeui.AbsSettingsActivity;
import cn.belrotor.ioslikeui.IosLikeConstant;
import cn.belrotor.ioslikeui.IosLikeListContainer;
import cn.belrotor.ioslikeui.SettingsController;

import mobi.ralvoto.launcher.plugin.controller7.R;

public class AboutUsActivity extends AbsSettingsActivity {
	// timestamps of the last clicks on the version item
	long[] clickTimes = new long[3];

	@Override
	protected final void initContent() {

		setTitle(R.string.menu_about);
		SettingsController settingsController = SettingsController.getInstance(
				this, R.array.settings0, R.array.settings_end);
		IosLikeListContainer listContainer = new IosLikeListContainer(this);
		listContainer.genListView(settingsController
				.getSettingInfoList(R.array.settings_about_us));
		listContainer.getListView().setOnItemClickListener(
				new AboutUsItemClickListener(this));
		addView(listContainer);

		// From here Set layout as About_UI
		View eulaView = LayoutInflater.from(this).inflate(
				R.layout.about_bottom_layout, null);

		// Set Text size
		TextView tv = (TextView) eulaView.findViewById(R.id.about_bottom_title);
		// Matches the bar's title text size to the list items, given in raw pixels.
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, IosLikeConstant.ITEM_TEXT_SIZE);

		// On click listener
		eulaView.setOnClickListener(new EulaClickListener(this));

		// Set layout param
		RelativeLayout mainLayout = (RelativeLayout) this
				.findViewById(R.id.ioslikeui_settings_main);
		RelativeLayout.LayoutParams eulaParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Replaces the wrap-content height so the bar is exactly as tall as the title bar.
		eulaParams.height = IosLikeConstant.TITLE_BAR_HEIGHT;
		eulaParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

		mainLayout.addView(eulaView, eulaParams);
		// TO here Set layout as About_UI
	}
}
