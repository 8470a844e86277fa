/*
 * Stores the user and their payment cards in the User and Card tables of a BriteDatabase, and
 * reads them back. saveUser upserts the User row and then rebuilds Card from the user's cards plus
 * cards made for cash, direct-billing and prepaid gateways; refreshCards rebuilds Card from a
 * gateway list the caller supplies. selectDefaultCard picks defaults by matching tokens kept in
 * SharedPreferences, which are tied to the stored user id. Reads run one-shot queries, map rows
 * through the reader singletons and block for the first result.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import io.reactivex.BackpressureStrategy;
import com.squareup.sqlbrite2.BriteDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class UserCardRepository {

    /**
     * Singleton built in the static block; the reader classes pass it to the static bridges, and
     * the synchronized getters lock on it.
     */
    public static final UserCardRepository INSTANCE;

    private UserCardRepository() {
    }

    /**
     * Static bridge that lets CardReader and OptionalCardReader reach the private cardFromCursor.
     */
    public static final CreditCard readCard(UserCardRepository repository, Cursor cursor) {
        return repository.cardFromCursor(cursor);
    }

    /**
     * Static bridge that lets OptionalUserReader reach the private userFromCursor.
     */
    public static final Optional readOptionalUser(UserCardRepository repository, Cursor cursor) {
        return repository.userFromCursor(cursor);
    }

    /**
     * Card made for a cash gateway: type 2, with "cash" as both local token and card type. Because
     * that local token is not empty, the cash card can be matched as the local default.
     */
    private final CreditCard createCashCard() {
        CreditCard card = new CreditCard();
        card.setLocalToken("cash");
        card.setCardType("cash");
        card.setType(2);
        return card;
    }

    /**
     * Updates the profile fields of every User row, because the where clause is null, and never
     * inserts a row, so it changes nothing before saveUser has run; phone, ids, tokens and cards
     * are left as they are.
     */
    public final void updateUser(BriteDatabase db, UserInfo info) {
        ContentValues values = new ContentValues();
        values.put("email", info.getEmail());
        values.put("firstName", info.getFirstName());
        // The default avatar path is not stored. Any other avatar gets a suffix ending in the
        // current time in milliseconds, so the stored string differs on every save.
        if (!Intrinsics.areEqual("images/avatar/avatarDefault.png", (Object) info.getAvatar())) {
            values.put("dataObjEncode", info.getAvatar() + "?&amp;" + System.currentTimeMillis());
        }
        values.put("lastName", info.getLastName());
        values.put("tips", Integer.valueOf(info.getTips()));
        // Booleans are stored as 1 or 0; userFromCursor reads editedProfile back as true for any
        // non-zero value.
        values.put("editedProfile", Integer.valueOf((info.getEditedProfile()) ? 1 : 0));

        // The profile is stored as a JSON string, which userFromCursor parses back with Gson.
        values.put("profileModel", new Gson().toJson(info.getProfile()));
        db.update("User", values, null);
    }

    /**
     * Upserts the user and then rebuilds the Card table. The phone format must be non-null: each
     * of the three reads below throws a NullPointerException otherwise.
     */
    public final void saveUser(BriteDatabase db, SharedPreferences sharedPref, UserInfo info) {
        ContentValues values = new ContentValues();
        PhoneNumber phoneNumber = info.getPhoneFormat();
        if(phoneNumber == null)throw null;
        values.put("phone", phoneNumber.getNumber());

        phoneNumber = info.getPhoneFormat();
        if(phoneNumber == null)throw null;
        values.put("countryPCode", phoneNumber.getCountry());
        phoneNumber = info.getPhoneFormat();
        if(phoneNumber == null)throw null;
        values.put("fullPhone", phoneNumber.getFull());

        values.put("userId", info.getUserId());
        values.put("lastName", info.getLastName());
        values.put("firstName", info.getFirstName());
        values.put("rank", Integer.valueOf(info.getRank()));
        values.put("profileModel", new Gson().toJson(info.getProfile()));
        if (!Intrinsics.areEqual("images/avatar/avatarDefault.png", (Object) info.getAvatar())) {
            values.put("dataObjEncode", info.getAvatar() + "?&amp;" + System.currentTimeMillis());
        }
        values.put("email", info.getEmail());

        // Only the _id string of the corporate user JSON is stored. A missing element or a missing
        // _id is stored as an empty string, which loadCorporateInfo then returns.
        JsonElement jsone = info.getCorporateUserInfo();
        String corporateInfo = jsone == null?null:jsone.getAsJsonObject() == null?null:(jsone = jsone.getAsJsonObject().get("_id")) == null?null:jsone.getAsString();
        if(corporateInfo == null)corporateInfo = "";
        values.put("corporateInfo", corporateInfo);
        // The status defaults to 0 when there is no corporate info; ApprovedStatusReader treats
        // only 2 as approved.
        CorporateInfo ci = info.getCorporateInfo();
        Integer corporateInfoStatus = ci == null?null:ci.getStatus();
        if(corporateInfoStatus == null)corporateInfoStatus = 0;
        values.put("corporateInfoStatus", corporateInfoStatus);
        values.put("deviceToken", info.getDeviceToken());
        values.put("fleetId", info.getFleetId());
        values.put("tips", Integer.valueOf(info.getTips()));
        values.put("editedProfile", Integer.valueOf((info.getEditedProfile()) ? 1 : 0));
        values.put("dispatchImmediate", Integer.valueOf((info.getDispatchImmediate()) ? 1 : 0));
        // An update with a null where clause returns the count of rows changed; 0 means the table
        // is empty, so the row is inserted.
        if (db.update("User", values, null) == 0) {
            db.insert("User", values);
        }
        // A copy is passed because buildCreditCards appends the gateway cards to the list it
        // receives, and the copy keeps the user's own list unchanged.
        buildCreditCards(db, sharedPref, new ArrayList(info.getCredits()));
    }

    /**
     * Blocks for the query's first emission; the default empty string is returned when the User
     * table has no row.
     */
    public final String loadCorporateInfo(BriteDatabase db) {

        String corporateInfo = (String) db.createQuery("User", "SELECT corporateInfo FROM User").mapToOneOrDefault((Function)  CorporateInfoReader.INSTANCE, (Object)"").blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(corporateInfo, "db.createQuery(TABLE_USE\u2026   }, \"\").blockingFirst()");
        return corporateInfo;
    }

    /**
     * True only when the stored corporateInfoStatus is 2; false when there is no User row.
     */
    public final boolean isCorporateApproved(BriteDatabase db) {
        Object bool = db.createQuery("Card", "SELECT corporateInfoStatus FROM User").mapToOneOrDefault((Function)  ApprovedStatusReader.INSTANCE, (Object) Boolean.valueOf(false)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(bool, "db.createQuery(TABLE_CAR\u2026}, false).blockingFirst()");
        return ((Boolean) bool).booleanValue();
    }

    /**
     * True when the stored dispatchImmediate flag is positive; false when there is no User row.
     */
    public final boolean isDispatchImmediate(BriteDatabase db) {
        Object bool = db.createQuery("User", "SELECT dispatchImmediate FROM User").mapToOneOrDefault((Function)  DispatchImmediateReader.INSTANCE, (Object) Boolean.valueOf(false)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(bool, "db.createQuery(TABLE_USE\u2026}, false).blockingFirst()");
        return ((Boolean) bool).booleanValue();
    }

    /**
     * Rebuilds Card from the given list plus one card for each stored cash, directBilling or
     * prepaid gateway, without the isActive filter that refreshCards applies. Gateways are loaded
     * before the delete, and the where clause "1" removes every existing row. Returns the id
     * chosen by selectDefaultCard, or null when no cards result.
     */
    private final String buildCreditCards(BriteDatabase db, SharedPreferences sharedPref, List<CreditCard> creditCards) {
        String defaultCard = null;

        List<PaymentGateway> gateways = FleetInfoStore.INSTANCE.loadPaymentGateways(db);
        db.delete("Card", "1");
        if (gateways != null && !gateways.isEmpty() ) {
            for (PaymentGateway gw : gateways) {
                String type = gw.getType();
                if (type == null) {
                    continue;
                }
                // The switch matches on the hash, and each case confirms the type with equals.
                // Cases have no break: after a match, control falls into the next case, whose
                // equals check fails and continues the loop. So each gateway adds at most one
                // card, and an unknown type adds none.
                switch (type.hashCode()) {
                    case 3046195:
                        if (type.equals("cash")) {
                            creditCards.add(this.createCashCard());
                        } else {
                            continue;
                        }
                    case -955738542:
                        if (type.equals("directBilling")) {
                            creditCards.add(this.createDirectBillingCard(gw.getCorporateName()));
                        } else {
                            continue;
                        }
                    case -318370833:
                        if (type.equals("prepaid")) {
                            creditCards.add(this.createPrepaidCard(db, gw.getBalance()));
                        } else {
                            continue;
                        }
                }

            }
        }

        if (creditCards != null && !creditCards.isEmpty()) {

            defaultCard = selectDefaultCard(db, sharedPref, creditCards);
        }
        return defaultCard;
    }

    /**
     * Inserts the filtered cards and picks a default in two separate zones: local cards are
     * matched on the saved local token, cross-zone cards on the saved cross token. A zone with no
     * match gets its first card as default through setDefaultLocalToken or setDefaultCrossToken.
     * The last id assigned is returned. For example, local card A matches but cross-zone card B
     * does not: A is marked first, then the cross fallback picks B, so B's id is returned.
     */
    private final String selectDefaultCard(BriteDatabase db, SharedPreferences sharedPref, List<CreditCard> creditCards) {
        String creditCardDefault = null;
        boolean defaultLocalTokenFound = false;
        boolean defaultCrossTokenFound = false;
        // Cards of type 1 and 5 are left out of the stored list; personal cards (type 0), which the
        // cards screen lists from it, stay
        ArrayList<CreditCard> creditCardList = new ArrayList<>();
        for (CreditCard filterCard : creditCards) {
            if (filterCard.getType() != 1 &&
                    filterCard.getType() != 5) {
                creditCardList.add(filterCard);
            }
        }
        // Both tokens are null unless the userId saved in preferences equals the stored user id.
        // Tokens saved for another user therefore never match, and the fallbacks choose the
        // defaults.
        String localToken = this.getLocalToken(db, sharedPref);
        String crossToken = this.getCrossToken(db, sharedPref);

        for (CreditCard creditCard : creditCardList) {
            // A local card must have a non-empty local token to match, so a card without one never
            // equals a null saved token.
            if (creditCard.isCrossZone()) {
                if (Intrinsics.areEqual((Object) creditCard.getCrossToken(), (Object) crossToken)) {
                    creditCardDefault = creditCard.getId();
                    // The flag is set before the insert below, so the row is written with
                    // c_default 1.
                    creditCard.setDefault(true);
                    defaultCrossTokenFound = true;
                }
            } else if (!TextUtils.isEmpty(creditCard.getLocalToken()) &&
                    Intrinsics.areEqual((Object) creditCard.getLocalToken(), (Object) localToken)) {
                creditCardDefault = creditCard.getId();
                defaultLocalTokenFound = true;
                creditCard.setDefault(true);
            }

            // Every filtered card is inserted, matched or not. The fallbacks below update these
            // rows, so they must run after this loop.
            db.insert("Card", this.toContentValues(creditCard));
        }

        // Picks the first local card in list order; if there is no local card, nothing changes.
        if (!defaultLocalTokenFound) {
            for (CreditCard creditCard : creditCardList) {
                if (!creditCard.isCrossZone()) {
                    creditCardDefault = creditCard.getId();
                    this.setDefaultLocalToken(db, sharedPref, creditCard.getLocalToken());
                    break;
                }
            }
        }

        // The same fallback for the cross-zone default.
        if (!defaultCrossTokenFound) {
            for (CreditCard creditCard : creditCardList) {
                if (creditCard.isCrossZone()) {
                    creditCardDefault = creditCard.getId();
                    this.setDefaultCrossToken(db, sharedPref, creditCard.getCrossToken());
                    break;
                }
            }
        }

        return creditCardDefault;
    }

    /**
     * Prepaid card whose mask shows the balance formatted with the fleet's currency code. Type 5
     * is one of the types selectDefaultCard leaves out before inserting.
     */
    private final CreditCard createPrepaidCard(BriteDatabase db, double balance) {
        CreditCard card = new CreditCard();
        card.setLocalToken("prepaid");
        card.setCardType("prepaid");
        card.setType(5);
        card.setCardMask(CardMaskFormatter.INSTANCE.finalizeCardMask(FleetInfoStore.INSTANCE.getCurrencyCode(db), balance));
        return card;
    }

    /**
     * Direct-billing card, type 3, whose mask holds the corporate name rather than card digits.
     */
    private final CreditCard createDirectBillingCard(String corporateName) {
        CreditCard card = new CreditCard();
        card.setLocalToken("directBilling");
        card.setCardType("directBilling");
        card.setType(3);
        card.setCardMask(corporateName);
        return card;
    }

    /**
     * Saves the token together with the current user id, which getLocalToken compares later; apply
     * updates the in-memory preferences at once and writes to disk in the background.
     */
    private final void saveLocalToken(BriteDatabase db, SharedPreferences sharedPref, String token) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("token", token);
        editor.putString("userId", this.getUserId(db));
        editor.apply();
    }

    /**
     * Same as saveLocalToken for the cross token; both write the same userId key.
     */
    private final void saveCrossToken(BriteDatabase db, SharedPreferences sharedPref, String token) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("tokenCross", token);
        editor.putString("userId", this.getUserId(db));
        editor.apply();
    }

    private final String getLocalToken(BriteDatabase db, SharedPreferences sharedPref) {
        String userId = sharedPref.getString("userId", null);
        return Intrinsics.areEqual((Object) this.getUserId(db), (Object) userId) ? sharedPref.getString("token", null) : null;
    }

    private final String getCrossToken(BriteDatabase db, SharedPreferences sharedPref) {
        String userId = sharedPref.getString("userId", null);
        return Intrinsics.areEqual((Object) this.getUserId(db), (Object) userId) ? sharedPref.getString("tokenCross", null) : null;
    }

    /**
     * Maps a card to Card columns. cardFromCursor reads the same columns back, with the card id in
     * c_braintreeId and the type in searchType.
     */
    private final ContentValues toContentValues(CreditCard creditCard) {
        ContentValues values = new ContentValues();
        values.put("c_cardMask", creditCard.getCardMask());
        values.put("c_cardHolder", creditCard.getCardHolder());
        values.put("c_expireddate", creditCard.getExpiredDate());
        values.put("c_cvv", creditCard.getCvv());
        values.put("c_postalcode", creditCard.getPostalCode());
        values.put("c_qrcodeImageUrl", creditCard.getQrcodeImageUrl());
        values.put("c_braintreeId", creditCard.getId());
        values.put("c_braintreeCrossToken", creditCard.getCrossToken());
        values.put("c_localFleetId", creditCard.getLocalFleetId());
        values.put("c_braintreeLocalToken", creditCard.getLocalToken());
        values.put("c_cardType", creditCard.getCardType());
        values.put("c_privateKeys", creditCard.getPrivateKeys());
        values.put("c_default", Integer.valueOf(creditCard.isDefault() ? 1 : 0));
        values.put("gateway", creditCard.getGateway());
        values.put("searchType", Integer.valueOf(creditCard.getType()));
        return values;
    }

    /**
     * Returns every card with a non-empty token for the requested zone. The column name comes only
     * from the two fixed literals, and a card with both tokens appears in both lists.
     */
    public final List<CreditCard> loadCards(BriteDatabase db, boolean crossZone) {
        String token = crossZone ? "c_braintreeCrossToken" : "c_braintreeLocalToken";
        String query = "SELECT * FROM Card where " + token + " IS NOT NULL and " + token + "!=''";

        Object cards = db.createQuery("Card", query).mapToList((Function) CardReader.INSTANCE).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(cards, "db.createQuery(TABLE_CAR\u2026         .blockingFirst()");
        return (List) cards;
    }

    /**
     * Reads columns by name, so the result does not depend on the column order of SELECT *.
     */
    private final CreditCard cardFromCursor(Cursor cursor) {
        CreditCard card = new CreditCard();
        card.setCardMask(cursor.getString(cursor.getColumnIndex("c_cardMask")));
        card.setCardHolder(cursor.getString(cursor.getColumnIndex("c_cardHolder")));
        card.setExpiredDate(cursor.getString(cursor.getColumnIndex("c_expireddate")));
        card.setCvv(cursor.getString(cursor.getColumnIndex("c_cvv")));
        card.setPostalCode(cursor.getString(cursor.getColumnIndex("c_postalcode")));
        card.setQrcodeImageUrl(cursor.getString(cursor.getColumnIndex("c_qrcodeImageUrl")));
        card.setId(cursor.getString(cursor.getColumnIndex("c_braintreeId")));
        card.setCrossToken(cursor.getString(cursor.getColumnIndex("c_braintreeCrossToken")));
        card.setLocalFleetId(cursor.getString(cursor.getColumnIndex("c_localFleetId")));
        card.setLocalToken(cursor.getString(cursor.getColumnIndex("c_braintreeLocalToken")));
        card.setCardType(cursor.getString(cursor.getColumnIndex("c_cardType")));
        card.setPrivateKeys(cursor.getString(cursor.getColumnIndex("c_privateKeys")));
        card.setDefault(cursor.getInt(cursor.getColumnIndex("c_default")) != 0);
        card.setType(cursor.getInt(cursor.getColumnIndex("searchType")));
        card.setGateway(cursor.getString(cursor.getColumnIndex("gateway")));
        return card;
    }

    /**
     * Returns the card marked default in the requested zone, or null when no such row exists.
     */
    public final CreditCard loadDefaultCard(BriteDatabase db, boolean crossZone) {
        String token = crossZone ? "c_braintreeCrossToken" : "c_braintreeLocalToken";
        String query = "select * FROM Card where c_default=1 and " + token + " IS NOT NULL and " + token + "!=''";
        Object optionalCreditCard = db.createQuery("Card", query).mapToOneOrDefault((Function) OptionalCardReader.INSTANCE, (Object) Optional.absent()).blockingFirst();

        return (CreditCard) ((Optional) optionalCreditCard).orNull();
    }

    /**
     * Rebuilds a UserInfo from the columns saveUser writes. Corporate fields, dispatchImmediate
     * and cards are not read here; the corporate and dispatch values have their own query methods.
     * The result is always present.
     */
    private final Optional<UserInfo> userFromCursor(Cursor cursor) {
        UserInfo info = new UserInfo();
        info.setPhoneFormat(new PhoneNumber(
                cursor.getString(cursor.getColumnIndex("countryPCode")),
                cursor.getString(cursor.getColumnIndex("phone")),
                cursor.getString(cursor.getColumnIndex("fullPhone"))
        ));

        info.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
        info.setLastName(cursor.getString(cursor.getColumnIndex("lastName")));
        info.setRank(cursor.getInt(cursor.getColumnIndex("rank")));
        info.setFirstName(cursor.getString(cursor.getColumnIndex("firstName")));
        info.setProfile(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("profileModel")), UserProfile.class));
        info.setAvatar(cursor.getString(cursor.getColumnIndex("dataObjEncode")));
        info.setEmail(cursor.getString(cursor.getColumnIndex("email")));
        info.setDeviceToken(cursor.getString(cursor.getColumnIndex("deviceToken")));
        info.setFleetId(cursor.getString(cursor.getColumnIndex("fleetId")));
        info.setTips(cursor.getInt(cursor.getColumnIndex("tips")));
        info.setEditedProfile(cursor.getInt(cursor.getColumnIndex("editedProfile")) != 0);

        return Optional.of(info);
    }

    /**
     * Returns null only when the User table has no row, because userFromCursor never yields
     * absent.
     */
    public final UserInfo loadUser(BriteDatabase db) {
        Object user = db.createQuery("User"
                , "SELECT * FROM User"
                , new String[0])
                .mapToOneOrDefault((Function) OptionalUserReader.INSTANCE, (Object) Optional.absent()).toFlowable(BackpressureStrategy.BUFFER).blockingFirst();

        Optional optUser = (Optional) user;
        return (UserInfo) optUser.orNull();
    }
    /**
     * Empty string when there is no row or the column is null.
     */
    public final String getDeviceToken(BriteDatabase db) {
        Object deviceToken = db.createQuery("User", "select deviceToken FROM User").mapToOneOrDefault((Function)  DeviceTokenReader.INSTANCE, (Object)"").blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(deviceToken, "db.createQuery(TABLE_USE\u2026         .blockingFirst()");
        return (String) deviceToken;
    }

    /**
     * Uses a plain cursor; moveToFirst is false for an empty result, and the cursor is closed
     * before returning.
     */
    public final boolean hasUser(BriteDatabase db) {
        Cursor cursor = db.query("SELECT userId FROM User", new String[0]);
        boolean hasRow = cursor.moveToFirst();
        cursor.close();
        return hasRow;
    }

    /**
     * Synchronized on the repository instance, as are getEmail and getUserFleetIds. No row gives
     * an empty string; a null userId makes the not-null check throw, because UserIdReader passes
     * null through.
     */
    public final synchronized String getUserId(BriteDatabase db) {
        Object id = db.createQuery("User", "SELECT userId FROM User").mapToOneOrDefault((Function)  UserIdReader.INSTANCE, (Object)"").blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(id, "db.createQuery(TABLE_USE\u2026         .blockingFirst()");
        return (String) id;
    }

    public final synchronized String getEmail(BriteDatabase db) {
        Object email = db.createQuery("User", "SELECT email FROM User").mapToOneOrDefault((Function)  EmailReader.INSTANCE, (Object) "").blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(email, "db.createQuery(TABLE_USE\u2026   }, \"\").blockingFirst()");
        return (String) email;
    }

    /**
     * Returns a new empty map when there is no User row.
     */
    public final synchronized HashMap<String, String> getUserFleetIds(BriteDatabase db) {
        Object userFleetMap = db.createQuery("User", "SELECT userId,fleetId FROM User").mapToOneOrDefault((Function)  UserFleetMapReader.INSTANCE, (Object) new HashMap()).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(userFleetMap, "db.createQuery(TABLE_USE\u2026ashMap()).blockingFirst()");
        return (HashMap) userFleetMap;
    }

    /**
     * Rebuilds Card from gateways the caller supplies and saves those gateways; only active
     * gateways add cards. The caller's creditCards list is changed in place and must be non-null.
     * A null or empty gateway list still clears Card. Returns the chosen default id, or null.
     */
    public final String refreshCards(BriteDatabase db, SharedPreferences sharedPref, List<CreditCard> creditCards, List<PaymentGateway> gateways) {
        String defaultCard = null;
        db.delete("Card", "1");
        if (gateways != null && !gateways.isEmpty() ) {
            FleetInfoStore.INSTANCE.savePaymentGateways(db, gateways);
            for (PaymentGateway gw : gateways) {
                if (gw.isActive()) {
                    String type = gw.getType();
                    if(type != null)
                    switch (type.hashCode()) {
                        case 3046195:
                            if (type.equals("cash")) {
                                creditCards.add(this.createCashCard());
                            } else {
                                continue;
                            }
                        case -955738542:
                            if (type.equals("directBilling")) {
                                creditCards.add(this.createDirectBillingCard(gw.getCorporateName()));
                            } else {
                                continue;
                            }
                        case -318370833:
                            if (type.equals("prepaid")) {
                                creditCards.add(this.createPrepaidCard(db, gw.getBalance()));
                            } else {
                                continue;
                            }
                    }
                }
            }
        }

        if (!creditCards.isEmpty()) {

            defaultCard = selectDefaultCard(db, sharedPref, creditCards);
        }

        return defaultCard;
    }

    /**
     * Deletes rows by local token. If the removed card was the default, the card with
     * newDefaultToken is marked default and that token is saved; other rows keep their flags.
     */
    public final void removeCard(BriteDatabase db, SharedPreferences sharedPref, CreditCard creditCard, String newDefaultToken) {
        db.delete("Card", "c_braintreeLocalToken=?", String.valueOf(creditCard.getLocalToken()));
        if (creditCard.isDefault()) {
            ContentValues values = new ContentValues();
            values.put("c_default", Integer.valueOf(1));
            db.update("Card", values, "c_braintreeLocalToken=?", String.valueOf(newDefaultToken));
            this.saveLocalToken(db, sharedPref, newDefaultToken);
        }
    }

    /**
     * Sets c_default 1 on rows with this local token, then clears it on other rows that have no
     * cross token, so a cross-zone default survives. String.valueOf binds a null token as the text
     * "null". The token is then saved with the user id.
     */
    public final void setDefaultLocalToken(BriteDatabase db, SharedPreferences sharedPref, String token) {
        ContentValues values = new ContentValues();
        values.put("c_default", Integer.valueOf(1));
        db.update("Card", values, "c_braintreeLocalToken=?", String.valueOf(token));
        values.put("c_default", Integer.valueOf(0));
        db.update("Card", values, "c_braintreeLocalToken!=? and (c_braintreeCrossToken IS NULL OR c_braintreeCrossToken='')", String.valueOf(token));
        this.saveLocalToken(db, sharedPref, token);
    }

    /**
     * Mirror of setDefaultLocalToken for the cross zone: the flag is cleared only on rows without
     * a local token, so the local default survives.
     */
    public final void setDefaultCrossToken(BriteDatabase db, SharedPreferences sharedPref, String token) {
        ContentValues values = new ContentValues();
        values.put("c_default", Integer.valueOf(1));
        db.update("Card", values, "c_braintreeCrossToken=?", String.valueOf(token));
        values.put("c_default", Integer.valueOf(0));
        db.update("Card", values, "c_braintreeCrossToken!=? and (c_braintreeLocalToken IS NULL OR c_braintreeLocalToken='')", String.valueOf(token));
        this.saveCrossToken(db, sharedPref, token);
    }

    static {
        UserCardRepository instance = new UserCardRepository();
        INSTANCE = instance;
    }
}
