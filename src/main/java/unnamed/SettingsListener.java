package unnamed;

/**
 * Told when SettingsManager's settings change.
 */
interface SettingsListener {
}
