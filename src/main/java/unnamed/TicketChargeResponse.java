/*
 * Response pairing the Booking ticket details with a charge flag that defaults to false.
 */
package unnamed;

public final class TicketChargeResponse extends BaseResponse {

	private Booking ticketDetail;

	public final Booking getTicketDetail () {
		return ticketDetail;
	}

	public final void setTicketDetail (Booking ticketDetail) {
		this.ticketDetail = ticketDetail;
	}

	private boolean charge;

	public final boolean getCharge () {
		return charge;
	}

	public final void setCharge (boolean charge) {
		this.charge = charge;
	}
}
