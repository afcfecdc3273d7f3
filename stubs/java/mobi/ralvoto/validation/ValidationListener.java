/*
 * Stand-in for the listener interface of the maker's validation library, which can't be had here.
 */
package mobi.ralvoto.validation;

public interface ValidationListener {
	void onValidationFailed();
}
