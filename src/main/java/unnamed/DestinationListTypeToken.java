/*
 * Carries the generic List of PlaceLocation type Gson needs for extraDestination.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DestinationListTypeToken extends TypeToken<List<? extends PlaceLocation>> {
    DestinationListTypeToken() {}
}
