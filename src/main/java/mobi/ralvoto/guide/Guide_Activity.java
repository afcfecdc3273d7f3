/*
 * Asks the shared downloader to load the guide and report through a weakly held handler, then
 * builds the list from the result. showGuide flattens the current app, dependencies and options
 * into one list, each non-empty group under a header row, and showFailure shows an error text
 * instead.
 */
package mobi.ralvoto.guide;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.belrotor.ioslikeui.util.WeakRefHandler;

import mobi.ralvoto.guide.list.AppInfo;
import mobi.ralvoto.guide.list.GuideAdapter;
import mobi.ralvoto.guide.list.GuideResult;
import mobi.ralvoto.guide.loader.ApkDownloader;
import mobi.ralvoto.guide.util.GuideConstants;
import mobi.ralvoto.launcher.plugin.controller7.R;

/**
 * The user guide: the current app, its dependencies and its options, each with install, update
 * or installed.
 */
public class Guide_Activity extends Activity {

	ListView listView;
	TextView statusView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_uesr_guide_main);
		listView = (ListView) findViewById(R.id.list_view);
		statusView = (TextView) findViewById(R.id.guide_load_progress_textview);
		// The handler holds this activity weakly, so a late answer neither keeps it alive nor
		// reaches it once it is gone.
		ApkDownloader.getInstance(getApplicationContext()).loadGuide(new GuideMessageHandler(this),
				getSharedPreferences("guide", MODE_PRIVATE));
	}

	/**
	 * The rows under their headers; the guide's lists are never null.
	 */
	final void showGuide(GuideResult guide) {
		ArrayList items = new ArrayList();
		// A missing current app becomes an empty list, so addRows skips its header.
		addRows(items, R.string.eag_curr_app, guide.getCurrentApp() == null ? new ArrayList() : single(guide.getCurrentApp()));
		addRows(items, R.string.eag_depend_app, guide.getDependencies());
		addRows(items, R.string.eag_options_app, guide.getOptions());
		// Example: a current app, no dependencies and two options give five items: header, app,
		// header, option, option.
		listView.setAdapter(new GuideAdapter(this, items, getPackageName(), getResources().getConfiguration().orientation));
		statusView.setVisibility(View.GONE);
	}

	private static ArrayList single(AppInfo app) {
		ArrayList list = new ArrayList();
		list.add(app);
		return list;
	}

	private void addRows(ArrayList items, int headerId, ArrayList apps) {
		if (apps.isEmpty()) {
			return;
		}
		AppInfo header = new AppInfo();
		header.setTitle(getString(headerId));
		// STATE_TITLE makes the adapter treat this item as a header row.
		header.setState(GuideConstants.STATE_TITLE);
		items.add(header);
		items.addAll(apps);
	}

	final void showFailure() {
		statusView.setText(R.string.eag_database_access_failed);
		statusView.setVisibility(View.VISIBLE);
	}

	static final class GuideMessageHandler extends WeakRefHandler {

		GuideMessageHandler(Guide_Activity activity) {
			super(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			Guide_Activity activity = (Guide_Activity) getOwner();
			// A finishing activity is left alone, so no list is built for a closing screen.
			if (activity == null || activity.isFinishing()) {
				return;
			}
			switch (msg.what) {
			// Messages 0 and 3 both carry a GuideResult in obj, 1 shows the failure text, and any
			// other value is ignored.
			case 0:
			case 3:
				activity.showGuide((GuideResult) msg.obj);
				break;
			case 1:
				activity.showFailure();
				break;
			default:
				break;
			}
		}
	}
}
