/*
 * Binds each booking presenter interface to its implementation, so injecting the interface type
 * hands out the concrete class built by its factory.
 */
package unnamed;

import dagger.Binds;

@dagger.Module
public abstract class MyBookingBindingModule {

    @Binds
    public abstract BookingListPresenter bindMyBookingPresenter(MyBookingPresenter presenter);

    @Binds
    public abstract BookNowContract.BookNowPresenter bindBookNowPresenter(BookNowPresenterImpl presenter);

    @Binds
    public abstract BookingHistoryContract.BookingHistoryPresenter bindBookingHistoryPresenter(BookingHistoryPresenterImpl presenter);
}
