/*
 * Reads every string array in an id range once, on first use, and keeps them; each call of
 * getSettingInfoList then parses one array's items into rows, with their callbacks made by
 * reflection.
 */
package cn.belrotor.ioslikeui;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the settings string arrays whose ids run from the first to the last given id, and makes
 * their rows.
 */
public final class SettingsController {

	private static SettingsController instance;

	private final SparseArray<String[]> arrays = new SparseArray<String[]>();

	private SettingsController(Resources res, int firstArrayId, int lastArrayId) {
		for (int id = firstArrayId; id <= lastArrayId; id++) {
			arrays.put(id, res.getStringArray(id));
		}
	}

	/**
	 * The ids matter only on the first call; later calls return the instance built then.
	 */
	public static synchronized SettingsController getInstance(Context context, int firstArrayId, int lastArrayId) {
		if (instance == null) {
			instance = new SettingsController(context.getResources(), firstArrayId, lastArrayId);
		}
		return instance;
	}

	/**
	 * A new list of new rows each call, so a caller may drop rows from it.
	 */
	public List getSettingInfoList(int arrayId) {
		List list = new ArrayList();
		// An id outside the loaded range gives null here and the loop throws.
		for (String row : arrays.get(arrayId)) {
			// The -1 limit keeps a trailing empty field: "a|switch|A|" gives four parts, the last
			// one empty, so the row gets no callback.
			String[] parts = row.split("\\|", -1);
			CommonSettingInfo.SettingCallback callback = null;
			if (parts.length > 3 && parts[3].length() > 0) {
				try {
					// The named class needs an accessible no-argument constructor and must
					// implement SettingCallback.
					callback = (CommonSettingInfo.SettingCallback) Class.forName(parts[3]).newInstance();
				} catch (Exception e) {
					throw new IllegalStateException("No setting callback " + parts[3], e);
				}
			}
			list.add(new CommonSettingInfo(parts[0], parts[1], parts[2], callback));
		}
		return list;
	}
}
