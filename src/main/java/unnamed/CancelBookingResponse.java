/*
 * Reply to a cancellation: a nested info object carries the booking id, who cancelled, the ticket
 * details, whether a charge applies and a tech fee.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CancelBookingResponse extends BaseResponse {

    private CancelInfo info;

    public final CancelInfo getInfo() {
        return this.info;
    }

    public final void setInfo(CancelInfo cancelInfo) {
        this.info = cancelInfo;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing CancelBookingResponse.
     */
    public final class CancelInfo implements Serializable {
        private String bookId = "";

        public final String getBookId() {
            return this.bookId;
        }

        public final void setBookId(String string) {
            // Throws on null, keeping bookId non-null; its default is an empty string.
            Intrinsics.checkParameterIsNotNull(string, "<set-?>");
            this.bookId = string;
        }

        private String canceller;

        public final String getCanceller() {
            return this.canceller;
        }

        public final void setCanceller(String value) {
            this.canceller = value;
        }

        private Booking ticketDetail;

        public final Booking getTicketDetail() {
            return this.ticketDetail;
        }

        public final void setTicketDetail(Booking value) {
            this.ticketDetail = value;
        }

        private boolean charge;

        public final boolean getCharge() {
            return this.charge;
        }

        public final void setCharge(boolean value) {
            this.charge = value;
        }

        /**
         * Has only a getter; it reads 0.0 unless the field is filled from outside these methods.
         */
        private double techFee;

        public final double getTechFee() {
            return this.techFee;
        }
    }
}
