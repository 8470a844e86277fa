package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.Locale;

/** JSON and geometry helpers of the server stand-in (no outside code stood in for here). */
final class Js {
  static final Gson GSON = new Gson();
  private static final DateTimeFormatter ISO =
      DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

  private Js() {}

  /** Object from key/value pairs; null values are left out. */
  static JsonObject o(Object... kv) {
    JsonObject j = new JsonObject();
    for (int i = 0; i + 1 < kv.length; i += 2) {
      if (kv[i + 1] != null) j.add((String) kv[i], el(kv[i + 1]));
    }
    return j;
  }

  static JsonArray arr(Collection<?> items) {
    JsonArray a = new JsonArray();
    for (Object x : items) a.add(el(x));
    return a;
  }

  static JsonElement el(Object v) {
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof String) return new JsonPrimitive((String) v);
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    if (v instanceof Collection) return arr((Collection<?>) v);
    return GSON.toJsonTree(v);
  }

  static JsonElement parse(String s) {
    if (s == null || s.trim().isEmpty()) return new JsonObject();
    try {
      return new JsonParser().parse(s);
    } catch (RuntimeException e) {
      return new JsonPrimitive(s);
    }
  }

  static JsonObject obj(JsonElement e) {
    return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
  }

  static JsonObject obj(JsonObject j, String k) {
    return j != null && j.has(k) && j.get(k).isJsonObject() ? j.getAsJsonObject(k) : null;
  }

  static JsonArray list(JsonObject j, String k) {
    return j.has(k) && j.get(k).isJsonArray() ? j.getAsJsonArray(k) : new JsonArray();
  }

  static String str(JsonObject j, String k) {
    if (j == null || !j.has(k) || j.get(k).isJsonNull()) return null;
    JsonElement e = j.get(k);
    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static double num(JsonObject j, String k, double dflt) {
    try {
      String s = str(j, k);
      return s == null || s.isEmpty() ? dflt : Double.parseDouble(s);
    } catch (NumberFormatException e) {
      return dflt;
    }
  }

  static String iso(Instant t) {
    return ISO.format(t);
  }

  static String money(double v) {
    return String.format(Locale.ROOT, "%.2f", v);
  }

  static double round2(double v) {
    return Math.round(v * 100.0) / 100.0;
  }

  static double meters(double lat1, double lng1, double lat2, double lng2) {
    double r = 6371000.0, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
    double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
    double a = Math.sin(dp / 2) * Math.sin(dp / 2)
        + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
    return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  static double meters(double[] a, double[] b) {
    return meters(a[0], a[1], b[0], b[1]);
  }

  /** Reads a point from {geo:[lng,lat]} / {coordinates} / {lat,lng} / {latitude,longitude} / "lat,lng". */
  static double[] point(JsonElement e) {
    if (e == null || e.isJsonNull()) return null;
    if (e.isJsonPrimitive()) return latLng(e.getAsString());
    if (e.isJsonArray() && e.getAsJsonArray().size() >= 2) {
      JsonArray a = e.getAsJsonArray(); // GeoJSON order, as the app sends it
      return new double[] {a.get(1).getAsDouble(), a.get(0).getAsDouble()};
    }
    if (!e.isJsonObject()) return null;
    JsonObject j = e.getAsJsonObject();
    for (String k : new String[] {"geo", "coordinates"}) if (j.has(k)) return point(j.get(k));
    if (j.has("lat") && (j.has("lng") || j.has("lon")))
      return new double[] {num(j, "lat", 0), j.has("lng") ? num(j, "lng", 0) : num(j, "lon", 0)};
    if (j.has("latitude")) return new double[] {num(j, "latitude", 0), num(j, "longitude", 0)};
    for (String k : new String[] {"location", "geometry"}) if (j.has(k)) return point(j.get(k));
    return null;
  }

  static double[] latLng(String s) {
    if (s == null) return null;
    String[] p = s.trim().split("\\s*,\\s*");
    if (p.length != 2) return null;
    try {
      return new double[] {Double.parseDouble(p[0]), Double.parseDouble(p[1])};
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** Google's encoded polyline of the given {lat,lng} points. */
  static String polyline(Iterable<double[]> pts) {
    StringBuilder sb = new StringBuilder();
    long pLat = 0, pLng = 0;
    for (double[] p : pts) {
      long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
      enc(lat - pLat, sb);
      enc(lng - pLng, sb);
      pLat = lat;
      pLng = lng;
    }
    return sb.toString();
  }

  private static void enc(long v, StringBuilder sb) {
    v = v < 0 ? ~(v << 1) : v << 1;
    while (v >= 0x20) {
      sb.append((char) ((0x20 | (v & 0x1f)) + 63));
      v >>= 5;
    }
    sb.append((char) (v + 63));
  }
}
