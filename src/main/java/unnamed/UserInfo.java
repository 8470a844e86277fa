/*
 * Carries a user's profile, fleet, addresses, cards and flags, and builds the JSON body for a
 * login request from the phone, fleet id and device token. Java serialization is customized for
 * corporateUserInfo, a Gson JsonElement. writeObject clears that field during the default pass and
 * then appends it as JSON text; readObject reads the default fields and parses that text back.
 * Every other field uses default serialization, so any non-null value in it must be of a
 * Serializable type.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonElement;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfo implements Serializable {

    public static final Companion Companion = new Companion();
    private String appType;
    private String avatar;
    private CorporateInfo corporateInfo;
    private JsonElement corporateUserInfo;
    /**
     * The setter stores the given list reference as is; the list may be null.
     */
    private List<CreditCard> credits;
    private String deviceToken;
    private String dispatch;
    private boolean dispatchImmediate;
    private boolean editedProfile;
    private String email;
    private String firstName;
    private String fleetId;
    private AppConfig fleetInfo;
    private PlaceLocation frequentAddress;
    private PlaceLocation homeAddressModel;
    private String lastName;
    private String map;
    private PhoneNumber phoneFormat;
    private UserProfile profile;
    private int rank;
    private int tips;
    private String userId;
    private boolean verified;
    private String verifyCode;

    /**
     * The field is nulled so defaultWriteObject never writes the JsonElement itself, and the
     * finally block restores it so this object is unchanged even if writing throws.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        JsonElement corporateJson = corporateUserInfo;
        corporateUserInfo = null;
        try {
            out.defaultWriteObject();
        } finally {
            corporateUserInfo = corporateJson;
        }
        // The JSON text follows the default fields, so readObject must read it afterwards; e.g. an
        // element {"a":1} is written as the String {"a":1}, and null as a null reference.
        out.writeObject(corporateJson == null ? null : corporateJson.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must come first, matching the order in which writeObject put the default fields before
        // the JSON text.
        in.defaultReadObject();
        try {
            Object json = in.readObject();
            corporateUserInfo = json == null ? null : new JsonParser().parse((String) json);
        } catch (OptionalDataException e) {
            // Streams written without the JSON text end after the default fields.
            if (!e.eof) {
                // eof false means primitive data follows instead of an object, which this class
                // never writes, so the exception is passed on.
                throw e;
            }
        }
    }


    public final String getAppType() {
        return appType;
    }

    public final void setAppType(String str) {
        appType = str;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final void setAvatar(String str) {
        avatar = str;
    }

    public final CorporateInfo getCorporateInfo() {
        return corporateInfo;
    }

    public final void setCorporateInfo(CorporateInfo corporateInfo) {
        this.corporateInfo = corporateInfo;
    }

    public final JsonElement getCorporateUserInfo() {
        return corporateUserInfo;
    }

    public final void setCorporateUserInfo(JsonElement corporateUserInfo) {
        this.corporateUserInfo = corporateUserInfo;
    }

    public final List<CreditCard> getCredits() {
        return credits;
    }

    public final void setCredits(List<CreditCard> credits) {
        this.credits = credits;
    }

    public final String getDeviceToken() {
        return deviceToken;
    }

    public final void setDeviceToken(String str) {
        deviceToken = str;
    }

    public final String getDispatch() {
        return dispatch;
    }

    public final void setDispatch(String dispatch) {
        this.dispatch = dispatch;
    }

    public final boolean getDispatchImmediate() {
        return dispatchImmediate;
    }

    public final void setDispatchImmediate(boolean isDispatchImmediate) {
        dispatchImmediate = isDispatchImmediate;
    }

    public final boolean getEditedProfile() {
        return editedProfile;
    }

    public final void setEditedProfile(boolean editedProfile) {
        this.editedProfile = editedProfile;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final String getFleetId() {
        return fleetId;
    }

    public final void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public final AppConfig getFleetInfo() {
        return fleetInfo;
    }

    public final void setFleetInfo(AppConfig fleetInfo) {
        this.fleetInfo = fleetInfo;
    }

    public final PlaceLocation getFrequentAddress() {
        return frequentAddress;
    }

    public final void setFrequentAddress(PlaceLocation frequentAddress) {
        this.frequentAddress = frequentAddress;
    }

    public final PlaceLocation getHomeAddressModel() {
        return homeAddressModel;
    }

    public final void setHomeAddressModel(PlaceLocation homeAddressModel) {
        this.homeAddressModel = homeAddressModel;
    }
    public final String getLastName() {
        return lastName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final String getMap() {
        return map;
    }

    public final void setMap(String map) {
        this.map = map;
    }

    public final PhoneNumber getPhoneFormat() {
        return phoneFormat;
    }

    public final void setPhoneFormat(PhoneNumber phoneFormat) {
        this.phoneFormat = phoneFormat;
    }

    public final UserProfile getProfile() {
        return profile;
    }

    public final void setProfile(UserProfile profile) {
        this.profile = profile;
    }

    public final int getRank() {
        return rank;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final int getTips() {
        return tips;
    }

    public final void setTips(int tips) {
        this.tips = tips;
    }

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final boolean getVerified() {
        return verified;
    }

    public final void setVerified(boolean verified) {
        this.verified = verified;
    }

    public final String getVerifyCode() {
        return verifyCode;
    }

    public final void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Throws NullPointerException if phoneFormat is null. org.json's put drops a key when its
     * value is null, so a null fleetId or deviceToken leaves that key out of the result.
     */
    public final JSONObject getUserLogin(Context context) throws JSONException {
        JSONObject login = new JSONObject();
        JSONObject phone = new JSONObject();
        PhoneNumber phoneNumber = this.phoneFormat;
        phone.put("country", phoneNumber.getCountry());
        phoneNumber = this.phoneFormat;
        phone.put("number", phoneNumber.getNumber());
        login.put("phone", phone);
        login.put("fleetId", this.fleetId);
        login.put("deviceToken", this.deviceToken);
        // Sends a fixed value and ignores this object's appType field.
        login.put("appType", "passenger");
        login.put("platform", "android");
        login.put("rv", "4.6.2700");
        login.put("appName", "mycar_p");
        // The "ime" key gets whatever DeviceUtils returns for this context.
        login.put("ime", DeviceUtils.INSTANCE.getDeviceIdOrSerial(context));
        return login;
    }

    /**
     * Has no members beyond its private constructor and exists only as the shared instance above.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
