/*
 * Tests the widget settings screen under Robolectric, with the controller switched on before each
 * test. Each test opens the activity itself, so it can turn widgets on first; the list has the
 * switch at 0 and, while widgets are on, the select row at 1. pick taps that row and answers the
 * widget pick intent itself: it registers provider info of the asked size under the id the intent
 * carries, then returns that id. Outcomes are read from AppSettings and from the widget_layout
 * slot of the panel.
 */
package org.ralvoto.controller7.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.belrotor.ioslikeui.IosLikeListContainer;

import mobi.ralvoto.launcher.plugin.controller7.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvoto.controller7.AppTestBase;
import org.ralvoto.controller7.license.AppSettings;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsTest extends AppTestBase {

	WidgetSettings settings;

	@Before
	public void controllerOn() {
		switchOnAgain();
	}

	void open() {
		settings = Robolectric.buildActivity(WidgetSettings.class).setup().get();
	}

	ListView rows() {
		ViewGroup column = (ViewGroup) settings.findViewById(R.id.mainContainer);
		return ((IosLikeListContainer) column.getChildAt(0)).getListView();
	}

	/** Picks a widget of the given size through the select row; returns its id. */
	int pick(int minWidth, int minHeight, int result) {
		rows().performItemClick(null, 1, 1);
		Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
		assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.getAction());
		// The pick intent carries the id the settings allocated; -1 is only the default for a
		// missing extra.
		int id = pick.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = new ComponentName("com.example.clock", "com.example.clock.Widget");
		info.minWidth = minWidth;
		info.minHeight = minHeight;
		// Provider info is registered under that id in the shadow AppWidgetManager, so the
		// settings can read these minimum sizes when the result arrives.
		shadowOf(AppWidgetManager.getInstance(app())).putWidgetInfo(id, info);
		// The same id comes back with whatever result code the caller chose, so a cancelled pick
		// can be played too.
		shadowOf(settings).receiveResult(pick, result, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		idle();
		return id;
	}

	static ViewGroup slot() {
		return (ViewGroup) panel().findViewById(R.id.widget_layout);
	}

	/** The switch shows the select row; a 4x1 widget ends in the panel; switched off it goes. */
	@Test
	public void pickedWidgetIsHostedInThePanel() {
		open();
		// With widgets off only the switch row is listed; tapping it turns widget_open on and adds
		// the select row.
		assertEquals(1, rows().getCount());
		rows().performItemClick(null, 0, 0);
		idle();
		assertTrue(AppSettings.isWidgetOpen(app()));
		assertEquals(2, rows().getCount());

		// A minimum width of 250 and height of 40 is accepted as the 4x1 case: the hosted view
		// lands in the slot and the none view is hidden.
		int id = pick(250, 40, Activity.RESULT_OK);
		assertEquals(id, AppSettings.getWidgetId(app()));
		assertEquals(1, slot().getChildCount());
		assertEquals(View.GONE, panel().findViewById(R.id.widget_none_view).getVisibility());

		// Switching off empties the slot, shows the none view again and drops the select row.
		rows().performItemClick(null, 0, 0);
		idle();
		assertEquals(0, slot().getChildCount());
		assertEquals(View.VISIBLE, panel().findViewById(R.id.widget_none_view).getVisibility());
		assertEquals(1, rows().getCount());
	}

	/** Only 4x1 and 5x1 widgets fit; a cancelled pick changes nothing. */
	@Test
	public void sizeRuleAndCancelledPick() {
		AppSettings.setWidgetOpen(app(), true);
		open();
		// Width 180 is refused: the prompt toast shows and the stored id stays -1, meaning no
		// widget.
		pick(180, 40, Activity.RESULT_OK);
		assertEquals(settings.getString(R.string.widget_prompt), ShadowToast.getTextOfLatestToast());
		assertEquals(-1, AppSettings.getWidgetId(app()));
		// A cancelled result is ignored even for an acceptable size.
		pick(250, 40, Activity.RESULT_CANCELED);
		assertEquals(-1, AppSettings.getWidgetId(app()));
		assertEquals(0, slot().getChildCount());

		// Width 320 is the wider accepted case.
		int wide = pick(320, 40, Activity.RESULT_OK);
		assertEquals(wide, AppSettings.getWidgetId(app()));
		assertEquals(1, slot().getChildCount());
	}

	/** The stored widget is put back when the bar is attached again. */
	@Test
	public void widgetRestoredWhenTheBarIsAttachedAgain() {
		AppSettings.setWidgetOpen(app(), true);
		open();
		pick(250, 40, Activity.RESULT_OK);
		// The slot view is kept, so the check below is on the same view that re-attaching the bar
		// must fill again after the test emptied it.
		ViewGroup slot = slot();
		bar().detach();
		slot.removeAllViews();
		bar().attach();
		idle();
		assertEquals(1, slot.getChildCount());
	}
}
