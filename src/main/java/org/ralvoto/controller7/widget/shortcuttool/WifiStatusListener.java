/*
 * Callbacks that WifiStatusReceiver sends for Wi-Fi state and connection changes.
 */
package org.ralvoto.controller7.widget.shortcuttool;

public interface WifiStatusListener {

	public abstract void onStatusChanged(int wifiStatus);

	public abstract void onConnected(boolean result);

}
