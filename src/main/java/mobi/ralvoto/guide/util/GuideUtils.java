/*
 * Fetches whole HTTP bodies into memory, and builds the guide URL from the content server setting
 * by appending a file name.
 */
package mobi.ralvoto.guide.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import mobi.ralvoto.launcher.plugin.controller7.R;

public final class GuideUtils {

	/**
	 * The guide, read from the content server that the app's setting names.
	 */
	public static String fetchGuideJson(Context context) throws IOException {
		// The setting must end in a slash, since guide.json is appended directly.
		return new String(fetch(context.getString(R.string.content_server_url) + "guide.json"), "UTF-8");
	}

	/**
	 * The store channel the app is built for, as the app's setting gives it.
	 */
	public static String getVendor(Context context) {
		return context.getString(R.string.store_vendor);
	}

	/**
	 * The body of a GET to the URL; an answer other than 200 is an IOException.
	 */
	public static byte[] fetch(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// 10000 ms, that is ten seconds, for connecting and again for each read.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException(url + " answered " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			// Copies up to 8192 bytes at a time until read returns -1 at the end of the stream.
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			in.close();
			return out.toByteArray();
		} finally {
			// Runs on success and on any thrown exception, the status check included.
			connection.disconnect();
		}
	}
}
