package unnamed;

import com.google.gson.JsonElement;

import java.util.HashMap;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.Response;

/**
 * Retrofit-style endpoints; each call passes a params map and a headers map built by the caller.
 */
public interface FleetApi {
    @POST(value = "/api/v3/rating")
    azb<Response<Void>> postRating(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    @POST(value = "/api/v3/eta/eta_fare_with_booking")
    azb<EtaResponse> getEtaFareWithBooking(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    @POST(value = "/api/v3/eta/eta_fare_multi_cartype")
    azb<FareListResponse> getEtaFareMultiCarType(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    @POST(value = "/api/v3/car_type/price_info")
    azb<JsonElement> getCarTypePriceInfo(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    /**
     * fleetId and platform are sent as separate request values rather than in the params map.
     */
    @GET(value = "/api/setting/socialmedia")
    azb<ReferResponse> getSocialMediaSetting(@Query(value = "fleetId") String fleetId, @Query(value = "platform") String platform, @HeaderMap HashMap<String, Object> headers);

    @POST(value = "/api/fleet/info")
    azb<FleetDetails> getFleetInfo(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    @POST(value = "/api/v2/distance/geoLocations")
    azh<RatesResponse> getDistanceGeoLocations(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    @POST(value = "/api/checkUnionpayCard")
    azb<UnionResponse> checkUnionpayCard(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);

    /**
     * Returns azh, unlike most calls here, which return azb.
     */
    @POST(value = "/oauth/app/token")
    azh<BookUpdate> getAppToken(@Body HashMap<String, Object> params, @HeaderMap HashMap<String, Object> headers);
}
