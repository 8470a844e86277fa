package unnamed;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Contract for adding a card; after checkUnionPay the view gets showUnionPayFields or
 * hideUnionPayFields.
 */
public interface AddCardContract {

    public interface View2 extends ViewLifecycle{

        void dismiss2();

        void showUnionPayFields();

        void hideUnionPayFields();

        void showAddCardResult(CardResponse response);
    }

    public interface Presenter extends MvpView<View2>{

        PaymentGateway getPaymentMethod(String method);

        String getUnionId();

        /**
         * The map holds the request fields, passed unchanged to the repository.
         */
        void checkUnionPay(HashMap<String,Object> map);

        /**
         * Sends the card read from the form; the answer comes back through showAddCardResult.
         */
        void addCard(JSONObject request);
    }

}
