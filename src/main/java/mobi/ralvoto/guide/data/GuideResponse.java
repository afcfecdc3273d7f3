/*
 * Parses the promotion JSON: an optional remoteName string and a required items array of flat
 * objects, each turned into a map of string keys to string values.
 */
package mobi.ralvoto.guide.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The promotion of the guide card: where the promoted app is had, and its items.
 */
public final class GuideResponse {

	private final String remoteName;
	private final ArrayList items = new ArrayList();

	GuideResponse(String json) throws JSONException {
		JSONObject root = new JSONObject(json);
		// Null, not an empty string, when the key is absent.
		remoteName = root.optString("remoteName", null);
		JSONArray list = root.getJSONArray("items");
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);
			Map map = new HashMap();
			for (Iterator keys = item.keys(); keys.hasNext();) {
				String key = (String) keys.next();
				// getString turns numbers and booleans into their text form, so every value in the
				// map is a String.
				map.put(key, item.getString(key));
			}
			items.add(map);
		}
	}

	public String getRemoteName() {
		return remoteName;
	}

	public ArrayList getItems() {
		return items;
	}
}
