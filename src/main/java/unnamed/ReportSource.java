package unnamed;

/**
 * The owner of a ReportTask: its config gives the key the report goes under.
 */
final class ReportSource {
    /**
     * Null until assigned, so calling getValue before then throws NullPointerException.
     */
    Config config;

    interface Config {
        String getValue();
    }
}
