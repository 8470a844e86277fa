/*
 * Deserializes an availability answer into a boolean code and a Book. The class-level JsonAdapter
 * annotation sends every Gson parse of Availability through AvailabilityDeserializer. That
 * deserializer builds its own Gson with Book.BookJsonAdapter and uses the code flag to decide
 * where the booking is read from. A missing or false code leaves the flag false and takes the
 * booking from "info".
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

import kotlin.jvm.internal.Intrinsics;

@com.google.gson.annotations.JsonAdapter(Availability.AvailabilityDeserializer.class)
public final class Availability implements Serializable {
    private boolean code;
    private Book book;

    public Availability() {
    }

    public final boolean getCode() {
        return this.code;
    }

    public final void setCode(boolean code) {
        this.code = code;
    }

    public final Book getBook() {
        return this.book;
    }

    public final void setBook(Book book) {
        this.book = book;
    }

    /**
     * Parses availability, running the booking itself through Book.BookJsonAdapter.
     */
    public static final class AvailabilityDeserializer implements JsonDeserializer {
        public Availability parse(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            boolean code;
            Availability availability = new Availability();
            // A null element ends parsing with a NullPointerException, and a non-object element
            // makes getAsJsonObject throw.
            if (jsonElement == null) {
                Intrinsics.throwNpe();
            }
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // A local Gson is needed because Book.BookJsonAdapter is registered only here, not on
            // the Gson that invoked this deserializer.
            Gson gson = new GsonBuilder().registerTypeAdapter(Book.class, new Book.BookJsonAdapter()).create();
            if (asJsonObject.has("code")) {
                JsonElement jsonElement2 = asJsonObject.get("code");
                Intrinsics.checkExpressionValueIsNotNull(jsonElement2, "bookObject.get(\"code\")");
                // getAsBoolean also accepts the string "true", while a JSON null code makes it
                // throw.
                if (jsonElement2.getAsBoolean()) {
                    code = true;
                } else {
                    code = false;
                }
            } else {
                code = false;
            }
            // With a true code the booking is the object itself, otherwise it sits under "info"
            Book book = code ? (Book) gson.fromJson(asJsonObject.toString(), Book.class) : (Book) gson.fromJson(asJsonObject.get("info"), Book.class);
            // The Book may be null here: when code is false and there is no "info" key, fromJson
            // receives null and returns null instead of throwing.
            availability.setCode(code);
            availability.setBook(book);
            return availability;
        }

        @Override
        public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            return parse(jsonElement, type, jsonDeserializationContext);
        }
    }
}
