/*
 * Runs the license check and fans its result out to registered listeners. getInstance always
 * returns one shared instance but overwrites the static context on each call. That context is used
 * by the callback, the click listeners and isFullVersion. setGenuine stores the flag that silences
 * the callback's dialogs and then starts a fresh check.
 */
package org.ralvoto.controller7.license;

import android.content.Context;

import java.util.ArrayList;

import mobi.ralvoto.license.LicenseChecker;
import mobi.ralvoto.license.callback.VerifyCallback;
import mobi.ralvoto.license.util.LicenseUtils;

public final class LicenseVerifier {
	private final String tag = "AppHubVerifyUtil";
	private static LicenseVerifier instance = null;
	private LicenseChecker verifier = null;
	static Context context = null;
	boolean genuine = false;
	private final boolean released = false;
	
	private final VerifyCallback callback = new LicenseCallback(this);
	private final ArrayList  listeners = new ArrayList();

	public LicenseVerifier() {}
	
	public static LicenseVerifier getInstance(Context context) {
		if (instance == null) {
			instance = new LicenseVerifier();
		}
		// The last caller's context is used for every later check and dialog.
		LicenseVerifier.context = context;
		return instance;
	}

	public final void setGenuine(boolean pass) {
		genuine = pass;
		startVerification();
	}

	public static void openMarketPage(Context context, String packageName) {
		LicenseUtils.openMarket(context, packageName);
	}

	final void startVerification() {
		// A new LicenseChecker is built on every call, so each retry starts from scratch; the
		// callback is set after init and before start.
		verifier = new LicenseChecker(context);
		verifier.setPackageName(context.getPackageName());
		verifier.setProductId("V1FullVersion");
		verifier.init();
		verifier.setCallback(callback);
		verifier.start();
	}

	public final void addListener(LicenseStateListener milestoneListener) {
		synchronized (listeners) {
			listeners.add(milestoneListener);
		}
	}

	/**
	 * Copies the listeners under the lock, so callbacks run without holding it; returns null when
	 * none are registered.
	 */
	private Object[] snapshotListeners() {
		Object[] objects = null;
		synchronized (listeners) {
			if (listeners.size() > 0) {
				objects = listeners.toArray();
			}
		}
		return objects;
	}

	final void notifyInvalid() {
		// The licensed flag is written before any listener runs.
		LicenseUtils.setLicensed(context, false);
		final Object[] objects = snapshotListeners();
		if (objects != null) {
			for (int i = 0; i < objects.length; ++i) {
				((LicenseStateListener) objects[i]).onInvalid();
			}
		}
	}

	final void notifyValid() {
		LicenseUtils.setLicensed(context, true);
		final Object[] objects = snapshotListeners();
		if (objects != null) {
			for (int i = 0; i < objects.length; ++i) {
				((LicenseStateListener) objects[i]).onValid();
			}
		}
	}

	/**
	 * Uses the context last passed to getInstance.
	 */
	public static boolean isFullVersion() {
		return AppSettings.isFullVersionTagged(context);
	}
}
