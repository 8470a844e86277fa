/*
 * Gson type token capturing ArrayList<PlaceLocation>, used when writing place lists as JSON.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ExtraDestinationListType extends TypeToken<ArrayList<PlaceLocation>> {
    ExtraDestinationListType() {
    }
}
