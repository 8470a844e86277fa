package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type token for {@code List<LocationSearch>}. */
public final class LocationListTypeToken extends TypeToken<List<? extends LocationSearch>> {
  /**
   * Package-private so it is built only inside this package.
   */
  LocationListTypeToken() {}
}
