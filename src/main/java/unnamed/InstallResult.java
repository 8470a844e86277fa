/*
 * A result of the linking flow: the base code and message plus an optional token.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class InstallResult extends PayResultBase {
    private String token;

    public InstallResult(String token, int code, String message) {
        super(code, message);
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof InstallResult)) {
            return false;
        }
        // StringsKt.equals with false compares case-sensitively, and two nulls count as equal.
        if (getCode() != ((InstallResult) obj).getCode() || !StringsKt.equals(this.token, ((InstallResult) obj).token, false) || !StringsKt.equals(getMessage(), ((InstallResult) obj).getMessage(), false)) {
            return false;
        }
        return true;
    }
}
