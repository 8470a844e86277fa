package com.mivitra.lib.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's text field, an AppCompatEditText that its subclasses and layouts configure.
 */
public class EditText extends AppCompatEditText {
    public EditText(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so removing it breaks creating the
     * view from XML.
     */
    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
