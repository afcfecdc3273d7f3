/*
 * Filters Bluetooth adapter state broadcasts and passes a valid state to the controller only when
 * it differs from the last one passed. prepare clears that memory, so the next state goes through.
 */
package org.ralvoto.controller7.widget.shortcuttool;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes the adapter's state broadcasts to the controller, each new state once.
 */
final class BluetoothStateReceiver extends BroadcastReceiver {

	private final BluetoothController controller;
	/**
	 * ERROR never passes the check in onReceive, so it stands for none yet, and the first real
	 * state is always passed on.
	 */
	private int lastState = BluetoothAdapter.ERROR;

	/**
	 * The byte argument is not used.
	 */
	BluetoothStateReceiver(BluetoothController controller, byte unused) {
		this.controller = controller;
	}

	/**
	 * Called before the toggle changes the adapter: the states that follow are passed on even
	 * when one repeats the last.
	 */
	final void prepare() {
		lastState = BluetoothAdapter.ERROR;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
			int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
			// For example, STATE_ON twice in a row is passed once; after prepare it is passed
			// again.
			if (state != BluetoothAdapter.ERROR && state != lastState) {
				lastState = state;
				controller.notifyStateChanged(Integer.valueOf(state));
			}
		}
	}
}
