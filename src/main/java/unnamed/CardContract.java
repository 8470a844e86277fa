/*
 * Pairs the card screen's presenter and view interfaces: the presenter decides whether a location
 * is needed and loads cards, and the view receives the response.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface CardContract {
    public interface CardContractPresenter extends MvpView<CardContractView> {

        boolean isLocationRequired();

        void loadCards(LatLng location);

    }

    public interface CardContractView extends ViewLifecycle  {
        void showCardList(AddCardResponse listCardResponse);
    }
}
