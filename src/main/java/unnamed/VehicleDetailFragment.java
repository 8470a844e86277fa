/*
 * Shows one vehicle's details and its fare table: name, seats, luggage, icon, and the minimum,
 * base, per-distance and per-minute fees in the booking currency. The vehicle and the per-type
 * fare JSON must be set through the setters before the view is created, because onViewCreated
 * fills every view in one pass. The currency, distance unit and image URL prefix come from the
 * injected presenter. Views are found through an id cache that is emptied when the view is
 * destroyed.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.mivitra.barg.R;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleDetailFragment extends BaseMvpFragment<ReceiptContract.Presenter> implements ReceiptContract.View2 {

    public VehicleTypeItem vehicleNear;
    /**
     * This is a JSON object keyed by vehicle type. Only the entry for vehicleNear's type is parsed
     * into fare data.
     */
    public JsonElement carPrice;

    @Inject
    public VehicleDetailFragment() {

    }

    public final VehicleTypeItem getVehicleNear(){

        return vehicleNear;
    }

    public final void setCarPrice(JsonElement carPrice){

        this.carPrice = carPrice;
    }

    public final void setVehicleNear(VehicleTypeItem vehicleNear){

        this.vehicleNear = vehicleNear;
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Views are filled here because getCachedView needs the root view, which exists only from
        // this point on.
        openLogin();

    }

    private void openLogin()
    {
        ((TextView) getCachedView(R.id.tv_vehicle)).setText(getVehicleNear().getDisplayName());
        ((TextView) getCachedView(R.id.tv_seat)).setText(String.valueOf(getVehicleNear().getMaxPassengers()));
        // Looks up this vehicle's fare by its type key. For example, carPrice {"sedan": {...}}
        // with type "sedan" picks the inner object. carPrice must be non-null and a JSON object.
        VehicleFareResponse vehicleFareResponse = VehicleFareResponse.Companion.create(carPrice.getAsJsonObject().get(getVehicleNear().getVehicleType()));

        ((TextView) getCachedView(R.id.tv_luggage)).setText(vehicleFareResponse.getMaxLuggages() != null ? String.valueOf(vehicleFareResponse.getMaxLuggages().intValue()) : null);
        // The icon URL is the presenter's prefix joined directly to the vehicle's icon path, with
        // no separator added. Loading is asynchronous, so the callback can run after the view is
        // gone.
        Glide.with(getActivity()).load(((ReceiptContract.Presenter)presenter).getTitle()+getVehicleNear().getIconVehicle()).asBitmap().into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> loadAnimation) {
                // getCachedView returns null once the root view is gone, so an image that arrives
                // late is dropped.
                ImageView imageView = (ImageView) getCachedView(R.id.imvVehicle);
                if (imageView != null){
                    Resources res = getResources();
                    Intrinsics.checkExpressionValueIsNotNull(res , "resources");
                    if (bitmap == null)
                        Intrinsics.throwNpe();

                    UiUtils.setScaledVehicleImage(res , bitmap, imageView.getMinimumWidth(), imageView);
                }
            }


        });

        // The presenter supplies "USD" and "mi" when the booking data lacks a currency or unit.
        String currencyIso = ((ReceiptContract.Presenter)presenter).getSubtitle();
        String distanceUnit = ((ReceiptContract.Presenter)presenter).getButtonLabel();



        // This stays null when there is no fare, no fee list or no fee in the booking currency,
        // and in that case the whole fare block below is hidden.
        VehicleFareResponse.CurrencyFee currenctFee = null;

        VehicleFareResponse.FareInfo fareInfo = vehicleFareResponse.getFare();
        if (fareInfo!=null){
            List<VehicleFareResponse.CurrencyFee> currencyFees = fareInfo.getFeesByCurrencies();
            if (currencyFees != null){

                // the last fee matching the currency wins
                for (VehicleFareResponse.CurrencyFee currencyFee: currencyFees){
                    if (Intrinsics.areEqual(currencyIso, currencyFee.getCurrencyISO())){
                        currenctFee = currencyFee;
                    }
                }

            }
        }


        if (currenctFee != null){

            // A fee of exactly 0.0 is not shown as a zero price. Instead its two text views and
            // the v2 view are hidden, and the same rule repeats for each fee row below.
            if (!Intrinsics.areEqual(currenctFee.getMinNow(), 0.0)){
                ((TextView) getCachedView(R.id.tv_min_fare)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, currenctFee.getMinNow()));
            }else{
                UiUtils.makeGone(getCachedView(R.id.tv_min_fare));
                UiUtils.makeGone(getCachedView(R.id.tvMinFare));
                UiUtils.makeGone(getCachedView(R.id.v2));

            }


            if (!Intrinsics.areEqual(currenctFee.getStartingNow(), 0.0)){
                ((TextView) getCachedView(R.id.tv_base_fare)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, currenctFee.getStartingNow()));
            }else{
                UiUtils.makeGone(getCachedView(R.id.tv_base_fare));
                UiUtils.makeGone(getCachedView(R.id.tvBaseFare));
                UiUtils.makeGone(getCachedView(R.id.v3));

            }



            // Only the exact string "km" selects the kilometre label; null, "mi" or any other
            // value shows the per-mile label.
            if (distanceUnit != null && distanceUnit.equals("km")){
                ((TextView) getCachedView(R.id.tvPerKm)).setText(R.string.per_kilometre);
            }else{
                ((TextView) getCachedView(R.id.tvPerKm)).setText(R.string.per_mile);
            }


            // The per-distance price prefers the fee after the second distance and falls back to
            // the second-distance fee. The row is hidden only when both are 0.0; for example, 0.0
            // and 1.5 shows 1.5.
            if (!Intrinsics.areEqual(currenctFee.getFeeAfterSecondDistance(), 0.0)){
                ((TextView) getCachedView(R.id.tv_per_km)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, currenctFee.getFeeAfterSecondDistance()));
            }else if  (!Intrinsics.areEqual(currenctFee.getFeeSecondDistance(), 0.0)){
                ((TextView) getCachedView(R.id.tv_per_km)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, currenctFee.getFeeSecondDistance()));
            }else{
                UiUtils.makeGone(getCachedView(R.id.tvPerKm));
                UiUtils.makeGone(getCachedView(R.id.tv_per_km));
                UiUtils.makeGone(getCachedView(R.id.v4));

            }

            if (!Intrinsics.areEqual(currenctFee.getFeePerMinute(), 0.0)){
                ((TextView) getCachedView(R.id.tv_per_min)).setText(CurrencyFormatter.INSTANCE.format(currencyIso, currenctFee.getFeePerMinute()));
            }else{
                UiUtils.makeGone(getCachedView(R.id.tvPerMin));
                UiUtils.makeGone(getCachedView(R.id.tv_per_min));
                UiUtils.makeGone(getCachedView(R.id.v5));

            }


        }else{

            // With no matching fee only the fare block is hidden, while the name, seats, luggage
            // and icon set above stay visible.
            UiUtils.makeInvisible((ConstraintLayout) getCachedView(R.id.cst_fare_info));
        }

    }

    @Override
    public int getLayoutId() {

        return R.layout.vehicle_detail_item_frag;
    }

    /**
     * Maps view ids to views found under the current root view; the map is created on first use.
     */
    private HashMap viewCache51;

    @Override
    public View getCachedView( int viewId) {
        if (this.viewCache51 == null)
            this.viewCache51 = new HashMap();

        // A null entry, whether the id is absent or a failed lookup was stored, leads to a fresh
        // findViewById.
        View cacheView = (View)this.viewCache51.get(viewId);
        if (cacheView == null) {
            View rootView = this.getView();
            // Nothing is cached before the view exists or after it has been destroyed.
            if (rootView == null)
                return null;


            cacheView = rootView.findViewById(viewId);
            // Results are stored even when findViewById returned null.
            this.viewCache51.put(viewId, cacheView);

        }


        return cacheView;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache51 != null)
            this.viewCache51.clear();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops a recreated view from being served references from the old
        // view hierarchy.
        this.clearViewCache();

    }



}
