/*
 * Handler base bound to a ControolCenterLayout, which subclasses read back through getOwner().
 */
package org.ralvoto.controller7.widget;

import cn.belrotor.ioslikeui.util.WeakRefHandler;

class LayoutMessageHandler extends WeakRefHandler {

    public LayoutMessageHandler(ControolCenterLayout layout) {
        super(layout);
    }

}
