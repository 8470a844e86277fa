/*
 * Renders one completed booking as a receipt and drives the dialogs that hang off it. If no
 * receipt was injected, onViewCreated finishes the host activity. Otherwise populateReceipt fills
 * the layout through getCachedView, the receipt goes to the presenter, and the subtotal icon opens
 * a fare breakdown dialog. That dialog and the additional-services list share the subTotalDialog
 * and servicesFeeDialog fields, so each can close itself and reopen the other. showEmailSent asks
 * for an address and stores it in email when sent, and showEmailResult reads it back for the
 * success toast. The view cache is emptied in onDestroyView, so a recreated layout does not get
 * views from the old one.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mivitra.barg.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.text.StringsKt;
import unnamed.ReceiptDetailContract.ReceiptDetailPresenter;
import unnamed.ReceiptDetailContract.ReceiptDetailView;

public final class ReceiptDetailFragment extends BaseMvpFragment<ReceiptDetailPresenter> implements ReceiptDetailView {
    /**
     * Raw map from layout id (a boxed int) to the view found under getView(). It is built on first
     * lookup and emptied, not discarded, when the view is destroyed.
     */
    private HashMap viewCache;
    /**
     * Injected receipt, which may be null. In that case onViewCreated finishes the activity, and
     * each dialog method also returns early.
     */
    @Inject
    public Booking receipt;
    /**
     * Trimmed address from the last send-button press. It is set before validation, so it can hold
     * a rejected value. showEmailResult formats the success message with it, and it is null until
     * the first press.
     */
    private String email;
    /**
     * Kept as fields because the click lambdas of one dialog must reach the other: the services
     * icon cancels subTotalDialog and the back button shows it again. Each open overwrites them
     * with newly built dialogs.
     */
    private AlertDialog subTotalDialog, servicesFeeDialog;

    /**
     * Empty constructor marked for injection so the dependency graph can create the fragment; its
     * state comes from the injected fields.
     */
    @Inject
    public ReceiptDetailFragment() {

    }

    /**
     * Builds and shows the fare breakdown. Basic fare and subtotal are filled unconditionally, and
     * each optional charge row either shows its formatted amount or has its value, title and
     * divider hidden. It returns without a dialog when there is no receipt or no activity. The
     * null-parent inflate lint check is suppressed because the AlertDialog hosts the view.
     */
    @SuppressLint("InflateParams")
    private void openSubTotalDialog() {
        if (receipt== null) return;

        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        final AlertDialog.Builder builder = UiUtils.createAlertDialogBuilder(activity);
        // Inflated with no parent; the view is attached later through builder.setView.
        View root = getLayoutInflater().inflate(R.layout.receipt_subtotal_detail_dialog, null);
        TextView tvBasicFareValue = (TextView) root.findViewById(R.id.tvBasicFareValue);
        TextView tvHeavyTrafficValue = (TextView) root.findViewById(R.id.tvHeavyTrafficValue);
        TextView tvHeavyTrafficTitle = (TextView) root.findViewById(R.id.tvTitleHeavyTraffic);
        View lineHeavyTraffic = root.findViewById(R.id.viewHeavyTraffic);
        TextView tvAdditionalServicesValue = (TextView) root.findViewById(R.id.tvAdditionalServicesValue);
        TextView tvAdditionalServicesTitle = (TextView) root.findViewById(R.id.tvTitleAdditionalServices);
        ImageView imvAddlServices = (ImageView) root.findViewById(R.id.imvAdditionalServices);
        View lineAdditional = root.findViewById(R.id.viewAdditional);
        TextView tvOtherFeesValue = (TextView) root.findViewById(R.id.tvOtherFeeValue);
        TextView tvOtherFeesTitle = (TextView) root.findViewById(R.id.tvTitleOtherFee);
        View lineOtherFees = root.findViewById(R.id.viewOther);
        TextView tvSurchargeValue = (TextView) root.findViewById(R.id.tvSurchargeValue);
        TextView tvSurchargeTitle = (TextView) root.findViewById(R.id.tvTitleSurcharge);
        View lineSurcharge = root.findViewById(R.id.viewSurcharge);
        TextView tvSubTotalValue = (TextView) root.findViewById(R.id.tvSubTotalValue);
        Button btnClose = (Button) root.findViewById(R.id.btnClose);
        TextView tvMinimum = (TextView) root.findViewById(R.id.tvMinimum);
        // Read once and passed with each amount to the currency formatter, so all rows in the
        // dialog share the receipt's currency.
        String currencyIso = receipt.getCurrencyISO();
        tvBasicFareValue.setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getFare()));
        tvSubTotalValue.setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getSubTotal()));

        // When services are inactive, the info icon is hidden along with the row, which also makes
        // the services list unreachable from this dialog.
        if (receipt.getServiceActive()) {
            tvAdditionalServicesValue.setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getServiceFee()));
        } else {
            tvAdditionalServicesValue.setVisibility(View.GONE);
            tvAdditionalServicesTitle.setVisibility(View.GONE);
            lineAdditional.setVisibility(View.GONE);
            imvAddlServices.setVisibility(View.GONE);
        }
        // Heavy traffic, other fees and rush hour follow the same show-or-hide rule; the rush-hour
        // amount goes into the row titled surcharge.
        if (receipt.getHeavyTrafficActive()) {
            tvHeavyTrafficValue.setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getHeavyTraffic()));
        } else {
            tvHeavyTrafficValue.setVisibility(View.GONE);
            tvHeavyTrafficTitle.setVisibility(View.GONE);
            lineHeavyTraffic.setVisibility(View.GONE);
        }
        if (receipt.getOtherFeeActive()) {
            tvOtherFeesValue.setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getOtherFees()));
        } else {
            tvOtherFeesValue.setVisibility(View.GONE);
            tvOtherFeesTitle.setVisibility(View.GONE);
            lineOtherFees.setVisibility(View.GONE);
        }
        if (receipt.getRushHourActive()) {
            tvSurchargeValue.setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getRushHour()));
        } else {
            tvSurchargeValue.setVisibility(View.GONE);
            tvSurchargeTitle.setVisibility(View.GONE);
            lineSurcharge.setVisibility(View.GONE);
        }
        // isMinimum is an int flag: only 1 shows the tvMinimum note, so 0 or any other value hides
        // it.
        if (receipt.isMinimum() == 1) {
            tvMinimum.setVisibility(View.VISIBLE);
        } else {
            tvMinimum.setVisibility(View.GONE);
        }
        builder.setView(root);
        subTotalDialog = builder.create();
        // Tapping outside leaves the dialog open; it closes through the close button, the services
        // icon or the back key.
        subTotalDialog.setCanceledOnTouchOutside(false);

        btnClose.setOnClickListener(v -> {
            if (subTotalDialog != null) {
                subTotalDialog.cancel();
            }
        });

        // Opens the service list in place of this dialog; it is shown again from there
        imvAddlServices.setOnClickListener(v -> {
            // The list is read at click time; if it is null or empty, the tap does nothing and the
            // breakdown stays open.
            List<ServiceModel> additionalServices = receipt.getAdditionalServices();
            if (additionalServices != null && !additionalServices.isEmpty()) {
                // The services dialog is shown before this one is cancelled. The instance stays in
                // subTotalDialog, which the back button shows again.
                showServicesFeeDialog();
                if (subTotalDialog != null) {
                    subTotalDialog.cancel();
                }
            }
        });

        // subTotalDialog was just assigned from create(), so this shows the dialog built above.
        if (subTotalDialog != null) {
            subTotalDialog.show();
        }
    }

    /**
     * Shows the receipt's additional services in a list dialog. In this class it is called only
     * from the breakdown's services icon, so subTotalDialog is already set when its back button
     * runs. Like the breakdown, it returns early without a receipt or activity.
     */
    @SuppressLint("InflateParams")
    private void showServicesFeeDialog() {
        if (receipt== null) return;

        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        final AlertDialog.Builder builder = UiUtils.createAlertDialogBuilder(activity);
        View root = getLayoutInflater().inflate(R.layout.add_services_fee_dialog, null);
        ListView lvAdditionalService = (ListView) root.findViewById(R.id.lvAddiFees);
        Button btnBack = (Button) root.findViewById(R.id.btnBack);

        // requireNonNull throws a NullPointerException if the fragment has no context or the
        // receipt has no currency code, instead of passing null to the adapter.
        AdditionalServicesAdapter adapter = new AdditionalServicesAdapter(Objects.requireNonNull(this.getContext()), Objects.requireNonNull(receipt.getCurrencyISO()));
        adapter.addAll(receipt.getAdditionalServices());
        lvAdditionalService.setAdapter(adapter);

        builder.setView(root);
        servicesFeeDialog = builder.create();
        servicesFeeDialog.setCanceledOnTouchOutside(false);

        // dismiss hides the list, and then the breakdown dialog built by openSubTotalDialog
        // reappears with its earlier contents.
        btnBack.setOnClickListener(v -> {
            servicesFeeDialog.dismiss();
            subTotalDialog.show();
        });

        if (servicesFeeDialog != null) {
            servicesFeeDialog.show();
        }
    }

    /**
     * Opens the send-receipt dialog. The field is prefilled from presenter.getEmail() with the
     * cursor at its end, the send button follows validity as the text changes, and sending hands
     * the address and book id to the presenter. Nothing opens if the fragment is detached or has
     * no receipt.
     */
    @SuppressLint("InflateParams")
    @Override
    public void showEmailSent() {
        final FragmentActivity activity = getActivity();
        if (activity == null || receipt == null) return;
        final AlertDialog.Builder builder = UiUtils.createAlertDialogBuilder(activity);
        View root = getLayoutInflater().inflate(R.layout.dialog_send_email, null);
        final EditText edtEmail = (EditText) root.findViewById(R.id.edtEmail);
        ImageButton imvClear = (ImageButton) root.findViewById(R.id.imv_clear);
        Button btnSendMail = (Button) root.findViewById(R.id.btnSendEmail);
        Button btnCancel = (Button) root.findViewById(R.id.btnCancel);

        // With no stored email, the field starts empty and the send button keeps the enabled state
        // set in the layout.
        if (!TextUtils.isEmpty(presenter.getEmail())) {
            edtEmail.setText(presenter.getEmail());
            edtEmail.setSelection(presenter.getEmail().length());
            btnSendMail.setEnabled(EmailValidator.INSTANCE.isValid(presenter.getEmail()));
        }

        builder.setView(root);
        final AlertDialog emailDialog = builder.create();
        // Attached after the prefill, so the prefill sets the button state itself; from here on,
        // each edit re-runs EmailChangeListener on the send and clear buttons.
        UiUtils.setOnTextChangedListener(edtEmail, new EmailChangeListener(btnSendMail, imvClear));

        btnSendMail.setOnClickListener(view -> {
            email = edtEmail.getText().toString().trim();
            if (EmailValidator.INSTANCE.isValid(email)) {
                presenter.sendReceiptEmail(email, Objects.requireNonNull(receipt.getBookId()));
                onStart2();
                if (emailDialog != null) {
                    emailDialog.cancel();
                }
            } else {
                UiUtils.showNotificationToast(activity, com.mivitra.barg.R.string.invalidate_email, false);
            }
        });
        // Hides the keyboard that showKeyboard opened for this field before the dialog closes.
        btnCancel.setOnClickListener(view -> {
            hideKeyboard(edtEmail);
            if (emailDialog != null) {
                emailDialog.cancel();
            }
        });
        // Empties the field; the clear button itself is shown or hidden by EmailChangeListener.
        imvClear.setOnClickListener(new ClearTextClickListener(edtEmail));
        // The keyboard is requested for the field before the dialog is shown.
        showKeyboard(edtEmail);
        if (emailDialog != null) {
            emailDialog.show();
        }
    }

    /**
     * Handles the reply to a send request. Loading is hidden first; then return code 200 gives a
     * success toast and any other code an error toast. String.format fills the send_receipt_ok
     * format with the stored email. requireNonNull throws if the fragment is no longer attached
     * when the reply arrives.
     */
    @Override
    public void showEmailResult(ReturnCodeResponse sendEmailResponse) {
        hideLoading();
        if (sendEmailResponse.getReturnCode() == 200) {
            FragmentActivity activity = Objects.requireNonNull(this.getActivity());
            String successful = String.format(getString(R.string.send_receipt_ok), email);
            UiUtils.showNotificationToast(activity, successful, true);
        } else {
            FragmentActivity activity = Objects.requireNonNull(this.getActivity());
            UiUtils.showNotificationToast(activity, R.string.send_receipt_error, true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Without a receipt, the host activity is finished and nothing is populated, so
        // populateReceipt and the presenter never get a null receipt.
        if (receipt == null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }

        populateReceipt();

        assert presenter != null;
        // The presenter gets the receipt only after the layout is filled; then the subtotal icon
        // is wired to the breakdown dialog.
        presenter.setReceiptDetail(receipt);
        ((ImageView) getCachedView(R.id.imvSubTotal)).setOnClickListener(v -> openSubTotalDialog());
    }

    /**
     * Copies the receipt into the cached views. Optional fee rows follow one rule: if active they
     * show the formatted amount, if inactive their value, title and divider are hidden. The
     * address, driver, vehicle and comment sections are shown or hidden depending on whether their
     * strings are empty.
     */
    private void populateReceipt() {
        if (receipt== null) return;
        String currencyIso = receipt.getCurrencyISO();
        List<PlaceLocation> extraDestinations = receipt.getExtraDestination();

        // Same isMinimum rule as the breakdown dialog: only 1 shows the note.
        if(receipt.isMinimum() == 1) {
            ((TextView)getCachedView(R.id.tvMinimum)).setVisibility(View.VISIBLE);
        } else {
            ((TextView)getCachedView(R.id.tvMinimum)).setVisibility(View.GONE);
        }
        // A non-empty destination reveals its row and switches the address icon to ic_pick_des.
        if(!TextUtils.isEmpty(receipt.getDestination())) {
            ((TextView)getCachedView(R.id.tvDestination)).setVisibility(View.VISIBLE);
            getCachedView(R.id.linePickup).setVisibility(View.VISIBLE);
            ((TextView)getCachedView(R.id.tvDestination)).setText(receipt.getDestination());
            ImageView imvAddress = (ImageView) getCachedView(R.id.imvAddress);
            imvAddress.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_pick_des));
        }
        // Only the first extra destination is shown. Because this check runs after the destination
        // check, its ic_pick_des_ex icon replaces ic_pick_des when both are present.
        if(extraDestinations != null && !extraDestinations.isEmpty()) {
            ((TextView)getCachedView(R.id.tvExtraDestination)).setVisibility(View.VISIBLE);
            getCachedView(R.id.lineDestination).setVisibility(View.VISIBLE);
            ((TextView)getCachedView(R.id.tvExtraDestination)).setText(receipt.getExtraDestination().get(0).getAddress());
            ImageView imvAddress = (ImageView) getCachedView(R.id.imvAddress);
            imvAddress.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_pick_des_ex));
        }
        // Airport, meet-driver, toll, tech fee, tax and tip rows all follow the show-or-hide rule.
        if(receipt.getAirportActive()) {
            ((TextView)getCachedView(R.id.tvAirportValue)).setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getAirportSurcharge()));
        } else {
            ((TextView)getCachedView(R.id.tvAirportValue)).setVisibility(View.GONE);
            ((TextView)getCachedView(R.id.tvTitleAirport)).setVisibility(View.GONE);
            getCachedView(R.id.viewAirport).setVisibility(View.GONE);
        }
        if(receipt.getMeetDriverActive()) {
            ((TextView)getCachedView(R.id.tvMeetDriverValue)).setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getMeetDriverFee()));
        } else {
            ((TextView)getCachedView(R.id.tvMeetDriverValue)).setVisibility(View.GONE);
            ((TextView)getCachedView(R.id.tvTitleMeetDriver)).setVisibility(View.GONE);
            getCachedView(R.id.viewMeetDriver).setVisibility(View.GONE);
        }
        if(receipt.getTollFeeActive()) {
            ((TextView)getCachedView(R.id.tvTollFeeValue)).setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getTollFee()));
        } else {
            ((TextView)getCachedView(R.id.tvTollFeeValue)).setVisibility(View.GONE);
            ((TextView)getCachedView(R.id.tvTitleTollFee)).setVisibility(View.GONE);
            getCachedView(R.id.viewTollFee).setVisibility(View.GONE);
        }
        if(receipt.getTechFeeActive()) {
            ((TextView)getCachedView(R.id.tvTechFeeValue)).setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getTechFee()));
        } else {
            ((TextView)getCachedView(R.id.tvTechFeeValue)).setVisibility(View.GONE);
            ((TextView)getCachedView(R.id.tvTitleTechFee)).setVisibility(View.GONE);
            getCachedView(R.id.viewTechFee).setVisibility(View.GONE);
        }
        // Bookings from partners or dispatchers always show the booking fee
        if(receipt.isBookingFeeActive() || StringsKt.equals("Partner", receipt.getBookFrom(), true)
                || StringsKt.equals("mDispatcher", receipt.getBookFrom(), true)) {
            ((TextView)getCachedView(R.id.tvBookingFeeValue)).setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getPartnerCommission()));
        } else {
            ((TextView)getCachedView(R.id.tvBookingFeeValue)).setVisibility(View.GONE);
            ((TextView)getCachedView(R.id.tvTitleBookingFee)).setVisibility(View.GONE);
            // When shown, the booking-fee row displays getPartnerCommission(). bookFrom is matched
            // ignoring case, and a null bookFrom matches neither name, so then only
            // isBookingFeeActive() decides.
            getCachedView(R.id.viewBookingFee).setVisibility(View.GONE);
        }
        if(receipt.getTaxActive()) {
            ((TextView)getCachedView(R.id.tvTaxValue)).setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getTax()));
        } else {
            ((TextView)getCachedView(R.id.tvTaxValue)).setVisibility(View.GONE);
            ((TextView)getCachedView(R.id.tvTitleTax)).setVisibility(View.GONE);
            getCachedView(R.id.viewTax).setVisibility(View.GONE);
        }
        if(receipt.getTipActive()) {
            ((TextView)getCachedView(R.id.tvTipValue)).setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getTip()));
        } else {
            ((TextView)getCachedView(R.id.tvTipValue)).setVisibility(View.GONE);
            ((TextView)getCachedView(R.id.tvTitleTip)).setVisibility(View.GONE);
            getCachedView(R.id.viewTip).setVisibility(View.GONE);
        }
        // Ride sharing takes precedence over pricing type 1; with neither, imvBookMode keeps its
        // layout visibility and image.
        if(receipt.getRideSharing()) {
            ((ImageView)getCachedView(R.id.imvBookMode)).setVisibility(View.VISIBLE);
            ((ImageView)getCachedView(R.id.imvBookMode)).setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.vt_ride_sharing));
        } else if (receipt.getPricingType() == 1) {
            ((ImageView)getCachedView(R.id.imvBookMode)).setVisibility(View.VISIBLE);
            ((ImageView)getCachedView(R.id.imvBookMode)).setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_affiliate));
        }

        ((TextView)getCachedView(R.id.tvSubTotalValue)).setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getSubTotal()));
        ((TextView)getCachedView(R.id.tvPromoValue)).setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getPromoAmount()));
        ((TextView)getCachedView(R.id.tvTotalValue)).setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getTotal()));
        ((TextView)getCachedView(R.id.tvBookTime)).setText(DateUtils.instance.formatDateYearInZone(Objects.requireNonNull(receipt.getCompletedTime()), receipt.getTimeZoneDestination(), presenter.isLoggedIn()));
        ((TextView)getCachedView(R.id.tvStatus)).setText(receipt.getPaiByString());
        ((TextView)getCachedView(R.id.tvBookID)).setText(String.format("#" + receipt.getBookId()));
        ((TextView)getCachedView(R.id.tvTotal)).setText(CardMaskFormatter.CurrencyFormatter.format(currencyIso, receipt.getTotal()));
        ((TextView)getCachedView(R.id.tvPickup)).setText(receipt.getPickup());
        ((TextView)getCachedView(R.id.tvDestination)).setText(receipt.getDestination());

        // The vehicle rating row appears only when presenter.isEmailEnabled() returns true;
        // otherwise it keeps its layout visibility.
        if (presenter.isEmailEnabled()) {
            ((TextView)getCachedView(R.id.tvTitleRateVehicle)).setVisibility(View.VISIBLE);
            ((RatingBar)getCachedView(R.id.rtbVehicle)).setVisibility(View.VISIBLE);
            ((RatingBar)getCachedView(R.id.rtbVehicle)).setRating(receipt.getVehicleRate());
        }
        // "--- ---" stands for a booking without an assigned driver
        if (!TextUtils.isEmpty(receipt.getDriverName()) && !StringsKt.equals(receipt.getDriverName(), "--- ---", true)) {
            ((ConstraintLayout)getCachedView(R.id.ctlDriverInfo)).setVisibility(View.VISIBLE);
            ((TextView)getCachedView(R.id.tvName)).setText(receipt.getDriverName());

            // Car info joins type and plate with a bullet, so "Sedan" and "AB123" give "Sedan •
            // AB123". With only one of them, that one is shown; with neither, tvCarInfo keeps its
            // text.
            if (!TextUtils.isEmpty(receipt.getVehicleType()) && !TextUtils.isEmpty(receipt.getPlateNumber())) {
                ((TextView)getCachedView(R.id.tvCarInfo)).setText(String.format(receipt.getVehicleType() + " \u2022 " + receipt.getPlateNumber()));
            } else {
                if (!TextUtils.isEmpty(receipt.getVehicleType())) {
                    ((TextView)getCachedView(R.id.tvCarInfo)).setText(receipt.getVehicleType());
                } else if (!TextUtils.isEmpty(receipt.getPlateNumber())) {
                    ((TextView)getCachedView(R.id.tvCarInfo)).setText(receipt.getPlateNumber());
                }
            }
            // The avatar spinner is hidden in every branch: at once when there is no avatar, or by
            // the listener once the load ends either way.
            String avatar = receipt.getAvatar();
            if (!TextUtils.isEmpty(avatar)) {
                // The load string is presenter.getBookId() followed by the avatar value.
                String avatarFull = presenter.getBookId() + avatar;
                Glide.with(this)
                        .load(avatarFull)
                        .asBitmap()
                        .listener((RequestListener<String, Bitmap>) new RequestListener<String, Bitmap>() {
                            // Both callbacks return false, so Glide still applies its default
                            // handling of the result to the target view.
                            @Override
                            public boolean onException(final Exception e, final String model, final Target<Bitmap> target, final boolean isFirstResource) {
                                ((ProgressBar) getCachedView(R.id.pgAvatarDriver)).setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Bitmap resource, final String model, final Target<Bitmap> target, final boolean isFromMemoryCache, final boolean isFirstResource) {
                                ((ProgressBar) getCachedView(R.id.pgAvatarDriver)).setVisibility(View.GONE);
                                return false;
                            }
                        }).into((CircleImageView) getCachedView(R.id.imvDriverAvatar));
            } else {
                ((ProgressBar) getCachedView(R.id.pgAvatarDriver)).setVisibility(View.GONE);
            }
        } else {
            ((ConstraintLayout)getCachedView(R.id.ctlDriverInfo)).setVisibility(View.GONE);
        }

        ((RatingBar)getCachedView(R.id.rtbDriver)).setRating(receipt.getDriverRate());
        // An empty rating comment hides its text view instead of leaving a blank line.
        if(!TextUtils.isEmpty(receipt.getRatingComment())) {
            ((TextView)getCachedView(R.id.tvComment)).setText(receipt.getRatingComment());
        } else {
            ((TextView)getCachedView(R.id.tvComment)).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.receipt_detail_frag;
    }

    // Looks views up once and caches them by id until the view is destroyed
    @Override
    public View getCachedView(int id) {
        // The map is created on first use, so lookups also work after clearViewCache.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        // An id that findViewById did not find is cached as null, which reads back as a miss, so
        // it is searched again next time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // Without a view (before creation or after destruction), null is returned and nothing
            // is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Empties the map but keeps it, ready for the next view.
     */
    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Cleared after super.onDestroyView, so views from the destroyed hierarchy are not handed to a
     * later one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
