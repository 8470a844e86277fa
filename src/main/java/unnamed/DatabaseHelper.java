/*
 * Owns the app's main SQLite file. On first creation it builds every table, including User. On any
 * version change, up or down, it drops and rebuilds all tables except User, which is rebuilt while
 * keeping the data of the columns it still defines. The two settings tables take their names and
 * CREATE statements from SettingsTable, so those strings must stay in step with createTables and
 * dropTables. Building the helper also deletes a set of separate database files, and both database
 * accessors reopen the file when the cached connection has been closed.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public DatabaseHelper(Context context) {
        // SQLiteOpenHelper compares this version number with the one stored in the file; any
        // difference, higher or lower, leads to onUpgrade or onDowngrade, and both rebuild the
        // schema.
        super(context, "QUp.db", null, 462800);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // This runs on every construction, not just once; Context.deleteDatabase returns false
        // when a file is absent, so repeated calls change nothing. These files are separate from
        // the main file opened by super.
        context.deleteDatabase("booking.db");
        context.deleteDatabase("banner.db");
        context.deleteDatabase("passenger_info.db");
        context.deleteDatabase("fleet_info.db");
        context.deleteDatabase("revision_setting.db");
        context.deleteDatabase("fare_location.db");
        context.deleteDatabase("fare_normal.db");
        context.deleteDatabase("fleet_fare.db");
        context.deleteDatabase("recentlocation.db");
        context.deleteDatabase("receipt.db");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        // Shared tables are created first. User is created here on its own because the
        // version-change paths rebuild it through recreateTable instead of dropping it, so putting
        // User in createTables would make those paths fail on a table that already exists.
        createTables(db);
        // This column list must match the definitions passed to recreateTable in onUpgrade and
        // onDowngrade, or fresh and upgraded installs end up with different User schemas.
        db.execSQL("CREATE TABLE User (userId TEXT,firstName TEXT,lastName TEXT,phone TEXT,countryPCode TEXT,fullPhone TEXT,dispatchImmediate INTEGER,rank INTEGER,profileModel TEXT,email TEXT,dataObjEncode TEXT,deviceToken TEXT,fleetId TEXT,tips INTEGER,editedProfile INTEGER,corporateInfoStatus INTEGER,corporateInfo TEXT)");
    }

    private final void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Card(c_cardMask TEXT,c_cardHolder TEXT,c_expireddate TEXT,c_cvv TEXT,c_postalcode TEXT,c_qrcodeImageUrl TEXT,c_braintreeId TEXT,c_braintreeCrossToken TEXT,c_localFleetId TEXT,c_braintreeLocalToken TEXT,c_cardType TEXT,c_privateKeys TEXT,searchType INTEGER,gateway TEXT,c_default INTEGER)");
        db.execSQL("CREATE TABLE Book(bookId TEXT,fleetId TEXT,vhcId TEXT,addServices TEXT,p_city TEXT,vehicleType TEXT,stoppedDispatch TEXT,localToken TEXT,crossToken TEXT,gateWay TEXT,dispatchImmediate TEXT,route TEXT,vhcPhone TEXT,cardMask TEXT,pickUpTime TEXT,vehicleAvatar TEXT,vehicleModel TEXT,vehicleMake TEXT,vehicleTypeRequest TEXT,note TEXT,crossZone TEXT,sameZone TEXT,timePickUp TEXT,createdTime TEXT,meetDriverFee DOUBLE,bookFrom TEXT,token TEXT,p_address TEXT,p_lat DOUBLE,p_lng DOUBLE,liked TEXT,paymentType INTEGER,travelerType INTEGER,policies TEXT,currencySymbol TEXT,status INTEGER,pricingType INTEGER,p_zip_code TEXT,exDes TEXT,etaTypeRate INTEGER,p_timezone TEXT,driverAvatar TEXT,driverFirstName TEXT,rideSharing TEXT,type INTEGER,typeRate INTEGER,driverLastName TEXT,driverPhone TEXT,driverUserId TEXT,driverLat DOUBLE,driverLon DOUBLE,plateNumber TEXT,currencyISO TEXT,pob_destinations TEXT,d_address TEXT,d_lat DOUBLE,d_lng DOUBLE,d_zip_code TEXT,mode INTEGER,isShareLocationByBook TEXT,rating TEXT,dispatchRideSharing TEXT,caseNumber TEXT,companyName TEXT,airline TEXT,flightNumber TEXT,promoValue TEXT)");
        db.execSQL(" CREATE TABLE Message(bookId TEXT,messageID TEXT,message TEXT,isSender INTEGER,m_status INTEGER,time TEXT)");
        // The settings tables are built from the SQL strings assembled in SettingsTable.
        db.execSQL(SettingsTable.INSTANCE.getUserSettingSql());
        db.execSQL(SettingsTable.INSTANCE.getFleetSettingSql());
        db.execSQL("CREATE TABLE FleetInfo(fleetId TEXT,name TEXT,phone TEXT,unitDistance INTEGER,C_symbol TEXT,format24Hour TEXT,C_iso TEXT,maximumBookAhead INTEGER,additionalService TEXT,googleKey TEXT,oneActiveOnDemandBooking INTEGER,generalSetting TEXT,tipActive INTEGER,homeHeading TEXT,googleAddress INTEGER,showTrackLink INTEGER,wrongPsg INTEGER,isPartyLoc TEXT,dispatch3rd TEXT,bookNowLabel TEXT,bookLaterLabel TEXT,multiGateway TEXT,drvRating INTEGER,carRating INTEGER,aboutSetting TEXT,showCompany INTEGER,showEstimatedFare INTEGER,SyncPaxProfile TEXT,SOSDefault TEXT,carTypeInfo INTEGER,waitingForProcessLabel TEXT)");
        db.execSQL("CREATE TABLE PaymentMethod(p_type TEXT,p_gateway TEXT,zipCode INTEGER,p_bank_verification INTEGER,p_require_email INTEGER,p_require_name INTEGER,corporateName TEXT,p_balance DOUBLE,P_isActive INTEGER)");
        db.execSQL("CREATE TABLE Banner(applyTo TEXT,banners TEXT)");
        db.execSQL("CREATE TABLE Receipt(symbol TEXT,total DOUBLE,paidBy TEXT,avatar TEXT,driverName TEXT,tip DOUBLE,promo DOUBLE,fare DOUBLE,subTotal DOUBLE,bookId TEXT,bookingFeeActive INTEGER,currencyISOCharged TEXT,totalCharged DOUBLE,techFee DOUBLE,tax DOUBLE,rating INTEGER,partnerCommission DOUBLE,bookFrom TEXT,tipActive INTEGER,taxActive INTEGER,techFeeActive INTEGER)");
        // RecentLocation is the only table here with a primary key; its id is assigned
        // automatically on insert.
        db.execSQL("create table RecentLocation(id INTEGER PRIMARY KEY AUTOINCREMENT,address TEXT,zipCode TEXT, type_from TEXT, lat DOUBLE, lng DOUBLE, city TEXT, searchType INTEGER)");
    }

    /**
     * Mirrors createTables table by table and leaves User alone; IF EXISTS lets it run on files
     * that lack some of these tables.
     */
    private final void dropTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS Card");
        db.execSQL("DROP TABLE IF EXISTS Book");
        db.execSQL("DROP TABLE IF EXISTS Message");
        db.execSQL("DROP TABLE IF EXISTS " + SettingsTable.INSTANCE.getUserSettingTable());
        db.execSQL("DROP TABLE IF EXISTS " + SettingsTable.INSTANCE.getFleetSettingTable());
        db.execSQL("DROP TABLE IF EXISTS FleetInfo");
        db.execSQL("DROP TABLE IF EXISTS PaymentMethod");
        db.execSQL("DROP TABLE IF EXISTS Banner");
        db.execSQL("DROP TABLE IF EXISTS Receipt");
        db.execSQL("DROP TABLE IF EXISTS RecentLocation");
    }

    /**
     * Deletes the main file by name through the Context, regardless of this helper's connection
     * state.
     */
    public final void deleteMainDatabase(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        context.deleteDatabase("QUp.db");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        // All cached tables are thrown away and recreated empty; only the User rows survive a
        // version change.
        dropTables(db);
        createTables(db);
        // User is rebuilt in place so its saved rows carry over; columns missing from the
        // definition list are dropped along with their data.
        recreateTable(db, "User", "userId TEXT,firstName TEXT,lastName TEXT,phone TEXT,countryPCode TEXT,fullPhone TEXT,dispatchImmediate INTEGER,rank INTEGER,profileModel TEXT,email TEXT,dataObjEncode TEXT,deviceToken TEXT,fleetId TEXT,tips INTEGER,editedProfile INTEGER,corporateInfoStatus INTEGER,corporateInfo TEXT");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        dropTables(db);
        createTables(db);
        recreateTable(db, "User", "userId TEXT,firstName TEXT,lastName TEXT,phone TEXT,countryPCode TEXT,fullPhone TEXT,dispatchImmediate INTEGER,rank INTEGER,profileModel TEXT,email TEXT,dataObjEncode TEXT,deviceToken TEXT,fleetId TEXT,tips INTEGER,editedProfile INTEGER,corporateInfoStatus INTEGER,corporateInfo TEXT");
    }

    // Rebuilds the table with the new column definitions, copying over the data of the columns that are kept.
    private final void recreateTable(SQLiteDatabase db, String table, String columnDefinitions) {
        // Example: if the old User table has userId, firstName and a column absent from the
        // definitions, columns is [userId, firstName] and join becomes "userId, firstName".
        List<String> columns = queryColumnsMatching(db, table, columnDefinitions);
        String join = TextUtils.join(", ", columns);
        // The order matters. The old table is renamed before the new one takes the original name,
        // rows are then copied over the shared column list, and only after that is the backup
        // dropped. New columns start as NULL in the copied rows.
        db.execSQL("ALTER TABLE " + table + " RENAME TO " + table + "_backup");
        db.execSQL("CREATE TABLE " + table + "(" + columnDefinitions + ")");
        db.execSQL("INSERT INTO " + table + "(" + join + ") SELECT " + join + " FROM " + table + "_backup");
        db.execSQL("DROP TABLE " + table + "_backup");
    }

    // Returns the existing column names of the table that also occur in the given column definitions.
    private final List<String> queryColumnsMatching(SQLiteDatabase db, String table, String columnDefinitions) {
        ArrayList<String> arrayList = new ArrayList<>();
        Cursor rawQuery = db.rawQuery("pragma table_info(" + table + ");", (String[]) null);
        while (rawQuery.moveToNext()) {
            String string = rawQuery.getString(rawQuery.getColumnIndex("name"));
            CharSequence charSequence = (CharSequence) columnDefinitions;
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "value");
            // The match is a case-sensitive substring test against the whole definition string,
            // not a comparison with individual column names.
            if (StringsKt.contains(charSequence, (CharSequence) string, false)) {
                arrayList.add(string);
            }
        }
        rawQuery.close();
        return arrayList;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase readableDatabase = super.getReadableDatabase();
        SQLiteDatabase database = readableDatabase;
        Intrinsics.checkExpressionValueIsNotNull(database, "db");
        // If the helper returns a closed connection, a new one is opened on the same path. That
        // connection is not the one the helper caches, so closing the helper does not close it.
        if (!database.isOpen()) {
            readableDatabase = SQLiteDatabase.openOrCreateDatabase(database.getPath(), (SQLiteDatabase.CursorFactory) null);
        }
        Intrinsics.checkExpressionValueIsNotNull(readableDatabase, "db");
        return readableDatabase;
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase writableDatabase = super.getWritableDatabase();
        SQLiteDatabase database = writableDatabase;
        Intrinsics.checkExpressionValueIsNotNull(database, "db");
        // Same reopen logic as getReadableDatabase; openOrCreateDatabase opens the file read-write
        // and creates it if it is absent.
        if (!database.isOpen()) {
            writableDatabase = SQLiteDatabase.openOrCreateDatabase(database.getPath(), (SQLiteDatabase.CursorFactory) null);
        }
        Intrinsics.checkExpressionValueIsNotNull(writableDatabase, "db");
        return writableDatabase;
    }

    /**
     * Holds no members; its instance exists only as the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
