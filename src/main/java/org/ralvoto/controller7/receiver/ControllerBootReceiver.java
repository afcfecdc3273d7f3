/*
 * Accepts a broadcast and only logs it; it starts no work and changes no state.
 */
package org.ralvoto.controller7.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class ControllerBootReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
	    
		Log.i("ControllerBootReceiver", "boot do nothing for application do works");
	}
}
