/*
 * Helpers that get an activity ready to use location. ensureLocationSettings first checks Google
 * Play services: it shows Google's error dialog when the user can fix the problem, and otherwise
 * invokes the listener. When services are available, it checks the device location settings
 * against a high-accuracy request, invoking the listener on success and starting the system
 * resolution on a resolvable failure. requestPermission either shows a rationale dialog or asks
 * the system directly, and the two granted checks read the arrays delivered to the permission
 * result callback. Dialog, resolution and permission results come back to the activity under the
 * caller's request code.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.mivitra.barg.R;

public final class PermissionHelper {

    /**
     * Stateless singleton; the private constructor keeps INSTANCE as the only object.
     */
    public static final PermissionHelper INSTANCE = new PermissionHelper();


    private PermissionHelper() {
    }

    public final void ensureLocationSettings(Activity context, int requestCode, Function0<Unit> listener) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int googlePlayServicesAvailable = apiAvailability.isGooglePlayServicesAvailable((Context) context);
        // Zero is ConnectionResult.SUCCESS; any other value means Play services cannot be used as
        // they are.
        if (googlePlayServicesAvailable != 0) {
            if (apiAvailability.isUserResolvableError(googlePlayServicesAvailable)) {
                ErrorDialogFragment fragment = ErrorDialogFragment.Companion.newInstance(requestCode, googlePlayServicesAvailable);
                // The cast requires the activity to be a FragmentActivity, or a ClassCastException
                // is thrown.
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                fragment.show(fragmentManager, "errorDialog");
            } else {
                // For errors the user cannot fix, the listener is invoked directly, without any
                // location-settings check.
                listener.invoke();
            }

        } else {
            // Updates every 1000 ms, never faster than 500 ms, only after at least 3 m of
            // movement; 100 is LocationRequest.PRIORITY_HIGH_ACCURACY.
            LocationRequest locationRequest = LocationRequest.create().setFastestInterval(500L).setInterval(1000L).setSmallestDisplacement(3.0f).setPriority(100);
            LocationSettingsRequest.Builder builder = (new LocationSettingsRequest.Builder()).addLocationRequest(locationRequest);
            SettingsClient client = LocationServices.getSettingsClient(context);
            // On success the listener runs. On failure ResolutionFailureListener acts only on
            // resolvable errors, so other failures produce no callback.
            client.checkLocationSettings(builder.build()).addOnSuccessListener((OnSuccessListener) (new SettingsSuccessListener(listener))).addOnFailureListener((OnFailureListener) (new ResolutionFailureListener(context, requestCode)));
        }

    }

    public final void requestPermission(FragmentActivity activity, final int requestCode, String permission, boolean finishOnDismiss) {
        // The system returns true after the user has denied the permission once without choosing
        // not to be asked again, so the rationale is shown first.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) activity, permission)) {
            RationaleDialogFragment fragment = RationaleDialogFragment.Companion.newInstance(requestCode, finishOnDismiss);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragment.show(fragmentManager, "dialog");
        } else {
            // The outcome arrives in the activity's onRequestPermissionsResult with the same
            // request code.
            ActivityCompat.requestPermissions((Activity) activity, new String[]{permission}, requestCode);
        }

    }

    public final boolean isPermissionGranted(String[] grantPermissions, int[] grantResults, String permission) {
        // Finds the first entry matching the permission and reports its result, where 0 is
        // PERMISSION_GRANTED. For example, names ["A","B"] with results [-1,0] give true for "B";
        // a permission that is not listed gives false.
        int i = 0;
        for (int length = grantPermissions.length; i < length; ++i) {
            String grantPermission = grantPermissions[i];
            if (Intrinsics.areEqual(permission, grantPermission)) {
                return grantResults[i] == 0;
            }
        }

        return false;
    }

    public final boolean arePermissionsGranted(String[] grantPermissions, int[] grantResults, String[] permission) {
        int granted = 0;

        // Requested and granted permissions are matched by position
        for (int i = 0; i < Math.min(grantPermissions.length, permission.length); ++i) {
            if (Intrinsics.areEqual(permission[i], grantPermissions[i])) {
                granted += grantResults[i] == 0 ? 1 : 0;
            }
        }

        return !(granted != permission.length);
    }


    public static final class RationaleDialogFragment extends DialogFragment {
        /**
         * When true, dismissing the dialog finishes the activity; the positive button clears it
         * first.
         */
        private boolean finishOnDismiss;
        private static final String KEY_REQUEST_CODE;
        private static final String KEY_FINISH;
        public static final Companion Companion;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle bundle = this.getArguments();
            // Without arguments the request code falls back to 0 and finishOnDismiss to false.
            int requestCode = bundle != null ? bundle.getInt(KEY_REQUEST_CODE) : 0;
            Bundle arguments = this.getArguments();
            this.finishOnDismiss = arguments != null ? arguments.getBoolean(KEY_FINISH) : false;
            AlertDialog dialog = (new AlertDialog.Builder((Context) this.getActivity(), R.style.AppCompat_AlertDialog)).setMessage(R.string.requesting_location_access_rationale).setPositiveButton(17039370, (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    FragmentActivity activity = RationaleDialogFragment.this.getActivity();
                    // Always asks for fine location, whatever permission was passed to
                    // requestPermission.
                    ActivityCompat.requestPermissions((Activity) activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, requestCode);
                    // Cleared so the dismissal that follows this click does not finish the
                    // activity while the permission prompt is pending.
                    RationaleDialogFragment.this.finishOnDismiss = false;
                }
            })).setCancelable(false).setNegativeButton(17039360, (DialogInterface.OnClickListener) NoOpClickListener.INSTANCE).create();
            return (Dialog) dialog;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            if (this.finishOnDismiss) {
                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

        }

        public static final class Companion {
            public final RationaleDialogFragment newInstance(int requestCode, boolean finish) {
                Bundle bundle = new Bundle();
                // Values go into the fragment's arguments Bundle so they are restored if the
                // system recreates the fragment.
                bundle.putInt(RationaleDialogFragment.KEY_REQUEST_CODE, requestCode);
                bundle.putBoolean(RationaleDialogFragment.KEY_FINISH, finish);
                RationaleDialogFragment fragment = new RationaleDialogFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            private Companion() {
            }

        }

        static {
            Companion = new Companion();
            KEY_REQUEST_CODE = "requestCode";
            KEY_FINISH = "finish";
        }
    }

    public static final class ErrorDialogFragment extends DialogFragment {
        private static final String KEY_REQUEST_CODE;
        private static final String KEY_ERROR_CODE;
        public static final Companion Companion;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle bundle = this.getArguments();
            int requestCode = bundle != null ? bundle.getInt(KEY_REQUEST_CODE) : 0;
            Bundle arguments = this.getArguments();
            // A missing argument Bundle gives an error code of -1.
            int errorCode = arguments != null ? arguments.getInt(KEY_ERROR_CODE) : -1;
            // The Play services dialog lets the user fix the error; its result returns to the
            // activity under requestCode.
            Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog((Activity) this.getActivity(), errorCode, requestCode);
            return errorDialog;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
        }

        public static final class Companion {
            public final ErrorDialogFragment newInstance(int requestCode, int errorCode) {
                Bundle bundle = new Bundle();
                bundle.putInt(ErrorDialogFragment.KEY_REQUEST_CODE, requestCode);
                bundle.putInt(ErrorDialogFragment.KEY_ERROR_CODE, errorCode);
                ErrorDialogFragment errorFragment = new ErrorDialogFragment();
                errorFragment.setArguments(bundle);
                return errorFragment;
            }

            private Companion() {
            }

        }

        static {
            Companion = new Companion();
            KEY_REQUEST_CODE = "requestCode";
            KEY_ERROR_CODE = "errorCode";
        }
    }
}
