/*
 * Turns an autocomplete JSON reply into an AutocompleteResponse holding one Prediction per entry
 * of its "predictions" array. The nested deserializer's deserialize hands off to parse. parse
 * copies the optional "status" string and builds each Prediction from "place_id" and
 * "description". When an entry carries a "result" object, parse attaches a PlaceLocation produced
 * by PlaceDetailsResult.Companion.parseSearchDetail. The list is stored only after every entry
 * parses; any failure is printed and the response is returned with its list still null.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AutocompleteResponse extends ApiResponse {
    /**
     * Null until parse finishes the whole predictions array; an empty array yields an empty list,
     * not null.
     */
    private ArrayList<Prediction> autocompleteList;

    public static final class AutocompleteDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return parse(json, typeOfT, context);
        }

        public AutocompleteResponse parse(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // These null checks sit before the try, so a null argument throws out to the caller
            // instead of being printed and swallowed.
            Intrinsics.checkParameterIsNotNull(json, "json");
            Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
            Intrinsics.checkParameterIsNotNull(context, "context");
            AutocompleteResponse autocompleteResponse = new AutocompleteResponse();
            try{
                JsonObject jsonObject = json.getAsJsonObject();
                if (jsonObject.has("status")) {
                    JsonElement statusJSO = jsonObject.get("status");
                    Intrinsics.checkExpressionValueIsNotNull(statusJSO, "jsonObject.get(\"status\")");
                    String status = statusJSO.getAsString();
                    autocompleteResponse.setStatus(status);
                }
                // A missing "predictions" key gives null here, and iterating it throws inside the
                // try, leaving the status set but the list null.
                JsonArray predictions = jsonObject.getAsJsonArray("predictions");
                ArrayList<Prediction> predictionList = new ArrayList<>();

                for (JsonElement jsonElement : predictions) {
                    Intrinsics.checkExpressionValueIsNotNull(jsonElement, "jsonElement");
                    JsonObject predictionsJSObject = jsonElement.getAsJsonObject();

                    // A missing place_id becomes the empty string, while the description below is
                    // required: a missing one fails its check and aborts the whole parse, not just
                    // this entry.
                    String placeId = predictionsJSObject.has("place_id") ? predictionsJSObject.get("place_id").getAsString() : "";
                    Intrinsics.checkExpressionValueIsNotNull(placeId, "placeId");
                    CharSequence placeIdChar = (CharSequence)placeId;

                    JsonElement jsonElement1 = predictionsJSObject.get("description");
                    Intrinsics.checkExpressionValueIsNotNull(jsonElement1, "predictionsJSObject.get(\"description\")");
                    placeId = jsonElement1.getAsString();
                    Intrinsics.checkExpressionValueIsNotNull(placeId, "predictionsJSObject.get(\"description\").asString");
                    CharSequence description = (CharSequence)placeId;

                    Prediction prediction = new Prediction(placeIdChar, description);
                    JsonObject placeDetail = predictionsJSObject.has("result") ? predictionsJSObject.getAsJsonObject("result") : null;

                    if (placeDetail != null) {
                        PlaceLocation placeLocation = PlaceDetailsResult.Companion.parseSearchDetail(placeDetail);
                        prediction.setDetail(placeLocation);
                    }

                    predictionList.add(prediction);
                }

                // Reached only when every entry parsed, so a stored list is never partial.
                autocompleteResponse.setAutocompleteList(predictionList);
                return autocompleteResponse;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return autocompleteResponse;
        }
    }

    public final ArrayList<Prediction> getAutocompleteList() {
        return this.autocompleteList;
    }

    public final void setAutocompleteList(ArrayList<Prediction> autocompleteList) {
        this.autocompleteList = autocompleteList;
    }
}
