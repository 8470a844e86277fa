/*
 * Carries the type List<? extends ServiceModel> for Gson when writing service lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ServiceListTypeToken extends TypeToken<List<? extends ServiceModel>>{
    ServiceListTypeToken() {}
}
