/*
 * Fetches the guide JSON off the main thread and parses it into a GuideResult with status,
 * full-guide URL, version, locale, style, the current app, its dependencies and its options. When
 * the server's guide version goes up, it clears the image cache and stores the new version in the
 * given preferences. On the main thread, onPostExecute posts message 0 with the result, or message
 * 1, and starts DelayedNotifier to load the real icons.
 */
package mobi.ralvoto.guide.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mobi.ralvoto.guide.list.AppInfo;
import mobi.ralvoto.guide.list.GuideResult;
import mobi.ralvoto.guide.util.GuideConstants;
import mobi.ralvoto.guide.util.GuideUtils;
import mobi.ralvoto.guide.util.ImageLoader;

public final class GuideFetchTask extends AsyncTask {

	private Context context;
	Handler handler;
	ImageLoader imageLoader;
	private SharedPreferences prefs;

	public GuideFetchTask(Context context, Handler handler, SharedPreferences prefs) {
		this.context = context;
		this.handler = handler;
		this.prefs = prefs;
		imageLoader = ImageLoader.getInstance(context);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected final Object doInBackground(Object[] params) {
		return fetchGuide();
	}

	private GuideResult fetchGuide() {
		// The same result object is returned on every path, so a failed fetch still gives
		// onPostExecute a GuideResult.
		GuideResult resultRet = new GuideResult();
		String jsonApp = null;
		try {
			jsonApp = GuideUtils.fetchGuideJson(context);
			if (jsonApp == null) {
				// A null body or a failed fetch returns the result with its status never set.
				return resultRet;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return resultRet;
		}

		try {
			JSONObject jParser = new JSONObject(jsonApp);
			JSONObject jGuide;

			String state = (String) jParser.get("status");
			resultRet.setStatus(state);

			String fullConfigUrl = (String) jParser.get("url_full_guide");

			resultRet.setFullGuideUrl(fullConfigUrl);

			// A STATUS_NONE reply stops parsing after status and URL, with no guide data.
			if (GuideConstants.STATUS_NONE.equals(state)) {
				return resultRet;
			}

			jGuide = (JSONObject) jParser.get("guide");

			resultRet.setVersion(jGuide.getString("version"));
			resultRet.setLocale(jGuide.getString("locale"));
			resultRet.setStyle(jGuide.getString("style"));

			// The stored version starts at 0, so the first guide with a version above 0 clears the
			// cache. Example: stored 3 and server "4" clears it; stored 3 and server "3" does not.
			int localVersion = prefs.getInt("version_key",0);
			if (Integer.valueOf(jGuide.getString("version"))>localVersion) {
				ImageLoader.clearCache();
			}
			// The server version is saved even when it is lower than the stored one. commit writes
			// synchronously, which is acceptable on this background thread.
			prefs.edit().putInt("version_key", Integer.valueOf(jGuide.getString("version"))).commit();

			JSONObject appInfoObj;
			if (null != (jGuide.getString("curr_app"))) {
				appInfoObj = new JSONObject(jGuide.getString("curr_app"));
				resultRet.setCurrentApp(parseAppInfo(appInfoObj, "curr_app"));
				JSONArray jsonDependsList = new JSONArray(jGuide.getString("dependencies"));
				ArrayList appList = new ArrayList();
				for (int d = 0; d < jsonDependsList.length(); d++) {
					// Each array element must be a JSONObject; any other type throws
					// ClassCastException, which the catch below does not handle.
					appInfoObj = (JSONObject) jsonDependsList.get(d);
					AppInfo tempBean = parseAppInfo(appInfoObj, "depends");
					appList.add(tempBean);
				}
				resultRet.setDependencies(appList);

				JSONArray jsonOptionList = new JSONArray(jGuide.getString("options"));
				ArrayList optionsList = new ArrayList();
				for (int d = 0; d < jsonOptionList.length(); d++) {
					appInfoObj = (JSONObject) jsonOptionList.get(d);
					AppInfo tempBean = parseAppInfo(appInfoObj, "options");
					optionsList.add(tempBean);
				}
				resultRet.setOptions(optionsList);
			}

		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
			resultRet.setStatus(null);
		}

		return resultRet;
	}

	private AppInfo parseAppInfo(JSONObject appInfoObj, String type)
			throws JSONException {
		// Every listed key is required, because getString throws JSONException when a key is
		// missing. The icon starts as the loader's default until DelayedNotifier replaces it.
		AppInfo tempBean = new AppInfo();
		tempBean.setPackName(appInfoObj.getString("packName"));
		tempBean.setTitle(appInfoObj.getString("strTitle"));
		tempBean.setDesc(appInfoObj.getString("strDesc"));
		tempBean.setIconUrl(appInfoObj.getString("urlIcon"));
		tempBean.setImageUrl(appInfoObj.getString("urlImage"));
		tempBean.setPercent(appInfoObj.getString("weight"));
		tempBean.setInstallPercent(appInfoObj.getString("instPercent"));

		tempBean.setIcon(imageLoader.getDefaultIcon());
		tempBean.setType(type);

		tempBean.setApkUrl(appInfoObj.getString("urlAPK"));
		tempBean.setLatestVersion(appInfoObj.getString("strLatestVerName"));
		return tempBean;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected final void onPostExecute(Object result) {

		Message msg;
		GuideResult guide = (GuideResult) result;

		msg = new Message();
		// Only STATUS_OK counts as success; a STATUS_NONE reply, a null status from a parse
		// failure, or a status that was never set all post message 1 and skip icon loading.
		if (GuideConstants.STATUS_OK.equals(guide.getStatus())) {
			msg.what = 0;
			msg.obj = guide;
			// The caller gets message 0 with default icons at once; DelayedNotifier later posts
			// message 3 with the same objects, now holding the loaded icons.
			new Thread(new DelayedNotifier(this, guide)).start();
		} else {
			msg.what = 1;
		}
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

}
