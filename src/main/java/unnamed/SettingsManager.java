/*
 * Keeps settings in a SettingsStore that is saved as one string under the "settings_in_client"
 * preference. The constructor reloads any saved string; if loading fails, it logs the error and
 * blanks the saved value. put replaces the store contents from a new string and saves the
 * serialized result, after first restoring operator info when needed. clear resets the app-wide
 * AppState, not the store.
 */
package unnamed;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.List;

public final class SettingsManager extends AbstractResponseListener implements SettingsContract {

    private SettingsStore store = new SettingsStore();
    private List<SettingsListener> listeners = new ArrayList();

    @Override
    public final void clear() {
        AppState.getInstance().reset();
    }

    public SettingsManager() {
        String savedSettings = PreferenceStore.getString("settings_in_client", "");

        // An empty saved value skips loading entirely, leaving the store as freshly constructed.
        if (!TextUtils.isEmpty(savedSettings)) {
            try {
                store.load(savedSettings);
                notifyListeners();
            } catch (Throwable t) {
                ThrowableExtension.printStackTrace(t);

                // something goes wrong, clear settings
                PreferenceStore.putString("settings_in_client", "");
            }
        }
    }

    @Override
    public final String get(String key, int defaultValue, String min, String max, String first, String second) {
        return store.get(key, defaultValue, min, max, first, second);
    }

    private void notifyListeners() {
        for (SettingsListener listener : listeners) {
        }
    }

    @Override
    public final String getKey() {
        return "settings";
    }

    @Override
    public final void put(String settings, String operatorInfo) {
        // Operator info is restored only when it is non-empty and differs from the current
        // serialized form, so passing the same value again does nothing.
        if (!TextUtils.isEmpty(operatorInfo) && !OperatorInfoStore.getInstance().toSerializedString().equals(operatorInfo)) {
            OperatorInfoStore.getInstance().restore(operatorInfo, true);
        }

        if (!TextUtils.isEmpty(settings)) {
            // Clear and load run under the store's lock, so another put cannot interleave between
            // emptying the store and refilling it.
            synchronized (store) {
                store.clear();
                store.load(settings);
            }

            PreferenceStore.putString("settings_in_client", store.serialize());

            for (SettingsListener listener : listeners) {
            }
        }
    }
}
