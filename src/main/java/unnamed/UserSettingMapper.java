/*
 * Maps the single UserSetting row into a FleetConfig wrapped in Optional, for getUserSetting to
 * use with mapToOneOrDefault. It keeps the BriteDatabase it was built with because mapping also
 * runs a second query, for the fleet settings.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.database.Cursor;

import com.google.common.base.Optional;
import com.squareup.sqlbrite2.BriteDatabase;
import kotlin.jvm.internal.Intrinsics;

final class UserSettingMapper<T, R> implements Function<Cursor, Optional<FleetConfig>> {
    final BriteDatabase db;

    UserSettingMapper(BriteDatabase briteDatabase) {
        this.db = briteDatabase;
    }

    @Override
    public final Optional<FleetConfig> apply(Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        FleetConfig fleetConfig = new FleetConfig();
        String string = cursor.getString(cursor.getColumnIndex(SettingsTable.getVersionColumn(SettingsTable.INSTANCE)));
        // A null version value makes this check throw, so a row saved without a version cannot be
        // mapped.
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "cursor.getString(cursor.getColumnIndex(VERSION))");
        fleetConfig.setVersion(string);
        fleetConfig.setUserInfo(cursor.getInt(cursor.getColumnIndex(SettingsTable.getUserInfoColumn(SettingsTable.INSTANCE))));
        fleetConfig.setInbox(cursor.getInt(cursor.getColumnIndex(SettingsTable.getInboxColumn(SettingsTable.INSTANCE))));
        fleetConfig.setOperation(cursor.getInt(cursor.getColumnIndex(SettingsTable.getOperationColumn(SettingsTable.INSTANCE))));
        fleetConfig.setMaskedPhoneNumber(cursor.getInt(cursor.getColumnIndex(SettingsTable.getMaskedPhoneNumberColumn(SettingsTable.INSTANCE))));
        // The fleet rows come from a separate blocking query on FleetSetting, which runs while
        // this cursor is still being mapped.
        fleetConfig.setFleetInfo(SettingsTable.fetchFleetInfos(SettingsTable.INSTANCE, this.db));
        return Optional.of(fleetConfig);
    }
}
