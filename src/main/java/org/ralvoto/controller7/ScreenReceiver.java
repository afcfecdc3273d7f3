/*
 * Shows or hides the floating view as the lock state and launcher state change, following the
 * lock-screen and shown-in-apps settings. Lock and launcher broadcasts are ignored while the
 * controller is disabled, but the wallpaper refresh broadcast is handled in either case.
 */
package org.ralvoto.controller7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.ralvoto.controller7.license.AppSettings;

final class ScreenReceiver extends BroadcastReceiver {
    final ControllerWindow window;

    ScreenReceiver(ControllerWindow window) {
        this.window = window;
    }

    @Override
    public final void onReceive(Context c, Intent i) {
        boolean b = false;
        if (AppSettings.isControllerEnabled(window.context)) {
        	//锁屏
            if (("mobil.ralvoto.launcher.screenlocker.SCREENLOCK".equals(i.getAction()))
                    || ("org.ralvoto.dial.SEND_SCREEN_LOCK".equals(i.getAction()))) {
            	
                // The lock flag is stored on the view so a later launcher broadcast can check
                // isLocked.
                b = i.getBooleanExtra("screen_locked", false);
                if (window.floatingView != null) {
                    window.floatingView.setIsLocked(b);
                }
                boolean enabledInLockScreen = AppSettings.isShownInLockScreen(window.context);
                
                // When locked with lock-screen display on, the view is detached if needed and
                // attached again, so it is re-added even if already showing.
                if ((b) && (enabledInLockScreen)) {
                    if (window.floatingView != null) {
                        if (window.floatingView.isAttached()) {
                            window.floatingView.detach();
                        }
                        //在锁屏界面上重新加载窗口
                        window.floatingView.attach();
                        
                    }
                    
                }
                
                
                // On unlock the view is always removed, then added back only if the launcher is on
                // top or the shown-in-apps setting is on.
                if ((!b) && (window.floatingView != null)) {
                    if (window.floatingView.isAttached()) {
                        window.floatingView.detach();
                    }
                    
                    if ((window.floatingView.isLauncherRunningTop()) || (AppSettings.isShownInApps(window.context)))
                        window.floatingView.attach();
                }
                
                //在其他应用或者launcher
            }else if ("org.ralvoto.action.LAUNCHER_STATE".equals(i.getAction())) {
            	
                b = i.getBooleanExtra("org.ralvoto.extra.LAUNCHER_STATE", false);
                
                boolean isInBottomOfApps = AppSettings.isShownInApps(window.context);
                if (window.floatingView != null){
                	// With shown-in-apps on, the flag is always stored as false.
                	window.floatingView.setIsLauncherRunningTop(b && (!isInBottomOfApps));
                }
                    
                // With shown-in-apps on, a launcher broadcast only clears the flag and leaves the
                // view as it is.
                if (!isInBottomOfApps) {
                    if (b) {
                    	//设定在最顶端的launcher
                        window.floatingView.setIsLauncherRunningTop(true);
                        
                        boolean isShownInLockScreen = AppSettings.isShownInLockScreen(window.context);//确认是否在锁屏界面显示
                        
                        
                        // Re-added when the launcher comes to the front, unless the screen is
                        // locked and lock-screen display is off.
                        if ((!window.floatingView.isLocked()) || (isShownInLockScreen)) {
                            if (window.floatingView != null) {
                                if (window.floatingView.isAttached()) {
                                    window.floatingView.detach();
                                }
                                window.floatingView.attach();
                            }
                        }
                        
                        //在其他应用
                    } else if ((window.floatingView != null) && (window.floatingView.isAttached())) {
                        // Leaving the launcher hides the view.
                        window.floatingView.detach();
                    }
                }
            }
        }

        if ("mobil.ralvoto.launcher.screenlocker.REFRESH_CUSTOM_WALLPAPER".equals(i.getAction())) {
            window.refreshAll();
        }
    }
}
