/*
 * Failure handler for the location-settings check. For a resolvable error it starts the system
 * dialog for the stored activity and request code, and the outcome arrives in that activity's
 * onActivityResult. Any other exception is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

final class ResolutionFailureListener implements OnFailureListener {
    private final Activity activity;
    private final int requestCode;

    @Override
    public void onFailure(Exception e) {
        // Lets the user change the location settings through the system dialog
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(this.activity, this.requestCode);
            } catch (IntentSender.SendIntentException e1) {
                // If the resolution intent cannot be sent, only a stack trace is printed and no
                // callback follows.
                ThrowableExtension.printStackTrace(e1);
            }
        }
    }

    ResolutionFailureListener(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }
}
