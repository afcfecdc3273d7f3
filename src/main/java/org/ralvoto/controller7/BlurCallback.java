/*
 * When a blur finishes, tells the controller window's floating view to apply its blurred
 * background.
 */
package org.ralvoto.controller7;

import org.ralvoto.uihelper.BlurListener;

final class BlurCallback implements BlurListener {
    final ControllerWindow window;

    BlurCallback(ControllerWindow window) {
        this.window = window;
    }

    @Override
    public final void onBlurFinished() {
        window.floatingView.blurBg();
    }
}
