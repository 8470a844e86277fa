/*
 * Runs the view side of sign in: it wires the phone field, the country list and the sign-in
 * button, and passes user actions to the injected presenter. The presenter answers through the
 * View2 callbacks. These switch the code step on or off, show toasts, or open the update, profile
 * edit or home screen and finish this activity. Picking a country calls the presenter, which calls
 * showDialog back to keep selectedCountry, the list selection and the phone formatting in step.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.mivitra.barg.R;
import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;
import com.ralvalix.pegasus.ui.update.UpdateActivity;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Sign in with a phone number: the country from the list, the number formatted as typed, then the
 * verification code the server sends; the presenter (CountryPresenter) registers over the socket
 * and routes by the answer.
 */
public final class SignInFragment extends BaseMvpFragment<SignInContract.Presenter> implements SignInContract.View2 {
    /**
     * Set in onViewCreated; showDialog relies on it having been created.
     */
    private PhoneNumberFormattingWatcher phoneWatcher;
    private Country selectedCountry;

    @Inject
    public SignInFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.signin_frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHomeAsUpEnabled(false);
        phoneWatcher = new PhoneNumberFormattingWatcher(null, () -> Unit.INSTANCE, 1, null);
        ((EditText) getCachedView(R.id.edtPhone)).addTextChangedListener(phoneWatcher);
        ((Spinner) getCachedView(R.id.spnCountry)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                Country country = (Country) parent.getItemAtPosition(position);
                // Skips null items and a country equal to the one already chosen. setSelection in
                // showDialog fires this listener again, and without the check each confirmation
                // would go back to the presenter.
                if (country != null && !country.equals(selectedCountry)) {
                    presenter.handleAction(country);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        getCachedView(R.id.btnSignIn).setOnClickListener(v -> signIn());
    }

    /** The code goes with the number once the presenter shows the verification step. */
    private void signIn() {
        String phone = ((EditText) getCachedView(R.id.edtPhone)).getText().toString();
        // The code field is read only when the presenter reports the form as valid; otherwise the
        // code is null and the number is sent alone.
        String code = presenter.isFormValid() ? ((EditText) getCachedView(R.id.edtCode)).getText().toString() : null;
        // A missing Android ID is sent as an empty string rather than null.
        String ime = Settings.Secure.getString(requireContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        presenter.signIn(phone, ime == null ? "" : ime, "", code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class handles the result first, then the presenter gets it with a context.
        presenter.onRequestPermissionsResult(requireContext(), requestCode, permissions, grantResults);
    }

    /**
     * true shows the code field and disables the phone field, so the number cannot change while
     * the code is entered; false undoes both.
     */
    private void showCodeStep(boolean shown) {
        getCachedView(R.id.edtCode).setVisibility(shown ? View.VISIBLE : View.GONE);
        getCachedView(R.id.edtPhone).setEnabled(!shown);
    }

    private void toast(int message) {
        // A presenter callback may arrive while the fragment is detached; then getActivity is null
        // and nothing is shown.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiUtils.showNotificationToast(activity, message, false);
        }
    }

    /** Opens the update screen (0: forced) and closes sign in. */
    @Override
    public void showMessageId(int messageId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(UpdateActivity.Companion.createIntent((Context) activity, messageId));
            // Finishing right after startActivity takes sign in off the back stack.
            activity.finish();
        }
    }

    @Override
    public void navigateTo(CountryAdapter adapter) {
        ((Spinner) getCachedView(R.id.spnCountry)).setAdapter(adapter);
    }

    @Override
    public void showErrorText(String text) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiUtils.showNotificationToast(activity, text, false);
        }
    }

    /** The chosen country: selected in the list, and the region the number is formatted for. */
    @Override
    public void showDialog(Country country) {
        selectedCountry = country;
        // From now on the watcher formats the typed number for this country's code.
        phoneWatcher.setCountryCode(country.getMCountryCodeStr());
        Spinner spinner = (Spinner) getCachedView(R.id.spnCountry);
        // Until navigateTo has set an adapter there is nothing to select, so only selectedCountry
        // and the watcher change.
        if (spinner.getAdapter() != null) {
            spinner.setSelection(((CountryAdapter) spinner.getAdapter()).getPosition(country));
        }
    }

    /** A profile still to complete. */
    @Override
    public void showAlert(UserInfo userInfo) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(ProfileEditActivity.Companion.newIntent((Context) activity, 2));
            activity.finish();
        }
    }

    /** The phone and country of the last sign-in. */
    @Override
    public void requestPermissions2(String[] keys) {
        ((EditText) getCachedView(R.id.edtPhone)).setText(keys[0]);
    }

    @Override
    public void showProgress() {
        // Hides the code step; hideProgress shows it.
        showCodeStep(false);
    }

    @Override
    public void hideProgress() {
        showCodeStep(true);
    }

    @Override
    public void dismiss2() {
        toast(R.string.error_connection);
    }

    @Override
    public void openLogin() {
        showCodeStep(false);
    }

    /** A wrong verification code. */
    @Override
    public void showVerificationForm() {
        showCodeStep(true);
        toast(R.string.error_verification_code);
    }

    /** The server sent a verification code. */
    @Override
    public void showForgotPassword() {
        // Leaves the next step to the presenter's onViewHidden.
        presenter.onViewHidden();
    }

    @Override
    public void hideKeyboard() {
        // Uses the phone field's window to close the keyboard.
        hideKeyboard(getCachedView(R.id.edtPhone));
    }

    @Override
    public void showPasswordError() {
        toast(R.string.error_server_maintenance);
    }

    @Override
    public void showEmailError() {
        toast(R.string.error_sign_in);
    }

    @Override
    public void showNameError() {
        toast(R.string.error_fleet_inactive);
    }

    /** Signed in: home. */
    @Override
    public void enableSubmitButton() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(new Intent((Context) activity, HomeActivity.class));
            activity.finish();
        }
    }

    @Override
    public void disableSubmitButton() {
        getCachedView(R.id.btnSignIn).setEnabled(false);
    }
}
