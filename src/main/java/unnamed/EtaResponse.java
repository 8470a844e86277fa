/*
 * Response with an actualFare flag and an eta object wrapping the fare details; both the eta and
 * its fare may be null, so reading the fare needs two null checks.
 */
package unnamed;

import java.io.Serializable;

public final class EtaResponse extends BaseResponse {

    private boolean actualFare;

    public final boolean getActualFare() {
        return this.actualFare;
    }

    public final void setActualFare(boolean value) {
        this.actualFare = value;
    }

    private EtaFare eta;

    public final EtaFare getEta() {
        return this.eta;
    }

    public final void setEta(EtaFare value) {
        this.eta = value;
    }


    public final class EtaFare implements Serializable{

        private FareDetails fare;

        public final FareDetails getFare() {
            return this.fare;
        }

        public final void setFare(FareDetails fareDetails) {
            this.fare = fareDetails;
        }
    }
}
