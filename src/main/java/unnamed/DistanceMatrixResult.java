/*
 * Reduces a distance-matrix JSON reply to two pairs of figures: the nearest single element (its
 * distance and duration) and the sums over all elements. When the reply has "rows", parse scans
 * every element of every row, reading the "value" of its "distance" and "duration" objects.
 * Otherwise it copies ready-made figures from a "data" object, where "distance" and "duration" are
 * the totals and "distance1" and "duration1" the minimums. Failures are printed and the result is
 * returned with whatever was set, its numbers staying 0 if the failure came before the setters.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceMatrixResult extends ApiResponse {
    /**
     * Distance and duration of the nearest element, not totals.
     */
    private double distance;
    private long duration;

    /**
     * Sums over every element of every row.
     */
    private double totalDistance;
    private long totalDuration;

    public static final class DistanceMatrixDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return parse(json, typeOfT, context);
        }

        public DistanceMatrixResult parse(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            Intrinsics.checkParameterIsNotNull(json, "json");
            Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
            Intrinsics.checkParameterIsNotNull(context, "context");
            DistanceMatrixResult directionsResult = new DistanceMatrixResult();
            try{
                JsonObject jsonObject = json.getAsJsonObject();
                if (jsonObject.has("status")) {
                    JsonElement statusJSO = jsonObject.get("status");
                    Intrinsics.checkExpressionValueIsNotNull(statusJSO, "jsonObject.get(\"status\")");
                    String status = statusJSO.getAsString();
                    directionsResult.setStatus(status);
                }
                // The minimums start at the largest values so that the first element always
                // replaces them.
                double minDistance = Double.MAX_VALUE;
                long minDuration = Long.MAX_VALUE;
                // Running totals across all rows, independent of which element is nearest.
                double tDistance = 0;
                long tDuration = 0;

                if (jsonObject.has("rows")) {
                    JsonArray rows = jsonObject.getAsJsonArray("rows");
                    // Every row is scanned, so with several rows the minimum and totals span the
                    // whole matrix rather than one row.
                    for (JsonElement rowElement : rows) {
                        Intrinsics.checkExpressionValueIsNotNull(rowElement, "row");

                        JsonObject rowJO = rowElement.getAsJsonObject();
                        JsonArray elements = rowJO.getAsJsonArray("elements");
                        // Every element of each row is compared with the nearest so far.
                        double distance = 0;
                        long duration = 0;
                        for (JsonElement eleEle : elements) {
                            Intrinsics.checkExpressionValueIsNotNull(eleEle, "element");
                            JsonObject eleObj = eleEle.getAsJsonObject();

                            // Each element needs both "distance" and "duration" objects with a
                            // "value"; a missing one throws, the catch prints it, and none of the
                            // setters below run.
                            distance = eleObj.getAsJsonObject("distance").get("value").getAsDouble();
                            duration = eleObj.getAsJsonObject("duration").get("value").getAsLong();

                            tDistance += eleObj.getAsJsonObject("distance").get("value").getAsDouble();
                            tDuration += (long) eleObj.getAsJsonObject("duration").get("value").getAsDouble();

                            // Example: elements 3000 m/400 s, 2000 m/500 s and 2000 m/450 s move
                            // the minimum to 3000/400, then 2000/500, then 2000/450 on the tie;
                            // totals end at 7000 and 1350.
                            if (minDistance > distance || (minDistance == distance && minDuration > duration)) {
                                minDistance = distance;
                                minDuration= duration;

                            }
                        }
                    }
                    // With no elements the minimums stay at Double.MAX_VALUE and Long.MAX_VALUE
                    // and are stored as they are.
                    directionsResult.setDistance(minDistance);
                    directionsResult.setDuration(minDuration);

                    directionsResult.setTotalDistance(tDistance);
                    directionsResult.setTotalDuration(tDuration);

                } else {
                    // Without "rows" the reply must carry a "data" object; its absence throws here
                    // and leaves every figure at 0.
                    double tD = jsonObject.getAsJsonObject("data").get("distance").getAsDouble();
                    directionsResult.setTotalDistance(tD);
                    // distance1 feeds the nearest-element distance, while distance above feeds the
                    // total.
                    double minD = jsonObject.getAsJsonObject("data").get("distance1").getAsDouble();
                    directionsResult.setDistance(minD);

                    //total dur
                    long tDu = jsonObject.getAsJsonObject("data").get("duration").getAsLong();
                    directionsResult.setTotalDuration(tDu);
                    //min dur
                    long minDU = jsonObject.getAsJsonObject("data").get("duration1").getAsLong();
                    directionsResult.setDuration(minDU);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached on success and on failure alike, since neither branch returns early.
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

    public final double getTotalDistance() {
        return this.totalDistance;
    }

    public final void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public final long getTotalDuration() {
        return this.totalDuration;
    }

    public final void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

}
