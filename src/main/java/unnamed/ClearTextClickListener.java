/*
 * Click handler that empties the EditText it was built with, so a clear button can wipe the email
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

final class ClearTextClickListener implements View.OnClickListener {
    final EditText editText;

    @Override
    public final void onClick(View it) {
        EditText edtEmail = editText;
        edtEmail.setText(null);
    }

    ClearTextClickListener(EditText editText) {
        this.editText = editText;
    }
}
