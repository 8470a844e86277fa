/*
 * Binds a list of VehicleTypeItem entries to rows inflated from vehicle_list_item. Each row is a
 * VehicleViewHolder that shares the adapter's image URL prefix and booking state holder. The
 * backing list starts empty and is filled through the reference that getVehicleNears returns. The
 * adapter calls no notify method itself, so callers must signal changes. All rows use one view
 * type, and each item id is derived from the vehicle type string.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivitra.barg.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * a regular RecyclerView adapter for nearby vehicles
 */

public final class VehicleListAdapter extends RecyclerView.Adapter<BindableViewHolder> {


    public VehicleListAdapter(Context context, String imageUrl, BookingStateHolder tripViewModel){

        this.context = context;
        this.imageUrl = imageUrl;
        this.tripViewModel = tripViewModel;

    }

    private final Context context;
    private final String imageUrl;
    private final BookingStateHolder tripViewModel;
    /**
     * The getter returns this list itself, so edits made by callers directly change what
     * getItemCount and binding see.
     */
    private ArrayList<VehicleTypeItem> vehicleNears = new ArrayList();

    public final ArrayList<VehicleTypeItem> getVehicleNears() {
        return this.vehicleNears;
    }

    @Override
    public void onBindViewHolder(BindableViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public BindableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public BindableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies its layout parameters.
        View view = LayoutInflater.from(this.context).inflate(R.layout.vehicle_list_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…list_item, parent, false)");
        return new VehicleViewHolder(view, this.imageUrl, this.tripViewModel);
    }

    public void bindItemViewHolder(BindableViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The position must lie within the current list size, otherwise ArrayList.get throws.
        Object vehicleNear = this.vehicleNears.get(position);
        Intrinsics.checkExpressionValueIsNotNull(vehicleNear, "vehicleNears[position]");
        holder.bind(vehicleNear);
    }

    @Override
    public int getItemViewType(int position) {
        // Always 1, so createItemViewHolder ignores viewType and every holder can be reused for
        // any row.
        return 1;
    }

    @Override
    public int getItemCount() {
        return this.vehicleNears.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the hashCode of the vehicle type string, so the same type always yields the
        // same id. A null type throws instead of producing an id.
        String vehicleType = ((VehicleTypeItem)this.vehicleNears.get(position)).getVehicleType();
        if (vehicleType == null) {
            Intrinsics.throwNpe();
        }
        return (long)vehicleType.hashCode();
    }

}
