/*
 * Immutable value carrying a vehicle type id, a trip mode and a vehicle item, with a companion
 * object that holds no members.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VehicleSelection {
    public static final Companion Companion = new Companion(null);
    private final int vehicleTypeId;
    private final Book.Mode tripType;
    private final VehicleTypeItem vehicle;

    public VehicleSelection(int vehicleTypeId, Book.Mode tripType, VehicleTypeItem vehicle) {
        this.vehicleTypeId = vehicleTypeId;
        this.tripType = tripType;
        this.vehicle = vehicle;
    }

    // Arguments flagged in the mask fall back to null.
    public VehicleSelection(int vehicleTypeId, Book.Mode tripType, VehicleTypeItem vehicle, int mask, DefaultConstructorMarker marker) {
        // Only the mask values 2 and 4 are tested: mask 6 nulls both tripType and vehicle, mask 2
        // nulls only tripType, and vehicleTypeId always passes through; the marker argument is
        // ignored.
        this(vehicleTypeId,
                (mask & 2) != 0 ? (Book.Mode) null : tripType,
                (mask & 4) != 0 ? (VehicleTypeItem) null : vehicle);
    }

    public final int getVehicleTypeId() {
        return this.vehicleTypeId;
    }

    public final Book.Mode getTripType() {
        return this.tripType;
    }

    public final VehicleTypeItem getVehicle() {
        return this.vehicle;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
