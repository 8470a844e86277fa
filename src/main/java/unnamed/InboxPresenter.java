/*
 * Injectable presenter over AddPlaceView that adds nothing to BasePresenter beyond its empty
 * constructor.
 */
package unnamed;

import javax.inject.Inject;

public final class InboxPresenter extends BasePresenter<AddPlaceView> implements AddPlacePresenter {

    @Inject
    public InboxPresenter() {
    }
}
