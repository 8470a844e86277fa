package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON bodies of the profile requests sent over the socket.
 */
public final class ProfileRequestBuilder {

    /**
     * The instance BasePresenter reaches as ProfileRequestBuilder.companion.
     */
    public static final ProfileRequestBuilder companion = new ProfileRequestBuilder();

    /**
     * A separate object from companion. Both are stateless, so either can be used.
     */
    public static final ProfileRequestBuilder instance = new ProfileRequestBuilder();

    private ProfileRequestBuilder() {
    }

    /**
     * A request body holding one value under the given key (the cancel request: the booking id
     * under "bookId").
     */
    public JSONObject buildRequest(String key, String value) throws JSONException {
        // A null key throws JSONException, and a null value removes the key instead of storing it.
        return new JSONObject().put(key, value);
    }

    /**
     * The body of "getTokenMapProvider": BasePresenter passes repository.getDisplayName(), which
     * reads the stored user's device token.
     */
    public JSONObject build(String deviceToken) {
        JSONObject json = new JSONObject();
        try {
            // A null deviceToken leaves the key out of the body.
            json.put("deviceToken", deviceToken);
        } catch (JSONException e) {
            // Put with a literal key and a String value does not throw here. The wrapper only
            // satisfies the checked exception.
            throw new IllegalStateException(e);
        }
        return json;
    }

    /**
     * The body of "editProfile": the avatar (Base64 PNG, empty when unchanged), e-mail, names,
     * gender code and birth date (MM/dd/yyyy). The edit screen passes six more values (0 and five
     * strings) that no key of the app names; they are not sent.
     */
    public static JSONObject buildProfileJson(String avatar, String email, String firstName,
            String lastName, int unusedNumber, int gender, String dob, String unused1,
            String unused2, String unused3, String unused4, String unused5) {
        JSONObject json = new JSONObject();
        try {
            // A null avatar, email or name leaves its key out of the body.
            json.put("avatar", avatar);
            json.put("email", email);
            json.put("firstName", firstName);
            json.put("lastName", lastName);
            // gender is an int, so it is always sent, even as 0.
            json.put("gender", gender);
            json.put("dob", dob);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
