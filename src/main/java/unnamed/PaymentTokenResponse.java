/*
 * Response for a payment token: info holds the booking id, currency symbol and ISO code, a status
 * string, the token itself and the driver's details. paxAppAlert sits beside info on the outer
 * object, not inside it.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentTokenResponse extends BaseResponse {

    private PaymentTokenInfo info;

    public final PaymentTokenInfo getInfo() {
        return this.info;
    }

    public final void setInfo(PaymentTokenInfo paymentTokenInfo) {
        this.info = paymentTokenInfo;
    }

    /**
     * Primitive double, so it reads 0.0 when never set.
     */
    private double paxAppAlert;

    public final double getPaxAppAlert() {
        return this.paxAppAlert;
    }

    public final void setPaxAppAlert(double value) {
        this.paxAppAlert = value;
    }

    /**
     * Inner class tied to an enclosing PaymentTokenResponse instance.
     */
    public final class PaymentTokenInfo implements Serializable {

        private String bookId = "";

        public final String getBookId() {
            return this.bookId;
        }

        public final void setBookId(String string) {
            // bookId defaults to "" and this setter throws on null; every other field in this
            // class starts null and accepts null.
            Intrinsics.checkParameterIsNotNull(string, "<set-?>");
            this.bookId = string;
        }

        private String currencySymbol;

        public final String getCurrencySymbol() {
            return this.currencySymbol;
        }

        public final void setCurrencySymbol(String value) {
            this.currencySymbol = value;
        }

        private String status;

        public final String getStatus() {
            return this.status;
        }

        public final void setStatus(String value) {
            this.status = value;
        }

        private String currencyISO;

        public final String getCurrencyISO() {
            return this.currencyISO;
        }

        public final void setCurrencyISO(String value) {
            this.currencyISO = value;
        }

        private String token;

        public final String getToken() {
            return this.token;
        }

        public final void setToken(String value) {
            this.token = value;
        }

        /**
         * Reuses DriverInfo, so its phone fields keep their non-null rule while its other fields
         * may be null.
         */
        private DriverInfo drvInfo;

        public final DriverInfo getDrvInfo() {
            return this.drvInfo;
        }

        public final void setDrvInfo(DriverInfo value) {
            this.drvInfo = value;
        }

    }
}
