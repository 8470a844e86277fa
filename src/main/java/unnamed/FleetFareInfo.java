/*
 * Holds one fleet's fare settings: a String fleetId plus six int fields, all read and written with
 * no checks. FleetConfig matches entries by fleetId and then compares these six ints by value. A
 * field added here is ignored by that change check unless it is also compared there.
 */
package unnamed;

import java.io.Serializable;

/**
 * Fleet fare information
 */
public final class FleetFareInfo implements Serializable {
    private int fleetInfo;
    /**
     * May be null; FleetConfig treats two entries with null ids as the same fleet.
     */
    private String fleetId;
    private int fareLocation;

    private int fleetFare;

    private int fareNormal;

    private int fareFlat;
    private int vehicleType;

    public final int getVehicleType() {
        return vehicleType;
    }

    public final void setVehicleType(int v) {
        this.vehicleType = v;
    }

    public final int getFareFlat() {
        return this.fareFlat;
    }

    public final void setFareFlat(int fareFlat) {
        this.fareFlat = fareFlat;
    }

    public final int getFleetFare() {
        return this.fleetFare;
    }

    public final void setFleetFare(int fleetFare) {
        this.fleetFare = fleetFare;
    }

    public final int getFleetInfo() {
        return this.fleetInfo;
    }

    public final void setFleetInfo(int fleetInfo) {
        this.fleetInfo = fleetInfo;
    }

    public final String getFleetId() {
        return this.fleetId;
    }

    public final void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public final int getFareLocation() {
        return this.fareLocation;
    }

    public final void setFareLocation(int fareLocation) {
        this.fareLocation = fareLocation;
    }

    public final int getFareNormal() {
        return this.fareNormal;
    }

    public final void setFareNormal(int fareNormal) {
        this.fareNormal = fareNormal;
    }
}
