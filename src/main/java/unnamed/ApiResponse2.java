/*
 * Holds a reply with a string return code and a nested status object whose flag is read through
 * isResponseActive. Gson annotations map the JSON keys "returnCode", "response" and "isActive"
 * onto the fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResponse2 {
    @SerializedName("returnCode")
    private String returnCode;

    @SerializedName("response")
    private ResponseStatus response;

    public final class ResponseStatus {
        @SerializedName("isActive")
        private boolean active;

        public final boolean isActive() {
            return this.active;
        }
    }

    public ApiResponse2() {
    }

    public final String getReturnCode() {
        return this.returnCode;
    }

    /**
     * Returns true only when the nested status exists and its flag is set; an absent "response"
     * object yields false rather than an exception.
     */
    public final boolean isResponseActive() {
        if (response != null) {
            ApiResponse2.ResponseStatus status = response;
            if (status == null) {
                Intrinsics.throwNpe();
            }
            if (status.isActive()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Builds the return code followed by a semicolon, so "200" becomes "200;"; a null return
        // code throws NullPointerException instead.
        String str = this.returnCode;
        if (str == null) {
            Intrinsics.throwNpe();
        }
        sb.append(str);
        sb.append(";");
        return sb.toString();
    }
}
