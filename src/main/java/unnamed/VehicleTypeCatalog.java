/*
 * Holds a Gson-mapped catalogue of vehicle types together with raw JSON settings, and turns the
 * flat type list into display lists and lookups. The two grouping methods collect items that name
 * a parent type under a made-up item carrying that parent name. Because VehicleTypeItem.equals
 * compares only vehicleType, indexOf on the result list finds an existing group. Lookups pass the
 * package's Guava predicates to Iterables.tryFind and return the first match or null.
 * getGroundByVehicleType is built on getVehicleType_2, and getUrl on getVehicleNearByType.
 */
package unnamed;

import android.text.TextUtils;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeCatalog implements Serializable {

    public final JsonElement getDrivers() {
        return this.drivers;
    }

    public final void setDrivers(JsonElement jsonElement) {
        this.drivers = jsonElement;
    }

    public final List<VehicleTypeItem> getVehicleType() {
        return this.vehicleType;
    }

    public final void setVehicleType(List<VehicleTypeItem> list) {
        this.vehicleType = list;
    }

    public final JsonElement getInfo() {
        return this.info;
    }

    public final void setInfo(JsonElement jsonElement) {
        this.info = jsonElement;
    }

    public final JsonElement getCurrency() {
        return this.currency;
    }

    public final void setCurrency(JsonElement jsonElement) {
        this.currency = jsonElement;
    }

    public final AppConfig.AdditionalServiceSettings getAdditionalService() {
        return this.additionalService;
    }

    public final void setAdditionalService(AppConfig.AdditionalServiceSettings additionalServiceSettings) {
        this.additionalService = additionalServiceSettings;
    }

    public final boolean getCrossZone() {
        return this.crossZone;
    }

    public final void setCrossZone(boolean crossZone) {
        this.crossZone = crossZone;
    }

    public final List<String> getZoneIds() {
        return this.zoneIds;
    }

    public final void setZoneIds(List<String> list) {
        this.zoneIds = list;
    }

    // Pickup-enabled types; types with a parent are grouped under a parent item, sorted by "no".
    public final List<VehicleTypeItem> getVehicleTypeHourly() {
        // This is a new list, so this method leaves the stored vehicleType list in its original
        // order, unlike getVehicleType_2.
        ArrayList arrayList = new ArrayList();
        List<VehicleTypeItem> list = this.vehicleType;
        // When the vehicleType list is null (neither JSON key was present), this call throws a
        // NullPointerException.
        if (list == null) {
            Intrinsics.throwNpe();
        }
        for (VehicleTypeItem vehicleTypeItem : list) {
            // Only items with pk set take part; every other item is dropped from the result.
            if (vehicleTypeItem.getPk()) {
                if (!TextUtils.isEmpty(vehicleTypeItem.getParentVehicleType())) {
                    // The probe item equals any entry whose vehicleType is the parent name, so
                    // this finds a group created earlier, or a standalone item of that type, which
                    // then receives the child.
                    int indexOf = arrayList.indexOf(new VehicleTypeItem(vehicleTypeItem.getParentVehicleType()));
                    if (indexOf > -1) {
                        if (((VehicleTypeItem) arrayList.get(indexOf)).getChild() == null) {
                            ((VehicleTypeItem) arrayList.get(indexOf)).setChild(new ArrayList());
                        }
                        ArrayList child = ((VehicleTypeItem) arrayList.get(indexOf)).getChild();
                        if (child == null) {
                            Intrinsics.throwNpe();
                        }
                        // Each added child overwrites the group's icons, so the group ends up with
                        // the icons of the last member met in list order.
                        child.add(vehicleTypeItem);
                        ((VehicleTypeItem) arrayList.get(indexOf)).setIcon(vehicleTypeItem.getIcon());
                        ((VehicleTypeItem) arrayList.get(indexOf)).setIconVehicle(vehicleTypeItem.getIconVehicle());
                    } else {
                        // This is the first member of a new group: the made-up item is keyed by
                        // the parent name and later shown under that name.
                        VehicleTypeItem vehicleTypeItem2 = new VehicleTypeItem(vehicleTypeItem.getParentVehicleType());
                        vehicleTypeItem2.setChild(new ArrayList());
                        ArrayList child2 = vehicleTypeItem2.getChild();
                        if (child2 == null) {
                            Intrinsics.throwNpe();
                        }
                        child2.add(vehicleTypeItem);
                        vehicleTypeItem2.setIcon(vehicleTypeItem.getIcon());
                        vehicleTypeItem2.setIconVehicle(vehicleTypeItem.getIconVehicle());
                        vehicleTypeItem2.setDisplayName(vehicleTypeItem.getParentVehicleType());
                        // A freshly constructed item always has no == -1, so the group takes this
                        // first member's no, and that value places it in the sort. Example:
                        // members with no 5 and then 2 give the group a no of 5.
                        if (vehicleTypeItem2.getNo() == -1) {
                            vehicleTypeItem2.setNo(vehicleTypeItem.getNo());
                        }
                        arrayList.add(vehicleTypeItem2);
                    }
                } else {
                    arrayList.add(vehicleTypeItem);
                }
            }
        }
        // Groups and standalone items are sorted together by no; the loop below then sorts each
        // group's children the same way.
        Collections.sort(arrayList, new VehicleNoComparator());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            VehicleTypeItem vehicleTypeItem3 = (VehicleTypeItem) it.next();
            if (vehicleTypeItem3.getChild() != null) {
                ArrayList child3 = vehicleTypeItem3.getChild();
                if (child3 == null) {
                    Intrinsics.throwNpe();
                }
                Collections.sort(child3, new VehicleNoComparator());
            }
        }
        return arrayList;
    }

    /**
     * Raw JSON kept unparsed; in this class only getMaximumBookAhead reads it.
     */
    private JsonElement affiliationSetting;

    /**
     * Returns 0 when the setting is absent, is not a JSON object, lacks the "maximumBookAhead" key
     * or holds JSON null.
     */
    public final long getMaximumBookAhead() {
        if (this.affiliationSetting != null) {
            JsonElement jsonElement = this.affiliationSetting;
            if (jsonElement == null) {
                Intrinsics.throwNpe();
            }
            if (jsonElement.isJsonObject()) {
                JsonElement jsonElement2 = this.affiliationSetting;
                if (jsonElement2 == null) {
                    Intrinsics.throwNpe();
                }
                JsonObject asJsonObject = jsonElement2.getAsJsonObject();
                if (asJsonObject.has("maximumBookAhead")) {
                    JsonElement jsonElement3 = asJsonObject.get("maximumBookAhead");
                    Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement3, "jsonObject.get(\"maximumBookAhead\")");
                    if (!jsonElement3.isJsonNull()) {
                        JsonElement jsonElement4 = asJsonObject.get("maximumBookAhead");
                        Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement4, "jsonObject.get(\"maximumBookAhead\")");
                        // A value that Gson cannot read as a long throws here rather than yielding
                        // 0.
                        return jsonElement4.getAsLong();
                    }
                }
            }
        }
        return 0;
    }

    // Types flagged bLb or bNb; types with a parent are grouped under a parent item, sorted by "no".
    public final ArrayList<VehicleTypeItem> getVehicleType_2() {
        ArrayList<VehicleTypeItem> arrayList = new ArrayList();
        List<VehicleTypeItem> list = this.vehicleType;
        if (list == null) {
            Intrinsics.throwNpe();
        }
        // Sorts the stored list in place, which changes the catalogue's own vehicleType order as a
        // side effect. It also means members reach the grouping loop in ascending no.
        Collections.sort(list, new VehicleNoComparator());
        List<VehicleTypeItem> list2 = this.vehicleType;
        if (list2 == null) {
            Intrinsics.throwNpe();
        }
        for (VehicleTypeItem vehicleTypeItem : list2) {
            // Items flagged with either bLb or bNb qualify; pk plays no part in this list.
            if (vehicleTypeItem.getBLb() || vehicleTypeItem.getBNb()) {
                if (!TextUtils.isEmpty(vehicleTypeItem.getParentVehicleType())) {
                    int indexOf = arrayList.indexOf(new VehicleTypeItem(vehicleTypeItem.getParentVehicleType()));
                    if (indexOf > -1) {
                        if (arrayList.get(indexOf).getChild() == null) {
                            arrayList.get(indexOf).setChild(new ArrayList());
                        }
                        ArrayList child = arrayList.get(indexOf).getChild();
                        if (child == null) {
                            Intrinsics.throwNpe();
                        }
                        child.add(vehicleTypeItem);
                        arrayList.get(indexOf).setIcon(vehicleTypeItem.getIcon());
                        arrayList.get(indexOf).setIconVehicle(vehicleTypeItem.getIconVehicle());
                    } else {
                        VehicleTypeItem vehicleTypeItem2 = new VehicleTypeItem(vehicleTypeItem.getParentVehicleType());
                        vehicleTypeItem2.setChild(new ArrayList());
                        ArrayList child2 = vehicleTypeItem2.getChild();
                        if (child2 == null) {
                            Intrinsics.throwNpe();
                        }
                        child2.add(vehicleTypeItem);
                        vehicleTypeItem2.setIcon(vehicleTypeItem.getIcon());
                        vehicleTypeItem2.setIconVehicle(vehicleTypeItem.getIconVehicle());
                        vehicleTypeItem2.setDisplayName(vehicleTypeItem.getParentVehicleType());
                        // Members arrive sorted, so a group takes the smallest no among its
                        // members, while its icons come from the member with the largest no.
                        if (vehicleTypeItem2.getNo() == -1) {
                            vehicleTypeItem2.setNo(vehicleTypeItem.getNo());
                        }
                        arrayList.add(vehicleTypeItem2);
                    }
                } else {
                    arrayList.add(vehicleTypeItem);
                }
            }
        }
        // Collections.sort is stable, so items with equal no keep the order in which they were
        // added.
        Collections.sort(arrayList, new VehicleNoComparator());
        for (VehicleTypeItem vehicleTypeItem3 : arrayList) {
            if (vehicleTypeItem3.getChild() != null) {
                ArrayList child3 = vehicleTypeItem3.getChild();
                if (child3 == null) {
                    Intrinsics.throwNpe();
                }
                Collections.sort(child3, new VehicleNoComparator());
            }
        }
        return arrayList;
    }

    /**
     * Prefers an item whose own type equals the argument. Failing that, it returns the first item
     * in list order whose parent type equals the argument, so a group name resolves to one of its
     * members. It returns null when neither step matches.
     */
    public final VehicleTypeItem getVehicleNearByType(String str) {
        Intrinsics.checkParameterIsNotNull(str, "vehicleTypeStr");
        VehicleTypeItem vehicle = getVehicle(this.vehicleType, str);
        return vehicle == null ? getVehicleTypeParent(this.vehicleType, str) : vehicle;
    }

    // Finds the top-level item of the given type, or the group that contains it as a child.
    public final VehicleTypeItem getGroundByVehicleType(String str) {
        // The grouped list is rebuilt on every call, and each build also re-sorts the stored
        // vehicleType list in place.
        ArrayList<VehicleTypeItem> vehicleType_2 = getVehicleType_2();
        // This first pass matches top-level entries, including made-up groups whose vehicleType is
        // the parent name; no flags are checked beyond the bLb/bNb filter applied when the list
        // was built.
        VehicleTypeItem vehicleTypeItem = (VehicleTypeItem) Iterables.tryFind(vehicleType_2, findVehicleNear(str)).orNull();
        if (vehicleTypeItem == null) {
            for (VehicleTypeItem vehicleTypeItem2 : vehicleType_2) {
                if (vehicleTypeItem2.getChild() != null) {
                    ArrayList child = vehicleTypeItem2.getChild();
                    if (child == null) {
                        Intrinsics.throwNpe();
                    }
                    Iterable<VehicleTypeItem> iterable = (Iterable) child;
                    boolean found;
                    // An empty child list cannot contain the type, so found stays false and the
                    // scan is skipped.
                    if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                        found = false;
                    } else {
                        found = false;
                        for (VehicleTypeItem childItem : iterable) {
                            if (Intrinsics.areEqual((Object) childItem.getVehicleType(), (Object) str)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (found) {
                        return vehicleTypeItem2;
                    }
                }
            }
            // Reached only when no top-level entry and no group's children hold the type, so this
            // returns null.
            return vehicleTypeItem;
        }
        return vehicleTypeItem;
    }

    /**
     * Hourly counterpart of getVehicleNearByType: both steps also require pk, and because these
     * matchers lack emptiness checks, an empty type string can match.
     */
    public final VehicleTypeItem getVehicleNearByTypeHourly(String str) {
        Intrinsics.checkParameterIsNotNull(str, "vehicleTypeStr");
        VehicleTypeItem vehicleHourly = getVehicleHourly(this.vehicleType, str);
        return vehicleHourly == null ? getVehicleTypeParentHourly(this.vehicleType, str) : vehicleHourly;
    }

    /**
     * Returns the icMap value of the item found by getVehicleNearByType, or null when no item
     * matches.
     */
    public final String getUrl(String str) {
        Intrinsics.checkParameterIsNotNull(str, "vehicleTypeStr");
        VehicleTypeItem vehicleNearByType = getVehicleNearByType(str);
        return vehicleNearByType != null ? vehicleNearByType.getIcMap() : null;
    }

    /**
     * Exact vehicleType match with no flag or emptiness checks, so a null str matches items whose
     * type is null.
     */
    private final Predicate<VehicleTypeItem> findVehicleNear(String str) {
        return new VehicleTypeMatcher(str);
    }

    /**
     * Each of the four helpers below throws on a null list; otherwise it returns the first item
     * its predicate accepts, in list order, or null.
     */
    private final VehicleTypeItem getVehicle(List<VehicleTypeItem> list, String str) {
        if (list == null) {
            Intrinsics.throwNpe();
        }
        return (VehicleTypeItem) Iterables.tryFind(list, new NonEmptyVehicleTypeMatcher(str)).orNull();
    }

    private final VehicleTypeItem getVehicleTypeParent(List<VehicleTypeItem> list, String str) {
        if (list == null) {
            Intrinsics.throwNpe();
        }
        return (VehicleTypeItem) Iterables.tryFind(list, new ParentTypeMatcher(str)).orNull();
    }

    private final VehicleTypeItem getVehicleHourly(List<VehicleTypeItem> list, String str) {
        if (list == null) {
            Intrinsics.throwNpe();
        }
        return (VehicleTypeItem) Iterables.tryFind(list, new HourlyVehicleTypeMatcher(str)).orNull();
    }

    private final VehicleTypeItem getVehicleTypeParentHourly(List<VehicleTypeItem> list, String str) {
        if (list == null) {
            Intrinsics.throwNpe();
        }
        return (VehicleTypeItem) Iterables.tryFind(list, new HourlyParentTypeMatcher(str)).orNull();
    }

    /**
     * Gson reads this list from either the "vehicleType" key or the "carTypeAffiliate" key. It
     * stays null when neither key is present, and the list methods above then throw.
     */
    @SerializedName(alternate = {"carTypeAffiliate"}, value = "vehicleType")
    private List<VehicleTypeItem> vehicleType;

    private JsonElement drivers;

    private JsonElement info;

    private JsonElement currency;

    private AppConfig.AdditionalServiceSettings additionalService;

    private boolean crossZone;

    private List<String> zoneIds;

    /**
     * Orders items by ascending no: the difference is negative when the first item's no is
     * smaller, e.g. 2 against 5 gives -3.
     */
    public static final class VehicleNoComparator implements Comparator<VehicleTypeItem> {
        public int compare(VehicleTypeItem vehicleTypeItem, VehicleTypeItem vehicleTypeItem2) {
            Intrinsics.checkParameterIsNotNull(vehicleTypeItem, "o1");
            Intrinsics.checkParameterIsNotNull(vehicleTypeItem2, "o2");
            return vehicleTypeItem.getNo() - vehicleTypeItem2.getNo();
        }
    }
}
