/*
 * Declares the REST calls as a Retrofit interface; the component builds one instance from the
 * shared Retrofit and hands it to ApiServiceImpl. Every POST sends its map as the request body,
 * every call takes its headers as a per-call map, and each returns an RxJava Observable that runs
 * the request when subscribed.
 */
package unnamed;

import com.google.gson.JsonElement;

import java.util.HashMap;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Response;
import io.reactivex.Observable;

public interface AppApi {
    /**
     * Response<Void> keeps only the status and headers, so a caller judges success by the status
     * code.
     */
    @POST(value = "/api/v3/rating")
    Observable<Response<Void>> send(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    @POST(value = "/api/v3/eta/eta_fare_with_booking")
    Observable<EtaResponse> getSavedCards(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    @POST(value = "/api/v3/eta/eta_fare_multi_cartype")
    Observable<FareListResponse> getAccount(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    @POST(value = "/api/v3/car_type/price_info")
    Observable<JsonElement> fetchJson(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    /**
     * The only GET: fleetId and platform go into the query string, and Retrofit leaves out a
     * parameter whose value is null.
     */
    @GET(value = "/api/setting/socialmedia")
    Observable<AppConfigResponse> getAppConfig(@Query(value = "fleetId") String fleetId, @Query(value = "platform") String platform, @HeaderMap HashMap<String, Object> headers);

    @POST(value = "/api/fleet/info")
    Observable<ApiResponse2> getFleetDetails(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    @POST(value = "/api/v2/distance/geoLocations")
    Observable<RatesResponse> fetchFleets(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    @POST(value = "/api/checkUnionpayCard")
    Observable<AccountDetails> getCreditCards(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    /**
     * Returns the token reply for the app's client credentials.
     */
    @POST(value = "/oauth/app/token")
    Observable<BookUpdate> getPaymentHistory(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);
}
