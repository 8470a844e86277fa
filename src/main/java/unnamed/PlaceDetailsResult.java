/*
 * Parses a place-details JSON reply into a PlaceLocation and stores it as searchDetail.
 * PlaceDetailsDeserializer.parse copies the optional "status" and takes the "result" object or,
 * failing that, the first entry of "results". It passes that object to
 * Companion.parseSearchDetail, which AutocompleteResponse also calls for its predictions.
 * parseSearchDetail reads the coordinates, scans "address_components" for locality, postal code,
 * country and first-level administrative area, and derives the display address and a composite
 * city key. Parse errors are printed, and a result with at most its status is returned.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlaceDetailsResult extends ApiResponse {
    private PlaceLocation searchDetail;
    /**
     * Null until parse succeeds.
     */
    public final PlaceLocation getSearchDetail() {
        return this.searchDetail;
    }

    public final void setSearchDetail(PlaceLocation searchDetail) {
        this.searchDetail = searchDetail;
    }

    /**
     * Single shared instance through which parseSearchDetail is reached, both here and from
     * AutocompleteResponse.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public static final class PlaceDetailsDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return parse(json, typeOfT, context);
        }

        public PlaceDetailsResult parse(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            Intrinsics.checkParameterIsNotNull(json, "json");
            Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
            Intrinsics.checkParameterIsNotNull(context, "context");
            PlaceDetailsResult placeDetailsResult = new PlaceDetailsResult();
            try{
                JsonObject jsonObject = json.getAsJsonObject();
                if (jsonObject.has("status")) {
                    JsonElement statusJSO = jsonObject.get("status");
                    Intrinsics.checkExpressionValueIsNotNull(statusJSO, "jsonObject.get(\"status\")");
                    String status = statusJSO.getAsString();
                    placeDetailsResult.setStatus(status);
                }
                // getAsJsonObject returns null when "result" is absent, which switches the parse
                // to the "results" array.
                JsonObject placeDetail = jsonObject.getAsJsonObject("result");
                if (placeDetail == null) {
                    // A missing or empty "results" array throws here, and the catch returns the
                    // result without a searchDetail.
                    JsonElement firstResult = json.getAsJsonObject().getAsJsonArray("results").get(0);
                    Intrinsics.checkExpressionValueIsNotNull(firstResult, "json.asJsonObject.getAsJsonArray(\"results\").get(0)");
                    placeDetail = firstResult.getAsJsonObject();
                }

                if (placeDetail == null) {
                    // throwNpe raises a NullPointerException, handled by the catch like any other
                    // parse failure.
                    Intrinsics.throwNpe();
                }
                PlaceLocation placeLocation = Companion.parseSearchDetail(placeDetail);
                placeDetailsResult.setSearchDetail(placeLocation);
                return placeDetailsResult;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return placeDetailsResult;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Expects "geometry.location" with "lat" and "lng", plus "address_components" and
         * "formatted_address"; a missing one throws to the caller, as this method has no catch of
         * its own.
         */
        public final PlaceLocation parseSearchDetail(JsonObject searchDetailObject) {
            Intrinsics.checkParameterIsNotNull(searchDetailObject, "searchDetailObject");
            PlaceLocation placeLocation = new PlaceLocation();
            JsonObject geometryJso = searchDetailObject.getAsJsonObject("geometry");
            JsonObject locationObject = geometryJso.getAsJsonObject("location");
            //左边经度，右边纬度
            double [] latlng = new double[2];
            latlng[0] = locationObject.get("lng").getAsDouble();
            latlng[1] = locationObject.get("lat").getAsDouble();

            placeLocation.setGeo(latlng);

            JsonArray componentsArray = searchDetailObject.getAsJsonArray("address_components");
            String country = null;
            String city = null;
            String cityName = null;
            // A component can list several types; only the four handled below matter, and a later
            // component of the same type overwrites an earlier one.
            for (JsonElement addressComponent : componentsArray) {
                Intrinsics.checkExpressionValueIsNotNull(addressComponent, "addressComponent");
                JsonArray types = addressComponent.getAsJsonObject().getAsJsonArray("types");
                for (JsonElement addressComponentType : types) {
                    Intrinsics.checkExpressionValueIsNotNull(addressComponentType, "addressComponentType");
                    String spinTypeVal = addressComponentType.getAsString();
                    if (spinTypeVal == null) {
                        continue;
                    }
                    switch (spinTypeVal){
                        case "locality":
                            JsonElement longname = addressComponent.getAsJsonObject().get("long_name");
                            Intrinsics.checkExpressionValueIsNotNull(longname, "addressComponent.asJsonObject.get(\"long_name\")");
                            city = longname.getAsString();
                            break;
                        case "postal_code":
                            longname = addressComponent.getAsJsonObject().get("long_name");
                            Intrinsics.checkExpressionValueIsNotNull(longname, "addressComponent.asJsonObject.get(\"long_name\")");
                            placeLocation.setZipCode(longname.getAsString());
                            break;
                        case "country":
                            longname = addressComponent.getAsJsonObject().get("long_name");
                            Intrinsics.checkExpressionValueIsNotNull(longname, "addressComponent.asJsonObject.get(\"long_name\")");
                            country = longname.getAsString();
                            break;
                        // The first-level administrative area goes to cityName, while locality
                        // goes to city; both feed the composite key built below.
                        case "administrative_area_level_1":
                            longname = addressComponent.getAsJsonObject().get("long_name");
                            Intrinsics.checkExpressionValueIsNotNull(longname, "addressComponent.asJsonObject.get(\"long_name\")");
                            cityName = longname.getAsString();
                            break;
                    }
                }
            }
            String address = searchDetailObject.get("formatted_address").getAsString();
            if (!TextUtils.isEmpty((CharSequence)country)) {
                Intrinsics.checkExpressionValueIsNotNull(address, "formatted_address");
                StringBuilder countrySuffix = (new StringBuilder()).append(", ");
                if (country == null) {
                    Intrinsics.throwNpe();
                }
                // Removes every case-sensitive occurrence of ", " plus the country, so "A, B, C"
                // with country "C" becomes "A, B"; a country with no preceding comma and space is
                // left in place.
                address = StringsKt.replace(address, countrySuffix.append(country).toString(), "", false);
            }

            placeLocation.setAddress(address);

            // vicinity is optional and left unset when absent.
            if (searchDetailObject.has("vicinity")) {
                placeLocation.setVicinity(searchDetailObject.get("vicinity").getAsString());
            }

            placeLocation.setCityName(cityName);

            // Each empty part becomes "", but the underscores always stay, so the key keeps four
            // slots: zip "Z", no locality, area "A" and country "C" give "Z__A_C", and nothing
            // found gives "___".
            StringBuilder ref = (new StringBuilder()).append(TextUtils.isEmpty((CharSequence)((CharSequence)placeLocation.getZipCode()))?"" : placeLocation.getZipCode()).append("_").append(TextUtils.isEmpty((CharSequence)((CharSequence)city))?"" : city).append("_").append(TextUtils.isEmpty((CharSequence)((CharSequence)cityName))?"" : cityName).append("_");

            // The composite key, not the locality name, is what setCity receives.
            placeLocation.setCity(ref.append(TextUtils.isEmpty((CharSequence)((CharSequence)country))?"" :country).toString());

            return placeLocation;
        }
    }
}
