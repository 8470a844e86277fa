/*
 * Binds the card and card-list presenter interfaces to CardPresenter and ListCardPresenter, so
 * injecting either contract yields the matching implementation.
 */
package unnamed;

import dagger.Binds;

import unnamed.CardContract.CardContractPresenter;
import unnamed.ListCardContract.ListCardContractPresenter;

@dagger.Module
public abstract class PresenterModule2 {

    @Binds
    public abstract CardContractPresenter bindCardPresenter(CardPresenter presenter);

    @Binds
    public abstract ListCardContractPresenter bindListCardPresenter(ListCardPresenter presenter);
}
