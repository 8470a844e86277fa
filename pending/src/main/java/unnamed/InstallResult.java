package unnamed;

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
        if (getCode() != ((InstallResult) obj).getCode() || !StringCompare.areEqual(this.token, ((InstallResult) obj).token, false, 2, null) || !StringCompare.areEqual(getMessage(), ((InstallResult) obj).getMessage(), false, 2, null)) {
            return false;
        }
        return true;
    }
}
