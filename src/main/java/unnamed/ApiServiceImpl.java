/*
 * Routes each ApiService call to one of two transports. Socket events go through SocketClient,
 * named by a string and decoded into the given class or Type. REST calls go through AppApi with a
 * header map from the shared HeaderFactory. initialize runs configure before connect on the socket
 * and also swaps the process-wide default SSL socket factory. The other methods keep no state of
 * their own: they only build the payload or params and return the Observable the transport gives
 * back.
 */
package unnamed;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;
import io.socket.client.IO;
import io.reactivex.Observable;
import retrofit2.Response;

/**
 * Implementation of {@link ApiService} backed by the socket client and the REST API.
 */
@Singleton
public final class ApiServiceImpl implements ApiService {

  /**
   * One shared instance. create returns a fresh map on each call, so no headers carry over between
   * requests.
   */
  public static final HeaderFactory HEADER_FACTORY = new HeaderFactory();

  /**
   * Carries the REST calls; every use passes a header map from HEADER_FACTORY.
   */
  private final AppApi appApi;
  /**
   * Only handed to the socket client in initialize; no method here serialises with it directly.
   */
  private final Gson gson;
  /**
   * Carries every event-based call. Each method uses exactly one of emit, send or request, and
   * switching between them changes which SocketClient path handles the event.
   */
  private final SocketClient socket;

  @Inject
  public ApiServiceImpl(AppApi appApi, Gson gson, SocketClient socket) {
    this.appApi = appApi;
    this.gson = gson;
    this.socket = socket;
  }

  @Override
  public Observable<ItemListResponse> listPromos() {
    // The event takes no arguments, so an empty JSON object is sent as its payload.
    return socket.emit("listPromos", new JSONObject(), ItemListResponse.class);
  }

  @Override
  public Observable<AddCardResponse> getListCard(JSONObject request) {
    return socket.send("getListCard", request, AddCardResponse.class);
  }

  @Override
  public Observable<ApiResponse2> getFleetDetails(String fleetId) {
    // The fleet id is wrapped as the single "fleetId" param. create(null) means no Authorization
    // header is added.
    HashMap<String, Object> params = new HashMap<String, Object>();
    params.put("fleetId", fleetId);
    return appApi.getFleetDetails(params, HEADER_FACTORY.create(null));
  }

  @Override
  public void initialize(Object queries, AppConfigResponse2.RegisterCallback listener) {
    IO.Options options = new IO.Options();
    options.multiplex = false;
    options.forceNew = false;
    try {
      // Keeps the SSLException handler below reachable.
      if (false) {
        throw (SSLException) null;
      }
      // Replaces the default SSL socket factory for every HttpsURLConnection in the process, not
      // only this socket, and does so again on each initialize call.
      HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory());
    } catch (SSLException e) {
      ThrowableExtension.printStackTrace(e);
    }
    // configure runs before connect so the Gson instance and options are handed over before the
    // connection starts.
    socket.configure(gson, options);
    // queries is cast to JSONObject, so any other type throws ClassCastException here, after
    // configure has already run.
    socket.connect((JSONObject) queries, listener);
  }

  @Override
  public Observable<Object> logout(Object request) {
    return socket.emit("logout", request, Object.class);
  }

  @Override
  public void close() {
    socket.disconnect();
  }

  @Override
  public boolean isConnected() {
    return socket.isConnected();
  }

  @Override
  public Observable<ApiResponse> refreshSession(JSONObject request) {
    return socket.send("re", request, ApiResponse.class);
  }

  @Override
  public Observable<Object> getTokenMapProvider(JSONObject request) {
    return socket.request("getTokenMapProvider", request, Object.class);
  }

  @Override
  public Observable<BatchResponse> listTicketsByStatus(JSONObject request) {
    return socket.emit("listTicketsByUserAndStatus", request, BatchResponse.class);
  }

  @Override
  public Observable<TripListResponse> getListInbox(JSONObject request) {
    return socket.emit("getListInbox", request, TripListResponse.class);
  }

  @Override
  public Observable<Object> readInbox(JSONObject request) {
    return socket.send("readInbox", request, Object.class);
  }

  @Override
  public Observable<Object> deleteInbox(JSONObject request) {
    return socket.emit("deleteListInbox", request, Object.class);
  }

  @Override
  public Observable<AppConfigResponse> getAppConfig(String fleetId) {
    // Sends the literal platform value "android" with the fleet id and no bearer token.
    return appApi.getAppConfig(fleetId, "android", HEADER_FACTORY.create(null));
  }

  @Override
  public Observable<ActionResponse> checkPromotion(JSONObject request) {
    return socket.emit("checkPromotion", request, ActionResponse.class);
  }

  @Override
  public Observable<ActionResponse> checkPromotionCode(JSONObject request) {
    return socket.emit("checkPromotionCode", request, ActionResponse.class);
  }

  @Override
  public Observable<Object> subscribe(JSONObject request) {
    return socket.send("subscribe", request, Object.class);
  }

  @Override
  public Observable<Object> unSubscribe(JSONObject request) {
    return socket.send("unSubscribe", request, Object.class);
  }

  @Override
  public Observable<RatesResponse> fetchFleets(HashMap<String, Object> params) {
    return appApi.fetchFleets(params, HEADER_FACTORY.create(null));
  }

  @Override
  public Observable<List<LocationSearch>> searchLocations(CharSequence query) {
    // The payload is {"str": query}. If put throws, the stack trace is printed and an object
    // without "str" is still emitted.
    JSONObject object = new JSONObject();
    try {
      object.put("str", query);
    } catch (JSONException e) {
      ThrowableExtension.printStackTrace(e);
    }
    // A TypeToken subclass keeps the generic list type at runtime. A plain Class cannot express a
    // list of LocationSearch, so the socket client gets a Type to decode the reply.
    Type type = new LocationListTypeToken().getType();
    return socket.emit("search3rdLocation", object, type);
  }

  @Override
  public Observable<BookUpdate> getPaymentHistory(HashMap<String, Object> params) {
    return appApi.getPaymentHistory(params, HEADER_FACTORY.create(null));
  }

  @Override
  public Observable<Object> sendMailApp(JSONObject request) {
    return socket.emit("sendMailApp", request, Object.class);
  }

  @Override
  public Observable<ReturnCodeResponse> deleteCreditToken(JSONObject request) {
    return socket.emit("deleteListCreditToken", request, ReturnCodeResponse.class);
  }

  @Override
  public Observable<Object> setCardDefault(JSONObject request) {
    return socket.send("setCardDefault", request, Object.class);
  }

  @Override
  public Observable<CardResponse> addCard(JSONObject request) {
    return socket.emit("addCard", request, CardResponse.class);
  }

  @Override
  public Observable<AccountDetails> getCreditCards(HashMap<String, Object> params) {
    return appApi.getCreditCards(params, HEADER_FACTORY.create(null));
  }

  @Override
  public Observable<JsonElement> fetchJsonWithToken(HashMap<String, Object> params, String token) {
    // Token-bearing calls differ from the others only in passing the token to create, which adds
    // the Bearer header.
    return appApi.fetchJson(params, HEADER_FACTORY.create(token));
  }

  @Override
  public Observable<WrappedResponse> editProfile(JSONObject request) {
    return socket.emit("editProfile", request, WrappedResponse.class);
  }

  @Override
  public Observable<Availability> requestQuote(JSONObject request) {
    return socket.emit("rq", request, Availability.class);
  }

  @Override
  public Observable<FareListResponse> getAccountWithToken(HashMap<String, Object> params, String token) {
    return appApi.getAccount(params, HEADER_FACTORY.create(token));
  }

  @Override
  public Observable<BookingsResponse> getLeaderboard(JSONObject request) {
    return socket.emit("getLB", request, BookingsResponse.class);
  }

  @Override
  public Observable<PriceInfo> getCancelAmount(JSONObject request) {
    return socket.emit("getCancelAmount", request, PriceInfo.class);
  }

  @Override
  public Observable<Object> cancelBooking(JSONObject request) {
    // cancelBooking and getTokenMapProvider are the only calls here that use socket.request.
    return socket.request("cancel", request, Object.class);
  }

  @Override
  public Observable<CurrencyRatesResponse> getTrackingDriver(JSONObject request) {
    return socket.send("getTrackingDrv", request, CurrencyRatesResponse.class);
  }

  @Override
  public Observable<EtaResponse> getSavedCards(HashMap<String, Object> params, String token) {
    return appApi.getSavedCards(params, HEADER_FACTORY.create(token));
  }

  @Override
  public Observable<DestinationResponse> updateDestination(JSONObject request) {
    return socket.emit("updateDestinationPsg", request, DestinationResponse.class);
  }

  @Override
  public Observable<MapInfo> getFleetInfo(JSONObject request) {
    return socket.send("getFleetInfo", request, MapInfo.class);
  }

  @Override
  public Observable<NoteResponse> editBookingNote(JSONObject request) {
    return socket.emit("editNoteBooking", request, NoteResponse.class);
  }

  @Override
  public Observable<Response<Void>> sendWithToken(HashMap<String, Object> params, String token) {
    return appApi.send(params, HEADER_FACTORY.create(token));
  }

  /** Builds the headers sent with each REST API call. */
  public static final class HeaderFactory {
    private HeaderFactory() {}

    /**
     * For example, create("abc") yields Authorization "Bearer abc", a new x-request-id and the
     * fixed x-api-version. create(null) yields just the last two headers.
     */
    public final HashMap<String, Object> create(String token) {
      HashMap<String, Object> headers = new HashMap<String, Object>();
      if (token != null) {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = token;
        // The one-element array is the varargs argument, so the result equals
        // String.format("Bearer %s", token).
        String authorization = String.format("Bearer %s", Arrays.copyOf(arrayOfObject, arrayOfObject.length));
        headers.put("Authorization", authorization);
      }
      // A new random UUID on each call lets every request be told apart; reusing one map for two
      // calls would repeat the id.
      String str = UUID.randomUUID().toString();
      headers.put("x-request-id", str);
      headers.put("x-api-version", "4.6.2700");
      return headers;
    }
  }

}
