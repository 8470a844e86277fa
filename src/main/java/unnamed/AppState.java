package unnamed;

/**
 * The app state that SettingsManager's clear resets; the first commit keeps nothing in it.
 */
final class AppState {
    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final AppState instance = new AppState();

    static AppState getInstance() {
        return instance;
    }

    void reset() {
    }
}
