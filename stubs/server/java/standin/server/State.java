package standin.server;

import static standin.server.Js.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * In-memory state of the server stand-in: fleets with car types and drivers (the drivers are plain
 * stand-ins, moved by StandInServer's calls), users by phone, bookings, cards (the payment gateway is
 * a plain stand-in), promo codes, inbox messages and places. Renders each thing in the JSON shape the
 * app's models read (camelCase keys, as the models' field names). Guarded by its own monitor.
 */
final class State {
  static final class Place {
    String id, name, address, zip = "700000", city = "Ho Chi Minh City", country = "Vietnam";
    double lat, lng;
  }

  static final class CarType {
    String name;
    double base, perKm, perMin, minFare;
    int seats, no;
  }

  static final class Driver {
    String id, firstName, lastName, phone, plate, carType, bookId;
    double lat, lng;
  }

  static final class Fleet {
    String id, name, phone = "+1 555 0100", currency = "USD", symbol = "$", unit = "km";
    boolean active = true, editDestination = true;
    double lat, lng, radiusKm = 40, cancelFee = 3, techFee = 0.5, taxPct = 10, speedKmh = 30;
    final List<CarType> carTypes = new ArrayList<>();
    final List<Driver> drivers = new ArrayList<>();
    /** Extra services offered with a trip (the app's ServiceModel shape). */
    final List<JsonObject> services = new ArrayList<>();
    /** Trips to or from it take a flat rate (round trip offered) and flight info. */
    Place airport;
  }

  static final class User {
    String id, fleetId, country, number, firstName = "", lastName = "", email = "", avatar = "images/avatar/avatarDefault.png", deviceToken = ""; // the avatar the app reads as no photo
    String dob = "", code, mapToken;
    int gender = -1, rev = 1;
    boolean verified, edited;
    final Set<String> promos = new LinkedHashSet<>();
    final Map<String, Integer> promoUses = new LinkedHashMap<>();
  }

  static final class Promo {
    String id, code, fleetId, type, onlyUserId;
    double value;
    Instant from, to;
    int maxUses, perUser, used;
  }

  static final class Booking {
    String id, userId, fleetId, carType, note = "", promo, pickUpTime = "Now", status = "pending", token, canceller;
    boolean reservation;
    int paymentType = 1, type, typeRate;
    JsonObject pickup, destination, receipt, moreInfo, creditInfo;
    JsonArray extra = new JsonArray();
    JsonElement services;
    Driver driver;
    Instant created = Instant.now();
  }

  final Map<String, Fleet> fleets = new LinkedHashMap<>();
  final Map<String, User> users = new LinkedHashMap<>();
  final Map<String, Booking> bookings = new LinkedHashMap<>();
  /** Cards and inbox messages are kept in the JSON shape the app reads (CreditCard, Notification), with their "userId". */
  final List<JsonObject> cards = new ArrayList<>(), inbox = new ArrayList<>();
  final Map<String, Promo> promos = new LinkedHashMap<>();
  final List<Place> places = new ArrayList<>();
  /** Images the app uploaded (avatars), by their path under the images URL. */
  final Map<String, byte[]> images = new LinkedHashMap<>();
  final Random random = new Random();
  String baseUrl, currentRev = "4.6.2700", minimumRev = "1.0";
  private int seq = 100000;

  String next(String prefix) {
    return prefix + (++seq);
  }

  String token(String prefix) {
    return prefix + Long.toHexString(random.nextLong());
  }

  void seed() {
    Fleet f = addFleet("standin", "Stand-in Taxi", 10.7769, 106.7009);
    addCarType(f, "SUV", 3.0, 1.6, 0.25, 7, 6);
    addCarType(f, "Van", 4.0, 2.0, 0.30, 9, 9);
    String[] names = {"Chi Le", "Dung Pham", "Em Hoang", "Giang Vo"};
    for (int i = 0; i < names.length; i++) {
      String[] n = names[i].split(" ");
      addDriver(f, n[0], n[1], f.carTypes.get(1 + i / 2).name, f.lat + 0.012 * Math.sin(i * 1.6), f.lng + 0.012 * Math.cos(i * 1.6));
    }
    String[] p = {"Ben Thanh Market|Le Loi, Ben Thanh Ward, District 1|10.7725|106.6980",
      "Tan Son Nhat International Airport|Truong Son, Ward 2, Tan Binh District|10.8185|106.6588",
      "Saigon Notre-Dame Cathedral|1 Cong Xa Paris, Ben Nghe Ward, District 1|10.7798|106.6990",
      "Saigon Central Post Office|2 Cong Xa Paris, Ben Nghe Ward, District 1|10.7799|106.7000",
      "Independence Palace|135 Nam Ky Khoi Nghia, Ben Thanh Ward, District 1|10.7770|106.6953",
      "Bitexco Financial Tower|2 Hai Trieu, Ben Nghe Ward, District 1|10.7717|106.7044",
      "War Remnants Museum|28 Vo Van Tan, Ward 6, District 3|10.7795|106.6922",
      "Landmark 81|720A Dien Bien Phu, Ward 22, Binh Thanh District|10.7950|106.7218",
      "Saigon Zoo and Botanical Gardens|2 Nguyen Binh Khiem, Ben Nghe Ward, District 1|10.7875|106.7053"};
    for (String s : p) {
      String[] x = s.split("\\|");
      addPlace(x[0], x[1], Double.parseDouble(x[2]), Double.parseDouble(x[3]));
    }
    f.airport = search("Tan Son Nhat", null).get(0);
    f.services.add(o("_id", next("svc"), "fleetId", f.id, "serviceName", "Child seat", "serviceType", "Optional", "fee", 2.0,
        "serviceFeeByCurrencies", List.of(o("currencyISO", f.currency, "value", 2.0))));
    Instant now = Instant.now();
    addPromo(f.id, "WELCOME10", "Percent", 10, now.minus(Duration.ofDays(1)), now.plus(Duration.ofDays(60)), 0, 1, null);
    addPromo(f.id, "SAVE5", "Amount", 5, now.minus(Duration.ofDays(1)), now.plus(Duration.ofDays(30)), 100, 2, null);
    addPromo(f.id, "SUMMER15", "Percent", 15, now.minus(Duration.ofDays(120)), now.minus(Duration.ofDays(30)), 0, 1, null);
  }

  /** A fleet with one car type, Sedan, and two drivers of it. */
  Fleet addFleet(String id, String name, double lat, double lng) {
    Fleet f = new Fleet();
    f.id = id;
    f.name = name;
    f.lat = lat;
    f.lng = lng;
    fleets.put(id, f);
    addCarType(f, "Sedan", 2.0, 1.2, 0.20, 5, 4);
    addDriver(f, "Hai", "Do", "Sedan", lat + 0.01, lng);
    addDriver(f, "Khanh", "Bui", "Sedan", lat, lng - 0.01);
    return f;
  }

  void addCarType(Fleet f, String name, double base, double perKm, double perMin, double min, int seats) {
    CarType c = new CarType();
    c.name = name;
    c.base = base;
    c.perKm = perKm;
    c.perMin = perMin;
    c.minFare = min;
    c.seats = seats;
    c.no = f.carTypes.size() + 1;
    f.carTypes.add(c);
  }

  Driver addDriver(Fleet f, String first, String last, String carType, double lat, double lng) {
    Driver d = new Driver();
    d.id = next("drv");
    d.firstName = first;
    d.lastName = last;
    d.carType = carType;
    d.lat = lat;
    d.lng = lng;
    d.phone = "+1 555 0" + (200 + f.drivers.size());
    d.plate = "51A-" + (10000 + random.nextInt(89999));
    f.drivers.add(d);
    return d;
  }

  Place addPlace(String name, String address, double lat, double lng) {
    Place p = new Place();
    p.id = "place" + (places.size() + 1) + "-" + name.toLowerCase().replaceAll("[^a-z0-9]+", "-");
    p.name = name;
    p.address = address;
    p.lat = lat;
    p.lng = lng;
    places.add(p);
    return p;
  }

  void addPromo(String fleetId, String code, String type, double value, Instant from, Instant to, int maxUses, int perUser, String only) {
    Promo p = new Promo();
    p.id = next("promo");
    p.code = code.toUpperCase();
    p.fleetId = fleetId;
    p.type = type;
    p.value = value;
    p.from = from;
    p.to = to;
    p.maxUses = maxUses;
    p.perUser = perUser;
    p.onlyUserId = only;
    promos.put(p.code, p);
  }

  JsonObject addInbox(String userId, String subject, String content) {
    String id = next("inbox");
    JsonObject m = o("_id", id, "id", id, "userId", userId, "subject", subject, "content", content, "createdDate", Js.iso(Instant.now()), "isRead", false);
    inbox.add(0, m);
    return m;
  }

  /** Payment-gateway stand-in: a tokenised card, its mask and type taken from the number. */
  JsonObject addCard(String userId, String holder, String number, String expiry) {
    String n = digits(number);
    String type = n.startsWith("4") ? "Visa" : n.matches("5[1-5].*") ? "MasterCard" : n.startsWith("62") ? "UnionPay" : "Other";
    JsonObject c = o("_id", next("card"), "userId", userId, "cardHolder", holder, "cardType", type, "gateway", "StandInPay", "type", 0,
        "cardMask", "XXXXXXXXXXXX" + n.substring(Math.max(0, n.length() - 4)), "expiredDate", expiry, "localToken", token("tok_"),
        "isDefault", false); // a home-zone card (no cross token), the default once the app sets it (setCardDefault)
    cards.add(c);
    return c;
  }

  static List<JsonObject> mine(List<JsonObject> l, String userId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject j : l) if (userId.equals(Js.str(j, "userId"))) out.add(j);
    return out;
  }

  static String digits(String s) {
    return s == null ? "" : s.replaceAll("[^0-9]", "");
  }

  User userByPhone(String country, String number) {
    for (User u : users.values())
      if (u.number.equals(digits(number)) && (country == null || country.equalsIgnoreCase(u.country))) return u;
    return null;
  }

  Fleet fleetOf(String fleetId) {
    return fleets.getOrDefault(String.valueOf(fleetId), fleets.values().iterator().next());
  }

  CarType carType(Fleet f, String name) {
    return f.carTypes.stream().filter(c -> c.name.equalsIgnoreCase(name)).findFirst().orElse(f.carTypes.get(0));
  }

  Driver nearestFree(Fleet f, String carType, double[] at) {
    Driver best = null;
    for (Driver d : f.drivers)
      if (d.bookId == null && d.carType.equalsIgnoreCase(carType)
          && (best == null || Js.meters(at[0], at[1], d.lat, d.lng) < Js.meters(at[0], at[1], best.lat, best.lng))) best = d;
    return best;
  }

  Place nearestPlace(double[] at) {
    Place best = null;
    for (Place p : places) if (best == null || Js.meters(at[0], at[1], p.lat, p.lng) < Js.meters(at[0], at[1], best.lat, best.lng)) best = p;
    return best;
  }

  /** Places whose name or address holds every word of the text, nearest to {lat,lng} first. */
  List<Place> search(String text, double[] near) {
    List<Place> out = new ArrayList<>();
    String[] words = String.valueOf(text).toLowerCase().trim().split("\\s+");
    for (Place p : places)
      if (Arrays.stream(words).allMatch((p.name + " " + p.address + " " + p.city).toLowerCase()::contains)) out.add(p);
    if (near != null) out.sort((a, b) -> Double.compare(Js.meters(near[0], near[1], a.lat, a.lng), Js.meters(near[0], near[1], b.lat, b.lng)));
    return out;
  }

  Place place(String id) {
    return places.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
  }

  /** 1 usable, else the app's promo codes: 2 unknown, 3 outside its dates, 4 private, 5 used up, 8 used by this user. */
  int promoCheck(Promo p, User u) {
    Instant now = Instant.now();
    if (p == null || (u != null && !p.fleetId.equals(u.fleetId))) return 2;
    if (now.isBefore(p.from) || now.isAfter(p.to)) return 3;
    if (p.onlyUserId != null && (u == null || !p.onlyUserId.equals(u.id))) return 4;
    if (p.maxUses > 0 && p.used >= p.maxUses) return 5;
    return u != null && p.perUser > 0 && u.promoUses.getOrDefault(p.code, 0) >= p.perUser ? 8 : 1;
  }

  /** Fare: basic (start + distance + time, at least the minimum), promo off, tax, tech fee, total. */
  Map<String, Double> fare(Fleet f, CarType c, double meters, Promo promo) {
    double basic = Js.round2(Math.max(c.minFare, c.base + c.perKm * meters / 1000 + c.perMin * seconds(f, meters) / 60.0));
    double off = Js.round2(promo == null ? 0 : "Percent".equalsIgnoreCase(promo.type) ? basic * promo.value / 100 : Math.min(basic, promo.value));
    double tax = Js.round2((basic - off) * f.taxPct / 100);
    Map<String, Double> m = new LinkedHashMap<>();
    m.put("basicFare", basic);
    m.put("promoAmount", off);
    m.put("subTotal", Js.round2(basic - off));
    m.put("tax", tax);
    m.put("techFee", f.techFee);
    m.put("etaFare", Js.round2(basic - off + tax + f.techFee));
    return m;
  }

  long seconds(Fleet f, double meters) {
    return Math.round(meters / (f.speedKmh / 3.6));
  }

  double tripMeters(Booking b) {
    double[] a = Js.point(b.pickup), z = Js.point(b.destination);
    return a == null || z == null ? 0 : Js.meters(a, z);
  }

  static JsonObject placeLocation(Place p) {
    return o("address", p.name + ", " + p.address, "geo", List.of(p.lng, p.lat), "zipCode", p.zip, "cityName", p.city,
        "city", p.zip + "_" + p.city + "__" + p.country, "timezone", "Asia/Ho_Chi_Minh", "vicinity", p.address);
  }

  /** A Google geocode/place result; at (lat,lng) when reverse-geocoding a point near the place. */
  static JsonObject googlePlace(Place p, double[] at) {
    double[] ll = at == null ? new double[] {p.lat, p.lng} : at;
    JsonArray comps = new JsonArray();
    String[][] c = {{p.address.split(",")[0], "route"}, {p.city, "locality"}, {p.city, "administrative_area_level_1"},
      {p.country, "country"}, {p.zip, "postal_code"}};
    for (String[] x : c) comps.add(o("long_name", x[0], "short_name", x[0], "types", List.of(x[1], "political")));
    String addr = p.address + ", " + p.city + ", " + p.country;
    double d = Js.meters(ll, new double[] {p.lat, p.lng});
    addr = at == null ? p.name + ", " + addr : d > 50 ? Math.round(d) + " m from " + p.name + ", " + addr : addr;
    return o("place_id", p.id, "name", p.name, "formatted_address", addr, "vicinity", p.address, "types", List.of("point_of_interest"),
        "geometry", o("location", o("lat", ll[0], "lng", ll[1])), "address_components", comps);
  }

  JsonObject appConfig(Fleet f) {
    return o("name", f.name, "phone", f.phone, "unitDistance", f.unit, "bookNowLabel", "Book now", "bookLaterLabel", "Book later",
        "showEstimatedFare", true, "showTrackLink", true, "carTypeInfo", true, "format24Hour", true, "drvRating", 1,
        "partyLoc", true, // the fleet's own place search (search3rdLocation) beside the map provider's
        "maximumBookAhead", 30, "currency", o("iso", f.currency, "symbol", f.symbol),
        "about", o("paxApp", o("isDefaultContent", true, "url", baseUrl + "about/" + f.id)),
        "additionalService", o("isActive", true, "fromAirport", o("isActive", true, "flightInfo", true),
            "toAirportNew", o("isActive", true, "flightInfo", true)),
        "generalSetting", o("showPromo", true, "switchMapProvider", true, "optionalEmailPaxApp", true, "disableHourlyRate", true),
        "SOS", o("isPassenger", false, "phoneDefault", f.phone), "syncPaxProfile", o("isEnable", false),
        "googleKey", o("key", "standin-" + f.id), "paymentClearanceHouses", gateways());
  }

  /** The fleet takes cash and cards (the card gateway is a plain stand-in). */
  static List<JsonObject> gateways() {
    return List.of(o("type", "cash", "isActive", true),
        o("type", "credit", "gateway", "StandInPay", "isActive", true, "requireName", true, "zipCode", o("enable", false)));
  }

  /** -1, 0 or 1 as revision a ("4.6.2700") is older than, the same as, or newer than b. */
  static int compareRev(String a, String b) {
    String[] x = a.split("\\."), y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0,
          i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
      if (d != 0) return d;
    }
    return 0;
  }

  JsonObject rvsSetting(User u) {
    Fleet f = fleetOf(u.fleetId);
    return o("userInfo", u.rev, "operation", 0, "version", "4.6.2700", "maskedPhoneNumber", 0,
        "inbox", mine(inbox, u.id).stream().filter(m -> !m.get("isRead").getAsBoolean()).count(),
        "fleetInfo", List.of(o("fleetId", f.id, "fleetInfo", 1, "fleetFare", 1, "fareNormal", 1, "vehicleType", f.carTypes.size())));
  }

  JsonObject userInfo(User u) {
    return o("userId", u.id, "fleetId", u.fleetId, "appType", "passenger", "firstName", u.firstName, "lastName", u.lastName,
        "email", u.email, "avatar", u.avatar, "deviceToken", u.deviceToken, "verified", u.verified, "editedProfile", u.edited,
        "dispatch", baseUrl, "map", baseUrl, "phoneFormat", o("country", u.country, "number", u.number, "full", u.country + " " + u.number),
        "profile", o("gender", u.gender, "dob", u.dob), "credits", mine(cards, u.id), "fleetInfo", appConfig(fleetOf(u.fleetId)));
  }

  JsonObject promo(Promo p, User u) {
    String cur = fleetOf(p.fleetId).currency, v = Js.money(p.value).replace(".00", "");
    return o("_id", p.id, "fleetId", p.fleetId, "promotionCode", p.code, "promoCodeId", p.id, "type", p.type, "value", v,
        "validFrom", Js.iso(p.from), "validTo", Js.iso(p.to), "createdDate", Js.iso(p.from), "userId", u.id, "currencyISO", cur,
        "notes", p.code + ": " + v + ("Percent".equalsIgnoreCase(p.type) ? "%" : " " + cur) + " off",
        "valueByCurrencies", List.of(o("value", v, "currencyISO", cur)));
  }

  JsonObject driverInfo(Driver d, Fleet f) {
    return o("userId", d.id, "firstName", d.firstName, "lastName", d.lastName, "phone", d.phone, "plateNumber", d.plate,
        "vhcId", "vhc-" + d.id, "vhcPhone", d.phone, "vehicleMakeName", "Toyota", "vehicleModelName", d.carType,
        "fleetId", f.id, "companyName", f.name, "avatar", d.id + ".png", // relative to the images URL, as the app joins them
        "vehicleAvatar", d.carType.toLowerCase() + ".png", "rating", o("stars", 5, "times", 1));
  }

  /** A booking in the shape Book.BookJsonAdapter reads. */
  JsonObject book(Booking b) {
    Fleet f = fleetOf(b.fleetId);
    double m = tripMeters(b);
    long s = seconds(f, m);
    Map<String, Double> fare = fare(f, carType(f, b.carType), m, promos.get(String.valueOf(b.promo)));
    JsonObject est = o("distance", Js.money(m / 1000) + " km", "distanceValue", Math.round(m), "time", (s + 59) / 60 + " mins",
        "estimateValue", s, "fare", Js.GSON.toJsonTree(fare));
    est.getAsJsonObject("fare").addProperty("currencyISO", f.currency);
    JsonObject req = o("pickup", b.pickup, "destination", b.destination, "extraDestination", b.extra, "vehicleTypeRequest", b.carType,
        "vehicleType", List.of(b.carType), "note", b.note, "paymentType", b.paymentType, "type", b.type, "typeRate", b.typeRate,
        "rideSharing", false, "services", b.services, "moreInfo", b.moreInfo, "promoValue", b.promo == null ? null : Js.money(fare.get("promoAmount")), "estimate", est);
    return o("bookId", b.id, "status", b.status, "reservation", b.reservation, "fleetId", f.id, "bookFrom", "paxApp",
        "dispatchImmediate", !b.reservation, "token", b.token, "currencySymbol", f.symbol, "currencyISO", f.currency,
        "promo", b.promo, "request", req, "time", o("pickUpTime", b.pickUpTime, "created", Js.iso(b.created)),
        "psgInfo", o("shareLocation", false, "creditInfo", b.creditInfo), "drvInfo", b.driver == null ? null : driverInfo(b.driver, f));
  }

  /** The receipt of a finished booking (the app's Booking model): the trip's fare, or only a charge when charge >= 0. */
  JsonObject receipt(Booking b, double charge) {
    Fleet f = fleetOf(b.fleetId);
    Map<String, Double> fare = fare(f, carType(f, b.carType), tripMeters(b), promos.get(String.valueOf(b.promo)));
    if (charge >= 0) fare.replaceAll((k, v) -> k.equals("etaFare") || k.equals("basicFare") || k.equals("subTotal") ? charge : 0);
    JsonArray services = new JsonArray(); // the booked extra services, each with its fee, counted in the subtotal and total
    double serviceFee = 0;
    if (charge < 0 && b.services != null && b.services.isJsonArray())
      for (JsonElement e : b.services.getAsJsonArray())
        if (Js.obj(e).has("active") && Js.obj(e).get("active").getAsBoolean()) {
          services.add(e);
          serviceFee += Js.num(Js.obj(e), "fee", 0);
        }
    fare.put("etaFare", Js.round2(fare.get("etaFare") + serviceFee));
    fare.put("subTotal", Js.round2(fare.get("subTotal") + serviceFee));
    User u = users.get(b.userId);
    String[] paid = {"", "Cash", "Personal card", "Cash", "Corporate card", "Direct invoicing", "Fleet card", "Prepaid"};
    JsonObject r = o("bookId", b.id, "bookFrom", "paxApp", "completedTime", Js.iso(Instant.now()), "timeZoneDestination", "Asia/Ho_Chi_Minh",
        "pickup", Js.str(b.pickup, "address"), "destination", String.valueOf(Js.str(b.destination, "address")),
        "fare", fare.get("basicFare"), "subTotal", fare.get("subTotal"), "promoAmount", fare.get("promoAmount"), "tax", fare.get("tax"),
        "techFee", fare.get("techFee"), "taxActive", charge < 0, "techFeeActive", charge < 0, "total", fare.get("etaFare"),
        "totalCharged", fare.get("etaFare"), "currencyISO", f.currency, "currencyISOCharged", f.currency, "vehicleType", b.carType,
        "customerName", (u.firstName + " " + u.lastName).trim(), "paidBy", paid[Math.max(0, Math.min(7, b.paymentType))], "rating", false,
        "serviceActive", services.size() > 0, "serviceFee", Js.round2(serviceFee), "additionalServices", services);
    if (b.driver != null) {
      r.addProperty("driverName", b.driver.firstName + " " + b.driver.lastName);
      r.addProperty("plateNumber", b.driver.plate);
    }
    return r;
  }
}
