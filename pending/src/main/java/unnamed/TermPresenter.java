package unnamed;

/**
 * Presenter for the terms screen. It adds nothing to BasePresenter2.
 */
public interface TermPresenter extends BasePresenter2 {
}
