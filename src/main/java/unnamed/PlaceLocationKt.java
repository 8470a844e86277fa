/*
 * Static helper returning a place's address; a null location throws.
 */
package unnamed;

public final class PlaceLocationKt {
    public static final String getAddress(PlaceLocation location) {
        return location.getAddress();
    }
}
