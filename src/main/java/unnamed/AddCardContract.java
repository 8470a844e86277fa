package unnamed;

import java.util.HashMap;

/**
 * Contract for adding a card; the view receives showSuccess or showFailure after saveCard.
 */
public interface AddCardContract {

    public interface View2 extends ViewLifecycle{

        void dismiss2();

        void showSuccess();

        void showFailure();
    }

    public interface Presenter extends MvpView<View2>{

        PaymentGateway getPaymentMethod(String method);

        String getUnionId();

        /**
         * The map holds the request fields, passed unchanged to the repository.
         */
        void saveCard(HashMap<String,Object> map);
    }

}
