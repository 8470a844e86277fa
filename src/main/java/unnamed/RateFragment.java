/*
 * Drives a rate selection screen that offers regular, flat, round-trip and hourly package options
 * and writes each choice into the presenter's option view model. The presenter hands rate details
 * to showFlightRates, which hides every section and then reveals the ones the details allow.
 * Package lists reach showPackageRates from there or from the event-bus handler onBookEtaResponse.
 * Tab clicks and the round-trip check box go through setRateType and the showFlatRate,
 * showRegularRate and selectHourlyDuration helpers, which toggle visibility, tab selection and
 * arrow rotation. Every view is looked up through getCachedView, whose map is cleared in
 * onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import com.mivitra.barg.R;

/**
 * Every access to the inherited presenter field is checked and throws a NullPointerException
 * through Intrinsics.throwNpe when it is null, so these methods need the presenter attached before
 * they run.
 */
public final class RateFragment extends BaseMvpFragment<RateContract.RatePresenter> implements RateContract.RateView {
/**
 * Built anew by each showPackageRates call and read through getAdapter once it exists.
 */
private PackageRateAdapter adapter;
/**
 * Whether the flat-rate details allow round trips. Set by showFlightRates and read by showFlatRate
 * to decide whether the check box is shown; it stays false until the first rates arrive.
 */
private boolean roundTripEnabled;
/**
 * Maps view ids to looked-up views; created lazily by getCachedView and emptied by clearViewCache.
 */
private HashMap viewCache;

/**
 * No-argument constructor marked for injection; all state is filled in later by the view callbacks
 * and presenter calls.
 */
@Inject
public RateFragment() {
}

// Lateinit-style access to the adapter
private final PackageRateAdapter getAdapter() {
  // Throws when showPackageRates has not yet built the adapter; the list item click listener that
  // calls this is only registered after the adapter is set.
  PackageRateAdapter currentAdapter = this.adapter;
  if(currentAdapter == null) {
     Intrinsics.throwUninitializedPropertyAccessException("adapter");
  }

  return currentAdapter;
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
  // Fails fast on a null view; the listeners set below look their views up through getCachedView.
  Intrinsics.checkParameterIsNotNull(view, "view");
  super.onViewCreated(view, savedInstanceState);
  String title = this.getString(com.mivitra.barg.R.string.rates);
  Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.rates)");
  this.setScreenTitle((CharSequence)title);
  ((TextView)this.getCachedView(R.id.regular)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
     @Override
     public final void onClick(View clicked) {
        // Shows the regular tab first, then records ONE_WAY mode with the REGULAR rate type.
        RateFragment.this.showRegularRate();
        RateFragment.this.setRateType(Book.Mode.ONE_WAY, Book.RateType.REGULAR);
     }
 }));
  ((TextView)this.getCachedView(R.id.flat_rate)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
     @Override
     public final void onClick(View clicked) {
        // The flat tab's rate type follows the check box: checked gives ROUND_TRIP mode and type,
        // unchecked falls back to ONE_WAY with REGULAR.
        AppCompatCheckBox roundTripBox = (AppCompatCheckBox)RateFragment.this.getCachedView(R.id.cb_round_tip);
        Intrinsics.checkExpressionValueIsNotNull(roundTripBox, "cb_round_tip");
        if(roundTripBox.isChecked()) {
           RateFragment.this.setRateType(Book.Mode.ROUND_TRIP, Book.RateType.ROUND_TRIP);
        } else {
           RateFragment.this.setRateType(Book.Mode.ONE_WAY, Book.RateType.REGULAR);
        }

        RateFragment.this.showFlatRate();
     }
 }));
  ((TextView)this.getCachedView(R.id.duration)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
     @Override
     public final void onClick(View clicked) {
        // selectHourlyDuration also asks the presenter to load rates before the HOURLY mode and
        // type are recorded.
        RateFragment.this.selectHourlyDuration();
        RateFragment.this.setRateType(Book.Mode.HOURLY, Book.RateType.HOURLY);
     }
 }));
  ((AppCompatCheckBox)this.getCachedView(R.id.cb_round_tip)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
     @Override
     public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Each toggle, including one made by setChecked in showFlightRates, first stores the new
        // state as the ride-sharing option.
        Object currentPresenter = RateFragment.this.presenter;
        if(currentPresenter == null) {
           Intrinsics.throwNpe();
        }

        ((RateContract.RatePresenter)currentPresenter).getOptionViewModel().setRideSharing(isChecked);
        if(isChecked) {
           RateFragment.this.setRateType(Book.Mode.ROUND_TRIP, Book.RateType.ROUND_TRIP);
        } else {
           currentPresenter = RateFragment.this.presenter;
           if(currentPresenter == null) {
              Intrinsics.throwNpe();
           }

           // Unchecking only resets to ONE_WAY/REGULAR while the mode is still ROUND_TRIP, so an
           // unchecked box leaves an hourly or airport selection alone.
           if(((RateContract.RatePresenter)currentPresenter).getOptionViewModel().getTripMode() == Book.Mode.ROUND_TRIP) {
              RateFragment.this.setRateType(Book.Mode.ONE_WAY, Book.RateType.REGULAR);
           }
        }

     }
 }));
}

/**
 * Writes the chosen mode and rate type into the presenter's option view model.
 */
private final void setRateType(Book.Mode rateType, Book.RateType typeRate) {
  Object currentPresenter = this.presenter;
  if(currentPresenter == null) {
     Intrinsics.throwNpe();
  }

  OptionViewModel selection = ((RateContract.RatePresenter)currentPresenter).getOptionViewModel();
  // Airport trips keep their trip mode
  if(selection.getTripMode() != Book.Mode.FROM_AIRPORT && selection.getTripMode() != Book.Mode.TO_AIRPORT) {
     currentPresenter = this.presenter;
     if(currentPresenter == null) {
        Intrinsics.throwNpe();
     }

     ((RateContract.RatePresenter)currentPresenter).getOptionViewModel().setTripMode(rateType);
  }

  // The rate type is written even when the trip mode was kept; for example a FROM_AIRPORT trip
  // whose duration tab is tapped keeps FROM_AIRPORT but gets rate type HOURLY.
  currentPresenter = this.presenter;
  if(currentPresenter == null) {
     Intrinsics.throwNpe();
  }

  ((RateContract.RatePresenter)currentPresenter).getOptionViewModel().setRateType(typeRate);
}

/**
 * Rebuilds the rate tabs from the rate details. All four sections are hidden first, then the flat,
 * regular and package sections are revealed as the details permit; with null rates everything
 * stays hidden. A typeRate of ROUND_TRIP forces the flat tab and a checked box, and HOURLY forces
 * the duration tab when packages are available.
 */
@Override
public void showFlightRates(RatesResponse.RatesDetail rates, AppConfig.AdditionalServiceSettings service, Book.RateType typeRate) {
  Intrinsics.checkParameterIsNotNull(typeRate, "typeRate");
  this.setRegularVisible(false);
  this.setFlatRateVisible(false);
  this.setRoundTripVisible(false, false);
  this.setHourlyVisible(false);
  if(rates != null) {
     Object currentPresenter = this.presenter;
     if(currentPresenter == null) {
        Intrinsics.throwNpe();
     }

     Book.Mode tripMode = ((RateContract.RatePresenter)currentPresenter).getOptionViewModel().getTripMode();
     RatesResponse.FlatRateInfo flatRate = rates.getFlatRate();
     boolean isFlat;
     if(flatRate != null) {
        isFlat = flatRate.isFlat();
     } else {
        isFlat = false;
     }

     flatRate = rates.getFlatRate();
     // Saved for showFlatRate, which runs below and from the flat tab's click handler; a missing
     // flat-rate block means no round trip.
     this.roundTripEnabled = flatRate != null ? flatRate.isRoundTrip() : false;
     boolean regular = rates.getRegular();
     ArrayList<ServicePackage> packageRates = rates.getPackageRates();
     AppConfig.HourlySettings hourlyRate;
     boolean hourlyActive;
     // A null service setting or a null hourly block counts as inactive.
     if(service != null && (hourlyRate = service.getHourly()) != null) {
        hourlyActive = hourlyRate.isActive();
     } else {
        hourlyActive = false;
     }

     // Packages are offered when the hourly rate is active or the trip crosses zones
     boolean hourlyAvailable;
     // For example hourly inactive with isCrossZone true still gives true, while inactive and not
     // cross-zone gives false.
     if(!hourlyActive) {
        currentPresenter = this.presenter;
        if(currentPresenter == null) {
           Intrinsics.throwNpe();
        }

        hourlyAvailable = ((RateContract.RatePresenter)currentPresenter).isCrossZone();
     } else {
        hourlyAvailable = true;
     }

     if(isFlat || typeRate == Book.RateType.ROUND_TRIP) {
        AppCompatCheckBox roundTripBox = (AppCompatCheckBox)this.getCachedView(R.id.cb_round_tip);
        Intrinsics.checkExpressionValueIsNotNull(roundTripBox, "cb_round_tip");
        // setChecked fires the check box listener from onViewCreated when the state changes, so
        // this line can also write ride sharing, mode and rate type into the option view model.
        roundTripBox.setChecked(tripMode == Book.Mode.ROUND_TRIP || typeRate == Book.RateType.ROUND_TRIP);
        this.showFlatRate();
     }

     if(isFlat) {
        currentPresenter = this.presenter;
        if(currentPresenter == null) {
           Intrinsics.throwNpe();
        }

        // With a flat rate and isOptionEnabled true, the duration tab and its divider are hidden
        // even if the package list is filled below.
        if(((RateContract.RatePresenter)currentPresenter).isOptionEnabled()) {
           TextView durationView = (TextView)this.getCachedView(R.id.duration);
           Intrinsics.checkExpressionValueIsNotNull(durationView, "duration");
           UiUtils.makeGone((View)durationView);
           View divider = this.getCachedView(R.id.v4);
           Intrinsics.checkExpressionValueIsNotNull(divider, "v4");
           UiUtils.makeGone(divider);
        }
     }

     // Regular is shown only for non-flat details that allow it; showRegularRate below makes it
     // visible again whenever packages exist and the trip is neither flat nor hourly.
     this.setRegularVisible(!isFlat && regular);
     if(packageRates != null && !packageRates.isEmpty() && hourlyAvailable) {
        // Hourly mode or type selects the duration tab, which also calls presenter.loadRates;
        // otherwise a non-flat trip selects the regular tab and a flat one keeps the flat tab
        // chosen above.
        if(tripMode != Book.Mode.HOURLY && typeRate != Book.RateType.HOURLY) {
           if(!isFlat) {
              this.showRegularRate();
           }
        } else {
           this.selectHourlyDuration();
        }

        // The package list is filled in either case, even when the regular or flat tab has hidden
        // it.
        this.showPackageRates(packageRates);
     } else {
        // A null or empty package list, or unavailable hourly pricing, hides the duration tab.
        TextView durationView = (TextView)this.getCachedView(R.id.duration);
        Intrinsics.checkExpressionValueIsNotNull(durationView, "duration");
        UiUtils.makeGone((View)durationView);
     }
  }

}

/**
 * Sorts the packages by value, binds them to a new adapter on the duration list and restores the
 * package already chosen in the option view model, or picks the lowest-value one when none is
 * chosen. The note below the list is refreshed for whichever package ends up stored.
 */
@Override
public void showPackageRates(ArrayList<ServicePackage> packageRates) {
  Intrinsics.checkParameterIsNotNull(packageRates, "packageRates");
  // Sorts the caller's list in place in ascending value, so callers such as onBookEtaResponse pass
  // the sorted list on afterwards; for example values 30, 10, 20 become 10, 20, 30.
  CollectionsKt.sortWith((List)packageRates, (Comparator)RateValueComparator.INSTANCE);
  FragmentActivity fragmentActivity = this.getActivity();
  // Throws when the fragment is not attached to an activity.
  if(fragmentActivity == null) {
     Intrinsics.throwNpe();
  }

  Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
  Activity activity = (Activity)fragmentActivity;
  Object currentPresenter = this.presenter;
  if(currentPresenter == null) {
     Intrinsics.throwNpe();
  }

  String iso = ((RateContract.RatePresenter)currentPresenter).getCurrencyIso();
  // The adapter receives the presenter's currency code and a callback that opens the fee breakdown
  // dialog for the package it is given.
  this.adapter = new PackageRateAdapter(activity, iso, (Function1)(new Function1() {
     public Object invoke(Object item) {
        this.invoke((ServicePackage)item);
        return Unit.INSTANCE;
     }

     public final void invoke(ServicePackage it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        RateFragment.this.showHourlyDetailDialog(it);
     }
  }));
  PackageRateAdapter rateAdapter = this.adapter;
  if(rateAdapter == null) {
     Intrinsics.throwUninitializedPropertyAccessException("adapter");
  }

  rateAdapter.addAll((Collection)packageRates);
  currentPresenter = this.presenter;
  if(currentPresenter == null) {
     Intrinsics.throwNpe();
  }

  ServicePackage selectedRate = ((RateContract.RatePresenter)currentPresenter).getOptionViewModel().getPackageRate();
  if(selectedRate != null) {
     // indexOf matches with equals, so a stored package missing from the new list leaves the
     // adapter without a selected position but still drives the note.
     int selectedPosition = packageRates.indexOf(selectedRate);
     if(selectedPosition != -1) {
        rateAdapter = this.adapter;
        if(rateAdapter == null) {
           Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        rateAdapter.setSelectedPosition(selectedPosition);
     }

     this.updateHourlyNote(selectedRate);
  } else if(!packageRates.isEmpty()) {
     currentPresenter = this.presenter;
     if(currentPresenter == null) {
        Intrinsics.throwNpe();
     }

     ((RateContract.RatePresenter)currentPresenter).getOptionViewModel().setPackageRate(packageRates.get(0));
     // With nothing stored, the first, lowest-value package becomes the stored selection and its
     // note is shown. An empty list stores nothing and leaves the note as it was.
     this.updateHourlyNote(packageRates.get(0));
  }

  ListView durationList = (ListView)this.getCachedView(R.id.lv_duration);
  Intrinsics.checkExpressionValueIsNotNull(durationList, "lv_duration");
  // Mode 1 is ListView.CHOICE_MODE_SINGLE, so at most one row is checked at a time.
  durationList.setChoiceMode(1);
  durationList = (ListView)this.getCachedView(R.id.lv_duration);
  Intrinsics.checkExpressionValueIsNotNull(durationList, "lv_duration");
  rateAdapter = this.adapter;
  if(rateAdapter == null) {
     Intrinsics.throwUninitializedPropertyAccessException("adapter");
  }

  durationList.setAdapter((ListAdapter)rateAdapter);
  ((ListView)this.getCachedView(R.id.lv_duration)).setOnItemClickListener((AdapterView.OnItemClickListener)(new AdapterView.OnItemClickListener() {
     @Override
     public final void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
        // Each tap moves the adapter's selection, redraws the rows, stores the tapped package in
        // the view model and refreshes the note.
        RateFragment.this.getAdapter().setSelectedPosition(pos);
        RateFragment.this.getAdapter().notifyDataSetChanged();
        ServicePackage rate = RateFragment.this.getAdapter().getItem(pos);
        Object currentPresenter = RateFragment.this.presenter;
        if(currentPresenter == null) {
           Intrinsics.throwNpe();
        }

        ((RateContract.RatePresenter)currentPresenter).getOptionViewModel().setPackageRate(rate);
        Intrinsics.checkExpressionValueIsNotNull(rate, "rate");
        RateFragment.this.updateHourlyNote(rate);
     }
 }));
}

/**
 * Builds and shows a dialog with the package's name, base fare, extra-duration fare, covered
 * distance and extra-distance fare in the chosen currency and distance unit, using the same
 * currency and unit rules as updateHourlyNote.
 */
private final void showHourlyDetailDialog(ServicePackage rate) {
  Object currentPresenter = this.presenter;
  if(currentPresenter == null) {
     Intrinsics.throwNpe();
  }

  boolean isCrossZone = ((RateContract.RatePresenter)currentPresenter).isCrossZone();
  currentPresenter = this.presenter;
  if(currentPresenter == null) {
     Intrinsics.throwNpe();
  }

  String distanceUnit = ((RateContract.RatePresenter)currentPresenter).getDistanceUnit();
  String iso;
  // Cross-zone trips use the trip's own currency when it has one
  currency: {
     if(isCrossZone) {
        currentPresenter = this.presenter;
        if(currentPresenter == null) {
           Intrinsics.throwNpe();
        }

        // An empty or null notes value falls through to the presenter's currency code.
        if(!TextUtils.isEmpty((CharSequence)((RateContract.RatePresenter)currentPresenter).getTripViewModel().getNotes())) {
           currentPresenter = this.presenter;
           if(currentPresenter == null) {
              Intrinsics.throwNpe();
           }

           iso = ((RateContract.RatePresenter)currentPresenter).getTripViewModel().getNotes();
           if(iso == null) {
              Intrinsics.throwNpe();
           }
           break currency;
        }
     }

     currentPresenter = this.presenter;
     if(currentPresenter == null) {
        Intrinsics.throwNpe();
     }

     iso = ((RateContract.RatePresenter)currentPresenter).getCurrencyIso();
  }

  // Looks up the package's fees for the chosen currency code.
  ServicePackage.FeeByCurrency fee = rate.feeByCurrencies(iso);
  double extraDistanceFee;
  String distanceLabel;
  String distanceText;
  // areEqual tolerates a null unit; only the exact string mi selects miles, and anything else,
  // null included, shows kilometres without conversion.
  if(Intrinsics.areEqual((Object)distanceUnit, (Object)"mi")) {
     distanceLabel = this.getString(com.mivitra.barg.R.string.mi);
     Intrinsics.checkExpressionValueIsNotNull((Object)distanceLabel, "getString(R.string.mi)");
     // Cross-zone values are in kilometres and get converted to miles
     if(isCrossZone) {
        // For example an extra-distance fee of 2.0 per kilometre becomes 2.0 × 1609.344 / 1000 ≈
        // 3.22 per mile.
        extraDistanceFee = fee.getExtraDistance() * 1609.344D / 1000;
     } else {
        extraDistanceFee = fee.getExtraDistance();
     }

     double convertedDistance;
     if(isCrossZone) {
        // For example 10 km becomes 10 × 1000 / 1609.344 ≈ 6.21 mi; outside cross-zone trips the
        // stored value is shown as it is.
        convertedDistance = rate.getCoveredDistance() * 1000 / 1609.344D;
     } else {
        convertedDistance = rate.getCoveredDistance();
     }

     StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
     String format = "%s " + this.getString(com.mivitra.barg.R.string.mi);
     Object[] formatArgs = new Object[]{CurrencyFormatter.INSTANCE.formatDistance(convertedDistance)};
     distanceText = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
     Intrinsics.checkExpressionValueIsNotNull(distanceText, "java.lang.String.format(format, *args)");
  } else {
     distanceLabel = this.getString(com.mivitra.barg.R.string.km);
     Intrinsics.checkExpressionValueIsNotNull((Object)distanceLabel, "getString(R.string.km)");
     extraDistanceFee = fee.getExtraDistance();
     StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
     String format = "%s " + this.getString(com.mivitra.barg.R.string.km);
     Object[] formatArgs = new Object[]{CurrencyFormatter.INSTANCE.formatDistance(rate.getCoveredDistance())};
     distanceText = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
     Intrinsics.checkExpressionValueIsNotNull(distanceText, "java.lang.String.format(format, *args)");
  }

  // Daily packages label the extra-duration fare per day, others per hour.
  String durationLabel = this.getString(rate.isDaily()?com.mivitra.barg.R.string.day:com.mivitra.barg.R.string.hour);
  LayoutInflater inflater = LayoutInflater.from((Context)this.getActivity());
  // Inflated with no parent because the dialog supplies its own container once setView is called.
  View view = inflater.inflate(com.mivitra.barg.R.layout.rate_hourly_detail, null, false);
  ((TextView)view.findViewById(com.mivitra.barg.R.id.tvTitle)).setText((CharSequence)rate.getName());
  ((TextView)view.findViewById(com.mivitra.barg.R.id.tv_base_fare)).setText((CharSequence)CurrencyFormatter.INSTANCE.format(iso, fee.getBasedFee()));
  ((TextView)view.findViewById(com.mivitra.barg.R.id.tvFareExHour)).setText((CharSequence)this.getString(com.mivitra.barg.R.string.fare_per_extra, new Object[]{durationLabel}));
  ((TextView)view.findViewById(com.mivitra.barg.R.id.tv_fare_ex_hour)).setText((CharSequence)CurrencyFormatter.INSTANCE.format(iso, fee.getExtraDuration()));
  ((TextView)view.findViewById(com.mivitra.barg.R.id.tv_distance_cover)).setText((CharSequence)distanceText);
  ((TextView)view.findViewById(com.mivitra.barg.R.id.tvFareExKm)).setText((CharSequence)this.getString(com.mivitra.barg.R.string.fare_per_extra, new Object[]{distanceLabel}));
  ((TextView)view.findViewById(com.mivitra.barg.R.id.tv_fare_ex_km)).setText((CharSequence)CurrencyFormatter.INSTANCE.format(iso, extraDistanceFee));
  FragmentActivity fragmentActivity = this.getActivity();
  if(fragmentActivity == null) {
     Intrinsics.throwNpe();
  }

  Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
  AlertDialog.Builder builder = UiUtils.createAlertDialogBuilder(fragmentActivity);
  builder.setView(view);
  AlertDialog dialog = builder.create();
  ((Button)view.findViewById(com.mivitra.barg.R.id.btnOK)).setOnClickListener((View.OnClickListener)(new DialogCancelListener(dialog)));
  // The layout's OK button cancels the dialog through DialogCancelListener.
  dialog.show();
}

/**
 * Writes the hourly note under the package list for the given package, or clears it. The note
 * appears only when the trip view model has pricing info, no nearby vehicle is available and the
 * package charges for extra distance or extra duration; its wording then depends on which of
 * duration and covered distance is zero.
 */
private final void updateHourlyNote(ServicePackage rate) {
  Object currentPresenter = this.presenter;
  if(currentPresenter == null) {
     Intrinsics.throwNpe();
  }

  boolean isCrossZone = ((RateContract.RatePresenter)currentPresenter).isCrossZone();
  currentPresenter = this.presenter;
  if(currentPresenter == null) {
     Intrinsics.throwNpe();
  }

  String distanceUnit = ((RateContract.RatePresenter)currentPresenter).getDistanceUnit();
  String iso;
  // Cross-zone trips use the trip's own currency when it has one
  currency: {
     if(isCrossZone) {
        currentPresenter = this.presenter;
        if(currentPresenter == null) {
           Intrinsics.throwNpe();
        }

        if(!TextUtils.isEmpty((CharSequence)((RateContract.RatePresenter)currentPresenter).getTripViewModel().getNotes())) {
           currentPresenter = this.presenter;
           if(currentPresenter == null) {
              Intrinsics.throwNpe();
           }

           iso = ((RateContract.RatePresenter)currentPresenter).getTripViewModel().getNotes();
           if(iso == null) {
              Intrinsics.throwNpe();
           }
           break currency;
        }
     }

     currentPresenter = this.presenter;
     if(currentPresenter == null) {
        Intrinsics.throwNpe();
     }

     iso = ((RateContract.RatePresenter)currentPresenter).getCurrencyIso();
  }

  // Only the extra-distance and extra-duration amounts of these fees are used, and only to test
  // for a positive value.
  ServicePackage.FeeByCurrency fee = rate.feeByCurrencies(iso);
  String distanceText;
  // Same unit rule as the dialog: only mi converts cross-zone distances, so 10 km shows as about
  // 6.21 mi.
  if(Intrinsics.areEqual((Object)distanceUnit, (Object)"mi")) {
     double convertedDistance;
     if(isCrossZone) {
        convertedDistance = rate.getCoveredDistance() * 1000 / 1609.344D;
     } else {
        convertedDistance = rate.getCoveredDistance();
     }

     StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
     String format = "%s " + this.getString(com.mivitra.barg.R.string.mi);
     Object[] formatArgs = new Object[]{CurrencyFormatter.INSTANCE.formatDistance(convertedDistance)};
     distanceText = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
     Intrinsics.checkExpressionValueIsNotNull(distanceText, "java.lang.String.format(format, *args)");
  } else {
     StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
     String format = "%s " + this.getString(com.mivitra.barg.R.string.km);
     Object[] formatArgs = new Object[]{CurrencyFormatter.INSTANCE.formatDistance(rate.getCoveredDistance())};
     distanceText = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
     Intrinsics.checkExpressionValueIsNotNull(distanceText, "java.lang.String.format(format, *args)");
  }

  String durationLabel = this.getString(rate.isDaily()?com.mivitra.barg.R.string.day:com.mivitra.barg.R.string.hour);
  currentPresenter = this.presenter;
  if(currentPresenter == null) {
     Intrinsics.throwNpe();
  }

  if(((RateContract.RatePresenter)currentPresenter).getTripViewModel().getPricingInfo() != null) {
     currentPresenter = this.presenter;
     if(currentPresenter == null) {
        Intrinsics.throwNpe();
     }

     if(!((RateContract.RatePresenter)currentPresenter).isNearbyVehicleAvailable()) {
        double extraDistance = fee.getExtraDistance();
        double zero = 0;
        // Either positive extra fee is enough; with both at zero or below the note is cleared.
        if(extraDistance > zero || fee.getExtraDuration() > zero) {
           // A zero duration gives a note built from the distance text alone; a package with both
           // duration and distance at zero also lands here.
           if(rate.getDuration() == 0.0) {
              TextView noteView = (TextView)this.getCachedView(R.id.tvNote);
              Intrinsics.checkExpressionValueIsNotNull(noteView, "tvNote");
              noteView.setText((CharSequence)this.getString(com.mivitra.barg.R.string.hourly_note, distanceText));
              return;
           }

           // A zero covered distance gives the duration and the day or hour label joined by a
           // space.
           if(rate.getCoveredDistance() == 0.0) {
              TextView noteView = (TextView)this.getCachedView(R.id.tvNote);
              Intrinsics.checkExpressionValueIsNotNull(noteView, "tvNote");
              Object[] noteArgs = new Object[1];
              StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
              Object[] formatArgs = new Object[]{rate.getDuration(), durationLabel};
              String noteText = String.format("%s %s", Arrays.copyOf(formatArgs, formatArgs.length));
              Intrinsics.checkExpressionValueIsNotNull(noteText, "java.lang.String.format(format, *args)");
              noteArgs[0] = noteText;
              noteView.setText((CharSequence)this.getString(com.mivitra.barg.R.string.hourly_note, noteArgs));
              return;
           }

           // Otherwise the note reads duration, unit label and distance text separated by spaces.
           TextView noteView = (TextView)this.getCachedView(R.id.tvNote);
           Intrinsics.checkExpressionValueIsNotNull(noteView, "tvNote");
           Object[] noteArgs = new Object[1];
           StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
           Object[] formatArgs = new Object[]{rate.getDuration(), durationLabel, distanceText};
           String noteText = String.format("%s %s %s", Arrays.copyOf(formatArgs, formatArgs.length));
           Intrinsics.checkExpressionValueIsNotNull(noteText, "java.lang.String.format(format, *args)");
           noteArgs[0] = noteText;
           noteView.setText((CharSequence)this.getString(com.mivitra.barg.R.string.hourly_note, noteArgs));
           return;
        }
     }
  }

  // Reached whenever any condition above fails; setText(null) empties the note.
  TextView noteView = (TextView)this.getCachedView(R.id.tvNote);
  Intrinsics.checkExpressionValueIsNotNull(noteView, "tvNote");
  noteView.setText((CharSequence)null);
}

@Override
public void dismiss2() {
  // Posts a VehicleSelection event for HOURLY mode; nothing is posted while the event bus is null.
  if(this.eventBus != null) {
     this.eventBus.post(new VehicleSelection(1, Book.Mode.HOURLY, null, 4, null));
  }

}

@Subscribe
public final void onBookEtaResponse(FareListResponse bookETAResponse) {
  Intrinsics.checkParameterIsNotNull(bookETAResponse, "bookETAResponse");
  ArrayList<FareDetails> response = bookETAResponse.getResponse();
  FareDetails firstItem;
  ArrayList<ServicePackage> packageRates;
  if(response != null && !response.isEmpty() && (firstItem = response.get(0)) != null) {
     packageRates = firstItem.getPackages();
  } else {
     packageRates = null;
  }

  if(packageRates != null) {
     Object currentPresenter = this.presenter;
     if(currentPresenter == null) {
        Intrinsics.throwNpe();
     }

     ServicePackage packageRate = ((RateContract.RatePresenter)currentPresenter).getOptionViewModel().getPackageRate();
     // A stored package with value 0.0 is cleared so that showPackageRates picks the lowest-value
     // package of the new list instead.
     if(packageRate != null && packageRate.getValue() == 0.0) {
        currentPresenter = this.presenter;
        if(currentPresenter == null) {
           Intrinsics.throwNpe();
        }

        ((RateContract.RatePresenter)currentPresenter).getOptionViewModel().setPackageRate((ServicePackage)null);
     }

     // showPackageRates sorts packageRates in place before the presenter receives them, so the
     // presenter gets the sorted list.
     this.showPackageRates(packageRates);
     currentPresenter = this.presenter;
     if(currentPresenter == null) {
        Intrinsics.throwNpe();
     }

     ((RateContract.RatePresenter)currentPresenter).setPackageRates(packageRates);
  }

}

/**
 * Marks the flat tab as selected and shows the round-trip section, with the check box only when
 * roundTripEnabled is true; the package list and note are hidden.
 */
private final void showFlatRate() {
  this.setFlatRateVisible(true);
  this.setRoundTripVisible(true, this.roundTripEnabled);
  this.setHourlyVisible(false);
  TextView textView = (TextView)this.getCachedView(R.id.flat_rate);
  Intrinsics.checkExpressionValueIsNotNull(textView, "flat_rate");
  textView.setSelected(true);
  textView = (TextView)this.getCachedView(R.id.regular);
  Intrinsics.checkExpressionValueIsNotNull(textView, "regular");
  textView.setSelected(false);
  ImageView arrow = (ImageView)this.getCachedView(R.id.cb_default);
  Intrinsics.checkExpressionValueIsNotNull(arrow, "cb_default");
  // The arrow sits at 0 degrees for the regular and flat tabs and at 90 for the duration tab.
  arrow.setRotation(0.0F);
}

/**
 * Selects the duration tab: asks the presenter to load rates, hides the round-trip section, shows
 * the package list and note and deselects both other tabs.
 */
private final void selectHourlyDuration() {
  Object currentPresenter = this.presenter;
  if(currentPresenter == null) {
     Intrinsics.throwNpe();
  }

  ((RateContract.RatePresenter)currentPresenter).loadRates();
  this.setRoundTripVisible(false, false);
  this.setHourlyVisible(true);
  ImageView arrow = (ImageView)this.getCachedView(R.id.cb_default);
  Intrinsics.checkExpressionValueIsNotNull(arrow, "cb_default");
  arrow.setRotation(90.0F);
  TextView textView = (TextView)this.getCachedView(R.id.regular);
  Intrinsics.checkExpressionValueIsNotNull(textView, "regular");
  textView.setSelected(false);
  textView = (TextView)this.getCachedView(R.id.flat_rate);
  Intrinsics.checkExpressionValueIsNotNull(textView, "flat_rate");
  textView.setSelected(false);
}

/**
 * Marks the regular tab as selected, hides the round-trip and package sections and resets the
 * arrow.
 */
private final void showRegularRate() {
  this.setRegularVisible(true);
  this.setRoundTripVisible(false, false);
  this.setHourlyVisible(false);
  TextView textView = (TextView)this.getCachedView(R.id.regular);
  Intrinsics.checkExpressionValueIsNotNull(textView, "regular");
  textView.setSelected(true);
  textView = (TextView)this.getCachedView(R.id.flat_rate);
  Intrinsics.checkExpressionValueIsNotNull(textView, "flat_rate");
  textView.setSelected(false);
  ImageView arrow = (ImageView)this.getCachedView(R.id.cb_default);
  Intrinsics.checkExpressionValueIsNotNull(arrow, "cb_default");
  arrow.setRotation(0.0F);
}

/**
 * Shows or hides the flat tab together with its divider v2.
 */
private final void setFlatRateVisible(boolean isShow) {
  if(isShow) {
     TextView flatRateView = (TextView)this.getCachedView(R.id.flat_rate);
     Intrinsics.checkExpressionValueIsNotNull(flatRateView, "flat_rate");
     UiUtils.makeVisible((View)flatRateView);
     View divider = (View)this.getCachedView(R.id.v2);
     Intrinsics.checkExpressionValueIsNotNull(divider, "v2");
     UiUtils.makeVisible(divider);
  } else {
     TextView flatRateView = (TextView)this.getCachedView(R.id.flat_rate);
     Intrinsics.checkExpressionValueIsNotNull(flatRateView, "flat_rate");
     UiUtils.makeGone((View)flatRateView);
     View divider = (View)this.getCachedView(R.id.v2);
     Intrinsics.checkExpressionValueIsNotNull(divider, "v2");
     UiUtils.makeGone(divider);
  }

}

/**
 * Shows or hides the note, its divider v5 and the package list as one group.
 */
private final void setHourlyVisible(boolean isShow) {
  if(isShow) {
     TextView noteView = (TextView)this.getCachedView(R.id.tvNote);
     Intrinsics.checkExpressionValueIsNotNull(noteView, "tvNote");
     UiUtils.makeVisible((View)noteView);
     View divider = (View)this.getCachedView(R.id.v5);
     Intrinsics.checkExpressionValueIsNotNull(divider, "v5");
     UiUtils.makeVisible(divider);
     ListView durationList = (ListView)this.getCachedView(R.id.lv_duration);
     Intrinsics.checkExpressionValueIsNotNull(durationList, "lv_duration");
     UiUtils.makeVisible((View)durationList);
  } else {
     TextView noteView = (TextView)this.getCachedView(R.id.tvNote);
     Intrinsics.checkExpressionValueIsNotNull(noteView, "tvNote");
     UiUtils.makeGone((View)noteView);
     View divider = (View)this.getCachedView(R.id.v5);
     Intrinsics.checkExpressionValueIsNotNull(divider, "v5");
     UiUtils.makeGone(divider);
     ListView durationList = (ListView)this.getCachedView(R.id.lv_duration);
     Intrinsics.checkExpressionValueIsNotNull(durationList, "lv_duration");
     UiUtils.makeGone((View)durationList);
  }

}

/**
 * Shows or hides the regular tab together with its divider v1.
 */
private final void setRegularVisible(boolean isShow) {
  if(isShow) {
     TextView regularView = (TextView)this.getCachedView(R.id.regular);
     Intrinsics.checkExpressionValueIsNotNull(regularView, "regular");
     UiUtils.makeVisible((View)regularView);
     View divider = (View)this.getCachedView(R.id.v1);
     Intrinsics.checkExpressionValueIsNotNull(divider, "v1");
     UiUtils.makeVisible(divider);
  } else {
     TextView regularView = (TextView)this.getCachedView(R.id.regular);
     Intrinsics.checkExpressionValueIsNotNull(regularView, "regular");
     UiUtils.makeGone((View)regularView);
     View divider = (View)this.getCachedView(R.id.v1);
     Intrinsics.checkExpressionValueIsNotNull(divider, "v1");
     UiUtils.makeGone(divider);
  }

}

/**
 * Hiding removes both the check box and divider v3. Showing always shows the divider but shows the
 * check box only when hasRoundTrip is true; with false it leaves the check box as it was.
 */
private final void setRoundTripVisible(boolean isShow, boolean hasRoundTrip) {
  if(isShow) {
     if(hasRoundTrip) {
        AppCompatCheckBox roundTripBox = (AppCompatCheckBox)this.getCachedView(R.id.cb_round_tip);
        Intrinsics.checkExpressionValueIsNotNull(roundTripBox, "cb_round_tip");
        UiUtils.makeVisible((View)roundTripBox);
     }

     View divider = (View)this.getCachedView(R.id.v3);
     Intrinsics.checkExpressionValueIsNotNull(divider, "v3");
     UiUtils.makeVisible(divider);
  } else {
     AppCompatCheckBox roundTripBox = (AppCompatCheckBox)this.getCachedView(R.id.cb_round_tip);
     Intrinsics.checkExpressionValueIsNotNull(roundTripBox, "cb_round_tip");
     UiUtils.makeGone((View)roundTripBox);
     View divider = (View)this.getCachedView(R.id.v3);
     Intrinsics.checkExpressionValueIsNotNull(divider, "v3");
     UiUtils.makeGone(divider);
  }

}

@Override
public int getLayoutId() {
  return com.mivitra.barg.R.layout.rate_frag;
}

@Override
public void showExtras(List<ServiceModel> items) {
}

/**
 * Returns the view for an id from the cache, looking it up in the fragment's root view on a miss.
 * Returns null without caching when the fragment has no view; a lookup that finds nothing stores
 * null, which counts as a miss next time, so the search repeats.
 */
@Override
public View getCachedView(int viewId) {
  if(this.viewCache == null) {
     this.viewCache = new HashMap();
  }

  View cached = (View)this.viewCache.get(Integer.valueOf(viewId));
  View result = cached;
  if(cached == null) {
     result = this.getView();
     if(result == null) {
        return null;
     }

     result = result.findViewById(viewId);
     this.viewCache.put(Integer.valueOf(viewId), result);
  }

  return result;
}

/**
 * Empties the cache so views from a destroyed layout are not returned after it is recreated.
 */
@Override
public void clearViewCache() {
  if(this.viewCache != null) {
     this.viewCache.clear();
  }

}

@Override
public void onDestroyView() {
  super.onDestroyView();
  // Cleared after the base class tears the view down, so later getCachedView calls find the new
  // views.
  this.clearViewCache();
}
}
