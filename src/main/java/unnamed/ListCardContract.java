/*
 * Declares the card-list screen's contract. The presenter reads saved cards and payment gateways,
 * syncs a list of cards, removes a card, sets a default card and updates a card's status. The view
 * is told the sync result.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public interface ListCardContract {
    public interface ListCardContractPresenter extends MvpView<ListCardContractView> {
        List<CreditCard> getCards(boolean mine);

        void syncCardList(JSONArray jsonArray);

        PaymentGateway getClearanceHouse(String clearanceHouseId);

        void removeCard(CreditCard creditCard, String newDefaultToken);

        void setDefaultCard(String cardId) throws JSONException;

        void updateCardStatus(String localToken, boolean removed);
    }

    public interface ListCardContractView extends ViewLifecycle {
        void showCardSyncResult(ReturnCodeResponse response) throws JSONException;
    }
}
