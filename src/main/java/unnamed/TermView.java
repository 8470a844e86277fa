package unnamed;

/**
 * View for the terms screen. It adds nothing to ViewLifecycle.
 */
public interface TermView extends ViewLifecycle {
}
