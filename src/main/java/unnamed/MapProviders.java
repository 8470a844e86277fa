package unnamed;

/**
 * The map and location providers the app can use.
 */
public final class MapProviders {
    private MapProviders() {
    }

    /**
     * Reordering changes each constant's ordinal, and valueOf needs these exact names.
     */
    public enum MapProviderType {
        GOOGLE,
        TENCENT,
        LOCAL
    }
}
