/*
 * Serializable holder for one integer return code, which stays zero until its setter runs.
 */
package unnamed;

import java.io.Serializable;

public final class ReturnCodeResponse implements Serializable {
    private int returnCode;

    public final int getReturnCode() {
        return this.returnCode;
    }

    public final void setReturnCode$app_bargRelease(int returnCode) {
        this.returnCode = returnCode;
    }
}
