/*
 * Persists the fleet's settings as one row of the FleetInfo table and its payment methods as rows
 * of the PaymentMethod table, both written by saveFleetInfo from an AppConfig. Each getter runs a
 * SqlBrite query, maps the single row with a mapper object or falls back to a fixed default when
 * the table is empty, and blocks for the first result, so reads are synchronous and return the
 * value current at the call. Five flags share the generalSetting column, which holds Gson JSON,
 * and differ only in the mapper applied. Until saveFleetInfo has run, getters return their
 * defaults or null.
 */
package unnamed;

import io.reactivex.functions.Function;
import com.squareup.sqlbrite2.BriteDatabase;
import android.content.ContentValues;
import android.database.Cursor;

import com.google.common.base.Optional;
import com.google.gson.Gson;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single-row store for fleet settings in the FleetInfo table and for the payment methods in the
 * PaymentGateway table; every getter reads one column and falls back to a default when no row
 * exists.
 */
public final class FleetInfoStore {
    /**
     * The only instance, created in the static initializer; the private constructor keeps callers
     * from making others.
     */
    public static final FleetInfoStore INSTANCE;

    /**
     * Writes only the additionalService column of the existing fleet row, as Gson JSON; a null
     * addition leaves the stored value untouched. Because it updates rather than inserts, nothing
     * is saved when saveFleetInfo has not yet created the row.
     */
    public final void saveAdditionalSettings(final BriteDatabase db, final AppConfig.AdditionalServiceSettings addition) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        if (addition == null) {
            return;
        }
        final String json = new Gson().toJson(addition);
        FleetInfoStore additionalServiceRepository = this;
        Intrinsics.checkExpressionValueIsNotNull((Object) json, "addition");
        additionalServiceRepository.updateAdditionalService(db, json);
    }

    /**
     * An update with no where clause touches every row of FleetInfo, which saveFleetInfo keeps at
     * one. It returns true when at least one row changed, and the caller ignores that result.
     */
    private final boolean updateAdditionalService(final BriteDatabase db, final String additionalService) {
        final ContentValues values = new ContentValues();
        values.put("additionalService", additionalService);
        return db.update("FleetInfo", values, null, new String[0]) != 0;
    }

    /**
     * Returns the parsed additionalService settings, or null when the table has no row (the
     * Optional.absent() default) or the mapped Optional is empty, since orNull turns an absent
     * Optional into null.
     */
    public final AppConfig.AdditionalServiceSettings getAdditionalServiceSettings(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        // blockingFirst waits for the first emission, which SqlBrite's createQuery produces on
        // subscribe. The call therefore returns at once with the current row instead of following
        // later changes.
        final Optional blockingFirst = (Optional) db.createQuery("FleetInfo", "SELECT additionalService FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) AdditionalServiceMapper.INSTANCE, Optional.absent()).blockingFirst();
        if (blockingFirst != null) {
            return (AppConfig.AdditionalServiceSettings) blockingFirst.orNull();
        }
        return null;
    }

    /**
     * Same pattern for the aboutSetting column, which saveFleetInfo always fills with Gson JSON;
     * null when the table is empty.
     */
    public final AppConfig.AboutSettings getAboutSettings(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Optional aboutSetting = (Optional) db.createQuery("FleetInfo", "SELECT aboutSetting FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) AboutSettingMapper.INSTANCE, Optional.absent()).blockingFirst();
        return (AppConfig.AboutSettings) aboutSetting.orNull();
    }

    /**
     * The book-ahead limit as a long, 0 when no row exists. The mapped value comes back as an
     * Object and is read through Number, so any boxed numeric type from the mapper works.
     */
    public final long getMaximumBookAhead(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT maximumBookAhead FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) MaximumBookAheadMapper.INSTANCE, Long.valueOf(0L)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return ((Number) value).longValue();
    }

    /**
     * The googleAddress setting as an int, 0 without a row.
     */
    public final int getGoogleAddress(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT googleAddress FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) GoogleAddressMapper.INSTANCE, Integer.valueOf(0)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return ((Number) value).intValue();
    }

    /**
     * This getter and the two text getters after it return an empty string rather than null when
     * the table has no row.
     */
    public final String getPhone(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT phone FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) PhoneMapper.INSTANCE, "").blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (String) value;
    }

    public final String getUnitDistance(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT unitDistance FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) UnitDistanceMapper.INSTANCE, "").blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (String) value;
    }

    public final String getWaitingForProcessLabel(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT waitingForProcessLabel FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) WaitingLabelMapper.INSTANCE, "").blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (String) value;
    }

    /**
     * Boolean getters default to false without a row. The stored form differs by column:
     * oneActiveOnDemandBooking and carRating are written as 1 or 0, while format24Hour,
     * isPartyLoc, dispatch3rd and multiGateway are written as the text "true" or "false". Each
     * column's mapper has to read the form saveFleetInfo writes.
     */
    public final boolean isOneActiveOnDemandBooking(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT oneActiveOnDemandBooking FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) OneActiveOnDemandMapper.INSTANCE, Boolean.valueOf(false)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (Boolean) value;
    }

    public final boolean isFormat24Hour(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT format24Hour FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) Format24HourMapper.INSTANCE, Boolean.valueOf(false)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (Boolean) value;
    }

    public final boolean isCarRating(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT carRating FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) CarRatingMapper.INSTANCE, Boolean.valueOf(false)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (Boolean) value;
    }

    /**
     * This and the next four getters all select the same generalSetting JSON and differ only in
     * the mapper. A new general flag therefore needs only a new mapper and getter, not a new
     * column. If saveFleetInfo got no generalSetting, the column keeps its previous value, or
     * stays null on a freshly inserted row.
     */
    public final boolean isOptionalEmailPaxApp(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT generalSetting FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) OptionalEmailPaxAppMapper.INSTANCE, Boolean.valueOf(false)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (Boolean) value;
    }

    public final boolean isGenderRequiredInPaxApp(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT generalSetting FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) GenderRequiredMapper.INSTANCE, Boolean.valueOf(false)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (Boolean) value;
    }

    public final boolean isHourlyRateDisabled(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT generalSetting FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) HourlyRateDisabledMapper.INSTANCE, Boolean.valueOf(false)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (Boolean) value;
    }

    public final boolean isSwitchMapProvider(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT generalSetting FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) SwitchMapProviderMapper.INSTANCE, Boolean.valueOf(false)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (Boolean) value;
    }

    public final boolean isShowPromo(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT generalSetting FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) PromoMapper.INSTANCE, Boolean.valueOf(false)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (Boolean) value;
    }

    public final boolean isPartyLoc(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT isPartyLoc FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) PartyLocMapper.INSTANCE, Boolean.valueOf(false)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (Boolean) value;
    }

    public final boolean isDispatch3rd(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT dispatch3rd FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) Dispatch3rdMapper.INSTANCE, Boolean.valueOf(false)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (Boolean) value;
    }

    /**
     * The key comes through a GoogleKeyDecrypter constructed with the database, not a shared
     * static mapper, and is an empty string when no row exists. saveFleetInfo stores the key from
     * AppConfig.GoogleKey, or null when the config has none.
     */
    public final String getGoogleKey(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        return (String) db.createQuery("FleetInfo", "SELECT googleKey FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) new GoogleKeyDecrypter(db), "").blockingFirst();
    }

    public final boolean isMultiGateway(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Object value = db.createQuery("FleetInfo", "SELECT multiGateway FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) MultiGatewayMapper.INSTANCE, Boolean.valueOf(false)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(value, "db.createQuery(TABLE_FLE\u2026         .blockingFirst()");
        return (Boolean) value;
    }

    /**
     * Once saveFleetInfo has run, the C_iso column is never null, because it writes "USD" when the
     * config lacks a code. The empty-string default covers the missing row.
     */
    public final String getCurrencyCode(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        return (String) db.createQuery("FleetInfo", "SELECT C_iso FROM FleetInfo", new String[0])
                .mapToOneOrDefault((Function) CurrencyIsoMapper.INSTANCE, "").blockingFirst();
    }

    /**
     * Builds one ContentValues from the whole config, then updates the existing fleet row or
     * inserts one when none exists. Last, it replaces the payment methods if the config carries a
     * list.
     */
    public final void saveFleetInfo(final BriteDatabase db, final AppConfig fleetInfo) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(fleetInfo, "fleetInfo");
        final ContentValues contentValues = new ContentValues();
        final CurrencyInfo currency = fleetInfo.getCurrency();
        final String s = "C_symbol";
        final Object o = "$";
        String symbol;
        // A missing currency or symbol falls back to "$", and below, a missing ISO code falls back
        // to "USD", so both currency columns are always written with a value.
        if (currency == null || (symbol = currency.getSymbol()) == null) {
            symbol = (String)o;
        }
        contentValues.put(s, symbol);
        final CurrencyInfo currency2 = fleetInfo.getCurrency();
        final String s2 = "C_iso";
        final Object o2 = "USD";
        String iso;
        if (currency2 == null || (iso = currency2.getIso()) == null) {
            iso = (String)o2;
        }
        contentValues.put(s2, iso);
        contentValues.put("name", fleetInfo.getName());
        contentValues.put("phone", fleetInfo.getPhone());
        contentValues.put("unitDistance", fleetInfo.getUnitDistance());
        contentValues.put("maximumBookAhead", fleetInfo.getMaximumBookAhead());
        contentValues.put("tipActive", Integer.valueOf(fleetInfo.getTipActive() ? 1 : 0));
        contentValues.put("oneActiveOnDemandBooking", Integer.valueOf(fleetInfo.getOneActiveOnDemandBooking() ? 1 : 0));
        contentValues.put("homeHeading", fleetInfo.getHomeHeading());
        contentValues.put("googleAddress", fleetInfo.getGoogleAddress());
        contentValues.put("format24Hour", fleetInfo.getFormat24Hour() ? "true" : "false");
        contentValues.put("showTrackLink", Integer.valueOf(fleetInfo.getShowTrackLink() ? 1 : 0));
        contentValues.put("wrongPsg", Integer.valueOf(fleetInfo.getWrongPax() ? 1 : 0));
        contentValues.put("carTypeInfo", Integer.valueOf(fleetInfo.getCarTypeInfo() ? 1 : 0));
        contentValues.put("showCompany", Integer.valueOf(fleetInfo.getShowCompany() ? 1 : 0));
        contentValues.put("drvRating", fleetInfo.getDrvRating());
        contentValues.put("carRating", Integer.valueOf(fleetInfo.getCarRating() ? 1 : 0));
        contentValues.put("showEstimatedFare", Integer.valueOf(fleetInfo.getShowEstimatedFare() ? 1 : 0));
        contentValues.put("isPartyLoc", fleetInfo.getPartyLoc() ? "true": "false");
        contentValues.put("dispatch3rd", fleetInfo.getDispatch3rd() ? "true" : "false");
        contentValues.put("multiGateway", fleetInfo.getMultiGateway() ? "true" : "false");
        contentValues.put("bookNowLabel", fleetInfo.getBookNowLabel());
        contentValues.put("bookLaterLabel", fleetInfo.getBookLaterLabel());
        final AppConfig.GoogleKey googleKey = fleetInfo.getGoogleKey();
        contentValues.put("googleKey", googleKey != null ? googleKey.getKey() : null);
        contentValues.put("waitingForProcessLabel", fleetInfo.getWaitingForProcessLabel());
        // Gson turns a null object into the text "null", so aboutSetting, SOSDefault and
        // SyncPaxProfile are always overwritten, even when the config omits them. Readers of these
        // columns can see that literal.
        contentValues.put("aboutSetting", new Gson().toJson(fleetInfo.getAbout()));
        contentValues.put("SOSDefault", new Gson().toJson(fleetInfo.getSOS()));
        contentValues.put("SyncPaxProfile", new Gson().toJson(fleetInfo.getSyncPaxProfile()));
        // The two optional JSON blocks are put only when present, so an update keeps their
        // previous values instead of clearing them.
        if (fleetInfo.getAdditionalService() != null) {
            contentValues.put("additionalService", new Gson().toJson(fleetInfo.getAdditionalService()));
        }
        if (fleetInfo.getGeneralSetting() != null) {
            contentValues.put("generalSetting", new Gson().toJson(fleetInfo.getGeneralSetting()));
        }
        // Insert the single fleet row when no existing row was updated.
        if (db.update("FleetInfo", contentValues, null, new String[0]) == 0L) {
            // Example: on first run the table is empty, update reports 0 changed rows and the
            // insert creates the single row; later saves update that row in place. This keeps
            // FleetInfo at one row, which the getters rely on, as SqlBrite's mapToOneOrDefault
            // fails on a result with more than one row.
            db.insert("FleetInfo", contentValues);
        }
        // A null payment list leaves the stored payment methods as they were; an empty list clears
        // them all.
        if (fleetInfo.getPaymentClearanceHouses() != null) {
            final List<PaymentGateway> paymentClearanceHouses = fleetInfo.getPaymentClearanceHouses();
            if (paymentClearanceHouses == null) {
                Intrinsics.throwNpe();
            }
            this.savePaymentGateways(db, paymentClearanceHouses);
        }
    }

    /**
     * Returns the first active payment method of the given type, read through the row mapper, or
     * null when none matches. The type is bound as a query parameter rather than joined into the
     * SQL, and LIMIT 1 keeps the result to the single row the mapper expects.
     */
    public final PaymentGateway getPaymentMethod(final BriteDatabase db, final String p_TYPE) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(p_TYPE, "p_TYPE");
        final Optional paymentMethod = (Optional) db.createQuery("FleetInfo", "SELECT * FROM PaymentMethod WHERE p_type = ? and P_isActive = 1 LIMIT 1", new String[]{p_TYPE})
                .mapToOneOrDefault((Function) OptionalPaymentMethodMapper.INSTANCE, Optional.absent()).blockingFirst();
        return (PaymentGateway) paymentMethod.orNull();
    }

    /**
     * Returns every active method, one PaymentGateway per row, or an empty list when none is
     * active. Inactive rows saved by savePaymentGateways are stored but never returned by either
     * reader.
     */
    public final List<PaymentGateway> loadPaymentGateways(final BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        final Function mapper = (Function) PaymentMethodMapper.INSTANCE;
        return (List) db.createQuery("PaymentMethod", "SELECT * FROM PaymentMethod WHERE P_isActive = 1", new String[0]).mapToList(mapper).blockingFirst();
    }

    /**
     * Deletes every row, since the where clause "1" matches all of them, then inserts one row per
     * method. Inactive methods are stored too, with P_isActive 0.
     */
    public final void savePaymentGateways(final BriteDatabase db, final List<PaymentGateway> methods) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(methods, "methods");
        // Replace all stored payment methods.
        db.delete("PaymentMethod", "1");
        // One ContentValues is reused for every item. This works because each pass puts every key
        // again; if a put ever became conditional, the previous item's value would be inserted in
        // its place.
        final ContentValues contentValues = new ContentValues();
        for (final PaymentGateway item : methods) {
            contentValues.put("p_type", item.getType());
            contentValues.put("P_isActive", Integer.valueOf(item.isActive() ? 1 : 0));
            final PaymentGateway.ZipCodeSetting zipCode = item.getZipCode();
            // The zip code flag is 1 only when a setting exists and is enabled; a missing setting
            // counts as disabled.
            int zipCodeEnabled = 1;
            if (zipCode == null || !zipCode.getEnable()) {
                zipCodeEnabled = 0;
            }
            contentValues.put("zipCode", Integer.valueOf(zipCodeEnabled));
            contentValues.put("p_require_email", Integer.valueOf(item.getRequireEmail() ? 1 : 0));
            contentValues.put("p_require_name", Integer.valueOf(item.getRequireName() ? 1 : 0));
            contentValues.put("p_bank_verification", Integer.valueOf(item.getBankVerification() ? 1 : 0));
            contentValues.put("p_gateway", item.getGateway());
            contentValues.put("corporateName", item.getCorporateName());
            contentValues.put("p_balance", item.getBalance());
            db.insert("PaymentMethod", contentValues);
        }
    }

    /**
     * Static entry that hands a cursor to the private row reader, so code outside the class, such
     * as a row mapper, can build PaymentGateway instances from query rows.
     */
    public static final PaymentGateway readPaymentMethod(final FleetInfoStore repository, final Cursor cursor) {
        return repository.readFromCursor(cursor);
    }

    /**
     * Reads the current row by column name, turning each stored 1/0 flag into a boolean with > 0
     * and the zipCode flag into a ZipCodeSetting. The cursor must already sit on a row and contain
     * the PaymentMethod columns, because getColumnIndex gives -1 for a missing one.
     */
    private final PaymentGateway readFromCursor(final Cursor cursor)
    {
        final PaymentGateway paymentMethod = new PaymentGateway();
        paymentMethod.setType(cursor.getString(cursor.getColumnIndex("p_type")));
        paymentMethod.setGateway(cursor.getString(cursor.getColumnIndex("p_gateway")));
        paymentMethod.setCorporateName(cursor.getString(cursor.getColumnIndex("corporateName")));
        paymentMethod.setBalance(cursor.getDouble(cursor.getColumnIndex("p_balance")));
        paymentMethod.setRequireEmail(cursor.getInt(cursor.getColumnIndex("p_require_email")) > 0);
        paymentMethod.setRequireName(cursor.getInt(cursor.getColumnIndex("p_require_name")) > 0);
        paymentMethod.setBankVerification(cursor.getInt(cursor.getColumnIndex("p_bank_verification")) > 0);
        paymentMethod.setZipCode(new PaymentGateway.ZipCodeSetting(cursor.getInt(cursor.getColumnIndex("zipCode")) > 0));
        // Active is set to true without reading P_isActive, which matches the shown queries, since
        // they select only rows with P_isActive = 1.
        paymentMethod.setActive(true);
        return paymentMethod;
    }

    private FleetInfoStore() {
    }

    static {
        INSTANCE = new FleetInfoStore();
    }
}
