/*
 * Sends view intents for links, and downloads a URL to a file on a new worker thread that reports
 * to a Handler. download sends MSG_SIZE once, then MSG_PROGRESS each time the whole percent
 * changes, then MSG_DONE with the path, or MSG_FAILED on any exception. Every message's Bundle
 * also carries the URL, so one handler can tell several downloads apart.
 */
package mobi.ralvoto.market;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens store and web links, and downloads files for the apk download service.
 */
public final class MarketLauncher {

	/**
	 * These are the what codes of the messages sent to the handler given to download.
	 */
	public static final int MSG_PROGRESS = 1;
	public static final int MSG_SIZE = 2;
	public static final int MSG_DONE = 3;
	public static final int MSG_FAILED = 7;

	private final Context context;

	public MarketLauncher(Context context) {
		this.context = context;
	}

	/**
	 * Starts the store, or the browser, on the link.
	 */
	public void open(String uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		// NEW_TASK lets the launcher be built on a context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public void handleUrl(String url) {
		open(url);
	}

	/**
	 * Fetches the URL into the file off the main thread, telling the handler its size, each new
	 * percent, and the end: done with the file's name, or failed.
	 */
	public void download(final String url, final String path, final Handler handler) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					// Any status but 200 is thrown here, so it ends in MSG_FAILED through the
					// catch below.
					if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
						throw new IOException(url + " answered " + connection.getResponseCode());
					}
					// getContentLength gives -1 when the server sends no length; then MSG_SIZE
					// carries -1 and no progress messages are sent.
					int total = connection.getContentLength();
					Bundle size = new Bundle();
					size.putInt("MSG_DOWNLOAD_DATA_KEY_DATA", total);
					send(handler, MSG_SIZE, url, size);

					File file = new File(path);
					// getParentFile is null for a path with no folder; the resulting exception
					// also ends in MSG_FAILED.
					file.getParentFile().mkdirs();
					InputStream in = connection.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buffer = new byte[8192];
					int done = 0;
					int percent = -1;
					int count;
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
						done += count;
						// The product is taken as long so done * 100 can't overflow int past about
						// 21 MB. A message goes only when the whole percent changes: with total
						// 1000, one goes after 5 bytes (percent 0), none after 9 (still 0), one
						// after 10 (percent 1).
						if (total > 0 && done * 100L / total != percent) {
							percent = (int) (done * 100L / total);
							Bundle progress = new Bundle();
							// The progress message carries the bytes done, not the percent, so a
							// fraction needs the size from MSG_SIZE.
							progress.putInt("MSG_DOWNLOAD_DATA_KEY_PROCESS", done);
							send(handler, MSG_PROGRESS, url, progress);
						}
					}
					out.close();
					in.close();
					connection.disconnect();
					Bundle result = new Bundle();
					result.putString("MSG_DOWNLOAD_DATA_FILENAME", path);
					send(handler, MSG_DONE, url, result);
				} catch (Exception e) {
					e.printStackTrace();
					// The failure message carries only the URL.
					send(handler, MSG_FAILED, url, new Bundle());
				}
			}
		}).start();
	}

	private static void send(Handler handler, int what, String url, Bundle data) {
		// The URL is added to the bundle it is given, so each call needs its own Bundle.
		data.putString("MSG_DOWNLOAD_DATA_URL", url);
		// sendMessage may be called from the worker thread; the message is handled on the
		// handler's looper thread.
		Message msg = handler.obtainMessage(what);
		msg.setData(data);
		handler.sendMessage(msg);
	}
}
