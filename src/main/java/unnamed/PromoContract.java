/*
 * Defines the promo screen contract: the presenter fetches promos and applies codes, and the view
 * shows the list, an added promo or an error.
 */
package unnamed;

import java.util.List;

public interface PromoContract {

    interface Presenter extends MvpView<PromoContract.View2> {

        void fetchPromos();

        void applyPromoCode(String code);

    }

    interface View2 extends ViewLifecycle {

        void onPromoAdded(Promotion promo);

        void showErrorMessage(int msgId);

        void showPromos(List<Promotion> promos);

    }
}
