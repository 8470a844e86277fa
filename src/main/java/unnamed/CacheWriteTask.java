/*
 * Runnable that stores a key and its bytes in the CacheManager store.
 */
package unnamed;

final class CacheWriteTask implements Runnable {
    private FileCache cache;
    private String key;
    private byte[] data;

    @Override
    public final void run() {
        String k = this.key;
        byte[] d = this.data;
        // If either value counts as empty, both are replaced. The session is refreshed before its
        // key is read, and the data is reloaded for that key, discarding any non-empty bytes
        // passed in.
        if (ValueChecks.isEmpty(k) || ValueChecks.isEmpty(d)) {
            SessionManager.refresh();
            k = SessionManager.getKey();
            d = this.cache.loader.load(k);
        }
        CacheManager.getInstance().store.putBytes(k, d, null);
    }

    CacheWriteTask(FileCache cache, String key, byte[] data) {
        this.cache = cache;
        this.key = key;
        this.data = data;
    }
}
