/*
 * Callback that ActionClickListener invokes once its click handling ends, on every path.
 */
package mobi.ralvoto.guide.loader;

public interface OnFinishedListener {
	void onFinished();
}
