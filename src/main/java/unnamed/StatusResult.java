/*
 * Result value holding a required status string, plus either an optional message or an integer
 * status code. Each constructor rejects a null status, and the class has no setters.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class StatusResult {

    public final String getStatus() {
        return this.status;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public StatusResult(String str) {
        Intrinsics.checkParameterIsNotNull(str, "status");
        this.status = str;
    }

    public StatusResult(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "status");
        this.status = str;
        this.message = str2;
    }

    /**
     * Only this constructor sets statusCode; the other two leave it at 0. Only the two-string
     * constructor sets message, so it stays null otherwise.
     */
    public StatusResult(String str, int statusCode) {
        Intrinsics.checkParameterIsNotNull(str, "status");
        this.status = str;
        this.statusCode = statusCode;
    }

    private String status;

    public static final Companion Companion = new Companion();
    private String message;
    private int statusCode;

    public static final class Companion {
        private Companion() {
        }
    }
}
