/*
 * Holds one stored payment card for Gson and Java serialization, with integer codes for card
 * actions and card types. Equality and hashing use a single token chosen by isCrossZone:
 * crossToken for cross-zone cards and localToken otherwise. Two instances with the same chosen
 * token are therefore equal even when every other field differs. Companion.filter uses the type
 * codes and a zone flag to decide whether a card is kept or dropped.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class CreditCard implements Serializable {

    /**
     * Codes for the action field; nothing in this class reads them, and a new card starts with
     * action 0, which is ACTION_ADD.
     */
    public static final int ACTION_ADD = 0;
    public static final int ACTION_CANCEL = -1;
    public static final int ACTION_DEFAULT = 3;
    public static final int ACTION_DELETE = 2;
    public static final int ACTION_UPDATE = 1;

    /**
     * Codes for the type field; Companion.filter switches on these, and a new card starts with
     * type 0, which is PERSONAL.
     */
    public static final int CASH = 2;
    public static final int CORPORATE = 1;
    public static final int DIRECT_BILLING = 3;
    public static final int FLEET_CARD = 4;
    public static final int PERSONAL = 0;
    public static final int PRE_PAID = 5;

    /**
     * Stateless holder with a private constructor, reached only through this one shared instance.
     */
    public static final Companion Companion = new Companion();

    private int action;
    private String cardHolder;
    private String cardType;
    private String chargeCode;
    private String clientId;
    private String crossToken;
    private String cvv;
    private String expiredDate;
    private String gateway;
    /**
     * Gson fills and writes this field under the JSON key "_id" rather than "id".
     */
    @SerializedName("_id")
    private String id;
    private boolean isCrossZone;
    private boolean isDefault;
    private String localFleetId;
    private String localToken;
    private String postalCode;
    private String privateKeys;
    private String qrcodeImageUrl;
    /**
     * Expected to hold one of the type codes above, but any int is accepted; filter treats values
     * outside the codes as allowed in both zones.
     */
    private int type;
    private String getID;
    private String cardMask;

    public final String getCardHolder() {
        return cardHolder;
    }

    public final void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public final String getCardMask() {
        return cardMask;
    }

    public final void setCardMask(String cardMask) {
        this.cardMask = cardMask;
    }

    public final String getExpiredDate() {
        return expiredDate;
    }

    public final void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public final String getCvv() {
        return cvv;
    }

    public final void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public final String getPostalCode() {
        return postalCode;
    }

    public final void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public final String getQrcodeImageUrl() {
        return qrcodeImageUrl;
    }

    public final void setQrcodeImageUrl(String qrcodeImageUrl) {
        this.qrcodeImageUrl = qrcodeImageUrl;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getCrossToken() {
        return crossToken;
    }

    public final void setCrossToken(String crossToken) {
        this.crossToken = crossToken;
    }

    public final String getLocalFleetId() {
        return localFleetId;
    }

    public final void setLocalFleetId(String localFleetId) {
        this.localFleetId = localFleetId;
    }

    public final String getLocalToken() {
        return localToken;
    }

    public final void setLocalToken(String localToken) {
        this.localToken = localToken;
    }

    public final String getCardType() {
        return cardType;
    }

    public final void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public final String getPrivateKeys() {
        return privateKeys;
    }

    public final void setPrivateKeys(String privateKeys) {
        this.privateKeys = privateKeys;
    }

    public final String getGateway() {
        return gateway;
    }

    public final void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public final String getClientId() {
        return clientId;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final String getChargeCode() {
        return chargeCode;
    }

    public final void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public final boolean isDefault() {
        return isDefault;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setCrossZone(boolean isCrossZone) {
        this.isCrossZone = isCrossZone;
    }

    // A card with a cross token always counts as cross zone
    public final boolean isCrossZone() {
        return isCrossZone || !TextUtils.isEmpty(crossToken);
    }

    public final int getAction() {
        return action;
    }

    public final void setAction(int action) {
        this.action = action;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * getID starts as an empty string rather than null; every other field keeps its Java default.
     */
    public CreditCard() {
        getID = "";
    }

    /**
     * Sets only the mask and type; both tokens stay null, so cards made this way compare equal to
     * each other until a token is set.
     */
    public CreditCard(String cardMask, int type) {
        getID = "";
        this.cardMask = cardMask;
        this.type = type;
    }

    public final void setGetID(String getID) {
        this.getID = getID;
    }

    public final String getGetID() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        // The token is picked from this card's zone state alone; Objects.equals makes two null
        // tokens equal, e.g. two local cards with no localToken match.
        if (!(other instanceof CreditCard)) return false;
        return !isCrossZone()
                ? Objects.equals(localToken, ((CreditCard) other).localToken)
                : Objects.equals(crossToken, ((CreditCard) other).crossToken);
    }

    @Override
    public int hashCode() {
        // The token that equals compares, so equal cards hash alike.
        return Objects.hashCode(!isCrossZone() ? localToken : crossToken);
    }

    public static final class Companion {
        private Companion() {
        }

        // Returns null for card types that are not allowed in the given zone
        public final CreditCard filter(boolean isCross, CreditCard item) {
            // A null item skips both switches and comes back as null.
            if (item != null) {
                // In a cross zone only DIRECT_BILLING, FLEET_CARD and unlisted codes survive; e.g.
                // type 4 returns the item, while type 5 returns null.
                if (isCross) {
                    switch (item.getType()) {
                        case PERSONAL:
                        case CORPORATE:
                        case CASH:
                        case PRE_PAID:
                            return null;
                        default:
                            return item;
                    }
                }
                // Outside a cross zone, only PERSONAL, CASH and type values outside the constants
                // pass. The break leads to returning the item.
                switch (item.getType()) {
                    case CORPORATE:
                    case DIRECT_BILLING:
                    case FLEET_CARD:
                    case PRE_PAID:
                        return null;
                    default:
                        break;
                }
            }
            // Reached for a null item and for types that pass the non-cross switch; the same
            // instance is returned unchanged.
            return item;
        }
    }

}
