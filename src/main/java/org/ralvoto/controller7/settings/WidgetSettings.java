/*
 * Shows the widget settings list and places the widget chosen in the system picker inside the
 * controller window. A pick result goes to calculationWidgetSize, which accepts only widgets
 * spanning 4 by 1 or 5 by 1 cells. It then stores the id in AppSettings, builds the host view and
 * hands it to ControllerWindow. initContent must run before any result arrives, since it creates
 * the host and manager used there. A receiver registered for the activity's lifetime rebuilds the
 * list on REFRESH_UI_WIDGET.
 */
package org.ralvoto.controller7.settings;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import cn.belrotor.ioslikeui.AbsSettingsActivity;
import cn.belrotor.ioslikeui.IosLikeListContainer;
import cn.belrotor.ioslikeui.SettingInfo;
import cn.belrotor.ioslikeui.SettingsController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mobi.ralvoto.launcher.plugin.controller7.R;

import org.ralvoto.controller7.ControllerApp;
import org.ralvoto.controller7.license.AppSettings;

public class WidgetSettings extends AbsSettingsActivity {

	private AppWidgetHost widgetHost;
	private AppWidgetManager widgetManager;

	RefreshWidgetUiReceiver refreshReceiver;

	SettingsController settingsController;

	IosLikeListContainer listContainer;

	List settingInfos = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	IntentFilter filter = new IntentFilter();
	filter.addAction("REFRESH_UI_WIDGET");
	refreshReceiver = new RefreshWidgetUiReceiver(this);
	registerReceiver(refreshReceiver, filter);
    }

	/**
	 * Every result goes through the size check, whatever its request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		calculationWidgetSize(intent, requestCode, resultCode);
	}

    @Override
    protected final void initContent() {
	setTitle(R.string.widget);

	enableReturnButton(true);

	settingsController = SettingsController.getInstance(this,
		R.array.settings0, R.array.settings_end);
	listContainer = new IosLikeListContainer(this);
	listContainer.setDescription(getResources().getString(
		R.string.widget_none_text));

	settingInfos = settingsController
		.getSettingInfoList(R.array.widgetsettings);
        // When widgets are turned off, the list is built without the widget choice item.
        if (!AppSettings.isWidgetOpen(getApplicationContext())) {
        	removeWidgetItem();
        } else {
        	listContainer.genListView(settingInfos);
        }
	addView(listContainer);

	widgetManager = AppWidgetManager.getInstance(this);
	// Host id 1024 matches SetWidgetSettings, so ids allocated there can be turned into views
	// here.
	widgetHost = new AppWidgetHost(this, 1024);
    }

    /**
     * Reads the widget array again and rebuilds the list according to the current widget setting;
     * unlike the wallpaper receiver, it does not redraw the controller.
     */
    public static class RefreshWidgetUiReceiver extends BroadcastReceiver {

	final WidgetSettings settings;

	public RefreshWidgetUiReceiver(WidgetSettings settings) {
	    super();
	    this.settings = settings;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

	    settings.settingInfos = settings.settingsController
		    .getSettingInfoList(R.array.widgetsettings);
	    if (!AppSettings.isWidgetOpen(settings.getApplicationContext())) {
		settings.removeWidgetItem();
	    } else {
		settings.listContainer.genListView(settings.settingInfos);
	    }

	}

    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	unregisterReceiver(refreshReceiver);
    }

	public void calculationWidgetSize(Intent data, int requestCode,
			int resultCode) {
		// A cancelled pick or an empty result returns without any message.
		if (resultCode == RESULT_CANCELED || data == null) {
			return;
		}

		// -1 is the default when the result carries no id, and that case shows the widget prompt
		// toast.
		int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,-1);
		if (appWidgetId == -1) {
			Toast.makeText(this, this.getString(R.string.widget_prompt), Toast.LENGTH_SHORT).show();
		} else {
			AppWidgetProviderInfo appWidgetInfo = widgetManager
					.getAppWidgetInfo(appWidgetId);

			// An id without provider info is ignored with no message.
			if (appWidgetInfo != null) {
				// calculate cell size of the widget
				int[] spanXy = AppSettings.getCellSpan(this,
						appWidgetInfo.minWidth, appWidgetInfo.minHeight);
				// only accept 4x1 or 5x1 widgets
				if ((spanXy[0] == 4 && spanXy[1] == 1)||(spanXy[0] == 5 && spanXy[1] == 1)) {

					AppSettings.setWidgetId(
							this.getApplicationContext(), appWidgetId);

					AppWidgetHostView widgetView = widgetHost.createView(this,
							appWidgetId, appWidgetInfo);
					// startListening lets the host receive updates for its widgets, so the added
					// view keeps refreshing.
					widgetHost.startListening();

					((ControllerApp)getApplicationContext()).getControllerWindow().addWidget(
							widgetView, appWidgetInfo.provider);
				} else {
					// signal the user the widget can not be selected.
					Toast.makeText(this, this.getString(R.string.widget_prompt),Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
    
    /*
     * Show the list without the widget selection item when widgets are disabled
     */
    final void removeWidgetItem() {

	// Filters a copy so that settingInfos stays complete; items whose id equals the widget-select
	// key string are dropped before the list is rebuilt.
	List settingsInfoList = settingInfos;
	List _newList = new ArrayList();
	_newList.addAll(settingsInfoList);

	for (Iterator it = _newList.iterator(); it.hasNext();) {
	    boolean toRemove = false;
	    SettingInfo spi = (SettingInfo) it.next();
	    if (getResources().getString(
		    R.string.lock_widget_select_key).equals(spi.getId())) {
		toRemove = true;
	    }
	    if (toRemove) {
		it.remove();
	    }
	}
	listContainer.genListView(_newList);
    }
}
