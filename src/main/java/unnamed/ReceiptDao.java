/*
 * Stores and reads receipts in the Receipt table, using the Booking type in both directions:
 * insertReceipt flattens a Booking into columns, and mapReceipt rebuilds one from a cursor row.
 * Lookups run BriteDatabase queries with bind arguments and return null when no row matches.
 * Booleans are stored as 1 or 0 and read back as true for any value above zero. Nothing enforces
 * one row per bookId, so inserting twice for the same booking leaves two rows.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import com.squareup.sqlbrite2.BriteDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptDao {
    /**
     * Stateless singleton; every method takes the database as an argument.
     */
    public static final ReceiptDao INSTANCE = new ReceiptDao();

    private ReceiptDao() {
    }

    public final void insertReceipt(BriteDatabase briteDatabase, Booking booking) {
        Intrinsics.checkParameterIsNotNull(briteDatabase, "db");
        Intrinsics.checkParameterIsNotNull(booking, "receipt");
        ContentValues contentValues = new ContentValues();
        // The currency ISO code goes into the column named symbol, and mapReceipt reads it back
        // from that column into currencyISO.
        contentValues.put("symbol", booking.getCurrencyISO());
        contentValues.put("total", Double.valueOf(booking.getTotal()));
        contentValues.put("paidBy", booking.getPaidBy());
        contentValues.put("tip", Double.valueOf(booking.getTip()));
        contentValues.put("promo", Double.valueOf(booking.getPromoAmount()));
        contentValues.put("bookId", booking.getBookId());
        contentValues.put("fare", Double.valueOf(booking.getFare()));
        contentValues.put("subTotal", Double.valueOf(booking.getSubTotal()));
        contentValues.put("currencyISOCharged", booking.getCurrencyISOCharged());
        contentValues.put("totalCharged", Double.valueOf(booking.getTotalCharged()));
        contentValues.put("techFee", Double.valueOf(booking.getTechFee()));
        contentValues.put("driverName", booking.getDriverName());
        contentValues.put("avatar", booking.getAvatar());
        contentValues.put("tax", Double.valueOf(booking.getTax()));
        contentValues.put("partnerCommission", Double.valueOf(booking.getPartnerCommission()));
        contentValues.put("bookFrom", booking.getBookFrom());
        // Example: taxActive true stores 1, and false stores 0.
        contentValues.put("taxActive", Integer.valueOf(booking.getTaxActive() ? 1 : 0));
        contentValues.put("tipActive", Integer.valueOf(booking.getTipActive() ? 1 : 0));
        contentValues.put("techFeeActive", Integer.valueOf(booking.getTechFeeActive() ? 1 : 0));
        contentValues.put("bookingFeeActive", Integer.valueOf(booking.isBookingFeeActive() ? 1 : 0));
        contentValues.put("rating", Integer.valueOf(booking.getRating() ? 1 : 0));
        // The insert goes through BriteDatabase, which notifies queries observing the Receipt
        // table.
        briteDatabase.insert("Receipt", contentValues);
    }

    public final Booking findByBookId(BriteDatabase briteDatabase, String bookId) {
        Intrinsics.checkParameterIsNotNull(briteDatabase, "db");
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        // The bookId is passed as a bind argument, not concatenated into the SQL.
        Cursor cursor = briteDatabase.query("select * FROM Receipt where bookId=?", bookId);
        Booking booking = null;
        // Only the first row the query yields is mapped. If several receipts share the bookId, the
        // others are ignored, and an empty result leaves booking null.
        if (cursor.moveToFirst()) {
            Intrinsics.checkExpressionValueIsNotNull((Object) cursor, "cursor");
            booking = mapReceipt(cursor);
        }
        // Closed on both the found and the not-found path.
        cursor.close();
        return booking;
    }

    public final Booking findLatest(BriteDatabase briteDatabase) {
        Intrinsics.checkParameterIsNotNull(briteDatabase, "db");
        // Ordered by rowid, so the row returned is the most recently inserted receipt.
        // Returns null when the table is empty.
        Cursor cursor = briteDatabase.query("select * FROM Receipt ORDER BY rowid DESC LIMIT 1", new String[0]);
        Booking booking = null;
        if (cursor.moveToFirst()) {
            Intrinsics.checkExpressionValueIsNotNull((Object) cursor, "cursor");
            booking = mapReceipt(cursor);
        }
        cursor.close();
        return booking;
    }

    public final void deleteByBookId(BriteDatabase briteDatabase, String bookId) {
        Intrinsics.checkParameterIsNotNull(briteDatabase, "db");
        Intrinsics.checkParameterIsNotNull(bookId, "bookId");
        // Removes every row with that bookId, including duplicates left by repeated inserts.
        briteDatabase.delete("Receipt", "bookId=?", bookId);
    }

    /**
     * Expects a cursor already positioned on a row that holds all Receipt columns, as select *
     * provides.
     */
    private final Booking mapReceipt(Cursor cursor) {
        Booking booking = new Booking();
        booking.setPaidBy(cursor.getString(cursor.getColumnIndex("paidBy")));
        booking.setBookId(cursor.getString(cursor.getColumnIndex("bookId")));
        booking.setCurrencyISO(cursor.getString(cursor.getColumnIndex("symbol")));
        booking.setDriverName(cursor.getString(cursor.getColumnIndex("driverName")));
        booking.setAvatar(cursor.getString(cursor.getColumnIndex("avatar")));
        booking.setTotal(cursor.getDouble(cursor.getColumnIndex("total")));
        booking.setSubTotal(cursor.getDouble(cursor.getColumnIndex("subTotal")));
        booking.setFare(cursor.getDouble(cursor.getColumnIndex("fare")));
        booking.setTip(cursor.getDouble(cursor.getColumnIndex("tip")));
        booking.setPromoAmount(cursor.getDouble(cursor.getColumnIndex("promo")));
        booking.setCurrencyISOCharged(cursor.getString(cursor.getColumnIndex("currencyISOCharged")));
        booking.setTotalCharged(cursor.getDouble(cursor.getColumnIndex("totalCharged")));
        booking.setTechFee(cursor.getDouble(cursor.getColumnIndex("techFee")));
        booking.setTax(cursor.getDouble(cursor.getColumnIndex("tax")));
        booking.setPartnerCommission(cursor.getDouble(cursor.getColumnIndex("partnerCommission")));
        booking.setBookFrom(cursor.getString(cursor.getColumnIndex("bookFrom")));
        boolean rating = false;
        booking.setTaxActive(cursor.getInt(cursor.getColumnIndex("taxActive")) > 0);
        booking.setTipActive(cursor.getInt(cursor.getColumnIndex("tipActive")) > 0);
        booking.setTechFeeActive(cursor.getInt(cursor.getColumnIndex("techFeeActive")) > 0);
        // rating is written as 1 for true, so any positive stored value maps back to true.
        if (cursor.getInt(cursor.getColumnIndex("rating")) > 0) {
            rating = true;
        }
        booking.setRating(rating);
        // bookingFeeActive is passed on as the raw int rather than compared with zero like the
        // other flags.
        booking.setBookingFeeActive(cursor.getInt(cursor.getColumnIndex("bookingFeeActive")));
        return booking;
    }
}
