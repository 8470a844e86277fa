/*
 * Builds one FleetFareInfo from the current row of a FleetSetting cursor, looking up each column
 * by the names SettingsTable defines. queryFleetInfos applies the shared instance to every row
 * through mapToList.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;
import kotlin.jvm.internal.Intrinsics;

final class FleetInfoMapper<T, R> implements Function<Cursor, FleetFareInfo> {
    public static final FleetInfoMapper INSTANCE = new FleetInfoMapper();

    FleetInfoMapper() {
    }

    @Override
    public final FleetFareInfo apply(Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        FleetFareInfo fleetFareInfo = new FleetFareInfo();
        // The fleet id is read as text and every other field as an int, matching the column types
        // in the FleetSetting CREATE statement; each lookup needs the column to be present in the
        // row.
        fleetFareInfo.setFleetId(cursor.getString(cursor.getColumnIndex(SettingsTable.getFleetIdColumn(SettingsTable.INSTANCE))));
        fleetFareInfo.setFareFlat(cursor.getInt(cursor.getColumnIndex(SettingsTable.getFareFlatColumn(SettingsTable.INSTANCE))));
        fleetFareInfo.setFareLocation(cursor.getInt(cursor.getColumnIndex(SettingsTable.getFareLocationColumn(SettingsTable.INSTANCE))));
        fleetFareInfo.setFareNormal(cursor.getInt(cursor.getColumnIndex(SettingsTable.getFareNormalColumn(SettingsTable.INSTANCE))));
        fleetFareInfo.setFleetFare(cursor.getInt(cursor.getColumnIndex(SettingsTable.getFleetFareColumn(SettingsTable.INSTANCE))));
        fleetFareInfo.setFleetInfo(cursor.getInt(cursor.getColumnIndex(SettingsTable.getFleetInfoColumn(SettingsTable.INSTANCE))));
        fleetFareInfo.setVehicleType(cursor.getInt(cursor.getColumnIndex(SettingsTable.getVehicleTypeColumn(SettingsTable.INSTANCE))));
        return fleetFareInfo;
    }
}
