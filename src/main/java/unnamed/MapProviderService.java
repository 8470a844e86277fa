/*
 * Retrofit interface whose six GET methods each take the endpoint path through @Url and the
 * queries through @QueryMap, and return an Observable of the parsed body. Geocode, placeDetails
 * and geocodeByPlaceId share PlaceDetailsResult as their result type. Any response type a method
 * declares must match the handler type MapProviderApi creates for that call.
 */
package unnamed;

import java.util.HashMap;
import retrofit2.http.GET;
import io.reactivex.Observable;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MapProviderService {
    @GET
    Observable<AutocompleteResponse> autocomplete(@Url String baseUrl, @QueryMap HashMap<String, Object> queries);

    @GET
    Observable<PlaceDetailsResult> geocode(@Url String baseUrl, @QueryMap HashMap<String, Object> queries);

    @GET
    Observable<DirectionsResult> directions(@Url String baseUrl, @QueryMap HashMap<String, Object> queries);

    @GET
    Observable<DistanceMatrixResult> distanceMatrix(@Url String baseUrl, @QueryMap HashMap<String, Object> queries);

    @GET
    Observable<PlaceDetailsResult> placeDetails(@Url String baseUrl, @QueryMap HashMap<String, Object> queries);

    @GET
    Observable<PlaceDetailsResult> geocodeByPlaceId(@Url String baseUrl, @QueryMap HashMap<String, Object> queries);


}
