/*
 * Stores and loads booking records in the Book table of a BriteDatabase, converting between Book
 * objects and table rows. Writes go through toContentValues, which flattens a Book with its
 * pickup, destination, services and flags into named columns. Reads go through readBook, which
 * rebuilds a Book from a cursor row using the same column names. Query methods block on the first
 * emission of a sqlbrite query and hand each row to the small mapper classes, which call back into
 * readBook through the static mapBook and mapOptionalBook bridges. Booleans are kept as the text
 * "true" or "false" and enums as ordinals, so the write and read sides must change together.
 */
package unnamed;

import com.squareup.sqlbrite2.BriteDatabase;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.gson.Gson;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton data-access helper for the Book table; every read and write goes through the BriteDatabase
 * handle passed to each method, and the class keeps no state of its own.
 */
public final class BookDao {

    /**
     * The one shared instance; the mapper classes and insertBooks reach the private read and write
     * helpers through it.
     */
    public static final BookDao INSTANCE = new BookDao();

    private BookDao() {
    }

    // Accessors used by the cursor mappers
    public static final Optional<Book> mapOptionalBook(BookDao dao, Cursor cursor) {
        // Static bridge for OptionalBookMapper; readBook always wraps the Book it built, so the
        // Optional returned here is never absent.
        return dao.readBook(cursor);
    }

    /**
     * Static bridge for BookMapper and SingleBookMapper; the result is never null because readBook
     * always returns a present Optional.
     */
    public static final Book mapBook(BookDao dao, Cursor cursor) {
        return dao.readBookOrNull(cursor);
    }

    //region common functions
    public final List<Book> listBooksPage(BriteDatabase db, int offset, int pageSize) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        // SQLite's "LIMIT a, b" form skips a rows and returns at most b, so offset 20 with
        // pageSize 10 yields the 21st to 30th rows. GROUP BY bookId gives one row per bookId,
        // sorted by the stored pickUpTime value, highest first.
        String query = "SELECT * FROM Book" +
                " GROUP BY bookId" +
                " ORDER BY pickUpTime DESC LIMIT " + offset + ", " + pageSize;
        // The sqlbrite query observable emits the current result at once, and blockingFirst waits
        // for that first list on the calling thread, so the call is synchronous; an empty table
        // gives an empty list.
        List<Book> books = (List<Book>) db.createQuery("Book", query, new String[0])
                .mapToList((Function) BookMapper.INSTANCE)
                .blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(books, "db.createQuery(TABLE_NAM…function).blockingFirst()");
        return books;
    }

    public final Book findBook(BriteDatabase db, String bookId) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        // The bookId is passed as a bound argument, not spliced into the SQL text.
        String query = "SELECT * FROM Book " +
                "where bookId=?";
        // When no row matches, mapToOneOrDefault emits Optional.absent(), which orNull turns into
        // a null result that callers must handle.
        Optional<Book> optional = (Optional<Book>) db.createQuery("Book", query, new String[]{bookId})
                .mapToOneOrDefault((Function) OptionalBookMapper.INSTANCE, Optional.absent())
                .blockingFirst();
        return optional.orNull();
    }

    public final String findFirstPendingBookId(BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        // Selects books with status 0 whose dispatch is not stopped; stoppedDispatch is compared
        // with the text "false" because toContentValues and updateStoppedDispatch store booleans
        // as those strings.
        String query = "SELECT bookId" +
                " FROM Book" +
                " where status=? and stoppedDispatch=?";

        // Unlike the other reads this uses a plain cursor, so it is closed here by hand. With
        // several matches, the first row the database returns wins, since the query has no ORDER
        // BY.
        Cursor cursor = db.query(query, new String[]{String.valueOf(0), "false"});
        String bookId = null;
        if (cursor.moveToFirst()) {
            bookId = cursor.getString(cursor.getColumnIndex("bookId"));
        }
        cursor.close();

        // Null when no row matches.
        return bookId;
    }

    public final String findFirstActiveBookId(BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        // Leaves out books with status 4 or 5, keeps one row per bookId and sorts by pickUpTime
        // ascending.
        String query = "SELECT bookId FROM Book" +
                " where status!=4" +
                " and status!=5" +
                " GROUP BY bookId" +
                " ORDER BY pickUpTime";

        // BookIdMapper reads column 0, which is bookId in this query; when no row matches, the
        // default "" is emitted instead of null.
        Object bookId = db.createQuery("FleetInfo", query, new String[0])
                .mapToOneOrDefault((Function) BookIdMapper.INSTANCE, "").blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(bookId, "db.createQuery(FleetInfo…         .blockingFirst()");
        return (String) bookId;
    }

    public final boolean hasBooks(BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        // LIMIT 0, 1 reads at most one row, so the check touches a single record however large the
        // table is.
        String query = "SELECT * FROM Book LIMIT 0, 1";
        // ConstantMapper returns the same SingleBookMapper object for every row without reading
        // any column. The list therefore holds mapper objects, not books, and only its size
        // matters.
        Object books = db.createQuery("Book", query, new String[0])
                .mapToList((Function) (new ConstantMapper(
                        (Function) SingleBookMapper.INSTANCE))).blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(books, "db.createQuery(TABLE_NAM…unction }.blockingFirst()");
        // True when the table has at least one row.
        return !((Collection) books).isEmpty();
    }
    //endregion

    //region insert table
    public final void insertBooks(BriteDatabase db, List<Book> books) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(books, "books");

        // Books are inserted one at a time in list order through writeBook; an empty list writes
        // nothing.
        Iterator<Book> it = books.iterator();
        while (it.hasNext()) {
            Book b = it.next();
            INSTANCE.writeBook(db, b);
        }
    }

    public final void insertBook(BriteDatabase db, Book book) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(book, "book");

        // Same write path as insertBooks, for a single Book.
        writeBook(db, book);
    }
    //endregion

    //region update table

    public final void updateNote(BriteDatabase db, String bookId,
                                 String note) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        Intrinsics.checkParameterIsNotNull(note, "note");

        // Only the note column is set, so the other columns of the matching rows keep their
        // values; if no row has this bookId, nothing changes.
        ContentValues cv = new ContentValues();
        cv.put("note", note);
        db.update("Book", cv, "bookId=?", new String[]{bookId});
    }

    public final void updateBook(BriteDatabase db, Book book) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(book, "book");

        // Rewrites every column that toContentValues emits. An update only touches keys present in
        // the ContentValues, so any it leaves out keep their old values: addServices, exDes, a
        // default driverAvatar, and pickup or destination fields when those are skipped. A
        // non-default driverAvatar gets a fresh timestamp suffix on each call.
        ContentValues values = toContentValues(book);
        String bookId = book.getBookId();
        // A Book without a bookId cannot be matched to a row, so this throws a
        // NullPointerException before any write.
        if (bookId == null) {
            Intrinsics.throwNpe();
        }
        db.update("Book", values, "bookId=?", new String[]{bookId});
    }

    public final void updateEtaTypeRate(BriteDatabase db, String bookId, int etaTypeRate) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");

        ContentValues cv = new ContentValues();
        // Stored as a plain integer; readBook reads it back with getInt.
        cv.put("etaTypeRate", etaTypeRate);
        db.update("Book", cv, "bookId=?", new String[]{bookId});
    }

    public final void updateStatus(BriteDatabase db, String bookId, int state) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");

        ContentValues cv = new ContentValues();
        // Writes the raw status code. findFirstPendingBookId selects on 0, updateDestinationStatus
        // writes 3, and findFirstActiveBookId leaves out 4 and 5.
        cv.put("status", state);
        db.update("Book", cv, "bookId=?", new String[]{bookId});
    }

    public final void updateStoppedDispatch(BriteDatabase db, String bookId, boolean isStop) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");

        ContentValues cv = new ContentValues();
        // Stored as text so that findFirstPendingBookId's "false" match and readBook's "true"
        // comparison both see it.
        cv.put("stoppedDispatch", isStop ? "true" : "false");
        db.update("Book", cv, "bookId=?", new String[]{bookId});
    }
    //endregion

    //region delete table
    public final void deleteBook(BriteDatabase db, String bookId) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");

        // Removes every row that carries this bookId.
        db.delete("Book", "bookId=?", bookId);
    }

    public final void updateDestinationStatus(BriteDatabase db, String bookId, PlaceLocation location) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");

        ContentValues cv = new ContentValues();
        // Status 3 is written in the same update as the destination, so both change together.
        cv.put("status", 3);

        // A null location sets only the status and leaves the stored destination as it was.
        if (location != null) {
            cv.put("d_address", location.getAddress());
            double[] geo = location.getGeo();
            // PlaceLocation geo holds [lng, lat], so index 1 goes to d_lat and index 0 to d_lng; a
            // null geo writes NULL to both columns.
            cv.put("d_lat", geo != null ? Double.valueOf(geo[1]) : null);
            geo = location.getGeo();
            cv.put("d_lng", geo != null ? Double.valueOf(geo[0]) : null);
            cv.put("d_zip_code", location.getZipCode());
        }
        db.update("Book", cv, "bookId=?", new String[]{bookId});
    }

    public final void updateDestination(BriteDatabase db, String bookId,
                                        PlaceLocation destination) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        ContentValues cv = new ContentValues();
        // Overwrites the destination columns without touching status. A null address is stored as
        // NULL, which readBook treats as having no destination.
        cv.put("d_address", destination.getAddress());
        double[] geo = destination.getGeo();
        // Same [lng, lat] index mapping as updateDestinationStatus.
        cv.put("d_lat", geo != null ? Double.valueOf(geo[1]) : null);
        geo = destination.getGeo();
        cv.put("d_lng", geo != null ? Double.valueOf(geo[0]) : null);
        cv.put("d_zip_code", destination.getZipCode());
        db.update("Book", cv, "bookId=?", new String[]{bookId});
    }

    public final void updateExtraDestinations(BriteDatabase db, String bookId,
                                              List<PlaceLocation> list) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        ContentValues cv = new ContentValues();
        // A null list skips the update entirely and leaves any stored extra destinations in place;
        // an empty list is still serialized and written.
        if (list != null) {
            cv.put("exDes", PlaceLocation.Companion.serializeList(list));
            db.update("Book", cv, "bookId=?", new String[]{bookId});
        }
    }

    public final void deleteAllBooks(BriteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        // The WHERE clause "1" is always true in SQLite, so every row is deleted.
        db.delete("Book", "1");
    }
    //endregion

    //region prepare mapper data
    private final void writeBook(BriteDatabase db, Book b) {
        // Inserts the full column set; nothing here checks whether a row with the same bookId
        // already exists.
        db.insert("Book", toContentValues(b));
    }

    private final ContentValues toContentValues(Book b) {
        // The column names here must match those readBook reads; renaming a key on one side only
        // breaks the round trip.
        ContentValues mContentValues = new ContentValues();
        mContentValues.put("pickUpTime", b.getPickUpTime());
        mContentValues.put("bookId", b.getBookId());
        mContentValues.put("fleetId", b.getFleetId());
        mContentValues.put("localToken", b.getLocalToken());
        mContentValues.put("crossToken", b.getCrossToken());
        mContentValues.put("gateWay", b.getGateway());
        mContentValues.put("cardMask", b.getCardMask());
        mContentValues.put("note", b.getNote());
        mContentValues.put("promoValue", b.getPromoValue());
        mContentValues.put("vehicleTypeRequest", b.getVehicleTypeRequest());
        mContentValues.put("vhcId", b.getVhcId());
        // The default avatar path is not stored at all. Any other value gets the current time in
        // milliseconds appended, so each write stores a different string for the same image.
        if (!Intrinsics.areEqual((Object) "images/avatar/avatarDefault.png", (Object) b.getDriverAvatar()))
            mContentValues.put("driverAvatar", b.getDriverAvatar() + "?&amp;" + System.currentTimeMillis());
        mContentValues.put("driverFirstName", b.getDriverFirstName());
        mContentValues.put("driverLastName", b.getDriverLastName());
        mContentValues.put("driverPhone", b.getDriverPhone());
        mContentValues.put("driverUserId", b.getDriverUserId());
        mContentValues.put("vehicleAvatar", b.getVehicleAvatar());
        mContentValues.put("vehicleMake", b.getVehicleMakeName());
        mContentValues.put("vehicleModel", b.getVehicleModelName());
        mContentValues.put("vhcPhone", b.getVhcPhone());
        mContentValues.put("plateNumber", b.getPlateNumber());
        mContentValues.put("liked", b.getLiked());
        // Rating is stored as Gson JSON and decoded back into Book.Rating by readBook; a null
        // rating is stored as the text "null".
        mContentValues.put("rating", new Gson().toJson(b.getRating()));
        mContentValues.put("status", b.getStatus());
        mContentValues.put("caseNumber", b.getCaseNumber());
        mContentValues.put("companyName", b.getCompanyName());
        mContentValues.put("meetDriverFee", b.getMeetDriverFee());

        mContentValues.put("route", b.getRoute());
        mContentValues.put("pricingType", b.getPricingType());
        mContentValues.put("vehicleType", b.getVehicleType());
        mContentValues.put("policies", b.getPolicies());
        mContentValues.put("currencySymbol", b.getCurrencySymbol());
        mContentValues.put("currencyISO", b.getCurrencyISO());
        mContentValues.put("bookFrom", b.getBookFrom());
        mContentValues.put("token", b.getToken());
        mContentValues.put("airline", b.getAirline());
        mContentValues.put("createdTime", b.getCreatedTime());
        mContentValues.put("travelerType", b.getTravelerType());
        mContentValues.put("type", b.getType());
        mContentValues.put("etaTypeRate", b.getEtaTypeRate());
        // Enums are stored by ordinal and rebuilt with fromCode, so reordering the RateType or
        // Mode constants changes the meaning of rows already saved. Both getters must return
        // non-null here.
        mContentValues.put("typeRate", b.getTypeRate().ordinal());
        mContentValues.put("mode", b.getMode().ordinal());
        // addServices is written only when present, so a new row gets NULL and an update keeps the
        // old JSON.
        if (b.getBookAddServices() != null) {
            ServiceModel.ServiceModelFactory factory = ServiceModel.Companion;
            List<ServiceModel> bookAddServices = b.getBookAddServices();
            if (bookAddServices == null) {
                Intrinsics.throwNpe();
            }
            mContentValues.put("addServices", factory.toJson(bookAddServices).toString());
        }
        mContentValues.put("flightNumber", b.getFlightNumber());
        mContentValues.put("paymentType", b.getPaymentType());
        // Booleans become the strings "true" and "false"; readBook maps anything other than "true"
        // back to false.
        mContentValues.put("crossZone", b.getCrossZone() ? "true" : "false");
        mContentValues.put("sameZone", b.getSameZone() ? "true" : "false");
        mContentValues.put("timePickUp", b.getTimePickUp() ? "true" : "false");
        // stoppedDispatch is compared with true, so a null value is stored as "false".
        mContentValues.put("stoppedDispatch", Intrinsics.areEqual(b.getStoppedDispatch(), true) ? "true" : "false");
        mContentValues.put("dispatchRideSharing", b.getDispatchRideSharing() ? "true" : "false");
        mContentValues.put("rideSharing",  b.getRideSharing() ? "true" : "false");
        mContentValues.put("dispatchImmediate", b.getDispatchImmediate() ? "true" : "false");
        // Same rule as addServices: exDes is written only when the list is non-null.
        if (b.getExtraDestination() != null) {
            PlaceLocation.PlaceLocationConverter converter = PlaceLocation.Companion;
            List<PlaceLocation> extraDestination = b.getExtraDestination();
            if (extraDestination == null) {
                Intrinsics.throwNpe();
            }
            mContentValues.put("exDes", converter.serializeList(extraDestination));
        }

        // If the Book has no pickup, or any pickup getter throws, the exception is swallowed and
        // no p_ columns are set; the rest of the row is still written.
        try {
            PlaceLocation pickup = b.getPickup();
            if (pickup == null) {
                Intrinsics.throwNpe();
            }

            mContentValues.put("p_address", pickup.getAddress());
            // geo holds [lng, lat]
            double[] geo = pickup.getGeo();
            mContentValues.put("p_lng", geo != null ? Double.valueOf(geo[0]) : null);
            geo = pickup.getGeo();
            mContentValues.put("p_lat", geo != null ? Double.valueOf(geo[1]) : null);
            mContentValues.put("p_timezone", pickup.getTimezone());
            mContentValues.put("p_zip_code", pickup.getZipCode());
            mContentValues.put("p_city", pickup.getCityName());
        } catch (Exception e) {
        }

        // The destination is written only when its address is non-empty, which matches readBook
        // building a destination only from a non-empty d_address.
        PlaceLocation destination = b.getDestination();
        if (destination != null) {
            CharSequence address = (CharSequence) destination.getAddress();
            boolean addressEmpty = address == null || address.length() == 0;
            if (!addressEmpty) {
                mContentValues.put("d_address", destination.getAddress());
                double[] geo = destination.getGeo();
                mContentValues.put("d_lng", geo != null ? Double.valueOf(geo[0]) : null);
                geo = destination.getGeo();
                mContentValues.put("d_lat", geo != null ? Double.valueOf(geo[1]) : null);
                mContentValues.put("d_zip_code", destination.getZipCode());
            }
        }

        return mContentValues;
    }

    private final Book readBookOrNull(Cursor cursor) {
        // Unwraps readBook's result for the mappers that expect a plain Book.
        Optional optional = INSTANCE.readBook(cursor);
        return (Book) optional.orNull();
    }

    private final Optional<Book> readBook(Cursor cursor) {
        // Builds a fresh Book from the current cursor row. The cursor must already sit on a row
        // from a query that selects every Book column, as the SELECT * queries here do.
        Book book = new Book();
        book.setPickUpTime(cursor.getString(cursor.getColumnIndex("pickUpTime")));
        book.setBookId(cursor.getString(cursor.getColumnIndex("bookId")));
        book.setFleetId(cursor.getString(cursor.getColumnIndex("fleetId")));
        book.setLocalToken(cursor.getString(cursor.getColumnIndex("localToken")));
        book.setCrossToken(cursor.getString(cursor.getColumnIndex("crossToken")));
        book.setGateway(cursor.getString(cursor.getColumnIndex("gateWay")));
        book.setCardMask(cursor.getString(cursor.getColumnIndex("cardMask")));
        book.setNote(cursor.getString(cursor.getColumnIndex("note")));
        book.setPromoValue(cursor.getString(cursor.getColumnIndex("promoValue")));
        book.setVehicleTypeRequest(cursor.getString(cursor.getColumnIndex("vehicleTypeRequest")));
        book.setVhcId(cursor.getString(cursor.getColumnIndex("vhcId")));
        book.setDriverAvatar(cursor.getString(cursor.getColumnIndex("driverAvatar")));
        book.setDriverFirstName(cursor.getString(cursor.getColumnIndex("driverFirstName")));
        book.setDriverLastName(cursor.getString(cursor.getColumnIndex("driverLastName")));
        // driverPhone, vhcPhone, airline and flightNumber are null-checked: a NULL in any of them
        // throws IllegalStateException and the whole read fails.
        String value = cursor.getString(cursor.getColumnIndex("driverPhone"));
        Intrinsics.checkExpressionValueIsNotNull(value, "cursor.getString(cursor.…olumnIndex(DRIVER_PHONE))");
        book.setDriverPhone(value);
        book.setDriverUserId(cursor.getString(cursor.getColumnIndex("driverUserId")));
        book.setVehicleAvatar(cursor.getString(cursor.getColumnIndex("vehicleAvatar")));
        book.setVehicleMakeName(cursor.getString(cursor.getColumnIndex("vehicleMake")));
        book.setVehicleModelName(cursor.getString(cursor.getColumnIndex("vehicleModel")));
        value = cursor.getString(cursor.getColumnIndex("vhcPhone"));
        Intrinsics.checkExpressionValueIsNotNull(value, "cursor.getString(cursor.…lumnIndex(VEHICLE_PHONE))");
        book.setVhcPhone(value);
        book.setPlateNumber(cursor.getString(cursor.getColumnIndex("plateNumber")));
        book.setLiked(cursor.getString(cursor.getColumnIndex("liked")));
        // This is the same status code that updateStatus and updateDestinationStatus write.
        book.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        book.setPricingType(cursor.getInt(cursor.getColumnIndex("pricingType")));
        book.setPaymentType(cursor.getInt(cursor.getColumnIndex("paymentType")));
        book.setTravelerType(cursor.getInt(cursor.getColumnIndex("travelerType")));
        book.setType(cursor.getInt(cursor.getColumnIndex("type")));
        book.setEtaTypeRate(cursor.getInt(cursor.getColumnIndex("etaTypeRate")));
        // typeRate and mode were saved as enum ordinals; fromCode turns the stored int back into
        // the enum.
        book.setTypeRate(Book.RateType.Companion.fromCode((cursor
                .getInt(cursor.getColumnIndex("typeRate")))));
        book.setMode(Book.Mode.Companion.fromCode(cursor.getInt(cursor.getColumnIndex("mode"))));
        book.setVehicleType(cursor.getString(cursor.getColumnIndex("vehicleType")));
        book.setPolicies(cursor.getString(cursor.getColumnIndex("policies")));
        book.setCurrencySymbol(cursor.getString(cursor.getColumnIndex("currencySymbol")));
        book.setCurrencyISO(cursor.getString(cursor.getColumnIndex("currencyISO")));
        book.setBookFrom(cursor.getString(cursor.getColumnIndex("bookFrom")));
        book.setToken(cursor.getString(cursor.getColumnIndex("token")));
        String airline = cursor.getString(cursor.getColumnIndex("airline"));
        Intrinsics.checkExpressionValueIsNotNull(airline, "cursor.getString(cursor.…olumnIndex(BOOK_AIRLINE))");
        book.setAirline(airline);
        book.setCaseNumber(cursor.getString(cursor.getColumnIndex("caseNumber")));
        book.setCompanyName(cursor.getString(cursor.getColumnIndex("companyName")));
        book.setCreatedTime(cursor.getString(cursor.getColumnIndex("createdTime")));

        book.setRoute(cursor.getString(cursor.getColumnIndex("route")));
        book.setMeetDriverFee(cursor.getDouble(cursor.getColumnIndex("meetDriverFee")));
        // Decodes the JSON written by toContentValues; the stored text "null" gives a null rating.
        book.setRating(new Gson().fromJson(cursor.getString(cursor.getColumnIndex("rating")), Book.Rating.class));
        String addServices = cursor.getString(cursor.getColumnIndex("addServices"));
        // An empty or NULL addServices column is not parsed, and the setter is not called.
        boolean addServicesEmpty = TextUtils.isEmpty((CharSequence) addServices);
        if (!addServicesEmpty)
            book.setBookAddServices(ServiceModel.Companion.fromJson2(addServices));
        String flightNumber = cursor.getString(cursor.getColumnIndex("flightNumber"));
        Intrinsics.checkExpressionValueIsNotNull(flightNumber, "cursor.getString(cursor.…ColumnIndex(BOOK_FLIGHT))");
        book.setFlightNumber(flightNumber);
        // Only the exact text "true" gives true; NULL or any other text gives false.
        book.setCrossZone(Intrinsics.areEqual((Object) cursor.getString(cursor.getColumnIndex("crossZone")), (Object) "true"));
        book.setSameZone(Intrinsics.areEqual((Object) cursor.getString(cursor.getColumnIndex("sameZone")), (Object) "true"));
        book.setTimePickUp(Intrinsics.areEqual((Object) cursor.getString(cursor.getColumnIndex("timePickUp")), (Object) "true"));
        book.setStoppedDispatch(Intrinsics.areEqual((Object) cursor.getString(cursor.getColumnIndex("stoppedDispatch")), (Object) "true"));
        book.setDispatchRideSharing(Intrinsics.areEqual((Object) cursor.getString(cursor.getColumnIndex("dispatchRideSharing")), (Object) "true"));
        book.setDispatchImmediate(Intrinsics.areEqual((Object) cursor.getString(cursor.getColumnIndex("dispatchImmediate")), (Object) "true"));
        book.setRideSharing(Intrinsics.areEqual((Object) cursor.getString(cursor.getColumnIndex("rideSharing")), (Object) "true"));
        // exDes is handed to parseList even when NULL, which is the case for books saved without
        // extra destinations.
        book.setExtraDestination(PlaceLocation.Companion.parseList(cursor
                .getString(cursor.getColumnIndex("exDes"))));

        // A pickup is always attached, even when its p_ columns are empty because toContentValues
        // skipped them.
        PlaceLocation pickup = new PlaceLocation();
        pickup.setAddress(cursor.getString(cursor.getColumnIndex("p_address")));
        // Rebuilds geo as [lng, lat], the same order toContentValues split it from.
        pickup.setGeo(new double[]{cursor.getDouble(cursor.getColumnIndex("p_lng")),
                cursor.getDouble(cursor.getColumnIndex("p_lat"))});
        pickup.setZipCode(cursor.getString(cursor.getColumnIndex("p_zip_code")));
        value = cursor.getString(cursor.getColumnIndex("p_timezone"));
        // A book saved without a pickup has no stored timezone; the pickup keeps the device zone.
        if (value != null) {
            pickup.setTimezone(value);
        }
        pickup.setCityName(cursor.getString(cursor.getColumnIndex("p_city")));

        book.setPickup(pickup);
        String d_address = cursor.getString(cursor.getColumnIndex("d_address"));
        // When d_address is NULL or empty, setDestination is not called at all.
        if (!TextUtils.isEmpty((CharSequence) d_address)) {
            PlaceLocation destination = new PlaceLocation();
            destination.setAddress(d_address);
            destination.setGeo(new double[]{cursor.getDouble(cursor.getColumnIndex("d_lng")), cursor.getDouble(cursor.getColumnIndex("d_lat"))});
            destination.setZipCode(cursor.getString(cursor.getColumnIndex("d_zip_code")));
            book.setDestination(destination);
        }
        // Always present; findBook gets absence only from mapToOneOrDefault when no row exists.
        Optional<Book> optional = Optional.of(book);
        Intrinsics.checkExpressionValueIsNotNull(optional, "Optional.of(book)");
        return optional;
    }
    //endregion
}
