/*
 * Shows the screen where the user types a fleet code. The continue button stays disabled until the
 * trimmed input is non-empty, and pressing it passes the typed text to the injected presenter's
 * loadFleets. The presenter answers through the View2 callbacks here: showMessage shows a toast
 * for a string resource, and showLoading starts SignInActivity and finishes the host activity.
 * Views are found through getCachedView, whose id map onDestroyView empties.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.pegasus.ui.sign.SignInActivity;

import java.util.HashMap;

import javax.inject.Inject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Unit;
import com.mivitra.barg.R;

public final class FleetCodeFragment extends BaseMvpFragment<FleetContract.Presenter> implements FleetContract.View2 {
   private HashMap _$_findViewCache;

   @Inject public FleetCodeFragment() {
      super();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.setHomeAsUpEnabled(false);
      ((Button)this.getCachedView(R.id.btnContinueFleet)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // The click goes through the static continueFleet helper, which calls the private
            // dismiss.
            FleetCodeFragment.continueFleet(FleetCodeFragment.this);
         }
      }));
      Button continueButton = (Button)this.getCachedView(R.id.btnContinueFleet);
      Intrinsics.checkExpressionValueIsNotNull(continueButton, "btnContinueFleet");
      // The button starts disabled, and only the text listener below turns it on again.
      continueButton.setEnabled(false);
      EditText fleetCodeInput = (EditText)this.getCachedView(R.id.edtFleetCode);
      Intrinsics.checkExpressionValueIsNotNull(fleetCodeInput, "edtFleetCode");
      this.showKeyboard((View)fleetCodeInput);
      EditText fleetCodeText = (EditText)this.getCachedView(R.id.edtFleetCode);
      Intrinsics.checkExpressionValueIsNotNull(fleetCodeText, "edtFleetCode");

      // Enables the continue button only while the trimmed fleet code is not empty
      final class FleetCodeChangedListener extends Lambda implements Function1 {
         FleetCodeChangedListener() {
            super(1);
         }

         @Override
         public Object invoke(Object value) {
            // Takes the untyped Function1 call, hands it to the String overload and returns Unit
            // as a Kotlin function must.
            this.invoke((String)value);
            return Unit.INSTANCE;
         }

         public final void invoke(String it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            Button continueButton = (Button)FleetCodeFragment.this.getCachedView(R.id.btnContinueFleet);
            Intrinsics.checkExpressionValueIsNotNull(continueButton, "btnContinueFleet");
            CharSequence input = (CharSequence)it;
            // Example: "  " trims to "", length 0, so the button is disabled; " AB1 " trims to
            // "AB1", length 3, so it is enabled.
            continueButton.setEnabled(StringsKt.trim(input).toString().length() > 0);
         }
      }

      UiUtils.setOnTextChangedListener((TextView)fleetCodeText, (Function1)(new FleetCodeChangedListener()));
   }

   @Override
   public void showMessage(int message) {
      FragmentActivity activity = this.getActivity();
      // getActivity is null once the fragment is detached, and in that case no toast is shown.
      if (activity != null) {
         UiUtils.showNotificationToast(activity, message, false);
      }

   }

   @Override
   public void showLoading() {
      // Opens SignInActivity and then finishes the current activity, so pressing back does not
      // lead to this screen.
      this.startActivity(new Intent((Context)this.getActivity(), SignInActivity.class));
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         activity.finish();
      }

   }

   private final void dismiss() {
      FleetContract.Presenter currentPresenter = (FleetContract.Presenter)this.presenter;
      // Throws if the presenter was never injected. The raw field text, including any leading or
      // trailing spaces, goes to loadFleets.
      if (this.presenter == null) {
         Intrinsics.throwNpe();
      }

      EditText fleetCodeInput = (EditText)this.getCachedView(R.id.edtFleetCode);
      Intrinsics.checkExpressionValueIsNotNull(fleetCodeInput, "edtFleetCode");
      currentPresenter.loadFleets(fleetCodeInput.getText().toString());
   }

   @Override
   public int getLayoutId() {
      return com.mivitra.barg.R.layout.fleetcode_frag;
   }

   @Override
   public View getCachedView(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(id);
      // On a cache miss, findViewById runs on the fragment's root view. Before the view exists or
      // after it is gone, getView is null, and null is returned without caching anything.
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         // A null lookup result is stored too, but get then returns null again, so the search runs
         // again on the next call.
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void clearViewCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Emptying the cache when the view is destroyed stops old View objects from being handed out
      // after the fragment builds a new view.
      this.clearViewCache();
   }

   public static final void continueFleet(FleetCodeFragment fragment) {
      fragment.dismiss();
   }
}
