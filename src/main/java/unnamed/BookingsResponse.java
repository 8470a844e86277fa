/*
 * Response holding two lists of Book, one for bookings and one for reservations; neither has a
 * setter, so both stay null until filled from outside these methods.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class BookingsResponse extends BaseResponse implements Serializable {

	/**
	 * list of bookings
	 */
	private List<Book> booking;

	public final List<Book> getBooking () {
		return this.booking;
	}

	/**
	 * list of reservations
	 */
	private List<Book> reservation;

	public final List<Book> getReservation () {
		return this.reservation;
	}
}
