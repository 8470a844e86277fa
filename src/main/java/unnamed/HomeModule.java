/*
 * Maps the presenter and contract interfaces of the home screens to concrete classes. For example,
 * a request for ReceiptContract.Presenter is met with a FareInfoPresenter. Dagger must be able to
 * build each concrete class named here, and @Binds adds no wrapper of its own.
 */
package unnamed;

import dagger.Binds;

@dagger.Module
public abstract class HomeModule {

    @Binds
    public abstract SessionContract bindSessionContract(SessionPresenter presenter);

    @Binds
    public abstract MenuContract.Presenter bindMenuPresenter(MenuPresenter presenter);

    @Binds
    public abstract BookingContract.BookingPresenter bindBookPresenter(BookingPresenterImpl presenter);

    @Binds
    public abstract ConfirmContract.ConfirmPresenter bindConfirmPresenter(OptionPresenter presenter);

    @Binds
    public abstract PaymentContract.Presenter bindPaymentPresenter(PaymentPresenter presenter);

    @Binds
    public abstract PaymentListContract.Presenter bindPaymentListPresenter(PaymentListPresenter presenter);

    @Binds
    public abstract DetailsContract.Presenter bindDetailsPresenter(DetailsPresenter presenter);

    @Binds
    public abstract SummaryContract.Presenter bindSummaryPresenter(SummaryPresenter presenter);

    @Binds
    public abstract ReceiptContract.Presenter bindReceiptPresenter(FareInfoPresenter presenter);

    /**
     * VehicleDetailContract.DetailPresenter is served by ListVehiclePresenter.
     */
    @Binds
    public abstract VehicleDetailContract.DetailPresenter bindVehicleListPresenter(ListVehiclePresenter presenter);
}
