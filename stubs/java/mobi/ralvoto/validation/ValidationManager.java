/*
 * Stand-in for the maker's validation library, which can't be had here. Validation always fails:
 * after validate() returns, each listener gets onValidationFailed on the main thread. Nothing
 * passes it.
 */
package mobi.ralvoto.validation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class ValidationManager {

	private static ValidationManager instance;

	private final List<ValidationListener> listeners = new ArrayList<ValidationListener>();

	public static synchronized ValidationManager getInstance(Context context) {
		if (instance == null) {
			instance = new ValidationManager();
		}
		return instance;
	}

	public synchronized void addListener(ValidationListener listener) {
		listeners.add(listener);
	}

	public void validate() {
		final List<ValidationListener> told;
		synchronized (this) {
			told = new ArrayList<ValidationListener>(listeners);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (ValidationListener listener : told) {
					listener.onValidationFailed();
				}
			}
		});
	}
}
