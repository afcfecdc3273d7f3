/*
 * Holds two links as public final fields, set once by the constructor; nothing here checks them,
 * so either may be null.
 */
package mobi.ralvoto.license.util;

/**
 * Where to get a licence: the store links that buy it and that get a genuine copy of the app.
 */
public final class LicenseInfo {

	public final String purchaseLink;
	public final String genuineLink;

	public LicenseInfo(String purchaseLink, String genuineLink) {
		this.purchaseLink = purchaseLink;
		this.genuineLink = genuineLink;
	}
}
