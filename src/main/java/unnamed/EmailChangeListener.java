/*
 * Kotlin one-argument callback run with the field's text on each change; it enables the send
 * button only for text EmailValidator accepts and hides the clear button while the text is empty.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmailChangeListener extends Lambda implements Function1 {
    final Button sendButton;
    final ImageButton clearButton;

    /**
     * Generic Function1 entry point that casts the argument to String and returns Unit.INSTANCE,
     * as a Kotlin lambda must.
     */
    @Override
    public Object invoke(Object text) {
        invoke((String) text);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Button btnSendMail = sendButton;
        btnSendMail.setEnabled(EmailValidator.INSTANCE.isValid(it));
        if(it.length() == 0) {
            ImageButton imvClear = clearButton;
            UiUtils.makeGone(imvClear);
        } else {
            ImageButton imvClear2 = clearButton;
            UiUtils.makeVisible(imvClear2);
        }
    }

    EmailChangeListener(Button sendButton, ImageButton clearButton) {
        super(1);
        this.sendButton = sendButton;
        this.clearButton = clearButton;
    }
}
