/*
 * Handler base for PushView holding the ANIMATE_UP and ANIMATE_DOWN codes, each message driving
 * one step of animateScroll.
 */
package org.ralvoto.controller7.widget;

import cn.belrotor.ioslikeui.util.WeakRefHandler;

class PushViewMessageHandler extends WeakRefHandler {

    public final static int ANIMATE_UP = 100010;
    public final static int ANIMATE_DOWN = 100011;
    
	public PushViewMessageHandler(PushView mainLayout) {
		super(mainLayout);
	}

}
