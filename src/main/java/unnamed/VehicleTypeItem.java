/*
 * Gson-mapped description of one vehicle type, keyed by its vehicleType string and optionally tied
 * to a group through parentVehicleType. The catalogue builds made-up group items with the
 * one-argument constructor, fills their child list with member items and reads the flags and no
 * when filtering and sorting. Equality and hashing depend on vehicleType alone, which lets list
 * lookups find a group with a probe item that carries only the name.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeItem implements Serializable {

    public final ArrayList<VehicleTypeItem> getChild() {
        return this.child;
    }

    /**
     * A null child list means the item has no members; isMulti and the catalogue both test for
     * null before using it.
     */
    public final void setChild(ArrayList<VehicleTypeItem> arrayList) {
        this.child = arrayList;
    }

    public final ArrayList<String> getDi() {
        return this.di;
    }

    public final void setDi(ArrayList<String> arrayList) {
        this.di = arrayList;
    }

    public final void setDisplayName(String str) {
        this.displayName = str;
    }

    /**
     * Falls back to vehicleType when displayName is null or empty. Groups show the parent name the
     * catalogue sets explicitly, and ordinary items show their own type.
     */
    public final String getDisplayName() {
        return !TextUtils.isEmpty(this.displayName) ? this.displayName : this.vehicleType;
    }

    public final String getIcMap() {
        return this.icMap;
    }

    public final void setIcMap(String str) {
        this.icMap = str;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(String str) {
        this.icon = str;
    }

    public final String getIconVehicle() {
        return this.iconVehicle;
    }

    public final void setIconVehicle(String str) {
        this.iconVehicle = str;
    }

    public final String getParentVehicleType() {
        return this.parentVehicleType;
    }

    public final void setParentVehicleType(String str) {
        this.parentVehicleType = str;
    }

    public final String getTypeAffiliateId() {
        return this.typeAffiliateId;
    }

    public final void setTypeAffiliateId(String str) {
        this.typeAffiliateId = str;
    }

    public final boolean getActualFare() {
        return this.actualFare;
    }

    public final void setActualFare(boolean actualFare) {
        this.actualFare = actualFare;
    }

    public final boolean getBLb() {
        return this.bLb;
    }

    public final void setBLb(boolean bLb) {
        this.bLb = bLb;
    }

    public final boolean getBNb() {
        return this.bNb;
    }

    public final void setBNb(boolean bNb) {
        this.bNb = bNb;
    }

    public final boolean getDestRequired() {
        return this.destRequired;
    }

    public final void setDestRequired(boolean destRequired) {
        this.destRequired = destRequired;
    }

    public final boolean isShowMap() {
        return this.isShowMap;
    }

    public final void setShowMap(boolean isShowMap) {
        this.isShowMap = isShowMap;
    }

    public final boolean getPk() {
        return this.pk;
    }

    public final void setPk(boolean pk) {
        this.pk = pk;
    }

    private boolean exDes;

    /**
     * This class has no setter for exDes; the value is only read here.
     */
    public final boolean getExDes() {
        return this.exDes;
    }

    /**
     * A nullable Boolean, so an absent value can be told apart from false; isShowDestination
     * treats null as showing.
     */
    public final Boolean getShowDestination() {
        return this.showDestination;
    }

    public final void setShowDestination(Boolean bool) {
        this.showDestination = bool;
    }

    public final boolean isRideSharing() {
        return this.isRideSharing;
    }

    public final void setRideSharing(boolean isRideSharing) {
        this.isRideSharing = isRideSharing;
    }

    public final boolean isDispatchRideSharing() {
        return this.isDispatchRideSharing;
    }

    public final void setDispatchRideSharing(boolean isDispatchRideSharing) {
        this.isDispatchRideSharing = isDispatchRideSharing;
    }

    public final float getFt() {
        return this.ft;
    }

    public final void setFt(float ft) {
        this.ft = ft;
    }

    public final int getMax() {
        return this.max;
    }

    public final void setMax(int max) {
        this.max = max;
    }

    public final int getMin() {
        return this.min;
    }

    public final void setMin(int min) {
        this.min = min;
    }

    public final int getNo() {
        return this.no;
    }

    public final void setNo(int no) {
        this.no = no;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final int getMaxPassengers() {
        return this.maxPassengers;
    }

    public final void setMaxPassengers(int maxPassengers) {
        this.maxPassengers = maxPassengers;
    }

    public final String getEtaFare() {
        return this.etaFare;
    }

    public final void setEtaFare(String str) {
        this.etaFare = str;
    }

    public final Integer getTypeRate() {
        return this.typeRate;
    }

    public final void setTypeRate(Integer num) {
        this.typeRate = num;
    }

    /**
     * True for any non-null child list with at least one entry, so a group holding a single member
     * already counts. A null or empty list gives false.
     */
    public final boolean isMulti() {
        boolean z = false;
        if (this.child != null) {
            ArrayList arrayList = this.child;
            if (arrayList == null) {
                Intrinsics.throwNpe();
            }
            if (arrayList.size() >= 1) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Only an explicit false hides the destination; both null and true return true.
     */
    public final boolean isShowDestination() {
        if (this.showDestination != null) {
            Boolean bool = this.showDestination;
            if (bool == null) {
                Intrinsics.throwNpe();
            }
            if (!bool.booleanValue()) {
                return false;
            }
        }
        return true;
    }

    // Items are equal when their vehicle type matches.
    public final boolean equals(Object obj) {
        return (obj instanceof VehicleTypeItem) && Intrinsics.areEqual((Object) this.vehicleType, (Object) ((VehicleTypeItem) obj).vehicleType);
    }

    /**
     * Hashes the vehicle type only, matching what equals compares.
     */
    public final int hashCode() {
        String str2 = this.vehicleType;
        return str2 != null ? str2.hashCode() : 0;
    }

    /**
     * Sets no to -1, which the catalogue tests for to decide whether a new group still needs its
     * first member's no. Every other field keeps its Java default.
     */
    public VehicleTypeItem(String str) {
        this.vehicleType = str;
        this.no = -1;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setVehicleType(String str) {
        this.vehicleType = str;
    }

    /**
     * The item's key: equals, hashCode and every catalogue lookup compare this string.
     */
    @SerializedName("ty")
    private String vehicleType;

    private ArrayList<VehicleTypeItem> child;

    private ArrayList<String> di;

    @SerializedName("icmap")
    private String icMap;

    @SerializedName("ic")
    private String icon;

    @SerializedName("is")
    private String iconVehicle;

    /**
     * Items that share a non-empty value here are collected under one made-up item by the
     * catalogue's grouping methods.
     */
    @SerializedName("gr")
    private String parentVehicleType;
    @SerializedName("_id")
    private String typeAffiliateId;
    private boolean actualFare;
    /**
     * Either this flag or bNb admits the item to VehicleTypeCatalog.getVehicleType_2.
     */
    private boolean bLb;
    private boolean bNb;
    private boolean destRequired;
    private boolean isShowMap;
    /**
     * Selects items for the catalogue's hourly list and its hourly lookups.
     */
    private boolean pk;
    private Boolean showDestination;
    @SerializedName("rs")
    private boolean isRideSharing;
    @SerializedName("drs")
    private boolean isDispatchRideSharing;
    private float ft;
    private int max;
    private int min;
    /**
     * Sort key for VehicleNoComparator, where lower values come first; it starts at -1 only for
     * items built with the constructor.
     */
    private int no;
    private long duration;
    private int maxPassengers;
    private String etaFare;
    private Integer typeRate;
    private String displayName;
}
