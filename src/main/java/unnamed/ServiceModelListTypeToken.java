/*
 * Carries the type ArrayList<ServiceModel> so Gson can rebuild a service list from JSON.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ServiceModelListTypeToken extends TypeToken<ArrayList<ServiceModel>>{
    ServiceModelListTypeToken() {}
}
