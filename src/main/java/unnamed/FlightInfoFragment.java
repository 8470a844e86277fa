/*
 * Shows the flight-info step of the option screen: a flight-number field and two selectable fare
 * tabs, on curb and meet and greet, priced from the airport meet-driver settings. onViewCreated
 * wires the tab clicks and the text field to the presenter's option view model. The presenter
 * later calls showFlightRates, which either fills the tab prices in the chosen currency or hides
 * the tabs. The selected tab index and typed text are kept in the option view model, and
 * showFlightRates reads them back into the views. View lookups go through a per-fragment cache
 * that onDestroyView empties.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivitra.lib.ui.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.mivitra.barg.R;

public final class FlightInfoFragment extends BaseMvpFragment<RateContract.RatePresenter> implements RateContract.RateView {
    /**
     * Maps layout ids to looked-up views; getCachedView creates it lazily and clearViewCache
     * empties it.
     */
    private HashMap viewCache45;

    /**
     * Injectable no-argument constructor; FlightInfoFragmentFactory calls it and then fills
     * eventBus and presenter through the members injector.
     */
    @Inject
    public FlightInfoFragment() {
    }

    /**
     * Static bridge that lets the click listeners reach the private updateTabSelection; index 0 is
     * on curb and 1 is meet and greet.
     */
    public static final void selectTab(FlightInfoFragment $receiver, int rateIndex) {
        $receiver.updateTabSelection(rateIndex);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String string = this.getString(com.mivitra.barg.R.string.flight_info);
        Intrinsics.checkExpressionValueIsNotNull((Object)string, "getString(R.string.flight_info)");
        this.setScreenTitle((CharSequence)string);
        // Tab clicks only record and highlight the index; the prices on the tabs are set
        // separately by showFlightRates.
        this.getCachedView(R.id.tv_on_curb).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FlightInfoFragment.selectTab(FlightInfoFragment.this, 0);
            }
        });
        this.getCachedView(R.id.tv_meet_greet).setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FlightInfoFragment.selectTab(FlightInfoFragment.this, 1);
            }
        });
        EditText edt_flight_number = (EditText)this.getCachedView(R.id.edt_flight_number);
        Intrinsics.checkExpressionValueIsNotNull((Object)edt_flight_number, "edt_flight_number");

        // Stores every change of the typed flight number in the option view model.
        final class FlightNumberListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((String)o);
                return Unit.INSTANCE;
            }

            public final void invoke(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // presenter is set by the members injector; if it is still null, throwNpe raises a
                // NullPointerException instead of dropping the text.
                RateContract.RatePresenter presenter = FlightInfoFragment.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwNpe();
                }
                // The typed text goes into the notes field of the option view model, the same
                // value showFlightRates later writes back into this field.
                presenter.getOptionViewModel().setNotes(it);
            }

            FlightNumberListener() {
                super(1);
            }
        }
        // The listener is handed the field's text as a String, which the bridge invoke casts
        // before forwarding.
        UiUtils.setOnTextChangedListener((TextView)edt_flight_number, (Function1)new FlightNumberListener());
    }

    /**
     * Fills the flight-number field whenever paymentMethod is active, and fills the two tab prices
     * only when the trip leaves from the airport and has an active meet-driver fare. In every
     * other case it calls openLogin, which hides both tabs and v1. The typeRate argument is only
     * null-checked.
     */
    @Override
    public void showFlightRates(RatesResponse.RatesDetail route, AppConfig.AdditionalServiceSettings paymentMethod, Book.RateType typeRate) {
        Intrinsics.checkParameterIsNotNull((Object)typeRate, "typeRate");
        if (paymentMethod != null && paymentMethod.isActive()) {
            EditText edt_flight_number = (EditText)this.getCachedView(R.id.edt_flight_number);
            RateContract.RatePresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwNpe();
            }
            // The notes text is restored before the trip-type check, so the field is refilled even
            // when the tabs end up hidden.
            edt_flight_number.setText((CharSequence)presenter.getOptionViewModel().getNotes());
            RateContract.RatePresenter presenter2 = this.presenter;
            if (presenter2 == null) {
                Intrinsics.throwNpe();
            }
            Book.Mode rateType = presenter2.getTripViewModel().getTripType();
            switch (rateType) {
                case FROM_AIRPORT: {
                    // A missing fromAirport block is treated like a missing meet-driver fare and
                    // leads to openLogin below.
                    AppConfig.FromAirportSettings fromAirport = paymentMethod.getFromAirport();
                    AppConfig.MeetDriverFare meetDriver;
                    if (fromAirport != null) {
                        meetDriver = fromAirport.getMeetDriver();
                    } else {
                        meetDriver = null;
                    }
                    RateContract.RatePresenter presenter3 = this.presenter;
                    if (presenter3 == null) {
                        Intrinsics.throwNpe();
                    }
                    String curr;
                    // Outside a cross-zone trip the currency is the booking result's ISO code from
                    // getCurrencyIso. In a cross-zone trip it is the route's currency code, with
                    // USD when the route, its currency or its code is null. For example,
                    // cross-zone with route currency CAD gives CAD, and cross-zone with a null
                    // route gives USD.
                    if (!presenter3.isCrossZone()) {
                        RateContract.RatePresenter presenter4 = this.presenter;
                        if (presenter4 == null) {
                            Intrinsics.throwNpe();
                        }
                        curr = presenter4.getCurrencyIso();
                    } else if (route != null) {
                        CurrencyInfo currency = route.getCurrency();
                        if (currency != null) {
                            curr = currency.getIso();
                            if (curr == null) {
                                curr = "USD";
                            }
                        } else {
                            curr = "USD";
                        }
                    } else {
                        curr = "USD";
                    }
                    if (meetDriver != null && meetDriver.isActive()) {
                        RateContract.RatePresenter presenter5 = this.presenter;
                        if (presenter5 == null) {
                            Intrinsics.throwNpe();
                        }
                        // Re-applies the tab index stored in the view model to the two tab views;
                        // updateTabSelection also writes that same index back.
                        this.updateTabSelection(presenter5.getOptionViewModel().getRateIndex());
                        TextView tv_value_on_curb = (TextView)this.getCachedView(R.id.tv_value_on_curb);
                        Intrinsics.checkExpressionValueIsNotNull((Object)tv_value_on_curb, "tv_value_on_curb");
                        // Both prices are requested from the meet-driver fare for the chosen
                        // currency and formatted with that same currency code.
                        tv_value_on_curb.setText((CharSequence)CurrencyFormatter.INSTANCE.format(curr, meetDriver.getOnCurb(curr)));
                        TextView tv_value_meet_greet = (TextView)this.getCachedView(R.id.tv_value_meet_greet);
                        Intrinsics.checkExpressionValueIsNotNull((Object)tv_value_meet_greet, "tv_value_meet_greet");
                        tv_value_meet_greet.setText((CharSequence)CurrencyFormatter.INSTANCE.format(curr, meetDriver.getMeetDrv(curr)));
                        break;
                    }
                    this.openLogin();
                    break;
                }
                default: {
                    this.openLogin();
                    break;
                }
            }
        } else {
            this.openLogin();
        }
    }

    /**
     * Hides the on-curb tab, the v1 view and the meet-greet tab; showFlightRates sets the tab
     * texts but does not change their visibility.
     */
    private final void openLogin() {
        TextView tv_on_curb = (TextView)this.getCachedView(R.id.tv_on_curb);
        Intrinsics.checkExpressionValueIsNotNull((Object)tv_on_curb, "tv_on_curb");
        UiUtils.makeGone((View)tv_on_curb);
        View v1 = this.getCachedView(R.id.v1);
        Intrinsics.checkExpressionValueIsNotNull((Object)v1, "v1");
        UiUtils.makeGone(v1);
        TextView tv_meet_greet = (TextView)this.getCachedView(R.id.tv_meet_greet);
        Intrinsics.checkExpressionValueIsNotNull((Object)tv_meet_greet, "tv_meet_greet");
        UiUtils.makeGone((View)tv_meet_greet);
    }

    /**
     * Stores rateIndex in the option view model first, then marks the matching tab selected. 0
     * selects on curb, 1 selects meet and greet, and any other value, such as -1, clears both. The
     * view model keeps the raw index even when it matches no tab.
     */
    private final void updateTabSelection(int rateIndex) {
        RateContract.RatePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        presenter.getOptionViewModel().setRateIndex(rateIndex);
        switch (rateIndex) {
            case 0: {
                TextView tv_on_curb = (TextView)this.getCachedView(R.id.tv_on_curb);
                Intrinsics.checkExpressionValueIsNotNull((Object)tv_on_curb, "tv_on_curb");
                tv_on_curb.setSelected(true);
                TextView tv_meet_greet = (TextView)this.getCachedView(R.id.tv_meet_greet);
                Intrinsics.checkExpressionValueIsNotNull((Object)tv_meet_greet, "tv_meet_greet");
                tv_meet_greet.setSelected(false);
                break;
            }
            case 1: {
                TextView tv_on_curb2 = (TextView)this.getCachedView(R.id.tv_on_curb);
                Intrinsics.checkExpressionValueIsNotNull((Object)tv_on_curb2, "tv_on_curb");
                tv_on_curb2.setSelected(false);
                TextView tv_meet_greet2 = (TextView)this.getCachedView(R.id.tv_meet_greet);
                Intrinsics.checkExpressionValueIsNotNull((Object)tv_meet_greet2, "tv_meet_greet");
                tv_meet_greet2.setSelected(true);
                break;
            }
            default: {
                TextView tv_on_curb3 = (TextView)this.getCachedView(R.id.tv_on_curb);
                Intrinsics.checkExpressionValueIsNotNull((Object)tv_on_curb3, "tv_on_curb");
                tv_on_curb3.setSelected(false);
                TextView tv_meet_greet3 = (TextView)this.getCachedView(R.id.tv_meet_greet);
                Intrinsics.checkExpressionValueIsNotNull((Object)tv_meet_greet3, "tv_meet_greet");
                tv_meet_greet3.setSelected(false);
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return com.mivitra.barg.R.layout.flight_info_frag;
    }

    /**
     * Package rates are not displayed on this screen; only the parameter null check runs.
     */
    @Override
    public void showPackageRates(ArrayList<ServicePackage> packageRates) {
        Intrinsics.checkParameterIsNotNull(packageRates, "packageRates");
    }

    /**
     * Extras are ignored by this fragment.
     */
    @Override
    public void showExtras(List<ServiceModel> services) {
    }

    /**
     * Returns the view with id n from the fragment's root, caching each lookup in viewCache45. It
     * returns null without caching when the fragment has no root view. A lookup that finds nothing
     * stores null, which reads as a miss, so the next call searches again.
     */
    @Override
    public View getCachedView(int n) {
        if (this.viewCache45 == null) {
            this.viewCache45 = new HashMap();
        }
        View v = (View)this.viewCache45.get(n);
        if (v == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }
            v = view.findViewById(n);
            this.viewCache45.put(n, (Object)v);
        }
        return v;
    }

    /**
     * Empties the cache but keeps the map instance.
     */
    @Override
    public void clearViewCache() {
        if (this.viewCache45 != null) {
            this.viewCache45.clear();
        }
    }

    /**
     * dismiss2 has no effect in this fragment.
     */
    @Override
    public void dismiss2() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared once the view is destroyed, so later lookups cannot hand back views
        // from the old layout.
        this.clearViewCache();
    }
}
