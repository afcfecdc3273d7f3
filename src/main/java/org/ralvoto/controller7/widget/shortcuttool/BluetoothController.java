/*
 * Keeps one process-wide Bluetooth helper that owns a BluetoothStateReceiver, a set of
 * BluetoothStateListener objects and a registered flag. Callers get it through getInstance, call
 * register to receive adapter broadcasts, and call addListener to subscribe. Each added listener
 * triggers notifyStateChanged(null), so every subscriber is told the current ON or OFF state at
 * once. enableBluetooth and disableBluetooth call receiver.prepare before acting on the adapter,
 * then use the JUnit Assert base class to check that isEnabled agrees with getState.
 */
package org.ralvoto.controller7.widget.shortcuttool;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

import junit.framework.Assert;
import org.ralvoto.controller7.license.AppSettings;

public final class BluetoothController extends Assert {

    private final Context context;
    /**
     * Raw HashSet, so a listener is kept at most once by equals, and notification order is not
     * defined.
     */
    private final Set listeners;
    /**
     * Guards register and unregister so that repeated calls add or remove the receiver only once
     * per pair.
     */
    private boolean registered;
    private final BluetoothStateReceiver receiver;
    private static BluetoothController instance;

    private BluetoothController(Context context) {
        registered = false;
        receiver = new BluetoothStateReceiver(this, (byte) 0);
        this.context = context;
        listeners = new HashSet();
    }

	/**
	 * Returns the shared {@link BluetoothController} instance*/
	public static BluetoothController getInstance(Context pContext) {
		// The instance is created lazily on the first call; later calls return the same object and
		// ignore their context argument.
		if(instance == null) {
			instance = new BluetoothController(pContext);
		}
		
		return instance;
	}

	/**
	 * Set {@link BluetoothController} instance into null make the same instance won't exists*/
	public static void reset() {
		instance = null;
	}
    /**
     * Add new bluetooth status listener except the listener already added*/
    public final void addListener(BluetoothStateListener pBluetoothStateListener) {
        if (pBluetoothStateListener != null && !listeners.contains(pBluetoothStateListener)) {
            listeners.add(pBluetoothStateListener);
            // A null state makes notifyStateChanged read the default adapter, and all listeners
            // are called, not just the new one.
            notifyStateChanged(null);
        }
    }
	
    /**
     * Register the receiver for Bluetooth state changes*/
    public final void register() {
        if (!registered) {
	        IntentFilter filter = new IntentFilter();
	        filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
	        // The connection-state action is added only from HONEYCOMB onward, as reported by
	        // AppSettings.getSdkVersion.
	        if(AppSettings.getSdkVersion() >= Build.VERSION_CODES.HONEYCOMB) {
	        	filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
	        }
	        try {
	        	context.registerReceiver(receiver, filter);
			}
			catch(Exception exp) {
				exp.printStackTrace();
			}
            
            registered = true;
        }
    }
	
    /**
     * Unregister the receiver for Bluetooth state changes*/
    public final void unregister() {
    	if (registered) {
    		try {
	    		context.unregisterReceiver(receiver);
    		}
			catch(Exception exp) {
				exp.printStackTrace();
			}
    		registered = false;
    	}
    }
    
    /**
     * To check whether the "Bluetooth" enabled or not*/
    public static boolean isBluetoothEnabled(BluetoothAdapter pBluetoothAdapter) {
        return (pBluetoothAdapter != null) && (pBluetoothAdapter.isEnabled());
    }
    
    /**
     * To enable the "Bluetooth" if the bluetooth is disabled*/
    public final void enableBluetooth(BluetoothAdapter pBluetoothAdapter) {

      	receiver.prepare();
        // Example: an adapter in STATE_OFF or STATE_TURNING_OFF is asked to enable, while
        // STATE_TURNING_ON and STATE_ON need no request; any other state makes fail throw an
        // AssertionFailedError.
        int s = pBluetoothAdapter.getState();
		switch(s) {
			case BluetoothAdapter.STATE_OFF:
			case BluetoothAdapter.STATE_TURNING_OFF:
				// Each assertion throws AssertionFailedError if isEnabled disagrees with the state
				// just read.
				assertFalse(pBluetoothAdapter.isEnabled());
				pBluetoothAdapter.enable();
				break;
			case BluetoothAdapter.STATE_TURNING_ON:
				assertFalse(pBluetoothAdapter.isEnabled());
				break;
  			case BluetoothAdapter.STATE_ON:
				assertTrue(pBluetoothAdapter.isEnabled());
      			break;
  			default:
  				fail("enable() invalid state: state=" + s);
      			break;
		}
    }
    
    /**
     * To disable the "Bluetooth" if the bluetooth is enabled*/
    public final void disableBluetooth(BluetoothAdapter pBluetoothAdapter) {
    	
    	receiver.prepare();
        // A disable request is sent from STATE_ON and STATE_TURNING_ON; STATE_OFF and
        // STATE_TURNING_OFF need nothing.
        int s = pBluetoothAdapter.getState();
		switch(s) {
  			case BluetoothAdapter.STATE_TURNING_ON:
				assertFalse(pBluetoothAdapter.isEnabled());
				pBluetoothAdapter.disable();
				break;
			case BluetoothAdapter.STATE_TURNING_OFF:
				assertFalse(pBluetoothAdapter.isEnabled());
				break;
			case BluetoothAdapter.STATE_OFF:
				assertFalse(pBluetoothAdapter.isEnabled());
				break;
  			case BluetoothAdapter.STATE_ON:
				assertTrue(pBluetoothAdapter.isEnabled());
				pBluetoothAdapter.disable();
      			break;
  			default:
  				fail("disable() invalid state: state=" + s);
      			break;
		}
    }
    
    /**
     * Dispatch the new Bluetooth state change into all status listener*/
    public final void notifyStateChanged(Integer pBluetoothState) {
        // Without a state, the value is derived: an enabled default adapter gives STATE_ON, and a
        // missing or disabled one gives STATE_OFF, so transitional states are never reported this
        // way.
        if(pBluetoothState == null)
        	pBluetoothState = isBluetoothEnabled(BluetoothAdapter.getDefaultAdapter()) ? 
        	BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF;
        if (!listeners.isEmpty()) {
            // The raw set is viewed as typed, and each listener receives the unboxed state.
            for (BluetoothStateListener ls : (Set<BluetoothStateListener>) listeners) {
                ls.onBlueToothStateChanged(pBluetoothState.intValue());
            }
        }
    }
}
