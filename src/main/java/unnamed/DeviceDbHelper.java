package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivitra.barg.R;
import com.squareup.sqlbrite2.BriteDatabase;

/**
 * The device's own database, kept apart from QUp.db (which attachContext deletes on sign-out):
 * one row holding the fleet code, the phone and country of the last sign-in, the dispatch and
 * map servers, the fleet's client credentials, the URLs and token the server gives at
 * register, and the installation's id. The dispatch server starts as the server_url setting.
 */
public final class DeviceDbHelper extends SQLiteOpenHelper {

    public static final Companion Companion = new Companion();

    private static final String TABLE = "Device";

    private final Context context;

    public DeviceDbHelper(Context context) {
        // Version 1 with an empty onUpgrade: raising the version without filling onUpgrade leaves
        // the old table as it is.
        super(context, "Device.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (fleetCode TEXT, phone TEXT, country TEXT, server TEXT, serverLocation TEXT,"
                + " fleetId TEXT, clientId TEXT, clientSecret TEXT, imagesUrl TEXT, tokenMapProvider TEXT, trackUrl TEXT, addition TEXT, deviceId TEXT)");
        // This is the only row ever inserted. Every write below updates without a where clause and
        // so relies on it existing.
        ContentValues values = new ContentValues();
        values.put("server", context.getString(R.string.server_url));
        // Made once per database file; clearing the app's data makes a new id.
        values.put("deviceId", java.util.UUID.randomUUID().toString());
        db.insert(TABLE, null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static final class Companion {

        private Companion() {
        }

        private String read(BriteDatabase db, String column) {
            // column goes into the SQL text as it stands, so callers pass only this table's own
            // column names.
            Cursor cursor = db.query("SELECT " + column + " FROM " + TABLE);
            try {
                // Null when the row is missing or the column holds NULL; only the first row is
                // read.
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                // Closed in finally so a failing read does not leave the cursor open.
                cursor.close();
            }
        }

        private void write(BriteDatabase db, ContentValues values) {
            // No where clause: this writes the single row, and with no row nothing is written.
            db.update(TABLE, values, null);
        }

        /** The fleet code entered on the fleet screen. */
        public final String getCountry(BriteDatabase db) {
            return read(db, "fleetCode");
        }

        public final void saveFleetCode(BriteDatabase db, String fleetCode) {
            ContentValues values = new ContentValues();
            values.put("fleetCode", fleetCode);
            write(db, values);
        }

        /** The dispatch server: REST base URL and socket URL. */
        public final String getFirstName(BriteDatabase db) {
            return read(db, "server");
        }

        /** The map server. */
        public final String getBirthday(BriteDatabase db) {
            return read(db, "serverLocation");
        }

        /** The map provider's token. */
        public final String getGender(BriteDatabase db) {
            return read(db, "tokenMapProvider");
        }

        /**
         * Writes tokenMapProvider, the column getGender reads.
         */
        public final void setFirstName(BriteDatabase db, String tokenMapProvider) {
            ContentValues values = new ContentValues();
            values.put("tokenMapProvider", tokenMapProvider);
            write(db, values);
        }

        public final String getAvatarUrl(BriteDatabase db) {
            return read(db, "imagesUrl");
        }

        /**
         * All three are written, so passing null clears that column.
         */
        public final void saveCredentials(BriteDatabase db, String imagesUrl, String tokenMapProvider, String trackUrl) {
            ContentValues values = new ContentValues();
            values.put("imagesUrl", imagesUrl);
            values.put("tokenMapProvider", tokenMapProvider);
            values.put("trackUrl", trackUrl);
            write(db, values);
        }

        /** This installation's id, made with the database; the REST calls send it as their bearer token. */
        public final String getDeviceId(BriteDatabase db) {
            return read(db, "deviceId");
        }

        /** The phone and the country (JSON) of the last sign-in. */
        public final String[] getAllKeys(BriteDatabase db) {
            // Index 0 is the phone and 1 the country; both are null after clearSession.
            return new String[]{read(db, "phone"), read(db, "country")};
        }

        public final void savePhoneAndCountry(BriteDatabase db, String phone, String country) {
            ContentValues values = new ContentValues();
            values.put("phone", phone);
            values.put("country", country);
            write(db, values);
        }

        public final String[] getRecentSearches(BriteDatabase db) {
            // Index 0 is server and 1 serverLocation; serverLocation is null until saveServer or
            // saveAddress sets it.
            return new String[]{read(db, "server"), read(db, "serverLocation")};
        }

        public final String[] getFavoriteIds(BriteDatabase db) {
            // Index 0 is fleetId, 1 clientId, 2 clientSecret; all are null until saveAddress.
            return new String[]{read(db, "fleetId"), read(db, "clientId"), read(db, "clientSecret")};
        }

        /** True once the server has moved the app to its own servers (saveAddress). */
        public final boolean hasSession(BriteDatabase db) {
            String fleetId = read(db, "fleetId");
            // An empty fleetId counts as no session, the same as null.
            return fleetId != null && fleetId.length() > 0;
        }

        public final void saveServer(BriteDatabase db, String server, String serverLocation) {
            ContentValues values = new ContentValues();
            values.put("server", server);
            values.put("serverLocation", serverLocation);
            write(db, values);
        }

        /**
         * Also overwrites server, so the server_url default set at creation is replaced here.
         */
        public final void saveAddress(BriteDatabase db, String server, String fleetId, String serverLocation, String clientId, String clientSecret) {
            ContentValues values = new ContentValues();
            values.put("server", server);
            values.put("fleetId", fleetId);
            values.put("serverLocation", serverLocation);
            values.put("clientId", clientId);
            values.put("clientSecret", clientSecret);
            write(db, values);
        }

        public final void saveAddition(BriteDatabase db, String addition) {
            ContentValues values = new ContentValues();
            values.put("addition", addition);
            write(db, values);
        }

        /** Forgets the signed-in phone and country. */
        public final void clearSession(BriteDatabase db) {
            ContentValues values = new ContentValues();
            // Only phone and country are cleared; servers, credentials, URLs and deviceId stay.
            values.putNull("phone");
            values.putNull("country");
            write(db, values);
        }
    }
}
