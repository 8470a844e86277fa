package unnamed;

/**
 * View contract for the session presenter; adds nothing beyond BaseView.
 */
public interface SessionView extends BaseView {
}
