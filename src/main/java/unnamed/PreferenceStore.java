/*
 * Reads and writes strings in the default shared preferences of the context that ContextHolder
 * holds.
 */
package unnamed;

import android.preference.PreferenceManager;

/**
 * Strings kept in the app's default shared preferences.
 */
final class PreferenceStore {
    private PreferenceStore() {
    }

    static String getString(String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(ContextHolder.getContext()).getString(key, defaultValue);
    }

    static void putString(String key, String value) {
        // apply saves in the background, yet a getString made right after it already sees the new
        // value.
        PreferenceManager.getDefaultSharedPreferences(ContextHolder.getContext()).edit().putString(key, value).apply();
    }
}
