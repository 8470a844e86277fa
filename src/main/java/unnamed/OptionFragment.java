/*
 * Confirmation screen for a trip's options. On view creation it subscribes to the route LiveData
 * in the presenter's BookingStateHolder and redraws the summary each time a new RatesDetail
 * arrives. showSummary toggles the ride-sharing, flight-info, additional-services and rate-type
 * rows and fills their labels from the presenter and the OptionViewModel draft. The rate, flight
 * and service rows open OptionActivity for a result, and onActivityResult hands every result to
 * the presenter, which redraws the summary. The confirm button pushes the checkbox and notes to
 * the presenter's onConfirmed; both buttons then fire the holder's loading event. All view access
 * goes through an id-keyed cache that onDestroyView clears.
 */
package unnamed;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity;
import com.mivitra.barg.R;
import com.mivitra.lib.ui.EditText;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import unnamed.RatesResponse.RatesDetail;
import unnamed.AppConfig.AdditionalServiceSettings;
import unnamed.Book.Mode;
import unnamed.Book.RateType;
import unnamed.AppConfig.FromAirportSettings;
import unnamed.AppConfig.ToAirportSettings;
import unnamed.AppConfig.HourlySettings;
import unnamed.AppConfig.MeetDriverFare;
import unnamed.RatesResponse.FlatRateInfo;
import unnamed.RatesResponse.FlightInfo;

public final class OptionFragment extends BaseMvpFragment<ConfirmContract.ConfirmPresenter>
    implements ConfirmContract.ConfirmView {

    @Inject
    public OptionFragment() {

    }

    /**
     * Requires the presenter to be injected before the view is created; a null presenter throws
     * NullPointerException here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ConfirmContract.ConfirmPresenter presenter;
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        // holder is final so the anonymous listeners below can capture it and use it after this
        // method returns.
        final BookingStateHolder holder = presenter.getState();
        // With the fragment as lifecycle owner, RatesDetail updates arrive only while the fragment
        // is started, and the observer is dropped when the fragment is destroyed.
        holder.getRouteLiveData().observe(this, new Observer<RatesDetail>() {
            @Override
            public void onChanged(RatesDetail value) {
                handleDetails(value);
            }

            private void handleDetails(RatesDetail value) {
                OptionFragment optionFragment = OptionFragment.this;
                ConfirmContract.ConfirmPresenter presenter2 = OptionFragment.this.presenter;
                if (presenter2 == null) {
                    Intrinsics.throwNpe();
                }
                // On this path the summary takes its service settings from the presenter's
                // getPaymentMethod, and its mode and rate type from the holder's trip type and
                // ride class rather than from the draft.
                optionFragment.showSummary(value, presenter2.getPaymentMethod(), holder.getTripType(), holder.getRideClass());
            }
        });

        Button button = (Button) getCachedView(R.id.btn_confirm);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                boolean rideSharing;

                ConfirmContract.ConfirmPresenter presenter2 = OptionFragment.this.presenter;
                if (presenter2 == null) {
                    Intrinsics.throwNpe();
                }
                AppCompatCheckBox checkBox = (AppCompatCheckBox) OptionFragment.this.getCachedView(R.id.cb_ride_sharing);
                Intrinsics.checkExpressionValueIsNotNull(checkBox, "cb_ride_sharing");
                // The checkbox and notes are read at click time, so the values sent are what is on
                // screen then.
                rideSharing = checkBox.isChecked();
                EditText editText = (EditText) OptionFragment.this.getCachedView(R.id.edt_notes);
                Intrinsics.checkExpressionValueIsNotNull(editText, "edt_notes");
                // onConfirmed runs before the loading event below, so the holder already has the
                // saved choices when that event fires.
                presenter2.onConfirmed(rideSharing, editText.getText().toString());

                holder.getLoadingLiveData().call();
            }
        });

        Button button2 = (Button) getCachedView(R.id.btn_cancel);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Cancel fires the same event without calling onConfirmed, so draft edits are not
                // written back to the holder.
                holder.getLoadingLiveData().call();
            }
        });



        ((TextView) getCachedView(R.id.rate_type)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each row passes its own type index and request code. The request code comes back
                // in onActivityResult and is forwarded to the presenter.
                OptionFragment.launchOptionActivity(OptionFragment.this, 0,
                                                    102);
            }
        });
        ((TextView) getCachedView(R.id.flight_info)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OptionFragment.launchOptionActivity(OptionFragment.this, 1,
                                                    103);
            }
        });
        ((TextView) getCachedView(R.id.tv_add_service)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // 104 is the request code that the presenter checks to record that services were
                // changed.
                OptionFragment.launchOptionActivity(OptionFragment.this, 2,
                                                    104);
            }
        });
    }

    /**
     * Uses the host activity as the Intent's context, so this throws NullPointerException if the
     * fragment is detached. The index travels in the "type" extra, and startActivityForResult
     * routes the outcome to this fragment's onActivityResult.
     */
    private final void startOptionActivity(int index, int requestCode) {
        Context context = getActivity();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intent intent = new Intent(context, OptionActivity.class);
        intent.putExtra("type", index);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Draws the summary rows from the rates detail, the service settings and the OptionViewModel
     * draft. mode and typeRate must be non-null, or Kotlin's parameter check throws
     * IllegalArgumentException.
     */
    @Override
    public void showSummary(RatesDetail value, AdditionalServiceSettings services,
                            Mode mode, RateType typeRate) {

        Intrinsics.checkParameterIsNotNull(mode, "mode");
        Intrinsics.checkParameterIsNotNull(typeRate, "typeRate");

        ConfirmContract.ConfirmPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        OptionViewModel details = presenter.getTripDetails();
        presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        // Ride sharing is shown only when the presenter's canConfirm returns true. The three
        // option rows start hidden here and are turned back on below only by the rules that apply,
        // so no row stays visible from an earlier call.
        setRideSharingVisible(presenter.canConfirm());
        setFlightInfoVisible(false);
        setAddServiceVisible(false);
        setRateTypeVisible(false);

        AppCompatCheckBox checkBox = (AppCompatCheckBox) getCachedView(R.id.cb_ride_sharing);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "cb_ride_sharing");
        // On each redraw the checkbox shows the draft's saved value, not whatever the user last
        // clicked.
        checkBox.setChecked(details.isRideSharing());

        // With no rates detail, only the ride-sharing row and checkbox are updated and the option
        // rows stay hidden.
        if (value != null) {
            List<ServiceModel> services2 = details.getServices();
            boolean enabled;
            boolean enabled2;
            boolean packages;
            // The services row is shown for any non-null, non-empty list, even when every service
            // in it is disabled and the total is zero.
            if (services2 != null) {
                if (!services2.isEmpty()) {
                    // calculate costs
                    presenter = this.presenter;
                    if (presenter == null) {
                        Intrinsics.throwNpe();
                    }
                    // getNoteText returns the catalog's currency ISO code, or USD when there is
                    // none. The same code selects each service's fee and formats the total.
                    String currencyIso = presenter.getNoteText();
                    double servicesTotal = calculateServicesTotal(services2, currencyIso);
                    TextView textView = (TextView) getCachedView(R.id.tv_add_service);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_add_service");

                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    Locale locale = Locale.US;
                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
                    Object[] arr = {getString(R.string.additional_services),
                        CardMaskFormatter.CurrencyFormatter.format(currencyIso, servicesTotal)};
                    // Locale.US keeps the pattern's formatting the same whatever the device locale
                    // is. Example: two enabled services costing 5.0 and 7.5 give a total of 12.5,
                    // and the label reads the localized title followed by the formatted 12.5 in
                    // parentheses.
                    String formattedString = String.format(locale, "%s (%s)", Arrays.copyOf(arr, arr.length));
                    Intrinsics.checkExpressionValueIsNotNull((Object) formattedString, "java.lang.String.format(locale, format, *args)");
                    textView.setText((CharSequence) formattedString);
                    setAddServiceVisible(true);
                }
            }

            // airport trips show the flight info row when flight info or meet driver applies
            switch (mode) {
                // From the airport, the flight row shows if any one of these holds: the rates
                // detail's flight info has its from-airport flag set, the from-airport settings
                // ask for flight info, or the meet-driver fare is active.
                case FROM_AIRPORT: {
                    FromAirportSettings fromAirport;
                    boolean flightInfo;
                    if (services != null && (fromAirport = services.getFromAirport()) != null) {
                        flightInfo = fromAirport.getFlightInfo();
                    } else {
                        flightInfo = false;
                    }
                    FlightInfo _flightInfo = value.getFlightInfo();
                    boolean fromAirportFlight = _flightInfo != null ? _flightInfo.getFromAirport() : false;
                    MeetDriverFare meetDriver;
                    boolean meetDriverActive;
                    if (services != null && (fromAirport = services.getFromAirport()) != null
                            && (meetDriver = fromAirport.getMeetDriver()) != null) {
                        meetDriverActive = meetDriver.isActive();
                    } else {
                        meetDriverActive = false;
                    }
                    if (!fromAirportFlight && !flightInfo && !meetDriverActive) {
                        break;
                    }
                    setFlightInfoVisible(true);
                    break;
                }
                // To the airport, the row shows only when the rates detail's flight info exists
                // with its from-airport flag true, or when the to-airport settings ask for flight
                // info; meet-driver is not checked here.
                case TO_AIRPORT: {
                    ToAirportSettings toAirportNew;
                    boolean flightInfo;
                    if (services != null && (toAirportNew = services.getToAirportNew()) != null) {
                        flightInfo = toAirportNew.getFlightInfo();
                    } else {
                        flightInfo = false;
                    }
                    FlightInfo _flightInfo = value.getFlightInfo();
                    if ((_flightInfo != null ? !_flightInfo.getFromAirport() : true) && !flightInfo) {
                        break;
                    }
                    setFlightInfoVisible(true);
                    break;
                }
                // Other modes leave the flight row hidden.
                default:
                    break;
            }

            // check if there is flat rate or round trip
            FlatRateInfo flat = value.getFlatRate();
            // enabled is the flat-rate flag; it is false when the detail has no flat-rate info.
            if (flat != null) {
                enabled = flat.isFlat();
            } else {
                enabled = false;
            }

            boolean regular = value.getRegular();
            ArrayList<ServicePackage> _packageRates = value.getPackageRates();

            HourlySettings hourly;
            if (services != null) {
                hourly = services.getHourly();
            } else {
                hourly = null;
            }

            if (hourly != null) {
                enabled2 = hourly.isActive();
            } else {
                enabled2 = false;
            }
            // packages is true whenever hourly settings are active. Otherwise it follows the
            // presenter's isPaymentRequired, which reads the catalog's cross-zone flag.
            if (enabled2) {
                packages = true;
            } else {
                presenter = this.presenter;
                if (presenter == null) {
                    Intrinsics.throwNpe();
                }
                packages = presenter.isPaymentRequired();
            }

            // A flat rate or a round trip shows the rate row with the flat-rate label and icon.
            if (enabled || typeRate == RateType.ROUND_TRIP) {
                // only flat
                setRateTypeVisible(true);
                ((TextView) getCachedView(R.id.rate_type)).setText(R.string.flat_rate);
                setRateIcon(R.drawable.ic_flat_rate);
            }

            // This runs after the flat-rate block, so when package rates exist and packages is
            // true, its label replaces the flat one. Example: mode HOURLY with a flat rate ends
            // with the duration label and icon.
            if (!(_packageRates == null || _packageRates.isEmpty()) && packages) {
                setRateTypeVisible(true);
                if (mode != Mode.HOURLY &&
                    typeRate != RateType.HOURLY) {
                    // For non-hourly trips the label changes to regular only when the rate is not
                    // flat and the detail marks it regular; otherwise the row keeps its current
                    // text.
                    if (!enabled && regular) {
                        ((TextView) getCachedView(R.id.rate_type)).setText(R.string.regular);
                        setRateIcon(R.drawable.ic_regular);
                    }
                } else {
                    ((TextView) getCachedView(R.id.rate_type)).setText(R.string.duration);
                    setRateIcon(R.drawable.ic_duration);
                }
            }


        }
    }

    /**
     * Replaces the notes field with the given string. The presenter calls this on attach with the
     * holder's contact name.
     */
    @Override
    public void showError(String notes) {
        Intrinsics.checkParameterIsNotNull(notes, "notes");

        EditText nameText = (EditText) getCachedView(R.id.edt_notes);
        Intrinsics.checkExpressionValueIsNotNull(nameText, "edt_notes");
        nameText.getText().clear();
        ((EditText) getCachedView(R.id.edt_notes)).setText((CharSequence) notes);
    }

    /**
     * Posts a VehicleSelection on the event bus when one was injected; with no bus nothing
     * happens. The presenter calls this after onConfirmed finds a changed choice.
     */
    @Override
    public void hideLoading() {
        Bus bus = this.eventBus;
        if (bus != null)
            bus.post(new VehicleSelection(-1, null, null, 6, null));
    }


    /**
     * Sets the given icon on the left of the rate row and ic_next on the right, both at intrinsic
     * size. A detached fragment throws NullPointerException here.
     */
    private final void setRateIcon(int icon) {
        TextView textView = (TextView) getCachedView(R.id.rate_type);
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Drawable drawable = ContextCompat.getDrawable(context, icon);
        Context context1 = getContext();
        if (context1 == null) {
            Intrinsics.throwNpe();
        }
        Drawable drawable1 = ContextCompat.getDrawable(context1, R.drawable.ic_next);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawable1, null);
    }

    /**
     * Sums the fee of each enabled service in the given currency; disabled services add nothing,
     * and an empty list gives 0.0. Example: enabled fees 5.0 and 7.5 plus a disabled 3.0 give
     * 12.5.
     */
    private final double calculateServicesTotal(List<ServiceModel> services, String currencyIso) {
        double totalCost = (double)0;

        for (ServiceModel serviceModel : services) {
            if (!serviceModel.getEnable()) continue;

            ServiceModel.CurrencyFee currencyService = serviceModel.filterModelByCurrencyISO(currencyIso);
            totalCost += currencyService.getValue();
        }
        return totalCost;
    }

    /**
     * The flight row and the view with id v2 are always shown or hidden together.
     */
    private final void setFlightInfoVisible(boolean show) {
        if (show) {
            TextView textView = (TextView) getCachedView(R.id.flight_info);
            Intrinsics.checkExpressionValueIsNotNull(textView, "flight_info");
            UiUtils.makeVisible((View) textView);
            View v = getCachedView(R.id.v2);
            Intrinsics.checkExpressionValueIsNotNull(v, "v2");
            UiUtils.makeVisible(v);
        } else {
            TextView textView = (TextView) getCachedView(R.id.flight_info);
            Intrinsics.checkExpressionValueIsNotNull(textView, "flight_info");
            UiUtils.makeGone((View) textView);
            View v = getCachedView(R.id.v2);
            Intrinsics.checkExpressionValueIsNotNull(v, "v2");
            UiUtils.makeGone(v);
        }
    }

    /**
     * The checkbox and the view with id v3 change visibility together.
     */
    private final void setRideSharingVisible(boolean show) {
        if (show) {
            AppCompatCheckBox checkBox = (AppCompatCheckBox) getCachedView(R.id.cb_ride_sharing);
            Intrinsics.checkExpressionValueIsNotNull(checkBox, "cb_ride_sharing");
            UiUtils.makeVisible((View) checkBox);
            View v = getCachedView(R.id.v3);
            Intrinsics.checkExpressionValueIsNotNull(v, "v3");
            UiUtils.makeVisible(v);
        } else {
            AppCompatCheckBox checkBox = (AppCompatCheckBox) getCachedView(R.id.cb_ride_sharing);
            Intrinsics.checkExpressionValueIsNotNull(checkBox, "cb_ride_sharing");
            UiUtils.makeGone((View) checkBox);
            View v = getCachedView(R.id.v3);
            Intrinsics.checkExpressionValueIsNotNull(v, "v3");
            UiUtils.makeGone(v);
        }
    }

    /**
     * Unlike the other rows, the services row has no paired view.
     */
    private final void setAddServiceVisible(boolean show) {
        if (show) {
            TextView textView = (TextView) getCachedView(R.id.tv_add_service);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_add_service");
            UiUtils.makeVisible((View) textView);
        } else {
            TextView textView = (TextView) getCachedView(R.id.tv_add_service);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_add_service");
            UiUtils.makeGone((View) textView);
        }
    }

    /**
     * The rate row and the view with id v1 change visibility together, as in the flight and
     * ride-sharing rows.
     */
    private final void setRateTypeVisible(boolean show) {
        if (show) {
            TextView textView = (TextView) getCachedView(R.id.rate_type);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rate_type");
            UiUtils.makeVisible((View) textView);
            View v = getCachedView(R.id.v1);
            Intrinsics.checkExpressionValueIsNotNull(v, "v1");
            UiUtils.makeVisible(v);
        } else {
            TextView textView = (TextView) getCachedView(R.id.rate_type);
            Intrinsics.checkExpressionValueIsNotNull(textView, "rate_type");
            UiUtils.makeGone((View) textView);
            View v = getCachedView(R.id.v1);
            Intrinsics.checkExpressionValueIsNotNull(v, "v1");
            UiUtils.makeGone(v);
        }
    }

    /**
     * Every result, whatever its code, goes to the presenter, which decides whether to redraw.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ConfirmContract.ConfirmPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.option_frag;
    }

    /**
     * Returns the cached view for the id, or finds it in the current view and caches it. Before
     * the view exists it returns null without caching, and the callers' non-null checks then
     * throw.
     */
    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View v = getView();
            if (v == null) {
                return (View)null;
            } else {
                view = v.findViewById(id);
                this.viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Clearing the cache after the view is destroyed keeps a recreated layout from using views of
     * the old one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker localDefaultConstructorMarker) {
            this();
        }
    }

    public static final Companion companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Static entry point that lets the click listeners in onViewCreated reach the private
     * startOptionActivity.
     */
    public static final void launchOptionActivity(OptionFragment thiz, int index, int requestCode){
        thiz.startOptionActivity(index, requestCode);
    }


}
