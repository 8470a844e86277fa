/*
 * Toolbar header view that inflates its own layout into this LinearLayout. The two-argument
 * constructor reads the title, mode, navigation icon and background from XML attributes. initViews
 * then picks the layout from the mode and sets the title text and background, and the constructor
 * finally applies the icon and stores the toolbar. Every child lookup goes through
 * findViewByIdCached, which keeps views in a lazily created map. The one-argument constructor only
 * sets an empty title and inflates nothing, so toolBar stays unset there.
 */
package com.ralvalix.pegasus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivitra.barg.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import io.reactivex.subjects.PublishSubject;

public final class Header extends LinearLayout {
    public static final Companion Companion = new Companion(null);

    private String title;
    private int mode;
    private PublishSubject<Object> bus;
    private Drawable background;
    private HashMap viewCache;
    public Toolbar toolBar;

    public enum Mode {
        TITLE_CENTER_AND_BACK_BUTTON(0),
        TITLE_CENTER_AND_CLOSE_BUTTON(1);

        public static final ModeCompanion Companion = new ModeCompanion(null);

        private int value;

        Mode(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public final void setValue(int value) {
            this.value = value;
        }

        public static final class ModeCompanion {
            private ModeCompanion() {
            }

            public ModeCompanion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Linear scan over the constants: fromValue(1) returns TITLE_CENTER_AND_CLOSE_BUTTON,
             * while an unknown value such as 5 logs a warning and falls back to
             * TITLE_CENTER_AND_BACK_BUTTON.
             */
            public final Mode fromValue(int value) {
                Mode[] modes = Mode.values();
                int count = modes.length;

                for (int index = 0; index < count; ++index) {
                    Mode candidate = modes[index];
                    if (candidate.getValue() == value) {
                        return candidate;
                    }
                }

                Log.w("header", "Value: " + value + " not found for Header.Mode enum!");
                return TITLE_CENTER_AND_BACK_BUTTON;
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Read before the toolbar is assigned, this hands an unset field to
     * Intrinsics.throwUninitializedPropertyAccessException.
     */
    public final Toolbar getToolBar() {
        // toolBar is assigned only at the end of the two-argument constructor.
        Toolbar toolbar = this.toolBar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolBar");
        }

        return toolbar;
    }


    public final void setToolBar(Toolbar toolBar) {
        Intrinsics.checkParameterIsNotNull(toolBar, "<set-?>");
        this.toolBar = toolBar;
    }


    public Header(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.title = "";
    }

    @SuppressLint({"RestrictedApi"})
    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.title = "";

        Drawable navigationIcon;
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(this.getContext(), attrs, R.styleable.Header, 0, 0);

        String titleValue;
        // The reads sit in try so the typed array is recycled even when a read throws.
        try {
            titleValue = array.getString(3);
            // getString yields null when the attribute is absent, and this check then throws
            // IllegalStateException, so the title attribute is required in XML.
            Intrinsics.checkExpressionValueIsNotNull((Object) titleValue, "a.getString(R.styleable.Header_title)");
            this.title = titleValue;
            // A missing mode defaults to 0, which fromValue maps to TITLE_CENTER_AND_BACK_BUTTON.
            this.mode = array.getInteger(0, 0);
            navigationIcon = array.getDrawable(2);
            Drawable backgroundDrawable = array.getDrawable(1);
            // Without a background attribute the header uses the white color resource.
            if (backgroundDrawable == null) {
                backgroundDrawable = ContextCompat.getDrawable(context, R.color.white);
            }

            this.background = backgroundDrawable;
        } finally {
            array.recycle();
        }

        // Must follow the attribute reads, since initViews uses title, mode and background.
        this.initViews();
        // The icon is applied after inflation because the toolbar view exists only once the layout
        // is inflated.
        if (navigationIcon != null) {
            Toolbar navigationToolbar = (Toolbar) this.findViewByIdCached(R.id.toolbar);
            if (navigationToolbar == null) {
                Intrinsics.throwNpe();
            }

            navigationToolbar.setNavigationIcon(navigationIcon);
        }

        Toolbar toolbar = (Toolbar) this.findViewByIdCached(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        this.toolBar = toolbar;
    }

    private void initViews() {
        int layoutResId = this.getLayoutResId(Mode.Companion.fromValue(this.mode));
        // With this as root, the inflated children are attached to the header and the returned
        // view is the header itself, so the background below lands on this view.
        View view = View.inflate(this.getContext(), layoutResId, (ViewGroup)this);
        this.bus = PublishSubject.create();
        TextView titleView = (TextView) this.findViewByIdCached(R.id.toolbar_title);
        if (titleView == null) {
            Intrinsics.throwNpe();
        }

        titleView.setText(this.title);
        if (this.background != null) {
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            view.setBackground(this.background);
        }

    }

    public final void setTitle(CharSequence text) {
        TextView titleView = (TextView) this.findViewByIdCached(R.id.toolbar_title);
        if (titleView == null) {
            Intrinsics.throwNpe();
        }

        // A null argument restores the title read from the XML attributes.
        titleView.setText(text == null ? this.title : text);
    }

    private int getLayoutResId(Mode headerMode) {
        // Both modes share one layout, and the default branch is reached only by a constant not
        // listed here.
        switch (headerMode) {
            case TITLE_CENTER_AND_BACK_BUTTON:
            case TITLE_CENTER_AND_CLOSE_BUTTON:
                return R.layout.tools_bar;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void showTitle() {
        TextView titleView = (TextView) this.findViewByIdCached(R.id.toolbar_title);
        if (titleView == null) {
            Intrinsics.throwNpe();
        }

        titleView.setVisibility(View.VISIBLE);
    }

    // Looks up a child view by id, caching the result
    public View findViewByIdCached(int id) {
        View result;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Both found views and null results are stored, but a stored null looks the same as a
        // miss, so absent ids are searched again on each call; entries are never removed.
        View cached = (View)this.viewCache.get(id);
        if (cached == null) {
            result = this.findViewById(id);
            this.viewCache.put(id, result);
        } else {
            result = cached;
        }

        return result;
    }
}
