package com.mivitra.lib.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A spinner that turns while something loads (the pickup address, progressETA).
 */
public class ProgressBar extends android.widget.ProgressBar {

    public ProgressBar(Context context) {
        super(context);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the indeterminate flag changes here; visibility stays as the caller set it.
     */
    public void startLoading() {
        setIndeterminate(true);
    }

    public void stopLoading() {
        setIndeterminate(false);
    }
}
