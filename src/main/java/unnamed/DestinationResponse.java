/*
 * Response with a main destination and a list of extra destinations; only the main one has a
 * setter, so the list is filled from outside these methods.
 */
package unnamed;

public final class DestinationResponse extends BaseResponse {

    private PlaceLocation destination;

    private java.util.List<PlaceLocation> extraDestination;

    public final PlaceLocation getDestination() {
        return this.destination;
    }

    public final void setDestination(PlaceLocation value) {
        this.destination = value;
    }

    public final java.util.List<PlaceLocation> getExtraDestination() {
        return this.extraDestination;
    }
}
