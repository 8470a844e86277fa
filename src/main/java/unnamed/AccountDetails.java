/*
 * Serializable pair of a response flag and an integer return code. They stay false and zero until
 * their setters run, and nothing here links one value to the other.
 */
package unnamed;

import java.io.Serializable;

public final class AccountDetails implements Serializable {
    private boolean isResponse;
    private int returnCode;

    public final boolean isResponse() {
        return this.isResponse;
    }

    public final void setResponse$app_bargRelease(boolean isResponse) {
        this.isResponse = isResponse;
    }

    public final int getReturnCode() {
        return this.returnCode;
    }

    public final void setReturnCode$app_bargRelease(int returnCode) {
        this.returnCode = returnCode;
    }
}
