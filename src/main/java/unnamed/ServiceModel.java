/*
 * Models a bookable service with a flat fee and optional fees per currency, and converts lists of
 * services to and from JSON with Gson. Reading goes through ServiceModelFactory.fromJson2 and
 * accepts the field names plus the alternate keys in the annotations. Writing goes through toJson,
 * which registers ServiceModelSerializer, so some keys are written under names other than those
 * read. filterModelByCurrencyISO picks the fee for one currency, and equality and hash rest on _id
 * alone.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceModel implements Serializable{
    /**
     * Gson reads this from either "serviceId" or "_id"; the custom serializer writes it back as
     * "serviceId".
     */
    @SerializedName(value = "serviceId",alternate = "_id")
    private String _id;
    private String fleetId;
    /**
     * Read from "serviceName" or "name"; the custom serializer writes it as "name".
     */
    @SerializedName(value = "serviceName",alternate = "name")
    private String serviceName;
    /**
     * The custom serializer writes this under the key "searchType".
     */
    private String serviceType;
    private double fee;
    private boolean enable;
    private boolean active;
    private ArrayList<CurrencyFee> serviceFeeByCurrencies;

    public ServiceModel(){ }

    /**
     * Inner class, so an instance created here holds a reference to its ServiceModel.
     */
    public final class CurrencyFee implements Serializable {
        private double value;
        private String currencyISO;
        public final String getCurrencyISO() {
            return currencyISO;
        }
        public final void setCurrencyISO(String value){
            this.currencyISO = value;
        }
        public final double getValue() {
            return value;
        }
        public final void setValue(double value){
            this.value = value;
        }
    }


    public static final class ServiceModelSerializer implements JsonSerializer {
        @Override
        public JsonElement serialize(Object serviceModel, Type typeOfSrc, JsonSerializationContext context) {
            return this.serializeModel((ServiceModel)serviceModel, typeOfSrc, context);
        }

        public JsonElement serializeModel(ServiceModel serviceModel, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject modelObject = new JsonObject();
            modelObject.addProperty("serviceId", serviceModel.get_id());
            modelObject.addProperty("name", serviceModel.getServiceName());
            modelObject.addProperty("searchType", serviceModel.getServiceType());
            // an enabled service is always sent as active
            modelObject.addProperty("active", serviceModel.getEnable() || serviceModel.getActive());
            // enable is sent as stored, so with enable true and active false the output carries
            // both as true.
            modelObject.addProperty("enable", serviceModel.getEnable());
            ArrayList<CurrencyFee> feeByCurrencies = serviceModel.getServiceFeeByCurrencies();
            // A null or empty list leaves firstFee null, so the flat fee is sent. For example,
            // fees [EUR 2.5, USD 3.0] with a flat fee of 5.0 send 2.5, from whichever currency
            // comes first.
            CurrencyFee firstFee = feeByCurrencies != null && !feeByCurrencies.isEmpty() ? feeByCurrencies.get(0) : null;
            // the first fee by currency takes the place of the flat fee
            modelObject.addProperty("fee", firstFee != null ? firstFee.getValue() : serviceModel.getFee());
            return modelObject;
        }
    }
    /**
     * A null list returns a new entry holding the flat fee and a null currency. Otherwise the
     * first entry whose ISO equals iso, compared null-safely, is returned as the stored object. No
     * match, or an empty list, gives a new entry with value 0.0 rather than the flat fee.
     */
    public final CurrencyFee filterModelByCurrencyISO(String iso) {
        if(this.serviceFeeByCurrencies == null){
            CurrencyFee obj = new CurrencyFee();
            obj.setValue(this.fee);
            return obj;
        }
        for (IndexedValue<CurrencyFee> item: CollectionsKt.withIndex(this.serviceFeeByCurrencies)) {
            CurrencyFee fee = item.getValue();
            if (Intrinsics.areEqual(fee.getCurrencyISO(), iso)) {
                return fee;
            }
        }
        return new CurrencyFee();
    }

    @Override
    public boolean equals(Object o) {
        // Compares _id only, null-safe, so services whose ids are both null are equal.
        return o instanceof ServiceModel && Intrinsics.areEqual(this._id, ((ServiceModel)o)._id);
    }
    /**
     * Shared factory built through the public constructor with a null marker, because the
     * no-argument constructor is private.
     */
    public static final ServiceModelFactory Companion = new ServiceModelFactory(null);

    public final String get_id() {
        return _id;
    }

    public final String getFleetId() {
        return fleetId;
    }

    public final String getServiceName() {
        return serviceName;
    }

    public final String getServiceType() {
        return serviceType;
    }

    public final boolean getEnable() {
        return enable;
    }

    public final void setEnable(boolean enable) {
        this.enable = enable;
    }

    public final boolean getActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final double getFee() {
        return fee;
    }

    public final void setFee(double fee) {
        this.fee = fee;
    }

    public final ArrayList<CurrencyFee> getServiceFeeByCurrencies() {
        return serviceFeeByCurrencies;
    }

    public final void setServiceFeeByCurrencies(ArrayList<CurrencyFee> serviceFeeByCurrencies) {
        this.serviceFeeByCurrencies = serviceFeeByCurrencies;
    }

    /**
     * Hashes _id alone, as equals compares it alone. A null _id hashes to 0.
     */
    @Override
    public int hashCode() {
        return this._id != null ? this._id.hashCode() : 0;
    }


    public static final class ServiceModelFactory {
        public final ArrayList<ServiceModel> fromJson2(Object element) {
            // Null input returns null. Otherwise the element's toString text is parsed as JSON, so
            // that text has to be a JSON array of services.
            return element==null?null: (ArrayList<ServiceModel>) new Gson().fromJson(element.toString(), (new ServiceModelListTypeToken()).getType());
        }
        public final JsonElement toJson(List<ServiceModel> bookAddServices) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // The adapter is registered for ServiceModel.class, so each list element is written by
            // ServiceModelSerializer; the wildcard list token gives Gson the element type.
            JsonElement json = gsonBuilder.registerTypeAdapter(ServiceModel.class, new ServiceModel.ServiceModelSerializer()).create().toJsonTree(bookAddServices, (new ServiceListTypeToken()).getType());
            return json;
        }
        private ServiceModelFactory() {
        }

        public ServiceModelFactory(DefaultConstructorMarker marker) {
            this();
        }

    }
}
