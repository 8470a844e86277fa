/*
 * Response that carries an action string and a Promotion, which Gson reads from either the "data"
 * key or the "response" key. getMessageCode turns the inherited return code into a string resource
 * through the companion's lookup, so callers can get an error message from the response itself.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.mivitra.barg.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionResponse extends BaseResponse {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private String action;
    /**
     * If a payload holds both "data" and "response", Gson keeps whichever of the two appears last.
     */
    @SerializedName(alternate = {"response"}, value = "data")
    private Promotion response;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Maps a return code to its error message resource, falling back to the connection error
        public final int getMessageResId(int returnCode) {
            // Codes 2 through 9 each map to a promotion-specific message; for example, 8 gives
            // error_promo_used. Codes 0, 1, negative values and unknown codes all fall to
            // error_connection.
            switch (returnCode) {
                case 2:
                    return R.string.error_promo_invalid;
                case 3:
                    return R.string.error_promo_no_available;
                case 4:
                    return R.string.error_promo_private;
                case 5:
                    return R.string.error_promo_limited;
                case 6:
                    return R.string.error_promo_limited_users;
                case 7:
                    return R.string.error_promo_limited_budget;
                case 8:
                    return R.string.error_promo_used;
                case 9:
                    return R.string.error_promo_exist;
                default:
                    return R.string.error_connection;
            }
        }
    }

    public final String getAction() {
        return this.action;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    public final int getMessageCode() {
        // Uses the inherited return code, so a response with code 3 yields
        // error_promo_no_available.
        return Companion.getMessageResId(getReturnCode());
    }

    public final Promotion getResponse() {
        return this.response;
    }

    public final void setResponse(Promotion cardItem) {
        this.response = cardItem;
    }
}
