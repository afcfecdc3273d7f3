/*
 * Application object that sets the controller up in the main process only: it stores itself as the
 * static instance, creates the shared ControllerWindow, listens for preference changes and volume
 * broadcasts, then calls refreshState. refreshState is the central switch, bringing the controller
 * up when the enabled setting is on and tearing it down otherwise. Preference, validation and
 * licence callbacks lead back into refreshState, refreshWidget or stopFeatures through the
 * listener objects held in fields.
 */
package org.ralvoto.controller7;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import cn.belrotor.ioslikeui.multilangsupport.MultiLanguageBaseApp;

import mobi.ralvoto.validation.ValidationListener;
import mobi.ralvoto.validation.ValidationManager;

import org.ralvoto.common.ContextManager;
import org.ralvoto.controller7.license.AppSettings;
import org.ralvoto.controller7.license.LicenseStateListener;
import org.ralvoto.controller7.license.LicenseVerifier;
import org.ralvoto.controller7.plugin.ControllerPlugin;
import org.ralvoto.uihelper.util.ProcessUtils;

public class ControllerApp extends MultiLanguageBaseApp {

    private static ControllerApp instance = null;
    ControllerWindow controllerWindow = null;
    private final boolean initialized = false;
    private boolean validationStarted = false;
    private VolumeReceiver volumeReceiver;
    SharedPreferences.OnSharedPreferenceChangeListener prefListener = new PreferenceListener(this);
    private final ValidationListener switchListener = new SwitchListener(this);
    private final LicenseStateListener versionListener = new VersionListener(this);

    public ControllerApp() {
        instance = this;
    }

    public static ControllerApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // A failure in the base class setup is printed and ignored so the rest of initialisation
        // still runs.
        try {
            super.onCreate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //only init in the main process
        
        if (!getApplicationContext().getPackageName().equals(ProcessUtils.getCurrentProcessName(getApplicationContext()))) {
        	// A process whose name differs from the package name skips all setup, so
        	// controllerWindow stays null there.
        	Log.i("ControllerApp7", "current is not in main process , return onCreate : " + ProcessUtils.getCurrentProcessName(this));
        	return;
        }else {
        	Log.i("ControllerApp7", "current in main process, do init : " + ProcessUtils.getCurrentProcessName(this));
        }
        
        //初始化ContextManager
        ContextManager.getInstance().init(getApplicationContext());
        
        // The window must exist before refreshState, which calls attachWindow or detachWindow on
        // it.
        controllerWindow = ControllerWindow.getInstance(getApplicationContext());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The listener lives in a field because SharedPreferences holds registered listeners
        // weakly, and a local one could be collected.
        prefs.registerOnSharedPreferenceChangeListener(prefListener);//注册一个preferenceListener，用于监听偏好设置

        volumeReceiver = new VolumeReceiver(this);//监听音量变化广播
        IntentFilter volumeFilter = new IntentFilter();
        volumeFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, volumeFilter);

        refreshState();
    }

    /**
     * Called at startup, on a change of the controller switch key, and from
     * ControllerService.onDestroy while the ready flag is set; the plugin is told the enabled
     * state in both branches.
     */
    public final void refreshState() {
        boolean isEnabled = AppSettings.isControllerEnabled(getApplicationContext());
        if (isEnabled) {
            startFeatures();//开启功能
            // Setting ready before the service starts means an unrequested destruction of the
            // service makes its onDestroy call back here.
            AppSettings.setReady(true);
            startService(new Intent(getApplicationContext(), ControllerService.class));
            controllerWindow.attachWindow();
        } else {
            stopFeatures();//关闭功能
        }

        ControllerPlugin.sendPluginStatus(this, isEnabled);
    }

    /**
     * validationStarted keeps repeated refreshState calls from adding the switch listener and
     * validating more than once per process; the licence listener is passed to addListener on
     * every call.
     */
    public final void startFeatures() {
        if (!validationStarted) {
            ValidationManager.getInstance(getApplicationContext()).addListener(this.switchListener);
            ValidationManager.getInstance(getApplicationContext()).validate();
            validationStarted = true;
        }

        LicenseVerifier.getInstance(getApplicationContext()).addListener(this.versionListener);
        LicenseVerifier.getInstance(getApplicationContext());
        if (!LicenseVerifier.isFullVersion()) {
            LicenseVerifier.getInstance(getApplicationContext()).setGenuine(true);
        }

    }

    /**
     * The ready flag is cleared before the service stops, so ControllerService.onDestroy does not
     * call refreshState again.
     */
    public final void stopFeatures() {
        AppSettings.setReady(false);
        stopService(new Intent(getApplicationContext(), ControllerService.class));
        controllerWindow.detachWindow();
    }

    public final ControllerWindow getControllerWindow() {
        return controllerWindow;
    }

    public final void updateLight(float lightLevel) {
        if (controllerWindow != null) {
            controllerWindow.setLightLevel(lightLevel);
        }
    }

    /**
     * Acts only while the controller is enabled, and expects attachWindow to have created the
     * floating view.
     */
    public final void refreshWidget() {
        if (AppSettings.isControllerEnabled(getApplicationContext())) {
            if (AppSettings.isWidgetOpen(getApplicationContext())) {
                controllerWindow.getFloatingView().loadWidget(AppSettings.getWidgetId(getApplicationContext()));
                return;
            }
            controllerWindow.removeWidget();
        }
    }

    public final int getControllerCenterHeight() {
        return controllerWindow.getCenterHeight();
    }
}
