/*
 * Response whose payload is a list of FareDetails, null until set and returned by reference.
 */
package unnamed;

import java.util.ArrayList;

public final class FareListResponse extends BaseResponse{

    private ArrayList<FareDetails> response;

    public final ArrayList<FareDetails> getResponse() {
        return this.response;
    }

    public final void setResponse(ArrayList<FareDetails> value) {
        this.response = value;
    }
}
