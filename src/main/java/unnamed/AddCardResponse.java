/*
 * Parses the add-card payload into saved cards, payment clearance houses, a return code and an
 * AddCardConfig of zone and provider settings. get turns its argument into text with toString and
 * passes it to a Gson built with AddCardResponseDeserializer, which reads each key by hand instead
 * of matching field names. Keys absent from the JSON leave their values unset: lists and strings
 * stay null, the cross-zone flag stays false, and the return code keeps whatever BaseResponse
 * starts with. An AddCardConfig is attached to every response the deserializer builds, even when
 * none of its keys appear.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddCardResponse extends BaseResponse {
    /**
     * Set by every parse in AddCardResponseDeserializer, so a response obtained through get always
     * has a config.
     */
    private AddCardConfig addCard;
    /**
     * Read from the "data" key, not from a key named "cards".
     */
    private List<CreditCard> cards;
    private List<PaymentGateway> paymentClearanceHouses;

    public final List<CreditCard> getCards() {
        return this.cards;
    }

    public final void setCards(List<CreditCard> cards) {
        this.cards = cards;
    }

    public final List<PaymentGateway> getPaymentClearanceHouses() {
        return this.paymentClearanceHouses;
    }

    public final void setPaymentClearanceHouses(List<PaymentGateway> paymentClearanceHouses) {
        this.paymentClearanceHouses = paymentClearanceHouses;
    }

    public final AddCardConfig getAddCard() {
        return this.addCard;
    }

    public final void setAddCard(AddCardConfig addCardConfig) {
        this.addCard = addCardConfig;
    }

    /**
     * The argument's toString must give JSON text. A new Gson is built on each call. A null
     * argument fails the not-null parameter check, and a null parse result fails the expression
     * check that follows.
     */
    public final AddCardResponse get(Object object) {
        Intrinsics.checkParameterIsNotNull(object, "object");
        Object fromJson = new GsonBuilder().registerTypeAdapter(AddCardResponse.class, new AddCardResponseDeserializer()).create().fromJson(object.toString(), AddCardResponse.class);
        Intrinsics.checkExpressionValueIsNotNull(fromJson, "gson.fromJson(`object`.t…CardResponse::class.java)");
        return (AddCardResponse) fromJson;
    }

    public static final class AddCardResponseDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            return parse(jsonElement, type, jsonDeserializationContext);
        }

        /**
         * Builds the response field by field from the top-level object; if the element is not a
         * JSON object, getAsJsonObject throws.
         */
        public AddCardResponse parse(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            boolean crossZone;
            Intrinsics.checkParameterIsNotNull(json, "json");
            Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
            Intrinsics.checkParameterIsNotNull(context, "context");
            AddCardResponse response = new AddCardResponse();
            JsonObject jsonObject = json.getAsJsonObject();
            // Nested lists are decoded by a plain Gson without this adapter, so list elements are
            // read by their own field names.
            Gson gson = new Gson();
            if (jsonObject.has("data")) {
                // CardListType supplies the generic List of CreditCard type, which a plain class
                // literal loses to erasure.
                response.setCards((List) gson.fromJson(jsonObject.get("data"), new CardListType().getType()));
            }
            if (jsonObject.has("paymentClearanceHouses")) {
                response.setPaymentClearanceHouses((List) gson.fromJson(jsonObject.get("paymentClearanceHouses"), new ClearanceHouseListType().getType()));
            }
            if (jsonObject.has("code")) {
                JsonElement jsonElement = jsonObject.get("code");
                Intrinsics.checkExpressionValueIsNotNull(jsonElement, "`object`.get(\"code\")");
                // getAsInt throws on a JSON null "code". When the key is absent, the return code
                // is left untouched.
                response.setReturnCode(jsonElement.getAsInt());
            }
            AddCardConfig addCardConfig = new AddCardConfig();
            // The flag defaults to false when absent. getAsBoolean also treats the string "true"
            // as true.
            if (jsonObject.has("isCrossZone")) {
                JsonElement jsonElement2 = jsonObject.get("isCrossZone");
                Intrinsics.checkExpressionValueIsNotNull(jsonElement2, "`object`.get(\"isCrossZone\")");
                if (jsonElement2.getAsBoolean()) {
                    crossZone = true;
                } else {
                    crossZone = false;
                }
            } else {
                crossZone = false;
            }
            addCardConfig.setCrossZone(crossZone);
            // A JSON null zoneId makes getAsString throw; it does not yield null.
            addCardConfig.setZoneId(jsonObject.has("zoneId") ? jsonObject.get("zoneId").getAsString() : null);
            // A missing or JSON null "stripe" leaves both stripe keys null.
            JsonElement stripeElement = jsonObject.get("stripe");
            JsonObject asJsonObject = stripeElement != null && stripeElement.isJsonObject() ? stripeElement.getAsJsonObject() : null;
            if (asJsonObject != null && !asJsonObject.isJsonNull()) {
                // Each key is copied only when present, so a stripe object with just publicKey
                // leaves publicKeyQUp null.
                if (asJsonObject.has("publicKey")) {
                    JsonElement jsonElement3 = asJsonObject.get("publicKey");
                    Intrinsics.checkExpressionValueIsNotNull(jsonElement3, "stripe.get(\"publicKey\")");
                    addCardConfig.setPublicKey(jsonElement3.getAsString());
                }
                if (asJsonObject.has("publicKeyQUp")) {
                    JsonElement jsonElement4 = asJsonObject.get("publicKeyQUp");
                    Intrinsics.checkExpressionValueIsNotNull(jsonElement4, "stripe.get(\"publicKeyQUp\")");
                    addCardConfig.setPublicKeyQUp(jsonElement4.getAsString());
                }
            }
            // The isJsonObject check keeps a string or array under "adyen" away from
            // getAsJsonObject, which would throw on it.
            if (jsonObject.has("adyen") && jsonObject.get("adyen").isJsonObject()) {
                JsonObject asJsonObject2 = jsonObject.getAsJsonObject("adyen");
                // A JSON null "adyen" is skipped above and leaves adyen null.
                if (!asJsonObject2.isJsonNull() && asJsonObject2.has("mode")) {
                    JsonElement jsonElement5 = asJsonObject2.get("mode");
                    Intrinsics.checkExpressionValueIsNotNull(jsonElement5, "adyen.get(\"mode\")");
                    // Only the mode string is kept; any other keys inside adyen are dropped.
                    addCardConfig.setAdyen(jsonElement5.getAsString());
                }
            }
            response.setAddCard(addCardConfig);
            return response;
        }
    }

    /**
     * Payment setup filled in by the deserializer's parse step; every field starts null or false
     * and is set only from keys found in the JSON.
     */
    public static final class AddCardConfig implements Serializable {
        private String adyen;
        private boolean isCrossZone;
        private String publicKey;
        private String publicKeyQUp;
        private String zoneId;

        public final boolean isCrossZone() {
            return this.isCrossZone;
        }

        public final void setCrossZone(boolean isCrossZone) {
            this.isCrossZone = isCrossZone;
        }

        public final String getPublicKey() {
            return this.publicKey;
        }

        public final String getPublicKeyQUp() {
            return this.publicKeyQUp;
        }

        public final void setPublicKeyQUp(String publicKeyQUp) {
            this.publicKeyQUp = publicKeyQUp;
        }

        public final void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public final String getZoneId() {
            return this.zoneId;
        }

        public final void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public final String getAdyen() {
            return this.adyen;
        }

        public final void setAdyen(String adyen) {
            this.adyen = adyen;
        }
    }
}
