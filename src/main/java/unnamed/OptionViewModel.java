/*
 * Mutable draft of the trip options being edited on the confirmation screen. The presenter fills
 * it from the booking state on attach, the view reads it to draw the summary, and onConfirmed
 * copies it back to the booking state.
 */
package unnamed;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Book.Mode;
import unnamed.Book.RateType;

@Singleton
public final class OptionViewModel {

    public final ArrayList<ServiceModel> getServices() {
        return this.services;
    }

    public final void setServices(ArrayList<ServiceModel> services) {
        this.services = services;
    }

    public final void setRideSharing(boolean rideSharing) {
        this.rideSharing = rideSharing;
    }

    public final boolean isRideSharing() {
        return this.rideSharing;
    }

    public final void setFlightInfo(boolean flightInfo) {
        this.flightInfo = flightInfo;
    }

    public final boolean isFlightInfo() {
        return this.flightInfo;
    }

    /**
     * Mode, rate type and notes reject null through Kotlin's parameter check, which throws
     * IllegalArgumentException. Services and the package rate may be null.
     */
    public final void setTripMode(Mode mode) {
        Intrinsics.checkParameterIsNotNull(mode, "<set-?>");
        this.tripMode = mode;
    }

    public final Mode getTripMode() {
        return this.tripMode;
    }

    public final void setPackageRate(ServicePackage rate) {
        this.packageRate = rate;
    }

    public final ServicePackage getPackageRate() {
        return this.packageRate;
    }

    public final void setRateType(RateType type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.rateType = type;
    }

    public final RateType getRateType() {
        return this.rateType;
    }

    public final void setRateIndex(int index) {
        this.rateIndex = index;
    }

    public final int getRateIndex() {
        return this.rateIndex;
    }

    public final void setNotes(String notes) {
        Intrinsics.checkParameterIsNotNull(notes, "<set-?>");
        this.notes = notes;
    }

    public final String getNotes() {
        return this.notes;
    }

    /**
     * Null until setServices is called; showSummary treats null and empty alike.
     */
    private ArrayList<ServiceModel> services;
    private boolean rideSharing;
    private boolean flightInfo;
    private Mode tripMode;
    private ServicePackage packageRate;
    private RateType rateType;
    private int rateIndex;
    private String notes;

    /**
     * These defaults hold until the presenter's first attach copies real values: a one-way trip, a
     * regular rate, index -1 and empty notes.
     */
    @Inject
    public OptionViewModel() {
        this.tripMode = Mode.ONE_WAY;
        this.rateType = RateType.REGULAR;
        this.rateIndex = -1;
        this.notes = "";
    }
}
