package unnamed;

/**
 * Posted on the bus when the edit screen saved the profile; the profile screens reload it.
 */
public final class ProfileUpdatedEvent {
}
