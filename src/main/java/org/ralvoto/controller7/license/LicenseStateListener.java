/*
 * Callback pair through which LicenseVerifier reports whether the full version is licensed.
 */
package org.ralvoto.controller7.license;

public interface LicenseStateListener {
	public abstract void onValid();
	public abstract void onInvalid();
}
