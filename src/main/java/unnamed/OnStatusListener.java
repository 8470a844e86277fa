/*
 * Callback for an operation that ends in success, an error with an integer code, or cancellation.
 */
package unnamed;

public interface OnStatusListener {

	void onSuccess();

	void onError(final int error);

	void onCancel();
}
