package unnamed;

import java.util.UUID;

/**
 * The current session's key; refresh starts a new session under a new random key.
 */
final class SessionManager {
    private static String key;

    private SessionManager() {
    }

    static void refresh() {
        // getKey returns null before the first refresh, and each refresh replaces the key.
        key = UUID.randomUUID().toString();
    }

    static String getKey() {
        return key;
    }
}
