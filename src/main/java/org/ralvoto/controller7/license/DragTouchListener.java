/*
 * Forwards every touch on the drag handle to DragGestureListener.handleTouch and returns whether
 * it was consumed.
 */
package org.ralvoto.controller7.license;

import android.view.MotionEvent;
import android.view.View;

final class DragTouchListener implements View.OnTouchListener {
	
	final DragGestureListener owner;
	
	DragTouchListener(DragGestureListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return owner.handleTouch(event);
	}
}
