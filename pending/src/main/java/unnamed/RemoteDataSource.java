package unnamed;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import io.reactivex.Observable;
import retrofit2.adapter.rxjava2.Result;

/**
 * Remote data source for the app's socket and REST API calls.
 */
public interface RemoteDataSource {

  /**
   * Opens the socket connection; the queries object is cast to a JSONObject by the implementation,
   * so passing any other type fails at runtime.
   */
  void initialize(Object queries, AppConfigResponse2.ConfigCallback listener);

  Observable<Object> logout(Object request);

  void close();

  boolean isConnected();

  Observable<BookResponse> getFleetInfo(JSONObject request);

  /**
   * Unlike most calls here, this returns a flow rather than a single call.
   */
  Observable<BookDetails> fetchFleets(HashMap<String, Object> params);

  Observable<List<LocationSearch>> searchLocations(CharSequence query);

  /**
   * The token, when not null, is sent as a Bearer Authorization header; a null token sends the
   * request without one.
   */
  Observable<BookEtaResponse> getAccountWithToken(HashMap<String, Object> params, String token);

  Observable<JsonElement> fetchJsonWithToken(HashMap<String, Object> params, String token);

  Observable<BookUpdate> getPaymentHistory(HashMap<String, Object> params);

  Observable<AddCardResponse> getListCard(JSONObject request);

  Observable<AccountDetails> getCreditCards(HashMap<String, Object> params);

  Observable<Object> getTokenMapProvider(JSONObject request);

  Observable<DeleteTokenResponse> deleteCreditToken(JSONObject request);

  Observable<Object> setCardDefault(JSONObject request);

  Observable<EtaResponse> getSavedCards(HashMap<String, Object> params, String token);

  // ==================== Promotions ====================

  Observable<ActionResponse> checkPromotion(JSONObject request);

  Observable<ActionResponse> checkPromotionCode(JSONObject request);

  Observable<ItemListResponse> listPromos();

  Observable<AppConfigResponse> getAppConfig(String fleetId);

  Observable<BatchResponse> listTicketsByStatus(JSONObject request);

  Observable<InboxListResponse> getListInbox(JSONObject request);

  Observable<Object> readInbox(JSONObject request);

  Observable<Object> deleteInbox(JSONObject request);

  Observable<Inventory> editProfile(JSONObject request);

  Observable<Availability> requestQuote(JSONObject request);

  Observable<LeaderboardResponse> getLeaderboard(JSONObject request);

  Observable<BookStatusResponse> getCancelAmount(JSONObject request);

  Observable<Object> cancelBooking(JSONObject request);

  Observable<CurrencyRatesResponse> getTrackingDriver(JSONObject request);

  Observable<DestinationResponse> updateDestination(JSONObject request);

  /**
   * Sent over the socket under the short event name "re".
   */
  Observable<ApiResponse> refreshSession(JSONObject request);

  Observable<Object> sendMailApp(JSONObject request);

  Observable<Object> subscribe(JSONObject request);

  Observable<Object> unSubscribe(JSONObject request);

  Observable<BookingNoteResponse> editBookingNote(JSONObject request);

  Observable<FleetResponse> getFleetDetails(String fleetId);

  /**
   * Same token rule as the other token-taking calls: null omits the Authorization header.
   */
  Observable<Result<Void>> sendWithToken(HashMap<String, Object> params, String token);
}
