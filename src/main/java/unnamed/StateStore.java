package unnamed;

/**
 * The shared state that ResetStateTask's clear resets; the first commit keeps nothing in it.
 */
final class StateStore {
    private StateStore() {
    }

    /**
     * Nothing is kept yet, so there is nothing to clear.
     */
    static void reset() {
    }
}
