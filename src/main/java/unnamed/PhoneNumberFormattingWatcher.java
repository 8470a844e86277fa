/*
 * Reformats a phone-number field as the user types, using libphonenumber's AsYouTypeFormatter.
 * afterTextChanged puts countryCode in front of the text and replays each character through
 * formatNumber. It then writes the formatted result back into the field with the prefix removed.
 * beforeTextChanged and onTextChanged call reset when the edit range passes hasDigit; formatting
 * then stays off until the field is empty. The updating flag marks the watcher's own writes so the
 * callbacks they raise do nothing, and onTextChanged invokes listener when neither flag is set.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class PhoneNumberFormattingWatcher implements TextWatcher {
    /**
     * Prefix added before formatting and stripped from the result. setCountryCode can replace it,
     * but the formatter keeps the region it was built with.
     */
    private String countryCode;
    private final AsYouTypeFormatter formatter;
    /**
     * True while afterTextChanged rewrites the Editable, so the callbacks raised by that rewrite
     * skip all work.
     */
    private boolean updating;
    private final Function0<Unit> listener;
    /**
     * Set by reset. afterTextChanged keeps it true until the text length reaches zero, which
     * suspends formatting and listener calls in between.
     */
    private boolean resetPending;

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public synchronized void afterTextChanged( Editable s) {
        Intrinsics.checkParameterIsNotNull(s, "s");

        int selection;

        int spaceNo;

        try{
            if (this.resetPending) {
                this.resetPending = s.length() > 0;
            } else if (!this.updating) {
                if (countryCode == null) {
                    Intrinsics.throwNpe();
                }
                String formatted = this.formatNumber((new StringBuilder()).append(this.countryCode).append(s).toString(), Selection.getSelectionEnd(s));
                // When the country code is longer than four characters, every space is removed
                // from the formatted text.
                if (countryCode.length() > 4) {
                    if (formatted == null) {
                        Intrinsics.throwNpe();
                    }
                    formatted = StringsKt.replace(formatted, " ", "", false);
                }

                // formatNumber returns null when the combined text has no non-separator character,
                // so nothing is written.
                if (formatted == null) {
                    return;
                }

                String result = formatted;
                // The position the formatter recorded for the character flagged in formatNumber,
                // as an index into the formatted string.
                selection = this.formatter.getRememberedPosition();
                this.updating = true;
                spaceNo = s.length();

                CharSequence replacement
                        = (CharSequence) StringsKt.replace(result, countryCode, "", false);
                int resultLength = result.length();

                // Replaces the whole current text with the formatted string minus countryCode,
                // copying the formatted length less the prefix length. Example: a formatted length
                // of 12 and a 2-character code copy 10 characters.
                s.replace(0, spaceNo, replacement, 0, resultLength - countryCode.length());
                // The cursor is moved only when the field now equals the full formatted string.
                if (Intrinsics.areEqual(result, s.toString())) {
                    Selection.setSelection((Spannable) s, selection);
                }

                this.updating = false;
            }
        }catch (Exception e){
            // Clearing the flag here stops a failed pass from silencing the callbacks for every
            // later edit.
            this.updating = false;
            ThrowableExtension.printStackTrace(e);
        }



    }



    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        if (!this.updating && !this.resetPending) {
            if (count > 0 && this.hasDigit(s, start, count)) {
                this.reset();
            }

            this.listener.invoke();
        }
    }

    public void beforeTextChanged( CharSequence s, int start, int count, int after) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        if (!this.updating && !this.resetPending) {
            if (count > 0 && this.hasDigit(s, start, count)) {
                this.reset();
            }
        }
    }

    /**
     * Feeds characters to the formatter one step late so the one at or before selection can be
     * flagged. Example: for "12-3" with cursorPosition 3, selection is 2 ('-'). The flag is raised
     * after '2' has become the pending character, so '2' goes through
     * inputDigitAndRememberPosition while '1' and '3' go through inputDigit. The formatter is
     * cleared first because it keeps state between calls.
     */
    private final String formatNumber(CharSequence number, int cursorPosition) {
        int selection = cursorPosition - 1;
        AsYouTypeFormatter afterSelection = this.formatter;
        String result = (String) null;
        afterSelection.clear();
        char lastNonSeparator = 0;
        boolean hasCursor = false;
        int length = number.length();

        for (int i = 0; i < length; ++i) {
            char ch = number.charAt(i);
            if (PhoneNumberUtils.isNonSeparator(ch)) {
                if (lastNonSeparator != 0) {
                    result = this.inputDigit(lastNonSeparator, hasCursor);
                    hasCursor = false;
                }

                lastNonSeparator = ch;
            }

            if (i == selection) {
                hasCursor = true;
            }
        }

        if (lastNonSeparator != 0) {
            result = this.inputDigit(lastNonSeparator, hasCursor);
        }

        return result;
    }

    /**
     * Both formatter calls return the whole formatted text so far. The remembering variant also
     * records the position that getRememberedPosition reads later.
     */
    private final String inputDigit(char lastNonSeparator, boolean hasCursor) {
        String formatted;
        if (hasCursor) {
            formatted = this.formatter.inputDigitAndRememberPosition(lastNonSeparator);
            Intrinsics.checkExpressionValueIsNotNull(formatted, "mFormatter.inputDigitAnd…osition(lastNonSeparator)");
            return formatted;
        } else {
            formatted = this.formatter.inputDigit(lastNonSeparator);
            Intrinsics.checkExpressionValueIsNotNull(formatted, "mFormatter.inputDigit(lastNonSeparator)");
            return formatted;
        }
    }

    /**
     * Clearing the formatter drops the digits it has collected. resetPending then stops
     * afterTextChanged from formatting until the field is empty.
     */
    private final void reset() {
        this.resetPending = true;
        this.formatter.clear();
    }

    private final boolean hasDigit(CharSequence s, int start, int count) {
        int i = start;

        for (int lim = start + count; i < lim; ++i) {
            char ch = s.charAt(i);
            if (!PhoneNumberUtils.isNonSeparator(ch)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A null country code is rejected with IllegalArgumentException. The formatter is created once
     * here for that region and reused for every edit.
     */
    public PhoneNumberFormattingWatcher(String countryCode,  Function0<Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");

        this.listener = listener;
        if(countryCode == null){
            throw  new IllegalArgumentException();
        }

        AsYouTypeFormatter asYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(countryCode);
        Intrinsics.checkExpressionValueIsNotNull(asYouTypeFormatter, "PhoneNumberUtil.getInsta…ypeFormatter(countryCode)");
        this.formatter = asYouTypeFormatter;
    }

    // Default-argument constructor: bit 0 of the mask substitutes the device's country.
    public PhoneNumberFormattingWatcher(String countryCode,  Function0 listener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? defaultCountryCode() : countryCode, listener);
    }

    private static String defaultCountryCode() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        return locale.getCountry();
    }
}
