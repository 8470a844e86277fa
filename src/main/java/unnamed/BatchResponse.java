/*
 * Serializable holder that pairs a list of Booking entries with a return code. Here the return
 * code is a string, unlike the int codes held by ReturnCodeResponse and AccountDetails.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class BatchResponse implements Serializable {
    private List<Booking> response;
    private String returnCode;

    public final List<Booking> getResponse() {
        return this.response;
    }

    public final void setResponse$app_bargRelease(List<Booking> list) {
        this.response = list;
    }

    public final String getReturnCode() {
        return this.returnCode;
    }

    public final void setReturnCode$app_bargRelease(String returnCode) {
        this.returnCode = returnCode;
    }
}
