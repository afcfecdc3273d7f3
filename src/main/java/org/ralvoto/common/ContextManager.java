/*
 * A process-wide singleton holding the application context that init derives from its argument;
 * the field is null until init runs.
 */
package org.ralvoto.common;

import android.content.Context;

/**
 * Holds the application context for the process.
 */
public final class ContextManager {

	private static final ContextManager instance = new ContextManager();

	private Context context;

	public static ContextManager getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
	}
}
