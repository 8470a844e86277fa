/*
 * A numeric security-code field whose maximum length follows the card type it is given, with four
 * digits as the limit before any type is set. setCardType swaps the length filter and clears the
 * text. Once a type is known and the text reaches that type's code length, onTextChanged asks the
 * listener to move focus. onFocusChanged shows the type's security-code icon at the end while the
 * field is focused or alwaysDisplayHint is set, and removes it otherwise or when no type is known.
 * A listener must be assigned through either setter before a full code is typed, since a missing
 * one throws.
 */
package com.mivitra.lib.ui.payment;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CardInputListener;
import unnamed.CardType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CvvEditText extends AppCompatEditText implements TextWatcher {
    /**
     * Maximum length while cardType is null. It is set to 4 in the static block.
     */
    private static final int defaultLength;

    public static final CvvEditText.Companion Companion;

    @NotNull
    public CardInputListener listener;

    private CardType cardType;

    private boolean alwaysDisplayHint;

    @NotNull
    public final CardInputListener getListener$qup_android_lib_release() {
        CardInputListener currentListener = this.listener;
        if (currentListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
        }

        return currentListener;
    }

    public final void setListener$qup_android_lib_release(@NotNull CardInputListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.listener = listener;
    }

    private final int getSecurityCodeLength() {
        // Falls back to defaultLength whenever cardType is null, otherwise uses the type's own
        // code length.
        return this.cardType == null ? defaultLength : (this.cardType == null ? defaultLength : this.cardType.getSecurityCodeLength());
    }

    public CvvEditText(@NotNull Context context) {
        super(context);

        Intrinsics.checkParameterIsNotNull(context, "context");
        this.init();
    }

    public CvvEditText(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.init();
    }

    public CvvEditText(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.init();
    }

    public final void setFullTextListener(@NotNull CardInputListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }


    private void init() {
        this.addTextChangedListener((TextWatcher)this);
        this.setInputType(2);
        // This starting filter is replaced by setCardType.
        this.setFilters(new InputFilter[]{(InputFilter)(new InputFilter.LengthFilter(defaultLength))});
    }

    public final void setCardType(@NotNull CardType cardType) {
        Intrinsics.checkParameterIsNotNull(cardType, "cardType");
        this.cardType = cardType;
        // Replaces all filters, so any limit from XML is dropped.
        this.setFilters(new InputFilter[]{(InputFilter)(new InputFilter.LengthFilter(cardType.getSecurityCodeLength()))});
        // Clearing discards a code typed for the previous type. The resulting empty text does not
        // trigger a focus move, thanks to the isEmpty check.
        this.getText().clear();
        this.invalidate();
    }

    public final void setAlwaysDisplayHint(boolean alwaysDisplayHint) {
        // Only stored and redrawn. The icon itself changes at the next focus change.
        this.alwaysDisplayHint = alwaysDisplayHint;
        this.invalidate();
    }

    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        int resource;
        // && binds tighter than ||, so this reads (unfocused and no always-hint) or no type.
        // Example: focused with no type gives 0. Unfocused with always-hint and a type shows the
        // icon.
        if (!focused && !this.alwaysDisplayHint || this.cardType == null) {
            resource = 0;
        } else {
            if (this.cardType == null) {
                Intrinsics.throwNpe();
            }

            resource = this.cardType.getSecurityCodeResource();
        }
        int icon = resource;
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        // Example: for a type whose code length is 3, the third digit triggers the focus move. The
        // length filter stops further digits.
        if (this.cardType != null && !TextUtils.isEmpty(text) && text.length() == this.getSecurityCodeLength()) {
            CardInputListener inputListener = this.listener;
            if (inputListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
            }

            inputListener.moveFocus(2);
        }

        // The focus request is made before the superclass processes the change.
        super.onTextChanged(text, start, before, count);
    }

    public void afterTextChanged(Editable s) {
        Intrinsics.checkParameterIsNotNull(s, "s");
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkParameterIsNotNull(s, "s");
    }

    static {
        // Runs once when the class loads, before any instance reads defaultLength.
        defaultLength = 4;
        CvvEditText.Companion companion = new CvvEditText.Companion((DefaultConstructorMarker)null);
        Companion = companion;
    }

    /**
     * Holder with no fields or methods beyond its constructors. The static block creates the
     * single shared instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
