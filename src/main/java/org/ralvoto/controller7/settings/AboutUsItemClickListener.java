package org.ralvoto.controller7.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.belrotor.ioslikeui.SettingInfo;

import mobi.ralvoto.validation.ValidationManager;
import mobi.ralvoto.guide.Guide_Activity;
import mobi.ralvoto.launcher.plugin.controller7.R;

import org.ralvoto.apps.AppsHelper;

final class AboutUsItemClickListener implements
	android.widget.AdapterView.OnItemClickListener {

    final AboutUsActivity activity;
    
    AboutUsItemClickListener(AboutUsActivity aboutus) {
	activity = aboutus;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i,
	    long l) {
	SettingInfo settinginfo = (SettingInfo) adapterview.getItemAtPosition(i);
	String fid = settinginfo.getId();
	if ("update".equalsIgnoreCase(fid)) {

	    AppsHelper appsHelper = new AppsHelper(activity);
	    appsHelper.loadUpdate();
	    appsHelper.showUpdate();

	} else if ("share".equalsIgnoreCase(fid)) {
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.menu_about)
					+ activity.getString(R.string.ecc7_app_name));
			String[] share_contents = activity.getResources()
					.getStringArray(R.array.share_contents);
			// Math.random() is always below 1, so the index stays inside the array; with three
			// templates, a draw of 0.7 gives index 2.
			int ran = (int) (Math.random() * share_contents.length);
			String inviteMessage = activity.getString(R.string.ecc7_app_name);
			// Each template receives the app name for both of its first two format arguments.
			shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(
					share_contents[ran], inviteMessage, inviteMessage));
			activity.startActivity(Intent.createChooser(shareIntent,
					activity.getString(R.string.share_name)));
		} catch (Exception e) {
			e.printStackTrace();
		}

	} else if ("feedback".equalsIgnoreCase(fid)) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");

		// The feedback address is the resource string with this package name appended directly,
		// with no separator added.
		intent.setData(Uri.parse(activity.getResources().getString(
				R.string.user_feedback_url)
				+ activity.getPackageName()));
		try {
			activity.startActivity(intent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	} else if ("validation".equalsIgnoreCase(fid)) {
		// Validation is handed to the app-wide ValidationManager, using the application context.
		ValidationManager vm = ValidationManager.getInstance(activity.getApplicationContext());
		vm.validate();
	} else if ("more_ralvoto_apps".equalsIgnoreCase(fid)) {
	    AppsHelper appsHelper = new AppsHelper(activity);
	    appsHelper.showMoreApps();

	} else if ("version".equalsIgnoreCase(fid)) {

			// show build info after three clicks within 500 ms
			System.arraycopy(activity.clickTimes, 1, activity.clickTimes, 0,activity.clickTimes.length - 1);
			// Drops the oldest time and appends the current one, keeping the three most recent
			// taps in order.
			activity.clickTimes[activity.clickTimes.length - 1] = SystemClock
					.uptimeMillis();
	
			// The toast shows only when the oldest of the three taps is within 500 ms of now. For
			// taps at 1000, 1200 and 1400 ms, 1000 >= 900, so it shows.
			if(activity.clickTimes[0]>=SystemClock.uptimeMillis() - 500){
				Toast.makeText(
						activity,
						String.format("Builder: %s\nTime:%s",
								activity.getString(R.string.build_log_bulder),
								activity.getString(R.string.build_log_time)) , Toast.LENGTH_SHORT)
						.show();	
			}
			
	} else if ("user_guide".equalsIgnoreCase(fid)) {
		
		Intent guideIntent = new Intent(activity,Guide_Activity.class);
		activity.startActivity(guideIntent);
	} else if ("copyright".equalsIgnoreCase(fid)) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
	
		intent.setData(Uri.parse("http://m.appmaker.example"));
		try {
			activity.startActivity(intent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
    }
}
