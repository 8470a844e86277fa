/*
 * Serializable bag of driver and vehicle details exposed through getters and setters: names,
 * avatars, phone numbers, plate, make and model, fleet and company, a rating and a destination
 * point. Most fields are nullable strings that start null. Only phone and vhcPhone start as empty
 * strings and reject null in their setters, so those two can be read without a null check while
 * every other field needs one.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DriverInfo implements Serializable {
    private String plateNumber;

    public final String getPlateNumber() {
        return this.plateNumber;
    }

    public final void setPlateNumber(String string) {
        this.plateNumber = string;
    }

    /**
     * Stored as a String like the other text fields; no parsing happens here.
     */
    private String liked;

    public final String getLiked() {
        return this.liked;
    }

    public final void setLiked(String string) {
        this.liked = string;
    }

    private String firstName;

    public final String getFirstName() {
        return this.firstName;
    }

    public final void setFirstName(String string) {
        this.firstName = string;
    }

    private String lastName;

    public final String getLastName() {
        return this.lastName;
    }

    public final void setLastName(String string) {
        this.lastName = string;
    }

    private String avatar;

    public final String getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(String string) {
        this.avatar = string;
    }

    /**
     * Starts as "" and setPhone throws on null, so getPhone never returns null; an absent value
     * reads as the empty string.
     */
    private String phone = "";

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String string) {
        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
        this.phone = string;
    }

    /**
     * vhcId and vhcPhone are kept apart from userId and phone; each pair has its own accessors.
     */
    private String vhcId;

    public final String getVhcId() {
        return this.vhcId;
    }

    public final void setVhcId(String string) {
        this.vhcId = string;
    }

    private String vehicleAvatar;

    public final String getVehicleAvatar() {
        return this.vehicleAvatar;
    }

    public final void setVehicleAvatar(String string) {
        this.vehicleAvatar = string;
    }

    /**
     * Same rule as phone: defaults to "" and setVhcPhone throws on null, unlike the vehicle fields
     * around it.
     */
    private String vhcPhone = "";

    public final String getVhcPhone() {
        return this.vhcPhone;
    }

    public final void setVhcPhone(String string) {
        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
        this.vhcPhone = string;
    }

    private String vehicleMakeName;

    public final String getVehicleMakeName() {
        return this.vehicleMakeName;
    }

    public final void setVehicleMakeName(String string) {
        this.vehicleMakeName = string;
    }

    private String vehicleModelName;

    public final String getVehicleModelName() {
        return this.vehicleModelName;
    }

    public final void setVehicleModelName(String string) {
        this.vehicleModelName = string;
    }

    private String fleetId;

    public final String getFleetId() {
        return this.fleetId;
    }

    public final void setFleetId(String string) {
        this.fleetId = string;
    }

    private String caseNumber;

    public final String getCaseNumber() {
        return this.caseNumber;
    }

    public final void setCaseNumber(String string) {
        this.caseNumber = string;
    }

    private String userId;

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String string) {
        this.userId = string;
    }

    private String companyName;

    public final String getCompanyName() {
        return this.companyName;
    }

    public final void setCompanyName(String string) {
        this.companyName = string;
    }

    /**
     * Reuses the Book.Rating type, so rating data here has the same shape as on a Book.
     */
    private Book.Rating rating;

    public final Book.Rating getRating() {
        return this.rating;
    }

    public final void setRating(Book.Rating rating) {
        this.rating = rating;
    }

    /**
     * A single Book.GeoPoint object, not a list, despite the plural name.
     */
    private Book.GeoPoint destinations;

    public final Book.GeoPoint getDestinations() {
        return this.destinations;
    }

    /**
     * The parameter name differs from the field, but it still sets destinations, the single
     * Book.GeoPoint.
     */
    public final void setDestinations(Book.GeoPoint extraDestination) {
        this.destinations = extraDestination;
    }
}
