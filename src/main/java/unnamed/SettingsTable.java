/*
 * Defines the UserSetting and FleetSetting tables and reads and writes them through BriteDatabase.
 * The column-name constants feed both the CREATE statements that DatabaseHelper runs and the
 * mappers that turn rows back into objects, so renaming a constant changes the schema and the
 * reads together. saveUserSetting upserts one user settings row plus one FleetSetting row per
 * fleet id; getUserSetting reads that row back and, through UserSettingMapper, the fleet rows too.
 * Each read turns a query observable into a plain value with blockingFirst, so these calls run
 * synchronously on the caller's thread.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.content.ContentValues;

import com.google.common.base.Optional;

import java.util.List;
import com.squareup.sqlbrite2.BriteDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsTable {
    private static final String FLEET_SETTING_TABLE = "FleetSetting";
    private static final String USER_SETTING_TABLE = "UserSetting";
    private static final String fleetIdColumn = "fleetId";
    private static final String vehicleTypeColumn = "vehicleType";
    private static final String fareFlatColumn = "fareFlat";
    private static final String fleetFareColumn = "fleetFare";
    private static final String fleetInfoColumn = "fleetInfo";
    private static final String fareLocationColumn = "fareLocation";
    private static final String fareNormalColumn = "fareNormal";
    /**
     * Example result: CREATE TABLE FleetSetting(fleetId TEXT,vehicleType INTEGER,fareFlat
     * INTEGER,fleetFare INTEGER,fleetInfo INTEGER,fareLocation INTEGER,fareNormal INTEGER).
     */
    private static String fleetSettingSql = ((((((((((((((("CREATE TABLE " + FLEET_SETTING_TABLE) + "(") + fleetIdColumn) + " TEXT,") + vehicleTypeColumn) + " INTEGER,") + fareFlatColumn) + " INTEGER,") + fleetFareColumn) + " INTEGER,") + fleetInfoColumn) + " INTEGER,") + fareLocationColumn) + " INTEGER,") + fareNormalColumn) + " INTEGER)";
    private static final String versionColumn = "version";
    private static final String userInfoColumn = "userInfo";
    private static final String operationColumn = "operation";
    private static final String maskedPhoneNumberColumn = "maskedPhoneNumber";
    private static final String inboxColumn = "inbox";
    /**
     * Example result: CREATE TABLE UserSetting(userInfo INTEGER,operation
     * INTEGER,maskedPhoneNumber INTEGER,version TEXT,inbox INTEGER); version is the only text
     * column.
     */
    private static String userSettingSql = ((((((((((("CREATE TABLE " + USER_SETTING_TABLE) + "(") + userInfoColumn) + " INTEGER,") + operationColumn) + " INTEGER,") + maskedPhoneNumberColumn) + " INTEGER,") + versionColumn) + " TEXT,") + inboxColumn) + " INTEGER)";
    public static final SettingsTable INSTANCE = new SettingsTable();

    private SettingsTable() {
    }

    /**
     * These static accessors ignore their SettingsTable argument and return the constant, which
     * lets other classes read the private names.
     */
    public static final String getVersionColumn(SettingsTable settingsTable) {
        return versionColumn;
    }

    /**
     * Static bridge to the private queryFleetInfos, used by UserSettingMapper while it maps the
     * user settings row.
     */
    public static final List fetchFleetInfos(SettingsTable settingsTable, BriteDatabase briteDatabase) {
        return settingsTable.queryFleetInfos(briteDatabase);
    }

    public static final String getUserInfoColumn(SettingsTable settingsTable) {
        return userInfoColumn;
    }

    public static final String getInboxColumn(SettingsTable settingsTable) {
        return inboxColumn;
    }

    public static final String getOperationColumn(SettingsTable settingsTable) {
        return operationColumn;
    }

    public static final String getMaskedPhoneNumberColumn(SettingsTable settingsTable) {
        return maskedPhoneNumberColumn;
    }

    public static final String getFleetIdColumn(SettingsTable settingsTable) {
        return fleetIdColumn;
    }

    public static final String getFareFlatColumn(SettingsTable settingsTable) {
        return fareFlatColumn;
    }

    public static final String getFareLocationColumn(SettingsTable settingsTable) {
        return fareLocationColumn;
    }

    public static final String getFareNormalColumn(SettingsTable settingsTable) {
        return fareNormalColumn;
    }

    public static final String getFleetFareColumn(SettingsTable settingsTable) {
        return fleetFareColumn;
    }

    public static final String getFleetInfoColumn(SettingsTable settingsTable) {
        return fleetInfoColumn;
    }

    public static final String getVehicleTypeColumn(SettingsTable settingsTable) {
        return vehicleTypeColumn;
    }

    public final String getFleetSettingTable() {
        return FLEET_SETTING_TABLE;
    }

    public final String getUserSettingTable() {
        return USER_SETTING_TABLE;
    }

    public final String getFleetSettingSql() {
        return fleetSettingSql;
    }

    public final String getUserSettingSql() {
        return userSettingSql;
    }

    public final FleetConfig getUserSetting(BriteDatabase briteDatabase) {
        Intrinsics.checkParameterIsNotNull(briteDatabase, "db");
        String sql = "SELECT * FROM " + USER_SETTING_TABLE;
        // mapToOneOrDefault yields Optional.absent when the table has no row, so the method then
        // returns null. sqlbrite's mapToOne family reports an error when more than one row comes
        // back, and saveUserSetting avoids that by updating before it inserts.
        Object result = briteDatabase.createQuery(USER_SETTING_TABLE, sql, new String[0]).mapToOneOrDefault((Function) new UserSettingMapper(briteDatabase), Optional.absent()).blockingFirst();
        return (FleetConfig) ((Optional) result).orNull();
    }

    /**
     * Synchronized on the singleton, so concurrent readInbox calls run one at a time; the other
     * methods are not synchronized.
     */
    public final synchronized int readInbox(BriteDatabase briteDatabase) {
        Intrinsics.checkParameterIsNotNull(briteDatabase, "db");
        String sql = "SELECT " + inboxColumn + " FROM " + USER_SETTING_TABLE;
        // The query selects only the inbox column, so CountMapper's read of column 0 gets the
        // inbox value; with no row the default 0 is returned.
        Object result = briteDatabase.createQuery(USER_SETTING_TABLE, sql, new String[0]).mapToOneOrDefault((Function) CountMapper.INSTANCE, Integer.valueOf(0)).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(result, "db.createQuery(TABLE_USE\u2026         .blockingFirst()");
        return ((Number) result).intValue();
    }

    public final void saveUserSetting(BriteDatabase briteDatabase, FleetConfig fleetConfig) {
        Intrinsics.checkParameterIsNotNull(briteDatabase, "db");
        Intrinsics.checkParameterIsNotNull(fleetConfig, "rvsSetting");
        ContentValues contentValues = new ContentValues();
        contentValues.put(userInfoColumn, Integer.valueOf(fleetConfig.getUserInfo()));
        contentValues.put(inboxColumn, Integer.valueOf(fleetConfig.getInbox()));
        contentValues.put(operationColumn, Integer.valueOf(fleetConfig.getOperation()));
        // The same fixed version string is stored on every save, whatever version the FleetConfig
        // carries.
        contentValues.put(versionColumn, "4.6.2700");
        contentValues.put(maskedPhoneNumberColumn, Integer.valueOf(fleetConfig.getMaskedPhoneNumber()));
        // The update has no WHERE clause, so it changes every row. A row is inserted only when the
        // update changes none, which means the table is empty, so the table holds a single row
        // after the first save.
        if (briteDatabase.update(USER_SETTING_TABLE, contentValues, (String) null, new String[0]) == 0) {
            briteDatabase.insert(USER_SETTING_TABLE, contentValues);
        }
        List<FleetFareInfo> fleetInfo = fleetConfig.getFleetInfo();
        Iterable<FleetFareInfo> iterable = fleetInfo;
        // A null fleet list throws only after the user settings row has already been written, and
        // that write stays in place.
        if (fleetInfo == null) {
            Intrinsics.throwNpe();
        }
        for (FleetFareInfo fleetFareInfo : iterable) {
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put(fleetIdColumn, fleetFareInfo.getFleetId());
            contentValues2.put(fleetFareColumn, Integer.valueOf(fleetFareInfo.getFleetFare()));
            contentValues2.put(fleetInfoColumn, Integer.valueOf(fleetFareInfo.getFleetInfo()));
            contentValues2.put(fareNormalColumn, Integer.valueOf(fleetFareInfo.getFareNormal()));
            contentValues2.put(vehicleTypeColumn, Integer.valueOf(fleetFareInfo.getVehicleType()));
            contentValues2.put(fareFlatColumn, Integer.valueOf(fleetFareInfo.getFareFlat()));
            contentValues2.put(fareLocationColumn, Integer.valueOf(fleetFareInfo.getFareLocation()));
            // Upsert keyed on fleetId: an existing row for that id is overwritten, or a new one is
            // added; rows for fleets missing from the list are left untouched.
            if (briteDatabase.update(FLEET_SETTING_TABLE, contentValues2, fleetIdColumn + "=?", new String[]{String.valueOf(fleetFareInfo.getFleetId())}) == 0) {
                briteDatabase.insert(FLEET_SETTING_TABLE, contentValues2);
            }
        }
    }

    /**
     * Returns every FleetSetting row mapped by FleetInfoMapper; an empty table gives an empty
     * list.
     */
    private final List<FleetFareInfo> queryFleetInfos(BriteDatabase briteDatabase) {
        String sql = "SELECT * FROM " + FLEET_SETTING_TABLE;
        Object result = briteDatabase.createQuery(FLEET_SETTING_TABLE, sql, new String[0]).mapToList((Function) FleetInfoMapper.INSTANCE).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(result, "db.createQuery(TABLE_FLE\u2026        }.blockingFirst()");
        return (List) result;
    }
}
