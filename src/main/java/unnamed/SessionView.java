package unnamed;

/**
 * View contract for the session presenter; adds nothing beyond ViewLifecycle.
 */
public interface SessionView extends ViewLifecycle {
}
