package standin.server;

import static standin.server.Js.o;
import static standin.server.Js.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import standin.server.State.Booking;
import standin.server.State.CarType;
import standin.server.State.Fleet;
import standin.server.State.Place;

/**
 * The HTTP paths the app calls. Stands in for the fleet's REST server (FleetApi/AppApi: fleet info,
 * social-media setting, UnionPay card check, rating, ETA/fare, car-type price info, distance, app
 * token) and for the Google Maps web services behind MapProviderService, in both forms the app
 * uses (/maps/api/... and the fleet proxy /api/mapProvider/...). Places come from the state's list;
 * distances are haversine and durations come from the fleet's average speed.
 */
final class Rest {
  static final class Reply {
    final int status;
    final JsonElement body;

    Reply(int status, JsonElement body) {
      this.status = status;
      this.body = body;
    }
  }

  private final State st;

  Rest(State st) {
    this.st = st;
  }

  /** Body as JSON or a form, merged with the query. */
  Reply handle(String path, Map<String, String> query, String body) {
    JsonObject in = Js.obj(Js.parse(body));
    if (!body.trim().startsWith("{") && body.contains("="))
      for (String kv : body.split("&")) {
        String[] p = kv.split("=", 2);
        in.addProperty(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
      }
    query.forEach((k, v) -> {
      if (!in.has(k)) in.addProperty(k, v);
    });
    String p = path.replaceAll("/+$", "");
    synchronized (st) {
      Fleet f = st.fleetOf(str(in, "fleetId"));
      switch (p) {
        case "/api/fleet/info": {
          Fleet k = st.fleets.get(String.valueOf(str(in, "fleetId")));
          return k == null ? ok(o("returnCode", "404", "isActive", false, "msg", "Unknown fleet")) : ok(o("returnCode", "200", "isActive", k.active,
              "response", o("isActive", k.active, "fleetId", k.id, "name", k.name, "phone", k.phone, "currencyISO", k.currency, "server", st.baseUrl)));
        }
        case "/api/setting/socialmedia":
          return ok(o("returnCode", 200, "socialMedia", o("sendReferFriendsSubject", "Try " + f.name,
              "sendReferFriends", "Ride with " + f.name + ": " + st.baseUrl + "refer/" + f.id + "?platform=" + str(in, "platform"))));
        case "/api/checkUnionpayCard": return unionPay(in);
        case "/api/v3/rating": return rating(in);
        case "/api/v3/eta/eta_fare_with_booking": {
          Booking b = st.bookings.get(String.valueOf(str(in, "bookId")));
          double[] to = Js.point(in.get("destination"));
          if (b == null || to == null) return new Reply(400, o("returnCode", 400, "msg", "bookId and destination.geo are required"));
          double m = Js.meters(Js.point(b.pickup), to);
          f = st.fleetOf(b.fleetId);
          return ok(o("returnCode", 200, "actualFare", false, "eta", o("fare", fare(f, st.carType(f, b.carType), m, b.promo)), "distance", Math.round(m)));
        }
        case "/api/v3/eta/eta_fare_multi_cartype": {
          double[] a = Js.point(in.get("pickup")), z = Js.point(in.get("destination"));
          if (a == null || z == null) return new Reply(400, o("returnCode", 400, "msg", "pickup and destination are required"));
          JsonArray out = new JsonArray();
          for (CarType c : f.carTypes) out.add(fare(f, c, Js.meters(a, z), str(in, "promoCode")));
          return ok(o("returnCode", 200, "response", out));
        }
        case "/api/v3/car_type/price_info": {
          CarType c = st.carType(f, str(in, "vehicleType"));
          return ok(o("returnCode", 200, "response", o("vehicleType", c.name, "currencyISO", f.currency, "startingFee", c.base,
              "feePerKm", c.perKm, "feePerMinute", c.perMin, "minimumFare", c.minFare, "maxPassengers", c.seats)));
        }
        case "/api/v2/distance/geoLocations": return distance(in, f);
        case "/oauth/app/token": {
          String token = st.token("app-");
          return ok(o("returnCode", 200, "access_token", token, "token_type", "Bearer", "expires_in", 3600, "response", o("token", token)));
        }
        default:
          if (p.startsWith("/maps/api/") || p.startsWith("/api/mapProvider/")) return map(p, in, f);
          return new Reply(404, o("returnCode", 404, "msg", "No such path: " + path));
      }
    }
  }

  private static Reply ok(JsonObject j) {
    return new Reply(200, j);
  }

  /** Payment-gateway stand-in: UnionPay when a number in the request has 16-19 digits and starts with 62. */
  private Reply unionPay(JsonObject in) {
    for (Map.Entry<String, JsonElement> e : in.entrySet()) {
      String n = e.getValue().isJsonPrimitive() ? State.digits(e.getValue().getAsString()) : "";
      if (n.length() >= 12) return ok(o("returnCode", 200, "isResponse", n.startsWith("62") && n.length() >= 16));
    }
    return new Reply(400, o("returnCode", 400, "isResponse", false, "msg", "card number is required"));
  }

  private Reply rating(JsonObject in) {
    Booking b = st.bookings.get(String.valueOf(str(in, "bookId")));
    if (b == null || !"completed".equals(b.status)) return new Reply(b == null ? 404 : 409, o("returnCode", b == null ? 404 : 409));
    b.receipt.addProperty("rating", true);
    return ok(o("returnCode", 200, "bookId", b.id));
  }

  private Reply distance(JsonObject in, Fleet f) {
    List<double[]> pts = new ArrayList<>();
    for (JsonElement e : Js.list(in, "geoLocations")) pts.add(Js.point(e));
    if (pts.isEmpty()) for (String k : new String[] {"pickup", "destination"}) pts.add(Js.point(in.get(k)));
    if (pts.contains(null)) return new Reply(400, o("returnCode", 400, "msg", "geoLocations or pickup and destination are required"));
    double m = 0;
    for (int i = 1; i < pts.size(); i++) m += Js.meters(pts.get(i - 1), pts.get(i));
    boolean from = atAirport(f, pts.get(0)), to = atAirport(f, pts.get(pts.size() - 1));
    return ok(o("returnCode", 200, "response", o("distance", Math.round(m), "duration", st.seconds(f, m), "regular", true,
        "flatRate", o("isFlat", from || to, "isRoundTrip", from || to), "flightInfo", o("fromAirport", from, "toAirport", to),
        "additionalServices", f.services, "currency", o("iso", f.currency, "symbol", f.symbol))));
  }

  private static boolean atAirport(Fleet f, double[] p) {
    return f.airport != null && Js.meters(p[0], p[1], f.airport.lat, f.airport.lng) < 1000;
  }

  /** FareDetails of one car type. */
  private JsonObject fare(Fleet f, CarType c, double meters, String promo) {
    State.Promo p = st.promos.get(String.valueOf(promo).toUpperCase());
    JsonObject j = Js.obj(Js.GSON.toJsonTree(st.fare(f, c, meters, st.promoCheck(p, null) == 1 ? p : null)));
    j.add("vehicleType", Js.el(c.name));
    j.add("minFare", Js.el(c.minFare));
    j.add("currencyISO", Js.el(f.currency));
    j.add("min", Js.el(j.get("basicFare").getAsDouble() <= c.minFare));
    return j;
  }

  private Reply map(String path, JsonObject in, Fleet f) {
    // The API key that Google's web services require is never read here, so a request without one
    // still succeeds, where Google answers REQUEST_DENIED.
    switch (path.replaceFirst("^/(maps/api|api/mapProvider)/", "").replaceFirst("/json$", "").toLowerCase()) {
      case "geocode":
      case "geocoding": {
        List<JsonObject> results = new ArrayList<>();
        double[] at = Js.latLng(str(in, "latlng"));
        Place byId = st.place(str(in, in.has("place_id") ? "place_id" : "placeId"));
        // A latitude/longitude lookup gives a single result, the nearest listed place, while
        // Google's reverse geocoding usually returns several results for one point.
        if (at != null) results.add(State.googlePlace(st.nearestPlace(at), at));
        else if (byId != null) results.add(State.googlePlace(byId, null));
        else if (in.has("address")) for (Place p : st.search(str(in, "address"), null)) results.add(State.googlePlace(p, null));
        // With none of latlng, a place id or address in the request, this answers ZERO_RESULTS,
        // where Google's geocoder reports INVALID_REQUEST.
        return ok(o("status", results.isEmpty() ? "ZERO_RESULTS" : "OK", "results", results));
      }
      case "place/details": {
        Place p = st.place(str(in, in.has("placeid") ? "placeid" : in.has("placeId") ? "placeId" : "place_id"));
        return ok(p == null ? o("status", "NOT_FOUND") : o("status", "OK", "result", State.googlePlace(p, null)));
      }
      case "place/autocomplete": {
        double[] near = Js.latLng(str(in, "location"));
        near = near != null ? near : new double[] {f.lat, f.lng};
        JsonArray out = new JsonArray();
        for (Place p : st.search(str(in, "input"), near)) {
          if (out.size() == 5) break;
          out.add(o("description", p.name + ", " + p.address + ", " + p.city, "place_id", p.id, "types", List.of("point_of_interest"),
              "distance_meters", Math.round(Js.meters(near[0], near[1], p.lat, p.lng)),
              "structured_formatting", o("main_text", p.name, "secondary_text", p.address + ", " + p.city),
              "result", path.startsWith("/api/") ? State.googlePlace(p, null) : null));
        }
        return ok(o("status", out.size() == 0 ? "ZERO_RESULTS" : "OK", "predictions", out));
      }
      case "directions": {
        List<double[]> pts = new ArrayList<>();
        pts.add(resolve(str(in, "origin")));
        // An optimize:true prefix is dropped and the waypoints keep the order given, unlike
        // Google, which may reorder them and reports the new order in waypoint_order.
        for (String w : String.valueOf(str(in, "waypoints")).replaceFirst("^optimize:true", "").split("\\|"))
          if (!w.isEmpty() && !w.equals("null")) pts.add(resolve(w));
        pts.add(resolve(str(in, "destination")));
        return ok(pts.contains(null) ? o("status", "NOT_FOUND", "routes", new JsonArray()) : o("status", "OK", "routes", List.of(route(pts, f))));
      }
      case "distancematrix": {
        JsonArray rows = new JsonArray();
        for (String a : String.valueOf(str(in, "origins")).split("\\|")) {
          JsonArray els = new JsonArray();
          for (String b : String.valueOf(str(in, "destinations")).split("\\|")) {
            double[] x = resolve(a), y = resolve(b);
            if (!b.isEmpty()) els.add(x == null || y == null ? o("status", "NOT_FOUND") : leg(x, y, f));
          }
          if (!a.isEmpty()) rows.add(o("elements", els));
        }
        return ok(o("status", "OK", "rows", rows));
      }
      case "roundtrip": {
        double[] a = resolve(str(in, "origins")), b = resolve(str(in, "destinations"));
        if (a == null || b == null) return ok(o("status", "NOT_FOUND"));
        double m = Js.meters(a, b);
        return ok(o("status", "OK", "data", o("distance", Math.round(2 * m), "duration", 2 * st.seconds(f, m), "distance1", Math.round(m),
            "duration1", st.seconds(f, m))));
      }
      default: return new Reply(404, o("status", "INVALID_REQUEST", "error_message", "Unknown map service " + path));
    }
  }

  /** "lat,lng", "place_id:ID" or a text searched among the places. */
  private double[] resolve(String s) {
    if (s == null || s.trim().isEmpty()) return null;
    double[] p = Js.latLng(s);
    Place pl = p != null ? null : s.startsWith("place_id:") ? st.place(s.substring(9)) : st.search(s, null).stream().findFirst().orElse(null);
    return p != null ? p : pl == null ? null : new double[] {pl.lat, pl.lng};
  }

  private JsonObject leg(double[] a, double[] b, Fleet f) {
    // Distance is the straight-line haversine length from Js.meters and duration comes from
    // st.seconds, not from roads or traffic as in Google's directions and distance matrix.
    double m = Js.meters(a, b);
    long s = st.seconds(f, m);
    return o("status", "OK", "distance", o("text", Js.money(m / 1000) + " km", "value", Math.round(m)),
        "duration", o("text", Math.max(1, (s + 30) / 60) + " mins", "value", s),
        "start_location", o("lat", a[0], "lng", a[1]), "end_location", o("lat", b[0], "lng", b[1]));
  }

  private JsonObject route(List<double[]> pts, Fleet f) {
    JsonArray legs = new JsonArray();
    double[] ne = {-90, -180}, sw = {90, 180};
    for (int i = 0; i < pts.size(); i++) {
      double[] p = pts.get(i);
      ne = new double[] {Math.max(ne[0], p[0]), Math.max(ne[1], p[1])};
      sw = new double[] {Math.min(sw[0], p[0]), Math.min(sw[1], p[1])};
      if (i > 0) legs.add(leg(pts.get(i - 1), p, f));
    }
    // The overview polyline joins the given points with straight lines, where Google's follows the
    // road path, and the summary is a fixed text rather than the names of roads.
    return o("summary", "Stand-in route", "legs", legs, "overview_polyline", o("points", Js.polyline(pts)),
        "bounds", o("northeast", o("lat", ne[0], "lng", ne[1]), "southwest", o("lat", sw[0], "lng", sw[1])));
  }
}
