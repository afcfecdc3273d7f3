/*
 * Foreground service that keeps the controller process alive while the controller is on. It offers
 * no binding, and if it is destroyed while the ready flag is still set it asks the application to
 * refresh state, which starts it again.
 */
package org.ralvoto.controller7;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.ralvoto.controller7.license.AppSettings;

public class ControllerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification = new Notification();
        notification.flags = Notification.FLAG_FOREGROUND_SERVICE;
        startForeground(1, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        // stopFeatures clears the flag first, so a requested stop does not restart the service.
        if (AppSettings.isReady()) {
        	ControllerApp.getInstance().refreshState();
        }
    }
}
