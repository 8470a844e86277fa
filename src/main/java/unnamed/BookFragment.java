/*
 * Runs the booking screen. It shows a map with a pickup pin, rows for address, vehicle, time,
 * payment, promotion and fare, and bottom sheets and dialogs for each choice. The fragment is the
 * view side of a presenter pair: taps go to the presenter, and the presenter answers through the
 * BookingView methods and through LiveData in its BookingStateHolder, which onViewCreated
 * observes. Map setup starts in onCreateView. Pickup positions flow from map callbacks through
 * requestAddress to the presenter. Every location search returns through onActivityResult under
 * one request code. Views come from a cache that onDestroyView clears, and the marker and
 * route-bounds fields let later calls remove or re-frame what showRoute drew.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.JsonElement;
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity;
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity;
import com.ralvalix.pegasus.ui.location.LocationActivity;
import com.mivitra.lib.ui.ProgressBar;
import com.mivitra.mapprovider.map.QUpMap;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import dagger.Lazy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.mivitra.barg.R;

/**
 * The fragment also listens for layout changes of the main panel, so the map padding and pin focus
 * follow the panel's height. The listener is added in onViewCreated and removed in onDestroyView.
 */
public final class BookFragment extends BaseMvpFragment<BookingContract.BookingPresenter> implements BookingContract.BookingView, View.OnLayoutChangeListener {
    /**
     * The pickup marker placed by showRoute. It is null before the first route and after
     * dismissView. The marker-click handler compares clicked map objects with its target to reopen
     * the pickup search.
     */
    private MapMarker<Object> originMarker;

    /**
     * The destination marker from showRoute. Whether it exists decides if camera moves fit the
     * whole route bounds or only centre on the pickup. It is cleared by dismissView, and by
     * showVehicleInfo when the chosen vehicle hides the destination.
     */
    private MapMarker<Object> destinationMarker;

    /**
     * Route lines on the map. dismissView removes each element that is a Google Maps or Tencent
     * map Polyline and skips anything else.
     */
    private ArrayList<Object> polylines;

    /**
     * Becomes true when the map reports onReady. ResumeAction recentres the camera only after
     * this, so a resume before the map was ever ready leaves the camera alone.
     */
    private boolean mapStarted;

    /**
     * The content fragments for the shared sheet are injected as Dagger Lazy providers. Each one
     * is built on the first get(), when its row is tapped, and later get() calls return that same
     * instance.
     */
    @Inject
    public Lazy<DetailsFragment> vehicleFragmentLazy;

    @Inject
    public Lazy<ConfirmFragment> confirmFragment;

    @Inject
    public Lazy<PaymentFragment> paymentFragment;

    @Inject
    public Lazy<OptionFragment> optionFragment;

    /**
     * One sheet is reused for vehicle, payment, option and confirm content. Each opener swaps in
     * its content with setFragment and shows the sheet only if it is not already visible. It is
     * created in onViewCreated, so any handler that touches it earlier would fail.
     */
    private ContentBottomSheetDialog bottomSheetFragment;

    /**
     * Rebuilt on each showRoute from the pickup and destination positions that were present.
     * moveToCurrentLocation treats a non-null builder as the sign that a route has been shown.
     * dismissView does not reset it.
     */
    private LatLngBounds.Builder boundsBuilder;

    /**
     * The promotion list sheet built by showBookings. showBookingDetail checks whether it is
     * showing to choose between adding a promotion to the list and applying it directly.
     */
    private BottomSheetDialog promoDialog;

    /**
     * The adapter behind the promotion list. Its selected index drives the Apply button.
     * showBookingDetail adds confirmed promotions to it and requires it to be non-null when the
     * list sheet is showing.
     */
    private PromoAdapter promoAdapter;

    /**
     * The dialog for typing a promotion code, kept so showBookingDetail and its own Cancel button
     * can close it.
     */
    private AlertDialog promoAddDialog;
    /**
     * A lazily filled map from view id to View, used by getCachedView so each id is looked up only
     * once per view hierarchy.
     */
    private HashMap cachedViews;

    /**
     * The request code for every location search this fragment starts. onActivityResult ignores
     * results that come back under any other code.
     */
    private final int requestCode;

    /**
     * Inflation is left to the base class. setupMap starts right after, so the location request
     * and the map display are set in motion before onViewCreated wires the listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kotlin-style null checks: checkParameterIsNotNull and checkExpressionValueIsNotNull
        // throw at once on a null value instead of letting it travel further. The same pattern
        // appears throughout the class.
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupMap();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ConstraintLayout) getCachedView(R.id.cst_main)).addOnLayoutChangeListener(this);
        // The sheet must exist before the observers below are registered, because each of them may
        // dismiss it when state changes.
        bottomSheetFragment = new ContentBottomSheetDialog();
        ContentBottomSheetDialog sheet = bottomSheetFragment;
        if (sheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetFragment");
        }
        // When the sheet is dismissed, SheetDismissAction recentres the map, but only if the sheet
        // reports that it was ready.
        sheet.setDismissListener((Function0) new SheetDismissAction());
        BookingContract.BookingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        BookingStateHolder state = presenter.getState();
        MutableLiveData<VehicleTypeCatalog> bookingResult = state.getBookingResultLiveData();
        // The observers are tied to this fragment's lifecycle, so LiveData delivers to them only
        // while it is active and drops them when it is destroyed.
        LifecycleOwner owner = (LifecycleOwner) this;
        // A null catalog means the area is not served, and the not-supported panel is shown. Any
        // non-null catalog slides the supported panel in.
        bookingResult.observe(owner, (Observer) new Observer() {
            @Override
            public void onChanged(Object result) {
                onResult((VehicleTypeCatalog) result);
            }

            public final void onResult(VehicleTypeCatalog resultData) {
                if (resultData == null) {
                    BookFragment.this.showUnsupported();
                } else {
                    BookFragment.this.showSupported(resultData);
                }
            }
        });
        // Error values are pairs of a text and a flag. The text and the flag go to
        // presenter.onTextChanged, and when the flag is true an open sheet is closed. A null pair
        // is ignored.
        state.getErrorLiveData().observe(owner, (Observer) new Observer() {
            @Override
            public void onChanged(Object result) {
                onTextResult((kotlin.Pair) result);
            }

            public final void onTextResult(kotlin.Pair<String, Boolean> pair) {
                if (pair != null) {
                    BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
                    if (presenter == null) {
                        Intrinsics.throwNpe();
                    }
                    presenter.onTextChanged(pair.getFirst(), pair.getSecond().booleanValue());
                    if (pair.getSecond().booleanValue() && BookFragment.this.bottomSheetFragment.isVisible()) {
                        BookFragment.this.bottomSheetFragment.dismiss();
                    }
                }
            }
        });
        // Payment changes: a non-null card goes to presenter.onStatusChanged. The payment row is
        // redrawn either way, with null resetting it to the default label, and an open sheet is
        // closed.
        state.getBookingStatus().observe(owner, (Observer) new Observer() {
            @Override
            public void onChanged(Object result) {
                onCardChanged((CreditCard) result);
            }

            public final void onCardChanged(CreditCard card) {
                if (card != null) {
                    BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
                    if (presenter == null) {
                        Intrinsics.throwNpe();
                    }
                    presenter.onStatusChanged(card);
                }
                BookFragment.this.showPaymentMethod(card);
                if (BookFragment.this.bottomSheetFragment.isVisible()) {
                    BookFragment.this.bottomSheetFragment.dismiss();
                }
            }
        });
        // Any loading change, true or false, closes an open sheet. The Boolean itself is not read.
        state.getLoadingLiveData().observe(owner, (Observer) new Observer() {
            @Override
            public void onChanged(Object result) {
                onLoadingChanged((Boolean) result);
            }

            public final void onLoadingChanged(Boolean loading) {
                if (BookFragment.this.bottomSheetFragment.isVisible()) {
                    BookFragment.this.bottomSheetFragment.dismiss();
                }
            }
        });
        ((Button) getCachedView(R.id.btnRequest)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The request button hands off to presenter.onRestore through restoreState.
                BookFragment.this.restoreState();
            }
        });
        ((Button) getCachedView(R.id.btn_skip_des)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The skip-destination button calls presenter.onStop.
                BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwNpe();
                }
                presenter.onStop();
            }
        });
        ((FloatingActionButton) getCachedView(R.id.imvLocation)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Recentres on the device location, or re-frames the route during the confirmation
                // step (see moveToCurrentLocation).
                BookFragment.this.moveToCurrentLocation();
            }
        });
        ((FloatingActionButton) getCachedView(R.id.imvBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // The back button hides itself before calling presenter.onStart. showRoute makes
                // it visible again.
                UiUtils.makeGone(it);
                BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwNpe();
                }
                presenter.onStart();
            }
        });
        ((ImageView) getCachedView(R.id.imvVehicle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Tapping the vehicle image calls presenter.onPause.
                BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwNpe();
                }
                presenter.onPause();
            }
        });
        ((ImageView) getCachedView(R.id.imvTime)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opens the date and time sheet. It opens only if the chosen vehicle allows
                // getBLb.
                BookFragment.this.showDateTimePicker();
            }
        });
        ((ConstraintLayout) getCachedView(R.id.cst_vehicle)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Guards against showing the sheet twice. The vehicle details fragment is set as
                // content before show, so the sheet always opens with it.
                if (!BookFragment.this.bottomSheetFragment.isVisible()) {
                    ContentBottomSheetDialog sheet = BookFragment.this.bottomSheetFragment;
                    Lazy<DetailsFragment> lazy = BookFragment.this.vehicleFragmentLazy;
                    if (lazy == null) {
                        Intrinsics.throwNpe();
                    }
                    // The Lazy provider must have been injected. The first get() builds the
                    // fragment, and later taps reuse it.
                    Object fragment = lazy.get();
                    Intrinsics.checkExpressionValueIsNotNull(fragment, "vehicleFragmentLazy!!.get()");
                    sheet.setFragment((Fragment) fragment);
                    BookFragment.this.bottomSheetFragment.show(BookFragment.this.getChildFragmentManager(), BookFragment.this.bottomSheetFragment.getTag());
                }
            }
        });
        ((TextView) getCachedView(R.id.tvDestination)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BookFragment.this.openToLocation();
            }
        });
        ((TextView) getCachedView(R.id.tvAddress)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BookFragment.this.openFromLocation();
            }
        });
        ((TextView) getCachedView(R.id.tv_time)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BookFragment.this.showDateTimePicker();
            }
        });
        ((TextView) getCachedView(R.id.tvPayment)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Same flow as the vehicle row, with the payment fragment as the sheet content.
                if (!BookFragment.this.bottomSheetFragment.isVisible()) {
                    ContentBottomSheetDialog sheet = BookFragment.this.bottomSheetFragment;
                    Lazy<PaymentFragment> lazy = BookFragment.this.paymentFragment;
                    if (lazy == null) {
                        Intrinsics.throwNpe();
                    }
                    Object fragment = lazy.get();
                    Intrinsics.checkExpressionValueIsNotNull(fragment, "paymentFragment!!.get()");
                    sheet.setFragment((Fragment) fragment);
                    BookFragment.this.bottomSheetFragment.show(BookFragment.this.getChildFragmentManager(), BookFragment.this.bottomSheetFragment.getTag());
                }
            }
        });
        ((TextView) getCachedView(R.id.tvPromo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwNpe();
                }
                // The promotion row calls presenter.onDestroy.
                presenter.onDestroy();
            }
        });
        ((TextView) getCachedView(R.id.tv_option)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Same flow as the vehicle row, with the option fragment as the sheet content.
                if (!BookFragment.this.bottomSheetFragment.isVisible()) {
                    ContentBottomSheetDialog sheet = BookFragment.this.bottomSheetFragment;
                    Lazy<OptionFragment> lazy = BookFragment.this.optionFragment;
                    if (lazy == null) {
                        Intrinsics.throwNpe();
                    }
                    Object fragment = lazy.get();
                    Intrinsics.checkExpressionValueIsNotNull(fragment, "optionFragment!!.get()");
                    sheet.setFragment((Fragment) fragment);
                    BookFragment.this.bottomSheetFragment.show(BookFragment.this.getChildFragmentManager(), BookFragment.this.bottomSheetFragment.getTag());
                }
            }
        });
    }

    /**
     * Draws the payment row from the card type. Types 0 and 1 show the masked card number. Types
     * 2, 3 and 5 set a label plus a top icon. Type 4 sets only a label. Any other type leaves the
     * row as it was. A null card resets the row to the generic payment label with the cash icon.
     */
    private void showPaymentMethod(CreditCard card) {
        if (card != null) {
            switch (card.getType()) {
                case 0:
                case 1:
                    showCardMask(card);
                    break;
                case 2: {
                    ((TextView) getCachedView(R.id.tvPayment)).setText(com.mivitra.barg.R.string.cash);
                    TextView tvPayment = (TextView) getCachedView(R.id.tvPayment);
                    // A detached fragment has no context, and getting the drawable would throw
                    // here.
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                    }
                    tvPayment.setCompoundDrawablesWithIntrinsicBounds(null,
                            ContextCompat.getDrawable(context, com.mivitra.barg.R.drawable.ic_cash), null, null);
                    break;
                }
                case 3: {
                    ((TextView) getCachedView(R.id.tvPayment)).setText(com.mivitra.barg.R.string.direct_billing);
                    TextView tvPayment = (TextView) getCachedView(R.id.tvPayment);
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                    }
                    tvPayment.setCompoundDrawablesWithIntrinsicBounds(null,
                            ContextCompat.getDrawable(context, com.mivitra.barg.R.drawable.ic_direct), null, null);
                    break;
                }
                // Type 4 changes only the text, so the row keeps whatever top icon it already had.
                case 4:
                    ((TextView) getCachedView(R.id.tvPayment)).setText(com.mivitra.barg.R.string.fleet_card);
                    break;
                case 5: {
                    ((TextView) getCachedView(R.id.tvPayment)).setText(com.mivitra.barg.R.string.corporate_prepaid);
                    TextView tvPayment = (TextView) getCachedView(R.id.tvPayment);
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                    }
                    tvPayment.setCompoundDrawablesWithIntrinsicBounds(null,
                            ContextCompat.getDrawable(context, com.mivitra.barg.R.drawable.ic_pre_paid), null, null);
                    break;
                }
                // Unknown types leave the row's previous text and icon unchanged.
                default:
                    break;
            }
        } else {
            ((TextView) getCachedView(R.id.tvPayment)).setText(com.mivitra.barg.R.string.payment_method);
            TextView tvPayment = (TextView) getCachedView(R.id.tvPayment);
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            tvPayment.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(context, com.mivitra.barg.R.drawable.ic_cash), null, null);
        }

    }

    /**
     * Keeps only the last four characters behind a "***" prefix when the mask is longer than four.
     * For example, "123456789012" becomes "***9012". A mask of four characters or fewer is shown
     * unchanged, and a null mask leaves the row empty.
     */
    private void showCardMask(CreditCard card) {
        String cardMask = card.getCardMask();
        if (cardMask != null && cardMask.length() > 4) {
            String lastDigits = cardMask.substring(cardMask.length() - 4, cardMask.length());
            Intrinsics.checkExpressionValueIsNotNull(lastDigits, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            cardMask = "***" + lastDigits;
        }

        TextView tvPayment = (TextView) getCachedView(R.id.tvPayment);
        Intrinsics.checkExpressionValueIsNotNull(tvPayment, "tvPayment");
        tvPayment.setText((CharSequence) cardMask);
    }

    /**
     * Resumes the map, then schedules ResumeAction through runDelayed. onActivityResult is
     * delivered before onResume, so resultReturned is already set when that action checks it.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((QUpMap) getCachedView(R.id.map)).resume();
        this.runDelayed((Function0) (new ResumeAction()));
    }

    /**
     * Suspends the map, then calls presenter.onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((QUpMap) getCachedView(R.id.map)).suspend();
        BookingContract.BookingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        presenter.onResume();
    }

    /**
     * The device position from the location fix in setupMap. It is compared with pickupLatLng to
     * decide whether the my-location button is needed.
     */
    private LatLng currentLatLng;

    /**
     * Where the pickup points. It starts at the device position and is replaced by the position
     * under the pin each time the map calls onStart in the selection step.
     */
    private LatLng pickupLatLng;

    /**
     * True between a successful location pick and the next ResumeAction. That action then skips
     * recentring, so the camera does not jump away from the picked place.
     */
    private boolean resultReturned;

    /**
     * The screen point that the map's onStart converts to a pickup position. When it is null, the
     * map centre is used instead.
     */
    private Point focusPoint;

    /**
     * Only results with RESULT_OK (-1) under this fragment's request code are handled.
     * Cancellations and other codes return without touching any state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != -1) {
            return;
        }
        if (requestCode != this.requestCode) {
            return;
        }

        // Tells the pending ResumeAction not to pull the camera back to the device location.
        this.resultReturned = true;
        BookingContract.BookingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        // The picked data is passed to the presenter together with the map's current coverage
        // flag.
        presenter.onIntentResult(data, ((QUpMap) getCachedView(R.id.map)).isInCoverage());
    }

    /**
     * The layout listener is removed while the views still exist, so the main panel cannot call
     * back afterwards. The cache is cleared after super, so the next view hierarchy's views are
     * looked up fresh.
     */
    @Override
    public void onDestroyView() {
        ((ConstraintLayout) getCachedView(R.id.cst_main)).removeOnLayoutChangeListener(this);
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Replaces the progress bar with the resolved address. It undoes what requestAddress showed.
     */
    @Override
    public void showPickupPlace(PlaceLocation pickupLocation) {
        Intrinsics.checkParameterIsNotNull(pickupLocation, "pickupLocation");
        TextView tvAddress = (TextView) getCachedView(R.id.tvAddress);
        Intrinsics.checkExpressionValueIsNotNull(tvAddress, "tvAddress");
        UiUtils.makeVisible((View) tvAddress);
        TextView tvAddress2 = (TextView) getCachedView(R.id.tvAddress);
        Intrinsics.checkExpressionValueIsNotNull(tvAddress2, "tvAddress");
        tvAddress2.setText((CharSequence) PlaceLocationKt.getAddress(pickupLocation));
        ((ProgressBar) getCachedView(R.id.progressETA)).stopLoading();
        ProgressBar progressETA = (ProgressBar) getCachedView(R.id.progressETA);
        Intrinsics.checkExpressionValueIsNotNull(progressETA, "progressETA");
        UiUtils.makeGone((View) progressETA);
    }

    /**
     * Moves the camera to the place with the flag false, shows its address in the address row,
     * then refreshes the my-location button against the current pickup.
     */
    @Override
    public void showDestinationPlace(PlaceLocation pickup) {
        Intrinsics.checkParameterIsNotNull(pickup, "pickup");
        ((QUpMap) getCachedView(R.id.map)).moveCamera(pickup.getLatLng(), false);
        TextView tvAddress = (TextView) getCachedView(R.id.tvAddress);
        Intrinsics.checkExpressionValueIsNotNull(tvAddress, "tvAddress");
        UiUtils.makeVisible((View) tvAddress);
        TextView tvAddress2 = (TextView) getCachedView(R.id.tvAddress);
        Intrinsics.checkExpressionValueIsNotNull(tvAddress2, "tvAddress");
        tvAddress2.setText((CharSequence) PlaceLocationKt.getAddress(pickup));
        this.updateFabLocation();
    }

    /**
     * Delegates to moveToCurrentLocation.
     */
    @Override
    public void ensureCacheSet() {
        this.moveToCurrentLocation();
    }

    /**
     * Fills the vehicle row and request button, loads the vehicle icon, then fits the time row to
     * the vehicle's getBLb and getBNb flags. In the confirmation step, a time the vehicle cannot
     * keep is reset with a warning. In the selection step, the destination row and skip button
     * follow getDestRequired and isShowDestination. A null vehicle changes nothing.
     */
    @Override
    public void showVehicleInfo(VehicleTypeItem vehicleNear, String imageUrl) {
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        if (vehicleNear != null) {
            Button btnRequest = (Button) getCachedView(R.id.btnRequest);
            Intrinsics.checkExpressionValueIsNotNull(btnRequest, "btnRequest");
            btnRequest.setText((CharSequence) getString(com.mivitra.barg.R.string.request_car_type, vehicleNear.getDisplayName()));
            TextView tvVehicle = (TextView) getCachedView(R.id.tv_vehicle);
            Intrinsics.checkExpressionValueIsNotNull(tvVehicle, "tv_vehicle");
            tvVehicle.setText((CharSequence) vehicleNear.getDisplayName());
            TextView tvSeat = (TextView) getCachedView(R.id.tv_seat);
            Intrinsics.checkExpressionValueIsNotNull(tvSeat, "tv_seat");
            tvSeat.setText((CharSequence) String.valueOf(vehicleNear.getMaxPassengers()));
            // The icon URL is imageUrl with the vehicle's icon name appended. Glide loads it as a
            // bitmap, and the bitmap is scaled to the image view's minimum width.
            Glide.with(getActivity()).load(imageUrl + vehicleNear.getIconVehicle()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    Resources resources = BookFragment.this.getResources();
                    Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
                    // A null bitmap in this callback throws instead of clearing the image.
                    if (bitmap == null) {
                        Intrinsics.throwNpe();
                    }

                    ImageView imvVehicle = (ImageView) BookFragment.this.getCachedView(R.id.imvVehicle);
                    Intrinsics.checkExpressionValueIsNotNull(imvVehicle, "imvVehicle");
                    int widthReq = imvVehicle.getMinimumWidth();
                    ImageView imvVehicle2 = (ImageView) BookFragment.this.getCachedView(R.id.imvVehicle);
                    Intrinsics.checkExpressionValueIsNotNull(imvVehicle2, "imvVehicle");
                    UiUtils.setScaledVehicleImage(resources, bitmap, widthReq, imvVehicle2);
                }
            });
            BookingContract.BookingPresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwNpe();
            }
            BookingStateHolder state = presenter.getState();
            // Everything below depends on whether the presenter is in the confirmation step. Both
            // branches only read and write the shared state and the views.
            boolean confirmationStep = state.isConfirmationStep();
            String timeText = null;
            if (confirmationStep) {
                // Neither flag set: the scheduled time is cleared, "now" is shown, and both the
                // time picker icon and the confirm panel are hidden.
                if (!vehicleNear.getBLb() && !vehicleNear.getBNb()) {
                    state.setScheduledTime((Date) null);
                    TextView tvTime = (TextView) getCachedView(R.id.tv_time);
                    Intrinsics.checkExpressionValueIsNotNull(tvTime, "tv_time");
                    tvTime.setText((CharSequence) getString(com.mivitra.barg.R.string.now));
                    ImageView imvTime = (ImageView) getCachedView(R.id.imvTime);
                    Intrinsics.checkExpressionValueIsNotNull(imvTime, "imvTime");
                    UiUtils.makeGone((View) imvTime);
                    ConstraintLayout cstConfirm = (ConstraintLayout) getCachedView(R.id.cst_confirm);
                    Intrinsics.checkExpressionValueIsNotNull(cstConfirm, "cst_confirm");
                    UiUtils.makeGone((View) cstConfirm);
                } else if (vehicleNear.getBNb() && !vehicleNear.getBLb()) {
                    if (state.getScheduledTime() != null) {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            String warning = getString(com.mivitra.barg.R.string.warning_cartype_support_only_on_demand,
                                    vehicleNear.getDisplayName());
                            Intrinsics.checkExpressionValueIsNotNull(warning, "getString(R.string.warni\u2026 vehicleNear.displayName)");
                            UiUtils.showNotificationToast(activity, warning, false);
                        }
                    }

                    state.setScheduledTime((Date) null);
                    TextView tvTime = (TextView) getCachedView(R.id.tv_time);
                    Intrinsics.checkExpressionValueIsNotNull(tvTime, "tv_time");
                    tvTime.setText((CharSequence) getString(com.mivitra.barg.R.string.now));
                    ImageView imvTime = (ImageView) getCachedView(R.id.imvTime);
                    Intrinsics.checkExpressionValueIsNotNull(imvTime, "imvTime");
                    UiUtils.makeGone((View) imvTime);
                } else if (!vehicleNear.getBNb() && vehicleNear.getBLb() && state.getScheduledTime() == null) {
                    TextView tvTime = (TextView) getCachedView(R.id.tv_time);
                    Intrinsics.checkExpressionValueIsNotNull(tvTime, "tv_time");
                    tvTime.setText((CharSequence) null);
                    ImageView imvTime = (ImageView) getCachedView(R.id.imvTime);
                    Intrinsics.checkExpressionValueIsNotNull(imvTime, "imvTime");
                    UiUtils.makeVisible((View) imvTime);
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        String warning = getString(com.mivitra.barg.R.string.warning_cartype_support_only_reservation,
                                vehicleNear.getDisplayName());
                        Intrinsics.checkExpressionValueIsNotNull(warning, "getString(R.string.warni\u2026 vehicleNear.displayName)");
                        UiUtils.showNotificationToast(activity, warning, false);
                    }
                }

                // Vehicles that hide the destination drop any destination marker, recentre the
                // camera and clear the destination place. With the marker gone,
                // moveToCurrentLocation centres on the pickup marker instead of fitting the route.
                if (!vehicleNear.isShowDestination()) {
                    if (this.destinationMarker != null) {
                        MapMarker<Object> marker = this.destinationMarker;
                        if (marker == null) {
                            Intrinsics.throwNpe();
                        }

                        marker.removeMarker();
                        this.destinationMarker = (MapMarker<Object>) null;
                    }

                    this.moveToCurrentLocation();
                    state.setDestinationPlace((PlaceLocation) null);
                }
            } else {
                // Selection step: the skip button is hidden when a destination is required. The
                // destination row is hidden only when the destination is neither required nor
                // shown. For example, required=false and show=true gives a visible skip button and
                // a visible row.
                Button btnSkipDes = (Button) getCachedView(R.id.btn_skip_des);
                Intrinsics.checkExpressionValueIsNotNull(btnSkipDes, "btn_skip_des");
                btnSkipDes.setVisibility(vehicleNear.getDestRequired() ? 8 : 0);
                ConstraintLayout cstDes = (ConstraintLayout) getCachedView(R.id.cst_des);
                Intrinsics.checkExpressionValueIsNotNull(cstDes, "cst_des");
                cstDes.setVisibility(!vehicleNear.getDestRequired() && !vehicleNear.isShowDestination() ? 8 : 0);
                // Neither flag: the time is cleared and the time icon, destination row and skip
                // button are all hidden. This overrides the visibility set just above.
                if (!vehicleNear.getBLb() && !vehicleNear.getBNb()) {
                    Date date = (Date) null;
                    state.setScheduledTime(date);
                    presenter.getState().setScheduledTime(date);
                    TextView tvTime = (TextView) getCachedView(R.id.tv_time);
                    Intrinsics.checkExpressionValueIsNotNull(tvTime, "tv_time");
                    tvTime.setText((CharSequence) null);
                    ImageView imvTime = (ImageView) getCachedView(R.id.imvTime);
                    Intrinsics.checkExpressionValueIsNotNull(imvTime, "imvTime");
                    UiUtils.makeGone((View) imvTime);
                    ConstraintLayout cstDes2 = (ConstraintLayout) getCachedView(R.id.cst_des);
                    Intrinsics.checkExpressionValueIsNotNull(cstDes2, "cst_des");
                    UiUtils.makeGone((View) cstDes2);
                    Button btnSkipDes2 = (Button) getCachedView(R.id.btn_skip_des);
                    Intrinsics.checkExpressionValueIsNotNull(btnSkipDes2, "btn_skip_des");
                    UiUtils.makeGone((View) btnSkipDes2);
                } else if (vehicleNear.getBNb() && !vehicleNear.getBLb()) {
                    Date date = (Date) null;
                    state.setScheduledTime(date);
                    presenter.getState().setScheduledTime(date);
                    TextView tvTime = (TextView) getCachedView(R.id.tv_time);
                    Intrinsics.checkExpressionValueIsNotNull(tvTime, "tv_time");
                    tvTime.setText((CharSequence) getString(com.mivitra.barg.R.string.now));
                    ImageView imvTime = (ImageView) getCachedView(R.id.imvTime);
                    Intrinsics.checkExpressionValueIsNotNull(imvTime, "imvTime");
                    UiUtils.makeGone((View) imvTime);
                } else if (!vehicleNear.getBNb() && vehicleNear.getBLb()) {
                    if (state.getScheduledTime() != null) {
                        DateUtils parser = DateUtils.instance;
                        Date scheduledTime = state.getScheduledTime();
                        if (scheduledTime == null) {
                            Intrinsics.throwNpe();
                        }

                        // isRequestPending is passed through to formatMonthDay as its second
                        // argument, the same flag that sets the time picker's 24-hour view.
                        timeText = parser.formatMonthDay(scheduledTime, presenter.isRequestPending());
                    }

                    TextView tvTime = (TextView) getCachedView(R.id.tv_time);
                    Intrinsics.checkExpressionValueIsNotNull(tvTime, "tv_time");
                    tvTime.setText((CharSequence) timeText);
                    ImageView imvTime = (ImageView) getCachedView(R.id.imvTime);
                    Intrinsics.checkExpressionValueIsNotNull(imvTime, "imvTime");
                    imvTime.setVisibility(timeText == null || timeText.length() == 0 ? 0 : 8);
                } else {
                    if (state.getScheduledTime() != null) {
                        DateUtils parser = DateUtils.instance;
                        Date scheduledTime = state.getScheduledTime();
                        if (scheduledTime == null) {
                            Intrinsics.throwNpe();
                        }

                        timeText = parser.formatMonthDay(scheduledTime, presenter.isRequestPending());
                    }

                    TextView tvTime = (TextView) getCachedView(R.id.tv_time);
                    Intrinsics.checkExpressionValueIsNotNull(tvTime, "tv_time");
                    tvTime.setText((CharSequence) timeText);
                    ImageView imvTime = (ImageView) getCachedView(R.id.imvTime);
                    Intrinsics.checkExpressionValueIsNotNull(imvTime, "imvTime");
                    imvTime.setVisibility(timeText == null || timeText.length() == 0 ? 0 : 8);
                }
            }

        }
    }

    /**
     * Returns to the pickup-selection layout. The back button and confirm panel are hidden, the
     * supported panel slides in from the top, and the destination row and pin are shown. It
     * reverses the panel changes made by showRoute.
     */
    @Override
    public void showEmptyState() {
        FloatingActionButton imvBack = (FloatingActionButton) getCachedView(R.id.imvBack);
        Intrinsics.checkExpressionValueIsNotNull(imvBack, "imvBack");
        UiUtils.makeGone((View) imvBack);
        ConstraintLayout cstConfirm = (ConstraintLayout) getCachedView(R.id.cst_confirm);
        Intrinsics.checkExpressionValueIsNotNull(cstConfirm, "cst_confirm");
        UiUtils.makeGone((View) cstConfirm);
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        ConstraintLayout cstSupport = (ConstraintLayout) getCachedView(R.id.cst_support);
        Intrinsics.checkExpressionValueIsNotNull(cstSupport, "cst_support");
        UiUtils.beginSlideFromTop(context, (ViewGroup) cstSupport);
        ConstraintLayout cstDes = (ConstraintLayout) getCachedView(R.id.cst_des);
        Intrinsics.checkExpressionValueIsNotNull(cstDes, "cst_des");
        UiUtils.makeVisible((View) cstDes);
        ConstraintLayout cstPin = (ConstraintLayout) getCachedView(R.id.cst_pin);
        Intrinsics.checkExpressionValueIsNotNull(cstPin, "cst_pin");
        UiUtils.makeVisible((View) cstPin);
    }

    /**
     * Switches to the confirmation layout and places the pickup and destination markers, building
     * fresh bounds from whichever places are non-null. The camera fit runs later through
     * BoundsAction and only when a destination marker exists. With no time scheduled, bVehicle
     * must be non-null or this throws.
     */
    @Override
    public void showRoute(PlaceLocation originPlace, PlaceLocation destinationPlace, VehicleTypeItem bVehicle, Promotion booking) {
        BookingContract.BookingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        // With no time scheduled, a vehicle that allows getBNb shows "now" and hides the picker
        // icon. Otherwise the time row is left untouched.
        if (presenter.getState().getScheduledTime() == null) {
            if (bVehicle == null) {
                Intrinsics.throwNpe();
            }

            if (bVehicle.getBNb()) {
                ImageView imvTime = (ImageView) getCachedView(R.id.imvTime);
                Intrinsics.checkExpressionValueIsNotNull(imvTime, "imvTime");
                UiUtils.makeGone((View) imvTime);
                TextView tvTime = (TextView) getCachedView(R.id.tv_time);
                Intrinsics.checkExpressionValueIsNotNull(tvTime, "tv_time");
                tvTime.setText((CharSequence) this.getString(com.mivitra.barg.R.string.now));
            }
        }

        FloatingActionButton imvLocation = (FloatingActionButton) getCachedView(R.id.imvLocation);
        Intrinsics.checkExpressionValueIsNotNull(imvLocation, "imvLocation");
        UiUtils.makeGone((View) imvLocation);
        ConstraintLayout cstPin = (ConstraintLayout) getCachedView(R.id.cst_pin);
        Intrinsics.checkExpressionValueIsNotNull(cstPin, "cst_pin");
        UiUtils.makeGone((View) cstPin);
        ConstraintLayout cstDes = (ConstraintLayout) getCachedView(R.id.cst_des);
        Intrinsics.checkExpressionValueIsNotNull(cstDes, "cst_des");
        UiUtils.makeGone((View) cstDes);
        Button btnSkipDes = (Button) getCachedView(R.id.btn_skip_des);
        Intrinsics.checkExpressionValueIsNotNull(btnSkipDes, "btn_skip_des");
        UiUtils.makeGone((View) btnSkipDes);
        FloatingActionButton imvBack = (FloatingActionButton) getCachedView(R.id.imvBack);
        Intrinsics.checkExpressionValueIsNotNull(imvBack, "imvBack");
        UiUtils.makeVisible((View) imvBack);
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        ConstraintLayout cstSupport = (ConstraintLayout) getCachedView(R.id.cst_support);
        Intrinsics.checkExpressionValueIsNotNull(cstSupport, "cst_support");
        UiUtils.beginSlideFromBottom(context, (ViewGroup) cstSupport);
        ConstraintLayout cstConfirm = (ConstraintLayout) getCachedView(R.id.cst_confirm);
        Intrinsics.checkExpressionValueIsNotNull(cstConfirm, "cst_confirm");
        UiUtils.makeVisible((View) cstConfirm);
        ((TextView) getCachedView(R.id.tvMoney)).setText(com.mivitra.barg.R.string.not_available);
        // The fare text was just reset to not-available, and showBookingOptions replaces it later.
        // showPromoValue stores the promotion in state and re-runs vehicle selection.
        this.showPromoValue(booking);
        // A new builder for each route, so bounds from an earlier route never widen this one.
        this.boundsBuilder = new LatLngBounds.Builder();
        MapMarker<Object> destMarker = null;
        if (originPlace != null) {
            // The old marker is removed before a new one is made, so repeated routes do not stack
            // markers.
            if (this.originMarker != null) {
                MapMarker<Object> marker = this.originMarker;
                if (marker == null) {
                    Intrinsics.throwNpe();
                }

                marker.removeMarker();
            }

            LatLngBounds.Builder builder = this.boundsBuilder;
            if (builder == null) {
                Intrinsics.throwNpe();
            }

            // The point goes into the bounds even if no marker can be created below.
            builder.include(originPlace.getLatLng());
            FragmentActivity activity = this.getActivity();
            MapMarker<Object> pickupMarker;
            // Without an attached activity, no marker is created and the field becomes null. The
            // old marker has already been removed.
            if (activity != null) {
                QUpMap map = (QUpMap) getCachedView(R.id.map);
                Intrinsics.checkExpressionValueIsNotNull(map, "map");
                pickupMarker = UiUtils.createMapMarker(activity, com.mivitra.barg.R.drawable.ic_pick_up, originPlace, map);
            } else {
                pickupMarker = null;
            }
            this.originMarker = pickupMarker;
        }

        if (destinationPlace != null) {
            if (this.destinationMarker != null) {
                MapMarker<Object> marker = this.destinationMarker;
                if (marker == null) {
                    Intrinsics.throwNpe();
                }

                marker.removeMarker();
            }

            LatLngBounds.Builder builder = this.boundsBuilder;
            if (builder == null) {
                Intrinsics.throwNpe();
            }

            builder.include(destinationPlace.getLatLng());
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                QUpMap map = (QUpMap) getCachedView(R.id.map);
                Intrinsics.checkExpressionValueIsNotNull(map, "map");
                destMarker = UiUtils.createMapMarker(activity, com.mivitra.barg.R.drawable.ic_des_map, destinationPlace, map);
            }

            // destMarker stays null when no activity is attached, which also stops BoundsAction
            // from fitting the route.
            this.destinationMarker = destMarker;
        }

        // The camera fit is deferred through runDelayed, not done here.
        this.runDelayed((Function0) (new BoundsAction()));
    }

    /**
     * Shows the message toast and stops the address progress bar. The address text that
     * requestAddress hid stays hidden.
     */
    @Override
    public void showErrorMessage(int messageId) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            UiUtils.showNotificationToast(activity, messageId, true);
        }

        ProgressBar progressETA = (ProgressBar) getCachedView(R.id.progressETA);
        Intrinsics.checkExpressionValueIsNotNull(progressETA, "progressETA");
        UiUtils.makeGone((View) progressETA);
        ((ProgressBar) getCachedView(R.id.progressETA)).stopLoading();
    }

    /**
     * The given string is appended as an error code to the server-unavailable message. For
     * example, "E1" yields the message followed by "(Error Code: E1)". The progress bar is stopped
     * first, even when no activity is attached.
     */
    @Override
    public void showTitle(String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        ProgressBar progressETA = (ProgressBar) getCachedView(R.id.progressETA);
        Intrinsics.checkExpressionValueIsNotNull(progressETA, "progressETA");
        UiUtils.makeGone((View) progressETA);
        ((ProgressBar) getCachedView(R.id.progressETA)).stopLoading();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            UiUtils.showNotificationToast(activity,
                    this.getString(com.mivitra.barg.R.string.error_server_unavailable) + "(Error Code: " + error + ")",
                    true);
        }

    }

    /**
     * Also stops the address progress bar that requestAddress started, then lets the base class
     * hide its own loading.
     */
    @Override
    public void hideLoading() {
        ProgressBar progressETA = (ProgressBar) getCachedView(R.id.progressETA);
        Intrinsics.checkExpressionValueIsNotNull(progressETA, "progressETA");
        UiUtils.makeGone((View) progressETA);
        ((ProgressBar) getCachedView(R.id.progressETA)).stopLoading();
        super.hideLoading();
    }

    /**
     * Runs when the catalog LiveData holds null. It calls presenter.onStart, slides in the
     * not-supported panel (only when a context exists), hides the supported panel, fills the
     * message with the app_name string and closes any open sheet.
     */
    public void showUnsupported() {
        BookingContract.BookingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        presenter.onStart();
        Context context = this.getContext();
        if (context != null) {
            ConstraintLayout cstNotSupport = (ConstraintLayout) getCachedView(R.id.cst_not_support);
            Intrinsics.checkExpressionValueIsNotNull(cstNotSupport, "cst_not_support");
            UiUtils.beginSlideFromBottom(context, (ViewGroup) cstNotSupport);
        }

        ConstraintLayout cstMain = (ConstraintLayout) getCachedView(R.id.cst_main);
        Intrinsics.checkExpressionValueIsNotNull(cstMain, "cst_main");
        UiUtils.makeVisible((View) cstMain);
        ConstraintLayout cstNotSupport = (ConstraintLayout) getCachedView(R.id.cst_not_support);
        Intrinsics.checkExpressionValueIsNotNull(cstNotSupport, "cst_not_support");
        UiUtils.makeVisible((View) cstNotSupport);
        ConstraintLayout cstSupport = (ConstraintLayout) getCachedView(R.id.cst_support);
        Intrinsics.checkExpressionValueIsNotNull(cstSupport, "cst_support");
        UiUtils.makeGone((View) cstSupport);
        TextView tvNotSupport = (TextView) getCachedView(R.id.tv_not_support);
        Intrinsics.checkExpressionValueIsNotNull(tvNotSupport, "tv_not_support");
        tvNotSupport.setText((CharSequence) this.getString(com.mivitra.barg.R.string.app_not_available_this_region,
                this.getString(com.mivitra.barg.R.string.app_name)));
        ContentBottomSheetDialog sheet = this.bottomSheetFragment;
        if (sheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetFragment");
        }
        if (sheet.isVisible()) {
            ContentBottomSheetDialog visibleSheet = this.bottomSheetFragment;
            if (visibleSheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetFragment");
            }
            visibleSheet.dismiss();
        }

    }

    /**
     * Reverses showUnsupported. The catalog argument is only null-checked, not read.
     */
    public void showSupported(VehicleTypeCatalog it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ConstraintLayout cstNotSupport = (ConstraintLayout) getCachedView(R.id.cst_not_support);
        Intrinsics.checkExpressionValueIsNotNull(cstNotSupport, "cst_not_support");
        UiUtils.makeGone((View) cstNotSupport);
        Context context = this.getContext();
        if (context != null) {
            ConstraintLayout cstSupport = (ConstraintLayout) getCachedView(R.id.cst_support);
            Intrinsics.checkExpressionValueIsNotNull(cstSupport, "cst_support");
            UiUtils.beginSlideFromBottom(context, (ViewGroup) cstSupport);
        }

        ConstraintLayout cstMain = (ConstraintLayout) getCachedView(R.id.cst_main);
        Intrinsics.checkExpressionValueIsNotNull(cstMain, "cst_main");
        UiUtils.makeVisible((View) cstMain);
        ConstraintLayout cstSupport = (ConstraintLayout) getCachedView(R.id.cst_support);
        Intrinsics.checkExpressionValueIsNotNull(cstSupport, "cst_support");
        UiUtils.makeVisible((View) cstSupport);
    }

    /**
     * Returns whatever data the map keeps for the given marker. The map view must exist, or this
     * throws.
     */
    @Override
    public Object requestPayment(MapMarker<?> options) {
        Intrinsics.checkParameterIsNotNull(options, "options");
        QUpMap map = (QUpMap) getCachedView(R.id.map);
        if (map == null) {
            Intrinsics.throwNpe();
        }
        return map.getMarkerData(options);
    }

    /**
     * Clears the route from the map: each polyline of either map type, then both markers, setting
     * the marker fields to null. boundsBuilder is kept, so moveToCurrentLocation in the
     * confirmation step then finds no marker and does not move the camera.
     */
    @Override
    public void dismissView() {
        if (this.polylines != null) {
            ArrayList<Object> lines = this.polylines;
            if (lines == null) {
                Intrinsics.throwNpe();
            }

            // The list holds untyped objects, so each element is checked against both Polyline
            // types. Anything else is skipped.
            for (Object line : lines) {
                if (line instanceof Polyline) {
                    ((Polyline) line).remove();
                    continue;
                }
                if (line instanceof com.tencent.tencentmap.mapsdk.maps.model.Polyline) {
                    ((com.tencent.tencentmap.mapsdk.maps.model.Polyline) line).remove();
                }
            }
        }

        if (this.originMarker != null) {
            MapMarker<Object> marker = this.originMarker;
            if (marker == null) {
                Intrinsics.throwNpe();
            }

            marker.removeMarker();
            this.originMarker = (MapMarker<Object>) null;
        }

        if (this.destinationMarker != null) {
            MapMarker<Object> marker = this.destinationMarker;
            if (marker == null) {
                Intrinsics.throwNpe();
            }

            marker.removeMarker();
            this.destinationMarker = (MapMarker<Object>) null;
        }

    }

    /**
     * Opens the confirm sheet with the vehicle types that can be booked and the fare JSON. If a
     * sheet is already visible, nothing is shown. A null vehicle type list throws.
     */
    @Override
    public void showBookingResult(JsonElement it, VehicleTypeCatalog vehicleDriverNear) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Intrinsics.checkParameterIsNotNull(vehicleDriverNear, "vehicleDriverNear");
        ContentBottomSheetDialog sheet = this.bottomSheetFragment;
        if (sheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetFragment");
        }
        if (!sheet.isVisible()) {
            Lazy<ConfirmFragment> lazy = this.confirmFragment;
            if (lazy == null) {
                Intrinsics.throwNpe();
            }

            ConfirmFragment vehicleDetailFragment = lazy.get();
            List<VehicleTypeItem> vehicleType = vehicleDriverNear.getVehicleType();
            if (vehicleType == null) {
                Intrinsics.throwNpe();
            }

            // keep only vehicle types that can be booked now or later
            Collection<VehicleTypeItem> bookable = new ArrayList<>();
            for (VehicleTypeItem vehicle : vehicleType) {
                if (vehicle.getBLb() || vehicle.getBNb()) {
                    bookable.add(vehicle);
                }
            }

            // The filtered list is handed over before the sheet is shown, so the confirm fragment
            // has its data when it appears.
            vehicleDetailFragment.setVehicleNears(new ArrayList<VehicleTypeItem>(bookable));
            vehicleDetailFragment.setCarPrice(it);
            ContentBottomSheetDialog targetSheet = this.bottomSheetFragment;
            if (targetSheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetFragment");
            }

            Intrinsics.checkExpressionValueIsNotNull(vehicleDetailFragment, "vehicleDetailFragment");
            targetSheet.setFragment((Fragment) vehicleDetailFragment);
            ContentBottomSheetDialog shownSheet = this.bottomSheetFragment;
            if (shownSheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetFragment");
            }

            FragmentManager childFragmentManager = this.getChildFragmentManager();
            ContentBottomSheetDialog tagSheet = this.bottomSheetFragment;
            if (tagSheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetFragment");
            }

            shownSheet.show(childFragmentManager, tagSheet.getTag());
        }

    }

    /**
     * With at least one promotion, shows the promotion list sheet, preselecting the one already
     * stored in state. A null or empty list skips the sheet and opens the code-entry dialog
     * instead.
     */
    @Override
    @SuppressLint("InflateParams")
    public void showBookings(List<Promotion> bookings) {
        if (bookings != null && !bookings.isEmpty()) {
            BookingContract.BookingPresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwNpe();
            }
            Promotion booking = presenter.getState().getBooking();
            int selectedIndex;
            if (booking != null) {
                // indexOf compares with equals. A stored promotion with no equal element in the
                // list, or no stored promotion at all, gives -1 and nothing is preselected.
                selectedIndex = bookings.indexOf(booking);
            } else {
                selectedIndex = -1;
            }

            Context context = this.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            String originAddress = presenter.getOriginAddress();
            // A new adapter on every call, so promoAdapter always belongs to the sheet most
            // recently built.
            this.promoAdapter = new PromoAdapter(context, originAddress);
            PromoAdapter adapter = this.promoAdapter;
            if (adapter != null) {
                adapter.setSelectedIndex(selectedIndex);
                adapter.addAll((Collection) bookings);
            }

            Context dialogContext = this.getContext();
            if (dialogContext == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(dialogContext, "context!!");
            this.promoDialog = UiUtils.createBottomSheetDialog(dialogContext);
            LayoutInflater layoutInflater = this.getLayoutInflater();
            CoordinatorLayout.Behavior behavior = null;
            View view = layoutInflater.inflate(com.mivitra.barg.R.layout.promo_dialog, null);
            ListView lvPromo = (ListView) view.findViewById(com.mivitra.barg.R.id.lvPromo);
            View addPromo = view.findViewById(com.mivitra.barg.R.id.add_promo);
            View btnApply = view.findViewById(com.mivitra.barg.R.id.btnApply);
            View btnCancel = view.findViewById(com.mivitra.barg.R.id.btnCancel);
            // Tapping a row only moves the selection and redraws the list. Nothing is applied
            // until Apply is pressed.
            lvPromo.setOnItemClickListener((AdapterView.OnItemClickListener) (new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    PromoAdapter adapter = BookFragment.this.promoAdapter;
                    if (adapter != null) {
                        adapter.setSelectedIndex(position);
                    }

                    PromoAdapter adapter2 = BookFragment.this.promoAdapter;
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }

                }
            }));
            Intrinsics.checkExpressionValueIsNotNull(lvPromo, "lvPromo");
            lvPromo.setAdapter((ListAdapter) this.promoAdapter);
            addPromo.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    BookFragment.this.showPromoAddDialog();
                }
            }));
            // Applies the selected promotion. With no selection the value is null, and applyPromo
            // then clears the promotion.
            btnApply.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    PromoAdapter adapter = BookFragment.this.promoAdapter;
                    Promotion selected = adapter != null ? adapter.getSelectedItem() : null;
                    BookFragment.this.applyPromo(selected);
                }
            }));
            // Removes the promotion: showPromoValue(null) clears it in state and resets the label
            // before the sheet closes.
            btnCancel.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    BookFragment.this.showPromoValue((Promotion) null);
                    BottomSheetDialog dialog = BookFragment.this.promoDialog;
                    if (dialog != null) {
                        dialog.cancel();
                    }

                }
            }));
            // Cancel is offered only when a promotion was already selected, because there is
            // nothing to remove otherwise.
            if (selectedIndex == -1) {
                Intrinsics.checkExpressionValueIsNotNull(btnCancel, "btnCancel");
                UiUtils.makeGone(btnCancel);
            } else {
                Intrinsics.checkExpressionValueIsNotNull(btnCancel, "btnCancel");
                UiUtils.makeVisible(btnCancel);
            }

            BottomSheetDialog dialog = this.promoDialog;
            if (dialog != null) {
                dialog.setContentView(view);
            }

            BottomSheetDialog shownDialog = this.promoDialog;
            if (shownDialog != null) {
                shownDialog.show();
            }

            // open the sheet fully expanded
            View parent = (View) (view != null ? view.getParent() : null);
            // After show, the inflated view's parent is the sheet container. Its
            // BottomSheetBehavior is set to expanded so the whole list is visible.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent != null
                    ? parent.getLayoutParams() : null);
            if (params != null) {
                behavior = params.getBehavior();
            }
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).setState(3);
            }
            return;
        }
        // No promotions: go straight to typing a code.
        this.showPromoAddDialog();
    }

    /**
     * Shows a toast with the given string resource while an activity is attached.
     */
    @Override
    public void showStep(int messageId) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            UiUtils.showNotificationToast(activity, messageId, true);
        }

    }

    /**
     * Handles a promotion returned by the presenter. For the "checkPromotionCode" action, both
     * dialogs close and the promotion is shown as applied. Otherwise, if the list sheet is
     * showing, the code dialog closes and the promotion is added and selected in the list. If the
     * sheet is not showing, the promotion is applied through applyPromo.
     */
    @Override
    public void showBookingDetail(Promotion promo, String action) {
        Intrinsics.checkParameterIsNotNull(promo, "promo");
        Intrinsics.checkParameterIsNotNull(action, "action");
        if (Intrinsics.areEqual((Object) "checkPromotionCode", (Object) action)) {
            AlertDialog addDialog = this.promoAddDialog;
            if (addDialog != null) {
                addDialog.cancel();
            }

            BottomSheetDialog dialog = this.promoDialog;
            if (dialog != null) {
                dialog.cancel();
            }

            this.showPromoValue(promo);
        } else {
            BottomSheetDialog dialog = this.promoDialog;
            if (dialog != null && dialog.isShowing()) {
                AlertDialog addDialog = this.promoAddDialog;
                if (addDialog != null) {
                    addDialog.cancel();
                }

                PromoAdapter adapter = this.promoAdapter;
                if (adapter == null) {
                    Intrinsics.throwNpe();
                }

                // If getPosition cannot find the added promotion (-1), the previous selection is
                // kept.
                adapter.add(promo);
                int position = adapter.getPosition(promo);
                if (position != -1) {
                    adapter.setSelectedIndex(position);
                }

                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    UiUtils.showToast(activity, com.mivitra.barg.R.string.add_promo_success, false);
                }
            } else {
                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    UiUtils.showToast(activity, com.mivitra.barg.R.string.add_promo_success, false);
                }

                this.applyPromo(promo);
            }
        }

    }

    /**
     * Pads the map and the pin layer by the main panel's height at the bottom and the status bar
     * height at the top. The usable map area is then the part the panel does not cover, and the
     * pin focus is recomputed to match.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            ConstraintLayout cstMain = (ConstraintLayout) getCachedView(R.id.cst_main);
            Intrinsics.checkExpressionValueIsNotNull(cstMain, "cst_main");
            // For example, a 600 px panel and a 72 px status bar give padding (8, 72, 8, 600) for
            // both the map and the pin layer.
            int height = cstMain.getHeight();
            Resources resources = this.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            int statusBarHeight = UiUtils.getStatusBarHeight(resources);
            ((QUpMap) getCachedView(R.id.map)).setPadding(8, statusBarHeight, 8, height);
            ((ConstraintLayout) getCachedView(R.id.cst_pin)).setPadding(8, statusBarHeight, 8, height);
            this.updatePinFocus();
            BookingContract.BookingPresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwNpe();
            }
            // Uses the state's current location first, falls back to the map centre, and stops if
            // neither exists.
            LatLng location = (LatLng) presenter.getState().getCurrentLocation().getValue();
            if (location == null) {
                location = ((QUpMap) getCachedView(R.id.map)).getCenter();
            }
            if (location == null) {
                return;
            }

            // Only a change in the top edge recentres the camera. Other changes just update the
            // padding and the pin focus.
            if (top != oldTop) {
                ((QUpMap) getCachedView(R.id.map)).moveCamera(location, false);
            }
        } catch (Throwable ignored) {
            // layout changes before the views are ready are ignored
        }

    }

    /**
     * The flag is used as the enabled state: true enables both the skip and request buttons, false
     * disables them.
     */
    @Override
    public void setLoading(boolean enabled) {
        Button btnSkipDes = (Button) getCachedView(R.id.btn_skip_des);
        Intrinsics.checkExpressionValueIsNotNull(btnSkipDes, "btn_skip_des");
        btnSkipDes.setEnabled(enabled);
        Button btnRequest = (Button) getCachedView(R.id.btnRequest);
        Intrinsics.checkExpressionValueIsNotNull(btnRequest, "btnRequest");
        btnRequest.setEnabled(enabled);
    }

    @Override
    public void showPromo(AddCardResponse response) {
    }

    /**
     * Forwards the fare list on the Otto bus to its subscribers. When no bus is set, nothing is
     * posted.
     */
    @Override
    public void showInvoice(FareListResponse bookETAResponse) {
        Intrinsics.checkParameterIsNotNull(bookETAResponse, "bookETAResponse");
        Bus eventBus = this.eventBus;
        if (eventBus != null) {
            eventBus.post(bookETAResponse);
        }

    }

    /**
     * A null fare shows not-available. Otherwise getEtaFare is formatted with the fare's currency
     * ISO code.
     */
    @Override
    public void showBookingOptions(FareDetails eta) {
        if (eta == null) {
            ((TextView) getCachedView(R.id.tvMoney)).setText(com.mivitra.barg.R.string.not_available);
        } else {
            String currencyISO = eta.getCurrencyISO();
            TextView tvMoney = (TextView) getCachedView(R.id.tvMoney);
            Intrinsics.checkExpressionValueIsNotNull(tvMoney, "tvMoney");
            tvMoney.setText((CharSequence) CurrencyFormatter.INSTANCE.format(currencyISO, eta.getEtaFare()));
        }

    }

    /**
     * Warns that the named vehicle needs a destination, then opens the destination search at once
     * under the shared request code.
     */
    @Override
    public void showToast(String vehicleName) {
        Intrinsics.checkParameterIsNotNull(vehicleName, "vehicleName");
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            String warning = this.getString(com.mivitra.barg.R.string.warning_cartype_required_destination, vehicleName);
            Intrinsics.checkExpressionValueIsNotNull(warning, "getString(R.string.warni\u2026destination, vehicleName)");
            UiUtils.showNotificationToast(activity, warning, true);
        }

        FragmentActivity hostActivity = this.getActivity();
        if (hostActivity != null) {
            Intrinsics.checkExpressionValueIsNotNull(hostActivity, "activity");
            this.startActivityForResult(this.createLocationIntent(hostActivity, LocationActivity.SearchType.TO), this.requestCode);
        }

    }

    /**
     * Shows the pickup-same-as-destination error toast and nothing else.
     */
    @Override
    public void openLogin() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            UiUtils.showNotificationToast(activity, com.mivitra.barg.R.string.error_pickup_same_destination, true);
        }

    }

    /**
     * Shows the ride-sharing dialog. Its action, ShareAction, calls presenter.onReset.
     */
    @Override
    public void goBack() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            UiUtils.showInformDialog(activity, com.mivitra.barg.R.string.confirm_ride_sharing, (Function0) (new ShareAction()));
        }

    }

    /**
     * A null message throws, but only while an activity is attached. Without an activity nothing
     * happens.
     */
    @Override
    public void showAlert(String message) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            if (message == null) {
                Intrinsics.throwNpe();
            }

            UiUtils.showNotificationToast(activity, message, false);
        }

    }

    /**
     * The int is passed to the toast helper as is, in the same way other methods pass string
     * resource ids.
     */
    @Override
    public void showDuration(int minimumTrip) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            UiUtils.showNotificationToast(activity, minimumTrip, false);
        }

    }

    /**
     * Shows the on-demand-limit dialog. Its action opens the detail screen for the given booking
     * id.
     */
    @Override
    public void showNotice(String firstBooking) {
        Intrinsics.checkParameterIsNotNull(firstBooking, "firstBooking");
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            UiUtils.showInformDialog(activity, com.mivitra.barg.R.string.error_limit_on_demand, (Function0) (new DetailAction(firstBooking)));
        }

    }

    /**
     * The dialog's action, BookingAction, picks the next screen from the two flags and the booking
     * id.
     */
    @Override
    public void showTripOption(int messageId, boolean isImmediate, boolean isReservation, String bookId) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            UiUtils.showInformDialog(activity, messageId, (Function0) (new BookingAction(isReservation, isImmediate, bookId)));
        }

    }

    /**
     * Opens the date and time sheet.
     */
    @Override
    public void finishView() {
        this.showDateTimePicker();
    }

    /**
     * An Otto subscriber for vehicle selections, forwarding them to presenter.onVehicleSelected.
     * It is also called directly with VehicleSelection(-1, null, null, 6, null) after time or
     * promotion changes, so the presenter runs onVehicleSelected again.
     */
    @Subscribe
    public final void onRateChanged(VehicleSelection event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        BookingContract.BookingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        presenter.onVehicleSelected(event.getVehicleTypeId(), event.getTripType(), event.getVehicle());
    }

    /**
     * An Otto subscriber that passes map focus requests to presenter.onLocationChanged.
     */
    @Subscribe
    public final void onMapFocus(MapFocusRequest updateLocationEvent) {
        Intrinsics.checkParameterIsNotNull(updateLocationEvent, "updateLocationEvent");
        BookingContract.BookingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        presenter.onLocationChanged(updateLocationEvent);
    }

    /**
     * Requests a location, stores it as both the current and the pickup position, then shows the
     * map with lifecycle callbacks. A null location leaves both fields as they were (null on a
     * first run), and the map is still shown.
     */
    private void setupMap() {
        this.requestLocation((Function1) (new Function1() {
            @Override
            public Object invoke(Object location) {
                this.invoke((Location) location);
                return Unit.INSTANCE;
            }

            public final void invoke(Location location) {
                if (location != null) {
                    BookFragment.this.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    BookFragment.this.pickupLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                }

                QUpMap map = (QUpMap) BookFragment.this.getCachedView(R.id.map);
                FragmentManager childFragmentManager = BookFragment.this.getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
                BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwNpe();
                }
                // The map receives presenter.canSubmit() and the current position. The callbacks
                // below then drive pickup updates and marker clicks.
                map.show(childFragmentManager, presenter.canSubmit(), BookFragment.this.currentLatLng, new QUpMap.MapCallback() {
                    @Override
                    public void onStart() {
                        BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
                        if (presenter == null) {
                            Intrinsics.throwNpe();
                        }
                        // In the selection step, each onStart makes the pickup the position under
                        // the pin (focusPoint) or the map centre, and asks for its address. In the
                        // confirmation step the pickup is left alone, but the location button
                        // still appears.
                        if (!presenter.getState().isConfirmationStep()) {
                            LatLng latLng;
                            if (BookFragment.this.focusPoint != null) {
                                QUpMap map = (QUpMap) BookFragment.this.getCachedView(R.id.map);
                                Point point = BookFragment.this.focusPoint;
                                if (point == null) {
                                    Intrinsics.throwNpe();
                                }
                                latLng = map.screenToLatLng(point);
                            } else {
                                latLng = ((QUpMap) BookFragment.this.getCachedView(R.id.map)).getCenter();
                            }

                            BookFragment.this.pickupLatLng = latLng;
                            BookFragment.this.requestAddress(BookFragment.this.pickupLatLng);
                        }

                        FloatingActionButton imvLocation = (FloatingActionButton) BookFragment.this.getCachedView(R.id.imvLocation);
                        Intrinsics.checkExpressionValueIsNotNull(imvLocation, "imvLocation");
                        UiUtils.makeVisible((View) imvLocation);
                    }

                    @Override
                    public void onReady() {
                        // Marks the map as ready for ResumeAction, enables the my-location layer,
                        // installs the marker-click handler, shows the pin and recentres.
                        BookFragment.this.mapStarted = true;
                        ((QUpMap) BookFragment.this.getCachedView(R.id.map)).setMyLocationEnabled(true);
                        ((QUpMap) BookFragment.this.getCachedView(R.id.map)).setOnMarkerClick((Function1) (new Function1() {
                            @Override
                            public Object invoke(Object marker) {
                                this.handleMarkerClick(marker);
                                return Unit.INSTANCE;
                            }

                            public final void handleMarkerClick(Object marker) {
                                Intrinsics.checkParameterIsNotNull(marker, "marker");
                                MapMarker<Object> origin = BookFragment.this.originMarker;
                                // A click on the pickup marker opens the search in FROM mode, and
                                // a click on the destination marker opens it in TO mode. Markers
                                // are compared with equals against each target, and any other
                                // click is ignored.
                                if (Intrinsics.areEqual(marker, origin != null ? origin.getTarget() : null)) {
                                    FragmentActivity activity = BookFragment.this.getActivity();
                                    if (activity == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                                    Intent intent = BookFragment.this.createLocationIntent(activity, LocationActivity.SearchType.FROM);
                                    BookFragment.this.startActivityForResult(intent, BookFragment.this.requestCode);
                                } else {
                                    MapMarker<Object> destination = BookFragment.this.destinationMarker;
                                    if (Intrinsics.areEqual(marker, destination != null ? destination.getTarget() : null)) {
                                        FragmentActivity activity = BookFragment.this.getActivity();
                                        if (activity == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                                        Intent intent = BookFragment.this.createLocationIntent(activity, LocationActivity.SearchType.TO);
                                        BookFragment.this.startActivityForResult(intent, BookFragment.this.requestCode);
                                    }
                                }

                            }
                        }));
                        ConstraintLayout cstPin = (ConstraintLayout) BookFragment.this.getCachedView(R.id.cst_pin);
                        Intrinsics.checkExpressionValueIsNotNull(cstPin, "cst_pin");
                        UiUtils.makeVisible((View) cstPin);
                        BookFragment.this.moveToCurrentLocation();
                    }

                    @Override
                    public void onEnd() {
                        FloatingActionButton imvLocation = (FloatingActionButton) BookFragment.this.getCachedView(R.id.imvLocation);
                        Intrinsics.checkExpressionValueIsNotNull(imvLocation, "imvLocation");
                        UiUtils.makeVisible((View) imvLocation);
                    }

                    @Override
                    public void onVisibilityChanged(boolean isVisible) {
                    }
                });
            }
        }));
    }

    /**
     * Delegates to presenter.onRestore.
     */
    private void restoreState() {
        BookingContract.BookingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }
        presenter.onRestore();
    }

    /**
     * Outside the confirmation step, or before a presenter exists, moves to the new device
     * location, updates the pin focus and looks up the address. A null location does nothing
     * there. In the confirmation step after a route it fits the whole route when a destination
     * marker exists, otherwise it centres on the pickup marker, and it never uses the device
     * location.
     */
    private void moveToCurrentLocation() {
        this.requestLocation((Function1) (new Function1() {
            @Override
            public Object invoke(Object location) {
                this.invoke((Location) location);
                return Unit.INSTANCE;
            }

            public final void invoke(Location it) {
                BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
                // A null presenter or state falls through to the device-location path below.
                if (presenter != null) {
                    BookingStateHolder state = presenter.getState();
                    if (state != null && state.isConfirmationStep()) {
                        if (BookFragment.this.boundsBuilder != null) {
                            FloatingActionButton imvLocation = (FloatingActionButton) BookFragment.this.getCachedView(R.id.imvLocation);
                            Intrinsics.checkExpressionValueIsNotNull(imvLocation, "imvLocation");
                            UiUtils.makeGone((View) imvLocation);
                            if (BookFragment.this.destinationMarker != null) {
                                QUpMap map = (QUpMap) BookFragment.this.getCachedView(R.id.map);
                                LatLngBounds.Builder builder = BookFragment.this.boundsBuilder;
                                if (builder == null) {
                                    Intrinsics.throwNpe();
                                }

                                LatLngBounds bounds = builder.build();
                                Intrinsics.checkExpressionValueIsNotNull(bounds, "latLngBounds!!.build()");
                                map.moveCameraToBounds(bounds);
                                return;
                            }
                            if (BookFragment.this.originMarker != null) {
                                QUpMap map = (QUpMap) BookFragment.this.getCachedView(R.id.map);
                                MapMarker<Object> origin = BookFragment.this.originMarker;
                                if (origin == null) {
                                    Intrinsics.throwNpe();
                                }

                                double latitude = origin.getLatitude();
                                MapMarker<Object> origin2 = BookFragment.this.originMarker;
                                if (origin2 == null) {
                                    Intrinsics.throwNpe();
                                }

                                double longitude = origin2.getLongitude();
                                map.moveCamera(new LatLng(latitude, longitude), false);
                                return;
                            }
                        }

                        // Confirmation step with no route yet, or no markers left: the camera
                        // stays where it is.
                        return;
                    }
                }

                if (it != null) {
                    FloatingActionButton imvLocation = (FloatingActionButton) BookFragment.this.getCachedView(R.id.imvLocation);
                    Intrinsics.checkExpressionValueIsNotNull(imvLocation, "imvLocation");
                    UiUtils.makeGone((View) imvLocation);
                    double latitude = it.getLatitude();
                    double longitude = it.getLongitude();
                    LatLng location = new LatLng(latitude, longitude);
                    ((QUpMap) BookFragment.this.getCachedView(R.id.map)).moveCamera(location, false);
                    BookFragment.this.updatePinFocus();
                    BookFragment.this.requestAddress(location);
                }

            }
        }));
    }

    /**
     * Gives the map the screen point of the pin's tip, so the position under the pin can be read.
     * For example, a pin at (100, 400) that is 40 wide and 60 high gives focus (120, 460).
     * Failures are ignored, as the existing note says.
     */
    private void updatePinFocus() {
        try {
            int[] screenLocation = new int[2];
            ((ImageView) getCachedView(R.id.pinView)).getLocationOnScreen(screenLocation);
            ImageView pinView = (ImageView) getCachedView(R.id.pinView);
            Intrinsics.checkExpressionValueIsNotNull(pinView, "pinView");
            // the pin's tip is its bottom centre
            int x = screenLocation[0] + pinView.getWidth() / 2;
            int y = screenLocation[1] + pinView.getHeight();
            Point point = new Point(x, y);
            ((QUpMap) getCachedView(R.id.map)).setFocus(point);
        } catch (Throwable ignored) {
            // the pin may not be laid out yet
        }

    }

    /**
     * Opens the pickup search with a shared-element transition from the address row, using the
     * enter_pick_up string as the transition name. The activity must be attached, or this throws.
     */
    private void openFromLocation() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Pair<View, String> pair = new Pair<View, String>(getCachedView(R.id.tvAddress), this.getString(com.mivitra.barg.R.string.enter_pick_up));
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) activity, pair);
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        this.startActivityForResult(this.createLocationIntent(activity, LocationActivity.SearchType.FROM), this.requestCode, options.toBundle());
    }

    /**
     * The intent carries the search mode under "searchType" and, under "searchCase", a RouteInfo
     * built from the airport flag, true, and both places from state. Both extras are Serializable.
     */
    private Intent createLocationIntent(FragmentActivity activity, LocationActivity.SearchType searchType) {
        BookingContract.BookingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        BookingStateHolder state = presenter.getState();
        Intent intent = new Intent((Context) activity, LocationActivity.class).putExtra("searchType", (Serializable) searchType);
        boolean isAirport = presenter.isAirportTrip();
        PlaceLocation originPlace = state.getOriginPlace();
        PlaceLocation destinationPlace = state.getDestinationPlace();
        return intent.putExtra("searchCase", (Serializable) (new RouteInfo(isAirport, true, originPlace, destinationPlace)));
    }

    /**
     * Same as openFromLocation, but from the destination row in TO mode, named by the
     * enter_destination string.
     */
    private void openToLocation() {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Pair<View, String> pair = new Pair<View, String>(getCachedView(R.id.tvDestination), this.getString(com.mivitra.barg.R.string.enter_destination));
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) activity, pair);
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        this.startActivityForResult(this.createLocationIntent(activity, LocationActivity.SearchType.TO), this.requestCode, options.toBundle());
    }

    /**
     * Hides the address, starts the progress bar and asks the presenter to resolve the point.
     * showPickupPlace, showErrorMessage, showTitle or hideLoading stop the bar again. A null point
     * does nothing.
     */
    private void requestAddress(LatLng location) {
        if (location != null) {
            TextView tvAddress = (TextView) getCachedView(R.id.tvAddress);
            Intrinsics.checkExpressionValueIsNotNull(tvAddress, "tvAddress");
            UiUtils.makeGone((View) tvAddress);
            ProgressBar progressETA = (ProgressBar) getCachedView(R.id.progressETA);
            Intrinsics.checkExpressionValueIsNotNull(progressETA, "progressETA");
            UiUtils.makeVisible((View) progressETA);
            ((ProgressBar) getCachedView(R.id.progressETA)).startLoading();
            BookingContract.BookingPresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwNpe();
            }

            Context context = this.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            presenter.onMapTapped(location, context);
        }

    }

    /**
     * Shows the my-location button only when the pickup differs from the device position. areEqual
     * treats two nulls as equal, so with no fix the button is hidden.
     */
    private void updateFabLocation() {
        if (!Intrinsics.areEqual(this.currentLatLng, this.pickupLatLng)) {
            FloatingActionButton imvLocation = (FloatingActionButton) getCachedView(R.id.imvLocation);
            Intrinsics.checkExpressionValueIsNotNull(imvLocation, "imvLocation");
            UiUtils.makeVisible((View) imvLocation);
        } else {
            FloatingActionButton imvLocation = (FloatingActionButton) getCachedView(R.id.imvLocation);
            Intrinsics.checkExpressionValueIsNotNull(imvLocation, "imvLocation");
            UiUtils.makeGone((View) imvLocation);
        }

    }

    /**
     * Opens only when a catalog exists, a vehicle type is chosen, that type is found in the
     * catalog and it allows getBLb. Each missing step returns without any feedback. The pickers
     * start at the scheduled time, or at now if there is none.
     */
    @SuppressLint("InflateParams")
    private void showDateTimePicker() {
        BookingContract.BookingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        final BookingStateHolder state = presenter.getState();
        VehicleTypeCatalog resultData = (VehicleTypeCatalog) state.getBookingResultLiveData().getValue();
        if (resultData != null) {
            String vehicleTypeName = state.getVehicleTypeName();
            if (vehicleTypeName != null) {
                VehicleTypeItem bVehicle = resultData.getVehicleNearByType(vehicleTypeName);
                if (bVehicle != null) {
                    if (!bVehicle.getBLb()) {
                        return;
                    }

                    Context context = this.getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                    final BottomSheetDialog dialog = UiUtils.createBottomSheetDialog(context);
                    View view = this.getLayoutInflater().inflate(com.mivitra.barg.R.layout.dialog_date_time_picker, null);
                    final DatePicker datePicker = (DatePicker) view.findViewById(com.mivitra.barg.R.id.datePicker);
                    final TimePicker timePicker = (TimePicker) view.findViewById(com.mivitra.barg.R.id.timePicker);
                    // The picker uses 24-hour view when presenter.isRequestPending() is true.
                    timePicker.setIs24HourView(presenter.isRequestPending());
                    final Calendar calendar = Calendar.getInstance();
                    // Calendar fields 1, 2, 5, 11 and 12 are YEAR, zero-based MONTH, DAY_OF_MONTH,
                    // HOUR_OF_DAY and MINUTE.
                    int year = calendar.get(1);
                    int month = calendar.get(2);
                    int day = calendar.get(5);
                    int hour = calendar.get(11);
                    int minute = calendar.get(12);
                    if (state.getScheduledTime() != null) {
                        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
                        // The same calendar is later filled by the OK button, so it must stay the
                        // instance captured by that listener.
                        calendar.setTime(state.getScheduledTime());
                        year = calendar.get(1);
                        month = calendar.get(2);
                        day = calendar.get(5);
                        hour = calendar.get(11);
                        minute = calendar.get(12);
                    }

                    Intrinsics.checkExpressionValueIsNotNull(timePicker, "timePicker");
                    timePicker.setCurrentHour(hour);
                    timePicker.setCurrentMinute(minute);
                    datePicker.init(year, month, day, (DatePicker.OnDateChangedListener) DateChangedListener.INSTANCE);
                    long bookAheadDays;
                    // The chosen value counts days ahead. For example, 7 gives 7 * 24 * 3600 *
                    // 1000 = 604800000 ms past now. The product is computed as a long, so it does
                    // not overflow int.
                    if (!resultData.getCrossZone()) {
                        bookAheadDays = presenter.getPickupMillis();
                    } else {
                        bookAheadDays = resultData.getMaximumBookAhead();
                    }
                    long maxBookDate = bookAheadDays * 24 * 3600 * 1000;
                    // A value of zero sets no upper limit on the date picker.
                    if (maxBookDate != 0L) {
                        Intrinsics.checkExpressionValueIsNotNull(datePicker, "datePicker");
                        datePicker.setMaxDate(maxBookDate + (new Date()).getTime());
                    }

                    Button btnYes = (Button) view.findViewById(com.mivitra.barg.R.id.btnYes);
                    btnYes.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            Intrinsics.checkExpressionValueIsNotNull(datePicker, "datePicker");
                            int selectedYear = datePicker.getYear();
                            int selectedMonth = datePicker.getMonth();
                            int dayOfMonth = datePicker.getDayOfMonth();
                            Intrinsics.checkExpressionValueIsNotNull(timePicker, "timePicker");
                            Integer currentHour = timePicker.getCurrentHour();
                            Intrinsics.checkExpressionValueIsNotNull(currentHour, "timePicker.currentHour");
                            int hourValue = currentHour;
                            Integer currentMinute = timePicker.getCurrentMinute();
                            Intrinsics.checkExpressionValueIsNotNull(currentMinute, "timePicker.currentMinute");
                            // The seconds are set to zero. The milliseconds keep whatever the
                            // calendar held before.
                            calendar.set(selectedYear, selectedMonth, dayOfMonth, hourValue, currentMinute.intValue(), 0);
                            Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
                            state.setScheduledTime(calendar.getTime());
                            DateUtils parser = DateUtils.instance;
                            Date time = calendar.getTime();
                            Intrinsics.checkExpressionValueIsNotNull(time, "calendar.time");
                            BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
                            if (presenter == null) {
                                Intrinsics.throwNpe();
                            }
                            String formatted = parser.formatMonthDay(time, presenter.isRequestPending());
                            TextView tvTime = (TextView) BookFragment.this.getCachedView(R.id.tv_time);
                            Intrinsics.checkExpressionValueIsNotNull(tvTime, "tv_time");
                            tvTime.setText((CharSequence) formatted);
                            ImageView imvTime = (ImageView) BookFragment.this.getCachedView(R.id.imvTime);
                            Intrinsics.checkExpressionValueIsNotNull(imvTime, "imvTime");
                            UiUtils.makeGone((View) imvTime);
                            dialog.cancel();
                            // Runs vehicle selection again so the presenter sees the new time.
                            BookFragment.this.onRateChanged(new VehicleSelection(-1, null, null, 6, null));
                        }
                    }));
                    Button btnNo = (Button) view.findViewById(com.mivitra.barg.R.id.btnNo);
                    Intrinsics.checkExpressionValueIsNotNull(btnNo, "btnNo");
                    // The "now" button is shown only when the vehicle allows getBNb.
                    btnNo.setVisibility(bVehicle.getBNb() ? 0 : 8);
                    btnNo.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Clears the time both through the captured state and through the
                            // presenter's current state, then shows "now" and runs selection
                            // again.
                            Date date = (Date) null;
                            state.setScheduledTime(date);
                            BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
                            if (presenter == null) {
                                Intrinsics.throwNpe();
                            }
                            presenter.getState().setScheduledTime(date);
                            TextView tvTime = (TextView) BookFragment.this.getCachedView(R.id.tv_time);
                            Intrinsics.checkExpressionValueIsNotNull(tvTime, "tv_time");
                            tvTime.setText((CharSequence) BookFragment.this.getString(com.mivitra.barg.R.string.now));
                            ImageView imvTime = (ImageView) BookFragment.this.getCachedView(R.id.imvTime);
                            Intrinsics.checkExpressionValueIsNotNull(imvTime, "imvTime");
                            UiUtils.makeGone((View) imvTime);
                            dialog.cancel();
                            BookFragment.this.onRateChanged(new VehicleSelection(-1, null, null, 6, null));
                        }
                    }));
                    // Content is set before show. The view's parent, read below, exists only after
                    // that.
                    dialog.setContentView(view);
                    dialog.show();
                    // open the sheet fully expanded
                    View parent = (View) (view != null ? view.getParent() : null);
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent != null
                            ? parent.getLayoutParams() : null);
                    CoordinatorLayout.Behavior behavior;
                    if (params != null) {
                        behavior = params.getBehavior();
                    } else {
                        behavior = null;
                    }

                    if (behavior != null && behavior instanceof BottomSheetBehavior) {
                        ((BottomSheetBehavior) behavior).setState(3);
                    }

                }
            }
        }
    }

    /**
     * Builds the code-entry dialog. Apply is enabled only while text is present, and Apply sends
     * the text to the presenter. Cancel hides the keyboard, closes the dialog and recentres the
     * map.
     */
    @SuppressLint("InflateParams")
    private void showPromoAddDialog() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
            AlertDialog.Builder builder = UiUtils.createAlertDialogBuilder(activity);
            View view = this.getLayoutInflater().inflate(com.mivitra.barg.R.layout.promo_add_dialog, null);
            final EditText edtPromoCode = (EditText) view.findViewById(com.mivitra.barg.R.id.edtPromoCode);
            final ImageButton imvClear = (ImageButton) view.findViewById(com.mivitra.barg.R.id.imv_clear);
            final Button btnApply = (Button) view.findViewById(com.mivitra.barg.R.id.btnApply);
            Button btnCancel = (Button) view.findViewById(com.mivitra.barg.R.id.btnCancel);
            builder.setView(view);
            this.promoAddDialog = builder.create();
            Intrinsics.checkExpressionValueIsNotNull(edtPromoCode, "edtPromoCode");
            UiUtils.setOnTextChangedListener((TextView) edtPromoCode, (Function1) (new Function1() {
                @Override
                public Object invoke(Object text) {
                    this.invoke((String) text);
                    return Unit.INSTANCE;
                }

                public final void invoke(String it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    Intrinsics.checkExpressionValueIsNotNull(btnApply, "btnApply");
                    // An empty field disables Apply and hides the clear button. Any text enables
                    // Apply and shows the clear button.
                    btnApply.setEnabled(it.length() > 0);
                    if (it.length() == 0) {
                        Intrinsics.checkExpressionValueIsNotNull(imvClear, "imvClear");
                        UiUtils.makeGone((View) imvClear);
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(imvClear, "imvClear");
                        UiUtils.makeVisible((View) imvClear);
                    }

                }
            }));
            btnApply.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
                    if (presenter == null) {
                        Intrinsics.throwNpe();
                    }
                    Intrinsics.checkExpressionValueIsNotNull(edtPromoCode, "edtPromoCode");
                    // The typed code goes to presenter.onAddressSelected as entered, without
                    // trimming.
                    presenter.onAddressSelected(edtPromoCode.getText().toString());
                }
            }));
            btnCancel.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Intrinsics.checkExpressionValueIsNotNull(edtPromoCode, "edtPromoCode");
                    BookFragment.this.hideKeyboard((View) edtPromoCode);
                    AlertDialog dialog = BookFragment.this.promoAddDialog;
                    if (dialog != null) {
                        dialog.cancel();
                    }

                    BookFragment.this.moveToCurrentLocation();
                }
            }));
            imvClear.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Intrinsics.checkExpressionValueIsNotNull(edtPromoCode, "edtPromoCode");
                    edtPromoCode.getText().clear();
                }
            }));
            // The keyboard is requested for the field before the dialog is shown.
            this.showKeyboard((View) edtPromoCode);
            AlertDialog dialog = this.promoAddDialog;
            if (dialog != null) {
                dialog.show();
            }

        }
    }

    /**
     * A non-null promotion goes to presenter.onBookingScheduled with the current scheduled time,
     * and the display is not changed here. Null clears the stored promotion, runs selection again
     * and resets the promotion label.
     */
    private void applyPromo(Promotion booking) {
        if (booking != null) {
            BookingContract.BookingPresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwNpe();
            }

            presenter.onBookingScheduled(booking, presenter.getState().getScheduledTime());
        } else {
            BookingContract.BookingPresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwNpe();
            }

            presenter.getState().setBooking(booking);
            this.onRateChanged(new VehicleSelection(-1, null, null, 6, null));
            ((TextView) getCachedView(R.id.tvPromo)).setText(com.mivitra.barg.R.string.promo);
        }

    }

    /**
     * Stores the promotion (or null) in state and runs selection again. It then shows "-" followed
     * by the promotion's value for the origin address, so a value of "5.00" appears as "-5.00".
     * Null restores the default label.
     */
    private void showPromoValue(Promotion booking) {
        BookingContract.BookingPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        presenter.getState().setBooking(booking);
        this.onRateChanged(new VehicleSelection(-1, null, null, 6, null));
        if (booking != null) {
            Object[] args = new Object[1];
            args[0] = booking.getValue(presenter.getOriginAddress());
            String promoText = String.format("-%s", Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(promoText, "java.lang.String.format(format, *args)");
            TextView tvPromo = (TextView) getCachedView(R.id.tvPromo);
            Intrinsics.checkExpressionValueIsNotNull(tvPromo, "tvPromo");
            tvPromo.setText((CharSequence) promoText);
        } else {
            ((TextView) getCachedView(R.id.tvPromo)).setText(com.mivitra.barg.R.string.promo);
        }

    }

    @Override
    public int getLayoutId() {
        return com.mivitra.barg.R.layout.book_frag;
    }

    /**
     * Looks up a view once and serves later calls from the map. Without a root view it returns
     * null and caches nothing.
     */
    @Override
    public View getCachedView(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(viewId);
        // A null result from findViewById is stored, but it reads as a miss, so it is searched
        // again on the next call.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.cachedViews.put(viewId, view);
        }

        return view;
    }

    /**
     * Empties the cache so views from a destroyed hierarchy are not reused.
     */
    @Override
    public void clearViewCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * The injectable constructor. It fixes the request code at 1175 for every location search this
     * fragment starts.
     */
    @Inject
    public BookFragment() {
        this.requestCode = 1175;
    }

    /**
     * The deferred camera fit scheduled by showRoute. It fits the bounds only when a destination
     * marker exists, so a route with only a pickup leaves the camera as it was.
     */
    private final class BoundsAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            if (BookFragment.this.destinationMarker != null) {
                QUpMap map = (QUpMap) BookFragment.this.getCachedView(R.id.map);
                LatLngBounds.Builder builder = BookFragment.this.boundsBuilder;
                if (builder == null) {
                    Intrinsics.throwNpe();
                }

                LatLngBounds bounds = builder.build();
                Intrinsics.checkExpressionValueIsNotNull(bounds, "latLngBounds!!.build()");
                map.moveCameraToBounds(bounds);
            }

        }

        BoundsAction() {
            super(0);
        }
    }

    /**
     * Runs after onResume. It recentres unless a location result just arrived or the map has not
     * been ready yet. The flag is reset every time, so only the first resume after a result is
     * skipped.
     */
    private final class ResumeAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            if (!BookFragment.this.resultReturned && BookFragment.this.mapStarted) {
                BookFragment.this.moveToCurrentLocation();
            }

            BookFragment.this.resultReturned = false;
        }

        ResumeAction() {
            super(0);
        }
    }

    /**
     * The inform-dialog action from showNotice. It opens the booking detail screen for the stored
     * id while an activity is attached.
     */
    private final class DetailAction extends Lambda implements Function0 {
        final String firstBooking;

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            FragmentActivity activity = BookFragment.this.getActivity();
            if (activity != null) {
                Intent intent = new Intent((Context) activity, MyBookDetailActivity.class);
                intent.putExtra("BookId", this.firstBooking);
                BookFragment.this.startActivity(intent);
            }

        }

        DetailAction(String firstBooking) {
            super(0);
            this.firstBooking = firstBooking;
        }
    }

    /**
     * Chooses the screen after the trip-option dialog. A reservation that is not immediate opens
     * the bookings list. Anything else opens the detail for bookId. isRoundTrip is
     * presenter.isRoundTrip() for non-reservations, so an immediate round trip starts the detail
     * normally and finishes the host activity. Other details start for result with code 102, which
     * goes to the host activity, not this fragment.
     */
    private final class BookingAction extends Lambda implements Function0 {
        final boolean isReservation;
        final boolean isImmediate;
        final String bookId;

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            FragmentActivity activity = BookFragment.this.getActivity();
            if (activity != null) {
                BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwNpe();
                }

                boolean isRoundTrip = presenter.isRoundTrip() && !isReservation;
                if (!isImmediate && isReservation) {
                    BookFragment.this.startActivity(new Intent((Context) activity, MyBookingActivity.class));
                } else {
                    Intent intent = new Intent((Context) activity, MyBookDetailActivity.class);
                    intent.putExtra("BookId", bookId);
                    if (!isRoundTrip) {
                        activity.startActivityForResult(intent, 102);
                    } else {
                        activity.startActivity(intent);
                    }
                }

                if (isRoundTrip) {
                    activity.finish();
                }

            }
        }

        BookingAction(boolean isReservation, boolean isImmediate, String bookId) {
            super(0);
            this.isReservation = isReservation;
            this.isImmediate = isImmediate;
            this.bookId = bookId;
        }
    }

    /**
     * The ride-sharing dialog action. It calls presenter.onReset.
     */
    private final class ShareAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            BookingContract.BookingPresenter presenter = BookFragment.this.presenter;
            if (presenter == null) {
                Intrinsics.throwNpe();
            }

            presenter.onReset();
        }

        ShareAction() {
            super(0);
        }
    }

    /**
     * Runs whenever the shared sheet is dismissed. It recentres the map only if the sheet reports
     * isSheetReady.
     */
    private final class SheetDismissAction extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            this.run();
            return Unit.INSTANCE;
        }

        public final void run() {
            ContentBottomSheetDialog sheet = BookFragment.this.bottomSheetFragment;
            if (sheet == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetFragment");
            }

            if (sheet.isSheetReady()) {
                BookFragment.this.moveToCurrentLocation();
            }

        }

        SheetDismissAction() {
            super(0);
        }
    }
}
