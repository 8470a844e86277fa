/*
 * Hosts one child fragment inside a bottom-sheet dialog and tunes the sheet for that fragment's
 * type. Callers must set fragment and dismissListener before the dialog runs: onCreateView fails
 * if the content frame is empty and no fragment was set, and onDismiss fails without a listener.
 * onCreateView places the fragment and builds the BottomSheetController that isSheetReady
 * consults; onResume adjusts peek height, expansion or cancelability; onDismiss notifies the
 * listener and hides the keyboard.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.mivitra.barg.R;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ContentBottomSheetDialog extends BottomSheetDialogFragment {
    private boolean expanded;
    public Fragment fragment;
    public Function0<Unit> dismissListener;
    private BottomSheetController sheetController;
    private HashMap childViewCache;

    public final void setFragment(Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "<set-?>");
        this.fragment = fragment;
    }

    public final void setDismissListener(Function0<Unit> dismissListener) {
        Intrinsics.checkParameterIsNotNull(dismissListener, "<set-?>");
        this.dismissListener = dismissListener;
    }

    /**
     * Before onCreateView has created the controller, the answer falls back to the expanded field.
     */
    public final boolean isSheetReady() {
        BottomSheetController controller = this.sheetController;
        return controller != null ? controller.isExpanded() : this.expanded;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.bottom_sheet, container, false);
        // Only adds the fragment when the frame is empty, so a child fragment the FragmentManager
        // restored after recreation is not replaced or duplicated.
        if (this.getChildFragmentManager().findFragmentById(R.id.frame_content) == null) {
            if (this.fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragment");
            }
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            FragmentNavigator.INSTANCE.replaceFragment(childFragmentManager, this.fragment, R.id.frame_content);
        }

        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        this.sheetController = new BottomSheetController(activity, view);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        return UiUtils.createBottomSheetDialog(context);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs after the superclass dismiss handling; a missing listener throws
        // UninitializedPropertyAccessException naming "listener".
        if (this.dismissListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
        }
        this.dismissListener.invoke();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
            // The keyboard is hidden only when some view in the activity still holds focus,
            // because hideSoftInputFromWindow needs that view's window token.
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }

            }
        }
    }

    @Override
    @SuppressLint({"InflateParams"})
    public void onResume() {
        super.onResume();
        // Cancelability is reset to true on every resume, and only the OptionFragment branch below
        // turns it off again.
        this.setCancelable(true);
        View view = this.getView();
        View parent = (View) (view != null ? view.getParent() : null);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent != null
                ? parent.getLayoutParams() : null);
        CoordinatorLayout.Behavior behavior = params != null ? params.getBehavior() : null;
        // The sheet behaviour is reached through the parent's CoordinatorLayout params; if any
        // link is missing or is not a BottomSheetBehavior, nothing is adjusted. DetailsFragment
        // gets a peek height, PaymentFragment and ConfirmFragment are set to state 3
        // (BottomSheetBehavior.STATE_EXPANDED), and OptionFragment becomes non-cancelable.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            if (this.fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragment");
            }
            if (this.fragment instanceof DetailsFragment) {
                View viewChild = LayoutInflater.from(this.getContext()).inflate(R.layout.vehicle_list_item, null, false);
                Intrinsics.checkExpressionValueIsNotNull(viewChild, "viewChild");
                // The row is detached, so getWidth() is 0 here; with a height of -2 (WRAP_CONTENT)
                // and measure specs of 0 (UNSPECIFIED), the row measures at its natural height.
                viewChild.setLayoutParams(new ViewGroup.LayoutParams(viewChild.getWidth(), -2));
                viewChild.measure(viewChild.getWidth(), 0);
                // The peek shows four and a half rows: a row measuring 96 px gives (int)(96 * 4.5)
                // = 432 px, the cast dropping any fraction.
                int getheight = viewChild.getMeasuredHeight();
                ((BottomSheetBehavior) ((BottomSheetBehavior) behavior)).setPeekHeight((int) ((double) getheight * 4.5D));
            } else if (!(this.fragment instanceof PaymentFragment) && !(this.fragment instanceof ConfirmFragment)) {
                if (this.fragment instanceof OptionFragment) {
                    this.setCancelable(false);
                }
            } else {
                ((BottomSheetBehavior) ((BottomSheetBehavior) behavior)).setState(3);
            }
        }

    }

    /**
     * Empties childViewCache when present; onDestroyView calls it so cached view references go
     * along with the layout.
     */
    public void clearCachedViews() {
        if (this.childViewCache != null) {
            this.childViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }


}
