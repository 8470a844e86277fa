package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON bodies of the booking detail's socket requests (BookingPresenter).
 */
public final class ConstantsInformer {

    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final ConstantsInformer instance = new ConstantsInformer();

    private ConstantsInformer() {
    }

    /** The body of "getTrackingDrv", "subscribe" and "unSubscribe": the driver's user id. */
    public JSONObject build(String userId) {
        try {
            return new JSONObject().put("userId", userId);
        } catch (JSONException e) {
            // put throws only for a null key or a non-finite number, neither possible here; a null
            // value just leaves its key out.
            throw new IllegalStateException(e);
        }
    }

    /** The body of "getCancelAmount": the booking's fleet and id. */
    public JSONObject build(String fleetId, String bookId) {
        try {
            return new JSONObject().put("fleetId", fleetId).put("bookId", bookId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The body of "getFleetInfo": the booking's fleet, vehicle type and pricing type. */
    public JSONObject build(String fleetId, String vehicleType, int pricingType) {
        try {
            // pricingType goes into the JSON as a number, the other two as strings.
            return new JSONObject().put("fleetId", fleetId).put("vehicleType", vehicleType)
                    .put("pricingType", pricingType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
