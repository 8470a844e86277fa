/*
 * Reports whether the bottom sheet holding the view stands fully expanded. It reads the
 * BottomSheetBehavior from the CoordinatorLayout parameters of the view's parent each time it is
 * asked.
 */
package unnamed;

import android.app.Activity;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

/**
 * The bottom sheet that holds view in its dialog: whether it stands open all the way.
 */
public final class BottomSheetController {
    private final View view;

    /**
     * The activity is not kept; only the view is used.
     */
    public BottomSheetController(Activity activity, View view) {
        this.view = view;
    }

    public boolean isExpanded() {
        View parent = (View) view.getParent();
        ViewGroup.LayoutParams params = parent != null ? parent.getLayoutParams() : null;
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
            return ((BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior()).getState()
                    == BottomSheetBehavior.STATE_EXPANDED;
        }
        // Also false when the view has no parent, the parent is not in a CoordinatorLayout, or its
        // behavior is not a bottom sheet.
        return false;
    }
}
