/*
 * Cancels the dialog it was built with whenever the view it is attached to is clicked.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
   final AlertDialog dialog;

   @Override
   public final void onClick(View v) {
      this.dialog.cancel();
   }

   DialogCancelListener(AlertDialog dialog) {
      this.dialog = dialog;
   }
}
