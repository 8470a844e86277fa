package unnamed;

import javax.inject.Inject;

public final class InboxPresenter extends BasePresenter<InboxView> implements InboxPresenterContract {

    /**
     * Empty injectable constructor so Dagger can build the presenter with no dependencies of its
     * own.
     */
    @Inject
    public InboxPresenter() {
    }
}
