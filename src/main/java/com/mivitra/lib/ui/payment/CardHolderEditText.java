/*
 * A name field built on the library's EditText. Each constructor only forces plain text input and
 * adds no listeners or checks.
 */
package com.mivitra.lib.ui.payment;

import android.content.Context;
import android.util.AttributeSet;

import com.mivitra.lib.ui.EditText;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CardHolderEditText extends EditText {

    public CardHolderEditText(@NotNull Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.init();
    }

    public CardHolderEditText(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.init();
    }

    public CardHolderEditText(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.init();
    }

    private void init() {
        // Input type 1 is InputType.TYPE_CLASS_TEXT with no variation flags. Because it runs after
        // the superclass constructor, it replaces any inputType from XML.
        this.setInputType(1);
    }
}
