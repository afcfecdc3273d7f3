/*
 * Starts an APK download for the list entry at a fixed position when its action button is clicked.
 * It reads the entry's APK URL, package name, title and icon URL, plus the adapter's referrer, and
 * passes them to the shared ApkDownloader.
 */
package mobi.ralvoto.guide.list;

import android.view.View;

import mobi.ralvoto.guide.loader.ApkDownloader;

final class InstallClickListener implements View.OnClickListener {

	final GuideAdapter adapter;
	final int position;

	InstallClickListener(GuideAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// Entries are read by index at click time, so a list changed after binding downloads
		// whatever is at that position.
		ApkDownloader.getInstance(adapter.context).startDownload(((AppInfo)adapter.items.get(position)).getApkUrl()
				, ((AppInfo)adapter.items.get(position)).getPackName()
				, ((AppInfo)adapter.items.get(position)).getTitle(), adapter.referrer
				, ((AppInfo)adapter.items.get(position)).getIconUrl());
	}
}
