/*
 * Renders one vehicle-type row of a list and reports taps back to a shared BookingStateHolder. The
 * constructor finds six child views and a Glide RequestManager once. bind loads the icon
 * asynchronously from imageUrl plus the item's icon path and fills the text fields. It also marks
 * the row selected when the item's vehicle type equals the holder's current type name, and
 * installs a tap listener that posts the vehicle type to the holder's error live data. The travel
 * time is only written when the item's duration is non-zero.
 */
package unnamed;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.request.animation.GlideAnimation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;
import com.mivitra.barg.R;

/**
 * Binds one VehicleTypeItem row: icon, name, fare, seats, rate type, travel time and the selected
 * state, and reports a tap through the view model's live data.
 */
public final class VehicleViewHolder extends BindableViewHolder {
    private final ImageView vehicleImage;
    private final TextView vehicleName;
    private final TextView moneyText;
    private final TextView seatText;
    private final TextView timeText;
    private final TextView typeRateText;
    /**
     * Prefix joined with each item's icon path; for example, a prefix of "u/" and an icon of
     * "car.png" give "u/car.png".
     */
    private final String imageUrl;
    /**
     * Shared state: its vehicle type name decides which row is selected, and its error live data
     * receives the taps.
     */
    private final BookingStateHolder tripViewModel;
    /**
     * Created once from the item view's context and reused for every bind of this holder.
     */
    private final RequestManager requestManager;

    /**
     * Every child view is looked up once here so bind() does no findViewById work; each lookup
     * that returns null goes to Intrinsics.throwNpe().
     */
    public VehicleViewHolder(View itemView, String imageUrl, BookingStateHolder tripViewModel) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        Intrinsics.checkParameterIsNotNull(tripViewModel, "tripViewModel");
        this.imageUrl = imageUrl;
        this.tripViewModel = tripViewModel;
        this.vehicleImage = (ImageView) itemView.findViewById(R.id.imvVehicle);
        if (this.vehicleImage == null) {
            Intrinsics.throwNpe();
        }
        this.timeText = (TextView) itemView.findViewById(R.id.tv_time);
        if (this.timeText == null) {
            Intrinsics.throwNpe();
        }
        this.vehicleName = (TextView) itemView.findViewById(R.id.tv_vehicle);
        if (this.vehicleName == null) {
            Intrinsics.throwNpe();
        }
        this.seatText = (TextView) itemView.findViewById(R.id.tv_seat);
        if (this.seatText == null) {
            Intrinsics.throwNpe();
        }
        this.moneyText = (TextView) itemView.findViewById(R.id.tv_money);
        if (this.moneyText == null) {
            Intrinsics.throwNpe();
        }
        this.typeRateText = (TextView) itemView.findViewById(R.id.tv_type_rate);
        if (this.typeRateText == null) {
            Intrinsics.throwNpe();
        }
        this.requestManager = Glide.with(itemView.getContext());
    }

    /**
     * Static accessor through which the anonymous Glide target in bind reaches vehicleImage.
     */
    public static final ImageView getVehicleImage(VehicleViewHolder holder) {
        return holder.vehicleImage;
    }

    public final BookingStateHolder getTripViewModel() {
        return this.tripViewModel;
    }

    /**
     * Expects a VehicleTypeItem: null fails the parameter check, and any other type fails the cast
     * with ClassCastException.
     */
    @Override
    public void bind(Object any) {
        Intrinsics.checkParameterIsNotNull(any, "any");
        final VehicleTypeItem vehicle = (VehicleTypeItem) any;
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        final Context context = itemView.getContext();
        final String url = this.imageUrl + vehicle.getIconVehicle();
        // Loads the vehicle icon as a bitmap and scales it into the image view
        this.requestManager.load(url).asBitmap().into((Target) new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                Resources resources = context.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
                // A null bitmap is turned into a NullPointerException before scaling is attempted.
                if (resource == null) {
                    Intrinsics.throwNpe();
                }
                // Scaling uses the image view's minimum width rather than its measured width.
                UiUtils.setScaledVehicleImage(resources, resource, VehicleViewHolder.getVehicleImage(VehicleViewHolder.this).getMinimumWidth(), VehicleViewHolder.getVehicleImage(VehicleViewHolder.this));
            }
        });
        this.vehicleName.setText((CharSequence) vehicle.getDisplayName());
        TextView fareView = this.moneyText;
        String etaFare = vehicle.getEtaFare();
        // A missing fare shows "--" instead of being left blank.
        fareView.setText((CharSequence) (etaFare != null ? etaFare : "--"));
        this.seatText.setText((CharSequence) String.valueOf(vehicle.getMaxPassengers()));
        // Starts empty, so a null rate or any code outside 0 to 3 clears the label left by the
        // previous item bound to this reused row.
        String typeRateLabel = "";
        Integer typeRate = vehicle.getTypeRate();
        if (typeRate != null) {
            switch (typeRate) {
                case 0:
                    typeRateLabel = context.getString(com.mivitra.barg.R.string.regular);
                    break;
                case 1:
                    typeRateLabel = context.getString(com.mivitra.barg.R.string.flat_rate);
                    break;
                case 2:
                    typeRateLabel = context.getString(com.mivitra.barg.R.string.duration);
                    break;
                case 3:
                    typeRateLabel = context.getString(com.mivitra.barg.R.string.round_trip);
                    break;
            }
        }

        this.typeRateText.setText(typeRateLabel);
        View rowView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(rowView, "itemView");
        // Intrinsics.areEqual treats two nulls as equal, so a holder with no type name selects
        // every item whose vehicle type is also null.
        rowView.setSelected(Intrinsics.areEqual((Object) this.tripViewModel.getVehicleTypeName(), (Object) vehicle.getVehicleType()));
        TextView nameView = this.vehicleName;
        View selectedView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(selectedView, "itemView");
        // Reads back the selection just set, so a selected row shows a bold name and an unselected
        // row shows the default face.
        nameView.setTypeface(selectedView.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The listener is replaced on every bind, so a tap always refers to the item currently
        // shown in this row, not an earlier one.
        this.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View clickedView = VehicleViewHolder.this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(clickedView, "itemView");
                clickedView.setSelected(true);
                // The selection travels on the holder's error live data as a Pair of vehicle type
                // and true.
                MutableLiveData liveData = tripViewModel.getErrorLiveData();
                String vehicleType = vehicle.getVehicleType();
                if (vehicleType == null) {
                    Intrinsics.throwNpe();
                }

                // The tap carries the vehicle type with a true flag; a null vehicle type goes to
                // Intrinsics.throwNpe() first.
                Pair selection = new Pair(vehicleType, true);
                liveData.setValue(selection);
            }
        }));
        // A zero duration leaves the time text untouched; otherwise DateUtils.formatMinutes
        // formats the duration with 0 as its second argument.
        if (vehicle.getDuration() != 0L) {
            TextView timeView = this.timeText;
            DateUtils dateParser = DateUtils.instance;
            long duration = vehicle.getDuration();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            timeView.setText((CharSequence) dateParser.formatMinutes(duration, 0L, context));
        }

    }
}
