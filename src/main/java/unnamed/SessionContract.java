package unnamed;

/**
 * Presenter contract for the session screen; adds nothing beyond MvpView.
 */
public interface SessionContract extends MvpView<SessionView> {
}
