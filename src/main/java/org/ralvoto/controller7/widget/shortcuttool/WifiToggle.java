/*
 * A thin wrapper over the system WifiManager that turns Wi-Fi on or off and reports its state for
 * SwitchbarLayout.
 */
package org.ralvoto.controller7.widget.shortcuttool;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiToggle
{

    private final Context context;
    private final WifiManager wifiManager;

    public WifiToggle(Context context)
    {
        this.context = context;
        wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    }

    public final void enableWifi()
    {
        wifiManager.setWifiEnabled(true);
    }

    public final void disableWifi()
    {
        wifiManager.setWifiEnabled(false);
    }

    public final boolean isWifiEnabled()
    {
        return wifiManager.isWifiEnabled();
    }

    public final boolean isWifiEnabling()
    {
    	// True when the current Wi-Fi state equals the value ReflectHelper.getWifiApState returns,
    	// which is 2 when that field could not be read.
    	return (ReflectHelper.getWifiApState() == wifiManager.getWifiState());
    }
}
