/*
 * Settings callback that runs three steps on a tap: it stores the context, reserves a widget id
 * from host 1024, and opens the system widget picker with request code 2. The context must be an
 * Activity, because the choice comes back to that Activity's onActivityResult.
 */
package org.ralvoto.controller7.settings;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import cn.belrotor.ioslikeui.CommonSettingInfo;

public class SetWidgetSettings implements CommonSettingInfo.SettingCallback {

    private Context context;

    @Override
    public void onClick(Context context, CommonSettingInfo commonSettingInfo, Object o) {
        this.context = context;
        switchWidgetIntent();
    }

    @Override
    public Object getValue(Context context, CommonSettingInfo commonSettingInfo) {
        return null;
    }

    @Override
    public void updateStatus(Context context, CommonSettingInfo commonSettingInfo, Object o) {
    }

    public void switchWidgetIntent(){
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_PICK);
        // This is the same host id 1024 that WidgetSettings uses to create its widget views.
        AppWidgetHost widgetHost = new AppWidgetHost(context.getApplicationContext(), 1024);
        int appWidgetId = widgetHost.allocateAppWidgetId();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        Activity activity = (Activity)context;
        activity.startActivityForResult(intent, 2);
    }
}
