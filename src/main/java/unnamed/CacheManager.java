package unnamed;

/**
 * The shared cache: the store CacheWriteTask writes into and the reporter ReportTask reports
 * through.
 */
final class CacheManager {
    /**
     * Built eagerly with the class; store and reporter stay null until someone assigns them.
     */
    private static final CacheManager instance = new CacheManager();

    Storage store;
    Reporter reporter;

    static CacheManager getInstance() {
        return instance;
    }

    interface Reporter {
        void report(String key, String value);
    }
}
