/*
 * Declares the two halves of the booking screen's view-presenter pairing. BookingView lists what a
 * presenter can ask the screen to show or do, from routes and places to toasts, loading state and
 * navigation. BookingPresenter lists the input the screen forwards, such as vehicle picks, map
 * taps, text edits, lifecycle calls and intent results. BookingPresenter extends MvpView typed
 * with BookingView and exposes the BookingStateHolder through getState. No behaviour lives here;
 * call order is left to the implementations.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;

import java.util.Date;
import java.util.List;

public interface BookingContract {
    public interface BookingView extends ViewLifecycle{

        public void showRoute(PlaceLocation pickupLocation, PlaceLocation dropOffLocation, VehicleTypeItem vehicle, Promotion booking);
        public void showPickupPlace(PlaceLocation placeLocation);
        public void showDestinationPlace(PlaceLocation lastDropoffPlace);
        public void showTitle(String title);
        public void showStep(int step);
        public void dismissView();
        public void showToast(String message);
        /**
         * Gets the raw Gson JsonElement rather than a typed model, alongside the vehicle catalog.
         */
        public void showBookingResult(JsonElement response, VehicleTypeCatalog vehicles);
        public void showBookingDetail(Promotion booking, String s);
        public void showVehicleInfo(VehicleTypeItem currentVehicle, String s);
        public void showEmptyState();
        public void showDuration(int durationTime);
        public void setLoading(boolean show);
        public void openLogin();
        public void finishView();
        public void showNotice(String error);
        public void goBack();
        public void showAlert(String message);
        public void showBookings(List<Promotion> bookingList);
        public void showBookingOptions(FareDetails fareDetails);
        public void showInvoice(FareListResponse  listFare);
        public Object requestPayment(MapMarker<?> block);
        public void showTripOption(int option, boolean isPickUpTime, boolean isAirport, String rideId);
        public void showPromo(AddCardResponse body);
        public void ensureCacheSet();
        /**
         * Takes an int rather than text, unlike showNotice and showAlert.
         */
        public void showErrorMessage(int pickup_up_error);
    }

    public interface BookingPresenter extends MvpView<BookingView>{
        /**
         * Receives the list index together with the trip mode and the vehicle item.
         */
        public void onVehicleSelected(int index, Book.Mode tripType, VehicleTypeItem options);
        public void onLocationChanged(MapFocusRequest updateFocus);
        public void onMapTapped(LatLng latLng, Context context);
        public void onAddressSelected(String address);
        public void onTextChanged(String s, boolean forCurrentPlace);
        public long getPickupMillis();
        public String getOriginAddress();
        public boolean isRoundTrip();
        public boolean isAirportTrip();
        public void onStart();
        public void onStop();
        public void onResume();
        public void onPause();
        public void onDestroy();
        public void onRestore();
        public void onReset();
        public boolean isRequestPending();
        public boolean canSubmit();
        public void onIntentResult(Intent intent, boolean b);
        public BookingStateHolder getState();
        public void onStatusChanged(CreditCard cardData);
        public void onBookingScheduled(Promotion booking, Date date);
    }
}
