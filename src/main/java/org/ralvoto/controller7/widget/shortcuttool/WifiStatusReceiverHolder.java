/*
 * Holds the shared WifiStatusReceiver, created when this class initializes.
 */
package org.ralvoto.controller7.widget.shortcuttool;

final class WifiStatusReceiverHolder
{

    static WifiStatusReceiver instance = new WifiStatusReceiver();

}
