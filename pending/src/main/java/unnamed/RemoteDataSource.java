package unnamed;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Remote data source for the app's socket and REST API calls.
 */
public interface RemoteDataSource {

  /**
   * Opens the socket connection; the queries object is cast to a JSONObject by the implementation,
   * so passing any other type fails at runtime.
   */
  void initialize(Object queries, AppConfigResponse2.ConfigCallback listener);

  ApiCall<Object> logout(Object request);

  void close();

  boolean isConnected();

  ApiCall<BookResponse> getFleetInfo(JSONObject request);

  /**
   * Unlike most calls here, this returns a flow rather than a single call.
   */
  ApiFlow<BookDetails> fetchFleets(HashMap<String, Object> params);

  ApiCall<List<LocationSearch>> searchLocations(CharSequence query);

  /**
   * The token, when not null, is sent as a Bearer Authorization header; a null token sends the
   * request without one.
   */
  ApiCall<BookEtaResponse> getAccountWithToken(HashMap<String, Object> params, String token);

  ApiCall<JsonElement> fetchJsonWithToken(HashMap<String, Object> params, String token);

  ApiFlow<BookUpdate> getPaymentHistory(HashMap<String, Object> params);

  ApiCall<AddCardResponse> getListCard(JSONObject request);

  ApiCall<AccountDetails> getCreditCards(HashMap<String, Object> params);

  ApiCall<Object> getTokenMapProvider(JSONObject request);

  ApiCall<DeleteTokenResponse> deleteCreditToken(JSONObject request);

  ApiCall<Object> setCardDefault(JSONObject request);

  ApiCall<EtaResponse> getSavedCards(HashMap<String, Object> params, String token);

  // ==================== Promotions ====================

  ApiCall<ActionResponse> checkPromotion(JSONObject request);

  ApiCall<ActionResponse> checkPromotionCode(JSONObject request);

  ApiCall<ItemListResponse> listPromos();

  ApiCall<AppConfigResponse> getAppConfig(String fleetId);

  ApiCall<BatchResponse> listTicketsByStatus(JSONObject request);

  ApiCall<InboxListResponse> getListInbox(JSONObject request);

  ApiCall<Object> readInbox(JSONObject request);

  ApiCall<Object> deleteInbox(JSONObject request);

  ApiCall<Inventory> editProfile(JSONObject request);

  ApiCall<Availability> requestQuote(JSONObject request);

  ApiCall<LeaderboardResponse> getLeaderboard(JSONObject request);

  ApiCall<BookStatusResponse> getCancelAmount(JSONObject request);

  ApiCall<Object> cancelBooking(JSONObject request);

  ApiCall<CurrencyRatesResponse> getTrackingDriver(JSONObject request);

  ApiCall<DestinationResponse> updateDestination(JSONObject request);

  /**
   * Sent over the socket under the short event name "re".
   */
  ApiCall<ApiResponse> refreshSession(JSONObject request);

  ApiCall<Object> sendMailApp(JSONObject request);

  ApiCall<Object> subscribe(JSONObject request);

  ApiCall<Object> unSubscribe(JSONObject request);

  ApiCall<BookingNoteResponse> editBookingNote(JSONObject request);

  ApiCall<FleetResponse> getFleetDetails(String fleetId);

  /**
   * Same token rule as the other token-taking calls: null omits the Authorization header.
   */
  ApiCall<Result<Void>> sendWithToken(HashMap<String, Object> params, String token);
}
