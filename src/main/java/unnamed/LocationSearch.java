/*
 * Serializable pairing of an address search string with the PlaceLocation chosen for it;
 * serializing succeeds only if the stored PlaceLocation is itself serializable or null.
 */
package unnamed;

import java.io.Serializable;

public final class LocationSearch implements Serializable {
    private String addressSearch;

    private PlaceLocation location;

    public final String getAddressSearch() {
        return this.addressSearch;
    }

    public final void setAddressSearch(String addressSearch) {
        this.addressSearch = addressSearch;
    }

    public final PlaceLocation getLocation() {
        return this.location;
    }

    /**设置信息*/
    public final void setLocation(PlaceLocation location) {
        this.location = location;
    }
}
