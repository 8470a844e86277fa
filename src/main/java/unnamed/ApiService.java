/*
 * Declares each remote call the screens make, split by transport in ApiServiceImpl. Methods taking
 * a JSONObject, plus listPromos, logout and searchLocations, go out as socket events. Methods
 * taking a HashMap of params, plus getAppConfig and getFleetDetails, become REST calls carrying
 * generated headers. Each result arrives as an RxJava Observable, while initialize, close and
 * isConnected manage the socket connection itself.
 */
package unnamed;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import io.reactivex.Observable;
import retrofit2.Response;

/**
 * Remote data source for the app's socket and REST API calls.
 */
public interface ApiService {

  /**
   * queries must be a JSONObject, since the implementation casts it before connecting. listener is
   * handed to the socket's connect call.
   */
  void initialize(Object queries, AppConfigResponse2.RegisterCallback listener);

  Observable<Object> logout(Object request);

  void close();

  boolean isConnected();

  Observable<MapInfo> getFleetInfo(JSONObject request);

  Observable<RatesResponse> fetchFleets(HashMap<String, Object> params);

  /**
   * The query goes out as the "str" field of the event payload, and the reply is decoded as a
   * list.
   */
  Observable<List<LocationSearch>> searchLocations(CharSequence query);

  /**
   * A non-null token adds an "Authorization: Bearer <token>" header; null sends the call without
   * that header.
   */
  Observable<FareListResponse> getAccountWithToken(HashMap<String, Object> params, String token);

  Observable<JsonElement> fetchJsonWithToken(HashMap<String, Object> params, String token);

  Observable<BookUpdate> getPaymentHistory(HashMap<String, Object> params);

  Observable<AddCardResponse> getListCard(JSONObject request);

  Observable<AccountDetails> getCreditCards(HashMap<String, Object> params);

  Observable<Object> getTokenMapProvider(JSONObject request);

  Observable<ReturnCodeResponse> deleteCreditToken(JSONObject request);

  Observable<Object> setCardDefault(JSONObject request);

  Observable<CardResponse> addCard(JSONObject request);

  Observable<EtaResponse> getSavedCards(HashMap<String, Object> params, String token);

  // ==================== Promotions ====================

  Observable<ActionResponse> checkPromotion(JSONObject request);

  Observable<ActionResponse> checkPromotionCode(JSONObject request);

  Observable<ItemListResponse> listPromos();

  Observable<AppConfigResponse> getAppConfig(String fleetId);

  Observable<BatchResponse> listTicketsByStatus(JSONObject request);

  Observable<TripListResponse> getListInbox(JSONObject request);

  Observable<Object> readInbox(JSONObject request);

  Observable<Object> deleteInbox(JSONObject request);

  Observable<WrappedResponse> editProfile(JSONObject request);

  Observable<Availability> requestQuote(JSONObject request);

  Observable<BookingsResponse> getLeaderboard(JSONObject request);

  Observable<PriceInfo> getCancelAmount(JSONObject request);

  Observable<Object> cancelBooking(JSONObject request);

  Observable<CurrencyRatesResponse> getTrackingDriver(JSONObject request);

  Observable<DestinationResponse> updateDestination(JSONObject request);

  Observable<ApiResponse> refreshSession(JSONObject request);

  Observable<Object> sendMailApp(JSONObject request);

  Observable<Object> subscribe(JSONObject request);

  Observable<Object> unSubscribe(JSONObject request);

  Observable<NoteResponse> editBookingNote(JSONObject request);

  Observable<ApiResponse2> getFleetDetails(String fleetId);

  /**
   * The Void body means callers see only the HTTP status and headers in the Response.
   */
  Observable<Response<Void>> sendWithToken(HashMap<String, Object> params, String token);
}
