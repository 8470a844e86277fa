package unnamed;

import dagger.Binds;

/**
 * Binds the promo contract presenter to ReceiptListPresenterImpl.
 */
@dagger.Module
public abstract class PromoModule {
    // Binds presenter into Dagger's container
    @Binds
    public abstract PromoContract.Presenter bindPresenter(ReceiptListPresenterImpl presenter);
}
