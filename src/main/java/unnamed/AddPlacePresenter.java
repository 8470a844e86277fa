/*
 * Presenter type for the add place screen, typed to AddPlaceView through MvpView.
 */
package unnamed;

public interface AddPlacePresenter extends MvpView<AddPlaceView> {
}
