/*
 * Keeps a location table, RecentLocation, whose searchType column tells rows apart: 1 for booking
 * pickups, 2 for booking destinations, 3 for the home address and 4 for the frequent address.
 * Writers turn a PlaceLocation into ContentValues and upsert: they update first and insert only
 * when no row changed. Readers run SqlBrite queries, block for the first result and turn cursor
 * rows back into PlaceLocation objects through the mapper singletons, which reach the private
 * mapping code through the access$ methods. A geo array is stored as separate lat and lng columns.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.common.base.Optional;

import java.util.List;
import com.squareup.sqlbrite2.BriteDatabase;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton: every method takes the BriteDatabase to use, so the caller decides which
 * database holds RecentLocation.
 */
public final class RecentLocationDao {
    public static final RecentLocationDao INSTANCE;

    private RecentLocationDao() {
    }

    /**
     * Bridges for the mapper classes, which cannot call the private mapOptional and mapLocation
     * directly.
     */
    public static final Optional access$mapOptional(final RecentLocationDao dao, final Cursor cursor) {
        return dao.mapOptional(cursor);
    }

    public static final PlaceLocation access$mapLocation(final RecentLocationDao dao, final Cursor cursor) {
        return dao.mapLocation(cursor);
    }

    static {
        INSTANCE = new RecentLocationDao();
    }

    /**
     * Each location is saved only when it is non-null with a non-empty address (TextUtils.isEmpty
     * treats null as empty), so a null for one leaves that stored row as it was.
     */
    public final void saveHomeAndFrequent(final BriteDatabase briteDatabase, final PlaceLocation placeLocation, final PlaceLocation placeLocation2) {
        Intrinsics.checkParameterIsNotNull(briteDatabase, "db");
        if (placeLocation != null && !TextUtils.isEmpty((CharSequence)placeLocation.getAddress())) {
            this.saveHomeLocation(briteDatabase, placeLocation);
        }
        if (placeLocation2 != null && !TextUtils.isEmpty((CharSequence)placeLocation2.getAddress())) {
            this.saveFrequentLocation(briteDatabase, placeLocation2);
        }
    }

    private final void saveHomeLocation(final BriteDatabase briteDatabase, final PlaceLocation placeLocation) {
        final ContentValues values = this.toContentValuesWithType(placeLocation, 3);
        // Update-then-insert upsert: an existing home row is overwritten, and only a zero-row
        // update leads to an insert. If several searchType 3 rows exist, all are overwritten
        // alike.
        if (briteDatabase.update("RecentLocation", values, "searchType = 3", new String[0]) == 0) {
            briteDatabase.insert("RecentLocation", values);
        }
    }

    private final void saveFrequentLocation(final BriteDatabase briteDatabase, final PlaceLocation placeLocation) {
        final ContentValues values = this.toContentValuesWithType(placeLocation, 4);
        // Same upsert for searchType 4.
        if (briteDatabase.update("RecentLocation", values, "searchType = 4", new String[0]) == 0) {
            briteDatabase.insert("RecentLocation", values);
        }
    }

    /**
     * Rows are matched by address rather than type, so a pickup whose address is already stored,
     * even as home or frequent, updates that row and keeps its old searchType. Only new addresses
     * get type 1 (pickup) or 2 (destination). Pickup is required; destination is optional.
     */
    public final void saveBookLocations(final BriteDatabase briteDatabase, final Book book) {
        Intrinsics.checkParameterIsNotNull(briteDatabase, "db");
        Intrinsics.checkParameterIsNotNull(book, "book");
        final PlaceLocation pickup = book.getPickup();
        if (pickup == null) {
            Intrinsics.throwNpe();
        }
        final ContentValues values = this.toContentValues(pickup);
        if (briteDatabase.update("RecentLocation", values, "address=?", new String[] { pickup.getAddress() }) == 0) {
            values.put("searchType", (Integer)1);
            briteDatabase.insert("RecentLocation", values);
        }
        final PlaceLocation destination = book.getDestination();
        if (destination != null) {
            final ContentValues values2 = this.toContentValues(destination);
            if (briteDatabase.update("RecentLocation", values2, "address=?", new String[] { destination.getAddress() }) == 0) {
                values2.put("searchType", (Integer)2);
                briteDatabase.insert("RecentLocation", values2);
            }
        }
        // The ids are read once before any delete, so the deletions walk this snapshot in whatever
        // order SQLite returns it, since the query has no ORDER BY.
        final Cursor rawQuery = briteDatabase.query("select id FROM RecentLocation WHERE searchType =? OR searchType =?", new String[] { String.valueOf(1), String.valueOf(2) });
        Intrinsics.checkExpressionValueIsNotNull(rawQuery, "cursor");
        final int count = rawQuery.getCount();
        // trim the pickup/destination history down to five entries
        if (count > 5 && rawQuery.moveToFirst()) {
            // n - 1 counts the rows actually deleted, and the loop stops once count - n drops
            // below 5. Example: with count 7, n goes 1, 2, 3 as the first two ids are deleted,
            // then 7 - 3 = 4 stops it, leaving 5 rows. A delete that removes nothing does not
            // advance n, so the next id is tried instead.
            int n = 1;
            while (!rawQuery.isAfterLast() && count - n >= 5) {
                if (briteDatabase.delete("RecentLocation", "id=?", String.valueOf(rawQuery.getInt(0))) > 0) {
                    ++n;
                }
                rawQuery.moveToNext();
            }
        }
        rawQuery.close();
    }

    /**
     * Same fields as toContentValues plus searchType, for the home and frequent writers, which
     * match on type rather than address.
     */
    private final ContentValues toContentValuesWithType(final PlaceLocation placeLocation, final int i) {
        final ContentValues contentValues = new ContentValues();
        Double s = null;
        contentValues.put("zipCode", placeLocation.getZipCode());
        contentValues.put("address", placeLocation.getAddress());
        final double[] geo = placeLocation.getGeo();
        Double n;
        // geo is [lng, lat]: index 1 goes to lat and index 0 to lng, and mapOptional rebuilds the
        // array in that order. A null geo stores null in both columns.
        if (geo != null) {
            n = geo[1];
        }
        else {
            n = null;
        }
        contentValues.put("lat", n);
        final double[] geo2 = placeLocation.getGeo();
        if (geo2 != null) {
            s = geo2[0];
        }
        contentValues.put("lng", s);
        contentValues.put("city", placeLocation.getCity());
        contentValues.put("type_from", placeLocation.getFrom());
        contentValues.put("searchType", i);
        return contentValues;
    }

    /**
     * Leaves searchType out, so an update by address keeps the type of an existing row;
     * saveBookLocations adds it only before an insert.
     */
    private final ContentValues toContentValues(final PlaceLocation placeLocation) {
        final ContentValues contentValues = new ContentValues();
        Double s = null;
        contentValues.put("zipCode", placeLocation.getZipCode());
        contentValues.put("address", placeLocation.getAddress());
        final double[] geo = placeLocation.getGeo();
        Double n;
        if (geo != null) {
            n = geo[1];
        }
        else {
            n = null;
        }
        contentValues.put("lat", n);
        final double[] geo2 = placeLocation.getGeo();
        if (geo2 != null) {
            s = geo2[0];
        }
        contentValues.put("lng", s);
        contentValues.put("city", placeLocation.getCity());
        contentValues.put("type_from", placeLocation.getFrom());
        return contentValues;
    }

    public final PlaceLocation getHomeLocation(final BriteDatabase briteDatabase) {
        Intrinsics.checkParameterIsNotNull(briteDatabase, "db");
        // mapToOneOrDefault yields Optional.absent() when no row matches, blockingFirst waits on
        // the calling thread for the query's first emission, and orNull turns absent into null.
        return (PlaceLocation)((Optional)briteDatabase.createQuery("RecentLocation", "select  * FROM RecentLocation WHERE searchType = 3", new String[0]).mapToOneOrDefault(HomeLocationMapper.INSTANCE, Optional.absent()).blockingFirst()).orNull();
    }

    public final PlaceLocation getFrequentLocation(final BriteDatabase briteDatabase) {
        Intrinsics.checkParameterIsNotNull(briteDatabase, "db");
        // Same read as getHomeLocation, for searchType 4.
        return (PlaceLocation)((Optional)briteDatabase.createQuery("RecentLocation", "select  * FROM RecentLocation WHERE searchType = 4", new String[0]).mapToOneOrDefault((Function)FrequentLocationMapper.INSTANCE, Optional.absent()).blockingFirst()).orNull();
    }

    public final List<PlaceLocation> getRecentLocations(final BriteDatabase briteDatabase) {
        Intrinsics.checkParameterIsNotNull(briteDatabase, "db");
        // Returns pickup and destination history only; with no rows the list is empty rather than
        // null.
        final List<PlaceLocation> list = (List<PlaceLocation>)briteDatabase.createQuery("RecentLocation", "select  * FROM RecentLocation WHERE searchType = 1 OR searchType = 2", new String[0]).mapToList((Function)LocationMapper.INSTANCE).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(list, "db.createQuery(TABLE_NAM\u2026         .blockingFirst()");
        return list;
    }

    /**
     * Never null, because mapOptional always returns a present Optional.
     */
    private final PlaceLocation mapLocation(final Cursor cursor) {
        return (PlaceLocation)this.mapOptional(cursor).orNull();
    }

    private final Optional<PlaceLocation> mapOptional(final Cursor cursor) {
        final PlaceLocation placeLocation = new PlaceLocation();
        placeLocation.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        placeLocation.setCity(cursor.getString(cursor.getColumnIndex("city")));
        placeLocation.setZipCode(cursor.getString(cursor.getColumnIndex("zipCode")));
        placeLocation.setFrom(cursor.getString(cursor.getColumnIndex("type_from")));
        // geo is set only when both lng and lat are non-null, so a row missing either leaves geo
        // unset.
        if (!cursor.isNull(cursor.getColumnIndex("lng")) && !cursor.isNull(cursor.getColumnIndex("lat"))) {
            placeLocation.setGeo(new double[] { cursor.getDouble(cursor.getColumnIndex("lng")), cursor.getDouble(cursor.getColumnIndex("lat")) });
        }
        // Always present; absence comes only from the default in getHomeLocation and
        // getFrequentLocation.
        final Optional<PlaceLocation> of = Optional.of(placeLocation);
        Intrinsics.checkExpressionValueIsNotNull(of, "Optional.of(model)");
        return of;
    }
}
