/*
 * Single shared click handler that closes UiUtils' tracked dialog; used for showConfirmDialog's
 * resource-message negative button.
 */
package unnamed;

import android.view.View;

final class DismissNoClickListener implements android.view.View.OnClickListener {
	public static final DismissNoClickListener INSTANCE = new DismissNoClickListener();

	@Override
	public final void onClick(View it) {
		UiUtils.dismissDialog();
	}
}
