package unnamed;

/**
 * The session token that ProfileSettings reads; null until set.
 */
final class SessionTokenProvider {
    /**
     * Package-private and mutable, so any class in this package can set it.
     */
    static String sessionToken;

    private SessionTokenProvider() {
    }

    static String getSessionToken() {
        return sessionToken;
    }
}
