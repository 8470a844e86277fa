package standin.server;

import static standin.server.Js.o;
import static standin.server.Js.str;

import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import standin.server.State.Booking;
import standin.server.State.Fleet;
import standin.server.State.User;

/**
 * The socket.io events the app emits (ApiServiceImpl, BookingSocket), each answered from the state
 * through the ack and also as an event of the same name, since SocketClient.listen waits for that
 * event ("cancel" is answered as "cancelResult", which the app listens for). Stands in for the
 * fleet's sign-in verification too: a 4-digit code is made per phone, read by tests through
 * StandInServer.verificationCode.
 */
final class Events {
  static final Set<String> ACTIVE = Set.of("pending", "booked", "confirmed", "arrived", "engaged", "droppedOff");
  static final Set<String> CANCELABLE = Set.of("pending", "booked", "confirmed", "arrived");

  /** One request: the socket, its payload, its user and pushes to send after the reply. */
  static final class Ctx {
    SocketIOClient client;
    JsonElement raw;
    JsonObject in;
    User me;
    final List<Runnable> after = new ArrayList<>();
  }

  private final StandInServer srv;
  private final State st;
  final Map<UUID, String> sessions = new ConcurrentHashMap<>();
  /** The drivers (their userIds) each socket follows. */
  final Map<UUID, Set<String>> tracking = new ConcurrentHashMap<>();

  Events(StandInServer srv, State st) {
    this.srv = srv;
    this.st = st;
  }

  void install(SocketIOServer io) {
    io.addDisconnectListener(c -> {
      sessions.remove(c.getSessionId());
      tracking.remove(c.getSessionId());
    });
    on(io, "register", false, this::register);
    on(io, "ack", false, c -> {
      srv.log("ack " + (c.raw.isJsonPrimitive() ? c.raw.getAsString() : str(c.in, "id")));
      return null;
    });
    on(io, "search3rdLocation", false, this::searchLocations);
    on(io, "re", false, this::nearby);
    on(io, "getTrackingDrv", false, this::tracking);
    on(io, "getUserInfo", true, c -> {
      JsonObject u = st.userInfo(c.me);
      u.addProperty("returnCode", 1);
      return u;
    });
    on(io, "getLB", true, this::latestBookings);
    on(io, "rq", true, this::request);
    on(io, "getListCard", true, this::listCards);
    on(io, "deleteListCreditToken", true, this::deleteCards);
    on(io, "setCardDefault", true, this::setDefaultCard);
    on(io, "addCard", true, this::addCard);
    on(io, "listPromos", true, this::listPromos);
    on(io, "checkPromotion", true, c -> checkPromo(c, true));
    on(io, "checkPromotionCode", true, c -> checkPromo(c, false));
    on(io, "editProfile", true, this::editProfile);
    on(io, "logout", true, c -> {
      sessions.remove(c.client.getSessionId());
      c.me.deviceToken = "";
      return o("returnCode", 200, "userId", c.me.id);
    });
    on(io, "getTokenMapProvider", true, c -> o("returnCode", 1, "tokenMapProvider", c.me.mapToken = st.token("map-")));
    on(io, "getCancelAmount", true, booking(this::cancelAmount));
    on(io, "cancel", true, booking(this::cancel));
    on(io, "editNoteBooking", true, booking(this::editNote));
    on(io, "updateDestinationPsg", true, booking(this::updateDestination));
    on(io, "getFleetInfo", true, this::mapInfo);
    on(io, "subscribe", true, c -> subscribe(c, true));
    on(io, "unSubscribe", true, c -> subscribe(c, false));
    on(io, "sendMailApp", true, booking(this::sendMail));
    on(io, "listTicketsByUserAndStatus", true, this::tickets);
    on(io, "getListInbox", true, this::listInbox);
    on(io, "readInbox", true, this::readInbox);
    on(io, "deleteListInbox", true, this::deleteInbox);
  }

  private void on(SocketIOServer io, String name, boolean needsUser, Function<Ctx, JsonElement> h) {
    io.addEventListener(name, Object.class, (client, data, ack) -> {
      Ctx c = new Ctx();
      c.client = client;
      c.raw = data == null ? JsonNull.INSTANCE : Js.GSON.toJsonTree(data);
      c.in = Js.obj(c.raw);
      JsonElement out;
      synchronized (st) {
        String id = sessions.get(client.getSessionId()); // the user bound by register, else the payload's userId
        c.me = st.users.get(id != null ? id : String.valueOf(str(c.in, "userId")));
        try {
          out = needsUser && c.me == null ? o("code", false, "returnCode", 0, "msg", "not registered") : h.apply(c);
        } catch (RuntimeException e) {
          out = o("code", false, "returnCode", 500, "msg", String.valueOf(e));
        }
      }
      if (out != null) {
        Object wire = StandInServer.wire(out);
        if (ack.isAckRequested()) ack.sendAckData(wire);
        client.sendEvent("cancel".equals(name) ? "cancelResult" : name, wire);
      }
      c.after.forEach(Runnable::run);
    });
  }

  interface BookingHandler {
    JsonElement handle(Ctx c, Booking b);
  }

  /** Handler of a request about one of the user's bookings, named by "bookId". */
  private Function<Ctx, JsonElement> booking(BookingHandler h) {
    return c -> {
      Booking b = st.bookings.get(String.valueOf(str(c.in, "bookId")));
      return b == null || !b.userId.equals(c.me.id) ? o("returnCode", 4, "bookId", str(c.in, "bookId"), "msg", "no such booking") : h.handle(c, b);
    };
  }

  private static boolean isEmail(String s) {
    return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
  }

  private JsonElement register(Ctx c) {
    JsonObject phone = Js.obj(c.in, "phone");
    String country = str(phone, "country"), number = str(phone, "number"), code = str(c.in, "verifyCode");
    Fleet f = st.fleets.get(String.valueOf(str(c.in, "fleetId")));
    if (f == null || !f.active) return o("returnCode", 12, "msg", "Fleet " + str(c.in, "fleetId") + " is not active");
    String rv = str(c.in, "rv");
    if (rv != null && State.compareRev(rv, st.minimumRev) < 0) return o("returnCode", 7, "msg", "Please update the app to " + st.currentRev);
    if (State.digits(number).length() < 6) return o("returnCode", 10, "msg", "Invalid phone number");
    User u = st.userByPhone(country, number);
    if (u == null) {
      u = new User();
      u.id = st.next("u");
      u.country = country;
      u.number = State.digits(number);
      u.fleetId = f.id;
      st.users.put(u.id, u);
    }
    if (!(u.verified && "1".equals(code)) && (u.code == null || !u.code.equals(code))) {
      if (code != null && !code.isEmpty() && !"1".equals(code)) return o("returnCode", 2, "msg", "Wrong verification code");
      u.code = String.format("%04d", st.random.nextInt(10000));
      return o("returnCode", 3, "msg", "Verification code sent to " + number);
    }
    if (!u.verified) st.addInbox(u.id, "Welcome to " + f.name, "<p>Your number " + u.number + " is signed in to " + f.name + ".</p>");
    u.verified = true;
    u.code = null;
    u.fleetId = f.id;
    u.deviceToken = c.in.has("deviceToken") ? str(c.in, "deviceToken") : "";
    u.mapToken = st.token("map-");
    for (Map.Entry<UUID, String> e : sessions.entrySet()) // signed in on another device: that one is told and dropped
      if (e.getValue().equals(u.id) && !e.getKey().equals(c.client.getSessionId())) {
        sessions.remove(e.getKey());
        srv.sendTo(e.getKey(), "duplicatedAccount", o("returnCode", 1, "userId", u.id));
      }
    sessions.put(c.client.getSessionId(), u.id);
    return o("returnCode", 1, "currentRev", st.currentRev, "imagesUrl", st.baseUrl + "images/", "trackUrl", st.baseUrl + "track/",
        "tokenMapProvider", u.mapToken, "rvsSetting", st.rvsSetting(u), "info", st.userInfo(u));
  }

  private JsonElement editProfile(Ctx c) {
    User u = c.me;
    String email = str(c.in, "email");
    if (email != null && !email.isEmpty() && !isEmail(email)) return o("returnCode", 406, "msg", "Invalid email");
    u.firstName = c.in.has("firstName") ? str(c.in, "firstName") : u.firstName;
    u.lastName = c.in.has("lastName") ? str(c.in, "lastName") : u.lastName;
    u.email = email != null ? email : u.email;
    u.gender = (int) Js.num(c.in, "gender", u.gender);
    for (String k : new String[] {"dob", "dateOfBirth", "birthday"}) if (str(c.in, k) != null) u.dob = str(c.in, k);
    u.rev++;
    if (str(c.in, "avatar") != null && !str(c.in, "avatar").isEmpty()) { // Base64 PNG, kept and served under the images URL
      u.avatar = "avatar/" + u.id + "-" + u.rev + ".png";
      st.images.put(u.avatar, Base64.getMimeDecoder().decode(str(c.in, "avatar")));
    }
    u.edited = true;
    return o("returnCode", 200, "response", st.userInfo(u));
  }

  private List<Booking> mine(User u) {
    List<Booking> l = new ArrayList<>();
    for (Booking b : st.bookings.values()) if (b.userId.equals(u.id)) l.add(b);
    l.sort(Comparator.comparing((Booking b) -> b.created).reversed());
    return l;
  }

  private JsonElement latestBookings(Ctx c) {
    List<JsonObject> now = new ArrayList<>(), later = new ArrayList<>();
    mine(c.me).stream().filter(b -> ACTIVE.contains(b.status)).skip((long) Js.num(c.in, "skip", 0)).limit((long) Js.num(c.in, "limit", 20))
        .forEach(b -> (b.reservation ? later : now).add(st.book(b)));
    return o("returnCode", 1, "booking", now, "reservation", later);
  }

  /** "re": car types of the fleet at a point, with the free drivers near it. */
  private JsonElement nearby(Ctx c) {
    Fleet f = st.fleetOf(c.me == null ? null : c.me.fleetId);
    double[] at = Js.point(c.in);
    if (at == null) return o("returnCode", 2, "msg", "geo is required");
    if (Js.meters(at[0], at[1], f.lat, f.lng) > f.radiusKm * 1000) return o("returnCode", 3, "msg", "Out of service area");
    JsonArray types = new JsonArray();
    JsonObject drivers = new JsonObject();
    for (State.CarType t : f.carTypes) {
      JsonArray near = new JsonArray();
      for (State.Driver d : f.drivers)
        if (d.bookId == null && d.carType.equals(t.name) && Js.meters(at[0], at[1], d.lat, d.lng) < 10000)
          near.add(o("id", d.id, "cur", List.of(d.lng, d.lat)));
      drivers.add(t.name, near);
      String icon = st.baseUrl + "images/" + t.name.toLowerCase() + ".png";
      types.add(o("ty", t.name, "displayName", t.name, "ic", icon, "icmap", icon, "is", icon, "bNb", true, "bLb", true, "no", t.no,
          "ft", 1.0, "maxPassengers", t.seats, "di", List.of(t.name), "isShowMap", true, "showDestination", true, "typeRate", 0));
    }
    return o("returnCode", 1, "result", o("vehicleType", types, "drivers", drivers, "info", List.of(f.name, f.unit),
        "currency", o("iso", f.currency, "symbol", f.symbol), "crossZone", false, "zoneIds", List.of(f.id + "-zone")));
  }

  /** "rq": a booking request in the shape Book.BookJsonAdapter writes; answered as Availability, then pushed as "nb". */
  private JsonElement request(Ctx c) {
    JsonObject req = Js.obj(c.in, "request");
    double[] at = Js.point(req.get("pickup"));
    if (at == null) return o("code", false, "returnCode", 2, "msg", "pickup is required");
    Fleet f = st.fleetOf(str(req, "fleetId") != null ? str(req, "fleetId") : c.me.fleetId);
    if (Js.meters(at[0], at[1], f.lat, f.lng) > f.radiusKm * 1000) return o("code", false, "returnCode", 3, "msg", "Out of service area");
    Booking b = new Booking();
    b.userId = c.me.id;
    b.fleetId = f.id;
    b.pickup = req.getAsJsonObject("pickup");
    b.destination = Js.obj(req, "destination");
    if (req.has("extraDestination") && req.get("extraDestination").isJsonArray()) b.extra = req.getAsJsonArray("extraDestination");
    String type = str(req, "vehicleTypeRequest");
    if ((type == null || type.isEmpty()) && req.has("vehicleType") && req.get("vehicleType").isJsonArray()) type = str(Js.o("t", req.getAsJsonArray("vehicleType").get(0)), "t");
    b.carType = st.carType(f, type).name;
    b.note = req.has("note") ? str(req, "note") : "";
    b.services = req.get("services");
    b.paymentType = (int) Js.num(req, "paymentType", 1);
    b.type = (int) Js.num(req, "type", 0);
    b.typeRate = (int) Js.num(req, "typeRate", 0);
    b.moreInfo = Js.obj(req, "moreInfo");
    String time = str(req, "pickUpTime");
    b.reservation = time != null && !time.isEmpty() && !"Now".equalsIgnoreCase(time);
    b.pickUpTime = b.reservation ? time : "Now";
    String promo = str(req, "promo");
    if (promo != null && !promo.isEmpty()) {
      int rc = st.promoCheck(st.promos.get(promo.toUpperCase()), c.me);
      if (rc != 1) return o("code", false, "returnCode", rc, "msg", "Promo code " + promo + " cannot be used");
      b.promo = promo.toUpperCase();
    }
    if (b.paymentType == 2) {
      String token = str(Js.obj(Js.obj(c.in, "psgInfo"), "creditInfo"), "localToken");
      JsonObject card = State.mine(st.cards, b.userId).stream().filter(k -> String.valueOf(token).equals(str(k, "localToken"))).findFirst().orElse(null);
      if (card == null) return o("code", false, "returnCode", 5, "msg", "Card not found");
      b.creditInfo = o("localToken", token, "cardMask", str(card, "cardMask"));
    }
    b.id = st.next("");
    b.token = st.token("");
    st.bookings.put(b.id, b);
    JsonObject book = st.book(b);
    c.after.add(() -> srv.push(b.userId, "nb", o("id", st.next("evt"), "returnCode", 1, "bookId", b.id, "info", book)));
    return o("code", false, "returnCode", 1, "bookId", b.id, "info", book);
  }

  private double cancelFee(Booking b) {
    return b.driver != null && Set.of("booked", "confirmed", "arrived").contains(b.status) ? st.fleetOf(b.fleetId).cancelFee : 0;
  }

  private JsonElement cancelAmount(Ctx c, Booking b) {
    double fee = cancelFee(b);
    return o("returnCode", 1, "bookId", b.id, "charge", fee > 0, "value", Js.money(fee), "currencyISO", st.fleetOf(b.fleetId).currency);
  }

  private JsonElement cancel(Ctx c, Booking b) {
    if (!CANCELABLE.contains(b.status)) return o("returnCode", 3, "bookId", b.id, "msg", "Booking is " + b.status);
    double fee = cancelFee(b);
    b.status = "canceled";
    b.canceller = "passenger";
    b.receipt = st.receipt(b, fee);
    if (b.driver != null) b.driver.bookId = null;
    return o("returnCode", 1, "bookId", b.id, "charge", fee > 0, "value", Js.money(fee));
  }

  private JsonElement editNote(Ctx c, Booking b) {
    if (!ACTIVE.contains(b.status)) return o("returnCode", 3, "bookId", b.id);
    b.note = c.in.has("note") ? str(c.in, "note") : "";
    return o("returnCode", 1, "bookId", b.id, "note", b.note);
  }

  private JsonElement updateDestination(Ctx c, Booking b) {
    if (!ACTIVE.contains(b.status) || "droppedOff".equals(b.status)) return o("returnCode", 3, "bookId", b.id);
    double[] p = Js.point(c.in.has("destination") ? c.in.get("destination") : c.in);
    if (p == null) return o("returnCode", 2, "bookId", b.id, "msg", "destination geo is required");
    String addr = str(c.in, "address");
    b.destination = o("address", addr != null && !addr.isEmpty() ? addr : str(State.placeLocation(st.nearestPlace(p)), "address"),
        "geo", List.of(p[1], p[0]));
    return o("returnCode", 1, "bookId", b.id, "destination", b.destination);
  }

  /** Driver position as {cur:[lat,lng]}, by the booking or the driver's userId. */
  private JsonElement tracking(Ctx c) {
    Booking b = st.bookings.get(String.valueOf(str(c.in, "bookId")));
    State.Driver d = b != null ? b.driver : null;
    for (Fleet f : st.fleets.values()) for (State.Driver x : f.drivers) if (d == null && x.id.equals(str(c.in, "userId"))) d = x;
    return d == null ? o("returnCode", 4, "msg", "driver not found") : o("returnCode", 1, "userId", d.id, "cur", List.of(d.lat, d.lng));
  }

  /**
   * "getFleetInfo" {fleetId, vehicleType, pricingType}: the MapInfo of the fleet's car type (the
   * fleet's masked line, which puts the passenger through to the driver; car icon; speed factor;
   * whether a booking's destination may be edited).
   */
  private JsonElement mapInfo(Ctx c) {
    Fleet f = st.fleetOf(str(c.in, "fleetId"));
    State.CarType t = st.carType(f, str(c.in, "vehicleType"));
    return o("returnCode", 1, "maskedPhoneNumber", List.of(f.phone), "iconOnMap", st.baseUrl + "images/" + t.name.toLowerCase() + ".png",
        "ft", 1.0, "editDestination", f.editDestination);
  }

  /** "subscribe"/"unSubscribe" {userId}: follow a driver's position ("f3"). */
  private JsonElement subscribe(Ctx c, boolean on) {
    String driver = str(c.in, "userId");
    Set<String> s = tracking.computeIfAbsent(c.client.getSessionId(), k -> ConcurrentHashMap.newKeySet());
    if (driver == null) return o("returnCode", 2, "msg", "userId is required");
    if (on) s.add(driver);
    else s.remove(driver);
    return o("returnCode", 1, "userId", driver, "subscribed", on);
  }

  private JsonElement tickets(Ctx c) {
    int start = (int) Js.num(c.in, "start", 0), num = (int) Js.num(c.in, "num", 20);
    num = num < 1 || num > 100 ? 20 : num; // the page size
    boolean done = Js.num(c.in, "status", 1) == 1;
    List<JsonObject> l = new ArrayList<>();
    for (Booking b : mine(c.me)) if (b.receipt != null && done == "completed".equals(b.status)) l.add(b.receipt);
    return o("returnCode", "200", "response", l.subList(Math.min(start, l.size()), Math.min(l.size(), start + num)), "total", l.size());
  }

  private JsonElement sendMail(Ctx c, Booking b) {
    if (b.receipt == null) return o("returnCode", 404, "msg", "no receipt for this booking");
    String email = str(c.in, "email");
    return isEmail(email) ? o("returnCode", 200, "bookId", b.id, "email", email) : o("returnCode", 406, "msg", "Invalid email");
  }

  private JsonElement listCards(Ctx c) {
    List<JsonObject> l = State.mine(st.cards, c.me.id);
    String fleet = c.me.fleetId;
    return o("code", 1, "returnCode", 200, "data", l, "cards", l, "paymentClearanceHouses", State.gateways(), "isCrossZone", false,
        "zoneId", fleet + "-zone", "stripe", o("publicKey", "pk_standin_" + fleet, "publicKeyQUp", "pk_standin"), "adyen", o("mode", "test"));
  }

  private JsonElement deleteCards(Ctx c) {
    int before = st.cards.size();
    for (JsonElement e : Js.list(c.in, "listCard"))
      st.cards.removeIf(k -> c.me.id.equals(str(k, "userId")) && String.valueOf(str(Js.obj(e), "localToken")).equals(str(k, "localToken")));
    int n = before - st.cards.size();
    return o("returnCode", n > 0 ? 200 : 404, "deleted", n);
  }

  private JsonElement setDefaultCard(Ctx c) {
    String id = str(c.in, "cardId");
    List<JsonObject> l = State.mine(st.cards, c.me.id);
    if (l.stream().noneMatch(k -> k.get("_id").getAsString().equals(id))) return o("returnCode", 404, "cardId", id);
    for (JsonObject k : l) k.addProperty("isDefault", k.get("_id").getAsString().equals(id));
    return o("returnCode", 200, "cardId", id);
  }

  /**
   * The gateway stand-in takes a number that passes the Luhn check, under the key the fleet's card
   * list gives, and keeps it in the user's list as a home-zone card.
   */
  private JsonElement addCard(Ctx c) {
    String n = String.valueOf(str(c.in, "cardNumber"));
    if (!("pk_standin_" + c.me.fleetId).equals(str(c.in, "publicKey"))) return o("returnCode", 401, "msg", "This payment key is not valid");
    int sum = 0;
    for (int i = 0; i < n.length(); i++) {
      int d = (n.charAt(n.length() - 1 - i) - '0') * (i % 2 + 1);
      sum += d > 9 ? d - 9 : d;
    }
    if (!n.matches("\\d{12,19}") || sum % 10 != 0) return o("returnCode", 406, "msg", "This card number is not valid");
    return o("returnCode", 200, "card", st.addCard(c.me.id, str(c.in, "cardHolder"), n, str(c.in, "expiredDate")));
  }

  /** The codes the user added, newest first. */
  private JsonElement listPromos(Ctx c) {
    List<JsonObject> l = new ArrayList<>();
    for (String code : c.me.promos) l.add(0, st.promo(st.promos.get(code), c.me));
    return o("returnCode", 1, "list", l);
  }

  private JsonElement checkPromo(Ctx c, boolean add) {
    String code = String.valueOf(str(c.in, "promoCode")).trim().toUpperCase();
    int rc = st.promoCheck(st.promos.get(code), c.me);
    if (rc == 1 && add && !c.me.promos.add(code)) rc = 9;
    return o("returnCode", rc, "action", add ? "checkPromotion" : "checkPromotionCode", "data", rc == 1 ? st.promo(st.promos.get(code), c.me) : null);
  }

  private JsonElement listInbox(Ctx c) {
    List<JsonObject> l = State.mine(st.inbox, c.me.id);
    int start = Math.min(l.size(), (int) Js.num(c.in, "start", 0)), end = Math.min(l.size(), (int) Js.num(c.in, "end", l.size()));
    return o("returnCode", 200, "response", l.subList(start, Math.max(start, end)), "total", l.size());
  }

  private JsonElement readInbox(Ctx c) {
    List<JsonObject> l = State.mine(st.inbox, c.me.id);
    String id = str(c.in, "id");
    l.stream().filter(m -> m.get("_id").getAsString().equals(id)).forEach(m -> m.addProperty("isRead", true));
    long unread = l.stream().filter(m -> !m.get("isRead").getAsBoolean()).count();
    return l.stream().anyMatch(m -> m.get("_id").getAsString().equals(id)) ? o("returnCode", 200, "id", id, "unread", unread) : o("returnCode", 404, "id", id);
  }

  private JsonElement deleteInbox(Ctx c) {
    List<String> ids = new ArrayList<>();
    for (JsonElement e : Js.list(c.in, "listInbox")) ids.add(e.isJsonPrimitive() ? e.getAsString() : str(Js.obj(e), "id"));
    int before = st.inbox.size();
    st.inbox.removeIf(m -> c.me.id.equals(str(m, "userId")) && ids.contains(str(m, "_id")));
    return o("returnCode", 200, "deleted", before - st.inbox.size());
  }

  /** "search3rdLocation" {str}: a JSON array of LocationSearch. */
  private JsonElement searchLocations(Ctx c) {
    Fleet f = st.fleetOf(c.me == null ? null : c.me.fleetId);
    JsonArray out = new JsonArray();
    String q = str(c.in, "str");
    if (q != null && !q.trim().isEmpty())
      for (State.Place p : st.search(q, new double[] {f.lat, f.lng})) out.add(o("addressSearch", q, "location", State.placeLocation(p)));
    return out;
  }
}
