/*
 * Reads a directions JSON reply and keeps the figures of a single route: the one with the smallest
 * summed leg distance, with ties going to the smaller summed duration. parse walks every route in
 * "routes", totals the "value" fields of its legs' "distance" and "duration", and remembers the
 * index of the best route. It then returns to that route for its encoded "overview_polyline"
 * points and its "bounds" corners. Errors are printed and the partly filled result is returned, so
 * callers see whichever fields were set before the failure.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

public final class DirectionsResult extends ApiResponse {
    /**
     * Summed leg distance of the selected route; stays 0 when no route was read.
     */
    private double distance;
    private long duration;

    private LatLngBounds bounds;

    /**
     * Encoded "points" string of the selected route's overview polyline, stored without decoding.
     */
    private String overview_polyline;

    public static final class DirectionsDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return parse(json, typeOfT, context);
        }

        public DirectionsResult parse(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Best route so far; shortestDistance starting at 0 is what the first-route test in
            // the loop relies on.
            double shortestDistance = 0;
            long shortestDuration = 0;
            int shortestElement = 0;
            Intrinsics.checkParameterIsNotNull(json, "json");
            Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
            Intrinsics.checkParameterIsNotNull(context, "context");
            DirectionsResult directionsResult = new DirectionsResult();
            try{
                JsonObject jsonObject = json.getAsJsonObject();
                if (jsonObject.has("status")) {
                    JsonElement statusJSO = jsonObject.get("status");
                    Intrinsics.checkExpressionValueIsNotNull(statusJSO, "jsonObject.get(\"status\")");
                    String status = statusJSO.getAsString();
                    directionsResult.setStatus(status);
                }
                JsonArray routes = jsonObject.getAsJsonArray("routes");
                int routeIndex = 0;
                for (JsonElement routeElement : routes) {
                    Intrinsics.checkExpressionValueIsNotNull(routeElement, "route");
                    JsonObject routeJO = routeElement.getAsJsonObject();
                    JsonArray legs = routeJO.getAsJsonArray("legs");
                    double distance = 0;
                    long duration = 0;
                    for (JsonElement legElement : legs) {
                        Intrinsics.checkExpressionValueIsNotNull(legElement, "leg");
                        JsonObject legJO = legElement.getAsJsonObject();
                        distance += legJO.getAsJsonObject("distance").get("value").getAsDouble();
                        // Each leg's duration is cast to long before adding, dropping any fraction
                        // leg by leg.
                        duration += (long) legJO.getAsJsonObject("duration").get("value").getAsDouble();
                    }

                    // keep the shortest route; on equal distance the faster one
                    if (shortestDistance == 0 || shortestDistance > distance || (shortestDistance == distance && shortestDuration > duration)) {
                        // The shortestDistance == 0 test admits the first route. Example: routes
                        // of 5000 m/600 s, 4000 m/900 s and 4000 m/700 s pick index 0, then 1 on
                        // shorter distance, then 2 on equal distance with less time, ending at
                        // 4000 and 700.
                        shortestElement = routeIndex;
                        shortestDistance = distance;
                        shortestDuration = duration;
                    }

                    routeIndex++;
                }
                directionsResult.setDistance(shortestDistance);
                directionsResult.setDuration(shortestDuration);
                // With an empty routes array, get(0) throws IndexOutOfBoundsException; the catch
                // prints it and the result keeps its status with zero distance and duration but no
                // polyline or bounds.
                JsonElement shortestRouteElement = routes.get(shortestElement);
                Intrinsics.checkExpressionValueIsNotNull(shortestRouteElement, "routes.get(shortestElement)");
                JsonObject shortestObject = shortestRouteElement.getAsJsonObject();
                JsonElement overviewJSO = shortestObject.getAsJsonObject("overview_polyline").get("points");
                Intrinsics.checkExpressionValueIsNotNull(overviewJSO, "shortestObject.getAsJson…_polyline\").get(\"points\")");
                directionsResult.setOverview_polyline(overviewJSO.getAsString());
                JsonObject boundsObject = shortestObject.getAsJsonObject("bounds");
                JsonObject northeastObject = boundsObject.getAsJsonObject("northeast");
                JsonObject southwestObject = boundsObject.getAsJsonObject("southwest");
                LatLng southWest = new LatLng(southwestObject.get("lat").getAsDouble(), southwestObject.get("lng").getAsDouble());
                LatLng northEast = new LatLng(northeastObject.get("lat").getAsDouble(), northeastObject.get("lng").getAsDouble());
                // LatLngBounds takes southwest first; its constructor rejects a southwest latitude
                // above the northeast one, which the catch would then print.
                directionsResult.setBounds(new LatLngBounds(southWest, northEast));
                return directionsResult;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return directionsResult;
        }
    }


    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final LatLngBounds getBounds() {
        return this.bounds;
    }

    public final void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public final String getOverview_polyline() {
        return this.overview_polyline;
    }

    public final void setOverview_polyline(String overview_polyline) {
        this.overview_polyline = overview_polyline;
    }

}
