/*
 * Response whose info object holds a paymentBy code as a nullable Integer and a Booking ticket,
 * both set through plain accessors.
 */
package unnamed;

import java.io.Serializable;

public final class PaymentInfoResponse extends BaseResponse {

    private PaymentInfo info;

    public final PaymentInfo getInfo() {
        return this.info;
    }

    public final void setInfo(PaymentInfo value) {
        this.info = value;
    }

    public final class PaymentInfo implements Serializable {

        /**
         * Boxed Integer, so an absent value is null rather than 0; unboxing it without a check
         * throws NullPointerException.
         */
        private Integer paymentBy;

        public final Integer getPaymentBy() {
            return this.paymentBy;
        }

        public final void setPaymentBy(Integer value) {
            this.paymentBy = value;
        }

        private Booking ticket;

        public final Booking getTicket() {
            return this.ticket;
        }

        public final void setTicket(Booking value) {
            this.ticket = value;
        }

    }
}
