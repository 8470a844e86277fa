/*
 * A card-field subclass of AppCompatEditText that adds nothing beyond null checks on its
 * constructor arguments. Input type, filters and listeners all come from XML attributes or the
 * calling code.
 */
package com.mivitra.lib.ui.payment;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PortalCodeEditText extends AppCompatEditText {
    public PortalCodeEditText(@NotNull Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public PortalCodeEditText(@NotNull Context context, @NotNull AttributeSet attrs) {
        // The AttributeSet is checked only after the superclass has already received it, so a null
        // fails here rather than earlier.
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    }

    public PortalCodeEditText(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    }
}
