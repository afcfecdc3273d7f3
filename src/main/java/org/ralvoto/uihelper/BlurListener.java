/*
 * One callback with no arguments; the result is read from BlurUtils.
 */
package org.ralvoto.uihelper;

/**
 * Told on the main thread once BlurUtils has a blurred picture.
 */
public interface BlurListener {
	void onBlurFinished();
}
