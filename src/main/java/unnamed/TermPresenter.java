package unnamed;

/**
 * Presenter for the terms screen. It adds nothing to MvpView.
 */
public interface TermPresenter extends MvpView<TermView> {
}
