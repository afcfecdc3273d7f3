/*
 * A shared broadcast receiver that fans Wi-Fi state and connectivity broadcasts out to
 * WifiStatusListener objects. The single instance comes from WifiStatusReceiverHolder. Callers add
 * themselves with addListener and call register with a context, and removeListener unregisters the
 * receiver once no listeners remain. Wi-Fi state changes go to onStatusChanged, and Wi-Fi
 * connectivity changes go to onConnected.
 */
package org.ralvoto.controller7.widget.shortcuttool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WifiStatusReceiver extends BroadcastReceiver {
	
	private final List listeners;
	private final IntentFilter intentFilter;
	/**
	 * The last non-null context passed to register; removeListener unregisters through it.
	 */
	private Context context;
	private boolean registered;

	protected WifiStatusReceiver() {
		registered = false;
		listeners = new ArrayList();
		intentFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
	}
	
	public static WifiStatusReceiver getInstance() {
		// The holder creates the instance when it initializes, so the null check only rebuilds it
		// if that field was cleared.
		if(WifiStatusReceiverHolder.instance == null)
		WifiStatusReceiverHolder.instance = new WifiStatusReceiver();
		return WifiStatusReceiverHolder.instance;
	}
	
	public final void register(Context context) {
        if(context != null) {
            this.context = context;
            // A later register with a new context replaces the stored one without registering
            // again.
            if(!registered) {
              this.context.registerReceiver(this, intentFilter);
              registered = true;
            }
        }
    }
	
	public final void addListener(WifiStatusListener listener) {
        // Duplicates are ignored, so each listener is called once per broadcast.
        if(listener != null && !listeners.contains(listener))
            listeners.add(listener);
    }

	/**
	 * Once the last listener is gone the receiver is unregistered; register adds it again.
	 */
	public final void removeListener(WifiStatusListener listener) {
        listeners.remove(listener);
        if(listeners.isEmpty() && registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }
	
	@Override
	public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            // Listeners get the state read from WifiManager at delivery time, not the broadcast's
            // extra.
            WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            if(!listeners.isEmpty()) {
                // The call sits in the loop's update clause, so each listener is invoked once, in
                // the order it was added.
                for(Iterator iterator = listeners.iterator(); iterator.hasNext(); ((WifiStatusListener)iterator.next()).onStatusChanged(wifiManager.getWifiState()));
            }
        } else if(action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
            // Only Wi-Fi NetworkInfo is forwarded; other types and a missing extra are dropped.
            if(networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && !listeners.isEmpty()) {
                if(networkInfo.isConnected()) {
                    for(Iterator iterator = listeners.iterator(); iterator.hasNext(); ((WifiStatusListener)iterator.next()).onConnected(true));
                } else {
                    for(Iterator iterator = listeners.iterator(); iterator.hasNext(); ((WifiStatusListener)iterator.next()).onConnected(false));
                }
            }
        }
    }
}
