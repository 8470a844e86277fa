package unnamed;

/**
 * Read access to the settings SettingsManager keeps.
 */
interface SettingsContract {
    /**
     * SettingsStore.get has this signature and returns defaultValue as text when the key is
     * missing.
     */
    String get(String key, int defaultValue, String min, String max, String first, String second);
}
