package unnamed;

import java.util.List;

/**
 * The contract between the promo screen and its presenter.
 */
public interface PromoContract {

    interface Presenter extends BasePresenter2<PromoContract.View2> {

        void fetchPromos();

        /**
         * Success comes back through onPromoAdded and failure through showErrorMessage with a
         * string resource id.
         */
        void applyPromoCode(String code);

    }

    interface View2 extends BaseView {

        void onPromoAdded(CardItem promo);

        void showErrorMessage(int msgId);

        void showPromos(List<CardItem> promos);

    }
}
