/*
 * Stateless click handler, shared as one instance, that closes the dialog UiUtils tracks.
 */
package unnamed;

import android.view.View;

final class DismissClickListener implements android.view.View.OnClickListener {
	public static final DismissClickListener INSTANCE = new DismissClickListener();

	@Override
	public final void onClick(View it) {
		UiUtils.dismissDialog();
	}
}
