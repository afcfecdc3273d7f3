/*
 * Started service that fetches APK files for given URLs, shows a progress notification for each
 * and opens the installer when one finishes. onStartCommand hands store links straight to
 * MarketLauncher.handleUrl. Any other URL is registered in the static maps, gets a custom
 * notification and is passed to MarketLauncher.download together with the service's Handler.
 * DownloadMessageHandler then reads the fields and maps set here as messages arrive. The maps are
 * static and keyed by URL, so they outlive a single start request and are emptied only in
 * onDestroy.
 */
package mobi.ralvoto.guide.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import mobi.ralvoto.market.MarketLauncher;
import mobi.ralvoto.guide.DrawableRes;
import mobi.ralvoto.guide.Guide_Activity;
import mobi.ralvoto.guide.IdRes;
import mobi.ralvoto.guide.LayoutRes;
import mobi.ralvoto.guide.StringRes;
import mobi.ralvoto.guide.util.GuideConstants;
import mobi.ralvoto.guide.util.ImageLoader;

public class apkDownLoaderService extends Service {

	/**
	 * Target folder for plain downloads; every file path built in onStartCommand must resolve
	 * inside it.
	 */
	public static final String downloadDir = Environment
			.getExternalStorageDirectory() + "/download/";
	/**
	 * Byte counts and percent of the download being reported; DownloadMessageHandler writes these,
	 * not this class.
	 */
	int totalSize;
	int downloadProcess;
	int progressPercent;
	/**
	 * File name from the latest start request, reused by the failure notice.
	 */
	String fileName;
    MarketLauncher downloader;
	
	/**
	 * When set, MarketLauncher is built on this Activity instead of on the service.
	 */
	public static Activity hostActivity;
	/**
	 * Maps each URL to its notification id, stored as the counter value in string form. An entry
	 * means the URL is in progress and blocks a second request for it.
	 */
	static Map notificationIds = new HashMap();
	static Map titles = new HashMap();
	private static Map fileNames = new HashMap();
	static Map icons = new HashMap();
	private String appTitle;
	private ImageLoader iconLoader;
	private String iconPath;
	private boolean useAppIcon = false;
	/**
	 * Starts at -1 so the first accepted download gets id 0; it belongs to the service instance,
	 * unlike the static maps.
	 */
	private int counter = -1;
	NotificationManager notificationManager = null;
	Notification notification = null;
    PendingIntent contentIntent = null;
    Intent targetIntent;
    /**
     * Created during construction, so the Handler is bound to the looper of the thread that builds
     * the service, and download messages are handled there.
     */
    Handler handler = new Handler(new DownloadMessageHandler(this));
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		if (hostActivity == null) {
			downloader = new MarketLauncher(this);
		} else {
			downloader = new MarketLauncher(hostActivity);
		}

		iconLoader = ImageLoader.getInstance(this);
		// A null intent returns at once, after a new downloader and the icon loader have been set
		// up.
		if (intent == null) {
			return START_STICKY_COMPATIBILITY;
	    }else{
    		String url = intent.getStringExtra(GuideConstants.EXTRA_URL);
    		
    		appTitle = intent.getStringExtra(GuideConstants.EXTRA_TITLE);
			fileName = intent.getStringExtra(GuideConstants.EXTRA_FILE_NAME);
			iconPath = intent.getStringExtra(GuideConstants.EXTRA_ICON_PATH);
			useAppIcon = intent.getBooleanExtra(GuideConstants.EXTRA_USE_APP_ICON, false);
    		
    		// Store links are only handed to the downloader; no id, map entry or notification is
    		// created for them.
    		if(url.startsWith("market") || url.startsWith("samsungapps") || url.startsWith("amzn"))
    		{
    			downloader.handleUrl(url);
    		}else{
    			// A URL already in notificationIds gets a short toast and is not started again.
    			if (notificationIds.containsKey(url)) {
					Toast.makeText(
							this,
							getResources().getString( StringRes.already_downloading),
							Toast.LENGTH_SHORT).show();
					return START_STICKY_COMPATIBILITY;
				}

				// For example, fileName app gives downloadDir + app-ralvoto.apk. A name that
				// climbs out of the folder is turned away before an id is used.
				String targetPath = downloadDir + fileName + "-ralvoto" + ".apk";
				if (!isInDownloadDir(targetPath)) {
					return START_STICKY_COMPATIBILITY;
				}

				// Ids are claimed only after both checks pass, so rejected requests leave no gaps.
				counter++;
				notificationIds.put(url, String.valueOf(counter));
				
				titles.put(url, appTitle);
				fileNames.put(url, fileName);
				PackageManager pm = null;
				
				
				Bitmap bmp = null;
				Drawable d = null;
				// The app's own icon is used when asked for. The cast assumes a BitmapDrawable,
				// and missing package info falls back to the loader's default icon.
				if (useAppIcon) {
					ApplicationInfo appinfo = null;
					try {
						pm = getApplicationContext().getPackageManager();
						appinfo = pm.getApplicationInfo(
								getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException e) {
					}
					if (appinfo != null) {
						d = pm.getApplicationIcon(appinfo);
					}

					if (d != null) {
						bmp = ((BitmapDrawable) d).getBitmap();
					} else {
						bmp = iconLoader.getDefaultIcon();
					}
					icons.put(url, bmp);
				} else {
					// Without an icon path the bundled default drawable is used; otherwise the
					// image loader fetches the bitmap at that path.
					if (iconPath == null) {
						BitmapDrawable dr = (BitmapDrawable) getResources().getDrawable(
								DrawableRes.default_icon);
						icons.put(url, dr.getBitmap());
					} else {
						icons.put(url,
								iconLoader.loadBitmap(iconPath));
					}
				}
				
				
				// A component extra names a class in this package for the notification to open;
				// otherwise Guide_Activity is opened.
				String component = intent.getStringExtra(GuideConstants.EXTRA_COMPONENT);
				if (component != null) {
					targetIntent = new Intent();
					ComponentName compo = new ComponentName(getPackageName(),
							component);
					targetIntent.setComponent(compo);
				} else {
					targetIntent = new Intent(this,Guide_Activity.class);
				}
				
				notificationManager = (NotificationManager) this
						.getSystemService(Context.NOTIFICATION_SERVICE);

				// The service holds one Notification object, so each new download replaces the one
				// the handler updates for all URLs.
				notification = new Notification();
				contentIntent = PendingIntent.getActivity(this, 0,
						targetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.icon = DrawableRes.ic_download;
				notification.tickerText = getResources().getString(
						StringRes.download_ticker);
				// setEventInfo sets a standard view, which is replaced below by the custom layout
				// that the handler fills with title, percent and progress.
				setEventInfo(this, notification, appTitle, "0%",
						contentIntent);
				notification.flags = Notification.FLAG_ONGOING_EVENT;
				notification.contentIntent = contentIntent;
				
				RemoteViews contentView = new RemoteViews(getPackageName(),
						LayoutRes.download_notification);
				contentView.setTextViewText(IdRes.notify_title, appTitle);
				notification.contentView = contentView;
				// Posted with the URL as tag and the counter id, the same pair the handler uses to
				// update or cancel it.
				notificationManager.notify(url, Integer.valueOf(
						(String) notificationIds.get(url)).intValue(),
						notification);
				// Size, progress, done and failure messages come back through handler.
				downloader.download(url, targetPath, handler);
    		}
    		
    		
    		// Requests that pass the checks, store links included, return Service's default start
    		// mode; the early exits above return START_STICKY_COMPATIBILITY.
    		return super.onStartCommand(intent, flags, startId);
    		
    	}
	}
	


	/**
	 * Compares canonical paths, so dot-dot parts and links are resolved first. For example,
	 * downloadDir + ../x.apk resolves outside the folder and gives false. Appending the separator
	 * stops a sibling such as a folder named download2 from matching, and any IOException counts
	 * as outside.
	 */
	private static boolean isInDownloadDir(String path) {
		try {
			String base = new File(downloadDir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Opens the system package installer for a file path through a file URI and the APK MIME type,
	 * and ignores a missing file. FLAG_ACTIVITY_NEW_TASK is needed because the call comes from a
	 * Service rather than an Activity.
	 */
	public final void installApk(String fileName) {
		File file = new File(fileName);
		if (!file.exists()) {
			return;
		}

		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + file.toString()),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * Gives the notification its title, text, intent and a content view of its own, as
	 * setLatestEventInfo did before SDK 23.
	 */
	static void setEventInfo(Context context, Notification notification, CharSequence title, CharSequence text, PendingIntent intent) {
		// The Builder is used only to produce the standard content view, and it takes the small
		// icon from notification.icon, so that field must be set before the call.
		notification.contentView = new Notification.Builder(context).setSmallIcon(notification.icon)
				.setContentTitle(title).setContentText(text).createContentView();
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, title);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, text);
		notification.contentIntent = intent;
	}

	public void onDestroy() {
		// Emptying the static maps lets the next service instance accept the same URLs again.
		notificationIds.clear();
		titles.clear();
		fileNames.clear();
		icons.clear();
		super.onDestroy();
	}
	
	public static void clearNotice(Context context)
	{
		
		// Broadcast naming this package under NoticeClearPkg; FLAG_INCLUDE_STOPPED_PACKAGES lets
		// it reach receivers in apps that are in the stopped state.
		Intent newIntent = new Intent("com.fm.notice.ReceiverBroadcastTest");  
		newIntent.putExtra("NoticeTypeFlag", 4); 
		newIntent.putExtra("PluginPkgFlag", "mobi.ralvoto.launcher.plugin.notifications"); 
		newIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		newIntent.putExtra("NoticeClearPkg", context.getPackageName());
		context.sendBroadcast(newIntent);  
		
	}

}
