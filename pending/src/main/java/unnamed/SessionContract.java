package unnamed;

/**
 * Presenter contract for the session screen; adds nothing beyond BasePresenter2.
 */
public interface SessionContract extends BasePresenter2 {
}
