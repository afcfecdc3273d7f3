/*
 * Single no-argument callback, passed to the center layout through PushView.setOnWidgetCallBack.
 */
package org.ralvoto.controller7.widget;

interface WidgetCallBack {

	public abstract void callBack();

}
