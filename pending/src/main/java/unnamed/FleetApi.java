package unnamed;

import com.google.gson.JsonElement;

import java.util.HashMap;

/**
 * Retrofit-style endpoints; each call passes a params map and a headers map built by the caller.
 */
public interface FleetApi {
    @bxn(a = "/api/v3/rating")
    azb<bwk<Void>> postRating(@bwz HashMap<String, Object> params, @bxi HashMap<String, Object> headers);

    @bxn(a = "/api/v3/eta/eta_fare_with_booking")
    azb<EtaResponse> getEtaFareWithBooking(@bwz HashMap<String, Object> params, @bxi HashMap<String, Object> headers);

    @bxn(a = "/api/v3/eta/eta_fare_multi_cartype")
    azb<FareListResponse> getEtaFareMultiCarType(@bwz HashMap<String, Object> params, @bxi HashMap<String, Object> headers);

    @bxn(a = "/api/v3/car_type/price_info")
    azb<JsonElement> getCarTypePriceInfo(@bwz HashMap<String, Object> params, @bxi HashMap<String, Object> headers);

    /**
     * fleetId and platform are sent as separate request values rather than in the params map.
     */
    @bxe(a = "/api/setting/socialmedia")
    azb<ReferResponse> getSocialMediaSetting(@bxs(a = "fleetId") String fleetId, @bxs(a = "platform") String platform, @bxi HashMap<String, Object> headers);

    @bxn(a = "/api/fleet/info")
    azb<FleetDetails> getFleetInfo(@bwz HashMap<String, Object> params, @bxi HashMap<String, Object> headers);

    @bxn(a = "/api/v2/distance/geoLocations")
    azh<RatesResponse> getDistanceGeoLocations(@bwz HashMap<String, Object> params, @bxi HashMap<String, Object> headers);

    @bxn(a = "/api/checkUnionpayCard")
    azb<UnionResponse> checkUnionpayCard(@bwz HashMap<String, Object> params, @bxi HashMap<String, Object> headers);

    /**
     * Returns azh, unlike most calls here, which return azb.
     */
    @bxn(a = "/oauth/app/token")
    azh<BookUpdate> getAppToken(@bwz HashMap<String, Object> params, @bxi HashMap<String, Object> headers);
}
