/*
 * Pairs a place id with its description text and an optional PlaceLocation detail attached after
 * construction.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class Prediction {
    private PlaceLocation detail;

    private CharSequence placeId;

    private CharSequence description;

    public final CharSequence getPlaceId() {
        return this.placeId;
    }

    public final CharSequence getDescription() {
        return this.description;
    }

    public final void setDetail(PlaceLocation detail) {
        this.detail = detail;
    }

    public final PlaceLocation getDetail() {
        return this.detail;
    }

    /**
     * Both values are checked for null, so the autocomplete parser passes "" for a missing id
     * rather than null.
     */
    public Prediction(CharSequence placeId, CharSequence description) {
        super();
        Intrinsics.checkParameterIsNotNull(placeId, "placeId");
        Intrinsics.checkParameterIsNotNull(description, "description");
        this.placeId = placeId;
        this.description = description;
    }

    @Override
    public String toString() {
        // Rendering a Prediction as text yields its description.
        return this.description.toString();
    }
}
