/*
 * Holds one place (address, coordinates, postal and city fields, timezone, vicinity, source label,
 * tour distance and booking id) as a mutable bean that Gson reads and writes and Java
 * serialization can carry. Coordinates are kept in a two-element array in longitude, latitude
 * order, and the string and LatLng getters reorder them. Equality and hashing look only at that
 * array. The static Companion converter parses any object's toString as JSON into one place or a
 * list, and writes a list back to JSON.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceLocation implements Serializable {

    /**
     * Type codes for a place's role; nothing in this class reads them.
     */
    public static final int TYPE_FROM = 1;
    public static final int TYPE_TO = 2;
    public static final int TYPE_HOME = 3;
    public static final int TYPE_FREQUENT = 4;

    private String address;

    /**
     * Gson reads this array from either the geo or the coordinates key and writes it back as geo;
     * index 0 is longitude and index 1 is latitude, as getLatLng reads them.
     */
    @SerializedName(
            alternate = {"coordinates"},
            value = "geo"
    )
    private double[] geo;

    private String zipCode;

    private String city;

    private String cityName;

    private String timezone;

    private String vicinity;

    private String from;

    private double distanceTour;

    private String bookId;

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final double[] getGeo() {
        return this.geo;
    }

    public final void setGeo(double[] geo) {
        this.geo = geo;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * The timezone defaults to the device zone ID so it is never null.
     */
    public PlaceLocation() {
        // Gson builds places through this no-arg constructor, so parsed JSON with no timezone key
        // keeps the device zone.
        TimeZone zone = TimeZone.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(zone, "TimeZone.getDefault()");
        String id = zone.getID();
        Intrinsics.checkExpressionValueIsNotNull(id, "TimeZone.getDefault().id");
        this.timezone = id;
    }

    public PlaceLocation(String address) {
        super();
        Intrinsics.checkParameterIsNotNull(address, "address");
        TimeZone zone = TimeZone.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(zone, "TimeZone.getDefault()");
        String id = zone.getID();
        Intrinsics.checkExpressionValueIsNotNull(id, "TimeZone.getDefault().id");
        this.timezone = id;
        this.address = address;
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final void setTimezone(String timezone) {
        // Throws on null, so a timezone set through this setter is never null.
        Intrinsics.checkParameterIsNotNull(timezone, "<set-?>");
        this.timezone = timezone;
    }

    public final String getVicinity() {
        return this.vicinity;
    }

    public final void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    public final String getFrom() {
        return this.from;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final double getDistanceTour() {
        return this.distanceTour;
    }

    public final void setDistanceTour(double distanceTour) {
        this.distanceTour = distanceTour;
    }

    public final String getBookId() {
        return this.bookId;
    }

    public final void setBookId(String bookId) {
        this.bookId = bookId;
    }

    /**
     * Writes latitude then longitude: geo {106.7, 10.8} gives "10.8,106.7". A null geo throws, and
     * so does an array with fewer than two elements.
     */
    public final String getLatLngString() {
        StringBuilder builder = (new StringBuilder())
                .append(this.geo[1])
                .append(",");
        double[] coordinates = this.geo;
        return builder.append(coordinates[0]).toString();
    }

    /**
     * Keeps the stored order: geo {106.7, 10.8} gives "106.7,10.8".
     */
    public final String getLngLatString() {
        StringBuilder builder = (new StringBuilder())
                .append(this.geo[0])
                .append(",");
        double[] coordinates = this.geo;
        return builder.append(coordinates[1]).toString();
    }

    public final LatLng getLatLng() {
        // geo[1] becomes latitude and geo[0] longitude, so geo must already be set.
        double latitude = this.geo[1];
        double longitude = this.geo[0];
        return new LatLng(latitude, longitude);
    }

    public final void setFrom(boolean useMap) {

        String source = "3rd";
        // A from that already equals the fixed value checked here is left alone; any other value,
        // null included, is replaced by one of two fixed labels chosen by useMap.
        if (!Intrinsics.areEqual(source, this.from)) {
            this.from = useMap ? "tencent" : "gg";
        }
    }

    /**
     * Equality compares only the coordinates, and hashCode hashes only them. Two places without
     * coordinates are equal; one without them equals no place that has them.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof PlaceLocation) {
            PlaceLocation p = (PlaceLocation)other;

            // When both arrays exist, the first two elements are compared with ==. Otherwise the
            // places are equal only when both arrays are null.
            return this.geo != null && p.geo != null ? this.geo[0] == p.geo[0] && this.geo[1] == p.geo[1] : this.geo == p.geo;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(longitude) + hash(latitude); a place with no coordinates hashes to 0.
        return this.geo != null ? 31 * Double.valueOf(this.geo[0]).hashCode() + Double.valueOf(this.geo[1]).hashCode() : 0;
    }

    /**
     * Stateless converter that builds a fresh Gson on each call; callers reach it through
     * Companion, since its no-arg constructor is private.
     */
    public static final class PlaceLocationConverter {
        public final PlaceLocation parse(Object object) {
            // A null argument throws here. A null Gson result, such as for empty text, throws at
            // the check below instead of being returned.
            Intrinsics.checkParameterIsNotNull(object, "object");
            Gson gson = new Gson();
            String json = object.toString();
            PlaceLocation result = gson.fromJson(json, PlaceLocation.class);
            Intrinsics.checkExpressionValueIsNotNull(result, "Gson().fromJson(`object`\u2026kingLocation::class.java)");
            return result;
        }

        public final ArrayList<PlaceLocation> parseList(Object object) {
            // Null in gives null out; otherwise the text is parsed into a list of places using the
            // captured list type.
            return object == null ? null : (ArrayList)(new Gson()).fromJson(object.toString(), (new PlaceLocationListType()).getType());
        }

        public final String serializeList(List<PlaceLocation> extraDestination) {
            Intrinsics.checkParameterIsNotNull(extraDestination, "extraDestination");
            // Writes the list as a JSON array, with each coordinate array under the geo key.
            String json = (new Gson()).toJson(extraDestination, (new ExtraDestinationListType()).getType());
            Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(extraDesti\u2026() {\n\n            }.type)");
            return json;
        }

        private PlaceLocationConverter() {
        }

        /**
         * Companion is built through this marker-taking constructor, which delegates to the
         * private one.
         */
        public PlaceLocationConverter(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final PlaceLocation.PlaceLocationConverter Companion = new PlaceLocation.PlaceLocationConverter((DefaultConstructorMarker)null);
}
