/*
 * Single shared click handler that closes UiUtils' tracked dialog; used for showConfirmDialog's
 * string-message negative button.
 */
package unnamed;

import android.view.View;

final class DismissNoAltClickListener implements android.view.View.OnClickListener {
	public static final DismissNoAltClickListener INSTANCE = new DismissNoAltClickListener();

	@Override
	public final void onClick(View it) {
		UiUtils.dismissDialog();
	}
}
