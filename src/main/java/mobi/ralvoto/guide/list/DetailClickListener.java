/*
 * Opens the detail screen for one list row, passing the entry's image URL and the adapter's screen
 * mode. Clicks on rows with a null or empty image URL do nothing.
 */
package mobi.ralvoto.guide.list;

import android.content.Intent;
import android.view.View;

import mobi.ralvoto.guide.Detail_Activity;
import mobi.ralvoto.guide.util.GuideConstants;

final class DetailClickListener implements View.OnClickListener {

	final GuideAdapter adapter;
	final int position;

	DetailClickListener(GuideAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The entry is looked up by position when the click happens, so the row used is whatever
		// sits at that index in adapter.items at that moment.
		String urlDetail = ((AppInfo)adapter.items.get(position)).getImageUrl();
		if (urlDetail != null && !"".equals(urlDetail)) {
			Intent intent = new Intent(adapter.context, Detail_Activity.class);
			intent.putExtra("screen_mode", adapter.screenMode);
			intent.putExtra(GuideConstants.EXTRA_DETAIL_URL, ((AppInfo) adapter.items.get(position)).getImageUrl());
			adapter.context.startActivity(intent);
		}
	}
}
