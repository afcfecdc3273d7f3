package org.ralvoto.controller7.widget.shortcuttool;

/**
 * Bluetooth status listener. Notifies listener when the bluetooth status changes event 
 * occurred*/
public interface BluetoothStateListener
{

    /**
     * Receives BluetoothAdapter STATE_* values.
     */
    public abstract void onBlueToothStateChanged(int pBluetoothState);

}
