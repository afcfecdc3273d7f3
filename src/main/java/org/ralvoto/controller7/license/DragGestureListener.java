/*
 * Turns drags on the PushView's drag handle into moves of that window. Touches on the handle pass
 * through DragTouchListener into handleTouch, which feeds a raw-coordinate copy to a
 * GestureDetector that calls back onDown, onScroll and onFling here. bindDragHandle and
 * setFloatingView must both run before touches arrive, because the callbacks use both views. Each
 * move sets the window's y to the finger's raw screen y minus the status bar height. A release or
 * fling ends with scrollToDest choosing the direction.
 */
package org.ralvoto.controller7.license;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import mobi.ralvoto.launcher.plugin.controller7.R;

import org.ralvoto.controller7.widget.FloatingView;
import org.ralvoto.controller7.widget.PushView;

public final class DragGestureListener implements GestureDetector.OnGestureListener {
	
	private final boolean locked = false;
	
	private Context context = null;

	private PushView pushView = null;

	private FloatingView floatingView = null;
	
	private View dragHandle = null;
	
	private GestureDetector gestureDetector = null;
	
	private int touchOffset = 0;
	
	public DragGestureListener(Context context) {
		this.context = context;
		gestureDetector = new GestureDetector(this.context, this);
		// Status bar height, subtracted from raw y values when positioning the window.
		this.touchOffset = AppSettings.getStatusBarHeight();
	}
	
	public void bindDragHandle(PushView pview) {
		this.pushView = pview;
		dragHandle = this.pushView.findViewById(R.id.drag_handle);
		dragHandle.setOnTouchListener(new DragTouchListener(this));
	}
	
	public void setFloatingView(FloatingView floatingView) {
		this.floatingView = floatingView;
	}
	
	// Feeds the gesture detector a copy of the event in raw screen coordinates
	public boolean handleTouch(MotionEvent event) {
		boolean consume = false;
		
		// The handle sits inside the window being moved, so raw screen coordinates are given to
		// the detector instead of view-relative ones.
		MotionEvent motionEvent = MotionEvent.obtain(event);//copy original motion event
		motionEvent.setLocation(event.getRawX(), event.getRawY());//modify coordinates
		
		consume = gestureDetector.onTouchEvent(motionEvent);
		// Only the copy is recycled here; the original event still belongs to the caller.
		motionEvent.recycle();
		// A release the detector did not consume, which excludes a fling, settles the view. Y at
		// or beyond the DEFAULT_AUTO_SCALE fraction of the longer screen side passes false to
		// scrollToDest; y above it passes true.
		if (!consume && event.getAction() == MotionEvent.ACTION_UP) {
			pushView.getHandleButton().toDown();
			boolean scrollDown = false;
			if (event.getRawY() >= AppSettings.getMaxScreenSide(context) * FloatingView.DEFAULT_AUTO_SCALE) {
				scrollDown = false;
			} else {
				scrollDown = true;
			}
			
			pushView.scrollToDest(scrollDown);
		}
		return consume;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		if(pushView.isNotiViewAdded()){
			// With the notification view added, getStep is added on top of the finger position.
			pushView.getLayoutParams().y = (int) e.getRawY() - touchOffset + pushView.getStep(); // touchOffset = status bar height
		} else {
			pushView.getLayoutParams().y = (int) e.getRawY() - touchOffset; // touchOffset = status bar height
		}
		boolean needUpdate = false;
		// Records whether the view was hidden, so the notification view is rebuilt only when the
		// view reappears.
		if(pushView.getVisibility() == View.GONE) {
			needUpdate = true;
		}
		pushView.setVisibility(View.VISIBLE);
		
		if(needUpdate && pushView.needAddNoti()) {
			pushView.removeNoti();
			pushView.addNoti();
		}
		
		pushView.blurBg();
		pushView.getWindowManager().updateViewLayout(pushView, pushView.getLayoutParams());
		// Alpha is 0 while in apps or while the launcher is on top, and 0.1 otherwise.
		floatingView.setAlpha(floatingView.getInApps() ? 0f : floatingView.isLauncherRunningTop() ? 0f : 0.1f);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		pushView.getHandleButton().toDown();
		// An upward fling (negative velocityY) passes true to scrollToDest, a downward one false.
		pushView.scrollToDest(velocityY < 0);
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		pushView.getHandleButton().toNormal();
		// Moves the view only while the finger is below the longer screen side minus the view's
		// height; with 1920 and a height of 600, raw y must exceed 1320.
		if(e2.getRawY() > AppSettings.getMaxScreenSide(context) - pushView.getHeight()) {
			if(pushView.isNotiViewAdded()){
				pushView.getLayoutParams().y = (int) e2.getRawY() - touchOffset + pushView.getStep(); // touchOffset = status bar height
			} else {
				pushView.getLayoutParams().y = (int) e2.getRawY() - touchOffset; // touchOffset = status bar height
			}
			pushView.setVisibility(View.VISIBLE);
			// If the window is no longer attached, it is attached again and the update is tried
			// once more; a second failure propagates.
			try {
			  pushView.getWindowManager().updateViewLayout(pushView, pushView.getLayoutParams());
			} catch (IllegalArgumentException e) {
				Log.i("abc", "-------java.lang.IllegalArgumentException: View not attached to window manager");
				pushView.attach();
				pushView.getWindowManager().updateViewLayout(pushView, pushView.getLayoutParams());
			}
		}
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Returning false leaves a tap unconsumed, so its ACTION_UP reaches the settling branch in
		// handleTouch.
		return false;
	}
}
