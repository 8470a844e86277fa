package unnamed;

import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds one VehicleNear row: icon, name, fare, seats, rate type, travel time and the selected
 * state, and reports a tap through the view model's live data.
 */
public final class VehicleViewHolder extends BindableViewHolder {
    private final ImageView vehicleImage;
    private final TextView vehicleName;
    private final TextView moneyText;
    private final TextView seatText;
    private final TextView timeText;
    private final TextView typeRateText;
    private final String imageUrl;
    private final TripViewModel tripViewModel;
    private final ky requestManager;

    /**
     * Every child view is looked up once here so bind() does no findViewById work; each lookup
     * that returns null goes to bik.a().
     */
    public VehicleViewHolder(View itemView, String imageUrl, TripViewModel tripViewModel) {
        super(itemView);
        bik.b(itemView, "itemView");
        bik.b(imageUrl, "imageUrl");
        bik.b(tripViewModel, "tripViewModel");
        this.imageUrl = imageUrl;
        this.tripViewModel = tripViewModel;
        this.vehicleImage = (ImageView) itemView.findViewById(R.id.imvVehicle);
        if (this.vehicleImage == null) {
            bik.a();
        }
        this.timeText = (TextView) itemView.findViewById(R.id.tv_time);
        if (this.timeText == null) {
            bik.a();
        }
        this.vehicleName = (TextView) itemView.findViewById(R.id.tv_vehicle);
        if (this.vehicleName == null) {
            bik.a();
        }
        this.seatText = (TextView) itemView.findViewById(R.id.tv_seat);
        if (this.seatText == null) {
            bik.a();
        }
        this.moneyText = (TextView) itemView.findViewById(R.id.tv_money);
        if (this.moneyText == null) {
            bik.a();
        }
        this.typeRateText = (TextView) itemView.findViewById(R.id.tv_type_rate);
        if (this.typeRateText == null) {
            bik.a();
        }
        // The image request manager is tied to the item view's context, so loads follow that
        // context's lifecycle.
        this.requestManager = kv.b(itemView.getContext());
    }

    public static final ImageView getVehicleImage(VehicleViewHolder holder) {
        return holder.vehicleImage;
    }

    public final TripViewModel getTripViewModel() {
        return this.tripViewModel;
    }

    @Override
    public void bind(Object any) {
        bik.b(any, "any");
        final VehicleNear vehicle = (VehicleNear) any;
        View itemView = this.itemView;
        bik.a(itemView, "itemView");
        final Context context = itemView.getContext();
        // The icon URL is the configured base string with the vehicle's icon path appended, with
        // no separator added, so the base must end where the path can follow.
        final String url = this.imageUrl + vehicle.getIconVehicle();
        // Loads the vehicle icon as a bitmap and scales it into the image view
        this.requestManager.a(url).h().a((se) new sb<Bitmap>() {
            @Override
            public void a(Bitmap resource, rq<? super Bitmap> transition) {
                bik.a(context, "context");
                Resources resources = context.getResources();
                bik.a(resources, "context.resources");
                if (resource == null) {
                    bik.a();
                }
                // The decoded bitmap is scaled against the image view's minimum width, so the
                // layout must give that view a minimum width.
                DialogUtils.setScaledVehicleImage(resources, resource, VehicleViewHolder.getVehicleImage(VehicleViewHolder.this).getMinimumWidth(), VehicleViewHolder.getVehicleImage(VehicleViewHolder.this));
            }
        });
        this.vehicleName.setText((CharSequence) vehicle.getDisplayName());
        TextView fareView = this.moneyText;
        String etaFare = vehicle.getEtaFare();
        // A missing fare shows "--" rather than an empty field.
        fareView.setText((CharSequence) (etaFare != null ? etaFare : "--"));
        this.seatText.setText((CharSequence) String.valueOf(vehicle.getMaxPassengers()));
        // Rate types outside 0 to 3, or null, leave the label empty; a recycled row is still
        // cleared because the text is always set.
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
        bik.a(rowView, "itemView");
        // A row is selected when the view model's chosen vehicle type equals this vehicle's type;
        // the name is then drawn bold.
        rowView.setSelected(bik.a((Object) this.tripViewModel.getVehicleTypeName(), (Object) vehicle.getVehicleType()));
        TextView nameView = this.vehicleName;
        View selectedView = this.itemView;
        bik.a(selectedView, "itemView");
        nameView.setTypeface(selectedView.isSelected() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The listener is replaced on every bind, so a recycled row never reports the vehicle it
        // showed before.
        this.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View clickedView = VehicleViewHolder.this.itemView;
                bik.a(clickedView, "itemView");
                clickedView.setSelected(true);
                MutableLiveData liveData = tripViewModel.getErrorLiveData();
                String vehicleType = vehicle.getVehicleType();
                if (vehicleType == null) {
                    bik.a();
                }

                // The tap carries the vehicle type with a true flag; a null vehicle type goes to
                // bik.a() first.
                bgb selection = new bgb(vehicleType, true);
                liveData.setValue(selection);
            }
        }));
        // A zero duration leaves the time text as it was, so a recycled row can keep the previous
        // vehicle's time.
        if (vehicle.getDuration() != 0L) {
            TextView timeView = this.timeText;
            DateParser dateParser = DateParser.instance;
            long duration = vehicle.getDuration();
            bik.a(context, "context");
            timeView.setText((CharSequence) dateParser.formatMinutes(duration, 0L, context));
        }

    }
}
