package unnamed;

/**
 * A cache whose loader reads the bytes kept under a key.
 */
final class FileCache {
    /**
     * Null until assigned; whoever reads through the cache must set it first.
     */
    Loader loader;

    interface Loader {
        byte[] load(String key);
    }
}
