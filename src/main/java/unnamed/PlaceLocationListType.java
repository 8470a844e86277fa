/*
 * Gson type token capturing ArrayList<PlaceLocation>, used when parsing JSON place lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class PlaceLocationListType extends TypeToken<ArrayList<PlaceLocation>> {
    PlaceLocationListType() {
    }
}
