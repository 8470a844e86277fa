/*
 * Serializable request holding a two-slot coordinate array, a user id, a direction flag and a
 * destination list. The latitude and longitude accessors read and write fixed slots of geo,
 * creating the array on the first write and reporting 0.0 while it is null.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MapFocusRequest implements Serializable {
    private double[] geo;
    private String userId;
    private boolean focusDirection;
    private List<Object> destination;

    /**
     * Returns the stored array itself, so writing into it changes this request.
     */
    public final double[] getGeo() {
        return this.geo;
    }

    /**
     * The array is kept as given; the coordinate accessors index slots 0 and 1, so an array
     * shorter than two elements makes them throw ArrayIndexOutOfBoundsException.
     */
    public final void setGeo(double[] geo) {
        this.geo = geo;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final boolean getFocusDirection() {
        return this.focusDirection;
    }

    public final void setFocusDirection(boolean focusDirection) {
        this.focusDirection = focusDirection;
    }

    public final List<Object> getDestination() {
        return this.destination;
    }

    public final void setDestination(List<Object> destination) {
        this.destination = destination;
    }

    // geo holds [longitude, latitude]
    public final double getLat() {
        // A null geo reads as 0.0, the same as a real zero latitude.
        double lat;
        if (this.geo != null) {
            double[] coordinates = this.geo;
            if (coordinates == null) {
                Intrinsics.throwNpe();
            }

            lat = coordinates[1];
        } else {
            lat = 0.0;
        }

        return lat;
    }

    /**
     * A fresh array starts as [0.0, 0.0], so setLat(12.5) on an empty request leaves geo = [0.0,
     * 12.5] and getLon() returns 0.0.
     */
    public final void setLat(double lat) {
        if (this.geo == null) {
            this.geo = new double[2];
        }

        double[] coordinates = this.geo;
        if (coordinates == null) {
            Intrinsics.throwNpe();
        }

        coordinates[1] = lat;
    }

    public final double getLon() {
        double lon;
        if (this.geo != null) {
            double[] coordinates = this.geo;
            if (coordinates == null) {
                Intrinsics.throwNpe();
            }

            lon = coordinates[0];
        } else {
            lon = 0.0;
        }

        return lon;
    }

    public final void setLon(double lon) {
        if (this.geo == null) {
            this.geo = new double[2];
        }

        double[] coordinates = this.geo;
        if (coordinates == null) {
            Intrinsics.throwNpe();
        }

        coordinates[0] = lon;
    }
}
