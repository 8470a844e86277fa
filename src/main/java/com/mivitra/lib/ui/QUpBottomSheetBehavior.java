/*
 * A bottom sheet behavior with two switches: one turns off touch interception and one turns off
 * nested flings. It also holds back the release of a short press, so the sheet acts on an up or
 * cancel event only when the press has lasted more than 300 ms. Each switch is a flag read on
 * every callback. Interception is turned on by both constructors, and flings are on from the field
 * initializer. onTouchEvent keeps the time of the last down in a field, so the next up or cancel
 * can measure how long the press lasted.
 */
package com.mivitra.lib.ui;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.AppLogger;
import kotlin.jvm.internal.Intrinsics;

public final class QUpBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * When false, onInterceptTouchEvent returns false without asking the superclass. Both
     * constructors set it to true.
     */
    private boolean interceptEnabled;

    /**
     * Wall-clock time in milliseconds of the latest ACTION_DOWN. It is reset to 0 after each up or
     * cancel.
     */
    private long lastTouchTime;

    /**
     * When false, both nested-fling callbacks report the fling as not handled and never reach the
     * superclass.
     */
    private boolean flingEnabled = true;

    public final void setInterceptEnabled(boolean enabled) {

        this.interceptEnabled = enabled;
    }

    public final void setFlingEnabled(boolean enabled) {
        this.flingEnabled = enabled;
    }

    public QUpBottomSheetBehavior() {

        super();
        this.interceptEnabled = true;
    }

    public QUpBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        this.interceptEnabled = true;
    }

    // Up and cancel events reach the sheet only after a press longer than 300 ms.
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(event, "event");
        boolean next = false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.lastTouchTime = System.currentTimeMillis();
                next = true;
                break;

            case MotionEvent.ACTION_UP:
                // Example: a down at 1000 ms and an up at 1200 ms give 200, which is not over 300,
                // so next is false. An up at 1400 ms gives 400 and passes. With no recorded down,
                // the field is 0 and the difference is the full clock value, so the event passes.
                next = (System.currentTimeMillis() - this.lastTouchTime > 300);
                this.lastTouchTime = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                next = (System.currentTimeMillis() - this.lastTouchTime > 300);
                this.lastTouchTime = 0;
                break;
            default:
                next = true;
                break;

        }

        // Every masked action code is logged, including the ones held back below.
        AppLogger.INSTANCE.info("QUpBottomSheetBehavior", String.valueOf(event.getActionMasked()) );

        // The && short-circuits. When next is false the superclass is not called at all, so its
        // drag handling never sees this event.
        return next && super.onTouchEvent(parent, child, event);
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(event, "event");
        // With interception off, the superclass never inspects the event, and the touch stays with
        // the sheet's children.
        return this.interceptEnabled && super.onInterceptTouchEvent(parent, child, event);
    }

    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(target, "target");
        // Refusing the pre-fling lets the scrolling child consume the fling velocity instead of
        // the sheet.
        return this.flingEnabled && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
        Intrinsics.checkParameterIsNotNull(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkParameterIsNotNull(child, "child");
        Intrinsics.checkParameterIsNotNull(target, "target");
        return this.flingEnabled && super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
