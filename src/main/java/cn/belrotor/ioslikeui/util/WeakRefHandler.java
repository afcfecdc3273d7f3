/*
 * Subclasses fetch the owner with getOwner inside handleMessage and must stop when it is null.
 */
package cn.belrotor.ioslikeui.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly, so a pending message does not keep it alive.
 */
public class WeakRefHandler extends Handler {

	private final WeakReference<Object> owner;

	public WeakRefHandler(Object owner) {
		// The main looper means handleMessage runs on the main thread whichever thread made this
		// handler.
		super(Looper.getMainLooper());
		this.owner = new WeakReference<Object>(owner);
	}

	/**
	 * Null once the owner is gone.
	 */
	public Object getOwner() {
		return owner.get();
	}
}
