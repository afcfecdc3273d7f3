/*
 * Receives download events on the service's Handler and turns them into notification updates,
 * install steps and shutdown. Each message carries its download URL in the data bundle. That URL
 * is the key into the service's static notificationIds, titles and icons maps, and it is also the
 * tag of the URL's notification, whose numeric id is the stored counter string. Size, progress and
 * percent live in single service fields and in one shared Notification object, so every URL's
 * update writes the same state. A URL's entry is removed when it finishes, is handed back to the
 * downloader or fails, and the service stops once the map is empty.
 */
package mobi.ralvoto.guide.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import mobi.ralvoto.guide.IdRes;
import mobi.ralvoto.guide.StringRes;
import mobi.ralvoto.market.MarketLauncher;

final class DownloadMessageHandler
    implements Handler.Callback
{

    /**
     * Back-reference whose package-private fields and maps are read and written directly; the
     * handler keeps no state of its own.
     */
    final apkDownLoaderService service;

    DownloadMessageHandler(apkDownLoaderService service)
    {
        this.service = service;
    }

    public final boolean handleMessage(Message message)
    {
        switch(message.what)
        {
        case MarketLauncher.MSG_PROGRESS:
            service.downloadProcess = message.getData().getInt("MSG_DOWNLOAD_DATA_KEY_PROCESS");
            // Percent is the bytes done over the last size reported by MSG_SIZE. For example,
            // 512000 of 2048000 gives (int)(100 * 0.25) = 25. While totalSize is still 0 the float
            // quotient is NaN or infinite, and the cast yields 0 or Integer.MAX_VALUE.
            service.progressPercent = (int)(100F * ((float)service.downloadProcess / (float)service.totalSize));
            
            RemoteViews rv = service.notification.contentView;
            rv.setTextViewText(IdRes.notify_percent, service.progressPercent + "%" );
            rv.setProgressBar(IdRes.notify_progress, 100, service.progressPercent, false);
            // The icon is skipped when none was stored for the URL, which leaves whatever bitmap
            // the shared view last had.
            Bitmap bmp = (Bitmap) service.icons.get(message.getData().getString("MSG_DOWNLOAD_DATA_URL"));
            if(bmp != null)
            	rv.setImageViewBitmap(IdRes.notify_icon, bmp);
            
            rv.setTextViewText(IdRes.notify_title, (CharSequence)service.titles.get(message.getData().getString("MSG_DOWNLOAD_DATA_URL")) );
            
            // Integer.valueOf needs the URL to still be in notificationIds; a missing entry gives
            // null and a NumberFormatException.
            service.notificationManager.notify(message.getData().getString("MSG_DOWNLOAD_DATA_URL"), Integer.valueOf((String)service.notificationIds.get(message.getData().getString("MSG_DOWNLOAD_DATA_URL"))).intValue(), service.notification);
            break;

        case MarketLauncher.MSG_SIZE:
            service.totalSize = message.getData().getInt("MSG_DOWNLOAD_DATA_KEY_DATA");
            break;

        // Takes size and progress from the same message and updates the content view, but posts
        // nothing, so the change appears only with the next notify call.
        case 5:
            service.totalSize = message.getData().getInt("MSG_DOWNLOAD_DATA_KEY_DATA");
            service.downloadProcess = message.getData().getInt("MSG_DOWNLOAD_DATA_KEY_PROCESS");
            service.progressPercent = (int)(100F * ((float)service.downloadProcess / (float)service.totalSize));
            
            RemoteViews rv1 = service.notification.contentView;
            rv1.setTextViewText(IdRes.notify_percent, service.progressPercent + "%" );
            rv1.setProgressBar(IdRes.notify_progress, 100, service.progressPercent, false);
            
            rv1.setTextViewText(IdRes.notify_title, (CharSequence)service.titles.get(message.getData().getString("MSG_DOWNLOAD_DATA_URL")) );
            
            break;

        case MarketLauncher.MSG_DONE:
            // Auto-cancel replaces the ongoing flag and the custom view is dropped, then
            // setEventInfo gives the notification a standard view that opens targetIntent. The
            // URL's notification is then cancelled rather than posted again.
            service.notification.flags = Notification.FLAG_AUTO_CANCEL;
            service.notification.contentView = null;
            PendingIntent pendingintent = PendingIntent.getActivity(service, 0, service.targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            apkDownLoaderService.setEventInfo(service, service.notification, service.getResources().getString(StringRes.download_finished), service.getResources().getString(StringRes.download_finished) + "...", pendingintent);
            service.notificationManager.cancel(message.getData().getString("MSG_DOWNLOAD_DATA_URL"), Integer.valueOf((String)service.notificationIds.get(message.getData().getString("MSG_DOWNLOAD_DATA_URL"))).intValue());
            service.notificationIds.remove(message.getData().getString("MSG_DOWNLOAD_DATA_URL"));
            
            // The broadcast goes out first, then the installer is opened for the file path sent by
            // the downloader; installApk returns quietly if that file is missing.
            service.clearNotice(service);
            service.installApk(message.getData().getString("MSG_DOWNLOAD_DATA_FILENAME"));
            // When the last tracked download ends, the service also stops and clears every
            // notification it posted.
            if(service.notificationIds.isEmpty())
            {
                service.stopSelf();
                service.notificationManager.cancelAll();
            }
            break;

        // Hands the URL back to downloader.handleUrl and drops its notification and map entry, as
        // on failure but without a failure notice.
        case 8:
        	String url = message.getData().getString("MSG_DOWNLOAD_DATA_URL");
        	service.downloader.handleUrl(url);
            service.notificationManager.cancel(message.getData().getString("MSG_DOWNLOAD_DATA_URL"), Integer.valueOf((String)service.notificationIds.get(message.getData().getString("MSG_DOWNLOAD_DATA_URL"))).intValue());
            service.notificationIds.remove(message.getData().getString("MSG_DOWNLOAD_DATA_URL"));
            if(service.notificationIds.isEmpty())
            {
                service.stopSelf();
                service.notificationManager.cancelAll();
            }
            break;

        // This stops the service at once, whatever other downloads remain in notificationIds, and
        // leaves this URL's entry in place.
        case 9:
        	service.downloader.handleUrl(message.getData().getString("MSG_DOWNLOAD_DATA_URL"));
            service.stopSelf();
            break;

        case MarketLauncher.MSG_FAILED:
            // Shows the failed text under service.fileName, which is the file name from the latest
            // start request, and keeps the notification posted.
            apkDownLoaderService.setEventInfo(service, service.notification, service.fileName, service.getResources().getString(StringRes.download_failed), service.contentIntent);
            service.notificationManager.notify(message.getData().getString("MSG_DOWNLOAD_DATA_URL"), Integer.valueOf((String)service.notificationIds.get(message.getData().getString("MSG_DOWNLOAD_DATA_URL"))).intValue(), service.notification);
            service.notificationIds.remove(message.getData().getString("MSG_DOWNLOAD_DATA_URL"));
            if(service.notificationIds.isEmpty())
                service.stopSelf();
            break;

        case 4:
        case 6:
        default:
            break;
        }

        // Returning false lets the Handler run its own handleMessage afterwards; the Handler here
        // is a plain one, so that step does nothing.
        return false;
    }
}
