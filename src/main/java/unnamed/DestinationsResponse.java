/*
 * Holds a main destination plus extra destinations, with the extras in an ArrayList that has a
 * setter so callers can replace it; both fields start null.
 */
package unnamed;

import java.util.ArrayList;

public final class DestinationsResponse extends BaseResponse{

    private PlaceLocation destination;

    public final PlaceLocation getDestination() {
        return this.destination;
    }

    public final void setDestination(PlaceLocation value) {
        this.destination = value;
    }

    private ArrayList<PlaceLocation> extraDestination;

    public final ArrayList<PlaceLocation> getExtraDestination() {
        return this.extraDestination;
    }

    public final void setExtraDestination(ArrayList<PlaceLocation> value) {
        this.extraDestination = value;
    }

}
