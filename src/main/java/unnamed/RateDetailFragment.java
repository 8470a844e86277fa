/*
 * Shows the fare breakdown of one booking and lets the user drill into two dialogs. After the view
 * is created, the injected bookId is passed to the presenter, and a non-null booking fills the
 * screen's fee rows through getCachedView. Tapping the subtotal icon builds the subtotal dialog.
 * From there, the additional-services icon opens a list dialog whose back button returns to the
 * subtotal dialog, so these handlers share the two dialog fields. The view cache lives from the
 * first lookup until onDestroyView clears it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivitra.barg.R;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class RateDetailFragment extends BaseMvpFragment<RatingContract.Presenter> implements RatingContract.RatingView {

    /**
     * Set by RateDetailFragmentMembersInjector; the empty default holds only before injection.
     */
    @Inject
    public String bookId = "";
    /**
     * Kept after each build so the close button can cancel it and the services dialog's back
     * button can show it again.
     */
    private AlertDialog subTotalDialog;
    /**
     * Rebuilt on each visit from the subtotal dialog and read by its own back button.
     */
    private AlertDialog addServicesDialog;
    /**
     * Null until onViewCreated loads it, and stays null if the presenter finds no booking; the tap
     * handler checks it before use.
     */
    private Booking rateDetail;
    // Views of the fragment layout, cached by id
    private HashMap<Integer, View> viewCache;

    @Inject
    public RateDetailFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.rate_detail_frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        // The booking is looked up once per view creation; a null result leaves the layout as
        // inflated, with no amounts filled.
        rateDetail = presenter.loadBook(bookId);

        if (rateDetail != null) {
            dismiss2();
        }

        ((ImageView) getCachedView(R.id.imvSubTotal)).setOnClickListener(v -> openLogin());
    }


    /**
     * Fills the main fee list from rateDetail, which the caller must have checked is non-null.
     * Each optional fee follows one pattern: when its flag is on, the amount is formatted with the
     * booking's currency code; when it is off, its value, title and divider are hidden. A booking
     * with only tax active therefore shows one fee row above the subtotal, promo and total, which
     * are always filled.
     */
    private void dismiss2() {
        String currencyIso = rateDetail.getCurrencyISO();

        if (rateDetail.getAirportActive()) {
            ((TextView) getCachedView(R.id.tvAirportValue)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getAirportSurcharge()));
        } else {
            getCachedView(R.id.tvAirportValue).setVisibility(View.GONE);
            getCachedView(R.id.tvTitleAirport).setVisibility(View.GONE);
            getCachedView(R.id.viewAirport).setVisibility(View.GONE);
        }

        if (rateDetail.getMeetDriverActive()) {
            ((TextView) getCachedView(R.id.tvMeetDriverValue)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getMeetDriverFee()));
        } else {
            getCachedView(R.id.tvMeetDriverValue).setVisibility(View.GONE);
            getCachedView(R.id.tvTitleMeetDriver).setVisibility(View.GONE);
            getCachedView(R.id.viewMeetDriver).setVisibility(View.GONE);
        }

        if (rateDetail.getTollFeeActive()) {
            ((TextView) getCachedView(R.id.tvTollFeeValue)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getTollFee()));
        } else {
            getCachedView(R.id.tvTollFeeValue).setVisibility(View.GONE);
            getCachedView(R.id.tvTitleTollFee).setVisibility(View.GONE);
            getCachedView(R.id.viewTollFee).setVisibility(View.GONE);
        }

        if (rateDetail.getTechFeeActive()) {
            ((TextView) getCachedView(R.id.tvTechFeeValue)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getTechFee()));
        } else {
            getCachedView(R.id.tvTechFeeValue).setVisibility(View.GONE);
            getCachedView(R.id.tvTitleTechFee).setVisibility(View.GONE);
            getCachedView(R.id.viewTechFee).setVisibility(View.GONE);
        }


        // The booking-fee row also appears whenever the booking came from "Partner" or
        // "mDispatcher" in any letter case, even with its flag off, and it shows the partner
        // commission. A null source fails both string checks.
        if (rateDetail.isBookingFeeActive() || "Partner".equalsIgnoreCase(rateDetail.getBookFrom()) || "mDispatcher".equalsIgnoreCase(rateDetail.getBookFrom())) {
            ((TextView) getCachedView(R.id.tvBookingFeeValue)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getPartnerCommission()));
        } else {
            getCachedView(R.id.tvBookingFeeValue).setVisibility(View.GONE);
            getCachedView(R.id.tvTitleBookingFee).setVisibility(View.GONE);
            getCachedView(R.id.viewBookingFee).setVisibility(View.GONE);
        }

        if (rateDetail.getTaxActive()) {
            ((TextView) getCachedView(R.id.tvTaxValue)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getTax()));
        } else {
            getCachedView(R.id.tvTaxValue).setVisibility(View.GONE);
            getCachedView(R.id.tvTitleTax).setVisibility(View.GONE);
            getCachedView(R.id.viewTax).setVisibility(View.GONE);
        }

        if (rateDetail.getTipActive()) {
            ((TextView) getCachedView(R.id.tvTipValue)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getTip()));
        } else {
            getCachedView(R.id.tvTipValue).setVisibility(View.GONE);
            getCachedView(R.id.tvTitleTip).setVisibility(View.GONE);
            getCachedView(R.id.viewTip).setVisibility(View.GONE);
        }

        ((TextView) getCachedView(R.id.tvSubTotalValue)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getSubTotal()));
        ((TextView) getCachedView(R.id.tvPromoValue)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getPromoAmount()));
        ((TextView) getCachedView(R.id.tvTotalValue)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getTotal()));
    }

    /**
     * Builds and shows a fresh subtotal dialog on each tap, replacing any earlier one in
     * subTotalDialog. The fare and subtotal are always filled. Additional services, heavy traffic,
     * other fees and the rush-hour surcharge each show their amount or hide their row, and the
     * services row also hides its drill-in icon.
     */
    @SuppressLint("InflateParams")
    private void openLogin() {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, and with no booking there is nothing to show, so
        // the tap does nothing.
        if (activity != null && rateDetail != null) {
            AlertDialog.Builder builder = UiUtils.createAlertDialogBuilder(activity);
            // The parent is null because the dialog, not the fragment, hosts this layout; the
            // matching lint warning is suppressed on the method.
            View view = getLayoutInflater().inflate(R.layout.receipt_subtotal_detail_dialog, null);

            TextView tvInitFareValue = (TextView) view.findViewById(R.id.tvBasicFareValue);
            TextView tvHeavyTrafficValue = (TextView) view.findViewById(R.id.tvHeavyTrafficValue);
            TextView tvHeavyTrafficTitle = (TextView) view.findViewById(R.id.tvTitleHeavyTraffic);
            View lineHeavyTraffic = view.findViewById(R.id.viewHeavyTraffic);

            TextView tvAdditionalServices = (TextView) view.findViewById(R.id.tvAdditionalServicesValue);
            TextView tvAdditionalServicesTitle = (TextView) view.findViewById(R.id.tvTitleAdditionalServices);
            ImageView imvAddlServices = (ImageView) view.findViewById(R.id.imvAdditionalServices);
            View lineAdditional = view.findViewById(R.id.viewAdditional);

            TextView tvOtherFees = (TextView) view.findViewById(R.id.tvOtherFeeValue);
            TextView tvOtherFeesTitle = (TextView) view.findViewById(R.id.tvTitleOtherFee);
            View lineOtherFees = view.findViewById(R.id.viewOther);

            TextView tvSurcharge = (TextView) view.findViewById(R.id.tvSurchargeValue);
            TextView tvSurchargeTitle = (TextView) view.findViewById(R.id.tvTitleSurcharge);
            View lineSurcharge = view.findViewById(R.id.viewSurcharge);

            TextView tvSubTotal = (TextView) view.findViewById(R.id.tvSubTotalValue);
            Button btnClose = (Button) view.findViewById(R.id.btnClose);

            // rateDetail was checked above, so a booking is loaded here.
            String currencyIso = rateDetail.getCurrencyISO();

            tvInitFareValue.setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getFare()));
            tvSubTotal.setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getSubTotal()));

            if (rateDetail.getServiceActive()) {
                tvAdditionalServices.setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getServiceFee()));
            } else {
                tvAdditionalServices.setVisibility(View.GONE);
                tvAdditionalServicesTitle.setVisibility(View.GONE);
                lineAdditional.setVisibility(View.GONE);
                imvAddlServices.setVisibility(View.GONE);
            }

            if (rateDetail.getHeavyTrafficActive()) {
                tvHeavyTrafficValue.setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getHeavyTraffic()));
            } else {
                tvHeavyTrafficValue.setVisibility(View.GONE);
                tvHeavyTrafficTitle.setVisibility(View.GONE);
                lineHeavyTraffic.setVisibility(View.GONE);
            }

            if (rateDetail.getOtherFeeActive()) {
                tvOtherFees.setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getOtherFees()));
            } else {
                tvOtherFees.setVisibility(View.GONE);
                tvOtherFeesTitle.setVisibility(View.GONE);
                lineOtherFees.setVisibility(View.GONE);
            }

            if (rateDetail.getRushHourActive()) {
                tvSurcharge.setText(CurrencyFormatter.INSTANCE.format(currencyIso, rateDetail.getRushHour()));
            } else {
                tvSurcharge.setVisibility(View.GONE);
                tvSurchargeTitle.setVisibility(View.GONE);
                lineSurcharge.setVisibility(View.GONE);
            }

            builder.setView(view);
            subTotalDialog = builder.create();
            // Outside touches no longer cancel it; the close button below cancels it explicitly.
            subTotalDialog.setCanceledOnTouchOutside(false);
            btnClose.setOnClickListener(v -> {
                if (subTotalDialog != null) {
                    subTotalDialog.cancel();
                }
            });

            // The drill-in reacts only when the booking has at least one additional service. It
            // opens the list first and then cancels this dialog, whose reference stays set for the
            // back button.
            imvAddlServices.setOnClickListener(v -> {
                List<ServiceModel> additionalServices = rateDetail.getAdditionalServices();
                if (additionalServices != null && !additionalServices.isEmpty()) {
                    showAddServicesDetail();
                    if (subTotalDialog != null) {
                        subTotalDialog.cancel();
                    }
                }
            });

            if (subTotalDialog != null) {
                subTotalDialog.show();
            }
        }
    }

    /**
     * Shows the booking's additional services in a list dialog, each item formatted with the
     * booking's currency code by AdditionalServicesAdapter. It relies on rateDetail being loaded,
     * which holds because its only caller is the subtotal dialog's icon handler.
     */
    @SuppressLint("InflateParams")
    private void showAddServicesDetail() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = UiUtils.createAlertDialogBuilder(activity);
            View view = getLayoutInflater().inflate(R.layout.add_services_fee_dialog, null);
            ListView lvAdditionalService = (ListView) view.findViewById(R.id.lvAddiFees);
            Button btnBack = (Button) view.findViewById(R.id.btnBack);

            // A missing context or currency code stops here with NullPointerException, before the
            // adapter is built.
            Context context = getContext();
            if (context == null) {
                throw new NullPointerException();
            }
            String currencyIso = rateDetail.getCurrencyISO();
            if (currencyIso == null) {
                throw new NullPointerException();
            }
            AdditionalServicesAdapter adapter = new AdditionalServicesAdapter(context, currencyIso);
            adapter.addAll(rateDetail.getAdditionalServices());
            lvAdditionalService.setAdapter(adapter);

            builder.setView(view);
            addServicesDialog = builder.create();
            addServicesDialog.setCanceledOnTouchOutside(false);
            // Back dismisses this dialog and reopens the subtotal dialog that was canceled when
            // this one opened.
            btnBack.setOnClickListener(v -> {
                addServicesDialog.dismiss();
                subTotalDialog.show();
            });
            if (addServicesDialog != null) {
                addServicesDialog.show();
            }
        }
    }

    /**
     * Returns the view with the given id from the fragment's root, caching each lookup. When the
     * fragment has no view, null is returned and nothing is cached. A lookup that finds no view is
     * stored as null, which reads the same as a miss, so it is searched again on the next call.
     */
    @Override
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Clearing after the base teardown means a recreated view is searched afresh instead of
     * returning views from the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
