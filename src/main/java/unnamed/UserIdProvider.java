package unnamed;

/**
 * The signed-in user's id that ProfileSettings reads; null until set.
 */
final class UserIdProvider {
    /**
     * Written directly by package code; getUserId returns it as is.
     */
    static String userId;

    private UserIdProvider() {
    }

    static String getUserId() {
        return userId;
    }
}
